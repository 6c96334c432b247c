/*
 * Supplies text resolved against a context, one value per call.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;

public interface TextResolver {

  CharSequence getText(Context context);
}
