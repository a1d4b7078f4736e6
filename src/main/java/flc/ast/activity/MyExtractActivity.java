/*
 * Lists the audio files kept in the app's private myExtract folder and lets the user play, rename,
 * delete, copy to public storage or clear them. getData rebuilds the list from disk at start and
 * after each delete or clear, while a rename edits only the one adapter row. The three dialogs are
 * built once in initView and reused; the more dialog records the tapped row in selPosition, which
 * the rename, delete and save actions then read. One MediaPlayer is shared, with playPosition and
 * isOpenMusic tracking which row loops, and closeMusic runs before the list is rebuilt or the
 * screen is destroyed.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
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

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ExtractAdapter;
import flc.ast.databinding.ActivityMyExtractBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;

import bean.AudioItem;

public class MyExtractActivity extends BaseAc<ActivityMyExtractBinding> {

    /**
     * Folder scanned by getData and used to build a row's new path after a rename; it is the same
     * folder the clear action empties.
     */
    private String path = PathUtils.getInternalAppFilesPath() + "/myExtract";

    private Dialog myReNameDialog;
    private EditText dialogReName;

    private Dialog myClearAllDialog;
    private Dialog myMoreDialog;
    /**
     * Reused across reloads: getData clears and refills it, then hands it to the adapter.
     */
    private List<AudioItem> listShow = new ArrayList<>();
    private ExtractAdapter extractAdapter;
    /**
     * Row picked through its more button; starts at -1 and is set before the more dialog opens, so
     * the dialog's actions work on that row.
     */
    private int selPosition = -1;

    /**
     * At most one player exists at a time, because playMusic releases the old one before creating
     * the next.
     */
    private MediaPlayer mPlayer;
    /**
     * Row whose audio is looping, or -1 when none; closeMusic resets it.
     */
    private int playPosition = -1;
    private boolean isOpenMusic = false;

    @Override
    public int onCreate() {
        return R.layout.activity_my_extract;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivExtractBack.setOnClickListener(new FinishClickListener(this, 3));
        mDataBinding.ivExtractClear.setOnClickListener(this);
        mDataBinding.rvExtract.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        extractAdapter = new ExtractAdapter();
        mDataBinding.rvExtract.setAdapter(extractAdapter);
        extractAdapter.setOnItemClickListener(this);
        // The play and more buttons inside each row are registered as child-click views so their
        // taps reach onItemClickCallback with the button's id.
        extractAdapter.addChildClickViewIds(R.id.ivExtractStart, R.id.ivExtractMore);
        extractAdapter.setOnItemChildClickListener(this);
        // The dialogs are built here once; onClickCallback only shows and dismisses them, so these
        // calls must run before any click can arrive.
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
        // Not cancelable, so back or an outside tap won't close it; only its cancel or confirm
        // button does.
        myClearAllDialog.setCancelable(false);
        Window dialogWindow = myClearAllDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog is 80% of the screen width, e.g. a 1080 px wide screen gives 864 px.
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);

        TextView dialogDeTip = inflate.findViewById(R.id.dialogDeTip);
        dialogDeTip.setText("是否清空所有音频？");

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

    /**
     * Its EditText is kept in dialogReName so confirm can read the typed name and the more button
     * can empty it.
     */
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
        // The clear icon and the buttons of all three dialogs share this listener and are told
        // apart by view id.
        switch (v.getId()) {
            case R.id.ivExtractClear:
                myClearAllDialog.show();
                break;
            case R.id.dialogCancel:
                myClearAllDialog.dismiss();
                break;
            case R.id.dialogConfirm:
                myClearAllDialog.dismiss();
                // empty the extracted-audio folder
                FileUtils.deleteAllInDir(PathUtils.getInternalAppFilesPath() + "/myExtract");
                // Reloading stops any playback and shows the empty image once the folder has no
                // files left.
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
                // Deletes the file of the row chosen in the more dialog, then reloads the whole
                // list so row positions match the folder again.
                FileUtils.delete(extractAdapter.getItem(selPosition).path);
                myMoreDialog.dismiss();
                ToastUtils.showShort("删除成功");
                getData();
                break;
            case R.id.playMoreSave:
                // Copies the selected file out of private storage; the list stays as it is because
                // the private file remains.
                FileP2pUtil.copyPrivateAudioToPublic(mContext, extractAdapter.getItem(selPosition).path);
                myMoreDialog.dismiss();
                ToastUtils.showShort("已保存到本地音乐");
                break;
            case R.id.dialogReNameCancel:
                myReNameDialog.dismiss();
                break;
            case R.id.dialogReNameConfirm:
                String reNameStr = dialogReName.getText().toString();
                // An empty name returns before the dismiss below, so the rename dialog stays open
                // with a toast.
                if (TextUtils.isEmpty(reNameStr)) {
                    ToastUtils.showShort("请输入名称");
                    return;
                }

                // rename the file on disk, then update the list entry if the file was renamed (a
                // name already taken in the folder, or one that isn't a valid file name, fails)
                boolean renamed = FileUtils.rename(extractAdapter.getItem(selPosition).path, reNameStr + ".mp3");
                // The dialog closes whether or not the rename worked; a failed rename leaves the
                // row unchanged.
                myReNameDialog.dismiss();
                if (renamed) {
                    extractAdapter.getData().get(selPosition).name = reNameStr + ".mp3";
                    // The path is rebuilt from the folder, e.g. typing "clip" makes it the
                    // myExtract folder plus "/clip.mp3"; only this row is redrawn and playback
                    // keeps going.
                    extractAdapter.getData().get(selPosition).path = path + "/" + reNameStr + ".mp3";
                    extractAdapter.notifyItemChanged(selPosition);
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivExtractMore:
                // The row is remembered for the more dialog's actions, and the rename field is
                // emptied so a name typed for an earlier row doesn't show up.
                selPosition = position;
                dialogReName.setText("");
                myMoreDialog.show();
                break;
            case R.id.ivExtractStart:
                // Tapping the row that is playing stops it; since closeMusic resets playPosition
                // to -1, the next tap on that row starts it again.
                if (playPosition == position) {
                    if (isOpenMusic) {
                        closeMusic();
                    }
                } else {
                    // Switching rows clears every flag first so only one row shows as playing,
                    // e.g. with row 2 looping, tapping row 5 leaves only row 5 flagged.
                    for (AudioItem audioItem : extractAdapter.getData()) {
                        audioItem.playing = false;
                    }

                    playMusic(Uri.parse(extractAdapter.getItem(position).path));

                    extractAdapter.getItem(position).playing = true;
                    // The whole list is redrawn because the previously playing row's flag changed
                    // too.
                    extractAdapter.notifyDataSetChanged();
                    playPosition = position;
                }
                break;
        }
    }

    private void getData() {
        // Playback stops first, so no row index from the old list is kept as playing.
        if (isOpenMusic) {
            closeMusic();
        }
        // A missing folder hides the list and shows the empty image, leaving listShow and the
        // adapter as they were.
        if (FileUtils.isDir(path)) {
            listShow.clear();
            List<File> fileList = FileUtils.listFilesInDir(path);
            for (File file : fileList) {
                File fileForInfo = FileUtils.getFileByPath(file.getPath());
                // Stays -1 when no File comes back for the path, and is formatted as it is.
                long date = -1;
                if (fileForInfo != null) {
                    date = fileForInfo.lastModified();
                }
                AudioItem audioItem = new AudioItem();
                audioItem.name = file.getName();
                audioItem.path = file.getPath();
                audioItem.duration = MediaUtil.getDuration(file.getPath());
                // last-modified time formatted for display
                audioItem.date = TimeUtils.millis2String(date, "yyyy.M.dd");
                audioItem.playing = false;
                listShow.add(audioItem);
            }

            // An empty folder hides the list and the clear icon and shows the empty image instead.
            if (listShow.size() > 0) {
                extractAdapter.setList(listShow);
                mDataBinding.rvExtract.setVisibility(View.VISIBLE);
                mDataBinding.ivExtractClear.setVisibility(View.VISIBLE);
                mDataBinding.ivExtractNoData.setVisibility(View.GONE);
            } else {
                mDataBinding.rvExtract.setVisibility(View.GONE);
                mDataBinding.ivExtractClear.setVisibility(View.GONE);
                mDataBinding.ivExtractNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mDataBinding.rvExtract.setVisibility(View.GONE);
            mDataBinding.ivExtractNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen goes away so the looping audio doesn't outlive it.
        if (isOpenMusic) {
            closeMusic();
        }
    }

    private void playMusic(Uri path) {
        // The previous player is freed before a new one is created, so switching rows never leaves
        // two playing.
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = MediaPlayer.create(mContext, path);
        // Because it loops, a track stops only through closeMusic: a second tap, a reload or the
        // screen closing.
        mPlayer.setLooping(true);
        mPlayer.start();
        isOpenMusic = true;
    }

    private void closeMusic() {
        // Flags are cleared and the list redrawn here, so no row stays marked as playing once the
        // audio stops.
        for (AudioItem audioItem : extractAdapter.getData()) {
            audioItem.playing = false;
        }
        extractAdapter.notifyDataSetChanged();

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            // Reset so the next tap on any row, the just-stopped one included, starts playback
            // anew.
            playPosition = -1;
        }
        isOpenMusic = false;
    }
}
