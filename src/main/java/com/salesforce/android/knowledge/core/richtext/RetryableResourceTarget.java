/*
 * Extends the image target with a direct API URL that is tried first, plus a mutable flag
 * recording that a fallback to the HTML URL was requested. The downloader sets the flag once and
 * never clears it.
 */
package com.salesforce.android.knowledge.core.richtext;

import androidx.annotation.NonNull;

import com.salesforce.android.service.common.http.HttpUrl;

import java.util.Objects;

class RetryableResourceTarget extends ResourceTarget {
    private HttpUrl directUrl;
    /**
     * Excluded from equals and hashCode, so setting the flag does not change a target's hash while
     * it sits in a collection.
     */
    private boolean refetchRequested;

    public RetryableResourceTarget(@NonNull HttpUrl url, @NonNull HttpUrl directUrl) {
        super(url);
        this.directUrl = directUrl;
    }

    public HttpUrl getDirectUrl() {
        return directUrl;
    }

    public boolean isRefetchRequested() {
        return refetchRequested;
    }

    public void setRefetchRequested(boolean refetchRequested) {
        this.refetchRequested = refetchRequested;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || RetryableResourceTarget.class != obj.getClass()) {
            return false;
        } else if (!super.equals(obj)) {
            return false;
        }
        RetryableResourceTarget that = (RetryableResourceTarget) obj;
        return Objects.equals(this.directUrl, that.directUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), directUrl);
    }
}
