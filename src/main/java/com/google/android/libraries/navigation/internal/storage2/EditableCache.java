/*
 * Opens an Editor for a named entry; FileCache returns null on failure.
 */
package com.google.android.libraries.navigation.internal.storage2;

public interface EditableCache {
    Editor openEditor(String name);
}
