/*
 * Abstract data binding for a screen of five ImageView entries (my video, picture clean-up,
 * privacy album, public album, video clean-up) inside a StkRelativeLayout. The constructor keeps
 * each passed view in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentFileBinding extends ViewDataBinding {
    public final StkRelativeLayout container;
    public final ImageView tvMyVideo;
    public final ImageView tvPictureClear;
    public final ImageView tvPrivacyAlbum;
    public final ImageView tvPublicAlbum;
    public final ImageView tvVideoClear;

    public FragmentFileBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout container,
            ImageView tvMyVideo, ImageView tvPictureClear, ImageView tvPrivacyAlbum, ImageView tvPublicAlbum,
            ImageView tvVideoClear) {
        // No observed fields, so nothing is tracked for rebinding.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.tvMyVideo = tvMyVideo;
        this.tvPictureClear = tvPictureClear;
        this.tvPrivacyAlbum = tvPrivacyAlbum;
        this.tvPublicAlbum = tvPublicAlbum;
        this.tvVideoClear = tvVideoClear;
    }
}
