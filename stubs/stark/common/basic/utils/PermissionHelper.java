// Stand-in for stark.common.basic.utils.PermissionHelper: holds the callback type that
// StkPermissionHelper calls once the asked permissions are granted, or refused.
package stark.common.basic.utils;

public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();

        default void onDenied() {
        }
    }
}
