/*
 * Gives a base class whose instances are found by int number. On first use, forNumber and toString
 * run a one-time reflective scan over the public static final fields typed exactly InternedValue.
 * The scan stores each value in valuesByKey, under a Key2, and in fieldsByValue, against its
 * field. Lookups read the first map and toString reads the second. Since equals and hashCode
 * compare number and extra as Key2 does, an instance equals the scanned constant that has its
 * number.
 */
package com.google.android.libraries.navigation.internal.codes;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Base class for values that are looked up by number among this class's public constants.
 */
public class InternedValue implements NumberedType, FeatureFlags, ErrorCodes, Serializable {
    /**
     * Filled only during the scan; a later constant with an equal key overwrites an earlier one.
     */
    private static final HashMap<Key2, InternedValue> valuesByKey = new HashMap<>();
    /**
     * Found through equals and hashCode, so any instance with a constant's number is named by that
     * constant's field.
     */
    private static final HashMap<InternedValue, Field> fieldsByValue = new HashMap<>();
    /**
     * Checked and set only under the valuesByKey monitor.
     */
    private static boolean initialized = false;
    /**
     * Public here, so callers may read the number without getNumber.
     */
    public final int number;
    private final int extra;

    private InternedValue(int number, int extra, String name, boolean flag) {
        this.number = number;
        this.extra = 0;
    }

    private static InternedValue lookup(int number, int extra) {
        ensureInitialized();
        // The constructor always stores extra 0, so a key with 0 matches every key the scan put in
        // the map.
        Key2 key = new Key2(number, 0);
        return InternedValue.valuesByKey.get(key);
    }

    // Indexes every public static final constant of this class by number, once.
    private static void ensureInitialized() {
        synchronized(InternedValue.valuesByKey) {
            if(InternedValue.initialized) {
                return;
            }

            // getFields includes public fields from the implemented interfaces; only public static
            // final fields whose type is exactly InternedValue pass the filter below.
            Field[] fields = InternedValue.class.getFields();
            for(int i = 0; i < fields.length; ++i) {
                Field field = fields[i];
                int modifiers = field.getModifiers();
                if(!InternedValue.class.equals(field.getType()) || !Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers) || !Modifier.isFinal(modifiers)) {
                    continue;
                }

                try {
                    // Passing null is valid for a static field, and the read may trigger
                    // initialization of the declaring type.
                    InternedValue value = (InternedValue)field.get(null);
                    InternedValue.valuesByKey.put(new Key2(value.number, value.extra), value);
                    InternedValue.fieldsByValue.put(value, field);
                }
                catch(IllegalAccessException e) {
                    // Leaves initialized false, so a later call repeats the scan into maps that
                    // may already hold some entries.
                    throw new RuntimeException(e);
                }
            }

            InternedValue.initialized = true;
        }
    }

    private final String getFieldName() {
        // Makes toString independent of whether forNumber has run yet.
        ensureInitialized();
        Field field = InternedValue.fieldsByValue.get(this);
        return field.getName();
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof InternedValue) {
            InternedValue other = (InternedValue)o;
            return this.number == other.number && this.extra == other.extra;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Mirrors Key2.hashCode; number 2 with extra 0 gives 62.
        return this.number * 0x1F + this.extra;
    }

    @Override
    public String toString() {
        return this.getFieldName();
    }

    InternedValue(int number) {
        this(number, 0, "UNUSED", false);
    }

    /**
     * Null when the scan found no constant with this number.
     */
    public static InternedValue forNumber(int number) {
        return InternedValue.lookup(number, 0);
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    /**
     * Pairs number and extra as the map key, so lookup can search without an InternedValue in
     * hand.
     */
    private static final class Key2 {
        private final int number;
        private final int extra;

        Key2(int number, int extra) {
            this.number = number;
            this.extra = extra;
        }

        @Override
        public final boolean equals(Object o) {
            if(o instanceof Key2) {
                Key2 other = (Key2)o;
                return this.number == other.number && this.extra == other.extra;
            }

            return false;
        }

        @Override
        public final int hashCode() {
            return this.number * 0x1F + this.extra;
        }
    }
}
