/*
 * Forwards its launching intent to logger and closes itself, never staying open past the first
 * pause.
 */
package com.google.android.libraries.navigation.internal.ks;

import android.content.Intent;
import android.os.Bundle;

public class NotificationLogActivity extends com.google.android.libraries.navigation.internal.dr.d {
    public com.google.android.libraries.navigation.internal.kt.g_2 logger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and ahead of the first read of logger.
        com.google.android.libraries.navigation.internal.afq.a.a(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            com.google.android.libraries.navigation.internal.kt.g_2 intentDispatcher = this.logger;
            // Passing finish as the callback closes the activity once logging completes; the
            // intent is then cleared.
            intentDispatcher.a(intent, this::finish);
            setIntent(null);
        } else {
            setIntent(null);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
