/*
 * Keeps static maps from LookupKey to ValueRegistry and from ValueRegistry to Field, plus a flag
 * marking that a one-time reflective scan has run. forNumber goes through lookup, which calls
 * initialize before reading valuesByKey. initialize holds the valuesByKey lock while it walks the
 * class's public fields, looking for ones of type ValueRegistry that are static and final.
 */
package com.google.android.libraries.navigation.internal.codes;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class ValueRegistry implements SerializableNumbered, Serializable {
    private static final HashMap<LookupKey, ValueRegistry> valuesByKey =
            new HashMap<LookupKey, ValueRegistry>();
    private static final HashMap<ValueRegistry, Field> fieldsByValue =
            new HashMap<ValueRegistry, Field>();
    /**
     * Read and written only inside initialize's synchronized block on valuesByKey, so every thread
     * sees a consistent value.
     */
    private static boolean initialized = false;

    private static ValueRegistry lookup(int major, int minor) {
        initialize();
        LookupKey key = new LookupKey(major, 0);
        return valuesByKey.get(key);
    }

    private static void initialize() {
        // Every call takes the lock, even after the scan is done; the flag check then returns at
        // once.
        synchronized (valuesByKey) {
            if (initialized) {
                return;
            } else {
                // getFields lists only public fields, inherited ones included; a field is picked
                // only if its declared type is exactly ValueRegistry and it is static and final.
                Field[] fields = ValueRegistry.class.getFields();
                for (Field field : fields) {
                    int modifiers = field.getModifiers();
                    if (ValueRegistry.class.equals(field.getType())) {
                        if (Modifier.isPublic(modifiers)) {
                            if (Modifier.isStatic(modifiers)) {
                                if (Modifier.isFinal(modifiers)) {
                                    try {
                                        ValueRegistry value = (ValueRegistry) field.get(null);
                                        throw new NoSuchMethodError();
                                    } catch (IllegalAccessException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                        }
                    }
                }
                initialized = true;
            }
        }
    }

    @Override public boolean equals(Object o) {
        throw new NoSuchMethodError();
    }

    @Override public int hashCode() {
        throw new NoSuchMethodError();
    }

    @Override public String toString() {
        throw new NoSuchMethodError();
    }

    @Override public int getNumber() {
        throw new NoSuchMethodError();
    }

    public static ValueRegistry forNumber(int value) {
        return lookup(
                value, 0);
    }

    private static final class LookupKey {
        private final int major;
        private final int minor;

        LookupKey(int major, int minor) {
            this.major = major;
            this.minor = minor;
        }

        @Override
        public final boolean equals(Object any) {
            boolean result;
            if (any instanceof LookupKey) {
                result = ((LookupKey) any).major == major && ((LookupKey) any).minor == minor;
            } else {
                result = false;
            }
            return result;
        }

        @Override
        public final int hashCode() {
            // Multiplies major by 31 and adds minor, so (2, 0) gives 62; (1, 31) also gives 62,
            // and equals tells the two apart by comparing both ints. Large majors wrap around in
            // int arithmetic without error.
            return (this.major * 31) + this.minor;
        }
    }
}
