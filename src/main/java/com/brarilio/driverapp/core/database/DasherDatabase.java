package com.brarilio.driverapp.core.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brarilio.driverapp.core.database.dao.AddressDao;
import com.brarilio.driverapp.core.database.dao.AnnouncementDao;
import com.brarilio.driverapp.core.database.dao.BatchDao;
import com.brarilio.driverapp.core.database.dao.CartDao;
import com.brarilio.driverapp.core.database.dao.ChatMessageDao;
import com.brarilio.driverapp.core.database.dao.CheckInDao;
import com.brarilio.driverapp.core.database.dao.CustomerDao;
import com.brarilio.driverapp.core.database.dao.DeliveryCountDao;
import com.brarilio.driverapp.core.database.dao.DeliveryDao;
import com.brarilio.driverapp.core.database.dao.DeliveryWindowDao;
import com.brarilio.driverapp.core.database.dao.ItemOptionDao;
import com.brarilio.driverapp.core.database.dao.LocationDao;
import com.brarilio.driverapp.core.database.dao.MessageDao;
import com.brarilio.driverapp.core.database.dao.NotificationDao;
import com.brarilio.driverapp.core.database.dao.OrderDao;
import com.brarilio.driverapp.core.database.dao.OrderItemDao;
import com.brarilio.driverapp.core.database.dao.PayoutDao;
import com.brarilio.driverapp.core.database.dao.PhotoDao;
import com.brarilio.driverapp.core.database.dao.ProductDao;
import com.brarilio.driverapp.core.database.dao.ProfileDao;
import com.brarilio.driverapp.core.database.dao.ReceiptDao;
import com.brarilio.driverapp.core.database.dao.SessionDao;
import com.brarilio.driverapp.core.database.dao.ShiftDao;
import com.brarilio.driverapp.core.database.dao.ShiftWindowDao;
import com.brarilio.driverapp.core.database.dao.StateChangeDao;
import com.brarilio.driverapp.core.database.dao.StoreDao;
import com.brarilio.driverapp.core.database.dao.TaskDao;
import com.brarilio.driverapp.core.database.dao.TipDao;

/**
 * Process-wide database with one accessor per DAO, shared through getInstance so every caller
 * works on the same file.
 */
public abstract class DasherDatabase extends RoomDatabase {
    private static DasherDatabase instance;

    public abstract DeliveryCountDao getDeliveryCountDao();

    public abstract DeliveryDao getDeliveryDao();

    public abstract DeliveryWindowDao getDeliveryWindowDao();

    public abstract ItemOptionDao getItemOptionDao();

    public abstract LocationDao getLocationDao();

    public abstract MessageDao getMessageDao();

    public abstract ChatMessageDao getDeliveryItemDao();

    public abstract OrderDao getOrderDao();

    public abstract OrderItemDao getOrderItemDao();

    public abstract PayoutDao getPayoutDao();

    public abstract PhotoDao getPhotoDao();

    public abstract ProductDao getProductDao();

    public abstract ShiftDao getShiftDao();

    public abstract ProfileDao getProfileDao();

    public abstract ReceiptDao getReceiptDao();

    public abstract SessionDao getSessionDao();

    public abstract ShiftWindowDao getShiftWindowDao();

    public abstract StateChangeDao getStateChangeDao();

    public abstract StoreDao getStoreDao();

    public abstract TaskDao getTaskDao();

    public abstract TipDao getTipDao();

    public abstract NotificationDao getActionTimeDao();

    public abstract AddressDao getAddressDao();

    public abstract AnnouncementDao getAnnouncementDao();

    public abstract BatchDao getBatchDao();

    public abstract CartDao getCartDao();

    public abstract CheckInDao getCheckInDao();

    public abstract CustomerDao getCustomerDao();

    /**
     * Only the first call that finds no instance reads context. Once an instance exists, context
     * is not read at all and the stored instance comes back whatever is passed.
     */
    public static DasherDatabase getInstance(Context context) {
        // The class object is both the lock and the class handed to Room. Any static synchronized
        // code on this class waits on the same lock.
        Class<DasherDatabase> cls = DasherDatabase.class;
        // The unlocked check skips the lock on every call after the first. The second check under
        // the lock stops two threads that both saw null from each building a database.
        if (instance == null) {
            synchronized (cls) {
                if (instance == null) {
                    // The application context is used, so the stored instance does not keep the
                    // caller's own context, such as an activity. The name is the database file
                    // name, and changing it opens a different file and leaves existing data
                    // behind.
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), cls, "dasher_database");
                    builder.e();
                    instance = (DasherDatabase) builder.d();
                }
            }
        }
        return instance;
    }
}
