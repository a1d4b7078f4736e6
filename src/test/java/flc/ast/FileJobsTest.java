/*
 * Tests the file tab's privacy-album password dialogs, the my-videos list and player, and the
 * my-extracted-audio list, using real media made by ffmpeg with durations and players supplied
 * through Robolectric shadows. Media files are made under the app's internal files directory in
 * myVideo and myExtract, which the screens list, and saves go to the test MediaProvider registered
 * under the authority "media". Rows are found by the text they show rather than by position, and
 * renames and deletions are checked on disk through a sorted directory listing as well as in the
 * list.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import bean.AudioItem;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.MyExtractActivity;
import flc.ast.activity.MyVideoActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.PrivacyAlbumActivity;
import flc.ast.adapter.ExtractAdapter;

/** The file tab's jobs: the privacy password, my videos, my extracted audio. */
@RunWith(RobolectricTestRunner.class)
public class FileJobsTest extends Jobs {

    /** The list row showing the given text. */
    static View row(RecyclerView list, String shown) {
        // Only rows currently laid out are searched, and the match is a substring of all their
        // text, so a name contained in another row's text matches whichever row comes first; on
        // failure the message lists everything the list shows.
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains(shown)) return list.getChildAt(i);
        throw new AssertionError(shown + " not in " + text(list));
    }

    /**
     * Replaces the whole field text at once rather than typing key by key.
     */
    static void type(Dialog d, int id, String s) {
        ((EditText) d.findViewById(id)).setText(s);
    }

    /** Whether the last file put into the media store has the bytes of the given file. */
    static boolean saved(String kind, File file) throws Exception {
        // False when the provider holds no file of that kind; otherwise only the most recently
        // added file is compared, byte for byte.
        List<File> files = MediaProvider.files(kind);
        return !files.isEmpty() && Arrays.equals(Files.readAllBytes(file.toPath()), Files.readAllBytes(files.get(files.size() - 1).toPath()));
    }

    /**
     * Walks the password through setting, entering and resetting: each invalid case must show its
     * message and keep the dialog open, while each valid step must close it or start the album
     * screen.
     */
    @Test
    public void privacyPasswordIsSetEnteredAndReset() {
        HomeActivity home = start(HomeActivity.class);
        tap(home, R.id.tv_privacy_album);
        Dialog set = ShadowDialog.getLatestDialog();
        type(set, R.id.setPassword, "123");
        tap(set, R.id.ivSetDialogCertain);
        assertEquals("请输入4位数密码", toast());
        type(set, R.id.setPassword, "1234");
        type(set, R.id.setPasswordAgain, "1243");
        tap(set, R.id.ivSetDialogCertain);
        assertEquals("两次密码不一致", toast());
        tap(set, R.id.ivSetDialogSecurity);
        type(set, R.id.setPasswordAgain, "1234");
        // Omitting the security answer keeps the dialog open.
        tap(set, R.id.ivSetDialogCertain); // no answer, so a forgotten password could never be reset
        assertEquals("请输入密保", toast());
        assertTrue(set.isShowing());
        type(set, R.id.setSecurity, "5月1日");
        tap(set, R.id.ivSetDialogCertain);
        assertEquals("设置密码成功", toast());
        assertFalse(set.isShowing());

        // The entry dialog is captured once and reused for every later entry, so the test relies
        // on the screen showing the same dialog instance each time.
        tap(home, R.id.tv_privacy_album);
        Dialog enter = ShadowDialog.getLatestDialog();
        type(enter, R.id.inputPassword, "4321");
        tap(enter, R.id.ivDialogInputCertain);
        assertEquals("密码错误", toast());
        assertNull(shadowOf(home).getNextStartedActivity());
        type(enter, R.id.inputPassword, "1234");
        tap(enter, R.id.ivDialogInputCertain);
        assertEquals(PrivacyAlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(home, R.id.tv_privacy_album);
        tap(enter, R.id.tvForgotPassword);
        Dialog forget = ShadowDialog.getLatestDialog();
        // The hint shows the question; the answer must equal the text stored when the password was
        // set, so a different date is refused.
        assertEquals("你的生日是？", ((EditText) forget.findViewById(R.id.forgetSecurity)).getHint());
        type(forget, R.id.forgetSecurity, "6月1日");
        type(forget, R.id.forgetPass, "8888");
        type(forget, R.id.forgetPassAgain, "8888");
        tap(forget, R.id.ivDialogForgetCertain);
        assertEquals("密保错误", toast());
        type(forget, R.id.forgetSecurity, "5月1日");
        tap(forget, R.id.ivDialogForgetCertain);
        assertEquals("修改密码成功", toast());
        // Entering the new password 8888 must open the album, proving the reset replaced the old
        // 1234.
        tap(home, R.id.tv_privacy_album);
        type(enter, R.id.inputPassword, "8888");
        tap(enter, R.id.ivDialogInputCertain);
        assertEquals(PrivacyAlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Two one-second 64 x 48 clips are made; only trip.mp4 gets a duration, 65000 ms, which is 65
     * s and so must show as 01:05.
     */
    @Test
    public void myVideosPlayRenameSaveDeleteAndClear() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        String dir = PathUtils.getInternalAppFilesPath() + "/myVideo";
        for (String name : new String[]{"trip", "cat"}) {
            media(dir + "/" + name + ".mp4", "testsrc=d=1:s=64x48");
        }
        ShadowMediaMetadataRetriever.addMetadata(dir + "/trip.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        MyVideoActivity screen = open(start(HomeActivity.class), R.id.tv_my_video, MyVideoActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvMyVideo);
        assertTrue(text(row(list, "trip.mp4")).contains("01:05"));

        // Tapping the row starts the player with the file path in the VideoPath extra; playback
        // starts at once, the full-screen button toggles landscape then portrait, and back
        // finishes the player.
        click(row(list, "trip.mp4"));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(dir + "/trip.mp4", intent.getStringExtra("VideoPath"));
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        VideoView player = play.findViewById(R.id.playVideoView);
        assertEquals(dir + "/trip.mp4", shadowOf(player).getVideoPath());
        assertTrue(player.isPlaying());
        tap(play, R.id.ivPlayFull);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        tap(play, R.id.ivPlayFull);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        tap(play, R.id.ivPlayBack);
        assertTrue(play.isFinishing());

        // An empty name is refused and the dialog stays open; a valid name keeps the .mp4
        // extension, so cat.mp4 becomes kitten.mp4.
        tap(row(list, "cat.mp4"), R.id.ivMyVideoMore);
        Dialog more = ShadowDialog.getLatestDialog();
        tap(more, R.id.playMoreRename);
        Dialog rename = ShadowDialog.getLatestDialog();
        tap(rename, R.id.dialogReNameConfirm);
        assertEquals("请输入名称", toast());
        assertTrue(rename.isShowing());
        type(rename, R.id.dialogReName, "kitten");
        tap(rename, R.id.dialogReNameConfirm);
        assertEquals(Arrays.asList("kitten.mp4", "trip.mp4"), sorted(dir));
        tap(row(list, "kitten.mp4"), R.id.ivMyVideoMore);
        // The more and rename dialogs captured earlier are reused, so the test relies on the
        // screen reusing those instances for another row.
        tap(more, R.id.playMoreRename);
        type(rename, R.id.dialogReName, "trip"); // taken: the file and its row (found below) keep their name
        tap(rename, R.id.dialogReNameConfirm);
        assertEquals(Arrays.asList("kitten.mp4", "trip.mp4"), sorted(dir));
        tap(row(list, "kitten.mp4"), R.id.ivMyVideoMore);
        tap(more, R.id.playMoreSave);
        assertEquals("已保存到手机相册", toast());
        assertTrue(saved("video", new File(dir, "kitten.mp4")));

        // Deleting removes both the file and its row, leaving one item in the adapter.
        tap(row(list, "trip.mp4"), R.id.ivMyVideoMore);
        tap(more, R.id.playMoreDelete);
        assertEquals(Arrays.asList("kitten.mp4"), sorted(dir));
        assertEquals(1, list.getAdapter().getItemCount());

        // Clearing asks for confirmation first; afterwards the directory is empty and the no-data
        // image is shown.
        tap(screen, R.id.ivMyVideoClear);
        tap(ShadowDialog.getLatestDialog(), R.id.dialogConfirm);
        assertEquals(0, new File(dir).list().length);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivMyVideoNoData).getVisibility());
    }

    /**
     * File.list gives no defined order, so names are sorted in natural order before being compared
     * with an expected list.
     */
    static List<String> sorted(String dir) {
        List<String> names = new ArrayList<>(Arrays.asList(new File(dir).list()));
        names.sort(null);
        return names;
    }

    /**
     * Two-second sine files get a 2000 ms duration both for the list, through the metadata shadow,
     * and for playback, through the media-info shadow, so players prepare without decoding.
     */
    @Test
    public void myExtractedAudioPlaysOneRowAtATime() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        String dir = PathUtils.getInternalAppFilesPath() + "/myExtract";
        for (String name : new String[]{"a.mp3", "b.mp3"}) {
            media(dir + "/" + name, "sine=d=2");
            ShadowMediaMetadataRetriever.addMetadata(dir + "/" + name, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(dir + "/" + name)), new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer in creation order, so index 0 is the player for a.mp3 and
        // index 1 the one for b.mp3.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MyExtractActivity screen = open(start(HomeActivity.class), R.id.tvHomeMyExtract, MyExtractActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvExtract);
        // The expected date comes from the file's last-modified time in the pattern yyyy.M.dd
        // under the time zone set for the test, followed by the 2000 ms duration as 00:02.
        String date = new SimpleDateFormat("yyyy.M.dd").format(new Date(new File(dir + "/a.mp3").lastModified()));
        assertTrue(text(row(list, "a.mp3")).contains(date + " 00:02"));
        List<AudioItem> items = ((ExtractAdapter) list.getAdapter()).getData();

        // Starting b while a plays must release a's player (state END) and leave only b flagged as
        // playing; tapping b again releases it and clears every flag.
        tap(row(list, "a.mp3"), R.id.ivExtractStart);
        tap(row(list, "b.mp3"), R.id.ivExtractStart);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(players.get(1).isPlaying());
        assertEquals("b.mp3", items.stream().filter(i -> i.playing).findFirst().get().name);
        tap(row(list, "b.mp3"), R.id.ivExtractStart);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        assertTrue(items.stream().noneMatch(i -> i.playing));

        tap(row(list, "b.mp3"), R.id.ivExtractMore);
        Dialog more = ShadowDialog.getLatestDialog();
        tap(more, R.id.playMoreRename);
        type(ShadowDialog.getLatestDialog(), R.id.dialogReName, "song");
        tap(ShadowDialog.getLatestDialog(), R.id.dialogReNameConfirm);
        assertEquals(Arrays.asList("a.mp3", "song.mp3"), sorted(dir));
        tap(row(list, "song.mp3"), R.id.ivExtractMore);
        tap(more, R.id.playMoreRename);
        type(ShadowDialog.getLatestDialog(), R.id.dialogReName, "a"); // taken: the file and its row (found below) keep their name
        tap(ShadowDialog.getLatestDialog(), R.id.dialogReNameConfirm);
        assertEquals(Arrays.asList("a.mp3", "song.mp3"), sorted(dir));
        tap(row(list, "song.mp3"), R.id.ivExtractMore);
        // The audio save goes to the audio kind in the provider, checked against the renamed
        // file's bytes.
        tap(more, R.id.playMoreSave);
        assertEquals("已保存到本地音乐", toast());
        assertTrue(saved("audio", new File(dir, "song.mp3")));
        tap(row(list, "a.mp3"), R.id.ivExtractMore);
        tap(more, R.id.playMoreDelete);
        assertEquals(Arrays.asList("song.mp3"), sorted(dir));

        tap(screen, R.id.ivExtractClear);
        tap(ShadowDialog.getLatestDialog(), R.id.dialogConfirm);
        assertEquals(0, new File(dir).list().length);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivExtractNoData).getVisibility());
    }
}
