package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityShotVideoBinding extends ViewDataBinding {
    public final CameraView a;
    public final StkRelativeLayout b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final StkRelativeLayout f;
    public final TextView g;

    public ActivityShotVideoBinding(DataBindingComponent dataBindingComponent, View contentView, CameraView a,
            StkRelativeLayout b, ImageView c, ImageView d, ImageView e, StkRelativeLayout f, TextView g) {
        super((Object) dataBindingComponent, contentView, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
