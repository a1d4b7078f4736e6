package flc.ast.activity;

import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

/**
 * Ends the download started by WallDownloadPermissionCallback. Success and failure both dismiss
 * the dialog and make download clickable again, so neither outcome leaves the screen waiting.
 */
public final class WallDownloadCallback implements Downloader.ICallback {
    public final WallPreviewActivity activity;

    public WallDownloadCallback(WallPreviewActivity wallPreviewActivity) {
        activity = wallPreviewActivity;
    }

    /**
     * Start and progress are not shown, so the dialog keeps the text it was given before the
     * download began.
     */
    @Override
    public final void onStart(int id) {
    }

    @Override
    public final void onComplete(Uri uri) {
        WallPreviewActivity wallPreviewActivity = activity;
        wallPreviewActivity.dismissDialog();
        wallPreviewActivity.mDataBinding.download.setClickable(true);
        ToastUtils.showShort("下载成功！");
    }

    @Override
    public final void onFail(FailCause failCause) {
        WallPreviewActivity wallPreviewActivity = activity;

        wallPreviewActivity.dismissDialog();

        wallPreviewActivity.mDataBinding.download.setClickable(true);
        ToastUtils.showShort("下载失败！");
    }

    @Override
    public final void onProgress(long current, long total, int percent) {
    }
}
