/*
 * Collects the four fields of an AssistedDrivingInterval through RouteBuilder's inherited setters
 * and builds an AssistedDrivingIntervalImpl from them. The setters map to fields by this code, not
 * by their names: setStartIndex fills offsetMeters, setFlags fills offsetSeconds, setDuration
 * fills lengthMeters and setMode fills lengthSeconds. All four must be set before build is called,
 * or build throws IllegalStateException.
 */
package com.google.android.libraries.navigation.internal.route;

final class AssistedDrivingIntervalBuilder extends RouteBuilder {
    /**
     * The fields are boxed so that null marks a property not yet set, which build checks for each
     * field.
     */
    private Integer offsetMeters;
    private Integer offsetSeconds;
    private Integer lengthMeters;
    private Integer lengthSeconds;

    @Override
    public RouteBuilder setStartIndex(int value) {
        this.offsetMeters = value;
        return this;
    }

    @Override
    public RouteBuilder setDuration(int value) {
        this.lengthMeters = value;
        return this;
    }

    @Override
    public RouteBuilder setFlags(int value) {
        this.offsetSeconds = value;
        return this;
    }

    @Override
    public RouteBuilder setMode(int value) {
        this.lengthSeconds = value;
        return this;
    }

    @Override
    public AssistedDrivingInterval build() {
        if (this.offsetMeters == null || this.offsetSeconds == null || 
            this.lengthMeters == null || this.lengthSeconds == null) {
            // Names every unset field in declaration order, each with a leading space. For
            // example, with offsetSeconds and lengthSeconds unset the message is "Missing required
            // properties: offsetSeconds lengthSeconds".
            StringBuilder sb = new StringBuilder();
            if (this.offsetMeters == null) {
                sb.append(" offsetMeters");
            }
            if (this.offsetSeconds == null) {
                sb.append(" offsetSeconds");
            }
            if (this.lengthMeters == null) {
                sb.append(" lengthMeters");
            }
            if (this.lengthSeconds == null) {
                sb.append(" lengthSeconds");
            }
            String missing = sb.toString();
            if (!missing.isEmpty()) {
                String prefix = "Missing required properties:";
                String message = missing.length() != 0 ? prefix.concat(missing) : new String(prefix);
                throw new IllegalStateException(message);
            }
        }
        return new AssistedDrivingIntervalImpl(
            this.offsetMeters, this.offsetSeconds, this.lengthMeters, this.lengthSeconds);
    }
}
