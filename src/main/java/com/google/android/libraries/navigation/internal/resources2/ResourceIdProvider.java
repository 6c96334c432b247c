/*
 * Contract for resolving an int resource id from a Context, which may throw ResourceException.
 */
package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;

public interface ResourceIdProvider {
    int getResourceId(Context ctx) throws ResourceException;
}
