/*
 * Wraps one Incident in the final field provider, set once by the constructor.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.incidents2.Incident;

public class ProviderHolder {
    public final Incident provider;

    public ProviderHolder(Incident provider) {
        this.provider = provider;
    }
}
