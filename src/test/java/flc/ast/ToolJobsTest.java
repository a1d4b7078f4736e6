/*
 * Drives the barrage, QR code, puzzle, flip-clock and wallpaper screens with taps, drags and
 * looper time, and checks what they show and save: drawn pixel colours, decoded QR text, bitmap
 * sizes, toasts and files in the MediaProvider gallery. Screens are started and tapped through
 * helpers inherited from Jobs, and the main looper is moved on by hand, so every timing check
 * depends on how far each idleFor advances the clock. Pictures and text are made inside each test;
 * the wallpaper test points stk.api.root at a local folder of pictures, which tearDown clears.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Locale;
import java.util.TimeZone;

import flc.ast.activity.BarrageActivity;
import flc.ast.activity.PuzzleActivity;
import flc.ast.activity.QrCodeActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.activity.TimeScreenActivity;
import flc.ast.activity.WallPreviewActivity;
import flc.ast.activity.WallpaperActivity;

/** The tool screens, tried as a user would, on pictures and text made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolJobsTest extends Jobs {

    @After
    public void tearDown() {
        // The property is JVM-wide, so leaving it set would carry this test's folder over to later
        // tests in the same run.
        System.clearProperty("stk.api.root");
    }

    @Test
    public void barrageScrollsTheTextInTheChosenColoursAndSpeedFullScreen() throws Exception {
        BarrageActivity a = start(BarrageActivity.class);
        ((TextView) a.findViewById(R.id.etBarrage)).setText("Hello 弹幕");
        // Confirm copies the typed text into the preview.
        tap(a, R.id.ivBarrageConfirm);
        TextView preview = a.findViewById(R.id.tvBarragePreview);
        assertEquals("Hello 弹幕", preview.getText().toString());
        // Item 1 of the text colours and item 4 of the backgrounds give the two colours asserted
        // next.
        tapItem(a, R.id.rvBarrageText, 1);
        tapItem(a, R.id.rvBarrageBg, 4);
        assertEquals(Color.parseColor("#BC4444"), preview.getCurrentTextColor());
        assertEquals(Color.parseColor("#FC774A"), ((ColorDrawable) a.findViewById(R.id.rlBarragePreview).getBackground()).getColor());
        // With the choreographer paused the clock moves only as the test says: the scroll after 1 s grows with the speed.
        ShadowChoreographer.setPaused(true);
        // One scroll offset per speed, each read after 20 steps of 50 ms, that is 1 s of looper
        // time.
        int[] scrolled = new int[3];
        int[] speeds = {R.id.tvSpeedSlow, R.id.tvSpeedNormal, R.id.tvSpeedFast};
        for (int i = 0; i < 3; i++) {
            tap(a, speeds[i]);
            for (int t = 0; t < 20; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            scrolled[i] = preview.getScrollX();
        }
        // Strictly increasing: slow scrolls least, fast most.
        assertTrue(scrolled[0] < scrolled[1] && scrolled[1] < scrolled[2]);
        TextView full = a.findViewById(R.id.tvBarrageFull);
        for (int button : new int[]{R.id.ivBarragePlay, R.id.ivBarrageStart}) { // 全屏播放, 开始
            tap(a, button);
            // Sampled at step 10 (500 ms) and again after step 20 (1000 ms), so the difference
            // covers the last half second of the run.
            int before = 0;
            for (int t = 1; t <= 20; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (t == 10) before = full.getScrollX();
            }
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
            assertTrue(full.isShown());
            assertFalse(a.findViewById(R.id.llBarrageEdit).isShown());
            assertEquals("Hello 弹幕", full.getText().toString());
            assertEquals(Color.parseColor("#BC4444"), full.getCurrentTextColor());
            // at the fast speed a pass takes 2 s: in the last half second the text went a quarter of its way
            float pass = full.getWidth() + full.getPaint().measureText("Hello 弹幕");
            // Allows 0.02 of a pass either way for rounding of the per-frame steps.
            assertEquals(0.25, (full.getScrollX() - before) / pass, 0.02);
            // Exit must restore portrait, the edit panel, and hide the full-screen text, for both
            // buttons in turn.
            tap(a, R.id.ivBarrageExit);
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
            assertTrue(a.findViewById(R.id.llBarrageEdit).isShown());
            assertFalse(full.isShown());
        }
    }

    /** The text of the QR code in b; colour, unless 0, must be the only colour of its modules on white. */
    static String decode(Bitmap b, int colour) throws Exception {
        // Copies the ARGB pixels row by row so zxing can read luminance from them.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // With colour 0 the check is skipped; otherwise every pixel must be exactly colour or
        // white, so any blended edge pixel fails.
        assertTrue(colour == 0 || java.util.Arrays.stream(px).allMatch(p -> p == colour || p == Color.WHITE));
        // HybridBinarizer thresholds the luminance before QRCodeReader looks for the code; when
        // none is found decode throws and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    static Bitmap bitmapOf(ImageView v) {
        // Null while the view has no drawable or a non-bitmap one, which is what the waitFor calls
        // poll on.
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
    }

    @Test
    public void qrCodeEncodesTheTextRecolorsAndSavesToTheGallery() throws Exception {
        QrCodeActivity a = start(QrCodeActivity.class);
        ImageView qr = a.findViewById(R.id.ivQrImage);
        ((TextView) a.findViewById(R.id.etQrContent)).setText("二维码 QR 123");
        tap(a, R.id.ivQrCreate);
        // The bitmap may arrive after the tap returns, so the test waits for it.
        waitFor(() -> bitmapOf(qr) != null);
        assertEquals("二维码 QR 123", decode(bitmapOf(qr), Color.BLACK));
        // Kept to detect the recolour: a different Bitmap object means the code was redrawn.
        Bitmap black = bitmapOf(qr);
        // Colour item 4 is expected to redraw the modules in #222255.
        tapItem(a, R.id.rvQrColor, 4);
        waitFor(() -> bitmapOf(qr) != black);
        assertEquals("二维码 QR 123", decode(bitmapOf(qr), Color.parseColor("#222255")));
        // Registered only now, so the store is empty and the save that follows becomes its first
        // images row.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        tap(a, R.id.ivQrCreate);
        assertEquals("已保存到手机相册", toast());
        // Reads the file named by the first images row.
        Bitmap saved = BitmapFactory.decodeFile(MediaProvider.files("images").get(0).getPath());
        // Colour 0 skips the exact-pixel check for the saved file, so only the decoded text has to
        // match.
        assertEquals("二维码 QR 123", decode(saved, 0));
    }

    static Bitmap drawn(View v) {
        // Renders the view at its laid-out size so pixels can be sampled as drawn on screen.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    @Test
    public void puzzleShowsThePickedPicturesInTemplatesJoinsAndSaves() throws Exception {
        // Clears any Rx scheduler hooks still set from earlier tests, so Rx work runs on the
        // library's default schedulers.
        RxJavaPlugins.reset();
        MediaProvider gallery = Robolectric.setupContentProvider(MediaProvider.class, "media");
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Green is 300x200 (wide) and red 200x300 (tall); these sizes give the joined widths and
        // heights checked later.
        gallery.add("images", picture(dir, "green.png", 300, 200, Color.GREEN).getPath(), 0);
        gallery.add("images", picture(dir, "red.png", 200, 300, Color.RED).getPath(), 0); // the newest, shown first
        // The picker needs media read permission before it can list the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        SelPicActivity sel = Robolectric.buildActivity(SelPicActivity.class).setup().get();
        RecyclerView grid = sel.findViewById(R.id.rvSelPic);
        // Waits until both gallery rows are listed.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        idle();
        // Red, the newest at position 0, is picked before green.
        tapItem(sel, R.id.rvSelPic, 0);
        tapItem(sel, R.id.rvSelPic, 1);
        tap(sel, R.id.ivSelPicSure);
        // The picker's Sure button starts the puzzle screen; that intent is replayed here to build
        // it.
        Intent next = shadowOf(sel).getNextStartedActivity();
        PuzzleActivity a = Robolectric.buildActivity(PuzzleActivity.class, next).setup().get();
        waitFor(() -> PuzzleActivity.getBmpList(a).size() == 2);
        idle();
        View collage = a.findViewById(R.id.puzzleView);
        Bitmap shown = drawn(collage);
        int w = shown.getWidth(), h = shown.getHeight();
        // In the default template red fills the left and green the right; sampling at 1/5 and 4/5
        // of the width keeps clear of the border between them.
        assertEquals(Color.RED, shown.getPixel(w / 5, h / 2));
        assertEquals(Color.GREEN, shown.getPixel(w * 4 / 5, h / 2));
        // Template item 2 stacks them: red on top, green below.
        tapItem(a, R.id.rvPuzzleLayout, 2);
        shown = drawn(collage);
        assertEquals(Color.RED, shown.getPixel(w / 2, h / 5));
        assertEquals(Color.GREEN, shown.getPixel(w / 2, h * 4 / 5));
        tap(a, R.id.tvPuzzleJoin);
        tap(a, R.id.ivPuzzleHorizontal);
        waitFor(() -> PuzzleActivity.getOriBitmap(a) != null);
        Bitmap side = PuzzleActivity.getOriBitmap(a);
        // Joined side by side at red's height of 300: green scales from 300x200 to 450x300, so the
        // width is 200 + 450 = 650 and the bottom-right pixel (649, 299) is green.
        assertEquals(650, side.getWidth());
        assertEquals(Color.GREEN, side.getPixel(649, 299));
        assertTrue(a.findViewById(R.id.puzzleViewJoin).isShown());
        tap(a, R.id.ivPuzzleVertical);
        waitFor(() -> PuzzleActivity.getOriBitmap(a) != side);
        // Joined top to bottom at red's width of 200: green scales to 200x133, so the height is
        // 300 + 133 = 433.
        assertEquals(433, PuzzleActivity.getOriBitmap(a).getHeight());
        tap(a, R.id.ivPuzzleSave);
        // Moves the looper on a second, then waits until the save button is clickable again, which
        // marks the save as finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> a.findViewById(R.id.ivPuzzleSave).isClickable());
        assertEquals("已保存到相册！", toast());
        // Rows 0 and 1 are the seeded pictures, so the save is row 2; its bottom-right (199, 432)
        // is green and its top-left red, as in the vertical join.
        Bitmap saved = BitmapFactory.decodeFile(MediaProvider.files("images").get(2).getPath());
        assertEquals(Color.GREEN, saved.getPixel(199, 432));
        assertEquals(Color.RED, saved.getPixel(0, 0));
    }

    static TextView card(Activity a, int flip) {
        // The digits of each flip view are read from its second child.
        return (TextView) ((ViewGroup) a.findViewById(flip)).getChildAt(1);
    }

    /**
     * Reads the cards as seconds of the day: 12:05:09 gives (12 * 60 + 5) * 60 + 9 = 43509.
     */
    static int shownSeconds(Activity a) {
        int s = 0;
        for (int flip : new int[]{R.id.flipHour, R.id.flipMinute, R.id.flipSecond}) {
            s = s * 60 + Integer.parseInt(card(a, flip).getText().toString());
        }
        return s;
    }

    /**
     * Each tap on the colour button moves to the next theme; tvHourUnit is shown in the dark theme
     * and ivHourUnit in the other.
     */
    static void theme(Activity a, int background, int text, boolean dark) {
        tap(a, R.id.imgColor);
        assertEquals(background, ((ColorDrawable) a.findViewById(R.id.llTimeRoot).getBackground()).getColor());
        assertEquals(text, card(a, R.id.flipSecond).getCurrentTextColor());
        assertEquals(dark, a.findViewById(R.id.tvHourUnit).isShown());
        assertEquals(!dark, a.findViewById(R.id.ivHourUnit).isShown());
    }

    @Test
    public void flipClockShowsTheTimeFlipsEachSecondTicksAndSwitchesTheme() throws Exception {
        int utcHour = LocalTime.now(ZoneOffset.UTC).getHour();
        // An offset of 12 minus the UTC hour makes the local hour 12; at 03:40 UTC the zone is
        // +09:00 and local time 12:40, so the test stays clear of midnight wrap-around.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - utcHour))); // noon here
        // The read before and the read after the shown time bracket it, since the screen reads the
        // clock between them.
        int before = LocalTime.now().toSecondOfDay();
        ActivityController<TimeScreenActivity> screen = Robolectric.buildActivity(TimeScreenActivity.class).setup();
        TimeScreenActivity a = screen.get();
        idle();
        int shown = shownSeconds(a);
        assertTrue(before <= shown && shown <= LocalTime.now().toSecondOfDay());
        // Real time has to pass for the wall clock to move a second; the looper then runs the
        // one-second tick.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(shownSeconds(a) > shown);
        // Each tick is expected to play the time_tick sound through the screen's SoundPool.
        assertTrue(shadowOf(TimeScreenActivity.getVolumeSoundPool(a)).wasResourcePlayed(R.raw.time_tick));
        // Two taps: first to the dark theme, then to the light one.
        theme(a, Color.BLACK, Color.WHITE, true);
        theme(a, Color.parseColor("#EFF5FB"), Color.BLACK, false);
        screen.pause().stop(); // hidden while the clock goes back an hour, as with a new zone
        // Now 11 minus the UTC hour, one hour behind the zone the screen last saw.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(11 - utcHour)));
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // On resume the hour card must show the new local hour in two ASCII digits, which
        // Locale.US ensures.
        assertEquals(String.format(Locale.US, "%02d", LocalTime.now().getHour()), card(a, R.id.flipHour).getText().toString());
    }

    @Test
    public void wallpapersPageTheCatalogueAndDownloadThePreviewedImage() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wall");
        dir.mkdirs();
        // Twenty pictures, 10.png to 29.png, each with its own red level i * 8 (80 to 232).
        for (int i = 10; i < 30; i++) {
            picture(dir, i + ".png", 90, 160, Color.rgb(i * 8, 80, 160));
        }
        System.setProperty("stk.api.root", dir.getPath());
        WallpaperActivity a = start(WallpaperActivity.class);
        RecyclerView list = a.findViewById(R.id.rvWallpaper);
        BaseQuickAdapter<String, ?> adapter = (BaseQuickAdapter<String, ?>) list.getAdapter();
        // The first page lists 15 of the 20.
        assertEquals(15, adapter.getData().size());
        // Added after the first load; a pull-down refresh must bring it to the top.
        File first = picture(dir, "00.png", 90, 160, Color.BLACK);
        drag(a.findViewById(R.id.srlWallpaper), 10, 10, 10, 210);
        assertEquals(Uri.fromFile(first).toString(), adapter.getItem(0));
        // A refresh reloads only the first page, still 15 items.
        assertEquals(15, adapter.getData().size());
        // Each scroll to the end after a 300 ms pause loads more: 21 files now exist, so the first
        // load reaches 21 and the second adds nothing.
        for (int more : new int[]{21, 21}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            list.scrollBy(0, 10000);
            idle();
            assertEquals(more, adapter.getData().size());
        }
        // The refresh layout's third child is the footer, which must show its end-of-list text.
        assertEquals("没有更多数据了", ((TextView) ((ViewGroup) a.findViewById(R.id.srlWallpaper)).getChildAt(2)).getText().toString());
        // Item 20 is the last of 21: 00.png comes first, then 10.png to 29.png, so it is 29.png.
        tapItem(a, R.id.rvWallpaper, 20);
        assertTrue(WallPreviewActivity.path.endsWith("/29.png"));
        WallPreviewActivity p = Robolectric.buildActivity(WallPreviewActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ImageView image = p.findViewById(R.id.ivPreviewWallpaper);
        waitFor(() -> image.getDrawable() != null);
        View back = p.findViewById(R.id.ivPreviewBack), download = p.findViewById(R.id.ivPreviewDownload);
        // Preview mode hides back and download and shows the overlay; tapping the image brings the
        // controls back.
        tap(p, R.id.ivPreviewMode);
        assertFalse(back.isShown() || download.isShown());
        assertTrue(p.findViewById(R.id.ivPreviewOverlay).isShown());
        tap(p, R.id.ivPreviewWallpaper);
        assertTrue(back.isShown() && download.isShown());
        // Back pressed while in preview mode must leave the mode and show the controls rather than
        // close the screen.
        tap(p, R.id.ivPreviewMode);
        p.onBackPressed();
        assertTrue(back.isShown() && !p.isFinishing());
        tap(p, R.id.ivPreviewDownload); // refused in the request screen: download can be tapped again
        assertTrue(answerPermissionRequest(false).isFinishing() && download.isClickable());
        // With permission granted, download goes through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        tap(p, R.id.ivPreviewDownload);
        waitFor(download::isClickable);
        assertEquals("下载成功！", toast());
        // got[0] takes the first file in public Pictures, which must equal 29.png byte for byte.
        File[] got = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertArrayEquals(Files.readAllBytes(new File(dir, "29.png").toPath()), Files.readAllBytes(got[0].toPath()));
        // A path to no file makes the next download fail with the failure toast.
        WallPreviewActivity.path = "file:///no/such/picture.png";
        tap(p, R.id.ivPreviewDownload);
        waitFor(download::isClickable);
        assertEquals("下载失败！", toast());
    }

    @Test
    public void emptyTextAndNoPictureAreRefused() {
        BarrageActivity barrage = Robolectric.buildActivity(BarrageActivity.class).setup().get();
        // Each of the three buttons refuses empty text with the same toast; resetting first keeps
        // the check from passing on an earlier toast.
        for (int id : new int[]{R.id.ivBarrageConfirm, R.id.ivBarrageStart, R.id.ivBarragePlay}) {
            ShadowToast.reset();
            tap(barrage, id);
            assertEquals("请输入内容", toast());
        }
        assertFalse(barrage.findViewById(R.id.tvBarrageFull).isShown());
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        tap(qr, R.id.ivQrCreate);
        assertEquals("请输入扫描需要出现的文字", toast());
        assertFalse(qr.findViewById(R.id.cardQrCode).isShown());
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        SelPicActivity sel = Robolectric.buildActivity(SelPicActivity.class).setup().get();
        // With nothing picked, Sure shows a toast and starts no activity.
        tap(sel, R.id.ivSelPicSure);
        assertEquals("请选择图片", toast());
        assertNull(shadowOf(sel).getNextStartedActivity());
    }
}
