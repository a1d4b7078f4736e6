/*
 * An abstract holder for two ImageViews and a VideoView. ActivityPlayBindingImpl extends it and
 * forwards those views unchanged.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayBinding extends ViewDataBinding {
    public final ImageView ivPlayBack;
    public final ImageView ivPlayFull;
    public final VideoView playVideoView;

    /**
     * The two ImageView arguments are distinguished only by their position.
     */
    public ActivityPlayBinding(DataBindingComponent dataBindingComponent, View contentView, ImageView ivPlayBack,
            ImageView ivPlayFull, VideoView playVideoView) {
        super((Object) dataBindingComponent, contentView, 0);
        this.ivPlayBack = ivPlayBack;
        this.ivPlayFull = ivPlayFull;
        this.playVideoView = playVideoView;
    }
}
