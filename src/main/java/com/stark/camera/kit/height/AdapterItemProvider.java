/*
 * Row binder shared by the app's list adapters; the index given at construction decides both the
 * layout inflated and how convert casts the item and fills the row. An index with no case, 10
 * included, falls to the wallpaper branch, which treats the item as a path or address string for
 * Glide. Picture rows load through Glide into their image views, and duration labels go through
 * TimeUtil.formatDuration.
 */
package com.stark.camera.kit.height;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import bean.AudioItem;
import bean.FilterItem;
import bean.SpeedItem;
import flc.ast.R;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.utils.TimeUtil;
import model.ColorItem;
import model.MediaItem;
import model.VideoItem;

/**
 * The row of every list in the app; index says which list: 2 barrage colour, 3 filter, 4 extracted audio,
 * 5 video to pick, 6 my video, 7 QR/text colour, 8 picture to pick, 9 speed, 10 (default) wallpaper.
 * Raw on purpose: each adapter registers it for its own item type.
 */
@SuppressWarnings("rawtypes")
public class AdapterItemProvider extends BaseItemProvider {
    private final int index;

    public AdapterItemProvider(int index) {
        this.index = index;
    }

    /**
     * Every instance reports type 1, so an adapter can hold only one provider of this kind,
     * fitting one list per index.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        switch (index) {
            case 2:
            case 7:
                return R.layout.item_color;
            case 3:
                return R.layout.item_filter;
            case 4:
                return R.layout.item_extract;
            case 5:
                return R.layout.item_sel_video;
            case 6:
                return R.layout.item_my_video;
            case 8:
                return R.layout.item_sel_pic;
            case 9:
                return R.layout.item_speed;
            default:
                return R.layout.item_wallpaper;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        switch (index) {
            case 2:
            case 7:
                ColorItem color = (ColorItem) item;
                // Colour rows paint the swatch from the item's colour string and show the tick
                // only for the selected entry.
                holder.setBackgroundColor(R.id.ivColor, Color.parseColor(color.textColor));
                holder.setVisible(R.id.ivColorSel, color.sel);
                break;
            case 3:
                holder.setText(R.id.tvFilterName, ((FilterItem) item).name);
                break;
            case 4:
                AudioItem audio = (AudioItem) item;
                holder.setText(R.id.tvExtractName, audio.name);
                holder.setText(R.id.tvExtractDate, audio.date);
                holder.setText(R.id.tvExtractDuration, TimeUtil.formatDuration(audio.duration));
                // The icon shows acrrm while the item plays and acrrp otherwise, the same pair the
                // play buttons on other screens use.
                holder.setImageResource(R.id.ivExtractStart, audio.playing ? R.drawable.acrrm : R.drawable.acrrp);
                break;
            case 5:
                VideoItem pick = (VideoItem) item;
                Glide.with(getContext()).load(pick.path).into((ImageView) holder.getView(R.id.ivSelVideoCover));
                holder.setText(R.id.tvSelVideoDuration, TimeUtil.formatDuration(pick.duration));
                // The selection icon appears only when the owning SelVideoAdapter is in edit mode,
                // so index 5 must sit on that adapter or this cast fails.
                holder.setVisible(R.id.ivSelVideoSel, ((SelVideoAdapter) getAdapter()).editMode);
                holder.setImageResource(R.id.ivSelVideoSel, pick.selected ? R.drawable.icon_all_sel : R.drawable.icon_all_unsel);
                break;
            case 6:
                VideoItem video = (VideoItem) item;
                Glide.with(getContext()).load(video.path).into((ImageView) holder.getView(R.id.ivMyVideoCover));
                // Only the file name is shown: a path ending in "/myVideo/a.mp4" shows "a.mp4".
                holder.setText(R.id.tvMyVideoName, new File(video.path).getName());
                holder.setText(R.id.tvMyVideoDuration, TimeUtil.formatDuration(video.duration));
                break;
            case 8:
                MediaItem picture = (MediaItem) item;
                Glide.with(getContext()).load(picture.path).into((ImageView) holder.getView(R.id.ivSelPic));
                holder.setImageResource(R.id.ivSelPicSel, picture.sel ? R.drawable.icon_all_sel : R.drawable.icon_all_unsel);
                break;
            case 9:
                SpeedItem speed = (SpeedItem) item;
                // Float concatenation gives labels such as "1.5X" or "1.0X".
                holder.setText(R.id.tvSpeed, speed.speed + "X");
                // The selected speed gets the opaque colour and the others the translucent one.
                holder.setTextColor(R.id.tvSpeed, Color.parseColor(speed.selected ? "#FC774A" : "#40ffffff"));
                break;
            default:
                Glide.with(getContext()).load((String) item).centerCrop().into((ImageView) holder.getView(R.id.ivWallpaper));
                break;
        }
    }
}
