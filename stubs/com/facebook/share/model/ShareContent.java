// Stand-in for the Facebook share SDK's ShareContent (facebook-share is not served): the content
// that a share dialog shares, here only a link.
package com.facebook.share.model;

import android.net.Uri;

public abstract class ShareContent {
    private final Uri contentUrl;

    protected ShareContent(Uri contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }
}
