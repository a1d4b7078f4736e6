/*
 * Imports source files into the privacy album as one RxUtil task. The constructor keeps the source
 * paths, and doBackground copies them in list order. Its emitted value only tells accept to close
 * the dialog, toast and reload, so the new copies are listed.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * For each chosen path, passes it with a newly generated .mp4 path under /myPrivacy to FileUtils.copy, then
 * reloads.
 */
public final class PrivacyAlbumImportCallback implements RxUtil.Callback {
  public final PrivacyAlbumActivity activity;
  /**
   * Source file paths; each element is cast to String in doBackground, so any other type fails
   * there.
   */
  public final List paths;

  public PrivacyAlbumImportCallback(PrivacyAlbumActivity activity, List paths) {
    this.activity = activity;
    this.paths = paths;
  }

  @Override
  public final void accept(Object result) {
    final PrivacyAlbumActivity activity = this.activity;
    final String string = (String) result;
    activity.dismissDialog();
    ToastUtils.showShort("导入成功");
    PrivacyAlbumActivity.reloadData(activity);
  }

  @Override
  public final void doBackground(ObservableEmitter emitter) {
    final String path = "/myPrivacy";
    final List list = paths;
    final Iterator iterator = list.iterator();
    for (; iterator.hasNext();) {
      final String next = (String) iterator.next();
      // A destination is requested anew for every source, and the .mp4 suffix is applied whatever
      // the source's own type is.
      final String str = FileUtil.generateFilePath(path, ".mp4");
      FileUtils.copy(next, str);
    }
    // The empty string carries no data; accept uses only its arrival.
    emitter.onNext("");
  }
}
