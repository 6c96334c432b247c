/*
 * Declares DeviceInfo, a type of thirteen public fields with a shared default instance and
 * Builder, plus two nested enums, DeviceType and RendererType, that tie constants to fixed
 * numbers. The dispatch method a(int, Object) serves numbered requests like the other types here,
 * and its layout request lists the descriptors of RendererType, DeviceType and a third enum among
 * its entries. Each enum maps numbers back to constants through forNumber, which returns null for
 * unknown numbers, and getDescriptor hands out a shared checker object; for DeviceType that
 * checker accepts exactly the numbers forNumber maps.
 */
package com.google.android.libraries.navigation.internal.codes;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class DeviceInfoProto {
    public static final class DeviceInfo extends at<DeviceInfo, DeviceInfo.Builder> implements ci {
        public int level;
        public int apiLevel;
        public String label;
        public String model;
        public String build;
        public int density;
        public int width;
        public int height;
        public int scale;
        public int dpi;
        public int pixelRatio;
        public boolean isTablet;
        public int sdkLevel;

        public static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();

        static {
            at.a(DeviceInfo.class, DEFAULT_INSTANCE);
        }

        /**
         * Fields not set here keep Java defaults of 0 or false; level starts at 1 and the three
         * strings start non-null, and DEFAULT_INSTANCE gets these same starting values because it
         * is built through this constructor.
         */
        private DeviceInfo() {
            this.level = 1;
            String empty = "";
            this.label = empty;
            this.model = empty;
            this.build = empty;
        }

        public static final class Builder extends at.b<DeviceInfo, DeviceInfo.Builder> implements ci {
            Builder() {
                super(DeviceInfo.DEFAULT_INSTANCE);
            }
        }

        private static volatile cp<DeviceInfo> PARSER;

        @Override
        protected final Object a(int method, Object arg0) {
            //noinspection EnhancedSwitchMigration
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // Sixteen entries, with the three enum descriptors at zero-based positions 4,
                    // 11 and 14 among the strings; the array is handed to at.a whole, in the order
                    // written.
                    Object[] objects = new Object[]{
                            "",
                            "",
                            "",
                            "",
                            RendererType.getDescriptor(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            DeviceInfo.DeviceType.getDescriptor(),
                            "",
                            "",
                            com.google.android.libraries.navigation.internal.enumfilter.EnumFilterProto.EnumFilter.Type.getDescriptor(),
                            ""
                    };
                    return at.a(DeviceInfo.DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new DeviceInfo();
                case 4:
                    return new DeviceInfo.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    cp<DeviceInfo> parser = PARSER;
                    if (parser == null) {
                        // The second null check under the class lock stops two threads that both
                        // saw null from each creating and publishing a parser.
                        synchronized (DeviceInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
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

        /**
         * Kind of device
         */
        public enum DeviceType implements bb {
            /**
             * Numbers run 0 to 4 with no gaps; forNumber lists the same pairs by hand, so a new
             * constant needs a matching case there or forNumber will return null for it.
             */
            UNKNOWN_DEVICE_TYPE(0),
            PHONE(1),
            TABLET(2),
            WEARABLE(3),
            IPOD_LIKE(4);

            public final int number;

            DeviceType(int number) {
                this.number = number;
            }

            /**
             * Uses explicit cases rather than values() or ordinal(), so reordering the constants
             * does not change the mapping; any number outside 0..4, such as 5 or -1, yields null,
             * which DeviceTypeVerifier treats as not accepted.
             */
            public static DeviceType forNumber(int value) {
                //noinspection EnhancedSwitchMigration
                switch (value) {
                    case 0:
                        return UNKNOWN_DEVICE_TYPE;
                    case 1:
                        return PHONE;
                    case 2:
                        return TABLET;
                    case 3:
                        return WEARABLE;
                    case 4:
                        return IPOD_LIKE;
                    default:
                        return null;
                }
            }

            /**
             * Returns the declared number, not ordinal(); the two agree today only because the
             * constants are listed in numeric order.
             */
            @Override
            public final int a() {
                return number;
            }

            /**
             * Produces text of the form '<' + class name + '@' + identity hash in hex + ' number=2
             * name=TABLET>' for TABLET; the hex part comes from System.identityHashCode and can
             * differ between runs, so the string is not a stable key.
             */
            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append('<');
                sb.append(DeviceType.class.getName());
                sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" number=");
                sb.append(this.number);
                sb.append(" name=");
                sb.append(this.name());
                sb.append('>');
                return sb.toString();
            }

            /**
             * Returns the one shared DeviceTypeVerifier, so every caller gets the same checker
             * object.
             */
            public static bd getDescriptor() {
                return DeviceTypeVerifier.INSTANCE;
            }
        }

        public enum RendererType implements bb {
            /**
             * Numbers run 0 to 6 without gaps and match the cases in forNumber one for one.
             */
            UNKNOWN_RENDERER(0),
            GMM6(1),
            MIRTH(2),
            LITE_MODE(3),
            ROCKET(4),
            HENNA(5),
            PHOENIX(6);

            public final int number;

            RendererType(int value) {
                number = value;
            }

            /**
             * Returns null for any number outside 0..6, such as 7 or -1, so callers must check the
             * result before using it.
             */
            public static RendererType forNumber(int value) {
                //noinspection EnhancedSwitchMigration
                switch (value) {
                    case 0:
                        return UNKNOWN_RENDERER;
                    case 1:
                        return GMM6;
                    case 2:
                        return MIRTH;
                    case 3:
                        return LITE_MODE;
                    case 4:
                        return ROCKET;
                    case 5:
                        return HENNA;
                    case 6:
                        return PHOENIX;
                    default:
                        return null;
                }
            }

            @Override
            public final int a() {
                return number;
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append('<');
                sb.append(RendererType.class.getName());
                sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" number=");
                sb.append(this.number);
                sb.append(" name=");
                sb.append(this.name());
                sb.append('>');
                return sb.toString();
            }

            public static bd getDescriptor() {
                return RendererTypeVerifier.INSTANCE;
            }
        }
    }
}
