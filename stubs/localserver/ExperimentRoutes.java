// Part of the local stand-in for the app's back end (see LocalServer): the experiments service
// (the values of the app's experiments; names it does not know keep the app's defaults).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Experiments from the seed, by name; each request names the experiments it asks for. */
public final class ExperimentRoutes implements Routes {
    public static final String EXPERIMENTS = "experiments";

    private Store store;

    @Override
    public String area() {
        return "experiment";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v2/experiments/", this::experiments).get("/v2/experiments/{name}/", this::experiment);
    }

    private Reply experiments(Request request) {
        JsonArray found = new JsonArray();
        for (String name : request.queryAll("experiments")) {
            JsonObject experiment = store.find(EXPERIMENTS, name);
            if (experiment != null) {
                found.add(experiment);
            }
        }
        return Reply.ok(found);
    }

    private Reply experiment(Request request) {
        JsonObject experiment = store.find(EXPERIMENTS, request.param("name"));
        return experiment == null ? Reply.notFound() : Reply.ok(experiment);
    }
}
