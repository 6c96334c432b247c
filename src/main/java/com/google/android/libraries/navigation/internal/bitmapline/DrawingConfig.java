/*
 * Immutable value pairing a draw mode with a dark-mode flag. equals accepts any dp.a whose a() and
 * b() match, and c() wraps this instance in a new h_2 on each call.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

final class DrawingConfig extends dp.a {
    private final com.google.android.libraries.navigation.internal.he.e_2 drawMode;
    private final boolean darkModeEnabled;

    DrawingConfig(com.google.android.libraries.navigation.internal.he.e_2 drawMode, boolean darkModeEnabled) {
        this.drawMode = drawMode;
        this.darkModeEnabled = darkModeEnabled;
    }

    @Override
    final com.google.android.libraries.navigation.internal.he.e_2 a() {
        return this.drawMode;
    }

    @Override
    final boolean b() {
        return this.darkModeEnabled;
    }

    @Override
    final ea c() {
        return new h_2(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof dp.a) {
            dp.a tilesConfig = (dp.a) obj;
            if (this.drawMode.equals(tilesConfig.a()) && this.darkModeEnabled == tilesConfig.b()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return ((this.drawMode.hashCode() ^ 1000003) * 1000003) ^ (this.darkModeEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.drawMode);
        boolean z = this.darkModeEnabled;
        // 49 is the 44 characters of fixed text plus 5 for "false", the longer boolean.
        StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 49);
        sb.append("DrawingConfig{drawMode=");
        sb.append(valueOf);
        sb.append(", isDarkModeEnabled=");
        sb.append(z);
        sb.append("}");
        return sb.toString();
    }
}
