package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.MarqueeTextView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityBarrageBinding extends ViewDataBinding {
    public final StkRelativeLayout a;
    public final EditText b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final ImageView g;
    public final StkLinearLayout h;
    public final StkRelativeLayout i;
    public final StkRecycleView j;
    public final StkRecycleView k;
    public final MarqueeTextView l;
    public final MarqueeTextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;

    public ActivityBarrageBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout a,
            EditText b, ImageView c, ImageView d, ImageView e, ImageView f, ImageView g, StkLinearLayout h,
            StkRelativeLayout i, StkRecycleView j, StkRecycleView k, MarqueeTextView l, MarqueeTextView m,
            TextView n, TextView o, TextView p) {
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
