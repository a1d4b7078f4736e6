/*
 * Shows wallpapers fetched from a tagged resource API in a three-column grid with pull-to-refresh
 * and load-more. page is shared state: refresh resets it to 1, load-more raises it, and getData
 * fetches that page, 15 items at a time, into listShow before the adapter is replaced or extended.
 * Tapping an item stores its path on WallPreviewActivity and opens that screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.WallpaperAdapter;
import flc.ast.databinding.ActivityWallpaperBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.retrofit.IResultListener;
import stark.common.bean.ResTagListBean;

public class WallpaperActivity extends BaseAc<ActivityWallpaperBinding> {

    /**
     * One-based page number; values above 1 mean a result is appended instead of replacing the
     * grid.
     */
    private int page = 1;
    /**
     * Delay in milliseconds passed when ending a refresh or load-more animation.
     */
    private int refreshTime = 200;
    private WallpaperAdapter wallAdapter;
    /**
     * Holds only the latest response: getData clears it first, so on later pages addData receives
     * just the new items, for example 15 on page 3 after 30 are already shown.
     */
    private List<String> listShow = new ArrayList<>();

    private void getData() {
        listShow.clear();
        // createParamMap gets the current page and a page size of 15.
        StkApi.getTagResourceList(null, "https://api.example/resource/getTagResourceList/lBpth6w8jws", StkApi.createParamMap(page, 15), new IResultListener<ResTagListBean<String>>() {
            @Override
            public void onResult(boolean success, String msg, ResTagListBean<String> resTagListBean) {
                // A null result (a failed request) leaves the list untouched; it ends the refresh
                // or the load-more, which gives its page back to be asked for again.
                if (null != resTagListBean) {
                    listShow.addAll(resTagListBean.list);
                    // The first page replaces the whole adapter list and ends a pull-to-refresh.
                    if (page == 1) {
                        wallAdapter.setList(listShow);
                        ((ActivityWallpaperBinding) mDataBinding).refreshLayout.finishRefresh(refreshTime);
                    } else {
                        // An empty later page, for example page 4 returning no items, switches the
                        // footer to its no-more-data state instead of adding anything.
                        if (listShow.size() > 0) {
                            wallAdapter.addData(listShow);
                            ((ActivityWallpaperBinding) mDataBinding).refreshLayout.finishLoadMore(refreshTime);
                        } else {
                            ((ActivityWallpaperBinding) mDataBinding).refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else if (page > 1) {
                    page -= 1;
                    mDataBinding.refreshLayout.finishLoadMore(refreshTime);
                } else {
                    mDataBinding.refreshLayout.finishRefresh(refreshTime);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper;
    }

    // Accessors used by WallpaperListCallback
    public static List<String> getListShow(WallpaperActivity activity) {
        return activity.listShow;
    }

    public static int getPage(WallpaperActivity activity) {
        return activity.page;
    }

    public static WallpaperAdapter getWallAdapter(WallpaperActivity activity) {
        return activity.wallAdapter;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, ((ActivityWallpaperBinding) mDataBinding).container);
        ((ActivityWallpaperBinding) mDataBinding).ivBack.setOnClickListener(new FinishClickListener(this, 21));
        ((ActivityWallpaperBinding) mDataBinding).recycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
        wallAdapter = new WallpaperAdapter();
        ((ActivityWallpaperBinding) mDataBinding).recycleView.setAdapter(wallAdapter);
        wallAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Fetches page 1 at start, since page begins at 1.
        getData();
        ((ActivityWallpaperBinding) mDataBinding).refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        ((ActivityWallpaperBinding) mDataBinding).refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        ((ActivityWallpaperBinding) mDataBinding).refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from the first page.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page, for example going from 2 to 3.
                page += 1;
                getData();
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // The static field carries the chosen item's path to the preview screen, so it must be set
        // before that activity starts.
        WallPreviewActivity.path = wallAdapter.getItem(i);
        startActivity(WallPreviewActivity.class);
    }
}
