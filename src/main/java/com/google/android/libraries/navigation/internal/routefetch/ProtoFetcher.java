/*
 * Turns a route request proto into FetchOptions and turns responses back into RouteModel results.
 * buildOptions and buildOptionsWith fill a builder with the proto, a creation time, RequestOptions
 * derived from the proto, and a CallbackAdapter around the caller's ResultCallback. The retry
 * count starts at 0 from FetchOptions.builder. CallbackAdapter rejects a response unless its
 * routeEdit has bit 1 set. Otherwise it calls onResponse, maps a new RouteModel through
 * configProvider and ResponseMapper, and hands it on. FetchOptions tracks attempts itself through
 * shouldRetry and nextAttempt.
 */
package com.google.android.libraries.navigation.internal.routefetch;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.cards.CardProtos;
import com.google.android.libraries.navigation.internal.fetcher.FetchCallback;
import com.google.android.libraries.navigation.internal.fetcher.FetchResult;
import com.google.android.libraries.navigation.internal.fetcher.FetchStatus;
import com.google.android.libraries.navigation.internal.fetchoptions.RequestOptions;
import com.google.android.libraries.navigation.internal.fetchoptions.RequestOptionsBuilder;
import com.google.android.libraries.navigation.internal.navevents2.PlaceQuery;
import com.google.android.libraries.navigation.internal.notice.NoticeSource;
import com.google.android.libraries.navigation.internal.registry.Registry;
import com.google.android.libraries.navigation.internal.route.RouteModel;
import com.google.android.libraries.navigation.internal.routeoptions.LocationOptions;
import com.google.android.libraries.navigation.internal.routeoptions.RouteCheckOptions;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.zt.ah;

import java.util.Iterator;

public class ProtoFetcher {
    
    public static final com.google.android.libraries.navigation.internal.zx.b LOGGER = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/cp/g");
    
    public final ah<NoticeSource> configProvider;
    
    private final Registry registry;
    
