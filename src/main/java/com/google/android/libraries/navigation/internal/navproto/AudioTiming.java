/*
 * Records channel count, retries, duration in milliseconds, a long timestamp and a revision in a
 * message type built on at, whose static block passes the default instance to at.a at class load.
 * The a method dispatches on op minus one to create instances or builders, return the default, or
 * lazily build and cache a parser, and it answers op 1 with a constant 1.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class AudioTiming extends at<AudioTiming, AudioTiming.Builder> implements ci {
    private static volatile cp<AudioTiming> parser;
    public static final AudioTiming defaultInstance = new AudioTiming();
    public int channels;
    public int retries;
    public int durationMs;
    public long timestampMs;
    public int revision;

    static {
        at.a(AudioTiming.class, AudioTiming.defaultInstance);
    }

    private AudioTiming() {
        super();
    }


    @Override
    protected final Object a(int n, Object obj) {
        cp<AudioTiming> localParser;
        switch(n - 1) {
            case 3:
                return new AudioTiming();

            case 4:
                return new AudioTiming.Builder();

            case 2:
                // The array holds five entries, as many as the class has public instance fields.
                return a(AudioTiming.defaultInstance, "", new Object[]{"", "", "", "", ""});

            case 5:
                return AudioTiming.defaultInstance;

            case 6:
                localParser = AudioTiming.parser;
                if(localParser == null) {
                    // Rechecks under the class lock, so threads that both saw null still share the
                    // single parser stored by whichever one enters first.
                    synchronized(AudioTiming.class) {
                        localParser = AudioTiming.parser;
                        if(localParser == null) {
                            localParser = new at.a<>(AudioTiming.defaultInstance);
                            AudioTiming.parser = localParser;
                        }
                    }
                }

                return localParser;

            case 0:
                return (byte) 1;

            case 1:
                return null;

            default:
                throw new UnsupportedOperationException();
        }
    }


    /**
     * Each new builder starts from defaultInstance, which its constructor passes to at.b.
     */
    public static final class Builder extends at.b<AudioTiming, AudioTiming.Builder> implements ci {
        Builder() {
            super(AudioTiming.defaultInstance);
        }
    }

}
