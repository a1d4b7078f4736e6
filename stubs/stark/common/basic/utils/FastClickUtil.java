// Stand-in for stark.common.basic.utils.FastClickUtil: tells a repeated tap from a fresh one.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long INTERVAL = 500;
    private static long lastClick = -INTERVAL;

    /**
     * True when the last call that returned false was less than 500 ms ago.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
