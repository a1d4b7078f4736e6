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
    public final ScrollClipVideoTrackView a;
    public final StkRelativeLayout b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final ImageView g;
    public final SeekBar h;
    public final TextView i;
    public final TextView j;
    public final VideoView k;

    public ActivityVideoCutBinding(DataBindingComponent dataBindingComponent, View contentView, ScrollClipVideoTrackView a,
            StkRelativeLayout b, ImageView c, ImageView d, ImageView e, ImageView f, ImageView g, SeekBar h,
            TextView i, TextView j, VideoView k) {
        super((Object) dataBindingComponent, contentView, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
