/*
 * Typed handles to a root container, three ImageViews and a StkRecycleView of one layout, each
 * assigned once and final.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivitySelPicBinding extends ViewDataBinding {
    public final StkRelativeLayout container;
    public final ImageView ivSelPicBack;
    public final ImageView ivSelPicNoData;
    public final ImageView ivSelPicSure;
    public final StkRecycleView rvSelPic;

    /**
     * The three ImageView parameters are told apart only by their position in the call.
     */
    public ActivitySelPicBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout container,
            ImageView ivSelPicBack, ImageView ivSelPicNoData, ImageView ivSelPicSure, StkRecycleView rvSelPic) {
        // Zero means ViewDataBinding tracks no observable fields here.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.ivSelPicBack = ivSelPicBack;
        this.ivSelPicNoData = ivSelPicNoData;
        this.ivSelPicSure = ivSelPicSure;
        this.rvSelPic = rvSelPic;
    }
}
