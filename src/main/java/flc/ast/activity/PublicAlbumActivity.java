/*
 * Keeps the app-private myPublic video folder in step with what the user sees and edits. getData
 * reads the folder into VideoItem objects for SelVideoAdapter at start-up and again when
 * reloadData is called. Three fields carry the selection state: isEdit switches taps between
 * playback and toggling, listSel holds the chosen paths, and isAll drives the select-all label.
 * Deleting and importing are handed to RxUtil.create with task objects built from this activity.
 * Those tasks reach its private state only through the public static accessors, and imports use
 * request code 1006.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivityPublicAlbumBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

import model.VideoItem;

/**
 * Lists the videos kept in the public folder in a three-column grid. A tap plays a video, or in
 * edit mode selects it. This mirrors PrivacyAlbumActivity, apart from the folder, request code,
 * tasks and the FinishClickListener argument.
 */
public class PublicAlbumActivity extends BaseAc<ActivityPublicAlbumBinding> {

    /**
     * Album folder under the internal files directory; if it does not exist, getData shows the
     * empty state instead of scanning.
     */
    private String path = PathUtils.getInternalAppFilesPath() + "/myPublic";
    /**
     * Rebuilt on every scan; it is cleared first so reloading does not add the same files twice.
     */
    private List<VideoItem> listShow = new ArrayList<>();
    private SelVideoAdapter videoAdapter;

    /**
     * Static accessors for the delete and import callbacks.
     */
    public static void cancelSelection(PublicAlbumActivity activity) {
        activity.cancelSel();
    }

    public static void reloadData(PublicAlbumActivity activity) {
        activity.getData();
    }

    public static List<String> getListSel(PublicAlbumActivity activity) {
        // Hands out the field itself, so changes the caller makes are seen by the selection code
        // and the other way round.
        return activity.listSel;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_public_album;
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Selection-mode flag; only the edit icon sets it, and only cancelSel clears it.
     */
    private boolean isEdit = false;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(PublicAlbumActivity.this, mDataBinding.container);
        mDataBinding.ivPublicBack.setOnClickListener(new FinishClickListener(PublicAlbumActivity.this, 6));
        mDataBinding.ivPublicEdit.setOnClickListener(this);
        mDataBinding.ivPublicImport.setOnClickListener(this);
        mDataBinding.tvPublicAll.setOnClickListener(this);
        mDataBinding.tvPublicDelete.setOnClickListener(this);
        mDataBinding.rvPublic.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.rvPublic.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.editMode = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables ivPublicImport, which is disabled just before the import screen starts. This covers both a
        // confirmed and a cancelled import.
        mDataBinding.ivPublicImport.setEnabled(true);
    }

