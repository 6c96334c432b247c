/*
 * Reads and changes the token table; the read yields one row or null, and the UPDATE and DELETE
 * queries have no WHERE clause, so they hit every row.
 */
package com.brarilio.android.identity.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import java.util.Date

@Dao
internal abstract class TokenDao {
    /**
     * If several rows exist, Room returns the first one.
     */
    @get:Query("SELECT * FROM TokenEntity")
    abstract val token: TokenEntity?

    @Insert
    abstract fun insert(token: TokenEntity): Long

    @Update
    abstract fun update(token: TokenEntity): Int

    @Query("DELETE FROM TokenEntity")
    abstract fun deleteAll(): Int

    @Query("UPDATE TokenEntity SET expirationDate = :expirationDate")
    abstract fun updateExpirationDate(expirationDate: Date?)

    @Query("UPDATE TokenEntity SET needsRefresh = :needsRefresh")
    abstract fun updateNeedsRefresh(needsRefresh: Boolean)
}
