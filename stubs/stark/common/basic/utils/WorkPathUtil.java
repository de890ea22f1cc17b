/*
 * Stand-in for the maker's framework (stark.common, not served): where recordings are written.
 */
package stark.common.basic.utils;

import java.io.File;

public class WorkPathUtil {

    /** A new video file path; name is the file name without extension, or null for a new one. */
    public static String generateVideoFilePath(String name) {
        String path = FileUtil.generateFilePath("/work", ".mp4");
        return name == null ? path : new File(path).getParent() + "/" + name + ".mp4";
    }
}
