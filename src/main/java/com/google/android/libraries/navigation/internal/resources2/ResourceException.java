/*
 * Checked exception with a message and cause. The detail argument is passed to Lazy.checkNotNull
 * and is not kept.
 */
package com.google.android.libraries.navigation.internal.resources2;

import com.google.android.libraries.navigation.internal.common.Lazy;

public final class ResourceException extends Exception {
    public ResourceException(String message, Throwable cause, String detail) {
        super(message, cause);
        Lazy.checkNotNull(detail);
    }
}
