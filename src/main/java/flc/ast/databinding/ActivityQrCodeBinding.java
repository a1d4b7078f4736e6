package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;
import stark.common.basic.view.container.StkScrollView;

public abstract class ActivityQrCodeBinding extends ViewDataBinding {
    public final StkRelativeLayout a;
    public final CardView b;
    public final EditText c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final StkRecycleView g;
    public final StkScrollView h;

    public ActivityQrCodeBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout a,
            CardView b, EditText c, ImageView d, ImageView e, ImageView f, StkRecycleView g, StkScrollView h) {
        super((Object) dataBindingComponent, contentView, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
