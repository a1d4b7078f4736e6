/*
 * Robolectric tests that drive the album, clean-up and video-picker screens against MediaProvider,
 * a test content provider. setUp installs the provider, grants media read permissions and
 * registers a cache folder as external storage; the video helper writes a clip there and adds it
 * to the provider with a chosen duration. Each test taps views, checks toasts, result intents and
 * RecyclerView contents, and confirms the effects on disk and in the provider.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.AlbumClearActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.PrivacyAlbumActivity;
import flc.ast.activity.PublicAlbumActivity;
import flc.ast.activity.VideoImportActivity;

/** The albums, the phone's picture/video clean-up and picking a video, over a test media store. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest extends Jobs {
    MediaProvider store;
    File phone;

    @Before
    public void setUp() {
        // Installed under the authority media, the one MediaStore URIs use, so the app's media
        // queries reach this provider.
        store = Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        phone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard");
        ShadowEnvironment.addExternalDir(phone.getPath());
    }

    /**
     * Writes a clip under DCIM and adds it as a video row; ms is the recorded duration, which
     * pickAVideoReturnsItsPath sees as mm:ss.
     */
    File video(String name, long ms) throws Exception {
        File file = media(phone + "/DCIM/" + name, "testsrc=d=1:s=64x48");
        store.add("video", file.getPath(), ms);
        return file;
    }

    @Test
    public void albumsImportPlayAndDeleteSelected() throws Exception {
        // Combined size of both source clips, compared later with the copies in the album folder.
        long bytes = video("a.mp4", 1000).length() + video("b.mp4", 2000).length();
        for (Class<? extends Activity> cls : List.of(PublicAlbumActivity.class, PrivacyAlbumActivity.class)) {
            // Both album screens share id names that differ only by Public or Privacy, so one loop
            // body covers both through id().
            String kind = cls == PublicAlbumActivity.class ? "Public" : "Privacy";
            Activity album = Robolectric.buildActivity(cls).setup().get();
            int all = id("tv" + kind + "All"), delete = id("tv" + kind + "Delete");
            tap(album, id("iv" + kind + "Import"));
            // The import tap must start an activity with Flag AlbumImport; the test then starts
            // that picker by hand.
            Intent asked = shadowOf(album).getNextStartedActivity();
            assertEquals("AlbumImport", asked.getStringExtra("Flag"));
            VideoImportActivity picker = start(VideoImportActivity.class, asked);
            RecyclerView choice = picker.findViewById(R.id.rvVideoImport);
            tap(picker, R.id.ivVideoImportSure);
            assertEquals("请选择视频", toast());
            click(choice.getChildAt(0));
            click(choice.getChildAt(1));
            tap(picker, R.id.ivVideoImportSure);
            assertTrue(picker.isFinishing());
            // Hands the picker's result to the album as if the started activity had returned, then
            // idles so the import can finish.
            shadowOf(album).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            idle();
            assertEquals("导入成功", toast());
            File dir = new File(PathUtils.getInternalAppFilesPath() + "/my" + kind);
            assertEquals(2, dir.list().length);
            // Equal byte totals show both clips were copied whole into the album's own folder.
            assertEquals(bytes, Arrays.stream(dir.listFiles()).mapToLong(File::length).sum());
            RecyclerView grid = album.findViewById(id("rv" + kind));
            assertEquals(2, grid.getChildCount());

            click(grid.getChildAt(0));
            Intent play = shadowOf(album).getNextStartedActivity();
            assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
            // PlayActivity gets the copy inside the album folder, not the original under DCIM.
            assertEquals(dir, new File(play.getStringExtra("VideoPath")).getParentFile());

            tap(album, id("iv" + kind + "Edit"));
            tap(album, delete);
            assertEquals("请选择视频", toast());
            click(grid.getChildAt(0));
            // In edit mode a tap selects the item instead of starting PlayActivity.
            assertNull(shadowOf(album).getNextStartedActivity());
            tap(album, all);
            assertEquals("取消全选", ((TextView) album.findViewById(all)).getText());
            tap(album, all);
            assertEquals("全选", ((TextView) album.findViewById(all)).getText());
            // Select-all on then off must clear every mark, the earlier tap on row 0 included: had
            // row 0 stayed selected, the delete would remove both files and leave 0, not 1.
            click(grid.getChildAt(1));
            tap(album, delete);
            assertEquals("删除成功", toast());
            assertEquals(1, dir.list().length);
            assertEquals(1, grid.getAdapter().getItemCount());
            // The latest dialog must be closed once deletion is done.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /**
     * getIdentifier returns 0 for an unknown name, so a typo makes the tap hit nothing instead of
     * failing here.
     */
    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "flc.ast");
    }

    @Test
    public void cleanUpPicturesAndVideosDeletesSelected() throws Exception {
        // Three pictures and one clip give counts of 3 and 1 before any delete.
        File dir = new File(phone, "Pictures");
        dir.mkdirs();
        for (String name : new String[]{"p.png", "q.png", "r.png"}) {
            store.add("images", picture(dir, name, 8, 8, 0).getPath(), 0);
        }
        File clip = video("c.mp4", 3000);
        for (boolean pictures : new boolean[]{true, false}) {
            AlbumClearActivity screen = open(start(HomeActivity.class), pictures ? R.id.tv_picture_clear : R.id.tv_video_clear, AlbumClearActivity.class);
            assertEquals(pictures ? "清理手机图片" : "清理手机视频", ((TextView) screen.findViewById(R.id.tvAlbumClearTitle)).getText());
            RecyclerView grid = screen.findViewById(pictures ? R.id.rvAlbumClearPic : R.id.rvAlbumClearVideo);
            assertEquals(pictures ? 3 : 1, grid.getAdapter().getItemCount());
            tap(screen, R.id.ivAlbumClearDelete);
            assertEquals("请选择删除项", toast());
            click(grid.getChildAt(0));
            tap(screen, R.id.ivAlbumClearDelete);
            // Advances the main looper one second so delayed work can finish before the toast is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("删除成功", toast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Rows drop with the selection: 3 pictures minus 1 leaves 2, and 1 video minus 1
            // leaves 0.
            assertEquals(pictures ? 2 : 0, MediaProvider.files(pictures ? "images" : "video").size());
            if (pictures) {
                assertEquals(2, dir.list().length);
                assertEquals(2, grid.getAdapter().getItemCount());
                tap(screen, R.id.ivAlbumClearAll);
                tap(screen, R.id.ivAlbumClearDelete);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertEquals(0, dir.list().length);
            }
        }
        // The video pass removes the clip file itself, not only its row.
        assertFalse(clip.exists());
    }

    @Test
    public void pickAVideoReturnsItsPath() throws Exception {
        video("a.mp4", 1000);
        File b = video("b.mp4", 65000);
        VideoImportActivity picker = start(VideoImportActivity.class);
        RecyclerView choice = picker.findViewById(R.id.rvVideoImport);
        // 65000 ms shows as 01:05 and 1000 ms as 00:01, with b.mp4 listed first.
        assertEquals("01:05 00:01 ", text(choice));
        click(choice.getChildAt(1));
        click(choice.getChildAt(0));
        tap(picker, R.id.ivVideoImportSure);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Both rows were tapped, yet one path comes back, b's, the row at position 0.
        assertEquals(b.getPath(), shadowOf(picker).getResultIntent().getStringExtra("VideoPath"));
    }
}
