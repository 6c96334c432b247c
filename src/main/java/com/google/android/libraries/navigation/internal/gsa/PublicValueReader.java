/*
 * Looks up one string value by key from a content provider, turning a null cursor, an empty
 * result, a missing column or any Exception into null.
 */
package com.google.android.libraries.navigation.internal.gsa;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.libraries.navigation.internal.zx.b;

/**
 * Reads public values from the GSA content provider.
 */
public class PublicValueReader {

  private static final b LOGGER = b.a("com/google/android/libraries/navigation/internal/tk/a");

  private final ContentResolver resolver;

  public PublicValueReader(Context context) {
    this(context.getContentResolver());
  }

  private PublicValueReader(ContentResolver resolver) {
    this.resolver = resolver;
  }

  /**
   * Reads a public value from the GSA content provider, or returns null if it is unavailable.
   */
  public String getPublicValue(String key) {
    Uri contentUri = new Uri.Builder()
        .scheme("content")
        .authority("com.google.android.googlequicksearchbox.GsaPublicContentProvider")
        .appendPath("publicvalue")
        .appendPath(key)
        .build();
    try {
      // A null cursor skips to the final return null.
      Cursor cursor = resolver.query(contentUri, null, null, null, null);
      if (cursor != null) {
        String value = null;
        try {
          // An empty result or no "value" column leaves value null, yet the cursor is still closed
          // below.
          if (cursor.getCount() > 0) {
            int columnIndex = cursor.getColumnIndex("value");
            if (columnIndex >= 0) {
              cursor.moveToFirst();
              value = cursor.getString(columnIndex);
            }
          }
        } catch (Throwable e) {
          // Closes the cursor before rethrowing so a failure while reading does not leave it open;
          // an Exception is then caught by the outer handler and yields null.
          if (cursor != null) {
            try {
              cursor.close();
            } catch (Throwable e2) {
              com.google.android.libraries.navigation.internal.abb.b.a(e, e2);
            }
          }
          throw e;
        }
        if (cursor != null) {
          cursor.close();
        }
        return value;
      }
    } catch (Exception e3) {
    }
    return null;
  }
}
