/*
 * Holds final references to one layout's views: a root container, five ImageViews, a linear
 * layout, three FlipLayouts, three TextViews and three more ImageViews. The FlipLayout, TextView
 * and trailing ImageView fields come in triples named for hour, minute and second. Binding logic
 * is left to a concrete subclass.
 */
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
    public final StkRelativeLayout container;
    public final ImageView ivTimeDeco1;
    public final ImageView ivTimeDeco2;
    public final ImageView ivTimeDeco3;
    public final ImageView ivTimeBack;
    public final ImageView imgColor;
    public final StkLinearLayout llTimeRoot;
    public final FlipLayout flipHour;
    public final FlipLayout flipMinute;
    public final FlipLayout flipSecond;
    public final TextView tvHourUnit;
    public final TextView tvMinuteUnit;
    public final TextView tvSecondUnit;
    public final ImageView ivHourUnit;
    public final ImageView ivMinuteUnit;
    public final ImageView ivSecondUnit;

    /**
     * Sixteen views are stored in the order given. Eight ImageViews, three FlipLayouts and three
     * TextViews share types, so an hour, minute or second mix-up compiles and only shows at
     * runtime.
     */
    public ActivityTimeScreenBinding(DataBindingComponent dataBindingComponent, View contentView,
            StkRelativeLayout container, ImageView ivTimeDeco1, ImageView ivTimeDeco2, ImageView ivTimeDeco3, ImageView ivTimeBack, ImageView imgColor, StkLinearLayout llTimeRoot,
            FlipLayout flipHour, FlipLayout flipMinute, FlipLayout flipSecond, TextView tvHourUnit, TextView tvMinuteUnit, TextView tvSecondUnit, ImageView ivHourUnit, ImageView ivMinuteUnit,
            ImageView ivSecondUnit) {
        // No observable local fields are registered, which the zero conveys to ViewDataBinding.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.ivTimeDeco1 = ivTimeDeco1;
        this.ivTimeDeco2 = ivTimeDeco2;
        this.ivTimeDeco3 = ivTimeDeco3;
        this.ivTimeBack = ivTimeBack;
        this.imgColor = imgColor;
        this.llTimeRoot = llTimeRoot;
        this.flipHour = flipHour;
        this.flipMinute = flipMinute;
        this.flipSecond = flipSecond;
        this.tvHourUnit = tvHourUnit;
        this.tvMinuteUnit = tvMinuteUnit;
        this.tvSecondUnit = tvSecondUnit;
        this.ivHourUnit = ivHourUnit;
        this.ivMinuteUnit = ivMinuteUnit;
        this.ivSecondUnit = ivSecondUnit;
    }
}
