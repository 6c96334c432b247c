package com.brarilio.android.identity.auth

import com.brarilio.android.core.AppType
import com.brarilio.android.core.CommonCore
import com.brarilio.android.core.NetworkEnvironmentPrefs
import com.brarilio.android.identity.database.IdentityDatabase
import com.brarilio.android.identity.database.TokenEntity
import com.brarilio.android.identity.database.UserEntity
import com.brarilio.android.identity.error.NoCachedTokenException
import com.brarilio.android.identity.manager.ClientType
import com.brarilio.android.identity.network.AuthClient
import com.brarilio.android.identity.switchmap.UserAgentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {

    @Test
    fun `the token store answers without the network until a refresh is needed, and sign-out empties it`() {
        val context = RuntimeEnvironment.getApplication()
        CommonCore.configure(context, AppType.DASHER)
        val database = IdentityDatabase.getDatabase(context)
        val client = AuthClient("secret", "device", NetworkEnvironmentPrefs(), UserAgentProvider(context), false, ClientType.DASHER)
        val repository = AuthRepository(database, client)

        assertTrue(repository.refreshIfNeeded().blockingGet().error is NoCachedTokenException)
        assertTrue(repository.getToken().blockingGet().error is NoCachedTokenException)

        val expiry = Date(System.currentTimeMillis() + 3_600_000)
        database.tokenDao().insert(TokenEntity(0, "access", "refresh", expiry, false))
        database.userDao().insert(UserEntity("7", "Ada", "L", "ada@example.com", "", false))
        assertTrue(repository.refreshIfNeeded().blockingGet().isSuccess)
        val token = repository.getToken().blockingGet().value!!
        assertEquals("access", token.accessToken)
        assertEquals(expiry, token.expirationDate)
        assertFalse(token.needsRefresh)
        assertEquals("Ada", repository.getUser().blockingGet().value!!.firstName)

        assertTrue(repository.logout().blockingGet().isSuccess)
        assertNull(database.tokenDao().token)
        assertNull(database.userDao().user)
        assertTrue(repository.tokenUpdates().blockingFirst().error is NoCachedTokenException)
    }
}
