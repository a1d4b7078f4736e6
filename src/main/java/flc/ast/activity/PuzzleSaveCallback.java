package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.W_2;
import com.blankj.utilcode.util.g_2;

import flc.ast.databinding.ActivityPuzzleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Saves the puzzle bitmap through g_2.U in the background and reports on the UI thread.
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
    W_2.b("已保存到相册！");
    ((ActivityPuzzleBinding) activity.mDataBinding).d.setClickable(true);
  }

  @Override
  public final void doBackground(ObservableEmitter emitter) {
    final PuzzleSaveRunnable puzzleSaver = this.puzzleSaver;
    final PuzzleActivity activity = puzzleSaver.activity;
    // While processing, the stored original bitmap is used instead of a snapshot of view g; if it
    // is null nothing is passed to g_2.U, yet true is still emitted.
    if (PuzzleActivity.isProcessing(activity)) {
      if (PuzzleActivity.getOriBitmap(activity) != null) {
        final Bitmap oriBitmap = PuzzleActivity.getOriBitmap(activity);
        final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        g_2.U(oriBitmap);
      }
    } else {
      final Bitmap bitmap = g_2.b0(((ActivityPuzzleBinding) activity.mDataBinding).g);
      final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
      g_2.U(bitmap);
    }
    final Boolean saved = Boolean.valueOf(true);
    emitter.onNext(saved);
  }
}
