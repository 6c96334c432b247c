/*
 * Pairs a Snapshot config with an int version in a message type built on at, whose static block
 * passes the default instance to at.a when the class loads. The a method dispatches on op minus
 * one: ops 1 and 2 read and write a memoized byte, and the rest create instances or builders,
 * return the default, or lazily build and cache a parser behind double-checked locking.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class AudioPrompt extends at<AudioPrompt, AudioPrompt.Builder> implements ci {
    private static volatile cp<AudioPrompt> parser;
    public static final AudioPrompt defaultInstance = new AudioPrompt();
    private byte memoizedInitialized;
    public com.google.android.libraries.navigation.internal.clientinfo.StateProto.Snapshot config;
    public int version;
    

    static {
        at.a(AudioPrompt.class, AudioPrompt.defaultInstance);
    }

    private AudioPrompt(){
        super();
        // 2 means nothing has been recorded yet; op 2 later replaces it with 0 or 1, and op 1
        // reads back whichever value is current.
        this.memoizedInitialized = ((byte)2);
    }



    @Override
    protected final Object a(int n, Object obj) {
        cp<AudioPrompt> localParser;
        switch(n - 1) {
            case 3: {
                return new AudioPrompt();
            }
            case 4: {
                return new AudioPrompt.Builder();
            }
            case 2: {
                return at.a(AudioPrompt.defaultInstance, "", new Object[]{"", ""});
            }
            case 5: {
                return AudioPrompt.defaultInstance;
            }
            case 6: {
                localParser = AudioPrompt.parser;
                if(localParser == null) {
                    // Locks on the class and rereads the volatile field, so two threads that both
                    // saw null still end up sharing one parser.
                    synchronized(AudioPrompt.class) {
                        localParser = AudioPrompt.parser;
                        if(localParser == null) {
                            localParser = new at.a<>(AudioPrompt.defaultInstance);
                            AudioPrompt.parser = localParser;
                        }
                    }
                }

                return localParser;
            }
            case 0: {
                return Byte.valueOf(this.memoizedInitialized);
            }
            case 1: {
                // A null arg stores 0 and any other arg stores 1; for example, passing null and
                // then asking op 1 yields 0.
                this.memoizedInitialized = obj == null ? ((byte)0) : ((byte)1);
                return null;
            }
        }
        // Any op outside 1 to 7 matches no case, falls out of the switch and lands on this throw.
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends at.b<AudioPrompt, AudioPrompt.Builder> implements ci {
        Builder() {
            super(AudioPrompt.defaultInstance);
        }
    }

}
