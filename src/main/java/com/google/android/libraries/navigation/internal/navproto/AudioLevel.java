/*
 * Carries two int fields and a long timestamp in a message type built on at, whose static block
 * passes the default instance to at.a when the class loads. The a method dispatches on op minus
 * one to create instances or builders, return the default, or build and cache a parser, and it
 * reports a constant 1 for op 1 instead of tracking a memoized byte.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class AudioLevel extends at<AudioLevel, AudioLevel.Builder> implements ci {
    private static volatile cp<AudioLevel> parser;
    public static final AudioLevel defaultInstance = new AudioLevel();
    public int count;
    public int index;
    public long timestampMs;
    

    static {
        at.a(AudioLevel.class, AudioLevel.defaultInstance);
    }


    public static final class Builder extends at.b<AudioLevel, AudioLevel.Builder> implements ci {
        Builder(){
            super(AudioLevel.defaultInstance);
        }
    }

    private AudioLevel(){
        super();
    }

    
    @Override
    protected final Object a(int n, Object obj) {
        cp<AudioLevel> localParser;
        // Op 3 maps to case 2 and op 7 to case 6; unknown ops reach default and throw.
        switch(n - 1) {
            case 3:
                return new AudioLevel();

            case 4:
                return new AudioLevel.Builder();

            case 2:
                // The array holds three entries, as many as the class has public instance fields.
                return a(AudioLevel.defaultInstance, "", new Object[]{"", "", ""});

            case 5:
                return AudioLevel.defaultInstance;

            case 6:
                localParser = AudioLevel.parser;
                // Double-checked locking on AudioLevel.class: the second read under the lock stops
                // a racing thread from replacing a parser another thread already stored.
                if(localParser == null) {
                    synchronized(AudioLevel.class) {
                        localParser = AudioLevel.parser;
                        if(localParser == null) {
                            localParser = new at.a<>(AudioLevel.defaultInstance);
                            AudioLevel.parser = localParser;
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
}
