/*
 * Reads and changes the user table: inserting a user whose id already exists replaces that row,
 * and the DELETE has no WHERE clause, so it empties the table.
 */
package com.brarilio.android.identity.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
internal abstract class UserDao {
    @get:Query("SELECT * FROM UserEntity")
    abstract val user: UserEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(user: UserEntity)

    @Update
    abstract fun update(user: UserEntity): Int

    @Query("DELETE FROM UserEntity")
    abstract fun deleteAll(): Int
}
