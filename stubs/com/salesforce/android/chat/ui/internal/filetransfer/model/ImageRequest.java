// Stand-in for the customer-service SDK's chat UI (not served): an image to load, and the size to scale it to if any.
package com.salesforce.android.chat.ui.internal.filetransfer.model;

import android.net.Uri;
import com.salesforce.android.service.common.utilities.geometry.Dimensions;

public class ImageRequest {
    private final Uri uri;
    private final Transform transform;

    public ImageRequest(Uri uri, Transform transform) {
        this.uri = uri;
        this.transform = transform;
    }

    public Uri getUri() {
        return uri;
    }

    /** null to keep the image's own size. */
    public Transform getTransform() {
        return transform;
    }

    public static class Transform {
        private final Dimensions size;

        public Transform(Dimensions size) {
            this.size = size;
        }

        public Dimensions getSize() {
            return size;
        }
    }
}
