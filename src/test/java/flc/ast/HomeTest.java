/*
 * Checks that the home screen's QR-code tool entry and public album entry each start their own
 * screen, and that each started screen shows its main action button.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.PublicAlbumActivity;
import flc.ast.activity.QrCodeActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends Jobs {

    @Test
    public void toolAndFileEntriesOpenTheirScreens() {
        HomeActivity home = start(HomeActivity.class);
        assertTrue(open(home, R.id.ivToolQrCode, QrCodeActivity.class).findViewById(R.id.ivQrCreate).isShown());
        assertTrue(open(home, R.id.tv_public_album, PublicAlbumActivity.class).findViewById(R.id.ivPublicImport).isShown());
    }
}
