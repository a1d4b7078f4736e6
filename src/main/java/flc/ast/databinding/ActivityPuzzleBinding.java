/*
 * Holds final references to the views of one layout: a root container, four ImageViews, a linear
 * layout, a PuzzleView, a SubsamplingScaleImageView, a list and two TextViews. It stores them once
 * and adds no binding logic, which a subclass must provide.
 */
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
    public final StkRelativeLayout container;
    public final ImageView ivPuzzleBack;
    public final ImageView ivPuzzleHorizontal;
    public final ImageView ivPuzzleSave;
    public final ImageView ivPuzzleVertical;
    public final StkLinearLayout llPuzzleJoin;
    public final PuzzleView puzzleView;
    public final SubsamplingScaleImageView puzzleViewJoin;
    public final StkRecycleView rvPuzzleLayout;
    public final TextView tvPuzzleJoin;
    public final TextView tvPuzzleTemplate;

    /**
     * Eleven views are assigned to fields in the order received. The four ImageViews and the two
     * TextViews share types, so only the caller's order keeps them apart.
     */
    public ActivityPuzzleBinding(DataBindingComponent dataBindingComponent, View contentView, StkRelativeLayout container,
            ImageView ivPuzzleBack, ImageView ivPuzzleHorizontal, ImageView ivPuzzleSave, ImageView ivPuzzleVertical, StkLinearLayout llPuzzleJoin, PuzzleView puzzleView,
            SubsamplingScaleImageView puzzleViewJoin, StkRecycleView rvPuzzleLayout, TextView tvPuzzleJoin, TextView tvPuzzleTemplate) {
        // The zero tells ViewDataBinding that this binding has no observable local fields to
        // watch.
        super((Object) dataBindingComponent, contentView, 0);
        this.container = container;
        this.ivPuzzleBack = ivPuzzleBack;
        this.ivPuzzleHorizontal = ivPuzzleHorizontal;
        this.ivPuzzleSave = ivPuzzleSave;
        this.ivPuzzleVertical = ivPuzzleVertical;
        this.llPuzzleJoin = llPuzzleJoin;
        this.puzzleView = puzzleView;
        this.puzzleViewJoin = puzzleViewJoin;
        this.rvPuzzleLayout = rvPuzzleLayout;
        this.tvPuzzleJoin = tvPuzzleJoin;
        this.tvPuzzleTemplate = tvPuzzleTemplate;
    }
}
