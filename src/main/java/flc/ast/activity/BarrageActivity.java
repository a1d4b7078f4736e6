/*
 * Builds a scrolling-text ("barrage") screen. The user types text, chooses a text colour and a
 * preview background from two horizontal colour lists, and picks one of three scroll speeds. The
 * text is then shown in a small preview or in a full-screen landscape view. initData fills
 * adapters that initView creates, so initView has to run first. Only the remembered positions
 * (selTextPosition, selBgPosition) and the Speed field connect the pickers to the full-screen
 * view. setBarrage is a static hook that lets outside classes such as the text watcher set the
 * text.
 */
package flc.ast.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.BarrageColorAdapter;
import flc.ast.databinding.ActivityBarrageBinding;

import java.util.ArrayList;
import java.util.List;

import model.ColorItem;

import stark.common.basic.event.EventStatProxy;

public class BarrageActivity extends BaseAc<ActivityBarrageBinding> {

    /**
     * Both lists use the same adapter type; ColorItem.textColor holds the hex string for either
     * role.
     */
    private BarrageColorAdapter textAdapter;
    private BarrageColorAdapter bgAdapter;
    /**
     * These start values match the items built with true in initData: index 5 (#FFFFFF) for text
     * and index 0 (#000000) for background. Item clicks clear the flag at the stored index, so the
     * two must stay in step.
     */
    private int selTextPosition = 5;
    private int selBgPosition = 0;
    /**
     * The duration in milliseconds passed to setRndDuration. Slow sets 10000, normal 5000 and fast
     * 2000, so a larger value scrolls slower. It is stored so full-screen mode reuses the last
     * chosen speed.
     */
    private int Speed = 5000;

    /**
     * The text for full-screen mode; while it is empty, play and start show a toast instead.
     */
    private String barrage = "";

    @Override
    public int onCreate() {
        return R.layout.activity_barrage;
    }

