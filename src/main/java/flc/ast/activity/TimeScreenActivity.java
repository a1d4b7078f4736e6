/*
 * Shows the current time as three flip panels for hours, minutes and seconds, and refreshes them
 * once a second while the screen is visible. onStart posts mUpdateTask to mHandler and onStop
 * removes it. Each run compares the clock with oldNumber, flips the panels whose value changed,
 * plays a short tick sound and reposts itself one second later. A button toggles between a light
 * and a dark look. A text-to-speech engine is created in initData and shut down, together with
 * both sound pools, in onDestroy.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityTimeScreenBinding;

import java.util.Calendar;
import java.util.Locale;

import stark.common.basic.event.EventStatProxy;

@SuppressLint("NonConstantResourceId")
public class TimeScreenActivity extends BaseAc<ActivityTimeScreenBinding> {
    /**
     * Time the panels were last brought up to; start reads the previous values from it and then
     * replaces it with the current time.
     */
    private Calendar oldNumber = Calendar.getInstance();
    /**
     * Created together with the activity on the main thread, so every tick and flip runs there.
     */
    private final Handler mHandler = new Handler();
    private TextToSpeech mSpeech = null;
    private SoundPool mSoundPoolVoice;
    private SoundPool mSoundPoolVolume;
    /**
     * Sound id returned by loading the tick into mSoundPoolVolume; UpdateTimeTask plays it on each
     * run.
     */
    private int loadw;
    /**
     * False at start, so the first tap on imgColor applies the dark look.
     */
    private boolean isBlack = false;
    @Override
    public int onCreate() {
        return R.layout.activity_time_screen;
    }

    // Accessors used by DelayedTaskRunnable and TtsInitListener
    public static Handler getHandler(TimeScreenActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getUpdateTask(TimeScreenActivity activity) {
        return activity.mUpdateTask;
    }

    public static SoundPool getVolumeSoundPool(TimeScreenActivity activity) {
        return activity.mSoundPoolVolume;
    }

    public static int getVolumeSoundId(TimeScreenActivity activity) {
        return activity.loadw;
    }

    public static TextToSpeech getSpeech(TimeScreenActivity activity) {
        return activity.mSpeech;
    }
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivTimeBack.setOnClickListener(new FinishClickListener(this, 13));
        mDataBinding.imgColor.setOnClickListener(this);
        // Each panel starts at the current value; the same limits (24, 60 and 60) and the same
        // tags are passed again to flip in start.
        mDataBinding.flipHour.showNumber(oldNumber.get(Calendar.HOUR_OF_DAY),
                24,
                "HOUR");
        mDataBinding.flipMinute.showNumber(oldNumber.get(Calendar.MINUTE),
                60,
                "MINUTE");
        mDataBinding.flipSecond.showNumber(oldNumber.get(Calendar.SECOND),
                60,
                "SECOND");
    }
    @Override
    public void initData() {
        // UpdateTimeTask checks mSoundPoolVolume for null, so a run before the pools exist simply
        // skips the sound.
        initSoundResource();
        // The engine is created only when none exists yet, so a repeated initData does not create
        // a second one.
        if (mSpeech == null) {
            mSpeech = new TextToSpeech(mContext, new flc.ast.activity.TtsInitListener(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removing first keeps a single tick chain if a run is still queued; posting without delay
        // brings the panels up to date as soon as the screen returns.
        mHandler.removeCallbacks(mUpdateTask);
        mHandler.post(mUpdateTask);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ticking stops while the screen is hidden; oldNumber keeps the last shown time, so the
        // first run after returning compares against it.
        mHandler.removeCallbacks(mUpdateTask);
    }

    /**
     * Restarts this screen by opening a new TimeScreenActivity and finishing the current one.
     */
    private class ViewClickListener implements View.OnClickListener {

        private Context context;
        public ViewClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context,TimeScreenActivity.class);

            startActivity(intent);
            finish();
        }
    }

    public void start() {
        Calendar nowNumber = Calendar.getInstance();
        int hour = nowNumber.get(Calendar.HOUR_OF_DAY);
        int minute = nowNumber.get(Calendar.MINUTE);
        int second = nowNumber.get(Calendar.SECOND);

        int hour0 = oldNumber.get(Calendar.HOUR_OF_DAY);
        int minute0 = oldNumber.get(Calendar.MINUTE);
        int second0 = oldNumber.get(Calendar.SECOND);
        oldNumber = nowNumber;

        // From 09:59:59 to 10:00:00 the differences are 1, -59 and -59, so all three panels flip;
        // from 10:00:00 to 10:00:01 only the seconds differ, so only that panel flips.
        int cha_hour = (hour - hour0);
        int cha_minute = (minute - minute0);
        int cha_second = (second - second0);

        // A field flips when it changed, whichever way: after a late tick, or with the screen
        // hidden for a while, it may have moved on by more than one or wrapped past zero. Each
        // field flips at most once per call, straight to its current value.
        if (cha_hour != 0) {
            //小时翻牌
            mDataBinding.flipHour.flip(24,
                    "HOUR");
        }
        if (cha_minute != 0) {
            //分钟翻牌
            mDataBinding.flipMinute.flip(60,
                    "MINUTE");

        }
        if (cha_second != 0) {
            //秒数翻牌
            mDataBinding.flipSecond.flip(60,
                    "SECOND");

        }


    }
    @SuppressLint("SetTextI18n")
    private final Runnable mUpdateTask = new UpdateTimeTask(this);

    private static class UpdateTimeTask implements Runnable {

        private final TimeScreenActivity activity;

        UpdateTimeTask(TimeScreenActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The next run is queued one second after this one finishes, so small delays add up;
            // because start compares against the real clock, the panels still show the right time,
            // though a skipped second yields only one flip.
            activity.start();
            // onDestroy releases the pool and sets this field to null, so a run after that plays
            // nothing instead of touching a released pool.
            if (activity.mSoundPoolVolume != null) {
                // Plays at full left and right volume, with priority 0, no loop (0) and normal
                // rate (1).
                activity.mSoundPoolVolume.play(activity.loadw, 1, 1, 0, 0, 1);
            }
            activity.mHandler.postDelayed(activity.mUpdateTask, 1000);
        }
    }

    /**
     * Sets the speech language to Chinese only when the engine started successfully and onDestroy
     * has not already shut it down and cleared the field.
     */
    private static class TtsInitListener implements TextToSpeech.OnInitListener {

        private final TimeScreenActivity activity;

        TtsInitListener(TimeScreenActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS && activity.mSpeech != null) {
                activity.mSpeech.setLanguage(Locale.CHINA);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
                case R.id.imgColor:
                // Each tap flips isBlack and applies the whole matching look, so both branches
                // must set the same views to stay in step.
                if(isBlack)
                {
                    isBlack = false;
                    // Light look: a pale background, black digits, the light flip background,
                    // image unit markers shown and text unit labels hidden.
                    mDataBinding.llTimeRoot.setBackgroundColor(Color.parseColor("#EFF5FB"));
                    mDataBinding.flipHour.setFlipTextColor(Color.BLACK);
                    mDataBinding.flipMinute.setFlipTextColor(Color.BLACK);
                    mDataBinding.flipSecond.setFlipTextColor(Color.BLACK);
                    // A color resource id is passed here, not a resolved color value.
                    mDataBinding.flipHour.setFlipTextBackground(R.color.time_flip_bg_light);
                    mDataBinding.flipMinute.setFlipTextBackground(R.color.time_flip_bg_light);
                    mDataBinding.flipSecond.setFlipTextBackground(R.color.time_flip_bg_light);
                    mDataBinding.tvHourUnit.setVisibility(View.GONE);
                    mDataBinding.tvMinuteUnit.setVisibility(View.GONE);
                    mDataBinding.tvSecondUnit.setVisibility(View.GONE);
                    mDataBinding.ivHourUnit.setVisibility(View.VISIBLE);
                    mDataBinding.ivMinuteUnit.setVisibility(View.VISIBLE);
                    mDataBinding.ivSecondUnit.setVisibility(View.VISIBLE);
                    mDataBinding.ivTimeDeco1.setImageResource(R.drawable.time_icon1_black);
                    mDataBinding.ivTimeDeco2.setImageResource(R.drawable.time_icon2_black);
                    mDataBinding.ivTimeDeco3.setImageResource(R.drawable.time_icon3_black);
                }
                else
                {
                    isBlack = true;
                    // Dark look: a black background, white digits, the dark flip background, text
                    // unit labels shown and image markers hidden.
                    mDataBinding.llTimeRoot.setBackgroundColor(Color.BLACK);
                    mDataBinding.flipHour.setFlipTextColor(Color.WHITE);
                    mDataBinding.flipMinute.setFlipTextColor(Color.WHITE);
                    mDataBinding.flipSecond.setFlipTextColor(Color.WHITE);
                    mDataBinding.flipHour.setFlipTextBackground(R.color.time_flip_bg_dark);
                    mDataBinding.flipMinute.setFlipTextBackground(R.color.time_flip_bg_dark);
                    mDataBinding.flipSecond.setFlipTextBackground(R.color.time_flip_bg_dark);
                    mDataBinding.tvHourUnit.setVisibility(View.VISIBLE);
                    mDataBinding.tvMinuteUnit.setVisibility(View.VISIBLE);
                    mDataBinding.tvSecondUnit.setVisibility(View.VISIBLE);
                    mDataBinding.ivHourUnit.setVisibility(View.GONE);
                    mDataBinding.ivMinuteUnit.setVisibility(View.GONE);
                    mDataBinding.ivSecondUnit.setVisibility(View.GONE);
                    mDataBinding.ivTimeDeco1.setImageResource(R.drawable.time_icon1_white);
                    mDataBinding.ivTimeDeco2.setImageResource(R.drawable.time_icon2_white);
                    mDataBinding.ivTimeDeco3.setImageResource(R.drawable.time_icon3_white);
                }
                    break;
        }
    }

    private void initSoundResource() {
        @SuppressLint("InlinedApi") SoundPool.Builder builder1 = new SoundPool.Builder();
        builder1.setMaxStreams(1); // 设置允许同时播放的流的最大值
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder1.setAudioAttributes(attrBuilder.build());
        // Both pools get the same one-stream, music-stream setup, but only mSoundPoolVolume is
        // given a sound here.
        mSoundPoolVoice = builder1.build();

        @SuppressLint("InlinedApi") SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(1); // 设置允许同时播放的流的最大值
        AudioAttributes.Builder attrBuilder2 = new AudioAttributes.Builder();
        attrBuilder2.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder2.build());
        mSoundPoolVolume = builder.build();

        // The tick is loaded with priority 1, and the returned id is kept in loadw for play.
        loadw = mSoundPoolVolume.load(this, R.raw.time_tick, 1);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each resource is released and its field cleared; the null checks in UpdateTimeTask and
        // TtsInitListener rely on this.
        if (mSoundPoolVoice != null) {
            mSoundPoolVoice.release();
            mSoundPoolVoice = null;
        }
        if (mSoundPoolVolume != null) {
            mSoundPoolVolume.release();
            mSoundPoolVolume = null;

        }
        if (mSpeech != null) {
            // stop ends any speech in progress before shutdown frees the engine.
            mSpeech.stop();
            mSpeech.shutdown();
            mSpeech = null;
        }
    }
}
