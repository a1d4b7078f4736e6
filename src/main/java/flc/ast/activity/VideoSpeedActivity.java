/*
 * Lets the user import a video, preview it with a seek bar and time labels, choose a playback
 * speed from a horizontal list, and export a retimed copy. The import screen is started for
 * request 1004, and its result fills videoPath and videoLength before setPlayer wires the
 * VideoView and its listeners. Choosing a speed stores it in speed and reloads the same file so
 * the prepared listener applies it. saveVideo passes that same speed to EpEditor.changePTS. A
 * ticker runnable is posted to and removed from mHandler through startTime and stopTime, and
 * onDestroy removes it before clearing the work folder.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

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

import bean.SpeedItem;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SpeedAdapter;
import flc.ast.databinding.ActivityVideoSpeedBinding;
import flc.ast.utils.TimeUtil;
import listener.EditListener;
import provider.UpendProcessorHolder;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * 视频变速
 */
@SuppressLint("NonConstantResourceId")
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    /**
     * Null until an import returns. Save, play and speed clicks check it with TextUtils.isEmpty
     * and do nothing while it is empty.
     */
    private String videoPath;
    /**
     * Null until the first setPlayer call, so startTime and stopTime may only run after a video is
     * loaded. onDestroy checks it for that reason.
     */
    private Handler mHandler;
    /**
     * Duration in milliseconds, as returned by MediaUtil.getDuration.
     */
    private long videoLength;
    /**
     * The current multiplier, which is what saveVideo exports with. It starts at 1.0 to match the
     * item preselected in initData.
     */
    private float speed = 1.0f;
    private SpeedAdapter speedAdapter;
    /**
     * oldPosition starts at 2, the 1.0x item that initData marks as selected.
     */
    private int oldPosition = 2;
    /**
     * A single fixed instance, so removeCallbacks in stopTime matches exactly what startTime
     * posted.
     */
    private final Runnable mTaskUpdateTime = new DelayedTaskRunnable(this, 7);

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.back.setOnClickListener(new FinishClickListener(this, 17));
        mDataBinding.saveView.setOnClickListener(this);
        mDataBinding.addVideo.setOnClickListener(this);
        mDataBinding.playImage.setOnClickListener(this);
        mDataBinding.replaceVideo.setOnClickListener(this);
        mDataBinding.speedView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        speedAdapter = new SpeedAdapter();
        mDataBinding.speedView.setAdapter(speedAdapter);
        // Taps on speed items are routed to onItemClickCallback.
        speedAdapter.setOnItemClickListener(this);
    }

    /**
     * Six fixed speeds from 0.5x to 2.0x, with only 1.0x starting selected.
     */
    @Override
    public void initData() {
        List<SpeedItem> list = new ArrayList<>();
        list.add(new SpeedItem(0.5f, false));
        list.add(new SpeedItem(0.75f, false));
        list.add(new SpeedItem(1.0f, true));
        list.add(new SpeedItem(1.25f, false));
        list.add(new SpeedItem(1.5f, false));
        list.add(new SpeedItem(2.0f, false));
        speedAdapter.setList(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the import request is handled. A cancelled pick leaves the
        // screen as it was, and onResume re-enables the buttons.
        if (requestCode == 1004 && resultCode == RESULT_OK) {
            mDataBinding.replaceVideo.setVisibility(View.VISIBLE);
            mDataBinding.videoView.setVisibility(View.VISIBLE);
            mDataBinding.addVideo.setVisibility(View.GONE);
            // data is assumed non-null whenever RESULT_OK arrives with request 1004.
            videoPath = data.getStringExtra("VideoPath");
            videoLength = MediaUtil.getDuration(videoPath);
            setPlayer();
        }
    }

    /**
     * The icon and the ticker are left to PreparedListener, which first applies the speed.
     */
    private void setPlayer() {
        // Created once, so a replaced video's ticker stays on the handler that stopTime clears.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // The seek bar counts whole seconds. A 95,500 ms video gives a maximum of 95, because
        // integer division drops the fractional second.
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.currentTimeText.setText("00:00");
        mDataBinding.totalTimeText.setText(TimeUtil.formatDuration(videoLength));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 2));
        mDataBinding.videoView.setOnPreparedListener(new PreparedListener(this, 0));
        mDataBinding.videoView.start();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSpeedSave:
                if (!TextUtils.isEmpty(videoPath)) {
                    saveVideo();
                }
                break;
            case R.id.ivSpeedImport:
            case R.id.ivSpeedReplace:
                // Both buttons are disabled so repeated taps cannot open the import screen twice.
                // onResume turns them back on when this screen returns.
                mDataBinding.replaceVideo.setEnabled(false);
                mDataBinding.addVideo.setEnabled(false);
                startActivityForResult(new Intent(this, VideoImportActivity.class), 1004);
                break;
            case R.id.ivSpeedPlay:
                if (!TextUtils.isEmpty(videoPath)) {
                    // Toggles playback. Pausing also shows the acrrp icon and stops the ticker,
                    // and resuming shows acrrm and restarts it.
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
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // The previous selection is cleared before the new one is marked, so exactly one item
        // stays selected. The whole list is redrawn because two rows change.
        speedAdapter.getItem(oldPosition).selected = false;
        oldPosition = position;
        speedAdapter.getItem(oldPosition).selected = true;
        speedAdapter.notifyDataSetChanged();
        speed = speedAdapter.getItem(position).speed;
        // Reloading prepares the player again, and PreparedListener applies the new speed.
        stopTime();
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.start();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void saveVideo() {
        // The save button is disabled while the export runs, and nothing in this method enables it
        // again.
        mDataBinding.saveView.setEnabled(false);
        // The output path is derived from the source path by WorkPathUtil.
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.changePTS(videoPath, outPath, speed, EpEditor.PTS.ALL,
                new EditListener(UpendProcessorHolder.instance, new SpeedCallback(this), outPath, 15));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ticker reposts itself, so it is removed here once a video has given it a handler.
        if (mHandler != null) {
            stopTime();
        }
        // Deletes every file in the work folder under the app's internal files directory when the
        // screen is destroyed.
        FileUtils.deleteAllInDir(PathUtils.getInternalAppFilesPath() + "/work");
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.replaceVideo.setEnabled(true);
        mDataBinding.addVideo.setEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the icon is reset to the paused image. The VideoView itself is not paused here.
        mDataBinding.playImage.setImageResource(R.drawable.acrrp);
    }

    /**
     * These static accessors let code outside the class, which holds only the activity reference,
     * read private fields and start or stop the ticker.
     */
    public static Handler getHandler(VideoSpeedActivity activity) {
        return activity.mHandler;
    }

    public static long getVideoLength(VideoSpeedActivity activity) {
        return activity.videoLength;
    }

    public static void callStartTime(VideoSpeedActivity activity) {
        activity.startTime();
    }

    public static void callStopTime(VideoSpeedActivity activity) {
        activity.stopTime();
    }

    public static float getSpeed(VideoSpeedActivity activity) {
        return activity.speed;
    }
}
