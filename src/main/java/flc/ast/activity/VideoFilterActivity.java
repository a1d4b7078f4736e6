/*
 * Filter screen. A video picked in VideoImportActivity under request 1003 plays in videoView, and
 * a Handler ticker drives the seek bar and time labels. Tapping a filter runs EpEditor with that
 * filter on oldPath into a new output path and shows percent progress. The output path, or null on
 * failure, then goes to FilterResultRunnable on the UI thread. Saving runs FilterSaveCallback
 * through RxUtil. The static accessors let the ticker, seek bar, completion and result helpers
 * read and set videoPath, videoLength and the timer. The screen's teardown clears the internal
 * /work folder.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import bean.FilterItem;
import filter.FilterResult;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.FilterAdapter;
import flc.ast.databinding.ActivityVideoFilterBinding;
import flc.ast.utils.TimeUtil;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * 视频滤镜
 */
@SuppressLint("NonConstantResourceId")
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {

    /**
     * The video that is played and saved; it is null until a pick returns, and the play, save and
     * filter paths all check it with TextUtils.isEmpty.
     */
    private String videoPath;
    /**
     * oldPath keeps the picked video; every filter starts from it, so filters do not stack.
     */
    private String oldPath = "";
    private Handler mHandler;
    /**
     * Duration in ms from MediaUtil; it sets the seek bar maximum and the total time label.
     */
    private long videoLength;
    private FilterAdapter filterAdapter;
    /**
     * One instance per screen, so startTime posts and stopTime removes the same runnable.
     */
    private final Runnable mTaskUpdateTime = new DelayedTaskRunnable(this, 6);

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.back.setOnClickListener(new FinishClickListener(this, 15));
        mDataBinding.saveView.setOnClickListener(this);
        mDataBinding.addVideo.setOnClickListener(this);
        mDataBinding.playImage.setOnClickListener(this);
        mDataBinding.replaceVideo.setOnClickListener(this);
        mDataBinding.filterView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        filterAdapter = new FilterAdapter();
        mDataBinding.filterView.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // ffmpeg video filters
        List<FilterItem> list = new ArrayList<>();
        // Each entry pairs a label with the ffmpeg filter string that addFilter receives; list
        // order is the strip order.
        list.add(new FilterItem("黑白", "hue=s=0"));
        list.add(new FilterItem("怀旧", "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"));
        list.add(new FilterItem("底片", "negate"));
        list.add(new FilterItem("暗角", "vignette"));
        list.add(new FilterItem("模糊", "boxblur=2:1"));
        list.add(new FilterItem("锐化", "unsharp=5:5:1.0"));
        filterAdapter.setList(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 is the request code used when the picker opens; a cancelled pick changes nothing.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            mDataBinding.replaceVideo.setVisibility(View.VISIBLE);
            mDataBinding.videoView.setVisibility(View.VISIBLE);
            mDataBinding.addVideo.setVisibility(View.GONE);
            videoPath = data.getStringExtra("VideoPath");
            videoLength = MediaUtil.getDuration(videoPath);
            // Resetting oldPath makes later filters start from the new video, not an earlier one.
            oldPath = videoPath;
            setPlayer();
        }
    }

    private void setPlayer() {
        // Created once, so a replaced video's ticker stays on the handler that stopTime clears.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // The seek bar counts whole seconds: 95500 ms gives a maximum of 95.
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.currentTimeText.setText("00:00");
        mDataBinding.totalTimeText.setText(TimeUtil.formatDuration(videoLength));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 1));
        mDataBinding.playImage.setImageResource(R.drawable.acrrm);
        mDataBinding.videoView.start();
        // The ticker starts together with playback.
        startTime();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFilterSave:
                if (!TextUtils.isEmpty(videoPath)) {
                    saveVideo();
                }
                break;
            case R.id.ivFilterImport:
            case R.id.ivFilterReplace:
                // Both import buttons stay off until onResume after returning, so a quick second
                // tap cannot open a second picker.
                mDataBinding.replaceVideo.setEnabled(false);
                mDataBinding.addVideo.setEnabled(false);
                startActivityForResult(new Intent(this, VideoImportActivity.class), 1003);
                break;
            case R.id.ivFilterPlay:
                if (!TextUtils.isEmpty(videoPath)) {
                    // Toggle: playing pauses, shows acrrp and stops the ticker; paused resumes,
                    // shows acrrm and restarts it.
                    if (mDataBinding.videoView.isPlaying()) {
                        mDataBinding.playImage.setImageResource(R.drawable.acrrp);
                        mDataBinding.videoView.pause();
                        stopTime();
                    } else {
                        mDataBinding.playImage.setImageResource(R.drawable.acrrm);
                        mDataBinding.videoView.start();
                        startTime();
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Filter taps are ignored until a video is loaded.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // The strip is disabled while the job runs, so a second filter is not started at the same
        // time.
        mDataBinding.filterView.setEnabled(false);
        // The output file name comes from WorkPathUtil based on oldPath.
        String outPath = WorkPathUtil.generateVideoFilePath(oldPath);
        EpVideo epVideo = new EpVideo(oldPath);
        epVideo.addFilter(filterAdapter.getItem(position).filter);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new OnEditorListener() {
            @Override
            public void onSuccess() {
                // runOnUiThread puts result handling on the main thread; code 0 carries the output
                // path and 1 carries null.
                runOnUiThread(new FilterResultRunnable(new FilterResult(VideoFilterActivity.this, outPath), 0));
            }

            @Override
            public void onFailure() {
                runOnUiThread(new FilterResultRunnable(new FilterResult(VideoFilterActivity.this, null), 1));
            }

            @Override
            public void onProgress(float progress) {
                // progress is a fraction: 0.456 shows 45%. showDialog reuses the one dialog, so
                // each call only changes its text.
                showDialog("正在添加滤镜 " + (int) (progress * 100) + "%");
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void saveVideo() {
        showDialog("保存中..");
        // The save button is disabled before the background copy starts, so repeated taps do not
        // start more saves.
        mDataBinding.saveView.setEnabled(false);
        RxUtil.create(new FilterSaveCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ticker reposts itself, so it is removed here once a video has given it a handler.
        if (mHandler != null) {
            stopTime();
        }
        // Deletes everything in the internal files "/work" folder when the screen is destroyed.
        FileUtils.deleteAllInDir(PathUtils.getInternalAppFilesPath() + "/work");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the import buttons back on after they were disabled on opening the picker.
        mDataBinding.replaceVideo.setEnabled(true);
        mDataBinding.addVideo.setEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Shows the paused icon when the screen is no longer visible.
        mDataBinding.playImage.setImageResource(R.drawable.acrrp);
    }

    /**
     * Static accessors give helper classes such as the ticker, seek bar, completion and result
     * runnables access to private state.
     */
    public static Handler getHandler(VideoFilterActivity activity) {
        return activity.mHandler;
    }

    public static long getVideoLength(VideoFilterActivity activity) {
        return activity.videoLength;
    }

    public static void callStartTime(VideoFilterActivity activity) {
        activity.startTime();
    }

    public static void callStopTime(VideoFilterActivity activity) {
        activity.stopTime();
    }

    public static String getVideoPath(VideoFilterActivity activity) {
        return activity.videoPath;
    }

    public static void setVideoPath(VideoFilterActivity activity, String path) {
        activity.videoPath = path;
    }
}
