/*
 * Trims an imported video and records the result. Picking a video through VideoImportActivity
 * (request 1001) loads it into the clip track and the player. A once-per-second ticker on mHandler
 * moves the seek bar and the time label, and user drags on the seek bar move the player. The clip
 * track's left and right sliders store the trim range, and the trim button passes it to
 * FFmpegUtils. On success the output is written to the works database as a trim entry and copied
 * by SaveVideoCallback. onDestroy stops the ticker and empties the internal work folder.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.App;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.WorkBean;
import flc.ast.databinding.ActivityVideoCutBinding;
import flc.ast.utils.TimeUtil;
import flc.ast.utils.VideoConstant;
import io.reactivex.rxjava3.core.ObservableEmitter;
import videoedit.FFmpegUtils;
import videoedit.ICmdCallback;
import videotrack.ClipSliderListener;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

@SuppressLint("NonConstantResourceId")
public class VideoCutActivity extends BaseAc<ActivityVideoCutBinding> implements ClipSliderListener {

    /**
     * Path of the imported video; it is null until a pick succeeds, and the play and trim buttons
     * do nothing while it is null or empty.
     */
    private String videoPath;
    /**
     * Duration from MediaUtil.getDuration; it is divided by 1000 for the seek bar and passed
     * unchanged to formatDuration for the total label.
     */
    private  long videoLength;
    /**
     * Trim range reported by the clip sliders; while both are still 0, saveVideo refuses to trim.
     */
    private  long tailorStartTime, tailorEndTime;
    /**
     * Null until the first video is loaded; setPlayer creates it.
     */
    private Handler mHandler;

    @Override
    public int onCreate() {
        return R.layout.activity_video_cut;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivCutBack.setOnClickListener(new FinishClickListener(this, 14));
        mDataBinding.ivReverse.setOnClickListener(this);
        mDataBinding.relImport.setOnClickListener(this);
        mDataBinding.imgPlay.setOnClickListener(this);
        mDataBinding.imgReplace.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Opens TimeScreenActivity and finishes this screen.
     */
    private class ViewClickListener implements View.OnClickListener {

        private Context context;
        public ViewClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context,TimeScreenActivity.class);

            startActivity(intent);
            finish();
        }
    }
    private void saveVideo() {
        // If no slider has moved, both values are 0, so the user is told to drag the bottom clip
        // bar first and nothing runs.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort("请先拖动底部裁剪条，对视频先进行裁剪");
            return;
        }
        // The trim button stays disabled during the trim, so a second tap cannot start another
        // run.
        mDataBinding.ivReverse.setEnabled(false);
        // The result is added and copied to /myVideo only on OUT_TYPE_SUCCESS, whose copy enables the
        // button again. Other outcomes create no entry and show no message; they only enable it.
        FFmpegUtils.INSTANCE.trimVideo(videoPath, tailorStartTime, tailorEndTime, new ICmdCallback() {
            @Override
            public void onResult(int outType, String... value) {
                // The first value is taken as the output path in every outcome.
                String path = value[0];
                if (outType == OUT_TYPE_SUCCESS) {
                    addMyEdit(path);
                    RxUtil.create(new SaveVideoCallback(VideoCutActivity.this, path));
                } else {
                    mDataBinding.ivReverse.setEnabled(true);
                }
            }
        });

    }

    /**
     * The entry's name is the file name without its extension, so ".../trim_01.mp4" is stored as
     * "trim_01", and its date is the current time in milliseconds. After the insert, "" is emitted
     * only to reach accept, which shows "saved to my works".
     */
    private void addMyEdit(final String path) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                WorkBean workBean = new WorkBean();
                workBean.setWorkName(FileUtils.getFileNameNoExtension(path));
                workBean.setWorkPath(path);
                workBean.setWorkType(VideoConstant.WORK_TRIM);
                workBean.setWorkDate(System.currentTimeMillis());
                App.db.workBeanDao().addData(workBean);
                emitter.onNext("");
            }

            @Override
            public void accept(String example) {
                ToastUtils.showShort("已保存到我的制作中");
            }
        });

    }

    private void startTime() {
        // Runs the first update at once; each run then reposts itself until stopTime removes it.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
    private final Runnable mTaskUpdateTime = new UpdateTimeTask(this);

    private static class UpdateTimeTask implements Runnable {

        private final VideoCutActivity activity;

        UpdateTimeTask(VideoCutActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The player position is in milliseconds while the seek bar counts whole seconds, so
            // 12,500 becomes progress 12.
            int position = activity.mDataBinding.videoView.getCurrentPosition();
            activity.mDataBinding.tvCutCurrentTime.setText(TimeUtil.formatDuration(position));
            activity.mDataBinding.sbCut
                    .setProgress(position / 1000);
            activity.mHandler.postDelayed(this, 1000);
        }
    }

    private static class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

        private final VideoCutActivity activity;

        SeekBarListener(VideoCutActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags by the user seek; the ticker's own setProgress arrives with fromUser
            // false, so it never pulls the player back to the start of the second. Progress 12
            // seeks to 12,000.
            if (fromUser) {
                activity.mDataBinding.videoView.seekTo(progress * 1000);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    private static class CompletionListener implements MediaPlayer.OnCompletionListener {

        private final VideoCutActivity activity;

        CompletionListener(VideoCutActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // At the end of the video, the icon returns to the play state and the ticker stops, so
            // a later tap on imgPlay starts both again.
            activity.mDataBinding.imgPlay.setImageResource(R.drawable.acrrp);
            activity.stopTime();
        }
    }

    @Override
    public void cropFirstLeftSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    @Override
    public void cropFirstRightSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    @Override
    public void cropSecondLeftSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    @Override
    public void cropSecondRightSliderChange(long l, long l1, long l2, long l3, long l4) {

    }


    /**
     * mHandler is created here, once, so a replaced video's ticker stays on it. imgPlay returns on
     * an empty path before reaching startTime, so it never uses the handler before a video is
     * loaded.
     */
    private void setPlayer() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // The bar's maximum is the length in whole seconds, so 95,400 becomes 95 and the last
        // partial second has no step of its own.
        mDataBinding.sbCut.setMax((int) (videoLength / 1000));
        mDataBinding.tvCutCurrentTime.setText("00:00");
        mDataBinding.tvCutTotalTime.setText(TimeUtil.formatDuration(videoLength));
        mDataBinding.sbCut.setOnSeekBarChangeListener(new SeekBarListener(this));
        // Setting the path again on a replace switches the player to the new video, and the label
        // restarts from "00:00".
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 0));
        mDataBinding.imgPlay.setImageResource(R.drawable.acrrm);
        mDataBinding.videoView.start();
        startTime();
    }

    private void setVideo() {
        // The track view is put into operation and clip mode and shown with the video's length as
        // both values, and this activity receives its slider changes; setPlayer then starts
        // playback.
        mDataBinding.clipTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.clipTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.clipTrackView.showVideo(videoLength, videoLength, videoPath);
        mDataBinding.clipTrackView.setClipVideoListener(this);
        setPlayer();
    }

    /**
     * Either clip slider reports the full current pair, so both handlers store start and end
     * together and the range always matches the latest drag; only these two callbacks change the
     * trim range.
     */
    @Override
    public void clipLeftSliderChange(long l, long lStart, long lEnd, long l3, long l4) {
        //左裁剪条变化
        tailorStartTime = lStart;
        tailorEndTime = lEnd;
    }

    @Override
    public void clipRightSliderChange(long l, long lStart, long lEnd, long l3, long l4) {
        //右裁剪条变化
        tailorStartTime = lStart;
        tailorEndTime = lEnd;
    }

    @Override
    public void splitFirstSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    @Override
    public void splitSecondSliderChange(long l, long l1, long l2, long l3, long l4) {

    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.imgReplace:
            case R.id.relImport:
                // Both import buttons stay disabled until onResume runs on the return from the
                // picker, so the picker cannot be opened twice.
                mDataBinding.imgReplace.setEnabled(false);
                mDataBinding.relImport.setEnabled(false);

                Intent intent = new Intent(this, VideoImportActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.imgPlay:
                // Without a loaded video, the play button is ignored.
                if (videoPath == null || TextUtils.isEmpty(videoPath)) {
                    return;
                }
                // Pausing stops the ticker and starting resumes it, which keeps the label in step
                // with playback.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.imgPlay.setImageResource(R.drawable.acrrp);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else{
                    mDataBinding.imgPlay.setImageResource(R.drawable.acrrm);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivReverse:
                if (videoPath == null || TextUtils.isEmpty(videoPath)) {
                    return;
                }
                saveVideo();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel, leaves the screen as it was; on success the import
        // area is hidden, and the player and replace button are shown.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            mDataBinding.imgReplace.setVisibility(View.VISIBLE);
            mDataBinding.videoView.setVisibility(View.VISIBLE);
            mDataBinding.relImport.setVisibility(View.GONE);
            // The picker returns the chosen file under the "VideoPath" key, and a successful
            // result is expected to carry it.
            videoPath = data.getStringExtra("VideoPath");
            videoLength = MediaUtil.getDuration(videoPath);
            setVideo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ticker reposts itself, so it is removed here once a video has given it a handler.
        if (mHandler != null) {
            stopTime();
        }
        // Every file in the internal files "work" folder is deleted whenever the screen is
        // destroyed, whatever created it.
        com.blankj.utilcode.util.FileUtils.deleteAllInDir(com.blankj.utilcode.util.PathUtils.getInternalAppFilesPath() + "/work");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the icon is reset to the play state here; playback and the ticker are left as they
        // are.
        mDataBinding.imgPlay.setImageResource(R.drawable.acrrp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the picker, and re-enables the import
        // buttons that were disabled on tap.
        mDataBinding.imgReplace.setEnabled(true);
        mDataBinding.relImport.setEnabled(true);
    }

    public static Handler getHandler(VideoCutActivity activity) {
        return activity.mHandler;
    }

    public static long getVideoLength(VideoCutActivity activity) {
        return activity.videoLength;
    }

    public static void callStopTime(VideoCutActivity activity) {
        activity.stopTime();
    }

    public static void callAddMyEdit(VideoCutActivity activity, String path) {
        activity.addMyEdit(path);
    }

}
