/*
 * Event that carries an Intent built from an action and a parsed URI string, plus a synthetic
 * marker. toString lists the action, the URI and the marker through the ae helper. a() always
 * answers true.
 */
package com.google.android.libraries.navigation.internal.fq;

import android.content.Intent;
import android.net.Uri;

import com.google.android.libraries.navigation.internal.qr.c;
import com.google.android.libraries.navigation.internal.qr.f_2;
import com.google.android.libraries.navigation.internal.zt.ae;

public final class SyntheticIntentEvent extends c implements f_2 {
    private final Intent intent;
    private final boolean synthetic;

    public SyntheticIntentEvent(String action, String uri, boolean synthetic) {
        this.intent = new Intent().setAction(action).setData(Uri.parse(uri));
        this.synthetic = synthetic;
    }

    @Override
    public final String toString() {
        ae.a dataString = ae.a(this);
        dataString.a = true;
        return dataString.a("action", this.intent.getAction())
                .a("uri", this.intent.getDataString())
                .a("synthetic", this.synthetic ? Boolean.TRUE : null)
                .toString();
    }

    @Override
    public final boolean a() {
        return true;
    }
}
