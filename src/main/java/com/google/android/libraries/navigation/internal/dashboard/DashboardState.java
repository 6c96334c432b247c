/*
 * Protocol-buffer-lite message holding a dashboard mode, a voice plate state and mode, a
 * millisecond timestamp, a sequence number and a visibility flag. The runtime reaches it through
 * the dispatch method a, which, by operation number, returns the schema, new instances, a builder,
 * the shared default instance or a lazily made parser. Each nested enum maps wire numbers to
 * constants and has a verifier that the schema uses to check incoming numbers.
 */
package com.google.android.libraries.navigation.internal.dashboard;

import com.google.android.libraries.navigation.internal.core.EnumLite;
import com.google.android.libraries.navigation.internal.core.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class DashboardState extends GeneratedMessageLite<DashboardState, DashboardState.Builder> implements MessageLiteOrBuilder {
    /**
     * Built on first request in a and published through this volatile field, so every thread sees
     * one finished parser.
     */
    private static volatile Parser<DashboardState> PARSER;
    public static final DashboardState DEFAULT_INSTANCE = new DashboardState();
    /**
     * Raw DashboardMode number; DashboardMode.forNumber turns it into a constant and yields null
     * for numbers outside 0 to 4.
     */
    public int dashboardMode;
    /**
     * Raw VoicePlateState and VoicePlateMode numbers, converted the same way by their own
     * forNumber methods.
     */
    public int voicePlateState;
    public int voicePlateMode;
    public int timestampMs;
    public int sequenceNumber;
    public boolean visible;

    /**
     * Only visible is set, to true; the int fields stay zero, which is the UNKNOWN constant of
     * each enum.
     */
    private DashboardState() {
        this.visible = true;
    }

    /**
     * The argument is shifted down by one before the switch. So 1 returns the byte 1, 2 returns
     * null, 3 the schema, 4 a new message, 5 a builder, 6 the default instance and 7 the parser;
     * for example, 7 lands in case 6. Anything else throws UnsupportedOperationException.
     */
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The three verifiers sit among the schema entries so that enum fields are
                // range-checked against VoicePlateState, DashboardMode and VoicePlateMode.
                Object[] objects = {"", "", VoicePlateState.getVerifier(), "", "", DashboardMode.getVerifier(), "", VoicePlateMode.getVerifier(), ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new DashboardState();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the read without the lock serves later calls. The second
                // read under the class lock keeps two threads from each creating a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DashboardState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registered at class load so the runtime can find the default instance by class before
        // any message exists.
        GeneratedMessageLite.registerDefaultInstance(DashboardState.class, DEFAULT_INSTANCE);
    }

    /**
     * Seeded with the default instance; all building behavior comes from the base class.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DashboardState, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public enum VoicePlateState implements EnumLite {
        VOICE_PLATE_STATE_UNKNOWN(0),
        VOICE_PLATE_STATE_OPENED(1),
        VOICE_PLATE_STATE_CHAT_HEAD(2),
        VOICE_PLATE_STATE_CLOSED(3);
        
        private final int number;

        VoicePlateState(int number2) {
            this.number = number2;
        }

        public static EnumVerifier getVerifier() {
            return VoicePlateStateVerifier.VOICE_PLATE_STATE_VERIFIER;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        /**
         * Prints class name, identity hash, number and name, for example number=2
         * name=VOICE_PLATE_STATE_CHAT_HEAD, so distinct constants and enum types can be told apart
         * in logs.
         */
        @Override
        public final String toString() {
            String name = getClass().getName();
            int i = this.number;
            return "<" + name + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + i + " name=" + name() + ">";
        }

        /**
         * Returns null for any number without a constant: 3 gives VOICE_PLATE_STATE_CLOSED, while
         * 4 or -1 give null. VoicePlateStateVerifier relies on that null.
         */
        public static VoicePlateState forNumber(int i) {
            if (i == 0) {
                return VOICE_PLATE_STATE_UNKNOWN;
            }
            if (i == 1) {
                return VOICE_PLATE_STATE_OPENED;
            }
            if (i == 2) {
                return VOICE_PLATE_STATE_CHAT_HEAD;
            }
            if (i != 3) {
                return null;
            }
            return VOICE_PLATE_STATE_CLOSED;
        }
    }

    /**
     * Numbered 0 to 4; forNumber returns null outside that range, and that null is what
     * DashboardModeVerifier tests.
     */
    public enum DashboardMode implements EnumLite {
        DASHBOARD_MODE_UNKNOWN(0),
        DASHBOARD_MODE_COLLAPSED(1),
        DASHBOARD_MODE_MINI(2),
        DASHBOARD_MODE_EXPANDED(3),
        DASHBOARD_MODE_FULL_SCREEN(4);
        
        private final int number;

        DashboardMode(int number2) {
            this.number = number2;
        }

        public static EnumVerifier getVerifier() {
            return DashboardModeVerifier.DASHBOARD_MODE_VERIFIER;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            String name = getClass().getName();
            int i = this.number;
            return "<" + name + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + i + " name=" + name() + ">";
        }

        public static DashboardMode forNumber(int i) {
            if (i == 0) {
                return DASHBOARD_MODE_UNKNOWN;
            }
            if (i == 1) {
                return DASHBOARD_MODE_COLLAPSED;
            }
            if (i == 2) {
                return DASHBOARD_MODE_MINI;
            }
            if (i == 3) {
                return DASHBOARD_MODE_EXPANDED;
            }
            if (i != 4) {
                return null;
            }
            return DASHBOARD_MODE_FULL_SCREEN;
        }
    }

    /**
     * Numbered 0 to 3 and range-checked by VoicePlateModeVerifier through forNumber in the same
     * way.
     */
    public enum VoicePlateMode implements EnumLite {
        VOICE_PLATE_MODE_UNKNOWN(0),
        VOICE_PLATE_MODE_DEFAULT(1),
        VOICE_PLATE_MODE_MINI(2),
        VOICE_PLATE_MODE_MORRIS(3);
        
        private final int number;

        VoicePlateMode(int number2) {
            this.number = number2;
        }

        public static EnumVerifier getVerifier() {
            return VoicePlateModeVerifier.VOICE_PLATE_MODE_VERIFIER;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            String name = getClass().getName();
            int i = this.number;
            return "<" + name + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + i + " name=" + name() + ">";
        }

        public static VoicePlateMode forNumber(int i) {
            if (i == 0) {
                return VOICE_PLATE_MODE_UNKNOWN;
            }
            if (i == 1) {
                return VOICE_PLATE_MODE_DEFAULT;
            }
            if (i == 2) {
                return VOICE_PLATE_MODE_MINI;
            }
            if (i != 3) {
                return null;
            }
            return VOICE_PLATE_MODE_MORRIS;
        }
    }
}
