/*
 * Abstract data binding for a video screen that, next to the usual VideoView, SeekBar, two time
 * labels and play, add, replace, save and back images, also holds an EditText, a confirm image, a
 * StkRecycleView list and a TextStickerView. All fourteen views are final and assigned once in the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoTextBinding extends ViewDataBinding {
    public final StkRelativeLayout container;
    public final EditText inputText;
    public final ImageView back;
    public final ImageView addVideo;
    public final ImageView ivPlay;
    public final ImageView replaceVideo;
    public final ImageView save;
    public final ImageView confirmText;
    public final StkRecycleView rvColor;
    public final SeekBar sbProgress;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final TextStickerView textSticker;
    public final VideoView videoView;

    /**
     * Six ImageView parameters sit in a row, so their order is the only thing that binds each to
     * the right field; a reordered call still compiles.
     */
    public ActivityVideoTextBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout container,
            EditText inputText, ImageView back, ImageView addVideo, ImageView ivPlay, ImageView replaceVideo,
            ImageView save, ImageView confirmText, StkRecycleView rvColor, SeekBar sbProgress, TextView tvCurrentTime,
            TextView tvTotalTime, TextStickerView textSticker, VideoView videoView) {
        // Passing 0 as the local field count means no observable fields are tracked, so the views
        // change only when a caller sets them directly.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.inputText = inputText;
        this.back = back;
        this.addVideo = addVideo;
        this.ivPlay = ivPlay;
        this.replaceVideo = replaceVideo;
        this.save = save;
        this.confirmText = confirmText;
        this.rvColor = rvColor;
        this.sbProgress = sbProgress;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.textSticker = textSticker;
        this.videoView = videoView;
    }
}
