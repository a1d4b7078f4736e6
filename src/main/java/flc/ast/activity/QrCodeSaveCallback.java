package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.W_2;
import com.blankj.utilcode.util.g_2;

import flc.ast.databinding.ActivityQrCodeBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Snapshots view e through g_2.b0 and passes it to g_2.U in the background, then re-enables f.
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
    // f is enabled again only after the save has completed.
    W_2.b("已保存到手机相册");
    ((ActivityQrCodeBinding) activity.mDataBinding).f.setEnabled(true);
  }

  @Override
  public final void doBackground(ObservableEmitter emitter) {
    final Bitmap bitmap = g_2.b0(((ActivityQrCodeBinding) activity.mDataBinding).e);
    final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    g_2.U(bitmap);
    emitter.onNext(true);
  }
}
