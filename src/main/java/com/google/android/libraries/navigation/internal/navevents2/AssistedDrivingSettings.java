/*
 * Defines AssistedDrivingSettings, a message whose only field is a bj list of Category entries;
 * Category holds four int fields and the nested AssistedDrivingCategory enum. Both message types
 * build a default instance in a static block and pass it to at.a. Each has an a(int, Object)
 * method that dispatches numbered requests to an init answer, a description array, new instances
 * or builders, the default instance, or a lazily created parser. Unlike AssistedDrivingRequest,
 * neither keeps a memoized flag. The enum maps constants to and from their numbers and supplies
 * the validator placed in Category's description array.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class AssistedDrivingSettings extends at<AssistedDrivingSettings, AssistedDrivingSettings.Builder> implements ci {
    public static final AssistedDrivingSettings defaultInstance;
    private static volatile cp<AssistedDrivingSettings> parser;
    /**
     * Starts as the shared ct.b object cast to bj<Category>, and nothing in this class replaces
     * it.
     */
    public bj<Category> categories;

    private AssistedDrivingSettings() {
        bj<Category> repeatedList = (bj<Category>) (bj) ct.b;
        this.categories = repeatedList;
    }

    static {
        AssistedDrivingSettings assistedDrivingSettings = new AssistedDrivingSettings();
        defaultInstance = assistedDrivingSettings;
        at.a(AssistedDrivingSettings.class, assistedDrivingSettings);
    }

    @Override
    protected final Object a(int i, Object obj) {
        // With no memoized flag, code 1 always answers 1 and code 2 returns null without storing
        // anything, so obj is ignored for both.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", Category.class};
                return at.a(defaultInstance, "", objArr);
            case 3:
                return new AssistedDrivingSettings();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                cp<AssistedDrivingSettings> parser2 = parser;
                if (parser2 == null) {
                    synchronized (AssistedDrivingSettings.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new at.a<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.b<AssistedDrivingSettings, AssistedDrivingSettings.Builder> implements ci {
        Builder() {
            super(AssistedDrivingSettings.defaultInstance);
        }
    }

    public static final class Category extends at<Category, Category.Builder> implements ci {
        public static final Category defaultInstance;
        private static volatile cp<Category> parser;
        public int category_;
        public int count_;
        public int priority_;
        public int threshold_;

        private Category() {
        }

        static {
            Category category = new Category();
            defaultInstance = category;
            at.a(Category.class, category);
        }

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Unlike the outer array, this one carries a validator in its third slot.
                    // AssistedDrivingCategory.getValidator() is called each time the array is
                    // built.
                    Object[] objArr = {"", "", AssistedDrivingCategory.getValidator(), "", ""};
                    return at.a(defaultInstance, "", objArr);
                case 3:
                    return new Category();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    cp<Category> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (Category.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new at.a<>(defaultInstance);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends at.b<Category, Category.Builder> implements ci {
            Builder() {
                super(Category.defaultInstance);
            }
        }

        public enum AssistedDrivingCategory implements bb {
            UNKNOWN_ASSISTED_DRIVING_CATEGORY(0),
            ASSISTED_DRIVING_ON(1),
            ASSISTED_DRIVING_OFF(2);
            
            /**
             * Numeric value of the constant, returned by a() and matched by fromNumber. It is set
             * once in the constructor and never changes.
             */
            private final int number;

            AssistedDrivingCategory(int i) {
                this.number = i;
            }

            /**
             * Returns the shared AssistedDrivingCategoryVerifier.INSTANCE, so every call hands
             * back the same validator object.
             */
            public static bd getValidator() {
                return AssistedDrivingCategoryVerifier.INSTANCE;
            }

            @Override
            public final int a() {
                return this.number;
            }

            /**
             * Builds the class name and the identity hash in hex, then the number and the name.
             * For ASSISTED_DRIVING_ON the text ends in " number=1 name=ASSISTED_DRIVING_ON", while
             * the hex part depends on the object and can differ between runs.
             */
            public final String toString() {
                String obj = AssistedDrivingCategory.class.getName();
                int identityHashCode = System.identityHashCode(this);
                String name = name();
                int i = this.number;
                StringBuilder sb = new StringBuilder();
                sb.append(obj);
                sb.append("");
                sb.append(Integer.toHexString(identityHashCode));
                sb.append(" number=");
                sb.append(i);
                sb.append(" name=");
                sb.append(name);
                sb.append("");
                return sb.toString();
            }

            /**
             * Reverse of a(): 0, 1 and 2 map to UNKNOWN_ASSISTED_DRIVING_CATEGORY,
             * ASSISTED_DRIVING_ON and ASSISTED_DRIVING_OFF. Any other number, such as 3 or -1,
             * returns null instead of throwing, so callers must check for null.
             */
            public static AssistedDrivingCategory fromNumber(int i) {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            return null;
                        }
                        return ASSISTED_DRIVING_OFF;
                    }
                    return ASSISTED_DRIVING_ON;
                }
                return UNKNOWN_ASSISTED_DRIVING_CATEGORY;
            }
        }
    }
}
