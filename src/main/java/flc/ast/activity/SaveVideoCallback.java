/*
 * Copies a finished video to a new generated .mp4 path under "/myVideo" on a background thread. On
 * completion it closes the activity's dialog, re-enables the ivReverse button and shows a saved
 * toast; the emitted path itself is not used by accept.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class SaveVideoCallback implements RxUtil.Callback<String> {

    private final String sourcePath;
    private final VideoCutActivity activity;

    public SaveVideoCallback(VideoCutActivity activity, String sourcePath) {
        this.activity = activity;
        this.sourcePath = sourcePath;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        String destFilePath = FileUtil.generateFilePath("/myVideo", ".mp4");
        com.blankj.utilcode.util.FileUtils.copy(sourcePath, destFilePath);
        emitter.onNext(destFilePath);
    }

    @Override
    public void accept(String s) {
        activity.dismissDialog();
        activity.mDataBinding.ivReverse.setEnabled(true);
        ToastUtils.showShort("已保存到文件夹模块,我的视频中");
    }
}
