// Stand-in for Firebase Remote Config's value (not served): a string with its source; unset
// values read as the static defaults false, 0 and "".
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigValue {
    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        return Boolean.parseBoolean(value);
    }

    public double asDouble() {
        return value.isEmpty() ? 0.0 : Double.parseDouble(value);
    }

    public long asLong() {
        return value.isEmpty() ? 0L : Long.parseLong(value);
    }
}
