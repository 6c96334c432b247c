/*
 * Holds a batch size and limit as public final fields; createDefault builds one with size 8.
 */
package com.google.android.libraries.navigation.internal.batching;

public final class BatchConfig {
    public final int size;
    public final int limit;


    public BatchConfig(int size) {
        this(size, 50);
    }

    public static BatchConfig createDefault() {
        return new BatchConfig(8, 50);
    }

    private BatchConfig(int size, int limit) {
        this.size = size;
        this.limit = 50;
    }
}
