/*
 * Abstract data binding that holds final references to the views of a video clip screen: a
 * VideoView with play, replace, reverse and import images, a SeekBar with current and total time
 * labels, and a ScrollClipVideoTrackView. The constructor only stores the views it is handed, so
 * its five ImageViews are told apart purely by argument position; swapping two of them still
 * compiles but wires the wrong buttons.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoCutBinding extends ViewDataBinding {
    public final ScrollClipVideoTrackView clipTrackView;
    public final StkRelativeLayout container;
    public final ImageView ivCutBack;
    public final ImageView relImport;
    public final ImageView imgPlay;
    public final ImageView imgReplace;
    public final ImageView ivReverse;
    public final SeekBar sbCut;
    public final TextView tvCutCurrentTime;
    public final TextView tvCutTotalTime;
    public final VideoView videoView;

    public ActivityVideoCutBinding(DataBindingComponent dataBindingComponent, View contentView, ScrollClipVideoTrackView clipTrackView,
            StkRelativeLayout container, ImageView ivCutBack, ImageView relImport, ImageView imgPlay, ImageView imgReplace, ImageView ivReverse, SeekBar sbCut,
            TextView tvCutCurrentTime, TextView tvCutTotalTime, VideoView videoView) {
        // The 0 is the count of observed local fields, so the superclass registers no field
        // listeners for this layout; the root view is kept by ViewDataBinding itself.
        super((Object) dataBindingComponent, contentView, 0);
        this.clipTrackView = clipTrackView;
        this.container = container;
        this.ivCutBack = ivCutBack;
        this.relImport = relImport;
        this.imgPlay = imgPlay;
        this.imgReplace = imgReplace;
        this.ivReverse = ivReverse;
        this.sbCut = sbCut;
        this.tvCutCurrentTime = tvCutCurrentTime;
        this.tvCutTotalTime = tvCutTotalTime;
        this.videoView = videoView;
    }
}
