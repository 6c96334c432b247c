/*
 * Bundles a request, the type its response is deserialized into, and the deferred that settles the
 * result, together with a mutable attempt counter. The nested factory creates each attempt
 * starting at one. increment raises the counter, and fail rejects the deferred with an IOException
 * that names the request type and the current attempt.
 */
package com.salesforce.android.service.common.liveagentclient.attempt;

import com.salesforce.android.service.common.liveagentclient.request.HttpRequest;
import com.salesforce.android.service.common.utilities.async.Deferred;

import java.io.IOException;

/** Struct containing all the information related to a network request
 *
 * @param <T> Type to be deserialized from the request
 */
class RequestAttempt<T> {
    private final HttpRequest request;
    private final Class<T> type;
    private final Deferred<T> callback;

    /**
     * This is the only field that changes, and only increment changes it, so it counts upward from
     * its starting value and is never reset.
     */
    private int attempts;

    RequestAttempt(HttpRequest request, Class<T> type, Deferred<T> callback, int attempts) {
        this.request = request;
        this.type = type;
        this.callback = callback;
        this.attempts = attempts;
    }

    public RequestAttempt(HttpRequest request, Class<T> type) {
        this(request, type, new Deferred<T>(), 1);
    }

    public void fail() {
        // The message text comes from toString. For example, a ReconnectRequest that has been
        // incremented twice after creation reads "Unable to send ReconnectRequest on attempt #3".
        callback.fail(new IOException("Unable to send " + this));
    }

    public Deferred<T> getCallback() {
        return callback;
    }

    public int getAttempts() {
        return attempts;
    }

    public HttpRequest getRequest() {
        return request;
    }

    public Class<T> getType() {
        return type;
    }

    public void increment() {
        attempts++;
    }

    @Override
    public String toString() {
        return String.format("%s on attempt #%s", request.getClass().getSimpleName(), attempts);
    }

    static class Factory {

        <T> RequestAttempt<T> create(HttpRequest request, Class<T> type) {
            return new RequestAttempt<>(request, type);
        }

    }

}
