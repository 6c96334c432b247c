/*
 * Tests PayCampaignManager over PayCampaignRepository. The repository fetches campaigns from the
 * local server's API and keeps them in an in-memory database and a private preferences file. The
 * manager groups the campaigns by starting point name, looks one up by id, and picks the campaign
 * that has begun for a starting point id. Each test gets a fresh server, database and manager.
 */
package com.brarilio.driverapp.delivery

import android.content.SharedPreferences
import androidx.room.Room
import com.brarilio.driverapp.api.PayCampaignApi
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.delivery2.DashServer
import com.brarilio.driverapp.delivery2.PayCampaignRepository
import com.brarilio.driverapp.util.PreferenceStore
import com.brarilio.driverapp.util.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Peak pay of the promotions page: the starting points' campaigns from the local server, kept in the database. */
@RunWith(RobolectricTestRunner::class)
class PayCampaignManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dash = DashServer()
    /**
     * The database is in memory and allows main-thread queries, so the manager's calls can block
     * on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, DasherDatabase::class.java).allowMainThreadQueries().build()
    /**
     * getPrefs is overridden to a separate preferences file in mode 0, which is
     * Context.MODE_PRIVATE, so the repository's stored values do not touch the app's own
     * preferences.
     */
    private val preferences = object : PreferenceStore() {
        override fun getPrefs(): SharedPreferences = app.getSharedPreferences("pay_campaigns_test", 0)
    }
    private val manager = PayCampaignManager(
        PayCampaignRepository(PayCampaignApi(dash.retrofit, dash.results), preferences, database), ResourceProvider(app)
    )

    @Test
    fun campaignsGroupedByStartingPointAndFoundById() {
        // blockingLast waits for the stream to complete and takes its final grouping.
        val byStartingPoint = manager.getPayCampaignsByType().blockingLast().value!!
        val downtown = byStartingPoint.getValue("Downtown")
        assertEquals(listOf(501, 502), downtown.map { it.payCampaignId }.sorted())
        assertEquals(listOf("Accept at least 70% of offers"), downtown.first { it.payCampaignId == 501 }.rules)
        // The amount is formatted for display, so the test expects "$3.00".
        assertEquals("$3.00", downtown.first { it.payCampaignId == 501 }.amountMonetaryFields?.getDisplayString())
        // a starting point without campaigns lists none
        assertFalse(byStartingPoint.containsKey("Mission"))

        val campaign = manager.getPayCampaignById(502).blockingGet().value!!
        // Campaign 502 belongs to starting point 21, the same id given to getPayCampaignForStore
        // below. It has no rules, so its rules list is empty, not null.
        assertEquals(21, campaign.startingPointId)
        assertEquals(emptyList<String>(), campaign.rules)
    }

    @Test
    fun theStartingPointGetsACampaignThatHasBegun() {
        // both Downtown campaigns began before today, so the first one is the starting point's
        assertEquals(501, manager.getPayCampaignForStore(21).blockingGet().value!!.payCampaignId)
    }
}
