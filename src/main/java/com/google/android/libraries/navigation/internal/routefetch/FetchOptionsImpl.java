/*
 * Holds one immutable set of route fetch options: the request proto, request options, the
 * uncertain-from-point flag, creation time, retry count and result callback. All six are set once
 * in the constructor and only read afterwards. Any change goes through toBuilder, which hands this
 * object to a FetchOptionsImplBuilder. equals and hashCode cover the same six values, so they stay
 * consistent with each other.
 */
package com.google.android.libraries.navigation.internal.routefetch;

import com.google.android.libraries.navigation.internal.fetcher.FetchCallback;
import com.google.android.libraries.navigation.internal.fetchoptions.RequestOptions;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;

final class FetchOptionsImpl extends ProtoFetcher.FetchOptions {
    
    /**
     * Request proto.
     */
    private final TransitRouteProtos.RouteNavigation proto;
    
    private final RequestOptions options;
    
    /**
     * ProtoFetcher.buildOptions fixes this to false, while buildOptionsWith takes it from its
     * caller.
     */
    private final boolean hasUncertainFromPoint;
    
    /**
     * Time (in ms) of the request creation.
     */
    private final long creationTimeMillis;
    
    /**
     * Number of attempted retries.
     */
    private final int numRetriesAttempted;
    
    /**
     * Callback to pass request results to.
     */
    private final FetchCallback<TransitRouteProtos.RouteNavigation, TransitRouteProtos.DirectionsRequest> callback;
    
    private FetchOptionsImpl(TransitRouteProtos.RouteNavigation proto, RequestOptions options,
            boolean hasUncertainFromPoint, long creationTimeMillis, int numRetriesAttempted,
            FetchCallback<TransitRouteProtos.RouteNavigation, TransitRouteProtos.DirectionsRequest> callback) {
        this.proto = proto;
        this.options = options;
        this.hasUncertainFromPoint = hasUncertainFromPoint;
        this.creationTimeMillis = creationTimeMillis;
        this.numRetriesAttempted = numRetriesAttempted;
        this.callback = callback;
    }
    
    @Override
    public final TransitRouteProtos.RouteNavigation getProto() {
        return proto;
    }
    
    @Override
    public final RequestOptions getOptions() {
        return options;
    }
    
    @Override
    public final boolean hasUncertainFromPoint() {
        return hasUncertainFromPoint;
    }
    
    @Override
    public final long getCreationTimeMillis() {
        return creationTimeMillis;
    }
    
    @Override
    public final int getNumRetriesAttempted() {
        return numRetriesAttempted;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check is against the abstract base, and the other side is read through its getters.
        // So an instance of another FetchOptions subclass with the same six values compares equal.
        // proto, options and callback are dereferenced here and in hashCode, so both methods need
        // those fields non-null.
        if (o instanceof ProtoFetcher.FetchOptions) {
            ProtoFetcher.FetchOptions other = (ProtoFetcher.FetchOptions) o;
            return (this.proto.equals(other.getProto())
                    && this.options.equals(other.getOptions())
                    && this.hasUncertainFromPoint == other.hasUncertainFromPoint()
                    && this.creationTimeMillis == other.getCreationTimeMillis()
                    && this.numRetriesAttempted == other.getNumRetriesAttempted()
                    && this.callback.equals(other.getCallback()));
        }
        return false;
    }
    
    @Override
    public final FetchCallback<TransitRouteProtos.RouteNavigation, TransitRouteProtos.DirectionsRequest> getCallback() {
        return callback;
    }
    
    /**
     * ProtoFetcher.FetchOptions.nextAttempt starts from this builder before raising the retry
     * count.
     */
    @Override
    public final RequestBuilder toBuilder() {
        return new FetchOptionsImplBuilder(this);
    }
    
    /**
     * Folds the six fields in order: the running value is multiplied by 1000003 and XORed with the
     * next field's hash. The flag adds 1231 when true and 1237 when false. The long time is folded
     * by XORing its high and low halves, so 0x100000002 contributes 1 ^ 2 = 3.
     */
    @Override
    public final int hashCode() {
        return ((((((proto.hashCode() ^ 1000003) * 1000003
                ^ options.hashCode()) * 1000003
                ^ (hasUncertainFromPoint ? 1231 : 1237)) * 1000003
                ^ (int) (creationTimeMillis ^ (creationTimeMillis >>> 32))) * 1000003
                ^ numRetriesAttempted) * 1000003
                ^ callback.hashCode());
    }
    
    @Override
    public final String toString() {
        // The text starts with Request{ and lists all six fields by name; proto, options and
        // callback appear through their own toString.
        final String string = "Request{"
                                      + "proto=" + proto + ", "
                                      + "options=" + options + ", "
                                      + "hasUncertainFromPoint=" + hasUncertainFromPoint + ", "
                                      + "creationTimeMillis=" + creationTimeMillis + ", "
                                      + "numRetriesAttempted=" + numRetriesAttempted + ", "
                                      + "callback=" + callback
                                      + "}";
        return string;
    }
    
    /**
     * Package-visible entry point that forwards the first six arguments to the private
     * constructor.
     */
    FetchOptionsImpl(TransitRouteProtos.RouteNavigation proto, RequestOptions options,
            boolean hasUncertainFromPoint, long creationTimeMillis, int numRetriesAttempted,
            FetchCallback<TransitRouteProtos.RouteNavigation, TransitRouteProtos.DirectionsRequest> callback, byte unused) {
        this(proto, options, hasUncertainFromPoint, creationTimeMillis, numRetriesAttempted, callback);
    }
}
