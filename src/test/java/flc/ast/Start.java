/*
 * Runs the home screen under Robolectric from a plain main and shows its result two ways: a
 * printed tree of the visible views and a picture in target/home.png. main runs the single test
 * method home through JUnit, prints each failure's trace and exits with 0 on success, 1 otherwise.
 * home brings HomeActivity up to resumed, drains the main looper, prints the decor view with
 * print, then draws it into a bitmap and writes it as a PNG.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import flc.ast.activity.HomeActivity;

/**
 * The start of the app in its host: runs the launcher screen in Robolectric, prints what it shows and writes
 * target/home.png. Run by the README's start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void home() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the work queued on the main looper during setup, so posted view changes are in
        // place before printing and drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Sized to the laid-out decor view; a zero width or height would make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(screen));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/home.png");
    }

    private static void print(View view, String indent) {
        // Hidden and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own resources, are named; for 0x7f0a0012, >>>
        // 24 gives 0x7f, while framework ids and runtime-generated ids print with no name.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        // TextViews, including buttons and edit fields, show their text, other views their content
        // description; when that is null nothing is added.
        CharSequence words = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        String text = words != null ? " \"" + words + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are indented two more spaces per level.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
