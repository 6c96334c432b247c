// Stand-in for the customer-service SDK's common utilities (not served): a width and a height in pixels.
package com.salesforce.android.service.common.utilities.geometry;

public class Dimensions {
    private final int width;
    private final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
