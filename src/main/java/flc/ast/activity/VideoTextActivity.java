/*
 * Lets the user pick a video, play it with a seek bar and elapsed-time label, lay a text sticker
 * over it with chosen text and colour, and export the result. A pick arrives in onActivityResult,
 * which stores the path and duration, then calls setPlayer to start playback and the one-second
 * ticker, and setSticker to attach listeners to the video view. The ticker runnable and mHandler
 * are shared by play/pause and destroy handling. startTime and stopTime need the handler, which
 * only setPlayer creates. Static accessors expose private fields and methods to code outside the
 * class.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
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
import flc.ast.adapter.QrColorAdapter;
import flc.ast.databinding.ActivityVideoTextBinding;
import flc.ast.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import model.ColorItem;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 视频加字
 */
public class VideoTextActivity extends BaseAc<ActivityVideoTextBinding> {

    /**
     * Path of the picked video, read from the picker's result. It is null until a video is chosen,
     * and every action except import checks it first.
     */
    private String videoPath;
    private Handler mHandler;
    /**
     * Duration from MediaUtil, treated as milliseconds. It is divided by 1000 for the seek bar and
     * passed as is to the time formatter.
     */
    private long videoLength;
    /**
     * Written only through the static setters at the end of the class.
     */
    private int videoWidth, videoHeight;
    private QrColorAdapter colorAdapter;
    /**
     * oldPosition tracks the swatch currently marked selected. It starts at 0 to match the first
     * entry, which initData creates already selected.
     */
    private int oldPosition = 0, selPosition = 0;

