// Stand-in for the customer-service SDK's media utilities (not served): how far an image is turned.
package com.salesforce.android.service.common.utilities.media;

public enum ImageRotation {
    NONE(0),
    ROTATE_90(90),
    ROTATE_180(180),
    ROTATE_270(270);

    private final int degrees;

    ImageRotation(int degrees) {
        this.degrees = degrees;
    }

    public int getDegrees() {
        return degrees;
    }
}
