/*
 * Checks how base URLs are chosen. Without the server URL system property, each service name and
 * environment maps to its own host. Once the property is set, every service and environment shown,
 * identity included, resolves to that one server with a trailing slash.
 */
package com.brarilio.driverapp.analytics

import com.brarilio.android.core.NetworkEnvironment
import com.brarilio.android.core.NetworkEnvironmentPrefs
import com.brarilio.android.identity.switchmap.IdentityUrls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class UrlBuilderTest {
    /**
     * Clears the property after each test so the override cannot leak into later tests in the same
     * JVM.
     */
    @After
    fun clearSetting() {
        System.clearProperty(NetworkEnvironmentPrefs.SERVER_URL_PROPERTY)
    }

    @Test
    fun `each service keeps its host until the setting names one server for all`() {
        assertEquals("https://api-dasher.production.example/", UrlBuilder.buildUrl(NetworkEnvironment.PRODUCTION, "api-dasher"))
        assertEquals("https://drs.staging.example/", UrlBuilder.buildUrl(NetworkEnvironment.STAGING, "drs"))
        assertEquals("https://identity-service.staging.example/", IdentityUrls.getBaseUrl(NetworkEnvironment.STAGING))

        System.setProperty(NetworkEnvironmentPrefs.SERVER_URL_PROPERTY, "http://127.0.0.1:4567")
        // The property's value has no trailing slash; the built URL gains one.
        assertEquals("http://127.0.0.1:4567/", UrlBuilder.buildUrl(NetworkEnvironment.PRODUCTION, "collector"))
        assertEquals("http://127.0.0.1:4567/", UrlBuilder.buildUrl(NetworkEnvironment.STAGING, "api-dasher"))
        assertEquals("http://127.0.0.1:4567/", IdentityUrls.getBaseUrl(NetworkEnvironment.PRODUCTION))
    }
}
