/*
 * Supplies a base class whose instances are matched by their int number. The first call to
 * forNumber or toString runs a one-time reflective scan of the public static final fields typed
 * InternedEnum. The scan fills valuesByKey, from key to value, and fieldsByValue, from value to
 * field. forNumber reads the first map and toString the second, naming a value by the field that
 * holds it. equals and hashCode use the same number and extra pair as Key2, so any instance
 * compares equal to the constant with its number.
 */
package com.google.android.libraries.navigation.internal.codes;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Base class for values that are looked up by number among this class's public constants.
 */
public class InternedEnum implements Numbered, FlagRegistry, Serializable {
    /**
     * Written only by ensureInitialized; if two constants share a key, the one scanned later
     * replaces the earlier.
     */
    private static final HashMap<Key2, InternedEnum> valuesByKey = new HashMap<>();
    /**
     * Looked up through equals and hashCode, so an instance equal to a constant, even one stored
     * in no field, is named by that constant's field.
     */
    private static final HashMap<InternedEnum, Field> fieldsByValue = new HashMap<>();
    /**
     * Read and set only while holding the valuesByKey lock in ensureInitialized.
     */
    private static boolean initialized = false;
    private final int number;
    private final int extra;

    private InternedEnum(int number, int extra, String name, boolean flag) {
        this.number = number;
        this.extra = 0;
    }

    private static InternedEnum lookup(int number, int extra) {
        ensureInitialized();
        // Every instance has extra 0 because the constructor stores 0, so this key matches the
        // keys ensureInitialized stored.
        Key2 key = new Key2(number, 0);
        return InternedEnum.valuesByKey.get(key);
    }

    // Indexes every public static final constant of this class by number, once.
    private static void ensureInitialized() {
        synchronized(InternedEnum.valuesByKey) {
            if(InternedEnum.initialized) {
                return;
            }

            // getFields returns public fields, including those declared in implemented interfaces;
            // the check below keeps those whose type is exactly InternedEnum and that are public,
            // static and final.
            Field[] fields = InternedEnum.class.getFields();
            for(int i = 0; i < fields.length; ++i) {
                Field field = fields[i];
                int modifiers = field.getModifiers();
                if(!InternedEnum.class.equals(field.getType()) || !Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers) || !Modifier.isFinal(modifiers)) {
                    continue;
                }

                try {
                    // get(null) is allowed because the field is static; the read may start
                    // initialization of the class that declares it.
                    InternedEnum value = (InternedEnum)field.get(null);
                    InternedEnum.valuesByKey.put(new Key2(value.number, value.extra), value);
                    InternedEnum.fieldsByValue.put(value, field);
                }
                catch(IllegalAccessException e) {
                    // Rethrown unchecked; initialized stays false, so the next call scans again
                    // over the partly filled maps.
                    throw new RuntimeException(e);
                }
            }

            InternedEnum.initialized = true;
        }
    }

    private final String getFieldName() {
        // Ensures the scan has run, so toString works even if forNumber was never called.
        ensureInitialized();
        Field field = InternedEnum.fieldsByValue.get(this);
        return field.getName();
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof InternedEnum) {
            InternedEnum other = (InternedEnum)o;
            return this.number == other.number && this.extra == other.extra;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Same formula as Key2.hashCode; number 3 with extra 0 gives 93.
        return this.number * 0x1F + this.extra;
    }

    @Override
    public String toString() {
        return this.getFieldName();
    }

    InternedEnum(int number) {
        this(number, 0, "UNUSED", false);
    }

    /**
     * Returns null when no scanned constant has that number.
     */
    public static InternedEnum forNumber(int number) {
        return InternedEnum.lookup(number, 0);
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    /**
     * Key for valuesByKey, letting lookup search by number and extra without first holding an
     * InternedEnum.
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
