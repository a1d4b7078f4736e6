/*
 * Loads media of kind 1 through MediaLoader and shows it in the picture picker list as one RxUtil
 * task. doBackground emits the loaded list. accept wraps each SelectMediaEntity as a MediaItem
 * with its path and uri, appends it to the activity's picture list and sets that list on the
 * adapter. It then shows either the RecyclerView or the no-data image.
 */
package flc.ast.activity;

import android.view.View;

import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.MediaLoader;
import model.MediaItem;
import stark.common.basic.utils.RxUtil;

public final class SelPicMediaCallback implements RxUtil.Callback {
  public final SelPicActivity activity;

  public SelPicMediaCallback(SelPicActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object result) {
    final SelPicActivity activity = this.activity;
    final List container = (List) result;
    final int size = container.size();
    if (size > 0) {
      final List list = container;
      for (final Object obj : list) {
        final SelectMediaEntity entity = (SelectMediaEntity) obj;
        final MediaItem mediaItem = new MediaItem(entity.getPath(), entity.getUri());
        // Appended to whatever the picture list already holds; nothing here clears it beforehand.
        SelPicActivity.getListPic(activity).add(mediaItem);
      }
    }
    // Checks the whole picture list rather than this batch, so an empty load still shows the list
    // when earlier items remain.
    if (SelPicActivity.getListPic(activity).size() > 0) {
      SelPicActivity.getPicAdapter(activity).setList(SelPicActivity.getListPic(activity));
      activity.mDataBinding.rvSelPic.setVisibility(View.VISIBLE);
      activity.mDataBinding.ivSelPicNoData.setVisibility(View.GONE);
      return;
    }
    activity.mDataBinding.rvSelPic.setVisibility(View.GONE);
    activity.mDataBinding.ivSelPicNoData.setVisibility(View.VISIBLE);
  }

  @Override
  public final void doBackground(ObservableEmitter emitter) {
    final SelPicActivity activity = this.activity;
    final List mediaList = MediaLoader.loadMedia(activity.mContext, 1);
    emitter.onNext(mediaList);
  }
}
