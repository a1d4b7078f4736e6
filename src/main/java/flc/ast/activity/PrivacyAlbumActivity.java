/*
 * Shows the video files in the app-private myPrivacy folder and lets the user play, multi-select,
 * delete or import them. getData scans the folder at start-up and whenever reloadData is called,
 * builds one VideoItem per file and hands the list to SelVideoAdapter. The edit icon toggles edit
 * mode, in which taps flip an item's selected flag instead of opening PlayActivity. listSel
 * mirrors the selected paths and isAll records whether every item is selected. Deletion and import
 * run through RxUtil.create with task objects that receive this activity, and the public static
 * accessors let those tasks read listSel, leave edit mode and rescan.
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
import flc.ast.databinding.ActivityPrivacyAlbumBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

import model.VideoItem;

public class PrivacyAlbumActivity extends BaseAc<ActivityPrivacyAlbumBinding> {

    /**
     * Album folder under the app's internal files directory; getData shows the same no-data view
     * whether it is missing or empty.
     */
    private String path = PathUtils.getInternalAppFilesPath() + "/myPrivacy";
    /**
     * Rebuilt by each getData scan; it is cleared first so a rescan does not append the same files
     * twice.
     */
    private List<VideoItem> listShow = new ArrayList<>();
    private SelVideoAdapter videoAdapter;

    /**
     * Static accessors for the delete and import callbacks.
     */
    public static void cancelSelection(PrivacyAlbumActivity activity) {
        activity.cancelSel();
    }

    public static void reloadData(PrivacyAlbumActivity activity) {
        activity.getData();
    }

    /**
     * Returns the field itself rather than a copy, so the caller works on the same paths the
     * selection code maintains.
     */
    public static List<String> getListSel(PrivacyAlbumActivity activity) {
        return activity.listSel;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_privacy_album;
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * True while the grid is in selection mode; only the edit icon sets it, and only cancelSel
     * clears it.
     */
    private boolean isEdit = false;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(PrivacyAlbumActivity.this, mDataBinding.container);
        mDataBinding.ivPrivacyBack.setOnClickListener(new FinishClickListener(PrivacyAlbumActivity.this, 5));
        mDataBinding.ivPrivacyEdit.setOnClickListener(this);
        mDataBinding.ivPrivacyImport.setOnClickListener(this);
        mDataBinding.tvPrivacyAll.setOnClickListener(this);
        mDataBinding.tvPrivacyDelete.setOnClickListener(this);
        mDataBinding.rvPrivacy.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.rvPrivacy.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.editMode = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The import case disables the import icon just before VideoImportActivity starts; this
        // turns it back on when the user returns, whether the import was confirmed or cancelled.
        mDataBinding.ivPrivacyImport.setEnabled(true);
    }

    /**
     * True when every listed item is selected; the select-all case reads it to choose between
     * selecting and clearing, and it decides the button's label.
     */
    private boolean isAll = false;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // In edit mode a tap toggles the item, then isAllSel rebuilds listSel and the label from
        // all the flags; otherwise the item's file path goes to PlayActivity as the VideoPath
        // extra.
        if (isEdit) {
            videoAdapter.getItem(i).selected = !videoAdapter.getItem(i).selected;
            videoAdapter.notifyDataSetChanged();
            isAllSel();
        } else {
            Intent intent = new Intent(PrivacyAlbumActivity.this, PlayActivity.class);
            intent.putExtra("VideoPath", videoAdapter.getItem(i).path);
            startActivity(intent);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // delete selected videos
            case R.id.tvPrivacyDelete:
                // With nothing selected only a toast is shown, so the delete task never starts on
                // an empty list.
                if (listSel.size() == 0) {
                    ToastUtils.showShort("请选择视频");
                } else {
                    deleteVideo();
                }
                break;
            // select all / deselect all
            case R.id.tvPrivacyAll:
                // Cleared before either branch and refilled only when selecting, so afterwards
                // listSel holds either every path or none.
                listSel.clear();
                if (isAll) {
                    isAll = false;
                    for (VideoItem item : videoAdapter.getData()) {
                        item.selected = false;
                    }
                    mDataBinding.tvPrivacyAll.setText("全选");
                } else {
                    isAll = true;
                    for (VideoItem item : videoAdapter.getData()) {
                        item.selected = true;
                        listSel.add(item.path);
                    }
                    mDataBinding.tvPrivacyAll.setText("取消全选");
                }
                videoAdapter.notifyDataSetChanged();
                break;
            // import videos into the album
            case R.id.ivPrivacyImport:
                // Stays disabled until onResume, so a repeated tap cannot open a second import
                // screen.
                mDataBinding.ivPrivacyImport.setEnabled(false);
                Intent intent = new Intent(PrivacyAlbumActivity.this, VideoImportActivity.class);
                intent.putExtra("Flag", "AlbumImport");
                // The same request code 1007 is checked in onActivityResult to pick out this
                // album's import result.
                startActivityForResult(intent, 1007);
                break;
            // toggle edit mode
            case R.id.ivPrivacyEdit:
                if (isEdit) {
                    cancelSel();
                } else {
                    // Entering edit mode hides the import icon, shows llPrivacyOp and swaps the
                    // icon to the cancel image; a second tap goes through cancelSel instead.
                    isEdit = true;
                    mDataBinding.ivPrivacyImport.setVisibility(View.GONE);
                    mDataBinding.llPrivacyOp.setVisibility(View.VISIBLE);
                    mDataBinding.ivPrivacyEdit.setImageResource(R.drawable.icon_album_cancel);
                    videoAdapter.editMode = true;
                    videoAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Rebuilds listSel from every item's flag rather than adding or removing the tapped path, so
     * it never holds duplicates. For example, with 3 items and 2 selected the sizes differ (2 vs
     * 3), so isAll becomes false and the label returns to the select-all text.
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
            mDataBinding.tvPrivacyAll.setText("取消全选");
        } else {
            isAll = false;
            mDataBinding.tvPrivacyAll.setText("全选");
        }
    }

    /**
     * Resets all edit state together (item flags, adapter mode, isAll, label and listSel), so the
     * next edit session starts with nothing selected.
     */
    private void cancelSel() {
        isEdit = false;
        mDataBinding.ivPrivacyImport.setVisibility(View.VISIBLE);
        mDataBinding.llPrivacyOp.setVisibility(View.GONE);
        mDataBinding.ivPrivacyEdit.setImageResource(R.drawable.icon_album_edit);
        for (VideoItem item : videoAdapter.getData()) {
            item.selected = false;
        }
        videoAdapter.editMode = false;
        videoAdapter.notifyDataSetChanged();
        isAll = false;
        mDataBinding.tvPrivacyAll.setText("全选");
        listSel.clear();
    }

    /**
     * Paths of the selected items, kept in step by isAllSel and the select-all case and exposed
     * through getListSel.
     */
    private List<String> listSel = new ArrayList<>();

    private void deleteVideo() {
        // Shows a progress dialog and disables the delete button before handing the work to
        // RxUtil.create with a task holding this activity, so a second delete cannot be started
        // meanwhile.
        showDialog("删除视频中...");
        mDataBinding.tvPrivacyDelete.setEnabled(false);
        RxUtil.create(new PrivacyAlbumDeleteCallback(PrivacyAlbumActivity.this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for request 1007 is handled; the chosen videos arrive as a
        // serializable list under VideoList and are passed to the import task.
        if (resultCode == RESULT_OK && requestCode == 1007) {
            showDialog("更新相册中...");
            List list = (List) data.getSerializableExtra("VideoList");
            RxUtil.create(new PrivacyAlbumImportCallback(PrivacyAlbumActivity.this, list));
        }
    }

    private void getData() {
        // A missing folder hides the grid and edit icon and shows the no-data image.
        if (!FileUtils.isDir(path)) {
            mDataBinding.rvPrivacy.setVisibility(View.GONE);
            mDataBinding.ivPrivacyEdit.setVisibility(View.GONE);
            mDataBinding.ivPrivacyNoData.setVisibility(View.VISIBLE);
        } else {
            listShow.clear();
            // Each entry in the folder becomes a VideoItem holding its path and the duration
            // MediaUtil reads from the file.
            List<File> list = FileUtils.listFilesInDir(path);
            for (File file : list) {
                listShow.add(new VideoItem(file.getPath(), MediaUtil.getDuration(file.getPath()), ""));
            }
            // Only a non-empty scan is pushed to the adapter; an existing but empty folder gets
            // the same no-data view as a missing one.
            if (listShow.size() > 0) {
                videoAdapter.setList(listShow);
                mDataBinding.rvPrivacy.setVisibility(View.VISIBLE);
                mDataBinding.ivPrivacyEdit.setVisibility(View.VISIBLE);
                mDataBinding.ivPrivacyNoData.setVisibility(View.GONE);
            } else {
                mDataBinding.rvPrivacy.setVisibility(View.GONE);
                mDataBinding.ivPrivacyEdit.setVisibility(View.GONE);
                mDataBinding.ivPrivacyNoData.setVisibility(View.VISIBLE);
            }
        }
    }
}
