/*
 * Defines a ProtoMessage type holding a String label_, a float weight_ and an int bitField0_. It
 * has a shared DEFAULT_INSTANCE, a Builder seeded from it, and a dynamicMethod that maps numbered
 * requests to constants, a three-entry schema array, new objects, the default instance or a lazily
 * created parser.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

public final class TextSetting extends com.google.android.libraries.navigation.internal.core.ProtoMessage<TextSetting, TextSetting.Builder> implements MessageLiteOrBuilder {
    public static final TextSetting DEFAULT_INSTANCE = new TextSetting();
    private static volatile Parser<TextSetting> PARSER;
    public int bitField0_;
    /**
     * Initialized at declaration, so a new instance, DEFAULT_INSTANCE included, never holds null
     * here.
     */
    public String label_ = "";
    /**
     * Defaults to 0.0f because a float field is not assigned otherwise.
     */
    public float weight_;

    public static final class Builder extends com.google.android.libraries.navigation.internal.core.ProtoMessage.MessageLiteBuilder<TextSetting, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(TextSetting.DEFAULT_INSTANCE);
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(TextSetting.class, DEFAULT_INSTANCE);
    }

    private TextSetting() {
    }

    @Override
    protected final Object dynamicMethod(int which, Object arg1) {
        switch (which - 1) {
            case 0:
                // Fixed 1; TextSetting keeps no memoized byte, and case 1 returns without storing
                // anything.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Three entries, the same count as the three instance fields.
                Object[] objects = {"", "", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                // A new TextSetting with label_ set by its initializer and the other fields at
                // zero.
                return new TextSetting();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Checked without the lock first; only when PARSER is still null does the code
                // below lock TextSetting.class and re-check, so one LazyParser is assigned.
                Parser _parser = PARSER;
                if (_parser != null) {
                    return _parser;
                }
                synchronized (TextSetting.class) {
                    _parser = PARSER;
                    if (_parser == null) {
                        _parser = new com.google.android.libraries.navigation.internal.core.ProtoMessage.LazyParser(DEFAULT_INSTANCE);
                        PARSER = _parser;
                    }
                }
                return _parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
