/*
 * Lists the video files in the app's private myVideo folder, opens one in PlayActivity when its
 * row is tapped, and offers rename, delete, copy to public storage and clear-all. getData rebuilds
 * the list from disk at start and after a delete or clear, while a rename patches one row in
 * place. The three dialogs are built once in initView and reused; the more dialog stores the
 * tapped row in selPosition, which its rename, delete and save actions then read.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyVideoAdapter;
import flc.ast.databinding.ActivityMyVideoBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;

import model.VideoItem;

public class MyVideoActivity extends BaseAc<ActivityMyVideoBinding> {

    /**
     * Folder scanned by getData; a rename builds the row's new path from it, and the clear action
     * empties the same folder.
     */
    private String path = PathUtils.getInternalAppFilesPath() + "/myVideo";

    private Dialog myReNameDialog;
    private EditText dialogReName;

    private Dialog myClearAllDialog;
    private Dialog myMoreDialog;
    private List<VideoItem> listShow = new ArrayList<>();

    private MyVideoAdapter videoAdapter;

    /**
     * Defaults to 0 and is set just before the more dialog opens, so the dialog's actions work on
     * the tapped row.
     */
    private int selPosition;

    @Override
    public int onCreate() {
        return R.layout.activity_my_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivMyVideoBack.setOnClickListener(new FinishClickListener(this, 4));
        mDataBinding.ivMyVideoClear.setOnClickListener(this);
        mDataBinding.rvMyVideo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        videoAdapter = new MyVideoAdapter();
        mDataBinding.rvMyVideo.setAdapter(videoAdapter);
        // The row body and the more button are both child-click views, so onItemClickCallback gets
        // the tapped view's id and picks the case from it.
        videoAdapter.addChildClickViewIds(R.id.itemMyVideo, R.id.ivMyVideoMore);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
        // Must run before any click arrives, since onClickCallback only shows or dismisses these
        // dialogs.
        clearAllDialog();
        moreDialog();
        reNameDialog();
    }

    @Override
    public void initData() {
        getData();
    }

    private void clearAllDialog() {
        myClearAllDialog = new Dialog(mContext, R.style.CustomDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear_all, null);
        myClearAllDialog.setContentView(inflate);
        // Not cancelable, so it closes only through its cancel or confirm button.
        myClearAllDialog.setCancelable(false);
        Window dialogWindow = myClearAllDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Centered at 80% of the screen width, e.g. a 720 px wide screen gives 576 px.
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);

        ImageView dialogCancel = inflate.findViewById(R.id.dialogCancel);
        ImageView dialogConfirm = inflate.findViewById(R.id.dialogConfirm);
        dialogCancel.setOnClickListener(this);
        dialogConfirm.setOnClickListener(this);
    }

    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.CustomDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_play_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(false);
        Window dialogWindow = myMoreDialog.getWindow();
        // Sits at the bottom of the screen at the full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.widthPixels;
        dialogWindow.setAttributes(p);

        ImageView ivPlayMoreCancel = inflate.findViewById(R.id.ivPlayMoreCancel);
        TextView playMoreRename = inflate.findViewById(R.id.playMoreRename);
        TextView playMoreDelete = inflate.findViewById(R.id.playMoreDelete);
        TextView playMoreSave = inflate.findViewById(R.id.playMoreSave);

        ivPlayMoreCancel.setOnClickListener(this);
        playMoreRename.setOnClickListener(this);
        playMoreDelete.setOnClickListener(this);
        playMoreSave.setOnClickListener(this);
    }

    private void reNameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.CustomDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);
        myReNameDialog.setCancelable(false);
        Window dialogWindow = myReNameDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.widthPixels;
        dialogWindow.setAttributes(p);

        ImageView dialogReNameCancel = inflate.findViewById(R.id.dialogReNameCancel);
        ImageView dialogReNameConfirm = inflate.findViewById(R.id.dialogReNameConfirm);
        dialogReName = inflate.findViewById(R.id.dialogReName);

        dialogReNameCancel.setOnClickListener(this);
        dialogReNameConfirm.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // The clear icon and the buttons of all three dialogs share this listener; the view id
        // picks the action.
        switch (v.getId()) {
            case R.id.ivMyVideoClear:
                myClearAllDialog.show();
                break;
            case R.id.dialogCancel:
                myClearAllDialog.dismiss();
                break;
            case R.id.dialogConfirm:
                myClearAllDialog.dismiss();
                // empty the saved-video folder
                FileUtils.deleteAllInDir(PathUtils.getInternalAppFilesPath() + "/myVideo");
                // Reloading shows the empty image once the folder has no files left.
                getData();
                break;
            case R.id.ivPlayMoreCancel:
                myMoreDialog.dismiss();
                break;
            case R.id.playMoreRename:
                myMoreDialog.dismiss();
                myReNameDialog.show();
                break;
            case R.id.playMoreDelete:
                // Deletes the chosen row's file, then reloads so list positions match the folder
                // again.
                FileUtils.delete(videoAdapter.getItem(selPosition).path);
                myMoreDialog.dismiss();
                ToastUtils.showShort("删除成功");
                getData();
                break;
            case R.id.playMoreSave:
                // Copies the file to public storage; the private file and the list stay as they
                // are.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, videoAdapter.getItem(selPosition).path);
                myMoreDialog.dismiss();
                ToastUtils.showShort("已保存到手机相册");
                break;
            case R.id.dialogReNameCancel:
                myReNameDialog.dismiss();
                break;
            case R.id.dialogReNameConfirm:
                String reNameStr = dialogReName.getText().toString();
                // Empty input shows a toast and returns before the dismiss below, leaving the
                // rename dialog open.
                if (TextUtils.isEmpty(reNameStr)) {
                    ToastUtils.showShort("请输入名称");
                    return;
                }
                // rename the file on disk, then update the list entry if the file was renamed (a
                // name already taken in the folder, or one that isn't a valid file name, fails)
                boolean renamed = FileUtils.rename(videoAdapter.getItem(selPosition).path, reNameStr + ".mp4");
                // The dialog closes whether or not the rename worked; a failed rename leaves the
                // row unchanged.
                myReNameDialog.dismiss();
                if (renamed) {
                    // Only the path is rebuilt, e.g. typing "trip" makes it the myVideo folder
                    // plus "/trip.mp4"; just this row is redrawn.
                    videoAdapter.getData().get(selPosition).path = path + "/" + reNameStr + ".mp4";
                    videoAdapter.notifyItemChanged(selPosition);
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivMyVideoMore:
                // The row is remembered for the more dialog's actions, and the name field is
                // emptied so earlier input doesn't show up.
                selPosition = position;
                dialogReName.setText("");
                myMoreDialog.show();
                break;
            case R.id.itemMyVideo:
                // The chosen file's path goes to PlayActivity under the "VideoPath" extra key.
                Intent intent = new Intent(this, PlayActivity.class);
                intent.putExtra("VideoPath", videoAdapter.getItem(position).path);
                startActivity(intent);
                break;
        }
    }

    private void getData() {
        // A missing folder hides the list and the clear icon and shows the empty image, leaving
        // listShow as it was.
        if (FileUtils.isDir(path)) {
            listShow.clear();
            List<File> fileList = FileUtils.listFilesInDir(path);
            for (File file : fileList) {
                // One VideoItem per listed file, carrying its path and the duration read from the
                // file.
                listShow.add(new VideoItem(file.getPath(), MediaUtil.getDuration(file.getPath()), ""));
            }

            // An empty folder hides the list and the clear icon and shows the empty image instead.
            if (listShow.size() > 0) {
                videoAdapter.setList(listShow);
                mDataBinding.rvMyVideo.setVisibility(View.VISIBLE);
                mDataBinding.ivMyVideoClear.setVisibility(View.VISIBLE);
                mDataBinding.ivMyVideoNoData.setVisibility(View.GONE);
            } else {
                mDataBinding.rvMyVideo.setVisibility(View.GONE);
                mDataBinding.ivMyVideoClear.setVisibility(View.GONE);
                mDataBinding.ivMyVideoNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mDataBinding.rvMyVideo.setVisibility(View.GONE);
            mDataBinding.ivMyVideoClear.setVisibility(View.GONE);
            mDataBinding.ivMyVideoNoData.setVisibility(View.VISIBLE);
        }
    }
}
