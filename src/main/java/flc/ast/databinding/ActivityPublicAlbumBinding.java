package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPublicAlbumBinding extends ViewDataBinding {
    public final StkRelativeLayout a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final StkLinearLayout f;
    public final StkRecycleView g;
    public final TextView h;
    public final TextView i;

    public ActivityPublicAlbumBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout a,
            ImageView b, ImageView c, ImageView d, ImageView e, StkLinearLayout f, StkRecycleView g, TextView h,
            TextView i) {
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
    }
}
