/*
 * Receives the progress and outcome of a speed-change job for VideoSpeedActivity. Progress updates
 * the dialog text, and failure closes the dialog and re-enables saveView. Success passes the
 * output path to SpeedSaveCallback through RxUtil.create.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import editor.VideoProcessCallback;

import flc.ast.databinding.ActivityVideoSpeedBinding;

import stark.common.basic.utils.RxUtil;

public final class SpeedCallback implements VideoProcessCallback {
    public final VideoSpeedActivity activity;

    public SpeedCallback(VideoSpeedActivity videoSpeedActivity) {
        this.activity = videoSpeedActivity;
    }

    @Override
    public final void onFailure() {
        VideoSpeedActivity videoSpeedActivity = this.activity;
        videoSpeedActivity.hideDialog();
        ToastUtils.showShort("保存失败");
        ((ActivityVideoSpeedBinding) videoSpeedActivity.mDataBinding).saveView.setEnabled(true);
    }

    @Override
    public final void onProgress(int i) {
        VideoSpeedActivity videoSpeedActivity = this.activity;
        // The percentage is appended to the dialog text, so i = 45 gives a text ending in " 45%".
        videoSpeedActivity.showDialog("正在变速 " + i + "%");
    }

    @Override
    public final void onSuccess(String str) {
        RxUtil.create(new SpeedSaveCallback(this, str));
    }
}