    /**
     * Whether all items are currently selected; the select-all case reads it to choose between
     * selecting everything and clearing.
     */
    private boolean isAll = false;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // In edit mode a tap flips the item's flag and lets isAllSel derive listSel and the label
        // from all the flags; otherwise the item's path goes to PlayActivity as the VideoPath
        // extra.
        if (isEdit) {
            videoAdapter.getItem(i).selected = !videoAdapter.getItem(i).selected;
            videoAdapter.notifyDataSetChanged();
            isAllSel();
        } else {
            Intent intent = new Intent(PublicAlbumActivity.this, PlayActivity.class);
            intent.putExtra("VideoPath", videoAdapter.getItem(i).path);
            startActivity(intent);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // delete selected videos
            case R.id.tvPublicDelete:
                // An empty selection only shows a toast, so the delete task is never started with
                // nothing to delete.
                if (listSel.size() == 0) {
                    ToastUtils.showShort("请选择视频");
                } else {
                    deleteVideo();
                }
                break;
            // select all / deselect all
            case R.id.tvPublicAll:
                // Cleared before either branch, so after the tap listSel holds every path (select)
                // or nothing (clear), never a partial set.
                listSel.clear();
                if (isAll) {
                    isAll = false;
                    for (VideoItem item : videoAdapter.getData()) {
                        item.selected = false;
                    }
                    mDataBinding.tvPublicAll.setText("全选");
                } else {
                    isAll = true;
                    for (VideoItem item : videoAdapter.getData()) {
                        item.selected = true;
                        listSel.add(item.path);
                    }
                    mDataBinding.tvPublicAll.setText("取消全选");
                }
                videoAdapter.notifyDataSetChanged();
                break;
            // import videos into the album
            case R.id.ivPublicImport:
                // Stops a second tap from opening another import screen while one is pending.
                mDataBinding.ivPublicImport.setEnabled(false);
                Intent intent = new Intent(PublicAlbumActivity.this, VideoImportActivity.class);
                intent.putExtra("Flag", "AlbumImport");
                // Request code 1006 is checked again in onActivityResult.
                startActivityForResult(intent, 1006);
                break;
            // toggle edit mode
            case R.id.ivPublicEdit:
                if (isEdit) {
                    cancelSel();
                } else {
                    // While editing, the import icon is hidden, llPublicOp is shown, the icon
                    // becomes the cancel image and the adapter redraws in edit mode.
                    isEdit = true;
                    mDataBinding.ivPublicImport.setVisibility(View.GONE);
                    mDataBinding.llPublicOp.setVisibility(View.VISIBLE);
                    mDataBinding.ivPublicEdit.setImageResource(R.drawable.icon_album_cancel);
                    videoAdapter.editMode = true;
                    videoAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Recomputes listSel from every item's flag instead of patching it, so a toggled item cannot
     * be added twice. For example, with 4 items all selected, 4 == 4 sets isAll true and the label
     * switches to the deselect text; unselecting one gives 3 != 4 and switches it back.
     */
    private void isAllSel() {
        listSel.clear();
        for (VideoItem item : videoAdapter.getData()) {
            if (item.selected) {
                listSel.add(item.path);
            }
        }
        if (listSel.size() == videoAdapter.getData().size()) {
            isAll = true;
            mDataBinding.tvPublicAll.setText("取消全选");
        } else {
            isAll = false;
            mDataBinding.tvPublicAll.setText("全选");
        }
    }

    /**
     * Leaves edit mode and undoes everything that mode set, resetting item flags, adapter mode,
     * isAll, the label and listSel, so re-entering edit mode starts from an empty selection.
     */
    private void cancelSel() {
        isEdit = false;
        mDataBinding.ivPublicImport.setVisibility(View.VISIBLE);
        mDataBinding.llPublicOp.setVisibility(View.GONE);
        mDataBinding.ivPublicEdit.setImageResource(R.drawable.icon_album_edit);
        for (VideoItem item : videoAdapter.getData()) {
            item.selected = false;
        }
        videoAdapter.editMode = false;
        videoAdapter.notifyDataSetChanged();
        isAll = false;
        mDataBinding.tvPublicAll.setText("全选");
        listSel.clear();
    }

    /**
     * Selected file paths, maintained by isAllSel and the select-all case and emptied by
     * cancelSel.
     */
    private List<String> listSel = new ArrayList<>();

    private void deleteVideo() {
        // Shows a progress dialog and disables the delete button before handing off to
        // RxUtil.create, so the button cannot start a second delete while the first is running.
        showDialog("删除视频中...");
        mDataBinding.tvPublicDelete.setEnabled(false);
        RxUtil.create(new PublicAlbumDeleteCallback(PublicAlbumActivity.this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK for request 1006; the selected videos come back as a serializable
        // list under VideoList, which is passed with this activity to the import task.
        if (resultCode == RESULT_OK && requestCode == 1006) {
            showDialog("更新相册中...");
            List list = (List) data.getSerializableExtra("VideoList");
            RxUtil.create(new PublicAlbumImportCallback(PublicAlbumActivity.this, list));
        }
    }

    private void getData() {
        // No folder means nothing to show, so the grid and edit icon are hidden and the no-data
        // image is shown.
        if (!FileUtils.isDir(path)) {
            mDataBinding.rvPublic.setVisibility(View.GONE);
            mDataBinding.ivPublicEdit.setVisibility(View.GONE);
            mDataBinding.ivPublicNoData.setVisibility(View.VISIBLE);
        } else {
            listShow.clear();
            // Every entry returned for the folder becomes a VideoItem with its path and the
            // duration MediaUtil reads from the file.
            List<File> list = FileUtils.listFilesInDir(path);
            for (File file : list) {
                listShow.add(new VideoItem(file.getPath(), MediaUtil.getDuration(file.getPath()), ""));
            }

            // Only a non-empty result reaches the adapter; an empty folder falls back to the same
            // no-data view as a missing one.
            if (listShow.size() > 0) {
                videoAdapter.setList(listShow);
                mDataBinding.rvPublic.setVisibility(View.VISIBLE);
                mDataBinding.ivPublicEdit.setVisibility(View.VISIBLE);
                mDataBinding.ivPublicNoData.setVisibility(View.GONE);
            } else {
                mDataBinding.rvPublic.setVisibility(View.GONE);
                mDataBinding.ivPublicEdit.setVisibility(View.GONE);
                mDataBinding.ivPublicNoData.setVisibility(View.VISIBLE);
            }
        }
    }
}
