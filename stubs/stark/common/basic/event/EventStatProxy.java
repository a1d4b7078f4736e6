// Stand-in for stark.common.basic.event.EventStatProxy: page-view statistics. This one only
// logs the page view (no ads, no network).
package stark.common.basic.event;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public class EventStatProxy {
    private static final String TAG = "EventStatProxy";
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
        Log.i(TAG, "page view: " + activity.getClass().getSimpleName());
    }
}
