/*
 * Abstract data binding for the tool screen: a StkRelativeLayout container and seven ImageView
 * tiles, each kept as a final field. ToolFragment sets itself as click listener on every tile and
 * starts one activity per tile id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentToolBinding extends ViewDataBinding {
    public final StkRelativeLayout container;
    public final ImageView ivBarrage;
    public final ImageView ivLiteracy;
    public final ImageView ivPuzzle;
    public final ImageView ivQrCode;
    public final ImageView ivShotVideo;
    public final ImageView ivTimeScreen;
    public final ImageView ivWallpaper;

    public FragmentToolBinding(DataBindingComponent dataBindingComponent, View contentView,
            StkRelativeLayout container, ImageView ivBarrage, ImageView ivLiteracy, ImageView ivPuzzle,
            ImageView ivQrCode, ImageView ivShotVideo, ImageView ivTimeScreen, ImageView ivWallpaper) {
        // The 0 local-field count means nothing here is observed.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.ivBarrage = ivBarrage;
        this.ivLiteracy = ivLiteracy;
        this.ivPuzzle = ivPuzzle;
        this.ivQrCode = ivQrCode;
        this.ivShotVideo = ivShotVideo;
        this.ivTimeScreen = ivTimeScreen;
        this.ivWallpaper = ivWallpaper;
    }
}
