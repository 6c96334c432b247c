// Part of the local stand-in for the app's back end (see LocalServer): the plain web pages the app opens
// at an address of its own (the beta group, help pages, the payment terms of a country, the card
// order page, the pay, drive and e-signature help and the terms of service), each at its path from
// the seed's pages.
package localserver;

import com.google.gson.JsonObject;

public final class WebPagesRoutes implements Routes {
    public static final String PAGES = "web_pages";

    @Override
    public String area() {
        return "web_pages";
    }

    @Override
    public void register(Router router, Store store) {
        for (String path : store.table(PAGES).keySet()) {
            router.get(path, request -> {
                JsonObject page = store.find(PAGES, path);
                String country = request.param("country");
                return Reply.html(200, "<html><body><h1>" + page.get("title").getAsString()
                        + (country == null ? "" : " (" + country.toUpperCase() + ")") + "</h1>"
                        + page.get("body").getAsString() + "</body></html>");
            });
        }
    }
}
