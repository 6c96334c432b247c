// Stand-in for the customer-service SDK's chat UI (not served): a small bitmap of a requested image.
package com.salesforce.android.chat.ui.internal.filetransfer.model;

import android.graphics.Bitmap;

public class ThumbnailImage {
    private final ImageRequest request;
    private final Bitmap bitmap;

    public ThumbnailImage(ImageRequest request, Bitmap bitmap) {
        this.request = request;
        this.bitmap = bitmap;
    }

    public ImageRequest getRequest() {
        return request;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
