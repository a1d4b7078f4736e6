/*
 * Builds one joined bitmap from the puzzle activity's path list and passes it to the join view.
 * The first image seeds the result, and each later image is joined onto it in turn. If memory runs
 * out part way, the isPicTooLarge flag on the activity tells accept to warn. accept also stores
 * whatever bitmap arrived as the activity's original bitmap.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;

import flc.ast.R;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Decodes the chosen images, passes each through ImageUtils.rotate about its centre and joins them in list
 * order; overlay true joins vertically, false horizontally.
 */
public final class PuzzleLoadCallback implements RxUtil.Callback {
  public final PuzzleActivity activity;
  public final boolean overlay;

  public PuzzleLoadCallback(PuzzleActivity activity, boolean overlay) {
    this.activity = activity;
    this.overlay = overlay;
  }

  @Override
  public final void accept(Object result) {
    PuzzleActivity activity = this.activity;
    final Bitmap bitmap = (Bitmap) result;
    activity.dismissDialog();
    final boolean booleanValue = activity.isPicTooLarge;
    // Set by doBackground when an OutOfMemoryError stopped the join, so the user is told even
    // though a partial or null image may follow.
    if (booleanValue) {
      ToastUtils.showShort(R.string.tip_pic_too_large);
    }
    if (bitmap != null) {
      activity.mDataBinding.puzzleViewJoin.setImage(ImageSource.bitmap(bitmap));
    }
    // Stored even when null, so a run that produced nothing clears the original bitmap too.
    PuzzleActivity.setOriBitmap(activity, bitmap);
  }

  @Override
  public final void doBackground(ObservableEmitter emitter) {
    final PuzzleActivity activity = this.activity;
    // Reset at the start of every run so a flag from an earlier failed build does not carry over.
    activity.isPicTooLarge = false;
    // keeps the last finished result when memory runs out part way
    Bitmap merged = null;
    try {
      // Needs at least one path: get(0) on an empty list throws, and only OutOfMemoryError is
      // caught.
      merged = BitmapFactory.decodeFile((String) PuzzleActivity.getListPath(activity).get(0));
      final String firstPath = (String) PuzzleActivity.getListPath(activity).get(0);
      // Pivots at the centre, e.g. a 1200 by 800 image rotates about 600, 400, by the degree
      // getRotateDegree reports for the file.
      merged = ImageUtils.rotate(merged, ImageUtils.getRotateDegree(firstPath), merged.getWidth() / 2, merged.getHeight() / 2);
      // Starts at 1 because index 0 already seeded merged; with a single path the loop is skipped
      // and the rotated first image is the result.
      for (int i = 1; i < PuzzleActivity.getListPath(activity).size(); i++) {
        final Bitmap decoded = BitmapFactory.decodeFile((String) PuzzleActivity.getListPath(activity).get(i));
        final String path = (String) PuzzleActivity.getListPath(activity).get(i);
        final Bitmap rotated = ImageUtils.rotate(decoded, ImageUtils.getRotateDegree(path), decoded.getWidth() / 2, decoded.getHeight() / 2);
        if (!overlay) {
          merged = PuzzleActivity.joinHorizontally(activity, merged, rotated);
        } else {
          merged = PuzzleActivity.joinVertically(activity, merged, rotated);
        }
      }
    } catch (final OutOfMemoryError error) {
      // merged keeps its last completed value. The emitted image may therefore hold only the
      // pictures joined so far, or be null if the first decode or rotate failed.
      activity.isPicTooLarge = true;
    }
    emitter.onNext(merged);
  }
}
