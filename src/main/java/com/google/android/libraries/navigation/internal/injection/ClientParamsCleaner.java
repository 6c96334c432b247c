/*
 * When a(Context) runs, deletes SavedClientParameters.data.cs from the app's files directory, and
 * does nothing if that file does not exist.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.content.Context;

import java.io.File;

public final class ClientParamsCleaner implements com.google.android.libraries.navigation.internal.ub.a {
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/xc/b");

    @Override
    public void a(Context context) {
        // Makes up to two attempts when deleting the file throws.
        int attempt = 0;
        while (attempt < 2) {
            try {
                File file = new File(context.getFilesDir(), "SavedClientParameters.data.cs");
                // The boolean from delete() is ignored, so a deletion that fails without throwing
                // is not retried.
                if (file.exists()) {
                    file.delete();
                }
                return;
            } catch (RuntimeException e) {
                // If the second attempt also throws, the loop ends and the exception is dropped.
                attempt++;
            }
        }
    }
}
