/*
 * Groups four AudioRoute messages with an int code, an int kind and a long timestamp in a message
 * type built on at, whose static block passes the default instance to at.a when the class loads.
 * The a method dispatches on op minus one to create instances or builders, return the default, or
 * build a parser once and cache it in a volatile static. Op 3 hands at.a an array that includes
 * the RouteCode value verifier next to plain entries.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class AudioRouting extends at<AudioRouting, AudioRouting.Builder> implements ci {
    private static volatile cp<AudioRouting> parser;
    public static final AudioRouting defaultInstance = new AudioRouting();
    public AudioRoute secondaryRoute;
    public AudioRoute primaryRoute;
    public int code;
    public AudioRoute tertiaryRoute;
    public int kind;
    public long timestampMs;
    public AudioRoute fallbackRoute;
    

    public static final class Builder extends at.b<AudioRouting, AudioRouting.Builder> implements ci {
        Builder() {
            super(AudioRouting.defaultInstance);
        }
    }

    private AudioRouting() {
        super();
    }


    @Override
    protected final Object a(int n, Object obj) {
        cp<AudioRouting> localParser;
        switch(n - 1) {
            case 3:
                return new AudioRouting();

            case 4:
                return new AudioRouting.Builder();

            case 2:
                // Besides empty strings, the array carries the bd check from
                // RouteCode.valueVerifier(), so at.a receives a verifier object alongside the
                // other entries.
                return a(AudioRouting.defaultInstance, "", new Object[]{"", "", 
                        com.google.android.libraries.navigation.internal.routecodes.RouteCode.valueVerifier(), "", 
                        "", "", "", ""});

            case 5:
                return AudioRouting.defaultInstance;

            case 6:
                localParser = AudioRouting.parser;
                // Reads the volatile field without locking first; only the first caller pays for
                // synchronization, and the recheck inside stops a second parser from replacing the
                // first.
                if(localParser == null) {
                    synchronized(AudioRouting.class) {
                        localParser = AudioRouting.parser;
                        if(localParser == null) {
                            localParser = new at.a<>(AudioRouting.defaultInstance);
                            AudioRouting.parser = localParser;
                        }
                    }
                }

                return localParser;

            case 0:
                // Always 1; no memoized byte is kept, so op 2 below has nothing to store.
                return (byte) 1;

            case 1:
                return null;

            default:
                throw new UnsupportedOperationException();
        }
    }


    static {
        at.a(AudioRouting.class, AudioRouting.defaultInstance);
    }
}
