// Part of the local stand-in for the app's back end (see LocalServer): the app's configuration,
// that is the global variables and the experiments, from the seed.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * A global variable answers its value; an experiment its name, app, analytics key and value. The
 * list of experiments answers those of the names asked for that the seed holds.
 */
public final class ConfigRoutes implements Routes {
    private Store store;

    @Override
    public String area() {
        return "config";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v1/globalvars/variables/{name}/", this::globalVariable)
                .get("/v2/experiments/", this::experiments)
                .get("/v2/experiments/{name}/", this::experiment);
    }

    private Reply globalVariable(Request request) {
        JsonObject variable = store.find("globalvars", request.param("name"));
        return variable == null ? Reply.notFound() : Reply.ok(variable.get("value"));
    }

    private Reply experiments(Request request) {
        JsonArray found = new JsonArray();
        for (String name : request.queryAll("experiments")) {
            JsonObject experiment = store.find("experiments", name);
            if (experiment != null) {
                found.add(response(experiment));
            }
        }
        return Reply.ok(found);
    }

    private Reply experiment(Request request) {
        JsonObject experiment = store.find("experiments", request.param("name"));
        return experiment == null ? Reply.notFound() : Reply.ok(response(experiment));
    }

    private static JsonObject response(JsonObject experiment) {
        JsonObject reply = new JsonObject();
        reply.add("name", experiment.get("id"));
        reply.addProperty("app_name", "dasher");
        reply.add("analytics_key", experiment.get("analytics_key"));
        reply.add("value", experiment.get("value"));
        return reply;
    }
}
