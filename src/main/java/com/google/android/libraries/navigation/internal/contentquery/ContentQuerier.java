/*
 * Runs a ContentResolver query through execute, which turns any InvocationTargetException or
 * SecurityException into a QueryAccessException and any SQLiteException into a
 * DatabaseQueryException. Callers therefore catch the QueryException family rather than the
 * platform exceptions, and a null cursor from the resolver is passed back unchanged.
 */
package com.google.android.libraries.navigation.internal.contentquery;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import java.lang.reflect.InvocationTargetException;

/** ContentQuerier is a wrapper for ContentResolver.query(). */
public final class ContentQuerier {
  private final ContentResolver resolver;

  /**
   * The resolver is taken once from the context here and reused by every query.
   */
  public ContentQuerier(Context context) {
    this.resolver = context.getContentResolver();
  }

  /**
   * ContentResolver.query can return null, and that null is passed back.
   */
  public final Cursor query(
      Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
      throws QueryAccessException, DatabaseQueryException {
    return execute(
        () -> {
          return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        });
  }

  private static Cursor execute(ThrowingSupplier<Cursor> query)
      throws QueryAccessException, DatabaseQueryException {
    try {
      // Runtime exceptions other than SecurityException and SQLiteException are not caught and
      // reach the caller as they are.
      return query.get();
    } catch (InvocationTargetException | SecurityException e) {
      throw new QueryAccessException(e);
    } catch (SQLiteException e) {
      throw new DatabaseQueryException(e);
    }
  }
}
