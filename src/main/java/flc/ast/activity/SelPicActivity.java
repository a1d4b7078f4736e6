/*
 * Picture picker for the puzzle screen. initView sets up a three-column grid with SelPicAdapter,
 * and initData asks for the media permission, whose callback class takes over the loading. The
 * static accessors and loadMedia give SelPicMediaCallback and the permission callback the private
 * list and adapter. Any number of pictures can be toggled, and the sure button collects them.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SelPicAdapter;
import flc.ast.databinding.ActivitySelPicBinding;

import java.util.ArrayList;
import java.util.List;

import model.MediaItem;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Picks pictures from the phone and hands their paths to PuzzleActivity under "PicList".
 */
public class SelPicActivity extends BaseAc<ActivitySelPicBinding> {
    /**
     * Filled by SelPicMediaCallback through getListPic.
     */
    private List<MediaItem> listPic = new ArrayList<>();
    private SelPicAdapter picAdapter;

    public static List<MediaItem> getListPic(SelPicActivity activity) {
        return activity.listPic;
    }

    public static SelPicAdapter getPicAdapter(SelPicActivity activity) {
        return activity.picAdapter;
    }

    /**
     * SelPicMediaCallback appends, so the list is cleared first.
     */
    public static void loadMedia(SelPicActivity activity) {
        activity.listPic.clear();
        RxUtil.create(new SelPicMediaCallback(activity));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_pic;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivSelPicBack.setOnClickListener(new FinishClickListener(this, 9));
        mDataBinding.ivSelPicSure.setOnClickListener(this);
        mDataBinding.rvSelPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        picAdapter = new SelPicAdapter();
        mDataBinding.rvSelPic.setAdapter(picAdapter);
        // The screen is the listener, so taps arrive in onItemClickCallback.
        picAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.perm_desc_media))
            .callback(new SelPicPermissionCallback(this))
            .request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap flips only this picture, with no limit on how many are chosen; only its row is
        // redrawn.
        picAdapter.getItem(position).sel = !picAdapter.getItem(position).sel;
        picAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClickCallback(View v) {
        // Paths follow the adapter's order, not the order of tapping.
        ArrayList<String> paths = new ArrayList<>();
        for (MediaItem item : picAdapter.getData()) {
            if (item.sel) {
                paths.add(item.path);
            }
        }
        // PuzzleActivity needs at least one picture.
        if (paths.isEmpty()) {
            ToastUtils.showShort("请选择图片");
            return;
        }
        // The ArrayList goes into the intent as a Serializable extra.
        startActivity(new Intent(this, PuzzleActivity.class).putExtra("PicList", paths));
    }
}
