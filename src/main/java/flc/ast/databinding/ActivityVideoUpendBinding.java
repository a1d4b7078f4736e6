/*
 * Abstract data binding holding the views of a video screen: a VideoView, a SeekBar with current
 * and total time labels, and six ImageViews for back, add, play, replace, save and an extra
 * ivUpend action. The constructor only stores what it receives, so the caller fixes which view
 * ends up in which field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoUpendBinding extends ViewDataBinding {
    public final StkRelativeLayout container;
    public final ImageView back;
    public final ImageView addVideo;
    public final ImageView ivPlay;
    public final ImageView replaceVideo;
    public final ImageView save;
    public final ImageView ivUpend;
    public final SeekBar sbProgress;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final VideoView videoView;

    public ActivityVideoUpendBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout container,
            ImageView back, ImageView addVideo, ImageView ivPlay, ImageView replaceVideo, ImageView save,
            ImageView ivUpend, SeekBar sbProgress, TextView tvCurrentTime, TextView tvTotalTime, VideoView videoView) {
        // With 0 observed local fields the superclass sets up no change listeners.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.back = back;
        this.addVideo = addVideo;
        this.ivPlay = ivPlay;
        this.replaceVideo = replaceVideo;
        this.save = save;
        this.ivUpend = ivUpend;
        this.sbProgress = sbProgress;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
