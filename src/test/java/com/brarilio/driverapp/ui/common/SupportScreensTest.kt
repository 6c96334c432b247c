/*
 * Opens three support screens on a signed-in app and checks what each loads. A WebViewActivity
 * given a server page must load exactly that URL under the given title. A help article activity
 * must inflate its layout into the article container. The delivery-issues activity must load a
 * delivery-issues page from the local server with an AuthenticationToken header. Two helpers walk
 * view trees depth first: one finds the first WebView, the other collects the text of every
 * TextView.
 */
package com.brarilio.driverapp.ui.common

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.chat.ProgramStart
import com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesActivity
import com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesScreen
import com.brarilio.driverapp.ui.selfHelp.resourcearticle.HelpResourceArticleActivity
import com.brarilio.driverapp.ui.selfHelp.resourcearticle.ResourceArticleViewState
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The support screens from the program's start: a web page opens in WebViewActivity, a help article
 * opens, and the delivery-issues screen loads its first page from the server with the dasher's token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier", "com.brarilio.driverapp.ui.common"])
class SupportScreensTest {

    /**
     * Waits until a WebView exists anywhere under the decor view, since it may appear only after
     * setup.
     */
    private fun webViewOf(activity: android.app.Activity): WebView =
        ProgramStart.await("the web view") { findWebView(activity.window.decorView) }

    /**
     * Depth-first search in child order. A group with no WebView below it yields null, so the
     * caller keeps waiting.
     */
    private fun findWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findWebView(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /**
     * Collects text in view order, descending into groups; views that are neither TextView nor
     * ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `a web page, a help article and the delivery-issues page open`() {
        // Signs in against the local server started in the companion, before any screen is built.
        ProgramStart.signInAndLaunch(server)
        val context = RuntimeEnvironment.getApplication()

        val page = server.baseUrl() + "dasher/delivery-issues/splash/"
        val web = Robolectric.buildActivity(WebViewActivity::class.java,
            WebViewActivity.createIntent(context, "Help", page, true, true)).setup().get()
        // The shadow records the last URL handed to the WebView, so this checks that the page is
        // passed through unchanged.
        assertEquals(page, shadowOf(webViewOf(web)).lastLoadedUrl)
        assertEquals("Help", web.title)

        val article = Robolectric.buildActivity(HelpResourceArticleActivity::class.java, HelpResourceArticleActivity.launch(context,
            ResourceArticleViewState(R.string.self_help_other_earnings, R.layout.help_earnings_article))).setup().get()
        assertEquals(context.getString(R.string.self_help_other_earnings), article.title)
        // The article's own layout fills the page with its words.
        val shown = ProgramStart.await("the article") { article.findViewById<ViewGroup>(R.id.article_container)?.takeIf { it.childCount > 0 } }
        // The article title is searched among all nested text views, so its place in the layout
        // does not matter.
        assertTrue(texts(shown).contains(context.getString(R.string.help_earnings_article_title)))

        val issues = Robolectric.buildActivity(DeliveryIssuesActivity::class.java,
            DeliveryIssuesActivity.newIntent(context, DeliveryIssuesScreen.SPLASH)).setup().get()
        // The URL is built by the activity itself, so only its server prefix and its
        // delivery-issues part are checked.
        val loaded = ProgramStart.await("the issues page") { shadowOf(webViewOf(issues)).lastLoadedUrl }
        assertTrue(loaded.startsWith(server.baseUrl()) && loaded.contains("delivery-issues"))
        // The headers of the last load must include the AuthenticationToken key; its value is not
        // checked.
        assertTrue(shadowOf(webViewOf(issues)).lastAdditionalHttpHeaders.containsKey("AuthenticationToken"))
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The started server is kept for baseUrl in the test and for stop after the class.
            server = LocalServer.start().pointAppHere()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
