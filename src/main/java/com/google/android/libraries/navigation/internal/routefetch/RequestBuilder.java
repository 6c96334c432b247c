package com.google.android.libraries.navigation.internal.routefetch;

import com.google.android.libraries.navigation.internal.fetcher.FetchCallback;
import com.google.android.libraries.navigation.internal.fetchoptions.RequestOptions;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;

/**
 * Builder for FetchOptions in which every setter returns the builder for chaining.
 * ProtoFetcher.FetchOptions.builder() presets the retry count to 0, and toBuilder() starts from an
 * existing set of options.
 */
public abstract class RequestBuilder {
    
    /**
     * Returns constructed {@link ProtoFetcher.FetchOptions}.
     */
    public abstract ProtoFetcher.FetchOptions build();
    
    /**
     * Sets number of attempted retries.
     */
    public abstract RequestBuilder setNumRetriesAttempted(int numRetriesAttempted);
    
    /**
     * Sets request creation time (in ms).
     */
    public abstract RequestBuilder setCreationTimeMillis(long creationTimeMillis);
    
    /**
     * Sets the request proto.
     */
    public abstract RequestBuilder setProto(TransitRouteProtos.RouteNavigation proto);
    
    /**
     * Sets callback to pass request results to.
     */
    public abstract RequestBuilder setCallback(FetchCallback<TransitRouteProtos.RouteNavigation, TransitRouteProtos.DirectionsRequest> callback);
    
    /**
     * Sets the request options.
     */
    public abstract RequestBuilder setOptions(RequestOptions options);
    
    /**
     * Sets whether the from point is uncertain.
     */
    public abstract RequestBuilder setHasUncertainFromPoint(boolean hasUncertainFromPoint);
}
