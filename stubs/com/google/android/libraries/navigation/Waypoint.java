// Stand-in for the navigation SDK's Waypoint: a destination given by coordinates or by a place id.
package com.google.android.libraries.navigation;

import com.google.android.gms.maps.model.LatLng;

public final class Waypoint {
  final LatLng position;
  final String placeId;
  final String title;

  private Waypoint(Builder builder) {
    position = builder.position;
    placeId = builder.placeId;
    title = builder.title;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LatLng position;
    private String placeId;
    private String title;

    public Builder setLatLng(double latitude, double longitude) {
      position = new LatLng(latitude, longitude);
      return this;
    }

    /**
     * Accepts any string, unlike the SDK, which throws UnsupportedPlaceIdException for an unusable
     * place id.
     */
    public Builder setPlaceIdString(String placeId) {
      this.placeId = placeId;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Waypoint build() {
      return new Waypoint(this);
    }
  }
}
