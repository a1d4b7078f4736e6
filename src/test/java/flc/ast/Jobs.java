package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/** What the job tests share: background work on the test thread, a time zone, the main looper, taps, toasts, media made here. */
public abstract class Jobs {

    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void rxOnTestThread() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void rxReset() {
        RxJavaPlugins.reset();
    }

    /** Half an hour off whole hours, where lengths shown as mm:ss must still read as lengths. */
    @Before
    public void zoneOffWholeHours() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void zoneReset() {
        TimeZone.setDefault(zone);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** utilcodex shows its text in its own toast view. */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the view id in an activity, a dialog or a view. */
    static void tap(Object owner, int id) {
        click(owner instanceof Dialog ? ((Dialog) owner).findViewById(id) : owner instanceof View ? ((View) owner).findViewById(id) : ((Activity) owner).findViewById(id));
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    /** Taps row pos of the list, scrolled into view. */
    static void tapItem(Activity a, int list, int pos) {
        RecyclerView rv = a.findViewById(list);
        rv.scrollToPosition(pos);
        idle();
        click(rv.findViewHolderForAdapterPosition(pos).itemView);
    }

    /** A finger put down at (x0, y0), moved to (x1, y1) and lifted. */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /** Answers, granting or refusing all, what utilcodex's request screen (the next started) asks; that screen. */
    static Activity answerPermissionRequest(boolean grant) {
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity request = Robolectric.buildActivity(UtilsTransActivity.class, asked).setup().get();
        ShadowActivity.PermissionsRequest wanted = shadowOf(request).getLastRequestedPermission();
        int[] results = new int[wanted.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(wanted.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        request.onRequestPermissionsResult(wanted.requestCode, wanted.requestedPermissions, results);
        idle();
        return request;
    }

    /** Taps id on from and starts the screen it asks for, which must be cls. */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        tap(from, id);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** The texts shown in v, each followed by a space. */
    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** Runs the command, which must succeed; its output. */
    static byte[] sh(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] out = p.getInputStream().readAllBytes();
        assertEquals(Arrays.toString(cmd), 0, p.waitFor());
        return out;
    }

    /** A real media file made by ffmpeg, e.g. "testsrc=d=1:s=64x48" or "sine=d=1". */
    static File media(String path, String source) throws Exception {
        new File(path).getParentFile().mkdirs();
        sh("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", source, path);
        assertTrue(new File(path).length() > 0);
        return new File(path);
    }

    /** A w x h PNG of one colour. */
    static File picture(File dir, String name, int w, int h, int colour) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        File f = new File(dir, name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }
}
