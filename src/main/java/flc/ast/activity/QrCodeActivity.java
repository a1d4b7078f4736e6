/*
 * Generates a QR code from text the user enters, lets them recolour it from a palette, then saves
 * it. The same button first generates and, once isCreate is set, saves through QrCodeSaveCallback.
 * initView creates colorAdapter and initData fills it, so initData needs initView to have run
 * first. Encoding runs on a plain thread and the bitmap is posted back to the UI thread.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.QrColorAdapter;
import flc.ast.databinding.ActivityQrCodeBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import model.ColorItem;
import qrcode.QrCodeEncoder;

public class QrCodeActivity extends BaseAc<ActivityQrCodeBinding> {

    private QrColorAdapter colorAdapter;
    /**
     * Captured when the code is first generated; later colour taps re-encode this value rather
     * than re-reading the text field.
     */
    private String qrText = "";
    /**
     * Once set, it is never cleared here, so every later tap on the button saves.
     */
    private boolean isCreate = false;

    @Override
    public int onCreate() {
        return R.layout.activity_qr_code;
    }

    /**
     * Index of the highlighted palette entry; it starts at 0 to match the first entry, which is
     * created already selected.
     */
    private int oldPosition = 0;


    @Override
    public void initData() {
        List<ColorItem> colorItems = new ArrayList<>();

        // Black is preselected because generation first draws in "#000000".
        colorItems.add(new ColorItem("#000000", true));
        colorItems.add(new ColorItem("#DFDFDF", false));
        colorItems.add(new ColorItem("#A2A2A2", false));
        colorItems.add(new ColorItem("#666666", false));
        colorItems.add(new ColorItem("#222255", false));

        colorItems.add(new ColorItem("#FAC3C3", false));
        colorItems.add(new ColorItem("#F2975C", false));
        colorItems.add(new ColorItem("#D15151", false));
        colorItems.add(new ColorItem("#6F2020", false));
        colorItems.add(new ColorItem("#FFCEAB", false));
        colorItems.add(new ColorItem("#FFBC7B", false));
        colorItems.add(new ColorItem("#FF9A2B", false));
        colorItems.add(new ColorItem("#60D482", false));
        colorItems.add(new ColorItem("#4DEDCA", false));
        colorItems.add(new ColorItem("#45A8E4", false));
        colorItems.add(new ColorItem("#B438C9", false));

        colorAdapter.setList(colorItems);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivQrBack.setOnClickListener(v -> finish());
        mDataBinding.ivQrCreate.setOnClickListener(this);
        mDataBinding.rvQrColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new QrColorAdapter();
        mDataBinding.rvQrColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    /**
     * 颜色切换~
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        // Clears the old selection and marks the new one, so exactly one entry stays selected.
        // notifyDataSetChanged then redraws both, and the code is re-encoded in the tapped colour.
        colorAdapter.getItem(oldPosition).sel = false;
        oldPosition = position;
        colorAdapter.getItem(oldPosition).sel = true;

        colorAdapter.notifyDataSetChanged();

        createQRCode(qrText, Color.parseColor(colorAdapter.getItem(position).textColor));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivQrCreate:
                if (isCreate) {
                    saveImg();
                } else {
                    // An empty field shows a toast and returns, leaving the input view in place
                    // and isCreate false.
                    qrText = mDataBinding.etQrContent.getText().toString();
                    if (TextUtils.isEmpty(qrText)) {
                        ToastUtils.showShort("请输入扫描需要出现的文字");
                        return;
                    }
                    isCreate = true;
                    mDataBinding.svQrInput.setVisibility(View.GONE);
                    mDataBinding.cardQrCode.setVisibility(View.VISIBLE);
                    mDataBinding.rvQrColor.setVisibility(View.VISIBLE);
                    mDataBinding.ivQrCreate.setImageResource(R.drawable.qr_save);
                    createQRCode(qrText, Color.parseColor("#000000"));
                }

                break;
        }
    }

    private void saveImg() {
        // The button is disabled before the save task starts so a second save cannot be queued; it
        // is not re-enabled in this class.
        mDataBinding.ivQrCreate.setEnabled(false);
        showDialog("保存图片中...");
        RxUtil.create(new QrCodeSaveCallback(this));
    }

    private void createQRCode(String text, int color) {
        // Encodes a 600-pixel code off the main thread, since views may only be updated on the UI
        // thread. Each call starts a new thread.
        new Thread(() -> {
            Bitmap bitmap = QrCodeEncoder.createQrCode(600, color, text);
            runOnUiThread(() -> showQrBitmap(bitmap));
        }).start();
    }

    private void showQrBitmap(Bitmap qrBM) {
        mDataBinding.ivQrImage.setImageBitmap(qrBM);
    }
}
