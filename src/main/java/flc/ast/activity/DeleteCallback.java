/*
 * Background job behind an album deletion: doBackground deletes each selected content URI through
 * the activity's content resolver, then emits one empty string so that accept runs. accept waits
 * 500 ms and hands off to DelayedTaskRunnable task 0, which clears the selection, reloads and
 * reports success.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DeleteCallback implements RxUtil.Callback {
    public final DeletePermissionCallback owner;

    public DeleteCallback(DeletePermissionCallback deletePermissionCallback) {
        this.owner = deletePermissionCallback;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        new Handler().postDelayed(new DelayedTaskRunnable(this, 0), 500L);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Each stored string in the selection is parsed as a URI and passed to delete once; the
        // list itself is not changed here.
        for (int i = 0; i < AlbumClearActivity.getListSel(this.owner.activity).size(); i++) {
            this.owner.activity.mContext.getContentResolver().delete(Uri.parse(AlbumClearActivity.getListSel(this.owner.activity).get(i)), null, null);
        }
        observableEmitter.onNext("");
    }
}
