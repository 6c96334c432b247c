/*
 * Defines a message with prefix and suffix strings and a repeated list of name strings. The class
 * initializer builds one default instance and registers it with ProtoMessage, and Builder starts
 * from that instance. dynamicMethod returns that instance, new instances, builders, message info,
 * or a shared parser created on first request.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.Lists;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.core.RepeatedList;

public final class PlateRestriction extends ProtoMessage<PlateRestriction, PlateRestriction.Builder> implements MessageLiteOrBuilder {
    public static final PlateRestriction DEFAULT_INSTANCE;
    public int bitField;
    public String prefix;
    public String suffix;
    public RepeatedList<String> names;
    private static volatile Parser<PlateRestriction> PARSER = null;

    private PlateRestriction() {
        this.prefix = "";
        this.suffix = "";
        // Every fresh instance points at the same Lists.EMPTY_LIST object, cast through the raw
        // RepeatedList type to fit RepeatedList<String>.
        this.names = (RepeatedList<String>) (RepeatedList) Lists.EMPTY_LIST;
    }

    public static final class Builder extends ProtoMessage.MessageLiteBuilder<PlateRestriction, Builder> implements MessageLiteOrBuilder {

        Builder() {
            super(PlateRestriction.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Code 1 maps to case 0; codes outside 1 through 7 throw UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"", "", "", ""};
                return ProtoMessage.newMessageInfo(PlateRestriction.DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new PlateRestriction();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile field is read into a local and checked again under the class lock,
                // so racing first callers share one LazyParser.
                Parser<PlateRestriction> parser = PARSER;
                if (parser == null) {
                    synchronized (PlateRestriction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new PlateRestriction();
        ProtoMessage.registerDefaultInstance(PlateRestriction.class, DEFAULT_INSTANCE);
    }
}
