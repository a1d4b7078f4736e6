/*
 * Abstract data binding that stores the views of a video screen built around a VideoView: play,
 * add, replace, save and back images, a SeekBar with current and total time labels, and a
 * StkRecycleView list. Every field is final and set once, so the binding cannot later be pointed
 * at other views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoFilterBinding extends ViewDataBinding {
    public final StkRelativeLayout container;
    public final ImageView back;
    public final ImageView addVideo;
    public final ImageView playImage;
    public final ImageView replaceVideo;
    public final ImageView saveView;
    public final StkRecycleView filterView;
    public final SeekBar seekBar;
    public final TextView currentTimeText;
    public final TextView totalTimeText;
    public final VideoView videoView;

    /**
     * Five ImageView arguments come in a row, so callers must keep this exact order; the compiler
     * cannot catch a mix-up.
     */
    public ActivityVideoFilterBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout container,
            ImageView back, ImageView addVideo, ImageView playImage, ImageView replaceVideo, ImageView saveView,
            StkRecycleView filterView, SeekBar seekBar, TextView currentTimeText, TextView totalTimeText,
            VideoView videoView) {
        // A local field count of 0 means nothing in this layout is observed.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.back = back;
        this.addVideo = addVideo;
        this.playImage = playImage;
        this.replaceVideo = replaceVideo;
        this.saveView = saveView;
        this.filterView = filterView;
        this.seekBar = seekBar;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.videoView = videoView;
    }
}
