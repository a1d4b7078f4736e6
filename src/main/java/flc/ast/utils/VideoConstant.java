package flc.ast.utils;

import com.blankj.utilcode.util.PathUtils;

public class VideoConstant {
    /** Work type of a trimmed video. */
    public static final int WORK_TRIM = 1;
    /** The folder that MyVideoActivity lists. */
    public static final String WORK_PATH = PathUtils.getInternalAppFilesPath() + "/myVideo";
}
