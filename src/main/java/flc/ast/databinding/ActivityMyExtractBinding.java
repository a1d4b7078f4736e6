package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMyExtractBinding extends ViewDataBinding {
    public final StkRelativeLayout a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final StkRecycleView e;

    public ActivityMyExtractBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout a,
            ImageView b, ImageView c, ImageView d, StkRecycleView e) {
        super((Object) dataBindingComponent, contentView, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
