/*
 * Carries a fetched target and its response body from the fetch step to the write step, with a
 * null body when the fetch failed; equality compares both the target and the body.
 */
package com.salesforce.android.knowledge.core.richtext;

import androidx.annotation.NonNull;

import java.util.Objects;

import okio.BufferedSource;

final class ResourceResult {
    private final ResourceTarget target;
    private final BufferedSource body;

    /**
     * body may be null; createWriteTask treats null as a failed fetch and skips caching.
     */
    public ResourceResult(@NonNull ResourceTarget target, BufferedSource body) {
        this.target = target;
        this.body = body;
    }

    public BufferedSource getBody() {
        return body;
    }

    public @NonNull
    String getUrl() {
        return target.getUrlString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || ResourceResult.class != obj.getClass()) {
            return false;
        }
        ResourceResult that = (ResourceResult) obj;
        return Objects.equals(this.target, that.target) &&
                Objects.equals(this.body, that.body);
    }

    @Override
    public int hashCode() {
        return Objects.hash(target, body);
    }
}
