package com.brarilio.driverapp.core.database

import androidx.room.Room
import com.brarilio.driverapp.core.database.entities.DeliveryEntity2
import com.brarilio.driverapp.core.database.entities.MonetaryFieldsEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DasherDatabaseTest {

    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.databaseBuilder(context, DasherDatabase::class.java, "dasher_test").allowMainThreadQueries().build()

    @After
    fun close() {
        db.close()
        context.deleteDatabase("dasher_test")
    }

    @Test
    fun `schema opens and validates`() {
        db.openHelper.writableDatabase
        db.close()
        val reopened = Room.databaseBuilder(context, DasherDatabase::class.java, "dasher_test").allowMainThreadQueries().build()
        assertEquals(0, reopened.zoneDao.getAll().size)
        reopened.close()
    }
}
