/*
 * Video picker shared by several screens. initView builds a three-column SelVideoAdapter grid and
 * reads the Flag extra, which decides whether one or many videos can be chosen and what the sure
 * button does. initData asks for the media permission, whose callback class loads the phone's
 * videos into listShow through MediaLoadCallback; the static accessors give those callbacks the
 * private list and adapter. Extraction stays on this screen and finishes in VideoEditorCallback.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivityVideoImportBinding;

import java.util.ArrayList;
import java.util.List;

import listener.EditListener;
import model.VideoItem;
import provider.UpendProcessorHolder;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Picks videos from the phone. Flag "AlbumImport" returns several paths under "VideoList", "Extract"
 * takes the audio out of one video into /myExtract, and no flag returns one path under "VideoPath".
 */
public class VideoImportActivity extends BaseAc<ActivityVideoImportBinding> {
    /**
     * Filled by MediaLoadCallback through getVideoList.
     */
    private List<VideoItem> listShow = new ArrayList<>();
    private SelVideoAdapter videoAdapter;
    private String flag;

    public static List<VideoItem> getVideoList(VideoImportActivity activity) {
        return activity.listShow;
    }

    public static SelVideoAdapter getVideoAdapter(VideoImportActivity activity) {
        return activity.videoAdapter;
    }

    /**
     * MediaLoadCallback appends, so the list is cleared first.
     */
    public static void callLoadVideos(VideoImportActivity activity) {
        activity.listShow.clear();
        RxUtil.create(new MediaLoadCallback(activity));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_import;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivVideoImportBack.setOnClickListener(new FinishClickListener(this, 16));
        mDataBinding.ivVideoImportSure.setOnClickListener(this);
        mDataBinding.rvVideoImport.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.rvVideoImport.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        // With editMode on, AdapterItemProvider shows each row's selection icon.
        videoAdapter.editMode = true;
        // Null when the caller sent no Flag, which selects the single-path branch on confirm.
        flag = getIntent().getStringExtra("Flag");
    }

    @Override
    public void initData() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.perm_desc_media))
            .callback(new ImportPermissionCallback(this))
            .request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        VideoItem item = videoAdapter.getItem(position);
        // The new state is read before clearing, so tapping the chosen video in single mode
        // deselects it and tapping another moves the choice.
        boolean selected = !item.selected;
        // Only the album import takes several videos; otherwise a tap replaces the choice.
        if (!"AlbumImport".equals(flag)) {
            for (VideoItem other : videoAdapter.getData()) {
                other.selected = false;
            }
        }
        item.selected = selected;
        // The whole list is redrawn because clearing may have changed other rows.
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        ArrayList<String> paths = new ArrayList<>();
        for (VideoItem item : videoAdapter.getData()) {
            if (item.selected) {
                paths.add(item.path);
            }
        }
        if (paths.isEmpty()) {
            ToastUtils.showShort("请选择视频");
            return;
        }
        if ("AlbumImport".equals(flag)) {
            setResult(RESULT_OK, new Intent().putExtra("VideoList", paths));
            finish();
        } else if ("Extract".equals(flag)) {
            // Outside album mode taps leave at most one video selected, so the first path is the
            // choice.
            extractAudio(paths.get(0));
        } else {
            // The one path goes back under "VideoPath", matching what VideoFilterActivity reads on
            // request 1003.
            setResult(RESULT_OK, new Intent().putExtra("VideoPath", paths.get(0)));
            finish();
        }
    }

    /**
     * The audio goes to a scratch file first; VideoEditorCallback copies it into /myExtract and
     * enables ivVideoImportSure again.
     */
    private void extractAudio(String path) {
        // Disabled so that a second tap cannot start a second extraction while the first runs.
        mDataBinding.ivVideoImportSure.setEnabled(false);
        // Scratch ".mp3" path under "/work".
        String out = FileUtil.generateFilePath("/work", ".mp3");
        // EpEditor.demuxer writes the video's audio as MP3 to out, and EditListener reports to
        // VideoEditorCallback with that same path.
        EpEditor.demuxer(path, out, EpEditor.Format.MP3,
                new EditListener(UpendProcessorHolder.instance, new VideoEditorCallback(this, 2), out, 15));
    }
}
