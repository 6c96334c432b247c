/*
 * Defines a record type with an id, a type number, a nested ViewportConfig and an int bit field,
 * plus the LabelGroupType enum with numbers 0 to 2. The dispatch method a hands out the default
 * instance, new instances, builders and a lazily built parser, and the array it passes in case 2
 * ends with the LabelGroupType verifier.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class FeatureRecord extends at<FeatureRecord, FeatureRecord.FeatureRecordBuilder>
        implements ci {

    public static final FeatureRecord DEFAULT_INSTANCE;
    private static volatile cp<FeatureRecord> PARSER;

    public int bitField0_;
    public int id_;
    /**
     * Starts at 0, the number that forNumber maps to UNKNOWN.
     */
    public int type_;
    /**
     * Null on a fresh instance; nothing here replaces it with ViewportConfig.DEFAULT_INSTANCE.
     */
    public ViewportConfig viewport_;

    private FeatureRecord() {
    }

    static {
        FeatureRecord emptybootstrap = new FeatureRecord();
        DEFAULT_INSTANCE = emptybootstrap;
        at.a(FeatureRecord.class, emptybootstrap);
    }

    @Override

    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", "", LabelGroupType.getValueVerifier()});
            case 3:
                return new FeatureRecord();
            case 4:
                return new FeatureRecordBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked read skips the lock once the parser exists, and the re-read under
                // the class lock stops two threads that both saw null from building two parsers;
                // PARSER being volatile makes the stored object fully visible to threads that read
                // it later.
                cp<FeatureRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (FeatureRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class FeatureRecordBuilder extends at.b<FeatureRecord,
            FeatureRecordBuilder> implements ci {

        FeatureRecordBuilder() {
            super(FeatureRecord.DEFAULT_INSTANCE);
        }
    }

    public enum LabelGroupType implements bb {

        UNKNOWN(0),

        PRIMARY_LABEL_GROUP(1),

        SECONDARY_LABEL_GROUP(2);

        public final int number;

        LabelGroupType(int i) {
            this.number = i;
        }

        public static bd getValueVerifier() {
            return LabelGroupTypeVerifier.INSTANCE;
        }

        @Override
        public final int a() {
            return this.number;
        }

        @Override
        public final String toString() {
            // Replaces Enum's default, which returns only the name, so the text also carries the
            // identity hash; PRIMARY_LABEL_GROUP, for example, ends with " number=1
            // name=PRIMARY_LABEL_GROUP>". Use name() or number where stable text is needed, since
            // the hash differs between runs.
            return "<" + LabelGroupType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
        }

        public static LabelGroupType forNumber(int i) {
            // Returns null, not an exception, for any number outside 0 to 2, such as 3 or -1;
            // LabelGroupTypeVerifier relies on that null.
            switch (i) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return PRIMARY_LABEL_GROUP;
                case 2:
                    return SECONDARY_LABEL_GROUP;
                default:
                    return null;
            }
        }

    }
}
