/*
 * Loads media for the album-clear screen: doBackground asks MediaLoader for media of type 1 and
 * emits the list, and accept turns each SelectMediaEntity into a MediaItem appended to the
 * activity's display list. The grid is then shown if that list has entries, or the empty-state
 * image if it has none.
 */
package flc.ast.activity;

import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.RxUtil;

import media.MediaLoader;
import model.MediaItem;

public final class LoadMediaCallback implements RxUtil.Callback {
    public final AlbumClearActivity activity;

    public LoadMediaCallback(AlbumClearActivity albumClearActivity) {
        this.activity = albumClearActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        AlbumClearActivity albumClearActivity = this.activity;
        if (list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SelectMediaEntity selectMediaEntity = (SelectMediaEntity) it.next();
                // Items are only appended; this callback never clears the display list, so earlier
                // entries remain.
                AlbumClearActivity.getListPicShow(albumClearActivity).add(new MediaItem(selectMediaEntity.getPath(), selectMediaEntity.getUri()));
            }
        }
        if (AlbumClearActivity.getListPicShow(this.activity).size() > 0) {
            AlbumClearActivity.getPicAdapter(this.activity).setList(AlbumClearActivity.getListPicShow(this.activity));
            // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the grid and the empty image
            // shows.
            this.activity.mDataBinding.rvAlbumClearPic.setVisibility(0);
            this.activity.mDataBinding.ivAlbumClearNoData.setVisibility(8);
            return;
        }
        this.activity.mDataBinding.rvAlbumClearPic.setVisibility(8);
        this.activity.mDataBinding.ivAlbumClearNoData.setVisibility(0);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(MediaLoader.loadMedia(this.activity.mContext, 1));
    }
}
