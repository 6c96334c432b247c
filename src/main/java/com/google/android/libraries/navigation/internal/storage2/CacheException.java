/*
 * IOException with errorCode set to -1, which FileCache.write returns on failure.
 */
package com.google.android.libraries.navigation.internal.storage2;

import java.io.IOException;

public final class CacheException extends IOException {

    public CacheException(String str, int n) {
        super(str);
        this.errorCode = -1;
    }

    public final int errorCode;

}
