/*
 * Runs the cut, text, reverse, filter, speed and audio-extract screens on clips made with the
 * ffmpeg command line, and checks the saved results with ffprobe and decoded frames. Each clip is
 * loaded by answering the import screen's request with a file path, and the shadow metadata
 * retriever is given the clip's length, since it reports only what addMetadata sets. Player is
 * handed to the VideoView's prepared and completion listeners, giving a video size and a speed
 * that can be read back. Results are found through the app's work table, the MyVideoActivity list,
 * or the single file in a files folder such as /myVideo.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import flc.ast.activity.MyVideoActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoImportActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoTextActivity;
import flc.ast.activity.VideoUpendActivity;
import flc.ast.adapter.MyVideoAdapter;

/**
 * The video editing jobs from their screens, over Debian's ffmpeg, on clips made at test time.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoJobsTest extends Jobs {
    private static final String SAVED = "已保存到文件夹模块,我的视频中";

    /** An s seconds 160x120 clip fading from black to white in its first 2 s, with a tone when audio. */
    private static String clip(String name, boolean audio, int s) throws Exception {
        String path = PathUtils.getInternalAppCachePath() + "/" + name;
        new File(path).getParentFile().mkdirs();
        // White 160x120 at 25 fps, faded in over frames 0 to 50, so black turns white over the
        // first 2 s; s = 4 gives 100 frames.
        String v = "color=c=white:s=160x120:d=" + s + ":r=25,fade=in:0:50";
        // With audio a sine of the same length is a second input and -shortest stops at the
        // shorter stream; -y overwrites an earlier clip of the same name.
        sh(audio ? new String[]{"ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", v, "-f", "lavfi", "-i", "sine=d=" + s,
                "-pix_fmt", "yuv420p", "-shortest", path}
                : new String[]{"ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", v, "-pix_fmt", "yuv420p", path});
        // Duration in milliseconds as text: 4 s becomes "4000".
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, s + "000");
        return path;
    }

    private static double seconds(String path) throws Exception {
        // ffprobe prints the container duration as a bare number such as 2.500000, which is
        // parsed.
        return Double.parseDouble(new String(sh("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", path)).trim());
    }

    /** RGB bytes of the first frame scaled to w x h. */
    private static byte[] frame(String path, int w, int h) throws Exception {
        // Writes raw rgb24 to standard output, so the result is w * h * 3 bytes: 160x120 gives
        // 57600.
        return sh("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-vf", "scale=" + w + ":" + h,
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }

    /** Brightness (green) of the first frame: about 0 for the clip as made, 255 reversed or negated. */
    private static int first(String path) throws Exception {
        // Scaled to one pixel, byte 1 is the frame's averaged green; & 0xff turns Java's signed
        // byte into 0 to 255.
        return frame(path, 1, 1)[1] & 0xff;
    }

    /** The one file saved in the app's folder dir. */
    private static String saved(String dir) {
        // Fails unless exactly one file is there; a missing folder makes listFiles return null.
        File[] files = new File(PathUtils.getInternalAppFilesPath() + dir).listFiles();
        assertEquals(1, files.length);
        return files[0].getPath();
    }

    /** Taps the import view; the import screen, asked for a result, returns path. */
    private static void load(Activity a, int importId, String path) {
        a.findViewById(importId).performClick();
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoImportActivity.class.getName(), asked.getComponent().getClassName());
        // Delivers the path under the VideoPath extra to the screen's result handler, then idles
        // so its follow-up work runs.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("VideoPath", path));
        idle();
    }

    private static VideoView video(Activity a) {
        return a.findViewById(R.id.videoView);
    }

    /** A prepared 160x120 player whose speed can be set, which the shadow lacks. */
    static class Player extends MediaPlayer {
        /**
         * Holds whatever setPlaybackParams last stored, so a test can read the speed the screen
         * chose.
         */
        PlaybackParams params = new PlaybackParams();

        @Override
        public int getVideoWidth() {
            return 160;
        }

        @Override
        public int getVideoHeight() {
            return 120;
        }

        @Override
        public PlaybackParams getPlaybackParams() {
            return params;
        }

        @Override
        public void setPlaybackParams(PlaybackParams p) {
            params = p;
        }

        /**
         * Seeking does nothing, so a screen that seeks on prepare or completion can call it
         * without a real stream.
         */
        @Override
        public void seekTo(int ms) {
        }
    }

    @Test
    public void trimSavesTheSliderRangeIntoMyVideosAndRecordsIt() throws Exception {
        VideoCutActivity a = start(VideoCutActivity.class);
        String in = clip("cut.mp4", true, 4);
        load(a, R.id.relImport, in);
        // Saving before any trim is refused.
        tap(a, R.id.ivReverse);
        assertEquals("请先拖动底部裁剪条，对视频先进行裁剪", toast());
        View track = a.findViewById(R.id.clipTrackView);
        // The handles are 12 dp at each end and w is the track between them for the whole 4 s
        // clip, so x = handle + w * t / 4 marks t seconds.
        float handle = 12 * track.getResources().getDisplayMetrics().density, w = track.getWidth() - 2 * handle, y = track.getHeight() / 2f;
        drag(track, handle, y, handle + w / 8, y); // 0.5 s
        drag(track, track.getWidth() - handle, y, handle + w * 3 / 4, y); // 3.0 s
        tap(a, R.id.ivReverse);
        assertEquals(SAVED, toast());
        // The saved work is recorded with type 1 and a file of 3.0 - 0.5 = 2.5 s.
        try (Cursor c = App.db.getReadableDatabase().rawQuery("SELECT workPath, workType FROM work", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(1));
            assertEquals(2.5, seconds(c.getString(0)), 0.2);
        }
        drag(track, handle + w / 8, y, handle + w / 4, y); // a second range: 1.0 s to 3.0 s
        tap(a, R.id.ivReverse);
        // Both trims must be listed in My Videos.
        MyVideoAdapter mine = (MyVideoAdapter) ((RecyclerView) start(MyVideoActivity.class).findViewById(R.id.rvMyVideo)).getAdapter();
        assertEquals(2, mine.getItemCount());
        double[] lengths = {seconds(mine.getItem(0).path), seconds(mine.getItem(1).path)};
        // Sorted so the check does not depend on list order.
        Arrays.sort(lengths);
        assertArrayEquals(new double[]{2.0, 2.5}, lengths, 0.2);
        assertTrue(new File(in).delete()); // now the trim fails, and save stays there for another try
        tap(a, R.id.ivReverse);
        // The save button is enabled again, and no third file was written.
        assertTrue(a.findViewById(R.id.ivReverse).isEnabled());
        assertEquals(2, new File(PathUtils.getInternalAppFilesPath() + "/myVideo").list().length);
    }

    @Test
    public void textIsDrawnOntoTheVideo() throws Exception {
        VideoTextActivity a = start(VideoTextActivity.class);
        load(a, R.id.ivTextImport, clip("text.mp4", true, 2));
        // Calling the prepared listener by hand gives the screen Player's 160x120 size.
        shadowOf(video(a)).getOnPreparedListener().onPrepared(new Player());
        tap(a, R.id.ivTextSure);
        // An empty text is refused.
        assertEquals("请输入文字", toast());
        ((EditText) a.findViewById(R.id.etText)).setText("HELLO");
        tap(a, R.id.ivTextSure);
        tapItem(a, R.id.rvTextColor, 7); // #D15151
        tap(a, R.id.ivTextSave);
        // One second of looper time for the save to finish and show its toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SAVED, toast());
        byte[] px = frame(saved("/myVideo"), 160, 120);
        int red = 0;
        // Counts pixels whose red exceeds green by more than 50; the clip's frames are grey, so
        // only the drawn text can do that, e.g. #D15151 gives 209 - 81 = 128.
        for (int i = 0; i < px.length; i += 3) {
            if ((px[i] & 0xff) - (px[i + 1] & 0xff) > 50) red++;
        }
        assertTrue(red > 10);
    }

    @Test
    public void reverseTogglesAndSaves() throws Exception {
        VideoUpendActivity a = start(VideoUpendActivity.class);
        String in = clip("upend.mp4", true, 2);
        load(a, R.id.ivUpendImport, in);
        tap(a, R.id.ivUpendSwitch);
        // The clip starts black, so a first frame brighter than 200 means the reversed file, which
        // starts on white, is playing.
        assertTrue(first(shadowOf(video(a)).getVideoPath()) > 200);
        assertTrue(video(a).isPlaying());
        tap(a, R.id.ivUpendSwitch);
        // A second tap goes back to the original clip; a third reverses again before saving.
        assertEquals(in, shadowOf(video(a)).getVideoPath());
        tap(a, R.id.ivUpendSwitch);
        tap(a, R.id.ivUpendSave);
        assertEquals(SAVED, toast());
        assertTrue(first(saved("/myVideo")) > 200);
    }

    @Test
    public void filterPlaysAndSaves() throws Exception {
        VideoFilterActivity a = start(VideoFilterActivity.class);
        load(a, R.id.ivFilterImport, clip("filter.mp4", true, 2));
        tapItem(a, R.id.rvFilter, 2); // negate
        // Negating the black first frame makes it bright.
        assertTrue(first(shadowOf(video(a)).getVideoPath()) > 200);
        assertTrue(video(a).isPlaying());
        tap(a, R.id.ivFilterSave);
        assertEquals(SAVED, toast());
        assertTrue(first(saved("/myVideo")) > 200);
    }

    @Test
    public void speedFollowsAndSaves() throws Exception {
        VideoSpeedActivity a = start(VideoSpeedActivity.class);
        load(a, R.id.ivSpeedImport, clip("speed.mp4", true, 2));
        tapItem(a, R.id.rvSpeed, 5); // 2.0x
        Player p = new Player();
        // The speed is applied when the video is prepared; Player keeps the params set on it.
        shadowOf(video(a)).getOnPreparedListener().onPrepared(p);
        assertEquals(2f, p.params.getSpeed(), 0);
        tap(a, R.id.ivSpeedSave);
        assertEquals(SAVED, toast());
        // At 2x the 2 s clip saves as about 1 s.
        assertEquals(1.0, seconds(saved("/myVideo")), 0.25);
    }

    @Test
    public void extractAudioIntoMyExtract() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        MediaProvider store = Robolectric.setupContentProvider(MediaProvider.class, "media");
        // A clip without audio, then one with; each is added as the newest video, so list row 0 is
        // the clip just made.
        for (boolean audio : new boolean[]{false, true}) {
            store.add("video", clip(audio + ".mp4", audio, 2), 2000); // the newest, shown first
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoImportActivity.class);
            VideoImportActivity a = start(VideoImportActivity.class, intent.putExtra("Flag", "Extract"));
            tapItem(a, R.id.rvVideoImport, 0);
            tap(a, R.id.ivVideoImportSure);
            assertEquals(audio ? "提取成功,请去个人中心查看" : "暂不支持提取该视频格式", toast());
            // The Sure button is enabled again after either outcome.
            assertTrue(a.findViewById(R.id.ivVideoImportSure).isEnabled());
        }
        // Only the clip with audio gives a file in /myExtract, about 2 s long.
        assertEquals(2.0, seconds(saved("/myExtract")), 0.25);
    }

    @Test
    public void playControlsSeekFollowAndReset() throws Exception {
        // 65 s, so the total reads 01:05 and the bar's max is 65.
        String in = clip("play.mp4", false, 65);
        // Per screen: activity class, then ids of import, play button, seek bar, current time and
        // total time.
        Object[][] screens = {
                {VideoCutActivity.class, R.id.relImport, R.id.imgPlay, R.id.sbCut, R.id.tvCutCurrentTime, R.id.tvCutTotalTime},
                {VideoTextActivity.class, R.id.ivTextImport, R.id.ivTextPlay, R.id.sbText, R.id.tvTextCurrentTime, R.id.tvTextTotalTime},
                {VideoUpendActivity.class, R.id.ivUpendImport, R.id.ivUpendPlay, R.id.sbUpend, R.id.tvUpendCurrentTime, R.id.tvUpendTotalTime},
                {VideoFilterActivity.class, R.id.ivFilterImport, R.id.ivFilterPlay, R.id.sbFilter, R.id.tvFilterCurrentTime, R.id.tvFilterTotalTime},
                {VideoSpeedActivity.class, R.id.ivSpeedImport, R.id.ivSpeedPlay, R.id.sbSpeed, R.id.tvSpeedCurrentTime, R.id.tvSpeedTotalTime}};
        for (Object[] s : screens) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup();
            Activity a = screen.get();
            load(a, (int) s[1], in);
            // The first tap pauses the playback that starts on load, the second resumes it.
            tap(a, (int) s[2]);
            assertFalse(video(a).isPlaying());
            tap(a, (int) s[2]);
            assertTrue(video(a).isPlaying());
            SeekBar bar = a.findViewById((int) s[3]);
            TextView now = a.findViewById((int) s[4]);
            assertEquals(65, bar.getMax());
            // A drag that starts and ends at one point acts as a tap; 3/4 of the track is 3/4 of
            // 65 s = 48.75 s, so the video must sit near 48750 ms.
            float left = bar.getPaddingLeft(), track = bar.getWidth() - left - bar.getPaddingRight(), y = bar.getHeight() / 2f;
            drag(bar, left + track * 3 / 4, y, left + track * 3 / 4, y);
            assertEquals(s[0].toString(), 48750, video(a).getCurrentPosition(), 500);
            // The end of the track is 65 s.
            drag(bar, left + track, y, left + track, y);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("01:05", now.getText().toString());
            assertEquals(65, bar.getProgress()); // as the ticker sets it
            // Completion is called by hand; the screen must reset the time to 00:00, the bar to 0
            // and the play button to drawable acrrp, and keep the total.
            shadowOf(video(a)).getOnCompletionListener().onCompletion(new Player());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(R.drawable.acrrp, shadowOf(((ImageView) a.findViewById((int) s[2])).getDrawable()).getCreatedFromResId());
            assertEquals("00:00", now.getText().toString());
            assertEquals(0, bar.getProgress());
            assertEquals("01:05", ((TextView) a.findViewById((int) s[5])).getText().toString());
            tap(a, (int) s[2]);
            tap(a, (int) s[2]); // paused and played again
            assertTrue(video(a).isPlaying());
            load(a, (int) s[1], in); // replaced, and the screen closed at once: no ticker may outlive it
            screen.pause().stop().destroy();
            // The text is overwritten after destroy; a ticker still running would replace it
            // during the next 2 s.
            now.setText("closed");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("closed", now.getText().toString());
        }
    }
}