    @Override
    public void initData() {
        // Ten text colours; only index 5 is created selected, matching selTextPosition.
        List<ColorItem> colorList = new ArrayList<>();
        colorList.add(new ColorItem("#393939", false));
        colorList.add(new ColorItem("#BC4444", false));
        colorList.add(new ColorItem("#9013FE", false));
        colorList.add(new ColorItem("#24AE88", false));
        colorList.add(new ColorItem("#0B83FE", false));
        colorList.add(new ColorItem("#FFFFFF", true));
        colorList.add(new ColorItem("#ECAA37", false));
        colorList.add(new ColorItem("#D15151", false));
        colorList.add(new ColorItem("#FAC3C3", false));
        colorList.add(new ColorItem("#00FF00", false));
        textAdapter.setList(colorList);

        List<ColorItem> colorList2 = new ArrayList<>();
        colorList2.add(new ColorItem("#000000", true));
        colorList2.add(new ColorItem("#514DFF", false));
        colorList2.add(new ColorItem("#6DB2FF", false));
        colorList2.add(new ColorItem("#222255", false));
        colorList2.add(new ColorItem("#FC774A", false));
        colorList2.add(new ColorItem("#0003BB", false));
        colorList2.add(new ColorItem("#434A54", false));
        colorList2.add(new ColorItem("#60D482", false));
        colorList2.add(new ColorItem("#45A8E4", false));
        colorList2.add(new ColorItem("#B438C9", false));
        bgAdapter.setList(colorList2);

        // The preview starts scrolling at once at the default 5000 ms, before any text is
        // confirmed.
        mDataBinding.tvBarragePreview.setRndDuration(Speed);
        mDataBinding.tvBarragePreview.startScroll();

        mDataBinding.etBarrage.addTextChangedListener(new BarrageTextWatcher(this));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBarrageBack.setOnClickListener(new FinishClickListener(this, 1));
        mDataBinding.ivBarrageExit.setOnClickListener(this);
        mDataBinding.ivBarragePlay.setOnClickListener(this);
        mDataBinding.ivBarrageConfirm.setOnClickListener(this);
        mDataBinding.tvSpeedSlow.setOnClickListener(this);
        mDataBinding.tvSpeedNormal.setOnClickListener(this);
        mDataBinding.tvSpeedFast.setOnClickListener(this);
        mDataBinding.ivBarrageStart.setOnClickListener(this);

        mDataBinding.rvBarrageText.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        textAdapter = new BarrageColorAdapter();
        mDataBinding.rvBarrageText.setAdapter(textAdapter);
        textAdapter.setOnItemClickListener(this);

        mDataBinding.rvBarrageBg.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        bgAdapter = new BarrageColorAdapter();
        mDataBinding.rvBarrageBg.setAdapter(bgAdapter);
        bgAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvSpeedSlow) {
            // The chosen speed label gets the highlight colour and the other two go translucent
            // white; the preview restarts so the new duration applies straight away.
            mDataBinding.tvSpeedSlow.setTextColor(Color.parseColor("#FC774A"));
            mDataBinding.tvSpeedNormal.setTextColor(Color.parseColor("#40ffffff"));
            mDataBinding.tvSpeedFast.setTextColor(Color.parseColor("#40ffffff"));
            Speed = 10000;
            mDataBinding.tvBarragePreview.setRndDuration(10000);
            mDataBinding.tvBarragePreview.startScroll();
        } else if (id == R.id.tvSpeedNormal) {
            mDataBinding.tvSpeedSlow.setTextColor(Color.parseColor("#40ffffff"));
            mDataBinding.tvSpeedNormal.setTextColor(Color.parseColor("#FC774A"));
            mDataBinding.tvSpeedFast.setTextColor(Color.parseColor("#40ffffff"));
            Speed = 5000;
            mDataBinding.tvBarragePreview.setRndDuration(5000);
            mDataBinding.tvBarragePreview.startScroll();
        } else if (id == R.id.tvSpeedFast) {
            mDataBinding.tvSpeedSlow.setTextColor(Color.parseColor("#40ffffff"));
            mDataBinding.tvSpeedNormal.setTextColor(Color.parseColor("#40ffffff"));
            mDataBinding.tvSpeedFast.setTextColor(Color.parseColor("#FC774A"));
            Speed = 2000;
            mDataBinding.tvBarragePreview.setRndDuration(2000);
            mDataBinding.tvBarragePreview.startScroll();
        } else if (id == R.id.ivBarrageStart || id == R.id.ivBarragePlay) {
            // Full-screen mode forces landscape, swaps the visible views, and applies the stored
            // speed, the colour at selTextPosition and the current text. The background choice is
            // not applied here.
            if (TextUtils.isEmpty(barrage)) {
                ToastUtils.showShort("请输入内容");
                return;
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mDataBinding.tvBarrageFull.setVisibility(View.VISIBLE);
            mDataBinding.tvBarragePreview.setVisibility(View.GONE);
            mDataBinding.llBarrageEdit.setVisibility(View.GONE);
            mDataBinding.ivBarrageExit.setVisibility(View.VISIBLE);
            mDataBinding.tvBarrageFull.setRndDuration(Speed);
            mDataBinding.tvBarrageFull.setTextColor(Color.parseColor(textAdapter.getItem(selTextPosition).textColor));
            mDataBinding.tvBarrageFull.setText(barrage);
            mDataBinding.tvBarrageFull.startScroll();
        } else if (id == R.id.ivBarrageExit) {
            // Restores portrait and the editing views; the full-screen view is only hidden, not
            // stopped.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mDataBinding.tvBarrageFull.setVisibility(View.GONE);
            mDataBinding.tvBarragePreview.setVisibility(View.VISIBLE);
            mDataBinding.llBarrageEdit.setVisibility(View.VISIBLE);
            mDataBinding.ivBarrageExit.setVisibility(View.GONE);
        } else if (id == R.id.ivBarrageConfirm) {
            // Confirm reads the field directly, and only this path updates the preview's text;
            // empty input leaves the old preview unchanged.
            barrage = mDataBinding.etBarrage.getText().toString();
            if (TextUtils.isEmpty(barrage)) {
                ToastUtils.showShort("请输入内容");
                return;
            }
            mDataBinding.tvBarragePreview.setText(barrage);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == textAdapter) {
            // The old flag is cleared before the new one is set, so exactly one item stays marked;
            // the new colour goes to both the preview and the full-screen view.
            textAdapter.getItem(selTextPosition).sel = false;
            selTextPosition = position;
            textAdapter.getItem(position).sel = true;
            textAdapter.notifyDataSetChanged();
            mDataBinding.tvBarragePreview.setTextColor(Color.parseColor(textAdapter.getItem(position).textColor));
            mDataBinding.tvBarrageFull.setTextColor(Color.parseColor(textAdapter.getItem(position).textColor));
        } else if (adapter == bgAdapter) {
            bgAdapter.getItem(selBgPosition).sel = false;
            selBgPosition = position;
            bgAdapter.getItem(position).sel = true;
            bgAdapter.notifyDataSetChanged();
            // The background choice colours only the preview container.
            mDataBinding.rlBarragePreview.setBackgroundColor(Color.parseColor(bgAdapter.getItem(position).textColor));
        }
    }

    public static void setBarrage(BarrageActivity barrageActivity, String barrage) {
        barrageActivity.barrage = barrage;
    }
}
