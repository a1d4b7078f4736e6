/*
 * Deletes the privacy album's selected files as one RxUtil task. The selection list is read while
 * the files are removed, and only accept clears it. accept runs after the result is emitted, so
 * the list is not emptied while it is still being iterated.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes each selected path in the background, then re-enables tvPrivacyDelete, clears the selection and
 * reloads.
 */
public final class PrivacyAlbumDeleteCallback implements RxUtil.Callback {
  public final PrivacyAlbumActivity activity;

  public PrivacyAlbumDeleteCallback(PrivacyAlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object result) {
    final PrivacyAlbumActivity activity = this.activity;
    final Boolean aBoolean = (Boolean) result;
    activity.dismissDialog();
    activity.mDataBinding.tvPrivacyDelete.setEnabled(true);
    ToastUtils.showShort("删除成功");
    PrivacyAlbumActivity.cancelSelection(activity);
    PrivacyAlbumActivity.reloadData(activity);
  }

  @Override
  public final void doBackground(ObservableEmitter emitter) {
    // Iterates the activity's live selection list; each element is cast to String, so every entry
    // must be a file path.
    final Iterator iterator = PrivacyAlbumActivity.getListSel(this.activity).iterator();
    for (; iterator.hasNext();) FileUtils.delete((String) iterator.next());
    // Always emits true; accept has no failure branch, so the success toast shows after any run
    // that reaches this line.
    emitter.onNext(Boolean.valueOf(true));
  }
}
