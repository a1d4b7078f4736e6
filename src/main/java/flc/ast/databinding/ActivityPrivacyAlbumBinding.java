/*
 * Final references to one layout's views: a root container, four ImageViews, a linear layout, a
 * StkRecycleView and two TextViews. Nothing here reacts to data, so a subclass must supply the
 * binding methods that ViewDataBinding leaves abstract.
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

public abstract class ActivityPrivacyAlbumBinding extends ViewDataBinding {
    public final StkRelativeLayout container;
    public final ImageView ivPrivacyBack;
    public final ImageView ivPrivacyImport;
    public final ImageView ivPrivacyNoData;
    public final ImageView ivPrivacyEdit;
    public final StkLinearLayout llPrivacyOp;
    public final StkRecycleView rvPrivacy;
    public final TextView tvPrivacyAll;
    public final TextView tvPrivacyDelete;

    /**
     * Arguments are copied to the same-named fields in order. Four ImageViews and two TextViews
     * sit next to each other, so a swapped pair still compiles.
     */
    public ActivityPrivacyAlbumBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout container,
            ImageView ivPrivacyBack, ImageView ivPrivacyImport, ImageView ivPrivacyNoData, ImageView ivPrivacyEdit, StkLinearLayout llPrivacyOp, StkRecycleView rvPrivacy, TextView tvPrivacyAll,
            TextView tvPrivacyDelete) {
        // The trailing zero registers no observable local fields, and casting the component to
        // Object picks that constructor overload.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.ivPrivacyBack = ivPrivacyBack;
        this.ivPrivacyImport = ivPrivacyImport;
        this.ivPrivacyNoData = ivPrivacyNoData;
        this.ivPrivacyEdit = ivPrivacyEdit;
        this.llPrivacyOp = llPrivacyOp;
        this.rvPrivacy = rvPrivacy;
        this.tvPrivacyAll = tvPrivacyAll;
        this.tvPrivacyDelete = tvPrivacyDelete;
    }
}
