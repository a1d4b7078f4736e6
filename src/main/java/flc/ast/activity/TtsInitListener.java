/*
 * Reacts to text-to-speech setup finishing for a TimeScreenActivity: on success it sets Chinese
 * speech and, if the engine accepts it, plays the activity's stored sound once; a failed status
 * does nothing.
 */
package flc.ast.activity;

import android.speech.tts.TextToSpeech;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TimeScreenActivity activity;

    public TtsInitListener(TimeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            TimeScreenActivity activity = this.activity;
            int setLanguage = TimeScreenActivity.getSpeech(activity).setLanguage(Locale.CHINESE);
            // Any result other than the two available codes shows a short toast and skips the
            // sound.
            if (setLanguage != TextToSpeech.LANG_COUNTRY_AVAILABLE && setLanguage != TextToSpeech.LANG_AVAILABLE) {
                ToastUtils.showShort("该手机暂不支持音效播报");
                return;
            }
            TimeScreenActivity.getVolumeSoundPool(activity).play(TimeScreenActivity.getVolumeSoundId(activity), 1, 1, 1, 0, 1);
        }
    }
}
