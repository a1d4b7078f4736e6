/*
 * Final references to a CameraView, a root container and three ImageViews from one layout. The
 * CameraView comes before the container in both the fields and the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityShotLiteracyBinding extends ViewDataBinding {
    public final CameraView cameraView;
    public final StkRelativeLayout container;
    public final ImageView ivShotBack;
    public final ImageView ivShotSwitch;
    public final ImageView ivShotTake;

    /**
     * The order of the three ImageView arguments decides which field each one lands in, and the
     * compiler does not check it.
     */
    public ActivityShotLiteracyBinding(DataBindingComponent dataBindingComponent, View contentView, CameraView cameraView,
            StkRelativeLayout container, ImageView ivShotBack, ImageView ivShotSwitch, ImageView ivShotTake) {
        super((Object) dataBindingComponent, contentView, 0);
        this.cameraView = cameraView;
        this.container = container;
        this.ivShotBack = ivShotBack;
        this.ivShotSwitch = ivShotSwitch;
        this.ivShotTake = ivShotTake;
    }
}
