package com.salesforce.android.knowledge.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.model.ArticleListResult;
import com.salesforce.android.knowledge.core.request.ArticleSearchRequest;
import com.salesforce.android.knowledge.core.request2.ArticleListRequestFactory;
import com.salesforce.android.knowledge.core.request2.ArticleRequest;
import com.salesforce.android.service.common.http.ResponseException;
import com.salesforce.android.service.common.utilities.async.Promise;
import localserver.KnowledgeRoutes;
import localserver.LocalServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The knowledge base against the local server: categories, search, opening an article. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeBaseTest {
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
        final Object[] outcome = new Object[2];
        promise.onValue((p, value) -> outcome[0] = value).onFailure((p, error) -> outcome[1] = error);
        long until = System.currentTimeMillis() + 10_000;
        while (promise.isPending()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (outcome[1] != null) {
            throw (Exception) outcome[1];
        }
        @SuppressWarnings("unchecked") T value = (T) outcome[0];
        return value;
    }

    @Test
    public void searchFindsArticlesByPageAndOpeningOneReadsItsContentOnce() throws Exception {
        KnowledgeSdk.initialize(RuntimeEnvironment.getApplication());
        KnowledgeApi knowledge = result(KnowledgeSdk.create(
                KnowledgeConfig.builder(NetworkEnvironmentPrefs.serverUrlOverride()).build()).connect(RuntimeEnvironment.getApplication()));

        ArticleListResult categories = result(ArticleListRequestFactory.builder("Payments", "en-US").execute(knowledge));
        assertEquals("Fast Pay", categories.getItems().get(0).getLabel());

        ArticleList page = result(((ArticleSearchRequest.Builder) ArticleSearchRequest.builder().setOffline(false))
                .setQuery("CUSTOMER").setPageSize(1).execute(knowledge));
        assertEquals(1, page.getArticles().size());
        assertEquals("ka02", page.getArticles().get(0).getArticleId());
        assertFalse(page.isMore());
        ArticleList both = result(ArticleSearchRequest.builder().setQuery("the").setPageSize(1).execute(knowledge));
        assertTrue(both.isMore());

        ArticleDetails article = result(ArticleRequest.fromArticle(page.getArticles().get(0)).execute(knowledge));
        assertEquals("The customer is not available", article.getTitle());
        assertTrue(article.getFields().get(0).getValue().contains("wait for the timer"));
        ArticleDetails again = result(ArticleRequest.fromId("ka02").execute(knowledge));
        assertEquals(article, again);
        assertEquals(1, server.store().find(KnowledgeRoutes.ARTICLES, "ka02").get("viewCount").getAsInt());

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
            assertEquals(404, e.getCode());
        }
    }
}
