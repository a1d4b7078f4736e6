// Stand-in for stark.common.basic.utils.WorkPathUtil: new video paths in the app's "/work"
// folder, the temporary space the editing screens empty when they close.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class WorkPathUtil {

    /**
     * Returns a new .mp4 path named after srcPath's file name (when given) plus a time stamp, or null when the
     * folder can't be made.
     */
    public static String generateVideoFilePath(String srcPath) {
        File dir = new File(PathUtils.getInternalAppFilesPath() + "/work");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String prefix = srcPath == null ? "" : FileUtils.getFileNameNoExtension(srcPath) + "_";
        long stamp = System.currentTimeMillis();
        File file = new File(dir, prefix + stamp + ".mp4");
        while (file.exists()) {
            file = new File(dir, prefix + (++stamp) + ".mp4");
        }
        return file.getPath();
    }
}
