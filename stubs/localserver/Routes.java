// Part of the local stand-in for the app's back end (see LocalServer): the route classes it serves.
package localserver;

import java.util.ArrayList;
import java.util.List;

/** One area of the back end: its seed file and its handlers. */
public interface Routes {
    /** Names the seed file localserver/seed/AREA.json that fills the store, or null for none. */
    String area();

    void register(Router router, Store store);

    /** Every route class the server serves, one line each. */
    static List<Routes> all() {
        List<Routes> routes = new ArrayList<>();
        routes.add(new IdentityRoutes());
        routes.add(new AccountRoutes());
        routes.add(new DashRoutes());
        routes.add(new ChatRoutes());
        routes.add(new SupportChatRoutes());
        routes.add(new KnowledgeRoutes());
        routes.add(new PayRoutes());
        routes.add(new ConfigRoutes());
        routes.add(new RatingsReferralsRoutes());
        routes.add(new ShopDeliverRoutes());
        routes.add(new DashboardRoutes());
        routes.add(new EarnRoutes());
        routes.add(new SelfHelpRoutes());
        routes.add(new DropOffRoutes());
        routes.add(new LookingRoutes());
        routes.add(new ScheduleRoutes());
        routes.add(new GoToStoreRoutes());
        routes.add(new PauseRoutes());
        routes.add(new NavigationRoutes());
        routes.add(new RestaurantRoutes());
        routes.add(new SurveyRoutes());
        routes.add(new OnDashToolsRoutes());
        routes.add(new DriveRoutes());
        routes.add(new LaunchRoutes());
        routes.add(new RewardsRoutes());
        routes.add(new WebPagesRoutes());
        return routes;
    }
}
