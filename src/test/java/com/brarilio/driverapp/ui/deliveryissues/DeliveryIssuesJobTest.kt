/*
 * Tests DeliveryIssuesViewModel against a local server from a signed-in launch. Each loadScreen
 * call produces a view state with a URL and request headers, which the test fetches itself with
 * OkHttp to check the server's answers. It then posts the issue form and hands the redirect target
 * to shouldOverrideUrl. A delivery is assigned to the dasher in the store first, so the list page
 * offers it, and completedEvent is observed before the completion link is passed in.
 */
package com.brarilio.driverapp.ui.deliveryissues

import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.chat.ProgramStart
import com.brarilio.driverapp.delivery.AuthenticationManager
import io.reactivex.android.schedulers.AndroidSchedulers
import localserver.DashRoutes
import localserver.LocalServer
import localserver.SelfHelpRoutes
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import javax.inject.Provider

/**
 * Delivery issues reported from the program's start: the screen's pages load from the server with
 * the dasher's token, the list offers the dasher's delivery, the issue picked is kept and the page
 * ends on the completion link, which the screen takes as done; other hosts stay blocked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    // a sandbox of its own: the work library and the experiments take one set-up per process
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier", "com.brarilio.driverapp.ui.deliveryissues"])
class DeliveryIssuesJobTest {
    /**
     * Redirects are not followed, so the form post's Location header can be read and given to the
     * view model.
     */
    private val web = OkHttpClient.Builder().followRedirects(false).build()

    /**
     * Fetches a view state's URL with its headers and gives the status code and body text; use
     * closes the response.
     */
    private fun page(state: DeliveryIssuesViewState) =
        web.newCall(Request.Builder().url(state.url).headers(Headers.of(state.requestHeaders)).build()).execute().use { it.code() to it.body()!!.string() }

    @Test
    fun `an issue with a delivery is reported through the pages`() {
        ProgramStart.signInAndLaunch(server)
        server.store().find(DashRoutes.DELIVERIES, "d-501").addProperty("dasher", "1001")
        val component = DoorDashApp.getInstance().appComponent
        // The authentication manager is read through reflection from the component's private
        // provider field.
        @Suppress("UNCHECKED_CAST")
        val auth = (component.javaClass.getDeclaredField("authenticationManagerProvider").apply { isAccessible = true }
            .get(component) as Provider<AuthenticationManager>).get()
        val viewModel = DeliveryIssuesViewModel(auth, AndroidSchedulers.mainThread())

        viewModel.loadScreen(DeliveryIssuesScreen.SPLASH)
        val splash = ProgramStart.await("the splash page") { viewModel.viewState.value }
        assertTrue(splash.url.startsWith(server.baseUrl()))
        assertEquals(200, page(splash).first)
        // The same page without the state's headers gets 401, so the 200 above depends on those
        // headers.
        assertEquals(401, page(splash.copy(requestHeaders = emptyMap())).first)

        viewModel.loadScreen(DeliveryIssuesScreen.LIST_OF_ISSUES)
        // The filter waits past the splash state still held in viewState until the list's URL
        // arrives.
        val list = ProgramStart.await("the list") { viewModel.viewState.value?.takeIf { it.url.endsWith("/delivery-issues/") } }
        assertTrue(page(list).second.contains("name=\"delivery\" value=\"d-501\""))
        val form = FormBody.Builder().add("delivery", "d-501").add("issue", "missing_items").build()
        // The server answers the post with a redirect, whose Location is the completion link
        // tested next.
        val end = web.newCall(Request.Builder().url(list.url).headers(Headers.of(list.requestHeaders)).post(form).build())
            .execute().use { it.header("Location")!! }

        var completed = false
        viewModel.completedEvent.observeForever { completed = true }
        assertTrue(viewModel.shouldOverrideUrl(end))
        ProgramStart.await("the completion") { completed.takeIf { it } }
        // single fails unless the post stored exactly one issue row.
        assertEquals("missing_items", server.store().table(SelfHelpRoutes.DELIVERY_ISSUES).values.single().get("issue").asString)
        assertFalse(viewModel.shouldOverrideUrl(list.url))
        assertTrue(viewModel.shouldOverrideUrl("tel:5555550101"))
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start().pointAppHere()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
