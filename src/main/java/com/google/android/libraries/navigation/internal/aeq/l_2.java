package com.google.android.libraries.navigation.internal.aeq;

import java.nio.ByteBuffer;

abstract class l_2 implements cv {

    // Only array-backed buffers are accepted; the flag is not used and true is always passed on.
    public static l_2 a(ByteBuffer byteBuffer, boolean flag) {
        // Read-only and direct buffers report no array, so both are rejected here.
        if (byteBuffer.hasArray()) {
            return new k_2(byteBuffer, true);
        }
        throw new IllegalArgumentException("Direct buffers not yet supported");
    }
}
