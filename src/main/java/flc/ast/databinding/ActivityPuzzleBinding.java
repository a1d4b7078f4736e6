package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.stark.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPuzzleBinding extends ViewDataBinding {
    public final StkRelativeLayout a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final StkLinearLayout f;
    public final PuzzleView g;
    public final SubsamplingScaleImageView h;
    public final StkRecycleView i;
    public final TextView j;
    public final TextView k;

    public ActivityPuzzleBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout a,
            ImageView b, ImageView c, ImageView d, ImageView e, StkLinearLayout f, PuzzleView g,
            SubsamplingScaleImageView h, StkRecycleView i, TextView j, TextView k) {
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
    }
}
