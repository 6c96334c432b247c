package com.google.android.libraries.navigation.internal.h;

import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.Objects;

/**
 * Wraps a file's channel as a c, passing on only the length.
 */
public class b {
    // The channel is always opened from the start of the file; only the length is passed on.
    public static c a(RandomAccessFile rndFile, long nstart, long nlen) {
        return a(rndFile.getChannel(), 0L, nlen);
    }

    private static c a(FileChannel nfc, long nstart, long nlen) {
        // A null channel fails here with NullPointerException, before any c is built.
        Objects.requireNonNull(nfc);
        return new com.google.android.libraries.navigation.internal.f.c(nfc, nstart, nlen);
    }
}
