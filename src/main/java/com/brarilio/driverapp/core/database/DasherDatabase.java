/*
 * Declares the app's Room database: one abstract accessor per DAO, each implemented by the
 * subclass Room builds, plus one lazily built shared instance. Callers go through getInstance,
 * which creates the database once per process under a class-level lock and gives every later
 * caller the same object. All DAOs obtained from that object work on the same database file. The
 * builder permits queries on the main thread, so this database's configuration does not reject DAO
 * calls made from UI code.
 */
package com.brarilio.driverapp.core.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brarilio.driverapp.core.database.dao.ActionTimeDao;
import com.brarilio.driverapp.core.database.dao.AnnouncementDao;
import com.brarilio.driverapp.core.database.dao.CheckoutInstructionDao;
import com.brarilio.driverapp.core.database.dao.DasherChallengeDao;
import com.brarilio.driverapp.core.database.dao.DasherDao;
import com.brarilio.driverapp.core.database.dao.DasherEquipmentDao;
import com.brarilio.driverapp.core.database.dao.DasherRatingDao;
import com.brarilio.driverapp.core.database.dao.DasherRewardsStatusDao;
import com.brarilio.driverapp.core.database.dao.DebitCardDao;
import com.brarilio.driverapp.core.database.dao.DeliveryAgreementDao;
import com.brarilio.driverapp.core.database.dao.DeliveryContactDao;
import com.brarilio.driverapp.core.database.dao.DeliveryDao;
import com.brarilio.driverapp.core.database.dao.DeliveryInstructionDao;
import com.brarilio.driverapp.core.database.dao.DeliveryItemDao;
import com.brarilio.driverapp.core.database.dao.FastPayStatusDao;
import com.brarilio.driverapp.core.database.dao.InstructionDao;
import com.brarilio.driverapp.core.database.dao.LocationCoordinateDao;
import com.brarilio.driverapp.core.database.dao.MaskedContactDao;
import com.brarilio.driverapp.core.database.dao.OrderItemGroupDao;
import com.brarilio.driverapp.core.database.dao.PayCampaignDao;
import com.brarilio.driverapp.core.database.dao.PickInstructionDao;
import com.brarilio.driverapp.core.database.dao.PickItemDao;
import com.brarilio.driverapp.core.database.dao.PickItemWeightDao;
import com.brarilio.driverapp.core.database.dao.ShiftDao;
import com.brarilio.driverapp.core.database.dao.ShopDeliverStateDao;
import com.brarilio.driverapp.core.database.dao.StartingPointDao;
import com.brarilio.driverapp.core.database.dao.TaskDao;
import com.brarilio.driverapp.core.database.dao.VehicleDao;

/**
 * Abstract, so the object in use is the subclass that Room.databaseBuilder produces. Each accessor
 * below is implemented there and returns a DAO bound to this database.
 */
public abstract class DasherDatabase extends RoomDatabase {
    /**
     * Shared database, null until the first getInstance call. volatile makes the reference written
     * inside the synchronized block visible to threads that read it on the unlocked fast path.
     */
    private static volatile DasherDatabase instance;

    /** Rewards status, its rewards and tier qualifications. */
    public abstract DasherRewardsStatusDao getDeliveryPayDao();

    /** Same tables as getDeliveryPayDao. */
    public abstract DasherRewardsStatusDao getDasherRewardsDao();

    /** Debit cards. */
    public abstract DebitCardDao getDebitCardDao();

    /** Delivery agreements. */
    public abstract DeliveryAgreementDao getDeliveryAgreementDao();

    /** Delivery contacts. */
    public abstract DeliveryContactDao getDeliveryContactDao();

    /** Deliveries. */
    public abstract DeliveryDao getDeliveryDao();

    /** Delivery instructions. */
    public abstract DeliveryInstructionDao getDeliveryInstructionDao();

    /** Delivery items. */
    public abstract DeliveryItemDao getDeliveryItemDao();

    /** Fast pay status. */
    public abstract FastPayStatusDao getFastPayStatusDao();

    /** Instructions by delivery state. */
    public abstract InstructionDao getInstructionDao();

    /** Location coordinates. */
    public abstract LocationCoordinateDao getLocationCoordinateDao();

    /** Masked contacts. */
    public abstract MaskedContactDao getMaskedContactDao();

    /** Order item groups. */
    public abstract OrderItemGroupDao getOrderItemGroupDao();

    /** Pay campaigns and their rules. */
    public abstract PayCampaignDao getPayCampaignDao();

    /** Pick instructions. */
    public abstract PickInstructionDao getPickInstructionDao();

    /** Pick items. */
    public abstract PickItemDao getPickItemDao();

    /** Pick item weights. */
    public abstract PickItemWeightDao getPickItemWeightDao();

    /** Shop-and-deliver state. */
    public abstract ShopDeliverStateDao getShopDeliverStateDao();

    /** Starting points and their polyline segments. */
    public abstract StartingPointDao getStartingPointDao();

    /** Tasks. */
    public abstract TaskDao getTaskDao();

    /** Vehicles. */
    public abstract VehicleDao getVehicleDao();

    /** Challenges with their locations and rules. */
    public abstract DasherChallengeDao getDasherChallengeDao();

    /** Action times. */
    public abstract ActionTimeDao actionTimeDao();

    /** Announcements. */
    public abstract AnnouncementDao announcementDao();

    /** Scheduled shifts. */
    public abstract ShiftDao shiftDao();

    /** Checkout instructions. */
    public abstract CheckoutInstructionDao checkoutInstructionDao();

    /** The cached dasher. */
    public abstract DasherDao dasherDao();

    /** Dasher equipment. */
    public abstract DasherEquipmentDao dasherEquipmentDao();

    /** Dasher rating. */
    public abstract DasherRatingDao dasherRatingDao();

    /**
     * Double-checked locking. The outer null test lets every call after the first return without
     * locking. The inner test stops a thread that was waiting on the lock from building a second
     * database. Only the first call's context is used; later calls ignore the argument.
     */
    public static DasherDatabase getInstance(Context context) {
        // The class object is the lock, so any other code synchronizing on DasherDatabase.class
        // contends with this creation.
        Class<DasherDatabase> cls = DasherDatabase.class;
        if (instance == null) {
            synchronized (cls) {
                if (instance == null) {
                    // The application context is kept instead of the caller's, so a database that
                    // lives for the whole process never holds on to an Activity. The name is the
                    // file Room opens or creates on disk.
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), cls, "dasher_database");
                    builder.allowMainThreadQueries();
                    // The field is assigned only after build returns. If build throws, instance
                    // stays null and the next call tries again.
                    instance = (DasherDatabase) builder.build();
                }
            }
        }
        return instance;
    }
}
