// Part of the local stand-in for the app's back end (see LocalServer): the dasher surveys that
// self-help opens (an address that was wrong), the answers the dasher sends, and the questions of
// the survey on a wait at the store.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** A survey is found by its type (the seed's id); an answer must name a survey and a delivery. */
public final class SurveyRoutes implements Routes {
    public static final String SURVEYS = "surveys";
    public static final String ANSWERS = "survey_answers";
    /** The choices of the wait-at-the-store survey, asked on any delivery the dasher holds. */
    public static final String PICKUP_QUESTIONS = "pickup_survey_questions";

    private Store store;

    @Override
    public String area() {
        return "survey";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v1/dasher_survey/survey", this::survey)
                .post("/v1/dasher_survey/survey", this::answer)
                .get("/v5/deliveries/{delivery_id}/pickup_survey_questions/", this::pickupQuestions);
    }

    private Reply pickupQuestions(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject delivery = store.find(DashRoutes.DELIVERIES, request.param("delivery_id"));
        if (delivery == null || !delivery.has("dasher") || !delivery.get("dasher").getAsString().equals(user.get("id").getAsString())) {
            return Reply.notFound();
        }
        JsonArray questions = new JsonArray();
        store.table(PICKUP_QUESTIONS).values().forEach(questions::add);
        JsonObject reply = new JsonObject();
        reply.add("questions", questions);
        return Reply.ok(reply);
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
