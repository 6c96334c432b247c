/*
 * Room database of experiments and overrides, with one lazily built process-wide instance.
 * getDatabase builds it once, using a double-checked lock on the class around the volatile field.
 * setInstance replaces or clears that instance directly, and after a null the next getDatabase
 * builds a new one.
 */
package com.brarilio.android.experiment.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.brarilio.android.experiment.data.db.converter.DateConverter

@Database(entities = [ExperimentEntity::class, OverrideEntity::class], version = 2)
@TypeConverters(DateConverter::class)
abstract class ExperimentsDatabase : RoomDatabase() {

    abstract val experimentDao: ExperimentDao
    abstract val expiredOverridesDao: ExpiredOverridesDao

    companion object {

        /**
         * Volatile so that a thread skipping the lock still sees a fully built instance.
         */
        @Volatile
        private var instance: ExperimentsDatabase? = null

        val instanceOrNull: ExperimentsDatabase?
            get() {
                return instance
            }

        fun setInstance(database: ExperimentsDatabase?) {
            instance = database
        }

        fun getDatabase(context: Context): ExperimentsDatabase {
            if (instanceOrNull == null) {
                synchronized(ExperimentsDatabase::class.java) {
                    if (instanceOrNull == null) {
                        val builder = Room.databaseBuilder(
                            context.applicationContext,
                            ExperimentsDatabase::class.java, "experimentation_database"
                        )

                        // Lets the DAOs' synchronous calls run on the main thread, where Room
                        // would otherwise throw.
                        builder.allowMainThreadQueries()
                        setInstance(builder.build())
                    }
                }
            }

            return instanceOrNull as ExperimentsDatabase
        }
    }
}
