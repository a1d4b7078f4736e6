/*
 * Abstract binding base that keeps direct references to a root layout, two image views and a title
 * text view, and declares no observable fields to its parent.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityLiteracyBinding extends ViewDataBinding {
    public final StkRelativeLayout rootLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView titleText;

    public ActivityLiteracyBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout rootLayout,
            ImageView firstImage, ImageView secondImage, TextView titleText) {
        // The trailing 0 tells ViewDataBinding there are no local observable fields to watch.
        super((Object) dataBindingComponent, contentView, 0);
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
    }
}
