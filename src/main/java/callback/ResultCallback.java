/*
 * Callback contract delivering a success flag, message and result object.
 */
package callback;

public interface ResultCallback {
    void onResult(boolean success, String msg, Object data);
}
