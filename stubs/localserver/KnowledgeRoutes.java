// Part of the local stand-in for the app's back end (see LocalServer): the support knowledge base that
// the customer-service SDK's knowledge client reads (data category groups, article search, articles),
// from the seed's articles.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A search matches the articles whose title, summary or body hold every word of the query (any
 * case), a page at a time; a query under two characters is refused as an invalid search. A search
 * in data categories ({"group":"category"}) keeps the articles of those categories and the ones below
 * them, and lists them all when it has no query. Opening an article counts a view.
 */
public final class KnowledgeRoutes implements Routes {
    public static final String GROUPS = "knowledge_category_groups";
    public static final String ARTICLES = "knowledge_articles";
    private static final String API = "/services/data/v44.0/support";

    private Store store;

    @Override
    public String area() {
        return "knowledge";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get(API + "/dataCategoryGroups", this::groups)
                .get(API + "/knowledgeArticles", this::search)
                .get(API + "/knowledgeArticles/{id}", this::article);
    }

    private Reply groups(Request request) {
        JsonArray groups = new JsonArray();
        for (JsonObject group : store.table(GROUPS).values()) {
            groups.add(group);
        }
        JsonObject reply = new JsonObject();
        reply.add("categoryGroups", groups);
        return Reply.ok(reply);
    }

    private static int number(Request request, String name, int fallback) {
        try {
            return request.query(name) == null ? fallback : Integer.parseInt(request.query(name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Reply invalidSearch(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", "INVALID_SEARCH");
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        return Reply.json(400, errors);
    }

    private static boolean matches(JsonObject article, String[] words) {
        String text = (article.get("title").getAsString() + " " + article.get("summary").getAsString() + " "
                + article.get("body").getAsString()).toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private Reply search(Request request) {
        String query = request.query("q") == null ? "" : request.query("q").trim();
        int pageSize = number(request, "pageSize", 20);
        int page = number(request, "pageNumber", 1);
        Set<String> categories = categories(request.query("categories"));
        if (query.length() < 2 && (categories == null || !query.isEmpty())) {
            return invalidSearch("The search needs at least two characters.");
        }
        if (pageSize < 1 || page < 1) {
            return invalidSearch("pageSize and pageNumber must be numbers from 1.");
        }
        String[] words = query.toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject article : store.table(ARTICLES).values()) {
            if ((categories == null || categories.contains(article.get("category").getAsString())) && matches(article, words)) {
                found.add(article);
            }
        }
        JsonArray articles = new JsonArray();
        int from = (page - 1) * pageSize;
        for (int i = from; i < Math.min(found.size(), from + pageSize); i++) {
            JsonObject article = found.get(i);
            JsonObject item = new JsonObject();
            for (String field : new String[] {"id", "urlName", "title", "summary", "category", "viewCount", "lastPublishedDate"}) {
                item.add(field, article.get(field));
            }
            articles.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("articles", articles);
        reply.addProperty("currentPageUrl", API + "/knowledgeArticles?q=" + query + "&pageNumber=" + page);
        if (from + pageSize < found.size()) {
            reply.addProperty("nextPageUrl", API + "/knowledgeArticles?q=" + query + "&pageNumber=" + (page + 1));
        }
        return Reply.ok(reply);
    }

    /** null when the search names no category. */
    private Set<String> categories(String json) {
        if (json == null) {
            return null;
        }
        Set<String> names = new HashSet<>();
        for (Map.Entry<String, JsonElement> named : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            names.add(named.getValue().getAsString());
        }
        for (JsonObject group : store.table(GROUPS).values()) {
            addBelow(group.getAsJsonArray("topCategories"), names, false);
        }
        return names;
    }

    private static void addBelow(JsonArray categories, Set<String> names, boolean below) {
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            String name = category.get("name").getAsString();
            boolean inside = below || names.contains(name);
            if (inside) {
                names.add(name);
            }
            addBelow(category.getAsJsonArray("childCategories"), names, inside);
        }
    }

    private Reply article(Request request) {
        JsonObject article = store.find(ARTICLES, request.param("id"));
        if (article == null) {
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", "NOT_FOUND");
            error.addProperty("message", "The requested resource does not exist");
            JsonArray errors = new JsonArray();
            errors.add(error);
            return Reply.json(404, errors);
        }
        article.addProperty("viewCount", article.get("viewCount").getAsInt() + 1);
        JsonObject body = new JsonObject();
        body.addProperty("name", "Body");
        body.addProperty("label", "Body");
        body.add("value", article.get("body"));
        JsonArray fields = new JsonArray();
        fields.add(body);
        JsonObject reply = new JsonObject();
        reply.add("id", article.get("id"));
        reply.add("title", article.get("title"));
        reply.add("summary", article.get("summary"));
        reply.addProperty("articleType", "Knowledge__kav");
        reply.add("layoutItems", fields);
        return Reply.ok(reply);
    }
}
