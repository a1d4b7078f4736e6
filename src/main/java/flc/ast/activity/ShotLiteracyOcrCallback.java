/*
 * Turns an OCR result for a captured bitmap into text on the result screen. It returns at once if
 * the activity is destroyed. Otherwise it stops the crop view's scan and re-enables the confirm
 * button. A null word list shows the message as a toast; otherwise the words are joined one per
 * line, stored on the activity and shown with the bitmap.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgocr.api.bean.OcrRetBean;

import java.util.List;

public final class ShotLiteracyOcrCallback implements com.stark.imgocr.api.OcrCallback {
  public final ShotLiteracyResultActivity activity;
  public final Bitmap bitmap;

  public ShotLiteracyOcrCallback(ShotLiteracyResultActivity activity, Bitmap bitmap) {
    this.activity = activity;
    this.bitmap = bitmap;
  }

  @Override
  public final void onResult(final String message, final List list) {
    final ShotLiteracyResultActivity activity = this.activity;
    // The OCR answer can arrive after the screen has closed; its views are left alone then.
    if (activity.isDestroyed()) {
      return;
    }
    activity.mDataBinding.cropView.stopScan();
    activity.mDataBinding.tvOcrConfirm.setEnabled(true);
    if (list == null) {
      ToastUtils.showShort(message);
      return;
    }
    final StringBuilder sb = new StringBuilder();
    for (int i = 0; i < list.size(); i++) {
      sb.append(((OcrRetBean.Word) list.get(i)).getWords());
      // A newline goes between words but not after the last, e.g. words A, B, C give A\nB\nC; an
      // empty list yields an empty string.
      if (i != list.size() - 1) {
        sb.append("\n");
      }
    }
    ShotLiteracyResultActivity.setPrevOcrRetContent(activity, sb.toString());
    // Reads the content back through the getter, so the shown text is exactly what was just
    // stored.
    ShotLiteracyResultActivity.showOcrResult(activity, bitmap, ShotLiteracyResultActivity.getPrevOcrRetContent(activity));
  }
}
