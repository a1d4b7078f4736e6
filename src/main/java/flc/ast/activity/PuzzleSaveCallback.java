package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Saves the puzzle bitmap through ImageUtils.save2Album in the background and reports on the UI thread.
 */
public final class PuzzleSaveCallback implements RxUtil.Callback {
  public final PuzzleSaveRunnable puzzleSaver;

  public PuzzleSaveCallback(PuzzleSaveRunnable puzzleSaver) {
    this.puzzleSaver = puzzleSaver;
  }

  @Override
  public final void accept(Object result) {
    PuzzleSaveRunnable puzzleSaver = this.puzzleSaver;
    final Boolean bool = (Boolean) result;
    final PuzzleActivity activity = puzzleSaver.activity;
    // d is made clickable again only here, after the save has finished.
    activity.dismissDialog();
    ToastUtils.showShort("已保存到相册！");
    activity.mDataBinding.ivPuzzleSave.setClickable(true);
  }

  @Override
  public final void doBackground(ObservableEmitter emitter) {
    final PuzzleSaveRunnable puzzleSaver = this.puzzleSaver;
    final PuzzleActivity activity = puzzleSaver.activity;
    // While processing, the stored original bitmap is used instead of a snapshot of puzzleView; if it
    // is null nothing is passed to ImageUtils.save2Album, yet true is still emitted.
    if (PuzzleActivity.isOir(activity)) {
      if (PuzzleActivity.getOriBitmap(activity) != null) {
        final Bitmap oriBitmap = PuzzleActivity.getOriBitmap(activity);
        final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        ImageUtils.save2Album(oriBitmap, compressFormat);
      }
    } else {
      final Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.puzzleView);
      final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
      ImageUtils.save2Album(bitmap, compressFormat);
    }
    final Boolean saved = Boolean.valueOf(true);
    emitter.onNext(saved);
  }
}
