/*
 * Fills the puzzle activity's bitmap list from its path list as one RxUtil task. The bitmaps are
 * appended in path order. accept runs only after every path has been loaded, so the task it posts
 * sees the complete list.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Loads every path scaled to half the screen size in the background, then posts the follow-up task
 * on puzzleView.
 */
public final class PuzzleBitmapLoadCallback implements RxUtil.Callback {
  public final PuzzleActivity activity;

  public PuzzleBitmapLoadCallback(PuzzleActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object result) {
    PuzzleActivity activity = this.activity;
    final Boolean bool = (Boolean) result;
    activity.dismissDialog();
    // View.post queues the task on the view's UI message queue instead of running it inside
    // accept.
    activity.mDataBinding.puzzleView.post(new DelayedTaskRunnable(this, 1));
  }

  @Override
  public final void doBackground(ObservableEmitter emitter) {
    PuzzleActivity activity = this.activity;
    // Integer halves of the screen size, e.g. a 1080 by 2340 screen gives 540 by 1170, so each
    // bitmap is loaded at that bound rather than full size.
    final int width = DensityUtil.getWith(activity.mContext) / 2;
    final int height = DensityUtil.getHeight(activity.mContext) / 2;
    Iterator iterator = PuzzleActivity.getListPath(activity).iterator();
    for (; iterator.hasNext();) {
      final Bitmap bitmap = PuzzleActivity.loadScaledBitmap(activity, (String) iterator.next(), width, height);
      // Appended to the activity's existing bitmap list; it is not cleared here, so earlier
      // entries stay.
      PuzzleActivity.getBmpList(activity).add(bitmap);
    }
    emitter.onNext(Boolean.valueOf(true));
  }
}
