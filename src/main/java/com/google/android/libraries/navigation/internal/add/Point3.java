/*
 * Defines a message with int frame and quality fields and float x, y and z coordinates.
 * HeadingSamples and LocationUpdate each hold one as their point field. The dispatch method a
 * serves new instances, builders, the default instance and a single lazily created parser, chosen
 * by index.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Point3 extends at<Point3, Point3.Point3Builder> implements ci {
    private static volatile cp<Point3> PARSER;
    public static final Point3 DEFAULT_INSTANCE = new Point3();
    public int bitField0;
    /**
     * frame and quality are plain ints with no enum check in this class; all five fields start at
     * zero.
     */
    public int frame;
    public int quality;
    public float x;
    public float y;
    public float z;

    static {
        at.a(Point3.class, DEFAULT_INSTANCE);
    }

    private Point3() {
    }

    // Dispatches the message's generic operations by method index.
    @Override
    protected final Object a(int method, Object obj) {
        // Example: method 5 gives i = 4 and returns a new Point3Builder, while method 8 gives i =
        // 7 and throws.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 1) {
            return null;
        }
        if (i == 2) {
            Object[] objArr = {"", "", "", "", "", ""};
            return at.a(DEFAULT_INSTANCE, "", objArr);
        }
        if (i == 3) {
            return new Point3();
        }
        if (i == 4) {
            return new Point3Builder();
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i != 6) {
            throw new UnsupportedOperationException();
        }
        // Double-checked locking on the volatile field publishes one parser, even when first calls
        // race.
        cp parser = PARSER;
        if (parser == null) {
            synchronized (Point3.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new at.a<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public static final class Point3Builder extends at.b<Point3, Point3Builder> implements ci {
        Point3Builder() {
            super(Point3.DEFAULT_INSTANCE);
        }
    }
}
