/*
 * Camera screen that takes a snapshot picture. initData asks for the camera permission, and
 * ShotLiteracyPermissionCallback is given this activity; startCamera is how it reaches the private
 * initCameraView. The camera is configured only in initCameraView, which also attaches
 * CameraEventListener with the argument 2.
 */
package flc.ast.activity;

import android.Manifest;
import android.view.View;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShotLiteracyBinding;

import camera.CameraEventListener;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ShotLiteracyActivity extends BaseAc<ActivityShotLiteracyBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_shot_literacy;
    }

    // Used by the permission callback once the camera may be opened
    public static void startCamera(ShotLiteracyActivity activity) {
        activity.initCameraView();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivShotBack.setOnClickListener(v -> finish());
        mDataBinding.ivShotSwitch.setOnClickListener(this);
        mDataBinding.ivShotTake.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivShotSwitch:
                // Toggles the lens: a back camera switches to front, and any other facing switches
                // to back.
                if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
                    mDataBinding.cameraView.setFacing(Facing.FRONT);
                } else {
                    mDataBinding.cameraView.setFacing(Facing.BACK);
                }
                break;
            case R.id.ivShotTake:
                // The button is disabled at once to block repeat taps. A snapshot is only
                // requested when none is in progress, and nothing here re-enables the button.
                mDataBinding.ivShotTake.setEnabled(false);
                if (!mDataBinding.cameraView.isTakingPicture()) {
                    mDataBinding.cameraView.takePictureSnapshot();
                }
                break;
        }
    }

    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.perm_desc_camera)).callback(new ShotLiteracyPermissionCallback(this)).request();
    }

    private void initCameraView() {
        // Binding to the lifecycle lets CameraView open and close the camera along with this
        // activity.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int w = DensityUtil.getWith(this);
        int h = DensityUtil.getHeight(this);
        // Picture sizes must not exceed the screen's area and must have exactly the screen's
        // width. For example, a 1080×2340 screen allows only sizes 1080 wide whose area is at most
        // 2,527,200, which means at most 2340 tall.
        SizeSelector maxArea = SizeSelectors.maxArea(w * h);
        SizeSelector widthSelector = SizeSelectors.withFilter(size -> isWidthMatch(w, size));
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(maxArea, widthSelector));//按照屏幕比例输出尺寸的图片
        mDataBinding.cameraView.addCameraListener(new CameraEventListener(this, 2));
    }

    /**
     * Exact equality, so a size one pixel off is rejected.
     */
    private static boolean isWidthMatch(int width, Size size) {
        return size.getWidth() == width;
    }
}
