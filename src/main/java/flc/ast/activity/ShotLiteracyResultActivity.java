/*
 * Shows the bitmap placed in the static sBitmap field, lets the user crop part of it, runs OCR on
 * the crop and opens LiteracyActivity with the recognized text. The last crop rectangle, crop
 * bitmap and result are cached, so confirming the same area again skips OCR.
 * ShotLiteracyOcrCallback is given this activity and the crop, and the static accessors let it
 * read and set the cached text and show the result. This screen takes ownership of sBitmap:
 * onDestroy recycles it.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.stark.imgocr.api.OcrApi;
import com.stark.imgocr.api.OcrTask;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShotLiteracyResultBinding;

import ocr.ImgOcrEntry;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ViewUtil;

public class ShotLiteracyResultActivity extends BaseAc<ActivityShotLiteracyResultBinding> {

    /**
     * Must be set by the caller before this activity starts; it is recycled and cleared in
     * onDestroy.
     */
    public static Bitmap sBitmap;
    /**
     * Cache from the last confirmation, reused while the crop rectangle stays the same.
     */
    private Bitmap mPrevCropBitmap;
    private RectF mPrevCropRect;
    private String mPrevOcrRetContent;

    @Override
    public int onCreate() {
        return R.layout.activity_shot_literacy_result;
    }

    // Accessors used by the OCR result callback
    public static String getPrevOcrRetContent(ShotLiteracyResultActivity activity) {
        return activity.mPrevOcrRetContent;
    }

    public static void setPrevOcrRetContent(ShotLiteracyResultActivity activity, String content) {
        activity.mPrevOcrRetContent = content;
    }

    public static void showOcrResult(ShotLiteracyResultActivity activity, Bitmap bitmap, String result) {
        activity.goImgOcrRet(bitmap, result);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivResultBack.setOnClickListener(v -> finish());
        mDataBinding.tvOcrConfirm.setOnClickListener(this);
        mDataBinding.ivImg.setImageBitmap(sBitmap);
        // Posting to cropView defers the task until the view is attached to the window.
        mDataBinding.cropView.post(() -> {
            new DelayedTaskRunnable(this, 2).run();
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvOcrConfirm) {
            clickConfirm();
        }
    }

    private void clickConfirm() {
        // Does nothing without a source image, and ignores taps that FastClickUtil treats as too
        // quick.
        if (sBitmap == null || FastClickUtil.isFastClick()) {
            return;
        }

        RectF tmpRect = mDataBinding.cropView.getCropRectForImg();

        // 如果当前裁剪区域和之前的相同且之前的结果不为空，则直接跳到之前的识别结果
        if (mPrevCropRect != null && mPrevCropRect.equals(tmpRect) &&
            mPrevCropBitmap != null && !TextUtils.isEmpty(mPrevOcrRetContent)) {
            goImgOcrRet(mPrevCropBitmap, mPrevOcrRetContent);
            return;
        }

        // 保存裁剪区域
        mPrevCropRect = tmpRect;
        // 销毁之前的裁剪图
        if (mPrevCropBitmap != sBitmap) {
            BitmapUtil.recycle(mPrevCropBitmap);
        }
        mPrevCropBitmap = null;
        // 删除之前的识别结果
        mPrevOcrRetContent = null;

        // 创建新的裁剪图
        int bW = sBitmap.getWidth();
        int bH = sBitmap.getHeight();
        Point imgSize = ViewUtil.getImgSize(mDataBinding.ivImg);
        // 处理区域比例的转换
        tmpRect = ViewUtil.getRealRect(imgSize.x, imgSize.y, bW, bH, tmpRect);
        // 用于修正裁剪边界
        BitmapUtil.adjustCropRect(sBitmap, tmpRect);
        // The float edges are truncated to whole pixels before clipping.
        int x = (int) tmpRect.left;
        int y = (int) tmpRect.top;
        int w = (int) tmpRect.width();
        int h = (int) tmpRect.height();
        // Passing false keeps sBitmap alive after clipping.
        Bitmap bitmap = ImageUtils.clip(sBitmap, x, y, w, h, false);
        mPrevCropBitmap = bitmap;
        // Scanning starts and confirm stays disabled while OCR runs; re-enabling it is left to the
        // callback.
        mDataBinding.cropView.startScan();
        mDataBinding.tvOcrConfirm.setEnabled(false);
        AssertUtil.assertForNull(ImgOcrEntry.ocrApi,
            "You have to call ImgOcrEntry.init method first.");
        OcrApi ocrApi = ImgOcrEntry.ocrApi;
        ShotLiteracyOcrCallback callback = new ShotLiteracyOcrCallback(this, bitmap);
        // RxUtil runs the OcrTask, and its result reaches ShotLiteracyOcrCallback.
        RxUtil.create(this, new OcrTask(ocrApi, bitmap, this, callback));
    }

    private void goImgOcrRet(Bitmap bitmap, String result) {
        // The text is handed over through LiteracyActivity's static field before the activity
        // starts.
        LiteracyActivity.result = result;
        startActivity(LiteracyActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both bitmaps are recycled and cleared, so the next launch must set sBitmap again.
        BitmapUtil.recycle(sBitmap);
        sBitmap = null;
        BitmapUtil.recycle(mPrevCropBitmap);
        mPrevCropBitmap = null;
    }
}
