/*
 * Holds final references to one screen's views: a root container and a second StkRelativeLayout, a
 * text input, five ImageViews, a linear layout, two lists, two MarqueeTextViews and three plain
 * TextViews. It adds no behaviour of its own, and as an abstract ViewDataBinding it needs a
 * subclass for the binding methods.
 */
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
    public final StkRelativeLayout container;
    public final EditText etBarrage;
    public final ImageView ivBarrageBack;
    public final ImageView ivBarragePlay;
    public final ImageView ivBarrageExit;
    public final ImageView ivBarrageStart;
    public final ImageView ivBarrageConfirm;
    public final StkLinearLayout llBarrageEdit;
    public final StkRelativeLayout rlBarragePreview;
    public final StkRecycleView rvBarrageBg;
    public final StkRecycleView rvBarrageText;
    public final MarqueeTextView tvBarrageFull;
    public final MarqueeTextView tvBarragePreview;
    public final TextView tvSpeedSlow;
    public final TextView tvSpeedNormal;
    public final TextView tvSpeedFast;

    /**
     * The sixteen views are stored in the order given, so callers must match that order exactly.
     * Five ImageView parameters sit side by side, as do three TextView ones, and the compiler
     * cannot tell them apart.
     */
    public ActivityBarrageBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout container,
            EditText etBarrage, ImageView ivBarrageBack, ImageView ivBarragePlay, ImageView ivBarrageExit, ImageView ivBarrageStart, ImageView ivBarrageConfirm, StkLinearLayout llBarrageEdit,
            StkRelativeLayout rlBarragePreview, StkRecycleView rvBarrageBg, StkRecycleView rvBarrageText, MarqueeTextView tvBarrageFull, MarqueeTextView tvBarragePreview,
            TextView tvSpeedSlow, TextView tvSpeedNormal, TextView tvSpeedFast) {
        // Passing zero as the last argument tells ViewDataBinding that no observable local fields
        // are tracked. The Object cast picks the constructor overload that takes Object.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.etBarrage = etBarrage;
        this.ivBarrageBack = ivBarrageBack;
        this.ivBarragePlay = ivBarragePlay;
        this.ivBarrageExit = ivBarrageExit;
        this.ivBarrageStart = ivBarrageStart;
        this.ivBarrageConfirm = ivBarrageConfirm;
        this.llBarrageEdit = llBarrageEdit;
        this.rlBarragePreview = rlBarragePreview;
        this.rvBarrageBg = rvBarrageBg;
        this.rvBarrageText = rvBarrageText;
        this.tvBarrageFull = tvBarrageFull;
        this.tvBarragePreview = tvBarragePreview;
        this.tvSpeedSlow = tvSpeedSlow;
        this.tvSpeedNormal = tvSpeedNormal;
        this.tvSpeedFast = tvSpeedFast;
    }
}
