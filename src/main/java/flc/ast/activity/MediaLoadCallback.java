/*
 * Loads videos for VideoImportActivity and displays them. doBackground fetches entities with
 * MediaLoader.loadMedia(context, 2) and emits the list. accept appends one VideoItem per entity to
 * the activity's list, then shows either the list or the no-data image.
 */
package flc.ast.activity;

import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.MediaLoader;
import model.VideoItem;

import stark.common.basic.utils.RxUtil;

public final class MediaLoadCallback implements RxUtil.Callback<List<SelectMediaEntity>> {
    public final VideoImportActivity activity;

    public MediaLoadCallback(VideoImportActivity videoImportActivity) {
        this.activity = videoImportActivity;
    }

    @Override
    public final void accept(List<SelectMediaEntity> list) {
        List<SelectMediaEntity> entities = list;
        if (entities.size() > 0) {
            for (SelectMediaEntity selectMediaEntity : entities) {
                // Each item keeps the entity's path and duration, with an empty third argument.
                // The activity's list is appended to, not cleared, so earlier items stay.
                VideoImportActivity.getVideoList(this.activity).add(new VideoItem(selectMediaEntity.getPath(), selectMediaEntity.getDuration(), ""));
            }
        }
        // Visibility uses the View constants, where 0 is VISIBLE and 8 is GONE. The check runs on
        // the whole list after appending, so if no items exist at all, the recycler hides and the
        // no-data image shows.
        if (VideoImportActivity.getVideoList(this.activity).size() > 0) {
            VideoImportActivity.getVideoAdapter(this.activity).setList(VideoImportActivity.getVideoList(this.activity));
            this.activity.mDataBinding.rvVideoImport.setVisibility(0);
            this.activity.mDataBinding.ivVideoImportNoData.setVisibility(8);
            return;
        }
        this.activity.mDataBinding.rvVideoImport.setVisibility(8);
        this.activity.mDataBinding.ivVideoImportNoData.setVisibility(0);
    }

    @Override
    public final void doBackground(ObservableEmitter<List<SelectMediaEntity>> observableEmitter) {
        observableEmitter.onNext(MediaLoader.loadMedia(this.activity.mContext, 2));
    }
}
