/*
 * Keeps final references to a root container, four ImageViews, an StkLinearLayout, a list and two
 * TextViews of a single layout. It only stores views and leaves the binding methods to a concrete
 * subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPublicAlbumBinding extends ViewDataBinding {
    public final StkRelativeLayout container;
    public final ImageView ivPublicBack;
    public final ImageView ivPublicImport;
    public final ImageView ivPublicNoData;
    public final ImageView ivPublicEdit;
    public final StkLinearLayout llPublicOp;
    public final StkRecycleView rvPublic;
    public final TextView tvPublicAll;
    public final TextView tvPublicDelete;

    /**
     * Each parameter lands in the field with the same name. Order is the only thing that keeps the
     * four ImageViews, and the two TextViews, from being mixed up.
     */
    public ActivityPublicAlbumBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout container,
            ImageView ivPublicBack, ImageView ivPublicImport, ImageView ivPublicNoData, ImageView ivPublicEdit, StkLinearLayout llPublicOp, StkRecycleView rvPublic, TextView tvPublicAll,
            TextView tvPublicDelete) {
        // No observable local fields are declared to ViewDataBinding, hence the zero.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.ivPublicBack = ivPublicBack;
        this.ivPublicImport = ivPublicImport;
        this.ivPublicNoData = ivPublicNoData;
        this.ivPublicEdit = ivPublicEdit;
        this.llPublicOp = llPublicOp;
        this.rvPublic = rvPublic;
        this.tvPublicAll = tvPublicAll;
        this.tvPublicDelete = tvPublicDelete;
    }
}
