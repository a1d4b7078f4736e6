/*
 * Holds final references to a root container, three ImageViews and one StkRecycleView of a single
 * layout, each assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMyExtractBinding extends ViewDataBinding {
    public final StkRelativeLayout container;
    public final ImageView ivExtractBack;
    public final ImageView ivExtractClear;
    public final ImageView ivExtractNoData;
    public final StkRecycleView rvExtract;

    /**
     * The three ImageView arguments are told apart only by their position.
     */
    public ActivityMyExtractBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout container,
            ImageView ivExtractBack, ImageView ivExtractClear, ImageView ivExtractNoData, StkRecycleView rvExtract) {
        // No observable local fields are registered with ViewDataBinding, and the Object cast
        // selects its Object-typed constructor overload.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.ivExtractBack = ivExtractBack;
        this.ivExtractClear = ivExtractClear;
        this.ivExtractNoData = ivExtractNoData;
        this.rvExtract = rvExtract;
    }
}
