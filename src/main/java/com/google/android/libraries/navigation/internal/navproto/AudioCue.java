/*
 * Declares a field-less message type built on at, with a shared default instance handed to at.a by
 * the static block at class load. Its a method serves op codes in one switch, returning new
 * instances, builders seeded from the default, the default, or a lazily created parser held in a
 * volatile static so every caller shares it.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class AudioCue extends at<AudioCue, AudioCue.Builder> implements ci {
    private static volatile cp<AudioCue> parser;
    public static final AudioCue defaultInstance = new AudioCue();
    public static final class Builder extends at.b<AudioCue, AudioCue.Builder> implements ci{
        Builder() {
            super(AudioCue.defaultInstance);
        }
    }
    private AudioCue() {
        super();
    }


    @Override
    protected final Object a(int n, Object obj) {
        cp<AudioCue> localParser;
        // Cases appear out of order, but each op still maps to op minus one, so op 4 creates an
        // instance and op 7 returns the parser.
        switch(n - 1) {
            case 3:
                return new AudioCue();

            case 4:
                return new AudioCue.Builder();

            case 2:
                return a(AudioCue.defaultInstance, "", new Object[0]);

            case 5:
                return AudioCue.defaultInstance;

            case 6:
                localParser = AudioCue.parser;
                // Checked once without the lock and again inside it, so only one parser is ever
                // stored even when threads race here.
                if(localParser == null) {
                    synchronized(AudioCue.class) {
                        localParser = AudioCue.parser;
                        if(localParser == null) {
                            localParser = new at.a<>(AudioCue.defaultInstance);
                            AudioCue.parser = localParser;
                        }
                    }
                }

                return localParser;

            case 0:
                // Answers 1 every time; there is no stored byte, and op 2 below leaves nothing
                // behind.
                return (byte) 1;

            case 1:
                return null;

            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        at.a(AudioCue.class, AudioCue.defaultInstance);
    }
}
