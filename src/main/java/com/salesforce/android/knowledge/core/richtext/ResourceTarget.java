/*
 * Wraps the URL of an image found in article HTML. Equality and hashing use only the URL and the
 * exact runtime class, so a plain target never equals a retryable one.
 */
package com.salesforce.android.knowledge.core.richtext;

import androidx.annotation.NonNull;

import com.salesforce.android.service.common.http.HttpUrl;

import java.util.Objects;

class ResourceTarget {
    private final HttpUrl url;

    ResourceTarget(@NonNull HttpUrl url) {
        this.url = url;
    }

    /**
     * This string is what hashKey hashes, so it determines the image's cache entry.
     */
    public String getUrlString() {
        return url.toString();
    }

    public HttpUrl getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ResourceTarget target = (ResourceTarget) obj;
        return Objects.equals(this.url, target.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url);
    }

    @Override
    public String toString() {
        return "ResourceTarget[url=" + url + "]";
    }
}
