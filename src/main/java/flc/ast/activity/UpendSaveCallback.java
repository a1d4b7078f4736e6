/*
 * Saves the video that VideoUpendActivity produced: doBackground copies the file from getVideoPath
 * into a new path under the myVideo folder, made by FileUtil.generateFilePath with an .mp4 suffix,
 * and emits that path. accept then dismisses the activity's dialog, enables its save button again
 * and shows a toast, so the screen is usable once more after the save.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class UpendSaveCallback implements RxUtil.Callback {
    public final VideoUpendActivity activity;

    public UpendSaveCallback(VideoUpendActivity videoUpendActivity) {
        activity = videoUpendActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        String audioQualityString = FileUtil.generateFilePath("/myVideo", ".mp4");
        // copy the processed video into the saved-video folder
        FileUtils.copy(VideoUpendActivity.getVideoPath(activity), audioQualityString);
        observableEmitter.onNext(audioQualityString);
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        VideoUpendActivity videoUpendActivity = activity;
        videoUpendActivity.dismissDialog();

        videoUpendActivity.mDataBinding.save.setEnabled(true);
        ToastUtils.showShort("已保存到文件夹模块,我的视频中");
    }
}
