/*
 * Fragment showing seven tool tiles, each tap starting its own activity. initView registers the
 * fragment as the click listener on every tile, and onClickCallback maps the tapped view's id to
 * the activity class to launch, so a new tile needs both a listener line and a matching case.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.R;
import flc.ast.activity.BarrageActivity;
import flc.ast.activity.QrCodeActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.activity.ShotLiteracyActivity;
import flc.ast.activity.ShotVideoActivity;
import flc.ast.activity.TimeScreenActivity;
import flc.ast.activity.WallpaperActivity;
import flc.ast.databinding.FragmentToolBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

/**
 * The tool tiles: each opens one tool screen.
 */
public class ToolFragment extends BaseNoModelFragment<FragmentToolBinding> {

    /**
     * Supplies fragment_tool, the layout whose views the FragmentToolBinding type parameter
     * describes.
     */
    @Override
    public int onCreate() {
        return R.layout.fragment_tool;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        // The fragment itself listens on all seven tiles; onClickCallback below tells them apart
        // by view id.
        mDataBinding.ivBarrage.setOnClickListener(this);
        mDataBinding.ivLiteracy.setOnClickListener(this);
        mDataBinding.ivPuzzle.setOnClickListener(this);
        mDataBinding.ivQrCode.setOnClickListener(this);
        mDataBinding.ivShotVideo.setOnClickListener(this);
        mDataBinding.ivTimeScreen.setOnClickListener(this);
        mDataBinding.ivWallpaper.setOnClickListener(this);
    }

    /**
     * Left empty because the tiles carry no data to load.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // An id with no case falls out of the switch and does nothing; each case ends with break
        // so exactly one activity starts per tap.
        switch (v.getId()) {
            case R.id.ivToolBarrage:
                startActivity(BarrageActivity.class);
                break;
            case R.id.ivToolLiteracy:
                startActivity(ShotLiteracyActivity.class);
                break;
            case R.id.ivToolPuzzle:
                startActivity(SelPicActivity.class);
                break;
            case R.id.ivToolQrCode:
                startActivity(QrCodeActivity.class);
                break;
            case R.id.ivToolShotVideo:
                startActivity(ShotVideoActivity.class);
                break;
            case R.id.ivToolTimeScreen:
                startActivity(TimeScreenActivity.class);
                break;
            case R.id.ivToolWallpaper:
                startActivity(WallpaperActivity.class);
                break;
        }
    }
}
