/*
 * Copies a finished speed-change output to a new /myVideo .mp4 path and reports the result on the
 * parent's VideoSpeedActivity. path is the file that SpeedCallback.onSuccess received.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;

import flc.ast.databinding.ActivityVideoSpeedBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class SpeedSaveCallback implements RxUtil.Callback<Boolean> {
    /**
     * The parent SpeedCallback is used only to reach its activity.
     */
    public final SpeedCallback parent;
    public final String path;

    public SpeedSaveCallback(SpeedCallback speedCallback, String str) {
        this.parent = speedCallback;
        this.path = str;
    }

    @Override
    public final void accept(Boolean bool) {
        SpeedCallback speedCallback = this.parent;
        speedCallback.activity.dismissDialog();
        // The dialog is dismissed and saveView re-enabled whether the copy succeeded or not; only
        // the toast text differs.
        ToastUtils.showShort(bool ? "已保存到文件夹模块,我的视频中" : "保存失败");
        ((ActivityVideoSpeedBinding) speedCallback.activity.mDataBinding).saveView.setEnabled(true);
    }

    @Override
    public final void doBackground(ObservableEmitter<Boolean> observableEmitter) {
        String generateFilePath = FileUtil.generateFilePath("/myVideo", ".mp4");
        // Emits whether the copy was written, which picks accept's message; the saved path is not
        // passed on.
        observableEmitter.onNext(FileUtils.copy(this.path, generateFilePath));
    }
}
