/*
 * Saves the QR code image currently on screen to the album as one RxUtil task. doBackground
 * captures the view's present pixels, so ivQrImage must already show the generated code. It emits
 * true, and accept then closes the dialog, toasts and re-enables the create button.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Snapshots ivQrImage through ImageUtils.view2Bitmap and passes it to ImageUtils.save2Album in the background, then re-enables ivQrCreate.
 */
public final class QrCodeSaveCallback implements RxUtil.Callback {
  public final QrCodeActivity activity;

  public QrCodeSaveCallback(QrCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object result) {
    final QrCodeActivity activity = this.activity;
    final Boolean aBoolean = (Boolean) result;
    activity.dismissDialog();
    ToastUtils.showShort("已保存到手机相册");
    activity.mDataBinding.ivQrCreate.setEnabled(true);
  }

  @Override
  public final void doBackground(ObservableEmitter emitter) {
    // Captures the view as it is drawn at this moment, not the bitmap the code was generated from.
    final Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.ivQrImage);
    final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    ImageUtils.save2Album(bitmap, compressFormat);
    // The value is always true and accept never inspects it, so the success toast follows any run
    // that reaches this line.
    emitter.onNext(true);
  }
}
