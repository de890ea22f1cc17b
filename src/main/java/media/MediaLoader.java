/*
 * Queries MediaStore once for the DATA column, ordered by DATE_ADDED descending, and returns the
 * paths in that order.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's pictures (type 1) or videos (type 2) as file paths, newest first.
 */
public class MediaLoader {

    public static List<String> load(Context context, int type) {
        // Only 2 selects videos. Any other type, 1 included, selects images.
        Uri collection = type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor yields an empty list. The try-with-resources block closes a non-null
            // cursor.
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }
}
