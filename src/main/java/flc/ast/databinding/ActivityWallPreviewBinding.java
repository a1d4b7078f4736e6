/*
 * Abstract data binding for a preview screen with five ImageViews (back, download, the wallpaper
 * image, an overlay and a preview) inside a StkRelativeLayout, each stored once as a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityWallPreviewBinding extends ViewDataBinding {
    public final StkRelativeLayout container;
    public final ImageView back;
    public final ImageView download;
    public final ImageView ivWallpaper;
    public final ImageView previewOverlay;
    public final ImageView preview;

    public ActivityWallPreviewBinding(DataBindingComponent dataBindingComponent, View contentView,
            StkRelativeLayout container, ImageView back, ImageView download, ImageView ivWallpaper,
            ImageView previewOverlay, ImageView preview) {
        // The 0 means the layout observes no fields.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.back = back;
        this.download = download;
        this.ivWallpaper = ivWallpaper;
        this.previewOverlay = previewOverlay;
        this.preview = preview;
    }
}
