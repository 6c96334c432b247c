package com.brarilio.driverapp.delivery2

import androidx.room.Room
import com.brarilio.driverapp.api.VehicleApi
import com.brarilio.driverapp.core.database.DasherDatabase
import localserver.DashRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The vehicle a dash starts with: the preferred one survives a refresh, and a dash needs one. */
@RunWith(RobolectricTestRunner::class)
class VehicleRepositoryTest {
    private val dash = DashServer()
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DasherDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun stop() {
        database.close()
        dash.server.stop()
    }

    @Test
    fun `the preferred vehicle is kept across refreshes until the server drops it`() {
        val repository = VehicleRepository(VehicleApi(dash.retrofit, dash.results), database)

        // first fetch: the first vehicle becomes preferred
        assertEquals(listOf(7, 8), repository.fetchVehicles().blockingGet().value!!.map { it.id })
        assertEquals(7, repository.getPreferredVehicle().blockingGet().value!!.id)

        // the dasher's choice survives the next refresh
        repository.setPreferredVehicle(8).blockingGet()
        repository.fetchVehicles().blockingGet()
        assertEquals(8, repository.getPreferredVehicle().blockingGet().value!!.id)

        // once the server no longer lists it, no vehicle is preferred and none can start a dash
        dash.server.store().remove(DashRoutes.VEHICLES, "8")
        repository.fetchVehicles().blockingGet()
        assertFalse(repository.getPreferredVehicle().blockingGet().isSuccess)
    }
}
