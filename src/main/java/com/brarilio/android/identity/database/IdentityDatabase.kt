/*
 * Defines the Room database holding the user and token tables, with Date columns stored through
 * DateConverter, and hands out one shared instance per process that callers use to reach both
 * DAOs.
 */
package com.brarilio.android.identity.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [UserEntity::class, TokenEntity::class], version = 1)
@TypeConverters(DateConverter::class)
internal abstract class IdentityDatabase: RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun tokenDao(): TokenDao

    companion object {
        @Volatile
        var instance: IdentityDatabase? = null
        fun getDatabase(context: Context): IdentityDatabase {
            // Double-checked locking: the volatile field lets most calls skip the lock, and the
            // second check stops two racing threads from each building a database.
            if (instance == null) {
                synchronized(IdentityDatabase::class.java) {
                    if (instance == null) {
                        val builder = Room.databaseBuilder(context.applicationContext, IdentityDatabase::class.java, "identity_database")
                        // The DAO calls are plain blocking calls, so this lets them run on the
                        // main thread.
                        builder.allowMainThreadQueries()
                        instance = builder.build()
                    }
                }
            }
            return instance as IdentityDatabase
        }
    }
}
