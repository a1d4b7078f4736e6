/*
 * Shows recognized text handed over through the static result field and lets the user copy it to
 * the clipboard. initData sets isSuccess from result, and copying works only while that flag is
 * set.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClipboardUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityLiteracyBinding;

import stark.common.basic.event.EventStatProxy;

public class LiteracyActivity extends BaseAc<ActivityLiteracyBinding> {
    //传入结果
    public static String result = "";
    //是否识别成功
    private boolean isSuccess = false;

    @Override
    public int onCreate() {
        return R.layout.activity_literacy;
    }

    @Override
    public void initData() {
        // TextUtils.isEmpty treats null and "" alike, so either one leaves isSuccess false and
        // shows only a toast.
        if (!TextUtils.isEmpty(result)) {
            isSuccess = true;
            mDataBinding.titleText.setText(result);
        } else {
            isSuccess = false;
            ToastUtils.showShort("未识别到有效文字");
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootLayout);
        mDataBinding.firstImage.setOnClickListener(new FinishClickListener(this, 2));
        mDataBinding.secondImage.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // The copied text comes from titleText, which holds result only after a successful
        // initData.
        if (view.getId() == R.id.secondImage && isSuccess) {
            ClipboardUtils.copyText(mDataBinding.titleText.getText().toString());
            ToastUtils.showShort("复制成功");
        }
    }
}
