/*
 * Shows the phone's pictures or videos in a three-column grid, lets the user select some or all,
 * and deletes the selection. The static isPic flag picks the mode. Permission requests and
 * background loading are handed to helper callback objects that receive this activity. They reach
 * its private state through the static accessors. Each item's own flag (sel for pictures, selected
 * for videos) holds its selection, and listSel mirrors those flags as URIs. Deleting first asks
 * for the manage-storage permission and leaves the removal to DeletePermissionCallback.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SelPicAdapter;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivityAlbumClearBinding;

import java.util.ArrayList;
import java.util.List;

import model.MediaItem;
import model.VideoItem;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AlbumClearActivity extends BaseAc<ActivityAlbumClearBinding> {

    /**
     * Static, so it must be set before the activity opens; it picks the title, which list
     * select-all and isAllSel work on, and which grid the helper classes are expected to fill.
     */
    public static boolean isPic;
    private List<MediaItem> listPicShow = new ArrayList<>();
    private List<VideoItem> listVideoShow = new ArrayList<>();
    private SelPicAdapter picAdapter;
    private SelVideoAdapter videoAdapter;
    /**
     * True while the select-all icon shows the all-selected state; select-all flips it, and every
     * item tap recomputes it in isAllSel.
     */
    private boolean isAll = false;
    /**
     * Content URIs of the currently selected items, in adapter order; delete is refused while empty.
     */
    private List<String> listSel = new ArrayList<>();

    /**
     * These static accessors let helper classes outside this activity read and fill the private
     * lists and adapters.
     */
    public static List<MediaItem> getListPicShow(AlbumClearActivity activity) {
        return activity.listPicShow;
    }

    public static List<String> getListSel(AlbumClearActivity activity) {
        return activity.listSel;
    }

    public static List<VideoItem> getListVideoShow(AlbumClearActivity activity) {
        return activity.listVideoShow;
    }

    public static SelPicAdapter getPicAdapter(AlbumClearActivity activity) {
        return activity.picAdapter;
    }

    public static SelVideoAdapter getVideoAdapter(AlbumClearActivity activity) {
        return activity.videoAdapter;
    }

    /**
     * Static entry points so callback objects can rerun the permission request or trigger a load
     * without access to the private methods.
     */
    public static void requestPermission(AlbumClearActivity activity) {
        activity.getPermission();
    }

    public static void loadPicData(AlbumClearActivity activity) {
        activity.getPicData();
    }

    public static void loadVideoData(AlbumClearActivity activity) {
        activity.getVideoData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_album_clear;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivAlbumClearBack.setOnClickListener(new FinishClickListener(this, 0));
        mDataBinding.ivAlbumClearAll.setOnClickListener(this);
        mDataBinding.ivAlbumClearDelete.setOnClickListener(this);
        if (isPic) {
            mDataBinding.tvAlbumClearTitle.setText("清理手机图片");
        } else {
            mDataBinding.tvAlbumClearTitle.setText("清理手机视频");
        }
        // Both grids are always set up; getPicData and getVideoData hide the one that is not in
        // use.
        mDataBinding.rvAlbumClearPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        picAdapter = new SelPicAdapter();
        mDataBinding.rvAlbumClearPic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(this);
        mDataBinding.rvAlbumClearVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.rvAlbumClearVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.editMode = true;
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivAlbumClearAll) {
            // Clearing first means the select branch rebuilds listSel from scratch with no
            // duplicate URIs, and the deselect branch leaves it empty.
            listSel.clear();
            if (isPic) {
                picAllSel();
            } else {
                videoAllSel();
            }
        } else if (id == R.id.ivAlbumClearDelete) {
            // An empty selection stops here with a toast, so deleteAlbum never runs with nothing
            // to delete.
            if (listSel.size() == 0) {
                ToastUtils.showShort("请选择删除项");
                return;
            }
            deleteAlbum();
        }
    }

    /**
     * The permission result goes to AlbumPermissionCallback, which holds this activity so it can
     * continue the flow.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.perm_desc_media))
            .callback(new AlbumPermissionCallback(this))
            .request();
    }

    /**
     * The old rows are cleared before the background load so a reload does not append duplicates.
     */
    private void getPicData() {
        listPicShow.clear();
        mDataBinding.rvAlbumClearVideo.setVisibility(View.GONE);
        RxUtil.create(new LoadMediaCallback(this));
    }

    private void getVideoData() {
        listVideoShow.clear();
        mDataBinding.rvAlbumClearPic.setVisibility(View.GONE);
        RxUtil.create(new AlbumClearLoadCallback(this));
    }

    /**
     * Toggles on isAll rather than on the items' flags. For example, with 5 pictures of which 2
     * are selected and isAll false, all 5 become selected and listSel gets 5 URIs. When isAll is
     * true, all flags are cleared and listSel stays empty from the caller's clear.
     */
    private void picAllSel() {
        if (isAll) {
            isAll = false;
            for (MediaItem item : picAdapter.getData()) {
                item.sel = false;
            }
            mDataBinding.ivAlbumClearAll.setImageResource(R.drawable.icon_all_unsel);
        } else {
            isAll = true;
            for (MediaItem pictureBean : picAdapter.getData()) {
                pictureBean.sel = true;
                listSel.add(pictureBean.uri);
            }
            mDataBinding.ivAlbumClearAll.setImageResource(R.drawable.icon_all_sel);
        }
        picAdapter.notifyDataSetChanged();
    }

    private void videoAllSel() {
        if (isAll) {
            isAll = false;
            for (VideoItem item : videoAdapter.getData()) {
                item.selected = false;
            }
            mDataBinding.ivAlbumClearAll.setImageResource(R.drawable.icon_all_unsel);
        } else {
            isAll = true;
            for (VideoItem videoFile : videoAdapter.getData()) {
                videoFile.selected = true;
                listSel.add(videoFile.uri);
            }
            mDataBinding.ivAlbumClearAll.setImageResource(R.drawable.icon_all_sel);
        }
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == picAdapter) {
            // Flips only the tapped item; isAllSel below then rebuilds listSel and the select-all
            // icon from every item's flag.
            picAdapter.getItem(position).sel = !picAdapter.getItem(position).sel;
            picAdapter.notifyDataSetChanged();
        } else if (adapter == videoAdapter) {
            videoAdapter.getItem(position).selected = !videoAdapter.getItem(position).selected;
            videoAdapter.notifyDataSetChanged();
        }
        isAllSel();
    }

    /**
     * Rebuilds listSel from the current item flags, then sets isAll when every item is selected.
     * For example, 3 selected of 5 gives 3 ≠ 5, so the unselected icon shows. With an empty grid
     * the counts are 0 and 0, so the all-selected icon is shown.
     */
    private void isAllSel() {
        listSel.clear();
        if (isPic) {
            for (MediaItem pictureBean : picAdapter.getData()) {
                if (pictureBean.sel) {
                    listSel.add(pictureBean.uri);
                }
            }
            if (listSel.size() == picAdapter.getData().size()) {
                isAll = true;
                mDataBinding.ivAlbumClearAll.setImageResource(R.drawable.icon_all_sel);
            } else {
                isAll = false;
                mDataBinding.ivAlbumClearAll.setImageResource(R.drawable.icon_all_unsel);
            }
        } else {
            for (VideoItem videoFile : videoAdapter.getData()) {
                if (videoFile.selected) {
                    listSel.add(videoFile.uri);
                }
            }
            if (listSel.size() == videoAdapter.getData().size()) {
                isAll = true;
                mDataBinding.ivAlbumClearAll.setImageResource(R.drawable.icon_all_sel);
            } else {
                isAll = false;
                mDataBinding.ivAlbumClearAll.setImageResource(R.drawable.icon_all_unsel);
            }
        }
    }

    /**
     * Removal waits for the manage-external-storage grant; DeletePermissionCallback receives the
     * result and this activity.
     */
    private void deleteAlbum() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.perm_desc_manage_storage))
            .callback(new DeletePermissionCallback(this))
            .request();
    }
}
