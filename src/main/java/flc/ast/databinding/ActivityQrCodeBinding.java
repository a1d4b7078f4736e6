/*
 * Final references to a root container, a CardView, an EditText, three ImageViews, a list and a
 * StkScrollView from one layout. They are set once in the constructor and never changed.
 */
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
    public final StkRelativeLayout container;
    public final CardView cardQrCode;
    public final EditText etQrContent;
    public final ImageView ivQrBack;
    public final ImageView ivQrImage;
    public final ImageView ivQrCreate;
    public final StkRecycleView rvQrColor;
    public final StkScrollView svQrInput;

    /**
     * Order matters only among the three ImageView parameters, since every other argument has a
     * type of its own.
     */
    public ActivityQrCodeBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout container,
            CardView cardQrCode, EditText etQrContent, ImageView ivQrBack, ImageView ivQrImage, ImageView ivQrCreate, StkRecycleView rvQrColor, StkScrollView svQrInput) {
        // Zero observable local fields are registered, and the Object cast picks the matching
        // ViewDataBinding constructor.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.cardQrCode = cardQrCode;
        this.etQrContent = etQrContent;
        this.ivQrBack = ivQrBack;
        this.ivQrImage = ivQrImage;
        this.ivQrCreate = ivQrCreate;
        this.rvQrColor = rvQrColor;
        this.svQrInput = svQrInput;
    }
}
