/*
 * Loads media of kind 2 through MediaLoader and shows it in the album clear screen's video list as
 * one RxUtil task. doBackground emits the loaded list, and accept receives that list, wraps each
 * SelectMediaEntity in a VideoItem and adds it to the activity's shown list. accept then shows
 * either the RecyclerView or the no-data image.
 */
package flc.ast.activity;

import android.view.View;

import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.MediaLoader;
import model.VideoItem;
import stark.common.basic.utils.RxUtil;

public final class AlbumClearLoadCallback implements RxUtil.Callback {
  public final AlbumClearActivity activity;

  public AlbumClearLoadCallback(AlbumClearActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object result) {
    final AlbumClearActivity activity = this.activity;
    final List container = (List) result;
    final int size = container.size();
    if (size > 0) {
      final List list = container;
      for (final Object obj : list) {
        final SelectMediaEntity entity = (SelectMediaEntity) obj;
        final VideoItem videoItem = new VideoItem(entity.getPath(), entity.getDuration(), entity.getUri());
        // Items are appended to whatever the shown list already holds; nothing here clears it
        // first.
        AlbumClearActivity.getListVideoShow(activity).add(videoItem);
      }
    }
    // Tests the whole shown list, not just this batch, so an empty load still shows the list when
    // earlier items remain.
    if (AlbumClearActivity.getListVideoShow(activity).size() > 0) {
      AlbumClearActivity.getVideoAdapter(activity).setList(AlbumClearActivity.getListVideoShow(activity));
      activity.mDataBinding.rvAlbumClearVideo.setVisibility(View.VISIBLE);
      activity.mDataBinding.ivAlbumClearNoData.setVisibility(View.GONE);
      return;
    }
    activity.mDataBinding.rvAlbumClearVideo.setVisibility(View.GONE);
    activity.mDataBinding.ivAlbumClearNoData.setVisibility(View.VISIBLE);
  }

  @Override
  public final void doBackground(ObservableEmitter emitter) {
    final AlbumClearActivity activity = this.activity;
    final List mediaList = MediaLoader.loadMedia(activity.mContext, 2);
    emitter.onNext(mediaList);
  }
}
