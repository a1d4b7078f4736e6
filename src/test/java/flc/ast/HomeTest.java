package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.PublicAlbumActivity;
import flc.ast.activity.QrCodeActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void toolAndFileEntriesOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.ivToolQrCode).performClick();
        Intent qr = shadowOf(home).getNextStartedActivity();
        assertEquals(QrCodeActivity.class.getName(), qr.getComponent().getClassName());
        QrCodeActivity qrCode = Robolectric.buildActivity(QrCodeActivity.class, qr).setup().get();
        assertTrue(qrCode.findViewById(R.id.ivQrCreate).isShown());

        home.findViewById(R.id.tv_public_album).performClick();
        Intent album = shadowOf(home).getNextStartedActivity();
        assertEquals(PublicAlbumActivity.class.getName(), album.getComponent().getClassName());
        PublicAlbumActivity publicAlbum = Robolectric.buildActivity(PublicAlbumActivity.class, album).setup().get();
        assertTrue(publicAlbum.findViewById(R.id.ivPublicImport).isShown());
    }
}
