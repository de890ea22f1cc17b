/*
 * Stand-in for the maker's framework (stark.common, not served): the app's work files, under one base folder
 * (blankj's internal app data path).
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    /** A new file name in the folder dir (such as "/myTemporary") under the base folder. */
    public static String generateFilePath(String dir, String extension) {
        String folder = PathUtils.getInternalAppDataPath() + dir;
        FileUtils.createOrExistsDir(folder);
        return folder + "/" + System.currentTimeMillis() + extension;
    }
}
