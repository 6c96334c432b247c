// Part of the local stand-in for the app's back end (see LocalServer): a dasher on the way to a store
// (the unified going-to-store screen). The pickup geofence check and the directions it asks for are
// RestaurantRoutes'.
package localserver;

/** Only the seed: dasher 1003 on dash 9611 with delivery d-611, assigned and not yet at the store. */
public final class GoToStoreRoutes implements Routes {
    @Override
    public String area() {
        return "goto_store";
    }

    @Override
    public void register(Router router, Store store) {
    }
}
