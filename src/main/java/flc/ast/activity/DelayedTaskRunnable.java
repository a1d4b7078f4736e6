/*
 * Runs one of several deferred UI steps, chosen by taskId, on the target object; each id expects a
 * specific target type and casts to it. Ids 0 and 1 take callback objects and reach their activity
 * through a field, while ids 2 to 8 take the activity itself. Id 0 finishes an album deletion, 1
 * adds loaded bitmaps to a puzzle view, 2 fits a crop view to an image, 3 and 4 drive one-second
 * timers by reposting tasks, and 5 to 8 keep video progress displays in step.
 */
package flc.ast.activity;

import android.graphics.Point;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityPuzzleBinding;
import flc.ast.databinding.ActivityShotLiteracyResultBinding;
import flc.ast.utils.TimeUtil;

import stark.common.basic.utils.ViewUtil;

public final class DelayedTaskRunnable implements Runnable {
    /**
     * Chooses the switch case in run; a value the switch doesn't list falls to the default case.
     */
    public final int taskId;
    /**
     * Cast in run to the type its taskId needs; a mismatched pair fails with ClassCastException.
     */
    public final Object target;

    public DelayedTaskRunnable(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                DeletePermissionCallback deletePermissionCallback = ((DeleteCallback) this.target).owner;
                AlbumClearActivity albumClearActivity = deletePermissionCallback.activity;
                // The selection is cleared before requestPermission reloads the album, so the
                // refreshed list starts with nothing marked; the dialog opened for the deletion is
                // closed afterwards and a short toast reports success.
                AlbumClearActivity.getListSel(albumClearActivity).clear();
                AlbumClearActivity.requestPermission(albumClearActivity);
                albumClearActivity.dismissDialog();
                ToastUtils.showShort("删除成功");
                return;
            case 1:
                PuzzleActivity puzzleActivity = ((PuzzleBitmapLoadCallback) this.target).activity;
                ((ActivityPuzzleBinding) puzzleActivity.mDataBinding).puzzleView.addPieces(PuzzleActivity.getBmpList(puzzleActivity));
                return;
            case 2:
                ShotLiteracyResultActivity shotLiteracyResultActivity = (ShotLiteracyResultActivity) this.target;
                // Reads the size of the image shown in the image view and hands its width and
                // height to the crop view, so its frame matches the picture.
                Point imgSize = ViewUtil.getImgSize(((ActivityShotLiteracyResultBinding) shotLiteracyResultActivity.mDataBinding).ivImg);
                int i = imgSize.x;
                int i2 = imgSize.y;
                ((ActivityShotLiteracyResultBinding) shotLiteracyResultActivity.mDataBinding).cropView.adjustForImg(i, i2);
                return;
            case 3:
                ShotVideoActivity shotVideoActivity = (ShotVideoActivity) this.target;
                // Adds one second per tick: a recordTime of 5 becomes 6, which is 6000 ms
                // formatted with the pattern "s" and followed by a literal "s". The update task is
                // then reposted for one second later, so the count keeps going until that task is
                // removed.
                ShotVideoActivity.setRecordTime(shotVideoActivity, ShotVideoActivity.getRecordTime(shotVideoActivity) + 1);
                shotVideoActivity.mDataBinding.tvShotVideoTime.setText(TimeUtils.millis2String(ShotVideoActivity.getRecordTime(shotVideoActivity) * 1000L, "s") + "s");
                ShotVideoActivity.getHandler(shotVideoActivity).postDelayed(ShotVideoActivity.getUpdateRecordTimeTask(shotVideoActivity), 1000L);
                return;
            case 4:
                TimeScreenActivity timeScreenActivity = (TimeScreenActivity) this.target;
                timeScreenActivity.start();
                // Schedules the screen's update task one second out, then plays the volume sound
                // at full left and right volume, priority 1, no loop and normal rate.
                TimeScreenActivity.getHandler(timeScreenActivity).postDelayed(TimeScreenActivity.getUpdateTask(timeScreenActivity), 1000L);
                TimeScreenActivity.getVolumeSoundPool(timeScreenActivity).play(TimeScreenActivity.getVolumeSoundId(timeScreenActivity), 1.0f, 1.0f, 1, 0, 1.0f);
                return;
            case 5:
                // Cases 5 to 8 refresh a video screen's time label and seek bar, then repost this
                // same runnable. This repeats every 500 ms until it is removed from the handler.
                VideoCutActivity videoCutActivity = (VideoCutActivity) this.target;
                videoCutActivity.mDataBinding.tvCutCurrentTime.setText(TimeUtil.formatDuration(videoCutActivity.mDataBinding.videoView.getCurrentPosition()));
                // The seek bar holds whole seconds: a position of 83500 ms sets progress 83.
                videoCutActivity.mDataBinding.sbCut.setProgress(videoCutActivity.mDataBinding.videoView.getCurrentPosition() / 1000);
                VideoCutActivity.getHandler(videoCutActivity).postDelayed(this, 500L);
                return;
            case 6:
                VideoFilterActivity videoFilterActivity = (VideoFilterActivity) this.target;
                videoFilterActivity.mDataBinding.currentTimeText.setText(TimeUtil.formatDuration(videoFilterActivity.mDataBinding.videoView.getCurrentPosition()));
                videoFilterActivity.mDataBinding.seekBar.setProgress(videoFilterActivity.mDataBinding.videoView.getCurrentPosition() / 1000);
                VideoFilterActivity.getHandler(videoFilterActivity).postDelayed(this, 500L);
                return;
            case 7:
                VideoSpeedActivity videoSpeedActivity = (VideoSpeedActivity) this.target;
                videoSpeedActivity.mDataBinding.currentTimeText.setText(TimeUtil.formatDuration(videoSpeedActivity.mDataBinding.videoView.getCurrentPosition()));
                videoSpeedActivity.mDataBinding.seekBar.setProgress(videoSpeedActivity.mDataBinding.videoView.getCurrentPosition() / 1000);
                VideoSpeedActivity.getHandler(videoSpeedActivity).postDelayed(this, 500L);
                return;
            // Id 8 lands here, and so does any id not matched above; either way the target is cast
            // to VideoUpendActivity.
            default:
                VideoUpendActivity videoUpendActivity = (VideoUpendActivity) this.target;
                videoUpendActivity.mDataBinding.tvCurrentTime.setText(TimeUtil.formatDuration(videoUpendActivity.mDataBinding.videoView.getCurrentPosition()));
                videoUpendActivity.mDataBinding.sbProgress.setProgress(videoUpendActivity.mDataBinding.videoView.getCurrentPosition() / 1000);
                VideoUpendActivity.getHandler(videoUpendActivity).postDelayed(this, 500L);
                return;
        }
    }
}
