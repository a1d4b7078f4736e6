/*
 * Base for a binding that exposes four views as public final fields, each assigned once in the
 * constructor. It passes 0 to ViewDataBinding as its count of local observable fields, so the
 * binding observes none.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityWallpaperBinding extends ViewDataBinding {

    public final StkRelativeLayout container;
    public final ImageView ivBack;
    public final SmartRefreshLayout refreshLayout;
    public final StkRecycleView recycleView;

    /**
     * Parameter names differ from field names: rootLayout becomes container, ivTitle ivBack,
     * srlRefresh refreshLayout and rvWall recycleView.
     */
    public ActivityWallpaperBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout rootLayout
        , ImageView ivTitle
        , SmartRefreshLayout srlRefresh
        , StkRecycleView rvWall
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.container = rootLayout;
        this.ivBack = ivTitle;
        this.refreshLayout = srlRefresh;
        this.recycleView = rvWall;
    }
}
