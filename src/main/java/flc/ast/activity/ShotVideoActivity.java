/*
 * Records a video with the camera and hands the result to the player screen. initData asks for
 * camera and microphone permission, and only once it is granted is the camera view bound to this
 * activity's lifecycle and given its size rule and listener. The start button begins a snapshot
 * recording into a new file, and the camera listener then swaps the start and stop buttons and
 * runs a once-per-second counter on mHandler. When the recording ends, the file is copied in the
 * background into the work folder, and the copy's path is passed to PlayActivity.
 */
package flc.ast.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShotVideoBinding;
import flc.ast.utils.TimeUtil;
import flc.ast.utils.VideoConstant;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.PermissionHelper;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

@SuppressLint("NonConstantResourceId")
public class ShotVideoActivity extends BaseAc<ActivityShotVideoBinding> {

    /**
     * Whole seconds elapsed in the current recording; it is reset to 0 when a recording starts and
     * raised by one on each tick.
     */
    private int mRecordTime;
    /**
     * Main-thread handler that drives the recording counter and delivers the save result; it is
     * null until initView runs.
     */
    private Handler mHandler;

    /**
     * Only the granted path is handled, so if either permission is refused the camera view gets no
     * lifecycle owner and no listener, and recording cannot start.
     */
    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .reqPermissionDesc(getString(R.string.perm_desc_camera_audio))
                .callback(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        initCameraView();
                    }
                })
                .request();
    }

    private void initCameraView() {
        mDataBinding.cameraView.setLifecycleOwner(this);
        int w = DensityUtil.getWith(this);
        // A size passes only if both selectors accept it: its area may not exceed the screen's,
        // and its width must equal the screen width. With a 1080 x 2340 screen the area limit is
        // 2,527,200, so 1080 x 1920 passes, while 1080 x 2400 (2,592,000) and 720 x 1280 fail.
        SizeSelector size1 = SizeSelectors.maxArea(w * DensityUtil.getHeight(this));
        SizeSelector width = SizeSelectors.withFilter(new SizeSelectors.Filter() {
            @Override
            public boolean accepts(@NonNull Size size) {
                return matchesWidth(w, size);
            }
        });
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(size1, width));
        // Without this listener the buttons never swap, the counter never runs and the finished
        // file is never saved.
        mDataBinding.cameraView.addCameraListener(new CameraEventListener(this));
    }

    private void startRecordTime() {
        // Removing any pending tick before posting keeps a single counter chain running even if a
        // recording start is reported twice; the first tick lands one second after the start.
        mRecordTime = 0;
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    private void saveVideo(String path) {
        // The camera switch stays disabled while the copy runs, so the facing cannot change until
        // the copy's result is handled.
        showDialog("保存中..");
        mDataBinding.imgSwitchCamera.setEnabled(false);
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                File videoFile = new File(path);
                File saveDir = new File(VideoConstant.WORK_PATH);
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                // The copy keeps the camera file's name, and the path emitted to accept is this
                // destination rather than the original file.
                File destFile = new File(VideoConstant.WORK_PATH + File.separator + videoFile.getName());
                FileUtils.copy(videoFile, destFile);
                emitter.onNext(destFile.getPath());
            }

            @Override
            public void accept(String path) {
                // mHandler was created on the main thread in initView, so dismissing the dialog
                // and opening the player run there, whichever thread delivers accept.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        mDataBinding.imgSwitchCamera.setEnabled(true);
                        videoPlayDialog(path);
                    }
                });
            }
        });
    }

    /**
     * Each tick adds one second and reposts itself, so the chain runs until stopRecordTime removes
     * it. After 65 ticks the label is given 65 * 1000 = 65000 milliseconds to format.
     */
    private final Runnable mUpdateRecordTimeTask = () -> {
        mRecordTime++;
        mDataBinding.tvShotVideoTime.setText(TimeUtil.formatDuration(mRecordTime * 1000L));
        mHandler.postDelayed(this.mUpdateRecordTimeTask, 1000);
    };

    @Override
    public int onCreate() {
        return R.layout.activity_shot_video;
    }

    // Accessors used by ShotVideoPermissionCallback and DelayedTaskRunnable
    public static void callInitCameraView(ShotVideoActivity activity) {
        activity.initCameraView();
    }

    public static int getRecordTime(ShotVideoActivity activity) {
        return activity.mRecordTime;
    }

    public static void setRecordTime(ShotVideoActivity activity, int recordTime) {
        activity.mRecordTime = recordTime;
    }

    public static Handler getHandler(ShotVideoActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getUpdateRecordTimeTask(ShotVideoActivity activity) {
        return activity.mUpdateRecordTimeTask;
    }

    private void videoPlayDialog(String path) {
        Intent intent = new Intent(this, PlayActivity.class);
        // The copied file's path travels under the "VideoPath" extra key.
        intent.putExtra("VideoPath", path);
        startActivity(intent);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivShotVideoBack.setOnClickListener(new FinishClickListener(this, 12));
        mDataBinding.imgStart.setOnClickListener(this);
        mDataBinding.imgSwitchCamera.setOnClickListener(this);
        mDataBinding.rlShotVideoStop.setOnClickListener(this);
        // Created here on the main thread; startRecordTime and the save result both post to it.
        mHandler = new Handler();
        mRecordTime = 0;
    }

    @Override
    public void initData() {
        getPermission();
    }

    /**
     * Restarts this screen by opening a new ShotVideoActivity and finishing the current one.
     */
    private class ViewClickListener implements View.OnClickListener {

        private Context context;
        public ViewClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context,ShotVideoActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.imgSwitchCamera:
                // Toggles between the two cameras; any facing other than BACK switches to BACK.
                if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
                    mDataBinding.cameraView.setFacing(Facing.FRONT);
                } else {
                    mDataBinding.cameraView.setFacing(Facing.BACK);
                }
                break;
            case R.id.imgStart:
                // If no file path can be produced, the tap does nothing; otherwise the start of
                // recording is reported through onVideoRecordingStart.
                String path = WorkPathUtil.generateVideoFilePath(null);
                if (path != null) {
                    mDataBinding.cameraView.takeVideoSnapshot(new File(path));
                }
                break;
            case R.id.rlShotVideoStop:
                // stop button: ends a running recording
                if (mDataBinding.cameraView.isTakingVideo()) {
                    // Stopping makes the camera report onVideoTaken, which starts the save, and
                    // onVideoRecordingEnd, which stops the counter; when nothing is recording, the
                    // tap has no effect.
                    mDataBinding.cameraView.stopVideo();
                    return;
                }
                break;
        }
    }

    private class CameraEventListener extends com.otaliastudios.cameraview.CameraListener {

        private Context context;

        public CameraEventListener(Context context) {
            this.context = context;
        }

        @Override
        public void onVideoTaken(@NonNull VideoResult result) {
            super.onVideoTaken(result);
            // The camera's own output file serves only as the copy source; the kept copy lives in
            // the work folder.
            File file = result.getFile();
            saveVideo(file.getAbsolutePath());
        }

        @Override
        public void onVideoRecordingStart() {
            super.onVideoRecordingStart();
            // Recording is shown by hiding the start button and showing the stop area;
            // onVideoRecordingEnd reverses both and stops the counter.
            mDataBinding.rlShotVideoStop.setVisibility(View.VISIBLE);
            mDataBinding.imgStart.setVisibility(View.GONE);
            startRecordTime();
        }

        @Override
        public void onVideoRecordingEnd() {
            super.onVideoRecordingEnd();
            mDataBinding.rlShotVideoStop.setVisibility(View.GONE);
            mDataBinding.imgStart.setVisibility(View.VISIBLE);
            stopRecordTime();
        }
    }

    private static boolean matchesWidth(int width, @NonNull Size size) {
        // Only exact equality passes, so a size even 1 pixel narrower than the screen is rejected.
        return size.getWidth() == width;
    }
}
