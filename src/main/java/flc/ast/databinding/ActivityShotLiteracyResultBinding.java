/*
 * Keeps final references to a root container, a CropScanImgView, two ImageViews and a TextView
 * from one layout, with no behaviour beyond storing them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CropScanImgView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityShotLiteracyResultBinding extends ViewDataBinding {
    public final StkRelativeLayout container;
    public final CropScanImgView cropView;
    public final ImageView ivResultBack;
    public final ImageView ivImg;
    public final TextView tvOcrConfirm;

    /**
     * The two ImageViews share a type, so only their position separates them. The zero passed up
     * registers no observable local fields.
     */
    public ActivityShotLiteracyResultBinding(DataBindingComponent dataBindingComponent, View contentView,
            StkRelativeLayout container, CropScanImgView cropView, ImageView ivResultBack, ImageView ivImg, TextView tvOcrConfirm) {
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.cropView = cropView;
        this.ivResultBack = ivResultBack;
        this.ivImg = ivImg;
        this.tvOcrConfirm = tvOcrConfirm;
    }
}
