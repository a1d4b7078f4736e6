package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CropScanImgView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityShotLiteracyResultBinding extends ViewDataBinding {
    public final StkRelativeLayout a;
    public final CropScanImgView b;
    public final ImageView c;
    public final ImageView d;
    public final TextView e;

    public ActivityShotLiteracyResultBinding(DataBindingComponent dataBindingComponent, View contentView,
            StkRelativeLayout a, CropScanImgView b, ImageView c, ImageView d, TextView e) {
        super((Object) dataBindingComponent, contentView, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