    /**
     * Copies playback into the seek bar (in whole seconds) and the elapsed label, then reposts
     * itself one second later. For example, at 12 345 ms the bar shows 12.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            ((ActivityVideoTextBinding) mDataBinding).sbProgress.setProgress(((ActivityVideoTextBinding) mDataBinding).videoView.getCurrentPosition() / 1000);
            mDataBinding.tvCurrentTime.setText(TimeUtil.formatDuration(mDataBinding.videoView.getCurrentPosition()));
            // Reposting keeps the ticker alive until stopTime removes it, so every pause and
            // destroy path must call stopTime.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_text;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, ((ActivityVideoTextBinding) mDataBinding).container);

        ((ActivityVideoTextBinding) mDataBinding).back.setOnClickListener(new FinishClickListener(this, 18));
        ((ActivityVideoTextBinding) mDataBinding).save.setOnClickListener(this);
        ((ActivityVideoTextBinding) mDataBinding).addVideo.setOnClickListener(this);
        ((ActivityVideoTextBinding) mDataBinding).ivPlay.setOnClickListener(this);
        ((ActivityVideoTextBinding) mDataBinding).confirmText.setOnClickListener(this);
        ((ActivityVideoTextBinding) mDataBinding).replaceVideo.setOnClickListener(this);

        ((ActivityVideoTextBinding) mDataBinding).rvColor.setLayoutManager(new GridLayoutManager(mContext, 8));
        colorAdapter = new QrColorAdapter();
        ((ActivityVideoTextBinding) mDataBinding).rvColor.setAdapter(colorAdapter);
        // Swatch taps come back to this activity through onItemClickCallback.
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

        // Sixteen fixed swatches fill two rows of the eight-column grid. Only the first starts
        // selected, which matches oldPosition 0.
        List<ColorItem> list = new ArrayList<>();
        list.add(new ColorItem("#FFFFFF", true));
        list.add(new ColorItem("#DFDFDF", false));
        list.add(new ColorItem("#A2A2A2", false));
        list.add(new ColorItem("#666666", false));
        list.add(new ColorItem("#000000", false));
        list.add(new ColorItem("#FAC3C3", false));
        list.add(new ColorItem("#F2975C", false));
        list.add(new ColorItem("#D15151", false));
        list.add(new ColorItem("#6F2020", false));
        list.add(new ColorItem("#FFCEAB", false));
        list.add(new ColorItem("#FFBC7B", false));
        list.add(new ColorItem("#FF9A2B", false));
        list.add(new ColorItem("#60D482", false));
        list.add(new ColorItem("#4DEDCA", false));
        list.add(new ColorItem("#45A8E4", false));
        list.add(new ColorItem("#B438C9", false));
        colorAdapter.setList(list);
        // Starts the sticker in the first swatch's colour, so the text and the highlighted swatch
        // agree before any tap.
        mDataBinding.textSticker.setTextColor(Color.parseColor(colorAdapter.getItem(0).textColor));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the picker launched with code 1005 and only on success. A cancelled pick
        // leaves the current video in place.
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            ((ActivityVideoTextBinding) mDataBinding).replaceVideo.setVisibility(View.VISIBLE);
            ((ActivityVideoTextBinding) mDataBinding).videoView.setVisibility(View.VISIBLE);
            ((ActivityVideoTextBinding) mDataBinding).textSticker.setVisibility(View.VISIBLE);
            ((ActivityVideoTextBinding) mDataBinding).addVideo.setVisibility(View.GONE);
            videoPath = data.getStringExtra("VideoPath");
            // The duration is read once per pick and drives the seek-bar range and the total-time
            // label in setPlayer.
            videoLength = MediaUtil.getDuration(videoPath);
            setPlayer();
            setSticker();
        }
    }

    private void setPlayer() {
        // The handler is created here, once, so the ticker can only run after a video has been
        // loaded, and a replaced video's ticker stays on the handler that stopTime clears.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // The seek bar counts whole seconds and drops the fraction, so a 65 900 ms video gives a
        // maximum of 65.
        mDataBinding.sbProgress.setMax((int) (videoLength / 1000));
        ((ActivityVideoTextBinding) mDataBinding).tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtil.formatDuration(videoLength));
        ((ActivityVideoTextBinding) mDataBinding).sbProgress.setOnSeekBarChangeListener(new SeekBarListener(this, 3));
        ((ActivityVideoTextBinding) mDataBinding).videoView.setVideoPath(videoPath);
        ((ActivityVideoTextBinding) mDataBinding).videoView.seekTo(1);
        ((ActivityVideoTextBinding) mDataBinding).videoView.setOnCompletionListener(new VideoCompletionListener(this, 3));
        // acrrm is the icon shown while playing and acrrp while paused, matching the play toggle
        // below.
        mDataBinding.ivPlay.setImageResource(R.drawable.acrrm);
        ((ActivityVideoTextBinding) mDataBinding).videoView.start();
        startTime();
    }

    /**
     * Installs a prepared listener and a layout-change listener on the video view, each built with
     * this activity.
     */
    private void setSticker() {
        ((ActivityVideoTextBinding) mDataBinding).videoView.setOnPreparedListener(new PreparedListener(this, 1));
        ((ActivityVideoTextBinding) mDataBinding).videoView.addOnLayoutChangeListener(new TextLayoutChangeListener(this));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivTextSave:
                // Saving needs a loaded video. The help box is hidden first, and the export starts
                // 500 ms later, giving the view time to redraw without it.
                if (videoPath != null && !TextUtils.isEmpty(videoPath)) {
                    ((ActivityVideoTextBinding) mDataBinding).textSticker.setShowHelpBox(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            saveVideo();
                        }
                    }, 500);
                }
                break;
            case R.id.ivTextImport:
            // Import and replace share one path. Both buttons are disabled so repeated taps cannot
            // open several pickers, and onResume enables them again when the picker closes.
            case R.id.ivTextReplace:
                ((ActivityVideoTextBinding) mDataBinding).replaceVideo.setEnabled(false);
                ((ActivityVideoTextBinding) mDataBinding).addVideo.setEnabled(false);
                startActivityForResult(new Intent(this, VideoImportActivity.class), 1005);
                break;
            case R.id.ivTextPlay:
                if (videoPath != null && !TextUtils.isEmpty(videoPath)) {
                    // Toggles playback and keeps the icon and the ticker in step with the video
                    // view's state.
                    if (((ActivityVideoTextBinding) mDataBinding).videoView.isPlaying()) {
                        mDataBinding.ivPlay.setImageResource(R.drawable.acrrp);
                        ((ActivityVideoTextBinding) mDataBinding).videoView.pause();
                        stopTime();
                    } else {
                        mDataBinding.ivPlay.setImageResource(R.drawable.acrrm);
                        ((ActivityVideoTextBinding) mDataBinding).videoView.start();
                        startTime();
                    }
                }
                break;
            case R.id.ivTextSure:
                if (videoPath != null && !TextUtils.isEmpty(videoPath)) {
                    // Empty input shows a toast and returns, leaving the sticker's current text
                    // unchanged.
                    if (TextUtils.isEmpty(((ActivityVideoTextBinding) mDataBinding).inputText.getText().toString())) {
                        ToastUtils.showShort("请输入文字");
                        return;
                    }
                    ((ActivityVideoTextBinding) mDataBinding).textSticker.setText(((ActivityVideoTextBinding) mDataBinding).inputText.getText().toString());
                }
                break;
            default:
        }
    }

    /**
     * Needs mHandler, which exists only after setPlayer has run. Every caller is reached only once
     * videoPath is set.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Disables the save button so a second tap cannot start another export, then hands the export
     * to RxUtil through a TextExportCallback bound to this activity.
     */
    private void saveVideo() {
        ((ActivityVideoTextBinding) mDataBinding).save.setEnabled(false);
        RxUtil.create(new TextExportCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ticker reposts itself, so it is removed here once a video has given it a handler.
        if (mHandler != null) {
            stopTime();
        }
        // Clears the files under the app's internal image folder when the screen goes away.
        FileUtils.deleteAllInDir(PathUtils.getInternalAppFilesPath() + "/image");
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActivityVideoTextBinding) mDataBinding).replaceVideo.setEnabled(true);
        ((ActivityVideoTextBinding) mDataBinding).addVideo.setEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the icon switches to the paused state here; the video view itself is not paused.
        mDataBinding.ivPlay.setImageResource(R.drawable.acrrp);
    }

    /**
     * Colour taps count only once a video is loaded. The previous swatch is unmarked, the tapped
     * one marked, the list redrawn and the sticker recoloured. For example, tapping index 4 after
     * 0 clears entry 0, marks entry 4 and sets the text colour to #000000.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (videoPath != null && !TextUtils.isEmpty(videoPath)) {
            colorAdapter.getItem(oldPosition).sel = false;
            oldPosition = position;
            colorAdapter.getItem(oldPosition).sel = true;
            colorAdapter.notifyDataSetChanged();
            selPosition = position;
            mDataBinding.textSticker.setTextColor(Color.parseColor(colorAdapter.getItem(position).textColor));
        }
    }

    /**
     * The static accessors below give code outside the class access to this activity's private
     * fields and methods.
     */
    public static Handler getHandler(VideoTextActivity activity) {
        return activity.mHandler;
    }

    public static long getVideoLength(VideoTextActivity activity) {
        return activity.videoLength;
    }

    public static void callStopTime(VideoTextActivity activity) {
        activity.stopTime();
    }

    public static void callSaveVideo(VideoTextActivity activity) {
        activity.saveVideo();
    }

    public static String getVideoPath(VideoTextActivity activity) {
        return activity.videoPath;
    }

    public static int getVideoWidth(VideoTextActivity activity) {
        return activity.videoWidth;
    }

    public static void setVideoWidth(VideoTextActivity activity, int width) {
        activity.videoWidth = width;
    }

    public static int getVideoHeight(VideoTextActivity activity) {
        return activity.videoHeight;
    }

    public static void setVideoHeight(VideoTextActivity activity, int height) {
        activity.videoHeight = height;
    }
}
