package com.google.android.libraries.navigation.internal.util;

import java.util.Arrays;

/**
 * A growable list of shorts that avoids boxing.
 */
public final class ShortList {
    public short[] data;
    public int size;

    public ShortList() {
        this(16);
    }

    public ShortList(int initialCapacity) {
        // A capacity of 0 is raised to 1 so that doubling can grow the array.
        this.data = new short[initialCapacity == 0 ? 1 : initialCapacity];
    }

    public final void add(short value) {
        if (this.size >= data.length) {
            short[] copyData = new short[data.length * 2];
            System.arraycopy(data, 0, copyData, 0, data.length);
            this.data = copyData;
        }
        this.data[this.size++] = value;
    }

    /** Reserves space for n more values in the container and returns the backing array. */
    public final short[] reserve(int n) {
        // This grows the array but leaves size unchanged. Callers write past size into the
        // returned array and must advance size themselves.
        while (size + n > data.length) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        return data;
    }

    /** Returns data as an array (unallocated space trimmed). */
    public final short[] toArray() {
        // Only the first size values are copied, so spare capacity is dropped.
        short[] copy = new short[size];
        System.arraycopy(data, 0, copy, 0, size);
        return copy;
    }
}
