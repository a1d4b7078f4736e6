/*
 * Abstract data binding for a screen that lists videos to pick: a StkRecycleView, a title text and
 * image, an extra image, and confirm and back images, all stored as final fields. AlbumJobsTest
 * reads rows from rvVideoImport and taps ivVideoImportSure to confirm a choice.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoImportBinding extends ViewDataBinding {
    public final StkRelativeLayout container;
    public final ImageView ivVideoImportSure;
    public final ImageView ivVideoImportBack;
    public final ImageView ivVideoImportNoData;
    public final ImageView ivVideoImportTitle;
    public final StkRecycleView rvVideoImport;
    public final TextView tvVideoImportTitle;

    public ActivityVideoImportBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout container,
            ImageView ivVideoImportSure, ImageView ivVideoImportBack, ImageView ivVideoImportNoData, ImageView ivVideoImportTitle, StkRecycleView rvVideoImport, TextView tvVideoImportTitle) {
        // The 0 registers no observed fields, since the binding carries only view references.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.ivVideoImportSure = ivVideoImportSure;
        this.ivVideoImportBack = ivVideoImportBack;
        this.ivVideoImportNoData = ivVideoImportNoData;
        this.ivVideoImportTitle = ivVideoImportTitle;
        this.rvVideoImport = rvVideoImport;
        this.tvVideoImportTitle = tvVideoImportTitle;
    }
}