    /**
     * Unlike the package-private constructor, this one takes no NoticeSource. It sets
     * configProvider from the shared zt.b.a value, cast through the raw ah type.
     */
    public ProtoFetcher(Registry registry) {
        this.registry = registry;
        configProvider = (ah<NoticeSource>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;
    }
    
    /**
     * Whether the request's plan holds at least two places.
     */
    public static boolean hasMultipleResults(TransitRouteProtos.RouteNavigation request) {
        // A missing plan falls back to the default instance, so a request without a plan is judged
        // by that instance's place list.
        TransitRouteProtos.TransitPlan transitPlan = request.plan;
        return (transitPlan == null ? TransitRouteProtos.TransitPlan.DEFAULT_INSTANCE : transitPlan).places.size() >= 2;
    }
    
    private static boolean hasMyLocation(TransitRouteProtos.RouteNavigation request) {
        TransitRouteProtos.TransitPlan transitPlan = request.plan;
        // Walks the places in order and stops at the first one whose rank number maps to
        // ENTITY_TYPE_MY_LOCATION; an empty list gives false.
        Iterator<PlaceQuery> iterator = (transitPlan == null ? TransitRouteProtos.TransitPlan.DEFAULT_INSTANCE : transitPlan).places.iterator();
        while (iterator.hasNext()) {
            PlaceQuery.EntityType entityType2 = PlaceQuery.EntityType
                                                        .forNumber(
                                                                iterator.next().rank);
            // Numbers that forNumber does not know come back null and are treated as
            // ENTITY_TYPE_DEFAULT, so they never match ENTITY_TYPE_MY_LOCATION.
            if (entityType2 == null) {
                entityType2 = PlaceQuery.EntityType.ENTITY_TYPE_DEFAULT;
            }
            if (entityType2 == PlaceQuery.EntityType.ENTITY_TYPE_MY_LOCATION) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Shortcut with the from point marked certain, creation time 0 and route-change checking on,
     * which gives checkMode 2.
     */
    public final FetchOptions buildOptions(TransitRouteProtos.RouteNavigation request, ResultCallback callback) {
        return buildOptionsWith(request, false, 0L, callback, true);
    }
    
    /**
     * Constructs a new {@link FetchOptions} for the given request proto.
     *
     * @param creationTimeMillis Time (in ms) of the original request creation.
     * @param callback Callback to pass request results to.
     */
    public final FetchOptions buildOptionsWith(TransitRouteProtos.RouteNavigation request, boolean hasUncertainFromPoint, long creationTimeMillis, ResultCallback callback, boolean shouldCheckRouteChanged) {
        // The retry count is not set here; it is 0 because builder() sets it. The CallbackAdapter
        // made here belongs to this ProtoFetcher, so responses are mapped with this instance's
        // configProvider.
        return FetchOptions.builder()
                       .setProto(request)
                       .setHasUncertainFromPoint(hasUncertainFromPoint)
                       .setCreationTimeMillis(creationTimeMillis)
                       .setOptions(buildProtoOptions(request, shouldCheckRouteChanged))
                       .setCallback(new CallbackAdapter(callback))
                       .build();
    }
    
    /**
     * Calls configProvider.a(). Only when that returns true is b().a() called and its result
     * passed to ah.c; otherwise ah.c gets null. This happens once, so every later response reuses
     * the value read here.
     */
    ProtoFetcher(Registry registry, ah<com.google.android.libraries.navigation.internal.agp.a<NoticeSource>> configProvider) {
        this.registry = registry;
        this.configProvider =
                ah.c(configProvider.a() ? configProvider.b().a() : null);
    }
    
    /**
     * Builds {@link RequestOptions} for a route request described by the given proto structure.
     */
    private static RequestOptions buildProtoOptions(TransitRouteProtos.RouteNavigation request, boolean shouldCheckRouteChanged) {
        // Fills two sub-messages and puts them on the RequestOptions builder. RouteCheckOptions
        // carries the check mode, and LocationOptions records whether any place has entity type
        // MY_LOCATION.
        RequestOptionsBuilder optionsBuilder = RequestOptions.builder();
        
        at.b messageLiteBuilder = (RouteCheckOptions.Builder) RouteCheckOptions.DEFAULT_INSTANCE.s();
        // For example, shouldCheckRouteChanged true gives checkMode 2 and false gives 1.
        int i = shouldCheckRouteChanged ? 2 : 1;
        // When c_3 is set, p() runs and c_3 is cleared before b_4 is cast and written directly.
        // The location builder below repeats the same steps.
        if (messageLiteBuilder.c_3) {
            messageLiteBuilder.p();
            messageLiteBuilder.c_3 = false;
        }
        RouteCheckOptions routeCheckOptions = (RouteCheckOptions) messageLiteBuilder.b_4;
        routeCheckOptions.bitField |= 2;
        routeCheckOptions.checkMode = i;
        RequestOptionsBuilder optionsBuilder2 = optionsBuilder.setRouteCheckOptions((RouteCheckOptions) (at) messageLiteBuilder.t());
        
        at.b builder = (LocationOptions.Builder) LocationOptions.DEFAULT_INSTANCE.s();
        boolean hasMyLocation = hasMyLocation(request);
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        LocationOptions locationOptions = (LocationOptions) builder.b_4;
        locationOptions.bitField |= 2;
        locationOptions.hasMyLocation = hasMyLocation;
        optionsBuilder2.locationOptions = (LocationOptions) (at) builder.t();
        
        return optionsBuilder2.build();
    }
    
    /**
     * Returns the mode from the request's route settings, or null if none is set.
     */
    public static CardProtos.Mode getEntityType(TransitRouteProtos.RouteNavigation request) {
        // A null plan and a null routeSettings both fall back to their default instances before
        // bit 1 of bitField is tested.
        TransitRouteProtos.TransitPlan transitPlan = request.plan;
        if (transitPlan == null) {
            transitPlan = TransitRouteProtos.TransitPlan.DEFAULT_INSTANCE;
        }
        TransitRouteProtos.RouteSettings routeSettings =
                transitPlan.routeSettings;
        // Bit 1 clear gives null. When it is set, the mode number is converted, and a number that
        // forNumber does not know yields UNKNOWN instead of null. So null is returned only when
        // bit 1 is clear.
        if (((routeSettings == null ? TransitRouteProtos.RouteSettings.DEFAULT_INSTANCE
                                           : routeSettings)
                             .bitField
                             & 1)
                    != 0) {
            TransitRouteProtos.RouteSettings routeSettings2 = transitPlan.routeSettings;
            CardProtos.Mode mode = CardProtos.Mode.forNumber(
                    (routeSettings2 == null ? TransitRouteProtos.RouteSettings.DEFAULT_INSTANCE
                                                    : routeSettings2)
                            .mode);
            if (mode == null) {
                mode = CardProtos.Mode.UNKNOWN;
            }
            return mode;
        }
        return null;
    }
    
    /**
     * Called with each valid response before it is passed on; does nothing.
     */
    final void onResponse(TransitRouteProtos.DirectionsRequest response) {
    }
    
    /**
     * Non-static so it can use the enclosing ProtoFetcher's configProvider and onResponse. It
     * converts raw DirectionsRequest responses into RouteModel values for the caller's
     * ResultCallback.
     */
    private class CallbackAdapter implements FetchCallback<TransitRouteProtos.RouteNavigation, TransitRouteProtos.DirectionsRequest> {
        
        private final ResultCallback options;
        
        CallbackAdapter(ResultCallback options) {
            this.options = options;
        }
        
        /**
         * Passes a ResponseMapper for this model to configProvider.a, calls a(model) on what comes
         * back, and casts the result to RouteModel.
         */
        private final RouteModel mapResponse(RouteModel model) {
            return (RouteModel) configProvider.a(new ResponseMapper(model)).a(model);
        }
        
        @Override
        public void onResult(FetchResult<TransitRouteProtos.RouteNavigation> request,
                TransitRouteProtos.DirectionsRequest response) {
            
            // A null routeEdit is read as the default RouteEdit, and only a set bit 1 lets a
            // response through. Otherwise the caller gets INVALID_RESPONSE, with no onResponse
            // call and no mapping.
            if (((response.routeEdit == null
                                  ? TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE
                                  : response.routeEdit)
                                 .bitField
                                 & 1)
                        == 0) {
                options.onError(request, FetchStatus.INVALID_RESPONSE);
            } else {
                onResponse(response);
                // onResponse runs before mapping. The catch rethrows unchanged, so anything thrown
                // while building, mapping or delivering the RouteModel reaches whoever called
                // onResult.
                try {
                    options.onResult(request, (RouteModel) mapResponse(new RouteModel(response)));
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        
        @Override
        public void onError(FetchResult<TransitRouteProtos.RouteNavigation> request, FetchStatus status) {
            options.onError(request, status);
        }
    }
    
    /**
     * Callback used by {@link ProtoFetcher}.
     */
    public interface ResultCallback
            extends FetchCallback<TransitRouteProtos.RouteNavigation, RouteModel> {
    }
    
    /**
     * Set of request options used by {@link ProtoFetcher}.
     */
    public static abstract class FetchOptions {
        
        /**
         * Request proto.
         */
        public abstract TransitRouteProtos.RouteNavigation getProto();
        
        /**
         * Built by ProtoFetcher from the proto: a route check mode and a flag for whether any
         * place is MY_LOCATION.
         */
        public abstract RequestOptions getOptions();
        
        public abstract boolean hasUncertainFromPoint();
        
        /**
         * Time (in ms) of the request creation.
         */
        public abstract long getCreationTimeMillis();
        
        /**
         * Number of attempted retries.
         */
        public abstract int getNumRetriesAttempted();
        
        /**
         * Callback to pass request results to.
         */
        public abstract FetchCallback<TransitRouteProtos.RouteNavigation, TransitRouteProtos.DirectionsRequest> getCallback();
        
        /**
         * Returns a {@link RequestBuilder} for this set of options.
         */
        public abstract RequestBuilder toBuilder();
        
        /**
         * Returns a new {@link RequestBuilder} with no attempted retries.
         */
        public static RequestBuilder builder() {
            // Every FetchOptions built from here starts at zero retries;
            // ProtoFetcher.buildOptionsWith never sets the count itself.
            return new FetchOptionsImplBuilder().setNumRetriesAttempted(0);
        }
        
        /**
         * Whether the request may be tried again; at most two retries are made.
         */
        public final boolean shouldRetry(com.google.android.libraries.navigation.internal.network.Protocol.ErrorCode errorCode) {
            // The count test passes for 0 and 1 attempted retries and fails from 2 onward,
            // whatever the error code.
            return (!errorCode.retryable) && getNumRetriesAttempted() < 2;
        }
        
        /**
         * @return Request options for next retry attempt.
         */
        public final FetchOptions nextAttempt() {
            // Builds a new set from toBuilder with the count one higher; for example 1 becomes 2,
            // after which shouldRetry returns false.
            return toBuilder().setNumRetriesAttempted(getNumRetriesAttempted() + 1).build();
        }
    }
}
