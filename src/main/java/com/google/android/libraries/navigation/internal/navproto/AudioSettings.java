/*
 * Defines a field-less message type on top of at, whose static block passes the default instance
 * to at.a when the class loads. The a method serves op codes through one switch, returning a new
 * instance, a builder seeded from the default, the default itself, or a parser built on first
 * request and then shared through a volatile static.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class AudioSettings extends at<AudioSettings, AudioSettings.Builder> implements ci {
    private static volatile cp<AudioSettings> parser;
    public static final AudioSettings defaultInstance = new AudioSettings();

    public static final class Builder extends at.b<AudioSettings, AudioSettings.Builder> implements ci {
        Builder() {
            super(AudioSettings.defaultInstance);
        }
    }

    private AudioSettings(){
        super();
    }


    @Override
    protected final Object a(int n, Object obj) {
        cp<AudioSettings> localParser;
        switch(n - 1) {
            case 3:
                return new AudioSettings();

            case 4:
                return new AudioSettings.Builder();

            case 2:
                // An empty Object array goes to at.a, in line with the class declaring no fields.
                return a(AudioSettings.defaultInstance, "", new Object[0]);

            case 5:
                return AudioSettings.defaultInstance;

            case 6:
                localParser = AudioSettings.parser;
                // Double-checked locking: after the first caller stores the parser, later calls
                // return it straight from the volatile read without taking the class lock.
                if(localParser == null) {
                    synchronized(AudioSettings.class) {
                        localParser = AudioSettings.parser;
                        if(localParser == null) {
                            localParser = new at.a<>(AudioSettings.defaultInstance);
                            AudioSettings.parser = localParser;
                        }
                    }
                }

                return localParser;

            case 0:
                // Always answers 1, and op 2 stores nothing, since this type keeps no memoized
                // byte.
                return (byte) 1;

            case 1:
                return null;

            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        at.a(AudioSettings.class, AudioSettings.defaultInstance);
    }
}
