package com.brarilio.driverapp.core.database;

import androidx.room.InvalidationTracker;
import com.brarilio.driverapp.core.database.dao.ActionTimeDao;
import com.brarilio.driverapp.core.database.dao.AddressDao;
import com.brarilio.driverapp.core.database.dao.AnnouncementDao;
import com.brarilio.driverapp.core.database.dao.BatchDao;
import com.brarilio.driverapp.core.database.dao.CartDao;
import com.brarilio.driverapp.core.database.dao.ChatMessageDao;
import com.brarilio.driverapp.core.database.dao.CheckInDao;
import com.brarilio.driverapp.core.database.dao.CheckoutInstructionDao;
import com.brarilio.driverapp.core.database.dao.CustomerDao;
import com.brarilio.driverapp.core.database.dao.DasherChallengeDao;
import com.brarilio.driverapp.core.database.dao.DasherDao;
import com.brarilio.driverapp.core.database.dao.DasherEquipmentDao;
import com.brarilio.driverapp.core.database.dao.DasherRatingDao;
import com.brarilio.driverapp.core.database.dao.DasherRewardsDao;
import com.brarilio.driverapp.core.database.dao.DasherRewardsDao_Impl;
import com.brarilio.driverapp.core.database.dao.DasherRewardsStatusDaoImpl;
import com.brarilio.driverapp.core.database.dao.DebitCardDaoImpl;
import com.brarilio.driverapp.core.database.dao.DeliveryAgreementDaoImpl;
import com.brarilio.driverapp.core.database.dao.DeliveryContactDao;
import com.brarilio.driverapp.core.database.dao.DeliveryCountDao;
import com.brarilio.driverapp.core.database.dao.DeliveryDao;
import com.brarilio.driverapp.core.database.dao.DeliveryInstructionDao;
import com.brarilio.driverapp.core.database.dao.DeliveryItemDaoImpl;
import com.brarilio.driverapp.core.database.dao.DeliveryWindowDao;
import com.brarilio.driverapp.core.database.dao.FastPayStatusDaoImpl;
import com.brarilio.driverapp.core.database.dao.InstructionDaoImpl;
import com.brarilio.driverapp.core.database.dao.ItemOptionDao;
import com.brarilio.driverapp.core.database.dao.LocationCoordinateDaoImpl;
import com.brarilio.driverapp.core.database.dao.MaskedContactDaoImpl;
import com.brarilio.driverapp.core.database.dao.MessageDao;
import com.brarilio.driverapp.core.database.dao.OrderItemDao;
import com.brarilio.driverapp.core.database.dao.OrderItemGroupDaoImpl;
import com.brarilio.driverapp.core.database.dao.PayCampaignDaoImpl;
import com.brarilio.driverapp.core.database.dao.PhotoDao;
import com.brarilio.driverapp.core.database.dao.PickInstructionDaoImpl;
import com.brarilio.driverapp.core.database.dao.PickItemDaoImpl;
import com.brarilio.driverapp.core.database.dao.PickItemWeightDaoImpl;
import com.brarilio.driverapp.core.database.dao.ProductDao;
import com.brarilio.driverapp.core.database.dao.ProfileDao;
import com.brarilio.driverapp.core.database.dao.SessionDao;
import com.brarilio.driverapp.core.database.dao.ShiftDao_Impl;
import com.brarilio.driverapp.core.database.dao.ShiftWindowDao;
import com.brarilio.driverapp.core.database.dao.ShopDeliverStateDao;
import com.brarilio.driverapp.core.database.dao.StartingPointDaoImpl;
import com.brarilio.driverapp.core.database.dao.StateChangeDao;
import com.brarilio.driverapp.core.database.dao.StoreDao;
import com.brarilio.driverapp.core.database.dao.TaskDao;
import com.brarilio.driverapp.core.database.dao.TaskDao2;
import com.brarilio.driverapp.core.database.dao.VehicleDaoImpl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.util.HashMap;
import java.util.Set;

/**
 * Room database implementation. Each DAO getter creates its object on first use, passes this
 * database to it, and returns that same instance on every later call.
 */
@Instrumented
public final class DasherDatabase_Impl extends DasherDatabase {

    /**
     * All DAO fields are volatile so the unlocked null check in each getter is safe. Without it,
     * another thread could see a non-null reference to an object whose constructor has not
     * finished.
     */
    private volatile CheckoutInstructionDao checkoutInstructionDao;

    private volatile DasherRewardsDao dasherRewardsDao;

    private volatile DasherEquipmentDao dasherEquipmentDao;

    private volatile CartDao cartDao;

    private volatile OrderItemDao orderItemDao;

    private volatile PhotoDao photoDao;

    private volatile ShiftWindowDao shiftWindowDao;

