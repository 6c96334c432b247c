package com.google.android.libraries.navigation.internal.h;

import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.Objects;

/**
 * Wraps a region of a file's channel as a c.
 */
public class b {
    // The region starts at nstart and is nlen long.
    public static c a(RandomAccessFile rndFile, long nstart, long nlen) {
        return a(rndFile.getChannel(), nstart, nlen);
    }

    private static c a(FileChannel nfc, long nstart, long nlen) {
        // A null channel fails here with NullPointerException, before any c is built.
        Objects.requireNonNull(nfc);
        return new com.google.android.libraries.navigation.internal.f.c(nfc, nstart, nlen);
    }
}
