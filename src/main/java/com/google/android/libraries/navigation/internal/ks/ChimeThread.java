/*
 * Holds a thread id and account pair; the constructor takes the thread id first.
 */
package com.google.android.libraries.navigation.internal.ks;

public final class ChimeThread {
    public final String account;
    public final String threadId;

    public ChimeThread(String threadId, String account) {
        this.threadId = threadId;
        this.account = account;
    }
}