    private volatile ActionTimeDao actionTimeDao;

    private volatile AnnouncementDao announcementDao;

    private volatile DasherChallengeDao dasherChallengeDao;

    private volatile ProductDao productDao;

    private volatile BatchDao batchDao;

    private volatile DeliveryDao deliveryDao;

    private volatile SessionDao sessionDao;

    private volatile StoreDao storeDao;

    private volatile ChatMessageDao chatMessageDao;

    private volatile CustomerDao customerDao;

    private volatile ItemOptionDao itemOptionDao;

    private volatile CheckInDao checkInDao;

    private volatile DeliveryCountDao deliveryCountDao;

    private volatile TaskDao taskDao;

    private volatile DasherDao dasherDao;

    private volatile DeliveryWindowDao deliveryWindowDao;

    private volatile DasherRatingDao dasherRatingDao;

    private volatile AddressDao addressDao;

    private volatile MessageDao messageDao;

    private volatile StateChangeDao stateChangeDao;

    private volatile ProfileDao profileDao;

    /**
     * Double-checked lazy creation, repeated by every getter below. After the first call, the
     * field is non-null and reads take no lock. The field is never cleared, so the DAO lives as
     * long as this database instance.
     */
    @Override
    public ProfileDao getDeliveryPayDao() {
        // Fast path: no lock once the instance exists.
        if (profileDao != null) {
            return profileDao;
        } else {
            // Every getter locks on the database object itself. First-time creation of different
            // DAOs is therefore serialized, and it also contends with any other code that
            // synchronizes on this instance.
            synchronized(this) {
                // Checked again under the lock. Two threads can both see null above; only the
                // first to enter creates the instance, and the second reuses it.
                if(profileDao == null) {
                    profileDao = new DasherRewardsStatusDaoImpl(this);
                }
                // Returns from inside the lock so the caller gets the value this thread either saw
                // or wrote.
                return profileDao;
            }
        }
    }

    /**
     * Same pattern as above, backed by the checkInDao field.
     */
    @Override
    public CheckInDao getShiftDao() {
        if (checkInDao != null) {
            return checkInDao;
        } else {
            synchronized(this) {
                if(checkInDao == null) {
                    checkInDao = new DebitCardDaoImpl(this);
                }
                return checkInDao;
            }
        }
    }

    @Override
    public CartDao getDashDao() {
        if (cartDao != null) {
            return cartDao;
        } else {
            synchronized(this) {
                if(cartDao == null) {
                    cartDao = new DeliveryAgreementDaoImpl(this);
                }
                return cartDao;
            }
        }
    }

    @Override
    public StoreDao getTipDao() {
        if (storeDao != null) {
            return storeDao;
        } else {
            synchronized(this) {
                if(storeDao == null) {
                    storeDao = new DeliveryContactDao(this);
                }
                return storeDao;
            }
        }
    }

    @Override
    public DeliveryDao getZoneDao() {
        if (deliveryDao != null) {
            return deliveryDao;
        } else {
            synchronized(this) {
                if(deliveryDao == null) {
                    deliveryDao = new ShiftDao_Impl(this);
                }
                return deliveryDao;
            }
        }
    }

