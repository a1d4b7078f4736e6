/*
 * Final references to a CameraView, two StkRelativeLayouts, three ImageViews and a TextView of one
 * layout, assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityShotVideoBinding extends ViewDataBinding {
    public final CameraView cameraView;
    public final StkRelativeLayout container;
    public final ImageView ivShotVideoBack;
    public final ImageView imgStart;
    public final ImageView imgSwitchCamera;
    public final StkRelativeLayout rlShotVideoStop;
    public final TextView tvShotVideoTime;

    /**
     * Positional arguments fill same-named fields. The two StkRelativeLayouts and the three
     * ImageViews can be swapped without a compile error, so callers must follow the declared
     * order.
     */
    public ActivityShotVideoBinding(DataBindingComponent dataBindingComponent, View contentView, CameraView cameraView,
            StkRelativeLayout container, ImageView ivShotVideoBack, ImageView imgStart, ImageView imgSwitchCamera, StkRelativeLayout rlShotVideoStop, TextView tvShotVideoTime) {
        // Zero observable local fields are handed to ViewDataBinding.
        super((Object) dataBindingComponent, contentView, 0);
        this.cameraView = cameraView;
        this.container = container;
        this.ivShotVideoBack = ivShotVideoBack;
        this.imgStart = imgStart;
        this.imgSwitchCamera = imgSwitchCamera;
        this.rlShotVideoStop = rlShotVideoStop;
        this.tvShotVideoTime = tvShotVideoTime;
    }
}
