/*
 * Room database built once and shared across the process. Its abstract accessors are implemented
 * by Room and give one DAO per stored type. Callers get the database through getInstance, then
 * take DAOs from it. The database file is named dasher_database.
 */
package com.brarilio.driverapp.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brarilio.driverapp.database.dao.DeliveryContactDao;
import com.brarilio.driverapp.database.dao.LocationCoordinateDao;
import com.brarilio.driverapp.database.dao.TaskDao;
import com.brarilio.driverapp.database.dao.DasherDao;
import com.brarilio.driverapp.database.dao.DebitCardDao;
import com.brarilio.driverapp.database.dao.StartingPointDao;
import com.brarilio.driverapp.database.dao.DeliveryDao;
import com.brarilio.driverapp.database.dao.DeliveryItemDao;
import com.brarilio.driverapp.database.dao.TutorialDao;
import com.brarilio.driverapp.database.dao.DasherRewardDao;
import com.brarilio.driverapp.database.dao.ChallengeDao;
import com.brarilio.driverapp.database.dao.VehicleDao;
import com.brarilio.driverapp.database.dao.FastPayStatusDao;
import com.brarilio.driverapp.database.dao.MaskedContactDao;
import com.brarilio.driverapp.database.dao.PayCampaignDao;
import com.brarilio.driverapp.database.dao.ShiftDao;
import com.brarilio.driverapp.database.dao.DasherRatingDao;

public abstract class DasherDatabase extends RoomDatabase {

    /**
     * Declared volatile so a thread that sees a non-null instance also sees it fully built. The
     * unlocked first check in getInstance relies on this.
     */
    private static volatile DasherDatabase instance;

    /**
     * Double-checked locking. The outer check skips the lock once the database exists. The inner
     * check stops two threads that both saw null from each building a database. Later calls ignore
     * the context they pass.
     */
    public static DasherDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DasherDatabase.class) {
                if (instance == null) {
                    RoomDatabase.Builder<DasherDatabase> builder =
                            Room.databaseBuilder(context.getApplicationContext(), DasherDatabase.class, "dasher_database");
                    builder.c();
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    /**
     * Each accessor is generated by Room. Take DAOs from the shared instance returned by
     * getInstance.
     */
    public abstract PayCampaignDao getPayCampaignDao();

    public abstract DeliveryItemDao getDeliveryItemDao();

    public abstract DeliveryDao getDeliveryDao();

    public abstract StartingPointDao getStartingPointDao();

    public abstract VehicleDao getVehicleDao();

    public abstract ShiftDao getShiftDao();

    public abstract DasherDao getDasherDao();

    public abstract DasherRewardDao getDasherRewardDao();

    public abstract DebitCardDao getDebitCardDao();

    public abstract TutorialDao getTutorialDao();

    public abstract TaskDao getTaskDao();

    public abstract ChallengeDao getChallengeDao();

    public abstract FastPayStatusDao getFastPayStatusDao();

    public abstract DeliveryContactDao getDeliveryContactDao();

    public abstract LocationCoordinateDao getLocationCoordinateDao();

    public abstract MaskedContactDao getMaskedContactDao();

    public abstract DasherRatingDao getDasherRatingDao();
}
