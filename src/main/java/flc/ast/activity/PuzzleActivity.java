/*
 * Lets the user combine the images whose paths arrive in the "PicList" intent extra, either placed
 * in a puzzle template (puzzleView) or joined into one strip (puzzleViewJoin). initView reads the
 * paths and starts PuzzleBitmapLoadCallback in the background. initData builds the template picker
 * and the first layout from listPath's size, so it relies on listPath already holding the extra.
 * The public static accessors give the helper tasks (PuzzleBitmapLoadCallback, PuzzleLoadCallback,
 * PuzzleSaveRunnable) access to this activity's private fields and methods. isOir records which of
 * the two views is showing when the save runnable reads it.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPuzzleBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class PuzzleActivity extends BaseAc<ActivityPuzzleBinding> {
    /**
     * Replaced by the intent extra in initView; its size decides how many cells each offered
     * template has.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * Exposed through getBmpList to the helper tasks; applyPuzzleLayout adds these bitmaps as the
     * pieces of every newly chosen template.
     */
    private List<Bitmap> mBmpList = new ArrayList<>();
    private PuzzleLayout puzzleLayout;

    /**
     * Read and written only through the static getOriBitmap and setOriBitmap accessors.
     */
    private Bitmap OriBitmap;

    /**
     * True after either join button is pressed and false again once a template is applied, so it
     * tracks whether the joined strip or the template is on screen.
     */
    private boolean isOir = false;
    @Override
    public int onCreate() {
        return R.layout.activity_puzzle;
    }

    protected boolean isPicTooLarge = false;

    // Accessors used by the background tasks and the save runnable of this screen
    public static Bitmap getOriBitmap(PuzzleActivity activity) {
        return activity.OriBitmap;
    }

    public static boolean isOir(PuzzleActivity activity) {
        return activity.isOir;
    }

    public static List getListPath(PuzzleActivity activity) {
        return activity.listPath;
    }

    public static List getBmpList(PuzzleActivity activity) {
        return activity.mBmpList;
    }

    public static void setOriBitmap(PuzzleActivity activity, Bitmap bitmap) {
        activity.OriBitmap = bitmap;
    }

    /**
     * Exposes getScaleBitmap to the background tasks, which need a bitmap of a given size.
     */
    public static Bitmap loadScaledBitmap(PuzzleActivity activity, String filePath, int w, int h) {
        return activity.getScaleBitmap(filePath, w, h);
    }

    /**
     * Joins side by side through horizontalPintu.
     */
    public static Bitmap joinHorizontally(PuzzleActivity activity, Bitmap tempBitmap1, Bitmap tempBitmap2) {
        return activity.horizontalPintu(tempBitmap1, tempBitmap2);
    }

    /**
     * Joins top to bottom through pintu.
     */
    public static Bitmap joinVertically(PuzzleActivity activity, Bitmap tempBitmap1, Bitmap tempBitmap2) {
        return activity.pintu(tempBitmap1, tempBitmap2);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivPuzzleBack.setOnClickListener(v -> finish());
        mDataBinding.ivPuzzleSave.setOnClickListener(this);
        mDataBinding.tvPuzzleTemplate.setOnClickListener(this);
        mDataBinding.tvPuzzleJoin.setOnClickListener(this);
        mDataBinding.ivPuzzleHorizontal.setOnClickListener(this);
        mDataBinding.ivPuzzleVertical.setOnClickListener(this);
        // Unchecked cast; the extra is expected to be a serialized list of file paths.
        listPath = (List<String>) getIntent().getSerializableExtra("PicList");
        setPic();
    }

    /**
     * Glide's submit(...).get() blocks until the image is decoded, and Glide rejects that call on
     * the main thread, so this must run from a background task. If Glide fails, the file is
     * decoded in full and stretched to exactly w by h, ignoring its aspect ratio.
     */
    private Bitmap getScaleBitmap(String filePath, int w, int h) {
        try {
            return Glide.with(this)
                    .asBitmap()
                    .load(filePath)
                    .submit(w, h)
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    private void setPic() {
        RxUtil.create(new PuzzleBitmapLoadCallback(this));
    }

    /**
     * The progress dialog is shown before the task starts. The vertical button passes true and the
     * horizontal button passes false; PuzzleLoadCallback receives the flag as given.
     */
    public void doPinTu(boolean horizontal) {
        showDialog(getString(R.string.puzzle_joining));
        RxUtil.create(new PuzzleLoadCallback(this, horizontal));
    }


    @Override
    public void initData() {
        // The picker offers every layout PuzzleUtils has for this many images; tapping one calls
        // applyPuzzleLayout.
        mDataBinding.rvPuzzleLayout.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
        PuzzleLayoutAdapter puzzleLayoutAdapter = new PuzzleLayoutAdapter(getPuzzleItemLayoutId());
        puzzleLayoutAdapter.setListDatas(PuzzleUtils.getPuzzleLayouts(listPath.size()));
        puzzleLayoutAdapter.setListener(this::applyPuzzleLayout);
        mDataBinding.rvPuzzleLayout.setAdapter(puzzleLayoutAdapter);
        int theme = 0;
        int type;
        // Two or three images start with type 0 and anything else with type 1, always with theme
        // 0. For example, 4 paths give getPuzzleLayout(1, 4, 0). applyPuzzleLayout maps slant
        // layouts to 0 and straight layouts to 1. No pieces are added here.
        if (listPath.size() == 2 || listPath.size() == 3) {
            type = 0;
        } else {
            type = 1;
        }
        puzzleLayout = PuzzleUtils.getPuzzleLayout(type, listPath.size(), theme);
        mDataBinding.puzzleView.setPuzzleLayout(puzzleLayout);
    }

    /**
     * Rather than using the tapped instance directly, it rebuilds the layout from its type and
     * theme with the current image count. A layout of neither class falls back to type 0, theme 0.
     * It then adds the loaded bitmaps and switches back from the joined view to the template view.
     */
    private void applyPuzzleLayout(PuzzleLayout puzzleLayout) {
        int theme = 0;
        int type = 0;
        if (puzzleLayout instanceof NumberSlantLayout) {
            theme = ((NumberSlantLayout) puzzleLayout).getTheme();
            type = 0;
        } else if (puzzleLayout instanceof NumberStraightLayout) {
            theme = ((NumberStraightLayout) puzzleLayout).getTheme();
            type = 1;
        }
        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, listPath.size(), theme));
        mDataBinding.puzzleView.addPieces(mBmpList);
        mDataBinding.puzzleView.setVisibility(View.VISIBLE);
        mDataBinding.puzzleViewJoin.setVisibility(View.GONE);
        isOir = false;
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Both join buttons hide the template view and show the join view before the
            // background join starts.
            case R.id.ivPuzzleVertical:
                isOir = true;
                mDataBinding.puzzleView.setVisibility(View.GONE);
                mDataBinding.puzzleViewJoin.setVisibility(View.VISIBLE);
                doPinTu(true);
                break;
            case R.id.ivPuzzleHorizontal:
                isOir = true;
                mDataBinding.puzzleView.setVisibility(View.GONE);
                mDataBinding.puzzleViewJoin.setVisibility(View.VISIBLE);
                doPinTu(false);
                break;
            // The two tabs only swap the join buttons and the template list, and move the selected
            // background between the tabs.
            case R.id.tvPuzzleJoin:
                mDataBinding.llPuzzleJoin.setVisibility(View.VISIBLE);
                mDataBinding.rvPuzzleLayout.setVisibility(View.GONE);
                mDataBinding.tvPuzzleTemplate.setBackgroundResource(R.drawable.shape_tab_normal);
                mDataBinding.tvPuzzleJoin.setBackgroundResource(R.drawable.shape_tab_selected);
                break;
            case R.id.tvPuzzleTemplate:
                mDataBinding.llPuzzleJoin.setVisibility(View.GONE);
                mDataBinding.rvPuzzleLayout.setVisibility(View.VISIBLE);
                mDataBinding.tvPuzzleTemplate.setBackgroundResource(R.drawable.shape_tab_selected);
                mDataBinding.tvPuzzleJoin.setBackgroundResource(R.drawable.shape_tab_normal);
                break;
            case R.id.ivPuzzleSave:
                // Clicks stay disabled so a second save cannot start while one is pending; nothing
                // here turns them back on.
                mDataBinding.ivPuzzleSave.setClickable(false);
                saveImg();
                break;
        }
    }

    private void saveImg() {
        showDialog("图片保存中...");
        // The Handler is bound to the calling (main) thread's looper, so PuzzleSaveRunnable runs
        // there after a delay of 1000 ms.
        new Handler().postDelayed(new PuzzleSaveRunnable(this), 1000);
    }

    /**
     * Stacks the second bitmap below the first at a common width. The first is capped at 1024 px
     * wide, keeping its aspect ratio, and the second is scaled to that width. Example: a 2048×1000
     * first image becomes 1024×500, and an 800×400 second image gives h2 = 400*1024/800 = 512, so
     * the result is 1024×1012. Integer division truncates the scaled heights.
     */
    private Bitmap pintu(Bitmap tempBitmap1, Bitmap tempBitmap2) {
        Bitmap result;
        int w = tempBitmap1.getWidth();
        if (w > 1024) {
            Bitmap tempBitmap = ImageUtils.scale(tempBitmap1, 1024, tempBitmap1.getHeight() * 1024 / tempBitmap1.getWidth());
            w = 1024;
            tempBitmap1 = tempBitmap;
        }
        if (tempBitmap2.getWidth() != w) {
            int h2 = tempBitmap2.getHeight() * w / tempBitmap2.getWidth();
            result = Bitmap.createBitmap(w, h2 + tempBitmap1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            tempBitmap2 = ImageUtils.scale(tempBitmap2, w, h2);
            canvas.drawBitmap(tempBitmap1, 0f, 0f, null);
            canvas.drawBitmap(tempBitmap2, 0f, tempBitmap1.getHeight(), null);
        } else {
            int h2 = tempBitmap1.getHeight();
            result = Bitmap.createBitmap(w, tempBitmap2.getHeight() + h2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(tempBitmap1, 0f, 0f, null);
            canvas.drawBitmap(tempBitmap2, 0f, tempBitmap1.getHeight(), null);
        }
        return result;
    }

    /**
     * The mirror of pintu: places the second bitmap to the right at a common height, capped at
     * 1024 px. Example: 1000×2048 becomes 500×1024, and a 300×600 second image gives w2 =
     * 300*1024/600 = 512, so the result is 1012×1024.
     */
    private Bitmap horizontalPintu(Bitmap tempBitmap1, Bitmap tempBitmap2) {
        Bitmap result;
        int h = tempBitmap1.getHeight();
        if (h > 1024) {
            Bitmap tempBitmap = ImageUtils.scale(tempBitmap1, tempBitmap1.getWidth() * 1024 / tempBitmap1.getHeight(), 1024);
            h = 1024;
            tempBitmap1 = tempBitmap;
        }
        if (tempBitmap2.getHeight() != h) {
            int w2 = tempBitmap2.getWidth() * h / tempBitmap2.getHeight();
            result = Bitmap.createBitmap(w2 + tempBitmap1.getWidth(), h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            tempBitmap2 = ImageUtils.scale(tempBitmap2, w2, h);
            canvas.drawBitmap(tempBitmap1, 0f, 0f, null);
            canvas.drawBitmap(tempBitmap2, tempBitmap1.getWidth(), 0f, null);
        } else {
            int w = tempBitmap1.getWidth();
            result = Bitmap.createBitmap(w + tempBitmap2.getWidth(), h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(tempBitmap1, 0f, 0f, null);
            canvas.drawBitmap(tempBitmap2, tempBitmap1.getWidth(), 0f, null);
        }
        return result;
    }

    @LayoutRes
    public int getPuzzleItemLayoutId() {
        return R.layout.item_puzzle_layout;
    }
}
