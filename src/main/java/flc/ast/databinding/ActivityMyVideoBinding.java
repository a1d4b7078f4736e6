/*
 * Typed, final handles to a root container, three ImageViews and a StkRecycleView from one layout,
 * with no logic beyond storing them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMyVideoBinding extends ViewDataBinding {
    public final StkRelativeLayout container;
    public final ImageView ivMyVideoBack;
    public final ImageView ivMyVideoClear;
    public final ImageView ivMyVideoNoData;
    public final StkRecycleView rvMyVideo;

    /**
     * Arguments map to fields by position, so the three ImageViews must be passed in their
     * declared order.
     */
    public ActivityMyVideoBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout container,
            ImageView ivMyVideoBack, ImageView ivMyVideoClear, ImageView ivMyVideoNoData, StkRecycleView rvMyVideo) {
        // The zero count means ViewDataBinding watches no observable fields for this binding.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.ivMyVideoBack = ivMyVideoBack;
        this.ivMyVideoClear = ivMyVideoClear;
        this.ivMyVideoNoData = ivMyVideoNoData;
        this.rvMyVideo = rvMyVideo;
    }
}
