/*
 * Writes each logged event as one row of iguazu_events, inserted straight through the Room open
 * helper rather than a DAO. The caller's attributes are copied, extended with app type, device id,
 * API level and, once logMessage has set one, the user id, then serialized to JSON. The carrier
 * name and transport flags are read at the moment of logging.
 */
package com.brarilio.android.telemetry.iguazu

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import androidx.room.Room
import com.brarilio.android.core.AppType
import com.brarilio.android.telemetry.iguazu.database.IguazuDatabase
import com.brarilio.android.telemetry.iguazu.network.LongDateTypeAdapter
import com.brarilio.android.telemetry.types.Logger
import com.google.gson.GsonBuilder
import java.util.Date
import java.util.UUID

/**
 * Iguazu Repository: every event is stored in the iguazu_events table with the app, device, user and network state it
 * was recorded under, marked as not yet sent.
 */
internal class IguazuRepository(
    private val context: Context,
    private val targetApp: AppType,
    private val deviceId: String,
    private val apiLevel: Int
) : Logger {

    /**
     * Room opens the database on first use, so the first logEvent opens it on whichever thread
     * calls it.
     */
    private val database: IguazuDatabase =
        Room.databaseBuilder(context.applicationContext, IguazuDatabase::class.java, "iguazu_database").build()
    /**
     * Date values in the properties go through LongDateTypeAdapter instead of Gson's default date
     * format.
     */
    private val gson = GsonBuilder().registerTypeAdapter(Date::class.java, LongDateTypeAdapter()).create()
    /**
     * Volatile so that a user id set on one thread is seen by logEvent on another; empty means no
     * user id has been set.
     */
    @Volatile
    private var userId = ""

    override fun logEvent(eventName: String, eventAttributes: Map<String, Any>) {
        // A copy, so the added keys never touch the caller's map. Caller keys with the same names
        // are overwritten; a caller's deviceId attribute, for example, is replaced.
        val properties = LinkedHashMap<String, Any>(eventAttributes)
        properties["targetApp"] = targetApp.type
        properties["deviceId"] = deviceId
        properties["apiLevel"] = apiLevel
        if (userId.isNotEmpty()) {
            properties["userId"] = userId
        }
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val capabilities = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
        val values = ContentValues().apply {
            put("id", UUID.randomUUID().toString())
            put("event_name", eventName)
            // Milliseconds since the epoch at the time of logging.
            put("recorded_at", Date().time)
            // No telephony service or no operator name stores an empty string.
            put("carrier", telephony?.networkOperatorName.orEmpty())
            // No active network, or no capabilities for it, stores false for both flags.
            put("cellular", capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true)
            put("wifi", capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true)
            put("properties_json", gson.toJson(properties))
            put("send_attempted", false)
            put("priority", 0)
        }
        // Each row gets a fresh random UUID, so CONFLICT_REPLACE would replace a row only if
        // another one already had that id.
        database.openHelper.writableDatabase.insert("iguazu_events", SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    override fun logMessage(userId: String) {
        // Applies only to events logged afterwards; rows already written keep the user id they
        // had.
        this.userId = userId
    }
}
