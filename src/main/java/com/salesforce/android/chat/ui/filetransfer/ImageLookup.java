/*
 * Finds a readable image in the device's external image store. queryImages returns an open,
 * non-empty cursor of images, newest first. findReadableUri then walks that cursor to the first
 * row whose file can be read, closes the cursor and returns that row's content Uri.
 */
package com.salesforce.android.chat.ui.filetransfer;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

class ImageLookup {

    private File getFileFromCursor(Cursor cursor) {
        String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        return new File(filePath);
    }

    private Uri getUriFromCursor(Cursor cursor) {
        int imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
        // Builds a content Uri from the row's ID rather than from the file path.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
    }

    /**
     * Expects at least one row, as queryImages guarantees. For rows A (unreadable) and then B
     * (readable), the loop stops at B and returns B's Uri. If no row is readable, the loop ends on
     * the last row and the check below throws. The cursor is closed before returning or throwing,
     * so callers must not reuse it.
     */
    Uri findReadableUri(Cursor cursor) throws FileNotFoundException {
        cursor.moveToFirst();
        File file;
        Uri uri;

        do {
            uri = getUriFromCursor(cursor);
            file = getFileFromCursor(cursor);
        } while (!file.canRead() && cursor.moveToNext());

        cursor.close();

        if (!file.exists() || !file.canRead()) {
            throw new FileNotFoundException();
        }

        return uri;
    }

    Cursor queryImages(ContentResolver resolver)
            throws FileNotFoundException {
        String[] projection = {MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN};
        Uri source = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";

        Cursor cursor = resolver.query(source, projection, null, null, sortOrder);
        // A null or empty result is closed if needed and reported as FileNotFoundException.
        // Otherwise the caller owns the open cursor and must close it.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            throw new FileNotFoundException();
        }

        return cursor;
    }
}
