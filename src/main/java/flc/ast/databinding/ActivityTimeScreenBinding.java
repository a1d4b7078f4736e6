package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.FlipLayout;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityTimeScreenBinding extends ViewDataBinding {
    public final StkRelativeLayout a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final StkLinearLayout g;
    public final FlipLayout h;
    public final FlipLayout i;
    public final FlipLayout j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final ImageView n;
    public final ImageView o;
    public final ImageView p;

    public ActivityTimeScreenBinding(DataBindingComponent dataBindingComponent, View contentView,
            StkRelativeLayout a, ImageView b, ImageView c, ImageView d, ImageView e, ImageView f, StkLinearLayout g,
            FlipLayout h, FlipLayout i, FlipLayout j, TextView k, TextView l, TextView m, ImageView n, ImageView o,
            ImageView p) {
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
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
