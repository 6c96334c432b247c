// Part of the local stand-in for the app's back end (see LocalServer): the dasher surveys that
// self-help opens (an address that was wrong), and the answers the dasher sends.
package localserver;

import com.google.gson.JsonObject;

/** A survey is found by its type (the seed's id); an answer must name a survey and a delivery. */
public final class SurveyRoutes implements Routes {
    public static final String SURVEYS = "surveys";
    public static final String ANSWERS = "survey_answers";

    private Store store;

    @Override
    public String area() {
        return "survey";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v1/dasher_survey/survey", this::survey)
                .post("/v1/dasher_survey/survey", this::answer);
    }

    private Reply survey(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject survey = request.query("type") == null ? null : store.find(SURVEYS, request.query("type"));
        return survey == null ? Reply.notFound() : Reply.ok(survey);
    }

    private Reply answer(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject answer = request.json();
        Reply missing = request.missing(answer, "survey_id", "delivery_id", "question_response");
        if (missing != null) {
            return missing;
        }
        boolean known = store.table(SURVEYS).values().stream()
                .anyMatch(survey -> survey.get("survey_id").getAsString().equals(answer.get("survey_id").getAsString()));
        if (!known) {
            return Reply.fieldError("survey_id", "Unknown survey.");
        }
        answer.addProperty("dasher", user.get("id").getAsString());
        store.put(ANSWERS, answer);
        return Reply.empty(201);
    }
}
