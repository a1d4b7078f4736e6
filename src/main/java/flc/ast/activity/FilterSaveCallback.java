/*
 * Saves a copy of the VideoFilterActivity's current video to a new /myVideo .mp4 path.
 * doBackground copies the file and emits the new path. accept receives that path, closes the
 * dialog, re-enables saveView and shows a toast.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;

import flc.ast.databinding.ActivityVideoFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class FilterSaveCallback implements RxUtil.Callback {
    public final VideoFilterActivity activity;

    public FilterSaveCallback(VideoFilterActivity videoFilterActivity) {
        this.activity = videoFilterActivity;
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        VideoFilterActivity videoFilterActivity = this.activity;
        videoFilterActivity.dismissDialog();
        ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).saveView.setEnabled(true);
        ToastUtils.showShort("已保存到文件夹模块,我的视频中");
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        String generateFilePath = FileUtil.generateFilePath("/myVideo", ".mp4");
        // The source is whatever path getVideoPath returns at this moment, such as the one a
        // finished filter stored.
        FileUtils.copy(VideoFilterActivity.getVideoPath(this.activity), generateFilePath);
        observableEmitter.onNext(generateFilePath);
    }
}
