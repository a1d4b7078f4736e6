// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.SmartRefreshLayout: wraps one RecyclerView; a
// pull of 60dp at its top refreshes, and scrolling to its bottom loads more, each shown on a status line.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final float mPullDistance;
    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private OnRefreshLoadMoreListener mListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void setRefreshHeader(ClassicsHeader header) {
        mHeader = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        mFooter = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    public void finishRefresh(int delayMs) {
        postDelayed(() -> {
            mRefreshing = false;
            status(mHeader, null);
        }, delayMs);
    }

    public void finishLoadMore(int delayMs) {
        postDelayed(() -> {
            mLoading = false;
            status(mFooter, null);
        }, delayMs);
    }

    public void finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        status(mFooter, "没有更多数据了");
    }

    @Override
    protected void onFinishInflate() {
        // The first child must be a RecyclerView or this cast throws ClassCastException; the real
        // SmartRefreshLayout accepts any content view.
        super.onFinishInflate();
        ((RecyclerView) getChildAt(0)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !mLoading && !mNoMoreData && mListener != null) {
                    mLoading = true;
                    status(mFooter, "正在加载");
                    mListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY >= mPullDistance
                && !mRefreshing && !getChildAt(0).canScrollVertically(-1) && mListener != null) {
            // Refresh starts during the move, as soon as the finger is 60dp below its touch-down
            // point, and the list is not pulled down; the real layout moves the content with the
            // finger and refreshes on release.
            mRefreshing = true;
            mNoMoreData = false;
            status(mHeader, "正在刷新");
            mListener.onRefresh(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    private static void status(TextView view, String text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(text == null ? GONE : VISIBLE);
        }
    }
}
