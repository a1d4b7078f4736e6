/*
 * Click listener that closes an activity: index picks the activity class the held BaseAc is cast
 * to before finish is called on it. Indices 0 to 20 map to screens in a fixed order, and any other
 * value falls to the default case for WallpaperActivity; for example, WallpaperActivity passes 21
 * for its back button.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;

public final class FinishClickListener implements View.OnClickListener {
    /**
     * Must match the class of activity; a mismatched pair throws ClassCastException on click
     * instead of closing the screen.
     */
    public final int index;
    public final BaseAc activity;

    public FinishClickListener(BaseAc activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch calls finish on the cast object, so the index only decides which cast is
        // checked.
        switch (this.index) {
            case 0:
                ((AlbumClearActivity) this.activity).finish();
                return;
            case 1:
                ((BarrageActivity) this.activity).finish();
                return;
            case 2:
                ((LiteracyActivity) this.activity).finish();
                return;
            case 3:
                ((MyExtractActivity) this.activity).finish();
                return;
            case 4:
                ((MyVideoActivity) this.activity).finish();
                return;
            case 5:
                ((PrivacyAlbumActivity) this.activity).finish();
                return;
            case 6:
                ((PublicAlbumActivity) this.activity).finish();
                return;
            case 7:
                ((PuzzleActivity) this.activity).finish();
                return;
            case 8:
                ((QrCodeActivity) this.activity).finish();
                return;
            case 9:
                ((SelPicActivity) this.activity).finish();
                return;
            case 10:
                ((ShotLiteracyActivity) this.activity).finish();
                return;
            case 11:
                ((ShotLiteracyResultActivity) this.activity).finish();
                return;
            case 12:
                ((ShotVideoActivity) this.activity).finish();
                return;
            case 13:
                ((TimeScreenActivity) this.activity).finish();
                return;
            case 14:
                ((VideoCutActivity) this.activity).finish();
                return;
            case 15:
                ((VideoFilterActivity) this.activity).finish();
                return;
            case 16:
                ((VideoImportActivity) this.activity).finish();
                return;
            case 17:
                ((VideoSpeedActivity) this.activity).finish();
                return;
            case 18:
                ((VideoTextActivity) this.activity).finish();
                return;
            case 19:
                ((VideoUpendActivity) this.activity).finish();
                return;
            case 20:
                ((WallPreviewActivity) this.activity).finish();
                return;
            // Reached for index 21 and for any other value outside 0 to 20.
            default:
                ((WallpaperActivity) this.activity).finish();
                return;
        }
    }
}
