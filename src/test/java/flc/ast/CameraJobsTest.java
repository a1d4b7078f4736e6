/*
 * Drives the photo-to-text and video-recording screens under Robolectric with no camera: it takes
 * the camera view's internal engine callback and dispatches to it the picture, recording-start,
 * recording-end and video-taken events an engine would send. Photos are text drawn on a bitmap,
 * compressed to JPEG and wrapped in a PictureResult stub, while videos are short clips made by
 * ffmpeg. The helpers chain: open grants permissions, starts a screen and switches to the front
 * camera; snap photographs and starts the crop screen from the intent the capture screen launched;
 * confirm taps OCR confirmation and builds the text screen if one was started.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;
import com.stark.imgocr.api.OcrApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import flc.ast.activity.LiteracyActivity;
import flc.ast.activity.ShotLiteracyActivity;
import flc.ast.activity.ShotLiteracyResultActivity;
import flc.ast.activity.ShotVideoActivity;
import flc.ast.utils.VideoConstant;
import ocr.ImgOcrEntry;
import stark.common.basic.utils.FastClickUtil;

/** The camera screens, driven from what the camera engine hands the camera view (there is no camera here). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraJobsTest extends Jobs {

    /**
     * A value of -500 ms puts the remembered tap far enough behind the restarted clock that the
     * first tap of a test is not dropped by FastClickUtil; the photo test also calls this directly
     * to clear the interval between rounds.
     */
    @Before
    public void setUp() {
        // the clock starts again in every test, but the time of the last tap stays from the test before
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClick", -500L);
    }

    /** The camera engine's side of the camera view: it passes events on to the listeners the screen added. */
    static CameraEngine.Callback engine(Activity a) {
        // Reads the private field mCameraCallbacks by reflection, so it depends on that internal
        // field name; calling dispatch methods on the result reaches the listeners the screen
        // registered on the camera view.
        return ReflectionHelpers.getField(a.findViewById(R.id.cameraView), "mCameraCallbacks");
    }

    /**
     * Permissions are granted before the screen starts, so its permission check passes at once and
     * no request screen is launched.
     */
    static <T extends Activity> T open(Class<T> screen, String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        T a = start(screen);
        // The two screens use different ids for the camera switch; the assertion that follows
        // proves the tap reached the camera view.
        tap(a, screen == ShotVideoActivity.class ? R.id.imgSwitchCamera : R.id.ivShotSwitch);
        assertEquals(Facing.FRONT, ((CameraView) a.findViewById(R.id.cameraView)).getFacing());
        return a;
    }

    /** Takes a photo of the lines of text and opens the crop screen with it. */
    static ShotLiteracyResultActivity snap(String... lines) throws Exception {
        ShotLiteracyActivity a = open(ShotLiteracyActivity.class, Manifest.permission.CAMERA);
        // No engine produces a photo, so the tap only puts the screen into its capture step and
        // the picture is then delivered by hand through the engine callback.
        tap(a, R.id.ivShotTake);
        Bitmap b = Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(90);
        for (int i = 0; i < lines.length; i++) {
            // Each line's baseline is at y = 160 + i * 250, so two lines land at 160 and 410
            // inside the 500-high bitmap; a third line at 660 would fall outside it.
            new Canvas(b).drawText(lines[i], 60, 160 + i * 250, p);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        // The stub's constructor is not public, so it is built by reflection; its data, format and
        // size are set to match the 800 x 500 JPEG just made.
        PictureResult.Stub photo = ReflectionHelpers.callConstructor(PictureResult.Stub.class);
        photo.data = jpeg.toByteArray();
        photo.format = PictureFormat.JPEG;
        photo.size = new Size(800, 500);
        engine(a).dispatchOnPictureTaken(photo);
        // The take button being enabled again is taken as the sign that the photo has been
        // handled; waitFor polls up to 500 times, sleeping 10 ms and idling the main looper, so
        // background work gets about five seconds.
        waitFor(() -> a.findViewById(R.id.ivShotTake).isEnabled());
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(ShotLiteracyResultActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen is built from the captured intent, since Robolectric records started
        // activities without launching them.
        return start(ShotLiteracyResultActivity.class, crop);
    }

    /**
     * Returns null when confirming starts no activity, which is how a failed or empty reading is
     * detected.
     */
    static LiteracyActivity confirm(ShotLiteracyResultActivity crop) {
        tap(crop, R.id.tvOcrConfirm);
        Intent next = shadowOf(crop).getNextStartedActivity();
        return next == null ? null : Robolectric.buildActivity(LiteracyActivity.class, next).setup().get();
    }

    /**
     * The same crop screen is confirmed twice: first the whole photo, expecting both lines joined
     * by a newline, then after the crop is shrunk, expecting only the first line.
     */
    @Test
    public void photoToTextReadsThePhotoOrACropAndCopies() throws Exception {
        ShotLiteracyResultActivity crop = snap("欢迎光临", "OPEN 9AM");
        for (String read : new String[]{"欢迎光临\nOPEN 9AM", "欢迎光临"}) {
            LiteracyActivity text = confirm(crop);
            assertEquals(read, ((TextView) text.findViewById(R.id.titleText)).getText().toString());
            tap(text, R.id.secondImage);
            assertEquals("复制成功", toast());
            assertEquals(read, ((ClipboardManager) text.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
            // then the crop: drag the bottom edge of the crop frame (the photo is shown 320 x 200, centred) up to the middle
            View frame = crop.findViewById(R.id.cropView);
            // At the 0.4 scale from 800 to 320 wide, the baselines at 160 and 410 fall at 64 and
            // 164 of the 200 shown rows; moving the bottom edge from centre + 100 to centre keeps
            // rows 0 to 100, so only the first line stays.
            drag(frame, 160, frame.getHeight() / 2 + 100, 160, frame.getHeight() / 2);
            setUp(); // the next confirm comes within the fast-tap interval
        }
    }

    @Test
    public void aPhotoWithoutTextOrAFailedReaderShowItsMessage() throws Exception {
        // A snap with no lines gives a blank white photo, which must produce the no-text message
        // and no text screen.
        confirm(snap());
        assertEquals("未识别到有效文字", toast());
        // Replaces the shared OCR client with one made from another key string; the error toast is
        // expected to contain that string, and the finally block re-initialises the client so
        // later tests are unaffected.
        ImgOcrEntry.ocrApi = new OcrApi("xyz");
        // Advancing the clock 500 ms takes the second round of taps out of the fast-tap interval
        // of the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        try {
            assertNull(confirm(snap("HELLO")));
            assertTrue(toast().contains("xyz"));
        } finally {
            ImgOcrEntry.init();
        }
    }

    /**
     * The clip is a one-second 160 x 120 test pattern at 10 frames per second, made only so the
     * saved copy can be compared byte for byte.
     */
    @Test
    public void recordVideoCountsSecondsSavesToMyVideosAndPlays() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        sh("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=10", "-pix_fmt", "yuv420p", clip.getPath());
        ShotVideoActivity a = open(ShotVideoActivity.class, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tap(a, R.id.imgStart);
        engine(a).dispatchOnVideoRecordingStart();
        // Idling first runs what the start event posted, so the timer is running before the clock
        // is advanced by 3.5 s, which reads as 00:03 in whole seconds.
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        TextView time = a.findViewById(R.id.tvShotVideoTime);
        assertTrue(time.isShown() && !a.findViewById(R.id.imgStart).isShown());
        assertEquals("00:03", time.getText().toString());
        tap(a, R.id.rlShotVideoStop);
        engine(a).dispatchOnVideoRecordingEnd();
        idle();
        // Two more seconds after the recording end leave the time at 00:03, showing that the timer
        // stopped rather than kept counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("00:03", time.getText().toString());
        assertTrue(a.findViewById(R.id.imgStart).isShown());
        VideoResult.Stub video = ReflectionHelpers.callConstructor(VideoResult.Stub.class);
        video.file = clip;
        // Delivering the finished clip makes the screen copy it under its own name into
        // VideoConstant.WORK_PATH and start the player with that path in the VideoPath extra.
        engine(a).dispatchOnVideoTaken(video);
        idle();
        assertTrue(a.findViewById(R.id.imgSwitchCamera).isEnabled());
        Intent play = shadowOf(a).getNextStartedActivity();
        File saved = new File(VideoConstant.WORK_PATH, "clip.mp4");
        assertEquals(saved.getPath(), play.getStringExtra("VideoPath"));
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(saved.toPath()));
        Activity player = Robolectric.buildActivity(flc.ast.activity.PlayActivity.class, play).setup().get();
        assertEquals(saved.getPath(), shadowOf((VideoView) player.findViewById(R.id.playVideoView)).getVideoPath());
    }

    /**
     * Without granted permissions each screen shows its permission text and adds no listener to
     * the camera view; the listener list is fetched once by reflection and checked again after
     * granting, so the check relies on the view adding to that same list.
     */
    @Test
    public void theCamerasStayShutUntilTheirPermissionsAreGranted() {
        for (Class<? extends Activity> screen : List.of(ShotLiteracyActivity.class, ShotVideoActivity.class)) {
            Activity a = start(screen);
            assertEquals(a.getString(screen == ShotVideoActivity.class ? R.string.perm_desc_camera_audio : R.string.perm_desc_camera), toast());
            List<?> listeners = ReflectionHelpers.getField(a.findViewById(R.id.cameraView), "mListeners");
            assertTrue(listeners.isEmpty());
            // the request runs in utilcodex's own screen; granting there reaches the screen's callback
            assertTrue(answerPermissionRequest(true).isFinishing());
            assertFalse(listeners.isEmpty());
        }
    }
}
