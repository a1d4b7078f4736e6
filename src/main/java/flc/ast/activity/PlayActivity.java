package flc.ast.activity;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPlayBinding;

/**
 * Plays the video file passed under "VideoPath"; one button turns the screen, the other goes back.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {
    /**
     * Read by PlayClickListener.
     */
    OrientationUtils orientationUtils;

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        orientationUtils = new OrientationUtils(this);
        mDataBinding.ivPlayFull.setOnClickListener(new PlayClickListener(this, 0));
        mDataBinding.ivPlayBack.setOnClickListener(new PlayClickListener(this, 1));
    }

    @Override
    public void initData() {
        mDataBinding.playVideoView.setVideoPath(getIntent().getStringExtra("VideoPath"));
        mDataBinding.playVideoView.start();
    }
}
