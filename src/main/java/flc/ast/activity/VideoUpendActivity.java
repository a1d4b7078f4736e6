/*
 * Lets the user pick a video, play it with a seek bar and elapsed-time label, switch between the
 * original and a reversed copy, and save whichever is loaded. A pick arrives in onActivityResult,
 * which stores the path in both videoPath and oldPath, clears the reversed flag and calls
 * setPlayer. Turning reversal on asks EpEditor to reverse the video into a new file from
 * WorkPathUtil. Turning it off reloads oldPath with no further processing. The ticker runnable and
 * mHandler are shared by play/pause and destroy handling, and static accessors expose private
 * state to code outside the class.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import editor.UpendProcessor;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoUpendBinding;
import flc.ast.utils.TimeUtil;

import listener.EditListener;
import provider.UpendProcessorHolder;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * 视频倒放
 */
public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {

    /**
     * Path currently loaded in the player. It can be replaced from outside through setVideoPath,
     * while oldPath keeps the picked original.
     */
    private String videoPath;
    private Handler mHandler;
    private long videoLength;
    /**
     * Says whether reversal has been requested. It decides which branch the switch takes and
     * matches the switch icon.
     */
    private boolean isUpend = false;
    /**
     * The picked original, used to return from the reversed copy without processing again.
     */
    private String oldPath = "";

    /**
     * Same one-second ticker as elsewhere: the seek bar in whole seconds, the label formatted from
     * milliseconds, then a repost until stopTime.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            ((ActivityVideoUpendBinding) mDataBinding).sbProgress.setProgress(((ActivityVideoUpendBinding) mDataBinding).videoView.getCurrentPosition() / 1000);
            mDataBinding.tvCurrentTime.setText(TimeUtil.formatDuration(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_upend;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, ((ActivityVideoUpendBinding) mDataBinding).container);

        ((ActivityVideoUpendBinding) mDataBinding).back.setOnClickListener(new FinishClickListener(this, 19));
        ((ActivityVideoUpendBinding) mDataBinding).save.setOnClickListener(this);
        ((ActivityVideoUpendBinding) mDataBinding).addVideo.setOnClickListener(this);
        ((ActivityVideoUpendBinding) mDataBinding).ivPlay.setOnClickListener(this);
        ((ActivityVideoUpendBinding) mDataBinding).replaceVideo.setOnClickListener(this);
        ((ActivityVideoUpendBinding) mDataBinding).ivUpend.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the picker launched with code 1002 and only on success.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            ((ActivityVideoUpendBinding) mDataBinding).replaceVideo.setVisibility(View.VISIBLE);
            ((ActivityVideoUpendBinding) mDataBinding).videoView.setVisibility(View.VISIBLE);
            ((ActivityVideoUpendBinding) mDataBinding).addVideo.setVisibility(View.GONE);
            // A new pick always starts unreversed, so the flag and icon are reset and oldPath
            // points at the new file.
            isUpend = false;
            mDataBinding.ivUpend.setImageResource(R.drawable.ic_upend_off);
            videoPath = data.getStringExtra("VideoPath");
            videoLength = MediaUtil.getDuration(videoPath);
            oldPath = videoPath;
            setPlayer();
        }
    }

    private void setPlayer() {
        // Created once, so a replaced video's ticker stays on the handler that stopTime clears.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // The seek bar counts whole seconds, so 65 000 ms gives a maximum of 65.
        mDataBinding.sbProgress.setMax((int) (videoLength / 1000));
        ((ActivityVideoUpendBinding) mDataBinding).tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtil.formatDuration(videoLength));
        ((ActivityVideoUpendBinding) mDataBinding).sbProgress.setOnSeekBarChangeListener(new SeekBarListener(this, 4));
        ((ActivityVideoUpendBinding) mDataBinding).videoView.setVideoPath(videoPath);
        ((ActivityVideoUpendBinding) mDataBinding).videoView.seekTo(1);
        ((ActivityVideoUpendBinding) mDataBinding).videoView.setOnCompletionListener(new VideoCompletionListener(this, 4));
        mDataBinding.ivPlay.setImageResource(R.drawable.acrrm);
        ((ActivityVideoUpendBinding) mDataBinding).videoView.start();
        startTime();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivUpendSwitch:
                if (videoPath != null && !TextUtils.isEmpty(videoPath)) {
                    // Turning reversal off reloads the original file, restarts it from the
                    // beginning and resumes the ticker.
                    if (isUpend) {
                        isUpend = false;
                        videoPath = oldPath;
                        mDataBinding.ivPlay.setImageResource(R.drawable.acrrm);
                        ((ActivityVideoUpendBinding) mDataBinding).videoView.setVideoPath(videoPath);
                        ((ActivityVideoUpendBinding) mDataBinding).videoView.seekTo(1);
                        ((ActivityVideoUpendBinding) mDataBinding).videoView.start();
                        startTime();
                        mDataBinding.ivUpend.setImageResource(R.drawable.ic_upend_off);
                    } else {
                        // The flag is set before startUpend because that method copies
                        // this.isUpend into the reverse call.
                        isUpend = true;
                        startUpend();
                    }
                }
                break;
            case R.id.ivUpendImport:
            case R.id.ivUpendReplace:
                ((ActivityVideoUpendBinding) mDataBinding).replaceVideo.setEnabled(false);
                ((ActivityVideoUpendBinding) mDataBinding).addVideo.setEnabled(false);
                startActivityForResult(new Intent(this, VideoImportActivity.class), 1002);
                break;
            case R.id.ivUpendPlay:
                if (videoPath != null && !TextUtils.isEmpty(videoPath)) {
                    if (((ActivityVideoUpendBinding) mDataBinding).videoView.isPlaying()) {
                        mDataBinding.ivPlay.setImageResource(R.drawable.acrrp);
                        ((ActivityVideoUpendBinding) mDataBinding).videoView.pause();
                        stopTime();
                    } else {
                        mDataBinding.ivPlay.setImageResource(R.drawable.acrrm);
                        ((ActivityVideoUpendBinding) mDataBinding).videoView.start();
                        startTime();
                    }
                }
                break;
            case R.id.ivUpendSave:
                if (videoPath != null && !TextUtils.isEmpty(videoPath)) {
                    saveVideo();
                }
                break;
            default:
        }
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Disables the switch while the reversal is started, then reverses the current video into a
     * path generated from it. The EditListener receives the shared UpendProcessor, a
     * VideoEditorCallback for this activity and that output path.
     */
    private void startUpend() {
        ((ActivityVideoUpendBinding) mDataBinding).ivUpend.setEnabled(false);
        UpendProcessor upendProcessor = UpendProcessorHolder.instance;
        String videoPath = this.videoPath;
        boolean isUpend = this.isUpend;
        VideoEditorCallback callback = new VideoEditorCallback(this, 4);
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.reverse(videoPath, outPath, isUpend, isUpend, new EditListener(upendProcessor, callback, outPath, 15));
    }

    /**
     * Shows a progress dialog and disables save, then hands the save work to RxUtil through an
     * UpendSaveCallback bound to this activity.
     */
    private void saveVideo() {
        showDialog("保存中..");
        ((ActivityVideoUpendBinding) mDataBinding).save.setEnabled(false);
        RxUtil.create(new UpendSaveCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ticker reposts itself, so it is removed here once a video has given it a handler.
        if (mHandler != null) {
            stopTime();
        }
        // Clears the files in the app's internal work folder when the screen goes away.
        FileUtils.deleteAllInDir(PathUtils.getInternalAppFilesPath() + "/work");
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActivityVideoUpendBinding) mDataBinding).replaceVideo.setEnabled(true);
        ((ActivityVideoUpendBinding) mDataBinding).addVideo.setEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivPlay.setImageResource(R.drawable.acrrp);
    }

    /**
     * The static accessors below give code outside the class access to the handler, the duration,
     * the ticker and the current path.
     */
    public static Handler getHandler(VideoUpendActivity activity) {
        return activity.mHandler;
    }

    public static long getVideoLength(VideoUpendActivity activity) {
        return activity.videoLength;
    }

    public static void callStartTime(VideoUpendActivity activity) {
        activity.startTime();
    }

    public static void callStopTime(VideoUpendActivity activity) {
        activity.stopTime();
    }

    public static String getVideoPath(VideoUpendActivity activity) {
        return activity.videoPath;
    }

    public static void setVideoPath(VideoUpendActivity activity, String path) {
        activity.videoPath = path;
    }
}
