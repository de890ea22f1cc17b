package flc.ast.activity;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's MediaStore for tests: lists the picture and video files a test adds, and keeps
 * what the app saves into the album as files of its own.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Public and static so tests can add paths before screens query and read saved paths
     * afterwards; list index equals URI id.
     */
    public static final List<String> pictures = new ArrayList<>();
    public static final List<String> videos = new ArrayList<>();

    @Override
    public boolean onCreate() {
        // Static lists outlive each test's application, so they are emptied whenever the provider
        // is created.
        pictures.clear();
        videos.clear();
        return true;
    }

    private static List<String> collection(Uri uri) {
        // Only paths containing "/video/" map to videos; every other URI, images included, maps to
        // pictures.
        return uri.getPath().contains("/video/") ? videos : pictures;
    }

    private static String item(Uri uri) {
        // parseId reads the trailing number, e.g. …/images/media/1 gives pictures.get(1); an id
        // past the end throws IndexOutOfBoundsException.
        return collection(uri).get((int) ContentUris.parseId(uri));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only the DATA column exists; projection, selection and sort order are ignored.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        // A numeric last segment means a single item; anything else lists the whole collection.
        if (uri.getLastPathSegment().matches("\\d+")) {
            cursor.addRow(new Object[]{item(uri)});
        } else {
            for (String path : collection(uri)) cursor.addRow(new Object[]{path});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File album = new File(getContext().getFilesDir(), "album");
        album.mkdirs();
        List<String> list = collection(uri);
        // Only the path is recorded, named by DISPLAY_NAME; the file itself is created later by
        // openFile. Two inserts with the same name share a path but get separate ids.
        list.add(new File(album, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
        // The id is the new index: the first insert into an empty list returns id 0.
        return ContentUris.withAppendedId(uri, list.size() - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode turns strings such as "w" into flags; a write mode creates the file at the
        // recorded path.
        return ParcelFileDescriptor.open(new File(item(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
