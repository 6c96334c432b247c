/*
 * Runs the knowledge base against a local server that is started once for the class and stopped
 * after all its tests. Two tests launch the support section from a bare host activity, build the
 * knowledge activity from the intent it starts, and drive its screens by clicking, typing and
 * pressing back. The third test calls the knowledge API directly for categories, paged search and
 * article reads. The helpers result and await both spin the main looper against a deadline: result
 * until a promise settles, and await until a probe gives something other than null or false. The
 * helper shown finds visible text in the view tree.
 */
package com.salesforce.android.knowledge.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.StartTest;
import com.brarilio.driverapp.analytics.SupportLauncher;
import com.brarilio.driverapp.ui.onDash.DashState;
import com.brarilio.driverapp.ui.selfHelp.SalesforceSupportSection;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.model.ArticleListResult;
import com.salesforce.android.knowledge.core.request.ArticleSearchRequest;
import com.salesforce.android.knowledge.core.request.ArticleListRequestFactory;
import com.salesforce.android.knowledge.core.request.ArticleRequest;
import com.salesforce.android.knowledge.ui.internal.activity.KnowledgeActivity;
import com.salesforce.android.service.common.http.ResponseException;
import com.salesforce.android.service.common.utilities.async.Promise;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import localserver.KnowledgeRoutes;
import localserver.LocalServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The knowledge base against the local server: categories, search, opening an article; then the same through the screens. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeBaseTest {
    /**
     * Shared by every test in the class; the third test also reads its store to check an article's
     * view count.
     */
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start().pointAppHere();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Waits for the promise to settle and gives its value; a failure is thrown. */
    private static <T> T result(Promise<T> promise) throws Exception {
        // Slot 0 takes the value and slot 1 the error, so a promise that settles with a null value
        // returns null rather than timing out.
        final Object[] outcome = new Object[2];
        promise.onValue((p, value) -> outcome[0] = value).onFailure((p, error) -> outcome[1] = error);
        long until = System.currentTimeMillis() + StartTest.WAIT_MS;
        // The test runs on the main thread, so work posted to the main looper runs only when idled
        // here. Each pass idles it and sleeps briefly so background threads can progress, until
        // the deadline fails the assertion.
        while (promise.isPending()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (outcome[1] != null) {
            // The failure is rethrown as it came, so callers can catch ResponseException directly,
            // as the third test does.
            throw (Exception) outcome[1];
        }
        @SuppressWarnings("unchecked") T value = (T) outcome[0];
        return value;
    }

    private static <T> T await(Callable<T> value) throws Exception {
        long until = System.currentTimeMillis() + StartTest.WAIT_MS;
        T result;
        // A probe may return a view, an intent or a Boolean; null and Boolean.FALSE both mean not
        // yet. For example, await(() -> shown(root, "Fast Pay") != null && shown(root, "Cashing
        // out with Fast Pay") != null) returns TRUE once both texts show.
        while ((result = value.call()) == null || Boolean.FALSE.equals(result)) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            // idleFor also advances the looper clock by 50 ms per pass, so delayed posts run, not
            // only those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return result;
    }

    /** The shown view whose text is the given one, or null. */
    private static View shown(View view, String text) {
        // A hidden view ends the search of its whole subtree, so text under a gone parent is never
        // found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact and case-sensitive on the view's own text; buttons are TextViews, so
        // "See all articles" matches the button itself.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Children are searched depth first in their order, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theSupportSectionOpensTheHomeACategoryItsArticlesAnArticleAndTheSearch() throws Exception {
        // A bare activity hosts the launch, and the intents it starts are read back through its
        // shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger chats = new AtomicInteger();
        AtomicInteger closed = new AtomicInteger();
        SupportLauncher.initKnowledge(host);
        SupportLauncher.createKnowledgeUi(new SalesforceSupportSection.SupportClickListener() {
            @Override public void onChatClicked() { chats.incrementAndGet(); }
            @Override public void onCallClicked() { }
        }, DashState.DASH_STATE_PICKING_UP).load(host).onValue((promise, session) -> {
            session.addListener(closed::incrementAndGet);
            session.launch(host);
        });
        // The started activity is only recorded, not run, so the intent is polled for and the
        // knowledge activity is built from it by hand.
        Intent opened = await(() -> shadowOf(host).getNextStartedActivity());
        KnowledgeActivity screens = Robolectric.buildActivity(KnowledgeActivity.class, opened).setup().get();
        View root = screens.getWindow().getDecorView();
        screens.findViewById(R.id.button_salesforceSupport_chat).performClick();
        // The chat button reaches the click listener given above, which counts exactly one chat.
        assertEquals(1, chats.get());

        // Deliveries has no subcategories: "see all" under it opens its article list.
        await(() -> shown(root, "Deliveries")).performClick();
        await(() -> shown(root, "See all articles")).performClick();
        await(() -> shown(root, "The customer is not available") != null && shown(root, "The store is closed") != null);
        // The expanded bar's back arrow shows white on the navy bar, as the collapsed one does.
        Toolbar bar = screens.findViewById(R.id.knowledge_article_list_toolbar);
        await(() -> new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN).equals(bar.getNavigationIcon().getColorFilter()));
        ((View) shown(root, "The store is closed").getParent()).performClick();
        WebView page = await(() -> screens.findViewById(R.id.knowledge_article_detail_body));
        // The recorded page data is null until the article's HTML has been loaded into the web
        // view.
        assertTrue(await(() -> shadowOf(page).getLastLoadDataWithBaseURL()).data.contains("Take a photo of the closed store"));
        assertEquals(Color.WHITE, ((TextView) shown(screens.findViewById(R.id.knowledge_article_detail_toolbar), "The store is closed")).getCurrentTextColor());
        // Two backs: from the article to the list, then from the list to the home screen.
        screens.onBackPressed();
        screens.onBackPressed();

        // Payments has a subcategory: it opens as a category screen with its articles and Fast Pay.
        await(() -> shown(root, "Payments")).performClick();
        await(() -> shown(root, "See all articles")).performClick();
        await(() -> shown(root, "Fast Pay") != null && shown(root, "Cashing out with Fast Pay") != null);
        // One back returns from the category screen to home.
        screens.onBackPressed();

        screens.findViewById(R.id.knowledge_home_search).performClick();
        EditText query = await(() -> (EditText) screens.findViewById(R.id.knowledge_search_input));
        // Mixed case and reversed word order still find the store article, while the customer
        // article stays out of the results.
        query.setText("closed STORE");
        await(() -> shown(root, "The store is closed"));
        assertNull(shown(root, "The customer is not available"));
        // A one-letter query is not searched: the help view shows and the earlier results are
        // cleared.
        query.setText("a");
        await(() -> screens.findViewById(R.id.knowledge_search_help).getVisibility() == View.VISIBLE);
        assertNull(shown(root, "The store is closed"));

        // Back leaves the search, then back on the home screen finishes the activity, which must
        // have told the session listener that it closed.
        screens.onBackPressed();
        screens.onBackPressed();
        assertTrue(screens.isFinishing());
        assertTrue(closed.get() > 0);
    }

    @Test
    public void eachKeyTypedIntoTheSearchSearchesTheNewText() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SupportLauncher.initKnowledge(host);
        SupportLauncher.createKnowledgeUi(new SalesforceSupportSection.SupportClickListener() {
            @Override public void onChatClicked() { }
            @Override public void onCallClicked() { }
        }, DashState.DASH_STATE_PICKING_UP).load(host).onValue((promise, session) -> session.launch(host));
        Intent opened = await(() -> shadowOf(host).getNextStartedActivity());
        KnowledgeActivity screens = Robolectric.buildActivity(KnowledgeActivity.class, opened).setup().get();
        screens.findViewById(R.id.knowledge_home_search).performClick();
        EditText query = await(() -> (EditText) screens.findViewById(R.id.knowledge_search_input));
        // Typing "c" and then appending "losed" leaves "closed"; the store article must show for
        // that final text, not only for the first key.
        query.setText("c");
        query.append("losed");
        await(() -> shown(screens.getWindow().getDecorView(), "The store is closed"));
    }

    @Test
    public void searchFindsArticlesByPageAndOpeningOneReadsItsContentOnce() throws Exception {
        // The API is set up directly against the overridden server URL, with no screens involved.
        KnowledgeSdk.initialize(RuntimeEnvironment.getApplication());
        KnowledgeApi knowledge = result(KnowledgeSdk.create(
                KnowledgeConfig.builder(NetworkEnvironmentPrefs.serverUrlOverride()).build()).connect(RuntimeEnvironment.getApplication()));

        ArticleListResult categories = result(ArticleListRequestFactory.builder("Payments", "en-US").execute(knowledge));
        // The first child category of Payments is expected to be Fast Pay.
        assertEquals("Fast Pay", categories.getItems().get(0).getLabel());

        // The cast restores the search builder's own type after setOffline, so setQuery can
        // follow; the search goes online.
        ArticleList page = result(((ArticleSearchRequest.Builder) ArticleSearchRequest.builder().setOffline(false))
                .setQuery("CUSTOMER").setPageSize(1).execute(knowledge));
        assertEquals(1, page.getArticles().size());
        assertEquals("ka02", page.getArticles().get(0).getArticleId());
        // Only ka02 matches CUSTOMER, so a single page of size 1 holds every result.
        assertFalse(page.isMore());
        ArticleList both = result(ArticleSearchRequest.builder().setQuery("the").setPageSize(1).execute(knowledge));
        // Both article titles contain "the", so with pages of 1 there is more to fetch.
        assertTrue(both.isMore());

        ArticleDetails article = result(ArticleRequest.fromArticle(page.getArticles().get(0)).execute(knowledge));
        assertEquals("The customer is not available", article.getTitle());
        assertTrue(article.getFields().get(0).getValue().contains("wait for the timer"));
        ArticleDetails again = result(ArticleRequest.fromId("ka02").execute(knowledge));
        // Fetching by article and by id gives equal details, yet the server's view count for ka02
        // is 1 after both requests, so only one view is counted.
        assertEquals(article, again);
        assertEquals(1, server.store().find(KnowledgeRoutes.ARTICLES, "ka02").get("viewCount").getAsInt());

        // The AssertionError is not a ResponseException, so it escapes the catch and fails the
        // test if the request succeeds.
        try {
            result(ArticleSearchRequest.builder().setQuery("a").execute(knowledge));
            throw new AssertionError("a one-letter search was answered");
        } catch (ResponseException e) {
            assertEquals(400, e.getCode());
            assertTrue(e.getResponseBody().contains("INVALID_SEARCH"));
        }
        try {
            result(ArticleRequest.fromId("ka99").execute(knowledge));
            throw new AssertionError("an unknown article was answered");
        } catch (ResponseException e) {
            // An unknown article id is answered with 404.
            assertEquals(404, e.getCode());
        }
    }
}
