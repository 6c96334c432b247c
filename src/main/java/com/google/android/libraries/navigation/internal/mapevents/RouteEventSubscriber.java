/*
 * Links a map context to an event bus for route and location events once the context is ready.
 * subscribe defers register to the context's readiness. register binds the registry on the bus,
 * marks itself registered and attaches both hub listeners. unsubscribe undoes this, and its atomic
 * flag lets only one call per registration do the work. buildRouteRequest turns route fields into
 * the RouteQuery that both listeners post.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.apps.gmm.map.api.model.RouteHandle;
import com.google.android.apps.gmm.map.api.model.RouteQueryFactory;
import com.google.android.libraries.navigation.internal.concurrent.Unit;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.diagnostics2.RouteQuery;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.Dispatch;
import com.google.android.libraries.navigation.internal.mapdata.RouteRequest;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.navproto.NavRouteProto;
import com.google.android.libraries.navigation.internal.routeinfo.RouteInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RouteEventSubscriber {
    private final EventBus eventBus;
    private final MapContext host;
    private final ListenerRegistry registry;
    /**
     * True from register until the first unsubscribe after it.
     */
    private final AtomicBoolean registered;

    public RouteEventSubscriber(EventBus eventBus, MapContext mapContext) {
        this.eventBus = eventBus;
        this.host = mapContext;
        this.registry = new ListenerRegistry(mapContext);
        this.registered = new AtomicBoolean(false);
    }

    public final void subscribe() {
        // Nothing is registered within this call; register runs later, through ReadyCallback, when
        // the readiness callback fires.
        Dispatch.addCallback(this.host.readiness, new ReadyCallback(this), Unit.INSTANCE);
    }

    final void register() {
        SubscriberBinder.subscribe(this.eventBus, this.registry);
        this.registered.set(true);
        // The hub listeners are attached after the bus binding, so their posts can reach the
        // registry from the start.
        this.registry.registerLocationListener(this.eventBus);
        this.registry.registerRouteListener(this.eventBus);
    }

    public final void unsubscribe() {
        // Only the call that switches the flag from true to false detaches the listeners; calls
        // made before register, or repeated calls, do nothing.
        if (this.registered.compareAndSet(true, false)) {
            this.registry.unregister();
            this.eventBus.unregister((Object) this.registry);
        }
    }

    @Deprecated
    public static RouteQuery buildRouteRequest(RouteHandle routeHandle, boolean primary, RouteQueryFactory queryFactory, RouteRequest routeRequest) {
        RouteQuery query;
        RouteInfo routeInfo = null;
        // A null handle leaves routeInfo null, and the factory receives that null unchanged.
        if (routeHandle != null) {
            routeInfo = RouteInfo.forId(routeHandle.id);
        }
        // primary selects createPrimary, otherwise createAlternate, and both receive the same
        // routeInfo.
        if (primary) {
            query = queryFactory.createPrimary(routeInfo);
        } else {
            query = queryFactory.createAlternate(routeInfo);
        }
        // Attach the request's name to the query when it is set.
        if ((routeRequest.bitField0 & 16) != 0) {
            RouteQuery.Builder queryBuilder = RouteQuery.toBuilder(query);
            ProtoMessage.MessageLiteBuilder builder = (NavRouteProto.Builder) NavRouteProto.DEFAULT_INSTANCE.newBuilder();
            String str = routeRequest.name;
            // A builder that has already been built gets a fresh instance through copyOnWrite, so
            // the edit below does not change a message already handed out.
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            NavRouteProto navRouteProto = (NavRouteProto) builder.instance;
            // Throws NullPointerException when the request's name is null, before any proto field
            // is written.
            str.getClass();
            // Sets the presence bit for name together with the value.
            navRouteProto.bitField0 |= 1;
            navRouteProto.name = str;
            // The result is the query rebuilt with a route proto that carries only the name.
            query = queryBuilder.setRoute((NavRouteProto) ((ProtoMessage) builder.build())).build();
        }
        return query;
    }
}
