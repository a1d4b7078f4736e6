/*
 * Holds final references to one screen's views: a root container, four ImageViews, two
 * StkRecycleView lists and a title TextView. Because it is abstract, it is usable only through a
 * subclass that supplies the binding methods.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAlbumClearBinding extends ViewDataBinding {
    public final StkRelativeLayout container;
    public final ImageView ivAlbumClearAll;
    public final ImageView ivAlbumClearBack;
    public final ImageView ivAlbumClearDelete;
    public final ImageView ivAlbumClearNoData;
    public final StkRecycleView rvAlbumClearPic;
    public final StkRecycleView rvAlbumClearVideo;
    public final TextView tvAlbumClearTitle;

    /**
     * Each argument is stored in the field of the same name. Four parameters share the ImageView
     * type and two share StkRecycleView, so swapping them compiles silently and only shows up as
     * the wrong view at runtime.
     */
    public ActivityAlbumClearBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout container,
            ImageView ivAlbumClearAll, ImageView ivAlbumClearBack, ImageView ivAlbumClearDelete, ImageView ivAlbumClearNoData, StkRecycleView rvAlbumClearPic, StkRecycleView rvAlbumClearVideo, TextView tvAlbumClearTitle) {
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.ivAlbumClearAll = ivAlbumClearAll;
        this.ivAlbumClearBack = ivAlbumClearBack;
        this.ivAlbumClearDelete = ivAlbumClearDelete;
        this.ivAlbumClearNoData = ivAlbumClearNoData;
        this.rvAlbumClearPic = rvAlbumClearPic;
        this.rvAlbumClearVideo = rvAlbumClearVideo;
        this.tvAlbumClearTitle = tvAlbumClearTitle;
    }
}
