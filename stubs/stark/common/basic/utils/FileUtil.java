// Stand-in for stark.common.basic.utils.FileUtil: makes new file paths in the app's private
// files folder (the base utilcodex PathUtils.getInternalAppFilesPath() gives).
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {
    private static long lastStamp;

    /**
     * Returns base + dir + "/" + a name no earlier call or existing file has + ext, creating the folder.
     */
    public static synchronized String generateFilePath(String dir, String ext) {
        File folder = new File(PathUtils.getInternalAppFilesPath() + dir);
        folder.mkdirs();
        long stamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        while (new File(folder, stamp + ext).exists()) {
            stamp++;
        }
        lastStamp = stamp;
        return folder.getPath() + "/" + stamp + ext;
    }
}
