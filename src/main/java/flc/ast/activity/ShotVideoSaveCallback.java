/*
 * Copies a recorded video file as one RxUtil task. The source path is fixed at construction.
 * doBackground copies it to a freshly generated destination and emits that destination path.
 * accept only closes the dialog, re-enables the camera switch and shows a toast, leaving the
 * emitted path unused.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Passes the recorded file and a new .mp4 path under /myVideo to FileUtils.copy in the background, then
 * re-enables imgSwitchCamera.
 */
public final class ShotVideoSaveCallback implements RxUtil.Callback {
  public final ShotVideoActivity activity;
  /**
   * Path of the recorded file to copy; it is read only in doBackground.
   */
  public final String path;

  public ShotVideoSaveCallback(ShotVideoActivity activity, String path) {
    this.activity = activity;
    this.path = path;
  }

  @Override
  public final void accept(Object result) {
    final ShotVideoActivity activity = this.activity;
    final String string = (String) result;
    activity.dismissDialog();
    activity.mDataBinding.imgSwitchCamera.setEnabled(true);
    ToastUtils.showShort("已保存到我的视频");
  }

  @Override
  public final void doBackground(ObservableEmitter emitter) {
    final String folder = "/myVideo";
    final String suffix = ".mp4";
    // Each save asks for a fresh name, so saving the same recording twice gives two destination
    // paths.
    final String destPath = FileUtil.generateFilePath(folder, suffix);
    FileUtils.copy(path, destPath);
    // The emitted path reaches accept as a String, which casts but does not use it.
    emitter.onNext(destPath);
  }
}