    @Override
    public MessageDao getOfferDao() {
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized(this) {
                if(messageDao == null) {
                    messageDao = new DeliveryInstructionDao(this);
                }
                return messageDao;
            }
        }
    }

    @Override
    public ChatMessageDao getDeliveryItemDao() {
        if (chatMessageDao != null) {
            return chatMessageDao;
        } else {
            synchronized(this) {
                if(chatMessageDao == null) {
                    chatMessageDao = new DeliveryItemDaoImpl(this);
                }
                return chatMessageDao;
            }
        }
    }

    @Override
    public DeliveryCountDao getOrderDao() {
        if (deliveryCountDao != null) {
            return deliveryCountDao;
        } else {
            synchronized(this) {
                if(deliveryCountDao == null) {
                    deliveryCountDao = new FastPayStatusDaoImpl(this);
                }
                return deliveryCountDao;
            }
        }
    }

    @Override
    public StateChangeDao getRouteDao() {
        if (stateChangeDao != null) {
            return stateChangeDao;
        } else {
            synchronized(this) {
                if(stateChangeDao == null) {
                    stateChangeDao = new InstructionDaoImpl(this);
                }
                return stateChangeDao;
            }
        }
    }

    @Override
    public AddressDao getStoreDao() {
        if (addressDao != null) {
            return addressDao;
        } else {
            synchronized(this) {
                if(addressDao == null) {
                    addressDao = new LocationCoordinateDaoImpl(this);
                }
                return addressDao;
            }
        }
    }

    @Override
    public ItemOptionDao getStopDao() {
        if (itemOptionDao != null) {
            return itemOptionDao;
        } else {
            synchronized(this) {
                if(itemOptionDao == null) {
                    itemOptionDao = new MaskedContactDaoImpl(this);
                }
                return itemOptionDao;
            }
        }
    }

    @Override
    public ProductDao getPickDao() {
        if (productDao != null) {
            return productDao;
        } else {
            synchronized(this) {
                if(productDao == null) {
                    productDao = new OrderItemGroupDaoImpl(this);
                }
                return productDao;
            }
        }
    }

    @Override
    public DeliveryWindowDao getNoteDao() {
        if (deliveryWindowDao != null) {
            return deliveryWindowDao;
        } else {
            synchronized(this) {
                if(deliveryWindowDao == null) {
                    deliveryWindowDao = new PayCampaignDaoImpl(this);
                }
                return deliveryWindowDao;
            }
        }
    }

    @Override
    public PhotoDao getMetricDao() {
        if (photoDao != null) {
            return photoDao;
        } else {
            synchronized(this) {
                if(photoDao == null) {
                    photoDao = new PickInstructionDaoImpl(this);
                }
                return photoDao;
            }
        }
    }

    @Override
    public OrderItemDao getAnnouncementDao() {
        if (orderItemDao != null) {
            return orderItemDao;
        } else {
            synchronized(this) {
                if(orderItemDao == null) {
                    orderItemDao = new PickItemDaoImpl(this);
                }
                return orderItemDao;
            }
        }
    }

    @Override
    public BatchDao getCheckoutDao() {
        if (batchDao != null) {
            return batchDao;
        } else {
            synchronized(this) {
                if(batchDao == null) {
                    batchDao = new PickItemWeightDaoImpl(this);
                }
                return batchDao;
            }
        }
    }

    @Override
    public CustomerDao getCustomerDao() {
        if (customerDao != null) {
            return customerDao;
        } else {
            synchronized(this) {
                if(customerDao == null) {
                    customerDao = new ShopDeliverStateDao(this);
                }
                return customerDao;
            }
        }
    }

    @Override
    public ShiftWindowDao getDialogDao() {
        if (shiftWindowDao != null) {
            return shiftWindowDao;
        } else {
            synchronized(this) {
                if(shiftWindowDao == null) {
                    shiftWindowDao = new StartingPointDaoImpl(this);
                }
                return shiftWindowDao;
            }
        }
    }

    /**
     * Same pattern. The object built here is a TaskDao2 stored in the taskDao field.
     */
    @Override
    public TaskDao getSettingsDao() {
        if (taskDao != null) {
            return taskDao;
        } else {
            synchronized(this) {
                if(taskDao == null) {
                    taskDao = new TaskDao2(this);
                }
                return taskDao;
            }
        }
    }

    @Override
    public SessionDao getProfileDao() {
        if (sessionDao != null) {
            return sessionDao;
        } else {
            synchronized(this) {
                if(sessionDao == null) {
                    sessionDao = new VehicleDaoImpl(this);
                }
                return sessionDao;
            }
        }
    }

    /**
     * Same pattern, backed by the dasherRewardsDao field.
     */
    @Override
    public DasherRewardsDao getDasherRewardsDao() {
        if (dasherRewardsDao != null) {
            return dasherRewardsDao;
        } else {
            synchronized(this) {
                if(dasherRewardsDao == null) {
                    dasherRewardsDao = new DasherRewardsDao_Impl(this);
                }
                return dasherRewardsDao;
            }
        }
    }

    /**
     * Lists every table whose writes notify Room observers. Registering an observer for a table
     * name missing from this list fails, and writes to such a table notify no one. Adding an
     * entity to the database therefore needs its table name added here too.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty, with initial capacity 0: no table is mapped to a shadow table, so each name is
        // tracked under itself.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Empty: no views are declared, so observers can only name the tables listed below.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Names must match the entity table names exactly as stored. The tracker gives each name
        // an internal id by its position in this list. Changing the order only changes those ids,
        // because they are rebuilt each time the tracker is created.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tasks","deliveries","delivery_items","delivery_contacts","shifts","masked_contacts","debit_card","fast_pay_status","starting_points","starting_point_polyline_segments","dasher","vehicles","pay_campaigns","pay_campaign_rules","dasher_challenge","dasher_challenge_location","dasher_challenge_rule","dasher_rating","location_coordinate","delivery_instructions","dasher_rewards_statuses","dasher_rewards","dasher_rewards_tier_qualifications","dasher_equipment","delivery_agreements","pick_item","pick_instruction","instructions","shop_deliver_state","action_time","announcements","checkout_instructions","order_item_group","pick_item_weight");
    }
}
