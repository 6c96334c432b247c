/*
 * Builder for a that keeps the flag boxed, so an unset value can be detected when a() builds.
 */
package com.google.android.libraries.navigation.internal.display;

final class c extends e_2 {
    private Boolean a;

    @Override
    public final e_2 a(boolean value) {
        this.a = value;
        return this;
    }

    @Override
    public final b a() {
        Boolean value = this.a;
        String missing = "";
        // Null only if a(boolean) was never called, giving the message "Missing required
        // properties: hideDestinationPins"; builders from b.b() are preset and never reach this.
        if (value == null) {
            missing = "".concat(" hideDestinationPins");
        }
        if (!missing.isEmpty()) {
            String properties = String.valueOf(missing);
            throw new IllegalStateException(properties.length() != 0
                    ? "Missing required properties:".concat(properties) : new String("Missing required properties:"));
        }
        return new a(this.a);
    }
}
