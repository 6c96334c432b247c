/*
 * Keeps a Room-managed SQLite file of 25 tables: deliveries with their tasks, items, contacts,
 * coordinates and instructions, plus shifts, the dasher row, vehicles, ratings, debit cards, fast
 * pay status, starting points, pay campaigns, challenges, rewards and tutorials. createOpenHelper
 * supplies a RoomOpenHelper delegate that creates, drops, opens and validates this schema.
 * createInvalidationTracker names the same 25 tables so that writes to them can be observed. Each
 * DAO getter builds one implementation on its first call and caches it, and all getters lock on
 * this object. Every SQL statement goes through execSQL, and goes through the
 * SQLiteInstrumentation wrapper when the object is a framework SQLiteDatabase.
 */
package com.brarilio.driverapp.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brarilio.driverapp.database.dao.ChallengeDao;
import com.brarilio.driverapp.database.dao.ChallengeDaoImpl;
import com.brarilio.driverapp.database.dao.DasherDao;
import com.brarilio.driverapp.database.dao.DasherDaoImpl;
import com.brarilio.driverapp.database.dao.DasherRatingDao;
import com.brarilio.driverapp.database.dao.DasherRatingDaoImpl;
import com.brarilio.driverapp.database.dao.DasherRewardDao;
import com.brarilio.driverapp.database.dao.DasherRewardDaoImpl;
import com.brarilio.driverapp.database.dao.DebitCardDao;
import com.brarilio.driverapp.database.dao.DebitCardDaoImpl;
import com.brarilio.driverapp.database.dao.DeliveryContactDao;
import com.brarilio.driverapp.database.dao.DeliveryContactDaoImpl;
import com.brarilio.driverapp.database.dao.DeliveryDao;
import com.brarilio.driverapp.database.dao.DeliveryDaoImpl;
import com.brarilio.driverapp.database.dao.DeliveryItemDao;
import com.brarilio.driverapp.database.dao.DeliveryItemDaoImpl;
import com.brarilio.driverapp.database.dao.FastPayStatusDao;
import com.brarilio.driverapp.database.dao.FastPayStatusDaoImpl;
import com.brarilio.driverapp.database.dao.LocationCoordinateDao;
import com.brarilio.driverapp.database.dao.LocationCoordinateDaoImpl;
import com.brarilio.driverapp.database.dao.MaskedContactDao;
import com.brarilio.driverapp.database.dao.MaskedContactDaoImpl;
import com.brarilio.driverapp.database.dao.PayCampaignDao;
import com.brarilio.driverapp.database.dao.PayCampaignDaoImpl;
import com.brarilio.driverapp.database.dao.ShiftDao;
import com.brarilio.driverapp.database.dao.ShiftDaoImpl;
import com.brarilio.driverapp.database.dao.StartingPointDao;
import com.brarilio.driverapp.database.dao.StartingPointDaoImpl;
import com.brarilio.driverapp.database.dao.TaskDao;
import com.brarilio.driverapp.database.dao.TaskDaoImpl;
import com.brarilio.driverapp.database.dao.TutorialDao;
import com.brarilio.driverapp.database.dao.TutorialDaoImpl;
import com.brarilio.driverapp.database.dao.VehicleDao;
import com.brarilio.driverapp.database.dao.VehicleDaoImpl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@Instrumented
public final class DasherDatabase_Impl extends DasherDatabase {
  /**
   * Cached TaskDaoImpl. It is null until taskDao() first runs and is never reset afterwards. Being
   * volatile is what lets the getter read it without a lock: a thread that sees a non-null value
   * also sees the fully built object that another thread wrote under synchronized(this).
   */
  private volatile TaskDao _taskDao;

  /**
   * Written only by debitCardDao(), at most once, while that method holds this object's monitor.
   * Reads outside the lock rely on volatile visibility.
   */
  private volatile DebitCardDao _debitCardDao;

  /**
   * Stays null for the life of the database if dasherDao() is never called, so no DasherDaoImpl is
   * constructed unless something asks for it.
   */
  private volatile DasherDao _dasherDao;

  /**
   * Holds the result of deliveryDao(). Once set, it is handed to every caller, so all of them
   * share one DeliveryDaoImpl and any state it keeps.
   */
  private volatile DeliveryDao _deliveryDao;

  private volatile DeliveryContactDao _deliveryContactDao;

  private volatile DeliveryItemDao _deliveryItemDao;

  private volatile DasherRatingDao _dasherRatingDao;

  private volatile DasherRewardDao _dasherRewardDao;

  private volatile ChallengeDao _challengeDao;

  private volatile StartingPointDao _startingPointDao;

  private volatile VehicleDao _vehicleDao;

  private volatile ShiftDao _shiftDao;

  private volatile PayCampaignDao _payCampaignDao;

  private volatile MaskedContactDao _maskedContactDao;

  private volatile LocationCoordinateDao _locationCoordinateDao;

  private volatile FastPayStatusDao _fastPayStatusDao;

  /**
   * Last of the 17 DAO fields. Each field is read and written only by its own getter, and no code
   * assigns null to any of them.
   */
  private volatile TutorialDao _tutorialDao;

  /**
   * Returns the one TaskDaoImpl for this database and builds it on first use. The fast path reads
   * the volatile field without locking. Only a null read enters the synchronized block, where the
   * field is checked again before construction. Example: threads A and B both read null, and A
   * takes the lock and builds the DAO. B then enters, finds the field set at the inner check and
   * returns A's object. Exactly one TaskDaoImpl is created.
   */
  @Override
  public TaskDao taskDao() {
    // Lock-free read: once the field is set, every later call returns here without touching the
    // monitor.
    if (_taskDao != null) {
      return _taskDao;
    } else {
      // Locks on this database object, the same monitor every DAO getter uses. First calls to
      // different getters on different threads therefore also wait on each other briefly.
      synchronized(this) {
        // Second check inside the lock. Without it, a thread that was waiting here would build a
        // second DAO and overwrite the first one, and earlier callers would then hold a different
        // instance from later ones.
        if(_taskDao == null) {
          // The DAO is built with this database as its only argument, and construction happens at
          // most once per database object.
          _taskDao = new TaskDaoImpl(this);
        }
        // Returns from inside the lock, so the value is the one that this thread, or the thread
        // that won the race, has just written.
        return _taskDao;
      }
    }
  }

  /**
   * Returns the single DebitCardDaoImpl, using the same steps as taskDao(): check, lock, check
   * again. Every caller gets the same object, so any fields the DAO keeps are shared by all
   * threads that use it.
   */
  @Override
  public DebitCardDao debitCardDao() {
    if (_debitCardDao != null) {
      return _debitCardDao;
    } else {
      synchronized(this) {
        if(_debitCardDao == null) {
          _debitCardDao = new DebitCardDaoImpl(this);
        }
        return _debitCardDao;
      }
    }
  }

  /**
   * Lazily builds ShiftDaoImpl. The getters are declared in a different order from their fields,
   * and this has no effect: each getter reads and writes only its own field, so getters can be
   * moved or reordered freely.
   */
  @Override
  public ShiftDao shiftDao() {
    if (_shiftDao != null) {
      return _shiftDao;
    } else {
      synchronized(this) {
        if(_shiftDao == null) {
          _shiftDao = new ShiftDaoImpl(this);
        }
        return _shiftDao;
      }
    }
  }

  /**
   * Returns the cached PayCampaignDaoImpl. The getter's own code issues no SQL; it only constructs
   * and stores the object.
   */
  @Override
  public PayCampaignDao payCampaignDao() {
    if (_payCampaignDao != null) {
      return _payCampaignDao;
    } else {
      synchronized(this) {
        if(_payCampaignDao == null) {
          _payCampaignDao = new PayCampaignDaoImpl(this);
        }
        return _payCampaignDao;
      }
    }
  }

  /**
   * Returns the cached DasherDaoImpl. If its constructor throws, the assignment never happens, the
   * field stays null and the lock is released when the exception leaves the block. The next call
   * then tries to build it again.
   */
  @Override
  public DasherDao dasherDao() {
    if (_dasherDao != null) {
      return _dasherDao;
    } else {
      synchronized(this) {
        if(_dasherDao == null) {
          _dasherDao = new DasherDaoImpl(this);
        }
        return _dasherDao;
      }
    }
  }

  /**
   * Returns the cached StartingPointDaoImpl. After the first call, the cost is one volatile read
   * and a return; the monitor is contended only while the field is still null.
   */
  @Override
  public StartingPointDao startingPointDao() {
    if (_startingPointDao != null) {
      return _startingPointDao;
    } else {
      synchronized(this) {
        if(_startingPointDao == null) {
          _startingPointDao = new StartingPointDaoImpl(this);
        }
        return _startingPointDao;
      }
    }
  }

  /**
   * Returns the cached DasherRatingDaoImpl. Only this method writes the field, so nothing in this
   * class can swap in a different rating DAO after the first call.
   */
  @Override
  public DasherRatingDao dasherRatingDao() {
    if (_dasherRatingDao != null) {
      return _dasherRatingDao;
    } else {
      synchronized(this) {
        if(_dasherRatingDao == null) {
          _dasherRatingDao = new DasherRatingDaoImpl(this);
        }
        return _dasherRatingDao;
      }
    }
  }

  /**
   * Returns the cached DeliveryDaoImpl. The fast path reads the volatile field twice, once for the
   * test and once for the return. This does no harm, because a field that has been set is never
   * cleared.
   */
  @Override
  public DeliveryDao deliveryDao() {
    if (_deliveryDao != null) {
      return _deliveryDao;
    } else {
      synchronized(this) {
        if(_deliveryDao == null) {
          _deliveryDao = new DeliveryDaoImpl(this);
        }
        return _deliveryDao;
      }
    }
  }

  /**
   * Returns the cached DeliveryItemDaoImpl. Its lock is this database object, so a first call here
   * briefly serialises with first calls to every other DAO getter.
   */
  @Override
  public DeliveryItemDao deliveryItemDao() {
    if (_deliveryItemDao != null) {
      return _deliveryItemDao;
    } else {
      synchronized(this) {
        if(_deliveryItemDao == null) {
          _deliveryItemDao = new DeliveryItemDaoImpl(this);
        }
        return _deliveryItemDao;
      }
    }
  }

  /**
   * Returns the cached TutorialDaoImpl, built on the first call with this database as its
   * constructor argument.
   */
  @Override
  public TutorialDao tutorialDao() {
    if (_tutorialDao != null) {
      return _tutorialDao;
    } else {
      synchronized(this) {
        if(_tutorialDao == null) {
          _tutorialDao = new TutorialDaoImpl(this);
        }
        return _tutorialDao;
      }
    }
  }

  /**
   * Returns the cached DasherRewardDaoImpl. When two threads race on the first call, both still
   * end up with the same object, because the losing thread sees the winner's value at the inner
   * null check.
   */
  @Override
  public DasherRewardDao dasherRewardDao() {
    if (_dasherRewardDao != null) {
      return _dasherRewardDao;
    } else {
      synchronized(this) {
        if(_dasherRewardDao == null) {
          _dasherRewardDao = new DasherRewardDaoImpl(this);
        }
        return _dasherRewardDao;
      }
    }
  }

  /**
   * Returns the cached ChallengeDaoImpl. The monitor is held only around construction, so later
   * calls take no lock.
   */
  @Override
  public ChallengeDao challengeDao() {
    if (_challengeDao != null) {
      return _challengeDao;
    } else {
      synchronized(this) {
        if(_challengeDao == null) {
          _challengeDao = new ChallengeDaoImpl(this);
        }
        return _challengeDao;
      }
    }
  }

  /**
   * Returns the cached VehicleDaoImpl. Repeated calls are cheap, so callers need not keep their
   * own reference.
   */
  @Override
  public VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDaoImpl(this);
        }
        return _vehicleDao;
      }
    }
  }

  /**
   * Returns the cached FastPayStatusDaoImpl, which is created at most once per database instance.
   */
  @Override
  public FastPayStatusDao fastPayStatusDao() {
    if (_fastPayStatusDao != null) {
      return _fastPayStatusDao;
    } else {
      synchronized(this) {
        if(_fastPayStatusDao == null) {
          _fastPayStatusDao = new FastPayStatusDaoImpl(this);
        }
        return _fastPayStatusDao;
      }
    }
  }

  /**
   * Returns the cached MaskedContactDaoImpl. A new database object starts with this field null and
   * builds its own instance; DAOs are never shared across databases.
   */
  @Override
  public MaskedContactDao maskedContactDao() {
    if (_maskedContactDao != null) {
      return _maskedContactDao;
    } else {
      synchronized(this) {
        if(_maskedContactDao == null) {
          _maskedContactDao = new MaskedContactDaoImpl(this);
        }
        return _maskedContactDao;
      }
    }
  }

  /**
   * Returns the cached DeliveryContactDaoImpl, using the same double-checked pattern as the
   * getters above.
   */
  @Override
  public DeliveryContactDao deliveryContactDao() {
    if (_deliveryContactDao != null) {
      return _deliveryContactDao;
    } else {
      synchronized(this) {
        if(_deliveryContactDao == null) {
          _deliveryContactDao = new DeliveryContactDaoImpl(this);
        }
        return _deliveryContactDao;
      }
    }
  }

  /**
   * Returns the cached LocationCoordinateDaoImpl. This is the last of the 17 getters, and each
   * getter is paired with exactly one volatile field.
   */
  @Override
  public LocationCoordinateDao locationCoordinateDao() {
    if (_locationCoordinateDao != null) {
      return _locationCoordinateDao;
    } else {
      synchronized(this) {
        if(_locationCoordinateDao == null) {
          _locationCoordinateDao = new LocationCoordinateDaoImpl(this);
        }
        return _locationCoordinateDao;
      }
    }
  }

  /**
   * Builds the tracker that watches the 25 tables made in createAllTables, listed in the same
   * order; room_master_table is left out. Writes to a listed table mark it as changed, so
   * observers of that table can query again. Any table added to the schema must also be added to
   * this list, or writes to it will not notify observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "tasks","deliveries","delivery_items","delivery_contacts","shifts","masked_contacts","debit_card","fast_pay_status","starting_points","starting_point_polyline_segments","starting_point_vehicle_availabilities","dasher","vehicles","pay_campaigns","pay_campaign_rules","dasher_challenge","dasher_challenge_location","dasher_challenge_rule","dasher_rating","location_coordinate","delivery_instructions","dasher_rewards_statuses","dasher_rewards","dasher_rewards_tier_qualifications","tutorials");
  }

  /**
   * Wraps a RoomOpenHelper around an anonymous delegate that holds the whole schema.
   * createAllTables builds a new file, dropAllTables clears it for a destructive reset, onOpen
   * sets up each open connection, and validateMigration compares a migrated file with the expected
   * shape. The RoomOpenHelper is then passed as the callback to the SupportSQLiteOpenHelper made
   * by the factory in configuration. Two hash strings follow the delegate: the identity hash that
   * createAllTables also writes into room_master_table, and a second hash. RoomOpenHelper checks
   * an existing file's stored hash on open.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 78 is the version given to the delegate. The underlying helper compares it with the version
    // stored in the file to decide whether to create the schema, run migrations or simply open the
    // file.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(78) {
      // Runs on a file with no schema yet, or right after dropAllTables. It issues 25 CREATE TABLE
      // statements and five CREATE INDEX statements, then creates the master table and its hash
      // row. Some child tables come before their parents; tasks, for example, is created before
      // deliveries. SQLite resolves foreign-key targets only when rows are written, so the order
      // of the CREATE TABLE statements does not matter. Each statement uses the same two-way
      // dispatch: the instrumented call when the object is a framework SQLiteDatabase, and the
      // plain support call otherwise.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // SQLiteDatabase is final, so the instanceof check needs the Object cast
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // Creates tasks with a TEXT id as the key. delivery_id is required and tied to
          // deliveries(id) with ON DELETE CASCADE, so once onOpen turns foreign keys on, deleting
          // a delivery removes its tasks. After the 11 task columns come 29 unprefixed address
          // columns, addressId through isLocationOverriden, giving the 40 columns that
          // validateMigration expects. Only id, delivery_id and action are NOT NULL, so flag and
          // coordinate columns may be null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`id` TEXT NOT NULL, `delivery_id` TEXT NOT NULL, `action` INTEGER NOT NULL, `has_incomplete_dependency` INTEGER, `step_number` INTEGER, `has_dasher_arrived_at_restaurant` INTEGER, `has_dasher_arrived_at_customer` INTEGER, `is_complete` INTEGER, `completion_time` INTEGER, `sort_time` INTEGER, `is_dirty` INTEGER, `addressId` TEXT, `dasherInstructions` TEXT, `entryCode` TEXT, `parkingInstructions` TEXT, `parkingTips` TEXT, `subpremise` TEXT, `establishmentName` TEXT, `shortname` TEXT, `street` TEXT, `city` TEXT, `state` TEXT, `zipCode` TEXT, `printableAddress` TEXT, `latitude` REAL, `longitude` REAL, `arrivingInstructionsImageUrl` TEXT, `arrivingAdditionalInstructions` TEXT, `arrivedAdditionalInstructions` TEXT, `parkingPointLatitude` REAL, `parkingPointLongitude` REAL, `showParkingPrompt` INTEGER, `parkingTitle` TEXT, `parkingInputHint` TEXT, `parkingPromptMessage` TEXT, `parkingPromptInputText` TEXT, `isParkingPromptShownOnStartup` INTEGER, `navigationPointLatitude` REAL, `navigationPointLongitude` REAL, `isLocationOverriden` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          // Instrumented branch. Its SQL text must stay identical to the plain branch above;
          // otherwise the two kinds of connection object would produce different schemas, and
          // validateMigration would reject one of them.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tasks` (`id` TEXT NOT NULL, `delivery_id` TEXT NOT NULL, `action` INTEGER NOT NULL, `has_incomplete_dependency` INTEGER, `step_number` INTEGER, `has_dasher_arrived_at_restaurant` INTEGER, `has_dasher_arrived_at_customer` INTEGER, `is_complete` INTEGER, `completion_time` INTEGER, `sort_time` INTEGER, `is_dirty` INTEGER, `addressId` TEXT, `dasherInstructions` TEXT, `entryCode` TEXT, `parkingInstructions` TEXT, `parkingTips` TEXT, `subpremise` TEXT, `establishmentName` TEXT, `shortname` TEXT, `street` TEXT, `city` TEXT, `state` TEXT, `zipCode` TEXT, `printableAddress` TEXT, `latitude` REAL, `longitude` REAL, `arrivingInstructionsImageUrl` TEXT, `arrivingAdditionalInstructions` TEXT, `arrivedAdditionalInstructions` TEXT, `parkingPointLatitude` REAL, `parkingPointLongitude` REAL, `showParkingPrompt` INTEGER, `parkingTitle` TEXT, `parkingInputHint` TEXT, `parkingPromptMessage` TEXT, `parkingPromptInputText` TEXT, `isParkingPromptShownOnStartup` INTEGER, `navigationPointLatitude` REAL, `navigationPointLongitude` REAL, `isLocationOverriden` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // Creates deliveries, the parent that tasks, delivery_items, delivery_contacts,
          // masked_contacts, location_coordinate and delivery_instructions all reference by id. It
          // has no foreign keys of its own: shift_id and starting_point_id are plain columns, so a
          // delivery can name a shift or starting point that is not stored. The 29 address columns
          // from tasks appear twice here, prefixed pickup_ and dropoff_. Example: 100 own columns
          // plus 2 × 29 address columns gives the 158 that validateMigration checks.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `deliveries` (`id` TEXT NOT NULL, `dasher_assigned_time` INTEGER, `dasher_confirmed_time` INTEGER, `order_placer_claim_time` INTEGER, `actual_order_place_time` INTEGER, `dasher_confirmed_at_store_time` INTEGER, `actual_pickup_time` INTEGER, `actual_delivery_time` INTEGER, `abandoned_time` INTEGER, `unavailable_escalation_time` INTEGER, `unavailable_wait_time_seconds` INTEGER NOT NULL, `unavailable_wait_timer_end` INTEGER, `estimated_pickup_time` INTEGER, `quoted_delivery_time` INTEGER, `dynamic_delivery_time` INTEGER, `dynamic_update_time` INTEGER, `consumer_first_name` TEXT, `consumer_last_name` TEXT, `order_protocol` TEXT, `is_ready_for_pickup` INTEGER, `requires_payment_card` INTEGER, `starting_point_name` TEXT, `starting_point_id` INTEGER, `did_recently_switch_from_red_card` INTEGER, `restaurant_id` TEXT, `should_notify_dasher` INTEGER, `is_error_prone` INTEGER, `restaurant_name` TEXT, `business_name` TEXT, `business_cover_image_url` TEXT, `notes_enabled` INTEGER, `notes` TEXT, `requires_barcode_scanning` INTEGER, `requires_drop_off_confirm` INTEGER, `subtotal` INTEGER, `item_count` INTEGER, `order_cart_min_age` INTEGER, `contains_alcohol` INTEGER, `delivery_instructions` TEXT, `special_instructions` TEXT, `dasher_special_instructions` TEXT, `cash_on_delivery` INTEGER NOT NULL, `is_post_tipping_ever_eligible` INTEGER NOT NULL, `is_post_tippable` INTEGER NOT NULL, `is_pre_tippable` INTEGER NOT NULL, `confirmed_at_consumer_time` INTEGER, `is_preferred_dasher` INTEGER, `shift_id` TEXT, `catering_instructions_url` TEXT, `actual_pay` INTEGER, `offered_pay` INTEGER, `at_consumer_time_bonus_cents` INTEGER, `live_agent_button_id` TEXT, `preferred_by_store_bonus` INTEGER, `source` TEXT, `signature_required` INTEGER, `received_at` INTEGER, `is_preassigned` INTEGER, `is_batched` INTEGER, `accept_time_remaining` REAL NOT NULL, `dasher_accept_assignment_max_seconds` REAL NOT NULL, `accept_time_timer_end` INTEGER, `pickup_instructions` TEXT, `is_drive_order` INTEGER, `guaranteed_drive_pay` INTEGER, `is_catering_order` INTEGER, `actual_pay_may_change` INTEGER, `is_delivered` INTEGER, `is_same_store_pickup` INTEGER, `is_receipt_confirmed` INTEGER, `is_confirmation_choice_made` INTEGER, `is_return_info_shown` INTEGER, `is_leave_delivery_location_shown` INTEGER, `is_waiting_for_the_customer` INTEGER, `additional_text` TEXT, `badge_type` TEXT, `is_active` INTEGER, `is_return_delivery` INTEGER, `order_volume_classification` TEXT, `base_pay` INTEGER, `dd_additional_pay` INTEGER, `setup_pay_earned` INTEGER, `setup_pay_eligible` INTEGER, `is_route` INTEGER, `display_duration_string` TEXT, `offered_pay_info` TEXT, `assignment_guaranteed_pay_cents` INTEGER, `latest_delivery_time` INTEGER, `delivery_location` TEXT, `delivery_location_description` TEXT, `return_title` TEXT, `return_type` TEXT, `return_instructions_title` TEXT, `return_instructions_summary` TEXT, `return_instructions_detailed` TEXT, `return_pay_title` TEXT, `return_pay_display` TEXT, `cash_withdrawal_from_mx` INTEGER, `dasher_offered_pay` INTEGER, `post_tip_remaining_days` INTEGER, `pickup_addressId` TEXT, `pickup_dasherInstructions` TEXT, `pickup_entryCode` TEXT, `pickup_parkingInstructions` TEXT, `pickup_parkingTips` TEXT, `pickup_subpremise` TEXT, `pickup_establishmentName` TEXT, `pickup_shortname` TEXT, `pickup_street` TEXT, `pickup_city` TEXT, `pickup_state` TEXT, `pickup_zipCode` TEXT, `pickup_printableAddress` TEXT, `pickup_latitude` REAL, `pickup_longitude` REAL, `pickup_arrivingInstructionsImageUrl` TEXT, `pickup_arrivingAdditionalInstructions` TEXT, `pickup_arrivedAdditionalInstructions` TEXT, `pickup_parkingPointLatitude` REAL, `pickup_parkingPointLongitude` REAL, `pickup_showParkingPrompt` INTEGER, `pickup_parkingTitle` TEXT, `pickup_parkingInputHint` TEXT, `pickup_parkingPromptMessage` TEXT, `pickup_parkingPromptInputText` TEXT, `pickup_isParkingPromptShownOnStartup` INTEGER, `pickup_navigationPointLatitude` REAL, `pickup_navigationPointLongitude` REAL, `pickup_isLocationOverriden` INTEGER, `dropoff_addressId` TEXT, `dropoff_dasherInstructions` TEXT, `dropoff_entryCode` TEXT, `dropoff_parkingInstructions` TEXT, `dropoff_parkingTips` TEXT, `dropoff_subpremise` TEXT, `dropoff_establishmentName` TEXT, `dropoff_shortname` TEXT, `dropoff_street` TEXT, `dropoff_city` TEXT, `dropoff_state` TEXT, `dropoff_zipCode` TEXT, `dropoff_printableAddress` TEXT, `dropoff_latitude` REAL, `dropoff_longitude` REAL, `dropoff_arrivingInstructionsImageUrl` TEXT, `dropoff_arrivingAdditionalInstructions` TEXT, `dropoff_arrivedAdditionalInstructions` TEXT, `dropoff_parkingPointLatitude` REAL, `dropoff_parkingPointLongitude` REAL, `dropoff_showParkingPrompt` INTEGER, `dropoff_parkingTitle` TEXT, `dropoff_parkingInputHint` TEXT, `dropoff_parkingPromptMessage` TEXT, `dropoff_parkingPromptInputText` TEXT, `dropoff_isParkingPromptShownOnStartup` INTEGER, `dropoff_navigationPointLatitude` REAL, `dropoff_navigationPointLongitude` REAL, `dropoff_isLocationOverriden` INTEGER, PRIMARY KEY(`id`))");
        } else {
          // Instrumented twin of the deliveries statement. Besides id, the NOT NULL columns are
          // unavailable_wait_time_seconds, cash_on_delivery, the three tipping flags,
          // accept_time_remaining and dasher_accept_assignment_max_seconds, so every insert must
          // supply those eight values. The table's delivery_instructions column shares its name
          // with the delivery_instructions table; the two are unrelated in SQL.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `deliveries` (`id` TEXT NOT NULL, `dasher_assigned_time` INTEGER, `dasher_confirmed_time` INTEGER, `order_placer_claim_time` INTEGER, `actual_order_place_time` INTEGER, `dasher_confirmed_at_store_time` INTEGER, `actual_pickup_time` INTEGER, `actual_delivery_time` INTEGER, `abandoned_time` INTEGER, `unavailable_escalation_time` INTEGER, `unavailable_wait_time_seconds` INTEGER NOT NULL, `unavailable_wait_timer_end` INTEGER, `estimated_pickup_time` INTEGER, `quoted_delivery_time` INTEGER, `dynamic_delivery_time` INTEGER, `dynamic_update_time` INTEGER, `consumer_first_name` TEXT, `consumer_last_name` TEXT, `order_protocol` TEXT, `is_ready_for_pickup` INTEGER, `requires_payment_card` INTEGER, `starting_point_name` TEXT, `starting_point_id` INTEGER, `did_recently_switch_from_red_card` INTEGER, `restaurant_id` TEXT, `should_notify_dasher` INTEGER, `is_error_prone` INTEGER, `restaurant_name` TEXT, `business_name` TEXT, `business_cover_image_url` TEXT, `notes_enabled` INTEGER, `notes` TEXT, `requires_barcode_scanning` INTEGER, `requires_drop_off_confirm` INTEGER, `subtotal` INTEGER, `item_count` INTEGER, `order_cart_min_age` INTEGER, `contains_alcohol` INTEGER, `delivery_instructions` TEXT, `special_instructions` TEXT, `dasher_special_instructions` TEXT, `cash_on_delivery` INTEGER NOT NULL, `is_post_tipping_ever_eligible` INTEGER NOT NULL, `is_post_tippable` INTEGER NOT NULL, `is_pre_tippable` INTEGER NOT NULL, `confirmed_at_consumer_time` INTEGER, `is_preferred_dasher` INTEGER, `shift_id` TEXT, `catering_instructions_url` TEXT, `actual_pay` INTEGER, `offered_pay` INTEGER, `at_consumer_time_bonus_cents` INTEGER, `live_agent_button_id` TEXT, `preferred_by_store_bonus` INTEGER, `source` TEXT, `signature_required` INTEGER, `received_at` INTEGER, `is_preassigned` INTEGER, `is_batched` INTEGER, `accept_time_remaining` REAL NOT NULL, `dasher_accept_assignment_max_seconds` REAL NOT NULL, `accept_time_timer_end` INTEGER, `pickup_instructions` TEXT, `is_drive_order` INTEGER, `guaranteed_drive_pay` INTEGER, `is_catering_order` INTEGER, `actual_pay_may_change` INTEGER, `is_delivered` INTEGER, `is_same_store_pickup` INTEGER, `is_receipt_confirmed` INTEGER, `is_confirmation_choice_made` INTEGER, `is_return_info_shown` INTEGER, `is_leave_delivery_location_shown` INTEGER, `is_waiting_for_the_customer` INTEGER, `additional_text` TEXT, `badge_type` TEXT, `is_active` INTEGER, `is_return_delivery` INTEGER, `order_volume_classification` TEXT, `base_pay` INTEGER, `dd_additional_pay` INTEGER, `setup_pay_earned` INTEGER, `setup_pay_eligible` INTEGER, `is_route` INTEGER, `display_duration_string` TEXT, `offered_pay_info` TEXT, `assignment_guaranteed_pay_cents` INTEGER, `latest_delivery_time` INTEGER, `delivery_location` TEXT, `delivery_location_description` TEXT, `return_title` TEXT, `return_type` TEXT, `return_instructions_title` TEXT, `return_instructions_summary` TEXT, `return_instructions_detailed` TEXT, `return_pay_title` TEXT, `return_pay_display` TEXT, `cash_withdrawal_from_mx` INTEGER, `dasher_offered_pay` INTEGER, `post_tip_remaining_days` INTEGER, `pickup_addressId` TEXT, `pickup_dasherInstructions` TEXT, `pickup_entryCode` TEXT, `pickup_parkingInstructions` TEXT, `pickup_parkingTips` TEXT, `pickup_subpremise` TEXT, `pickup_establishmentName` TEXT, `pickup_shortname` TEXT, `pickup_street` TEXT, `pickup_city` TEXT, `pickup_state` TEXT, `pickup_zipCode` TEXT, `pickup_printableAddress` TEXT, `pickup_latitude` REAL, `pickup_longitude` REAL, `pickup_arrivingInstructionsImageUrl` TEXT, `pickup_arrivingAdditionalInstructions` TEXT, `pickup_arrivedAdditionalInstructions` TEXT, `pickup_parkingPointLatitude` REAL, `pickup_parkingPointLongitude` REAL, `pickup_showParkingPrompt` INTEGER, `pickup_parkingTitle` TEXT, `pickup_parkingInputHint` TEXT, `pickup_parkingPromptMessage` TEXT, `pickup_parkingPromptInputText` TEXT, `pickup_isParkingPromptShownOnStartup` INTEGER, `pickup_navigationPointLatitude` REAL, `pickup_navigationPointLongitude` REAL, `pickup_isLocationOverriden` INTEGER, `dropoff_addressId` TEXT, `dropoff_dasherInstructions` TEXT, `dropoff_entryCode` TEXT, `dropoff_parkingInstructions` TEXT, `dropoff_parkingTips` TEXT, `dropoff_subpremise` TEXT, `dropoff_establishmentName` TEXT, `dropoff_shortname` TEXT, `dropoff_street` TEXT, `dropoff_city` TEXT, `dropoff_state` TEXT, `dropoff_zipCode` TEXT, `dropoff_printableAddress` TEXT, `dropoff_latitude` REAL, `dropoff_longitude` REAL, `dropoff_arrivingInstructionsImageUrl` TEXT, `dropoff_arrivingAdditionalInstructions` TEXT, `dropoff_arrivedAdditionalInstructions` TEXT, `dropoff_parkingPointLatitude` REAL, `dropoff_parkingPointLongitude` REAL, `dropoff_showParkingPrompt` INTEGER, `dropoff_parkingTitle` TEXT, `dropoff_parkingInputHint` TEXT, `dropoff_parkingPromptMessage` TEXT, `dropoff_parkingPromptInputText` TEXT, `dropoff_isParkingPromptShownOnStartup` INTEGER, `dropoff_navigationPointLatitude` REAL, `dropoff_navigationPointLongitude` REAL, `dropoff_isLocationOverriden` INTEGER, PRIMARY KEY(`id`))");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // delivery_items uses an AUTOINCREMENT integer id, so SQLite never hands out the id of a
          // deleted row again. delivery_id is required and cascades from deliveries. name,
          // quantity, description and bundle_key are all nullable, so readers must allow a missing
          // quantity.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `name` TEXT, `quantity` INTEGER, `description` TEXT, `bundle_key` TEXT, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `delivery_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `name` TEXT, `quantity` INTEGER, `description` TEXT, `bundle_key` TEXT, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // delivery_contacts is the one table tied to deliveries whose delivery_id may be NULL.
          // SQLite skips the foreign-key check for a NULL key, so such a row belongs to no
          // delivery and is not removed by any cascade. is_callable and is_textable are required
          // INTEGER flags, while contact_type, descriptor and masking_code are optional.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT, `contact_type` INTEGER, `descriptor` TEXT, `masking_code` TEXT, `is_callable` INTEGER NOT NULL, `is_textable` INTEGER NOT NULL, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `delivery_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT, `contact_type` INTEGER, `descriptor` TEXT, `masking_code` TEXT, `is_callable` INTEGER NOT NULL, `is_textable` INTEGER NOT NULL, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // shifts stands alone: a TEXT key, 31 nullable columns and no foreign keys or indices.
          // starting_point_id and vehicle_type_id here are plain numbers and are not constrained
          // against starting_points or vehicles, so removing a starting point leaves shifts
          // untouched.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `shifts` (`id` TEXT NOT NULL, `scheduled_start_time` INTEGER, `city` TEXT, `allowed_ma_seconds` INTEGER, `remaining_ma_seconds` INTEGER, `remaining_ma_time_cached` INTEGER, `scheduled_end_time` INTEGER, `check_in_time` INTEGER, `check_out_time` INTEGER, `rate_per_delivery` INTEGER, `delivery_count` INTEGER, `preassigned_count` INTEGER, `ma_interval_reason` TEXT, `ma_start_time` INTEGER, `extend_until_date` INTEGER, `past_unfulfilled_deliveries` INTEGER, `total_pay` INTEGER, `tip_amount` INTEGER, `reimburse_amount` INTEGER, `delivery_pay` INTEGER, `amount_deducted` INTEGER, `extra_amount_owed` INTEGER, `sos_delivery_count` INTEGER, `sos_pay` INTEGER, `on_dynamic_pay` INTEGER, `starting_point_id` INTEGER, `submarket_id` TEXT, `starting_point_name` TEXT, `vehicle_type_id` INTEGER, `is_dirty` INTEGER, `is_first_shift_with_deliveries` INTEGER, `auto_assign` INTEGER, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `shifts` (`id` TEXT NOT NULL, `scheduled_start_time` INTEGER, `city` TEXT, `allowed_ma_seconds` INTEGER, `remaining_ma_seconds` INTEGER, `remaining_ma_time_cached` INTEGER, `scheduled_end_time` INTEGER, `check_in_time` INTEGER, `check_out_time` INTEGER, `rate_per_delivery` INTEGER, `delivery_count` INTEGER, `preassigned_count` INTEGER, `ma_interval_reason` TEXT, `ma_start_time` INTEGER, `extend_until_date` INTEGER, `past_unfulfilled_deliveries` INTEGER, `total_pay` INTEGER, `tip_amount` INTEGER, `reimburse_amount` INTEGER, `delivery_pay` INTEGER, `amount_deducted` INTEGER, `extra_amount_owed` INTEGER, `sos_delivery_count` INTEGER, `sos_pay` INTEGER, `on_dynamic_pay` INTEGER, `starting_point_id` INTEGER, `submarket_id` TEXT, `starting_point_name` TEXT, `vehicle_type_id` INTEGER, `is_dirty` INTEGER, `is_first_shift_with_deliveries` INTEGER, `auto_assign` INTEGER, PRIMARY KEY(`id`))");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // masked_contacts requires delivery_id and cascades from deliveries, so contacts stored
          // for a delivery disappear with it. The id is AUTOINCREMENT, and phone_number,
          // created_date, masking_code and can_text are all optional.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `masked_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `phone_number` TEXT, `created_date` INTEGER, `masking_code` TEXT, `can_text` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `masked_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `phone_number` TEXT, `created_date` INTEGER, `masking_code` TEXT, `can_text` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // debit_card has no relations to other tables. The key is AUTOINCREMENT and is_default
          // is the only other required column, so an insert must decide the default flag
          // explicitly. cache_updated_time is nullable, so a row may carry no update time.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `debit_card` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stripe_card_id` TEXT, `token` TEXT, `last4` TEXT, `brand` TEXT, `is_default` INTEGER NOT NULL, `cache_updated_time` INTEGER)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `debit_card` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stripe_card_id` TEXT, `token` TEXT, `last4` TEXT, `brand` TEXT, `is_default` INTEGER NOT NULL, `cache_updated_time` INTEGER)");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // fast_pay_status is another standalone table: an AUTOINCREMENT key plus six nullable
          // columns for status, amounts and cache_updated_time. Nothing cascades into or out of
          // it.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `fast_pay_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT, `balance` INTEGER, `fast_pay_fee` INTEGER, `transfer_total` INTEGER, `in_transit_total` INTEGER, `cache_updated_time` INTEGER)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `fast_pay_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT, `balance` INTEGER, `fast_pay_fee` INTEGER, `transfer_total` INTEGER, `in_transit_total` INTEGER, `cache_updated_time` INTEGER)");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // starting_points takes an INTEGER id without AUTOINCREMENT. name, submarket_id,
          // adjusted_business and retrieval_date are NOT NULL, and only current_health_status may
          // be null. Two child tables below reference this id with ON DELETE CASCADE, so deleting
          // a starting point also clears its polyline segments and vehicle availabilities.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `starting_points` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `current_health_status` INTEGER, `submarket_id` TEXT NOT NULL, `adjusted_business` TEXT NOT NULL, `retrieval_date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `starting_points` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `current_health_status` INTEGER, `submarket_id` TEXT NOT NULL, `adjusted_business` TEXT NOT NULL, `retrieval_date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // starting_point_polyline_segments holds any number of TEXT segments per starting point.
          // Both the parent id and the segment are required, and rows cascade away with their
          // starting point.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `starting_point_polyline_segments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `polyline_starting_point_id` INTEGER NOT NULL, `polyline_segment` TEXT NOT NULL, FOREIGN KEY(`polyline_starting_point_id`) REFERENCES `starting_points`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `starting_point_polyline_segments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `polyline_starting_point_id` INTEGER NOT NULL, `polyline_segment` TEXT NOT NULL, FOREIGN KEY(`polyline_starting_point_id`) REFERENCES `starting_points`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // Non-unique index on the child's foreign-key column, which speeds up lookups and
          // cascaded deletes by parent id. Unlike the CREATE TABLE statements, it has no IF NOT
          // EXISTS, so it assumes the index is not there yet. Dropping the table in dropAllTables
          // also drops its indices.
          _db.execSQL("CREATE  INDEX `index_starting_point_polyline_segments_polyline_starting_point_id` ON `starting_point_polyline_segments` (`polyline_starting_point_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE  INDEX `index_starting_point_polyline_segments_polyline_starting_point_id` ON `starting_point_polyline_segments` (`polyline_starting_point_id`)");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // starting_point_vehicle_availabilities makes every column NOT NULL: the parent starting
          // point, vehicle_type_id, a REAL availability and a TEXT busyness. Rows cascade from
          // starting_points; vehicle_type_id is not constrained against vehicles.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `starting_point_vehicle_availabilities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `availability_starting_point_id` INTEGER NOT NULL, `vehicle_type_id` INTEGER NOT NULL, `availability` REAL NOT NULL, `busyness` TEXT NOT NULL, FOREIGN KEY(`availability_starting_point_id`) REFERENCES `starting_points`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `starting_point_vehicle_availabilities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `availability_starting_point_id` INTEGER NOT NULL, `vehicle_type_id` INTEGER NOT NULL, `availability` REAL NOT NULL, `busyness` TEXT NOT NULL, FOREIGN KEY(`availability_starting_point_id`) REFERENCES `starting_points`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // Non-unique index on availability_starting_point_id, which mirrors the index on the
          // polyline segment table. The same no IF NOT EXISTS rule applies.
          _db.execSQL("CREATE  INDEX `index_starting_point_vehicle_availabilities_availability_starting_point_id` ON `starting_point_vehicle_availabilities` (`availability_starting_point_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE  INDEX `index_starting_point_vehicle_availabilities_availability_starting_point_id` ON `starting_point_vehicle_availabilities` (`availability_starting_point_id`)");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // dasher has a TEXT key and 29 nullable columns, and no foreign keys. It is the parent
          // of vehicles and dasher_rating, both of which cascade from its id.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher` (`id` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `phone_number_country_short_name` TEXT, `phone_number_country_code` INTEGER, `phone_number_national_number` TEXT, `default_starting_point_name` TEXT, `is_on_latest_tos` INTEGER, `managed_account_required` INTEGER, `payment_account_id` TEXT, `country_name_short` TEXT, `default_starting_point` INTEGER, `has_early_access` INTEGER, `drive_quality_tier` TEXT, `early_access_threshold` INTEGER, `market_id` INTEGER, `sub_market_id` INTEGER, `red_card_last_four` TEXT, `red_card_delight_number` TEXT, `is_selected_for_drive` INTEGER, `is_activated_for_drive` INTEGER, `is_red_card_capable` INTEGER, `needs_peak_dash_hints` INTEGER, `applicant_unique_link` TEXT, `is_active` INTEGER, `needs_supplemental_onboarding` INTEGER, `is_first_delivery_complete` INTEGER, `rewards_tier` TEXT, `needs_to_view_reward_tier_update` INTEGER, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `dasher` (`id` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `phone_number_country_short_name` TEXT, `phone_number_country_code` INTEGER, `phone_number_national_number` TEXT, `default_starting_point_name` TEXT, `is_on_latest_tos` INTEGER, `managed_account_required` INTEGER, `payment_account_id` TEXT, `country_name_short` TEXT, `default_starting_point` INTEGER, `has_early_access` INTEGER, `drive_quality_tier` TEXT, `early_access_threshold` INTEGER, `market_id` INTEGER, `sub_market_id` INTEGER, `red_card_last_four` TEXT, `red_card_delight_number` TEXT, `is_selected_for_drive` INTEGER, `is_activated_for_drive` INTEGER, `is_red_card_capable` INTEGER, `needs_peak_dash_hints` INTEGER, `applicant_unique_link` TEXT, `is_active` INTEGER, `needs_supplemental_onboarding` INTEGER, `is_first_delivery_complete` INTEGER, `rewards_tier` TEXT, `needs_to_view_reward_tier_update` INTEGER, PRIMARY KEY(`id`))");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // vehicles takes an INTEGER id without AUTOINCREMENT and links dasher_id to dasher(id).
          // dasher_id may be NULL, and a vehicle row without it is not tied to any dasher and is
          // never removed by the cascade.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicles` (`id` INTEGER NOT NULL, `dasher_id` TEXT, `make` TEXT, `model` TEXT, `year` TEXT, `vehicle_type_id` INTEGER, `vehicle_type_name` TEXT, `vehicle_type_friendly_name` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`dasher_id`) REFERENCES `dasher`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `vehicles` (`id` INTEGER NOT NULL, `dasher_id` TEXT, `make` TEXT, `model` TEXT, `year` TEXT, `vehicle_type_id` INTEGER, `vehicle_type_name` TEXT, `vehicle_type_friendly_name` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`dasher_id`) REFERENCES `dasher`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // pay_campaigns has its own AUTOINCREMENT id, but its children refer to pay_campaign_id
          // instead. All seven columns are NOT NULL, so inserts must supply the starting point id
          // and name, both times and the amount.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `pay_campaigns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pay_campaign_id` INTEGER NOT NULL, `pay_campaign_starting_point_id` INTEGER NOT NULL, `pay_campaign_starting_point_name` TEXT NOT NULL, `activation_time` INTEGER NOT NULL, `active_until_time` INTEGER NOT NULL, `amount` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `pay_campaigns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pay_campaign_id` INTEGER NOT NULL, `pay_campaign_starting_point_id` INTEGER NOT NULL, `pay_campaign_starting_point_name` TEXT NOT NULL, `activation_time` INTEGER NOT NULL, `active_until_time` INTEGER NOT NULL, `amount` INTEGER NOT NULL)");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // pay_campaign_rules references pay_campaigns(pay_campaign_id) rather than the primary
          // key. SQLite requires a referenced column to carry a UNIQUE index, or writes to the
          // child table fail with a foreign key mismatch. The index also makes a second campaign
          // row with the same pay_campaign_id violate the unique constraint.
          _db.execSQL("CREATE UNIQUE INDEX `index_pay_campaigns_pay_campaign_id` ON `pay_campaigns` (`pay_campaign_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE UNIQUE INDEX `index_pay_campaigns_pay_campaign_id` ON `pay_campaigns` (`pay_campaign_id`)");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // pay_campaign_rules stores any number of required TEXT rules per campaign. They cascade
          // when the campaign row with the matching pay_campaign_id is deleted.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `pay_campaign_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rule` TEXT NOT NULL, `parent_pay_campaign_id` INTEGER NOT NULL, FOREIGN KEY(`parent_pay_campaign_id`) REFERENCES `pay_campaigns`(`pay_campaign_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `pay_campaign_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rule` TEXT NOT NULL, `parent_pay_campaign_id` INTEGER NOT NULL, FOREIGN KEY(`parent_pay_campaign_id`) REFERENCES `pay_campaigns`(`pay_campaign_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // dasher_challenge takes an INTEGER id without AUTOINCREMENT, and all six other columns
          // are nullable. It is the parent of the location and rule tables below.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher_challenge` (`id` INTEGER NOT NULL, `challenge_name` TEXT, `reward_amount` INTEGER, `activation_time` INTEGER, `active_until_time` INTEGER, `completed_at` INTEGER, `completion_shown_at` INTEGER, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `dasher_challenge` (`id` INTEGER NOT NULL, `challenge_name` TEXT, `reward_amount` INTEGER, `activation_time` INTEGER, `active_until_time` INTEGER, `completed_at` INTEGER, `completion_shown_at` INTEGER, PRIMARY KEY(`id`))");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // dasher_challenge_location has a caller-supplied INTEGER id and a nullable
          // challenge_id. A row with a null challenge_id is not linked to any challenge and is not
          // removed by the cascade.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher_challenge_location` (`id` INTEGER NOT NULL, `challenge_id` INTEGER, `location_name` TEXT, `location_type` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`challenge_id`) REFERENCES `dasher_challenge`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `dasher_challenge_location` (`id` INTEGER NOT NULL, `challenge_id` INTEGER, `location_name` TEXT, `location_type` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`challenge_id`) REFERENCES `dasher_challenge`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // dasher_challenge_rule uses an AUTOINCREMENT id and a nullable challenge_id that
          // cascades from dasher_challenge. Current progress and goal are REAL, so fractional
          // values are stored as given.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher_challenge_rule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `challenge_id` INTEGER, `challenge_rule_type` TEXT, `challenge_rule_display_text` TEXT, `challenge_rule_current_progress` REAL, `challenge_rule_goal` REAL, `challenge_rule_progress_display_text` TEXT, FOREIGN KEY(`challenge_id`) REFERENCES `dasher_challenge`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `dasher_challenge_rule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `challenge_id` INTEGER, `challenge_rule_type` TEXT, `challenge_rule_display_text` TEXT, `challenge_rule_current_progress` REAL, `challenge_rule_goal` REAL, `challenge_rule_progress_display_text` TEXT, FOREIGN KEY(`challenge_id`) REFERENCES `dasher_challenge`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // dasher_rating has 35 columns and links dasher_id to dasher(id) with cascade.
          // recent_customer_rating is the only required value. dasher_id carries no unique index,
          // so several rating rows may exist for one dasher.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher_rating` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dasher_id` TEXT, `updated_at` INTEGER, `accept_rate` REAL, `expected_recent_acceptance_rate` REAL, `acceptance_rate_quality` TEXT, `accept_rate_deactivation_threshold` REAL, `completion_rate` REAL, `completion_rate_quality` TEXT, `expected_recent_completion_rate` REAL, `completion_rate_deactivation_threshold` REAL, `recent_num_deliveries_completed` INTEGER, `num_five_stars` INTEGER, `customer_rating_deactivation_threshold` REAL, `recent_customer_rating_quality` TEXT, `recent_customer_rating` REAL NOT NULL, `on_time_rating_category` TEXT, `on_time_rating_score_display_text` TEXT, `on_time_rating_category_display_text` TEXT, `lifetime_deliveries_count` INTEGER, `recent_deliveries_count` INTEGER, `drive_on_time_rate` REAL, `drive_on_time_rate_deactivation_threshold` REAL, `drive_on_time_rate_quality` TEXT, `drive_on_time_to_consumer_rate` REAL, `drive_on_time_to_consumer_rate_quality` TEXT, `drive_lifetime_deliveries` INTEGER, `is_qualified_for_drive` INTEGER, `not_eligible_drive_description` TEXT, `preassign_completion_score` INTEGER, `preassign_quality_level` TEXT, `preassign_claimed_delivery_count` INTEGER, `preassign_completed_delivery_count` INTEGER, `preassign_eligibility_description` TEXT, `is_high_ar_incentive_eligible` INTEGER, FOREIGN KEY(`dasher_id`) REFERENCES `dasher`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `dasher_rating` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dasher_id` TEXT, `updated_at` INTEGER, `accept_rate` REAL, `expected_recent_acceptance_rate` REAL, `acceptance_rate_quality` TEXT, `accept_rate_deactivation_threshold` REAL, `completion_rate` REAL, `completion_rate_quality` TEXT, `expected_recent_completion_rate` REAL, `completion_rate_deactivation_threshold` REAL, `recent_num_deliveries_completed` INTEGER, `num_five_stars` INTEGER, `customer_rating_deactivation_threshold` REAL, `recent_customer_rating_quality` TEXT, `recent_customer_rating` REAL NOT NULL, `on_time_rating_category` TEXT, `on_time_rating_score_display_text` TEXT, `on_time_rating_category_display_text` TEXT, `lifetime_deliveries_count` INTEGER, `recent_deliveries_count` INTEGER, `drive_on_time_rate` REAL, `drive_on_time_rate_deactivation_threshold` REAL, `drive_on_time_rate_quality` TEXT, `drive_on_time_to_consumer_rate` REAL, `drive_on_time_to_consumer_rate_quality` TEXT, `drive_lifetime_deliveries` INTEGER, `is_qualified_for_drive` INTEGER, `not_eligible_drive_description` TEXT, `preassign_completion_score` INTEGER, `preassign_quality_level` TEXT, `preassign_claimed_delivery_count` INTEGER, `preassign_completed_delivery_count` INTEGER, `preassign_eligibility_description` TEXT, `is_high_ar_incentive_eligible` INTEGER, FOREIGN KEY(`dasher_id`) REFERENCES `dasher`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // location_coordinate stores latitude and longitude per delivery, with an is_pickup
          // flag, and cascades from deliveries through a required delivery_id.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `location_coordinate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `is_pickup` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `location_coordinate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `is_pickup` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // delivery_instructions stores instruction text and an INTEGER type per delivery.
          // delivery_id is required, and the rows cascade from deliveries.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_instructions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `instruction` TEXT, `instruction_type` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `delivery_instructions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `instruction` TEXT, `instruction_type` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // dasher_rewards_statuses uses status_created_at_time as its INTEGER AUTOINCREMENT key.
          // A value supplied on insert is stored as given, and an omitted one is assigned by
          // SQLite. dasher_rewards_tier is the only other required column. The two reward child
          // tables reference this key.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher_rewards_statuses` (`status_created_at_time` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dasher_rewards_tier` TEXT NOT NULL, `qualified_at_date` INTEGER, `current_rewards_start_date` INTEGER, `next_rewards_start_date` INTEGER, `learn_more_url` TEXT, `feedback_url` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `dasher_rewards_statuses` (`status_created_at_time` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dasher_rewards_tier` TEXT NOT NULL, `qualified_at_date` INTEGER, `current_rewards_start_date` INTEGER, `next_rewards_start_date` INTEGER, `learn_more_url` TEXT, `feedback_url` TEXT)");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // dasher_rewards requires parent_status_created_at_time, title and description; only
          // type is optional. Rows cascade when their parent status row is deleted.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher_rewards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_status_created_at_time` INTEGER NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, FOREIGN KEY(`parent_status_created_at_time`) REFERENCES `dasher_rewards_statuses`(`status_created_at_time`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `dasher_rewards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_status_created_at_time` INTEGER NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, FOREIGN KEY(`parent_status_created_at_time`) REFERENCES `dasher_rewards_statuses`(`status_created_at_time`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // Non-unique index on the parent column of dasher_rewards, without IF NOT EXISTS, like
          // the other plain indices here.
          _db.execSQL("CREATE  INDEX `index_dasher_rewards_parent_status_created_at_time` ON `dasher_rewards` (`parent_status_created_at_time`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE  INDEX `index_dasher_rewards_parent_status_created_at_time` ON `dasher_rewards` (`parent_status_created_at_time`)");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // dasher_rewards_tier_qualifications has the same parent link as dasher_rewards. It
          // requires title, required_description and obtained_description, and cascades from
          // dasher_rewards_statuses.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher_rewards_tier_qualifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_status_created_at_time` INTEGER NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `required_description` TEXT NOT NULL, `obtained_description` TEXT NOT NULL, FOREIGN KEY(`parent_status_created_at_time`) REFERENCES `dasher_rewards_statuses`(`status_created_at_time`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `dasher_rewards_tier_qualifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_status_created_at_time` INTEGER NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `required_description` TEXT NOT NULL, `obtained_description` TEXT NOT NULL, FOREIGN KEY(`parent_status_created_at_time`) REFERENCES `dasher_rewards_statuses`(`status_created_at_time`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // Non-unique index on parent_status_created_at_time for the qualifications table. It is
          // the last of the five indices that validateMigration expects.
          _db.execSQL("CREATE  INDEX `index_dasher_rewards_tier_qualifications_parent_status_created_at_time` ON `dasher_rewards_tier_qualifications` (`parent_status_created_at_time`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE  INDEX `index_dasher_rewards_tier_qualifications_parent_status_created_at_time` ON `dasher_rewards_tier_qualifications` (`parent_status_created_at_time`)");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // tutorials has no surrogate key. The composite key (tutorial_id, feature_name) lets two
          // rows share a tutorial_id if their feature_name differs. There are no foreign keys, and
          // the dismissal timestamp may be null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tutorials` (`feature_name` TEXT NOT NULL, `tutorial_id` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `message` TEXT, `icon_url` TEXT, `tutorial_user_dismissed_timestamp` INTEGER, PRIMARY KEY(`tutorial_id`, `feature_name`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tutorials` (`feature_name` TEXT NOT NULL, `tutorial_id` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `message` TEXT, `icon_url` TEXT, `tutorial_user_dismissed_timestamp` INTEGER, PRIMARY KEY(`tutorial_id`, `feature_name`))");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // Created after the app tables with IF NOT EXISTS. dropAllTables never drops this table,
          // so when createAllTables runs again after a drop, the existing table is kept.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // INSERT OR REPLACE on the fixed id 42 keeps exactly one row: running it again
          // overwrites that row instead of adding another. The hash written here is the same
          // string passed to RoomOpenHelper, which compares it with the stored row when it opens
          // an existing file.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"95d64a8dbbed5faf122f21afee5f9a8f\")");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"95d64a8dbbed5faf122f21afee5f9a8f\")");
        }
      }

      // Drops the 25 app tables in creation order and leaves room_master_table in place. IF EXISTS
      // lets it run on a file that lacks some tables. With foreign keys on, DROP TABLE first
      // deletes the table's rows. Every foreign key here is ON DELETE CASCADE, so dropping a
      // parent before its children removes the child rows instead of failing.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tasks`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tasks`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // deliveries goes after tasks but before its other child tables. If foreign keys are on,
          // its implicit delete cascades into delivery_items, delivery_contacts and the rest, so
          // those tables are already empty when they are dropped.
          _db.execSQL("DROP TABLE IF EXISTS `deliveries`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `deliveries`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `delivery_items`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `delivery_items`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `delivery_contacts`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `delivery_contacts`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `shifts`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `shifts`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `masked_contacts`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `masked_contacts`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `debit_card`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `debit_card`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `fast_pay_status`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `fast_pay_status`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // starting_points is dropped before both of its child tables. The cascade empties the
          // polyline segments and vehicle availabilities first, and their own DROP statements then
          // remove the empty tables and their indices.
          _db.execSQL("DROP TABLE IF EXISTS `starting_points`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `starting_points`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `starting_point_polyline_segments`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `starting_point_polyline_segments`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `starting_point_vehicle_availabilities`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `starting_point_vehicle_availabilities`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // dasher is dropped before vehicles and dasher_rating. Its rows cascade out of both
          // tables, except for rows whose dasher_id is NULL.
          _db.execSQL("DROP TABLE IF EXISTS `dasher`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `dasher`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `vehicles`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `vehicles`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // pay_campaigns is dropped before pay_campaign_rules. The cascade runs through the
          // unique pay_campaign_id column, and dropping the table also removes its unique index.
          _db.execSQL("DROP TABLE IF EXISTS `pay_campaigns`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `pay_campaigns`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `pay_campaign_rules`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `pay_campaign_rules`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `dasher_challenge`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `dasher_challenge`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `dasher_challenge_location`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `dasher_challenge_location`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `dasher_challenge_rule`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `dasher_challenge_rule`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `dasher_rating`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `dasher_rating`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `location_coordinate`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `location_coordinate`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `delivery_instructions`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `delivery_instructions`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // dasher_rewards_statuses is dropped before dasher_rewards and the tier qualifications,
          // which lose their rows through the cascade on parent_status_created_at_time.
          _db.execSQL("DROP TABLE IF EXISTS `dasher_rewards_statuses`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `dasher_rewards_statuses`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `dasher_rewards`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `dasher_rewards`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `dasher_rewards_tier_qualifications`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `dasher_rewards_tier_qualifications`");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // tutorials has no relations, so its position in the drop order does not matter.
          _db.execSQL("DROP TABLE IF EXISTS `tutorials`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tutorials`");
        }
      }

      // RoomOpenHelper calls this after createAllTables when the file is brand new. It only
      // forwards the event to callbacks registered on the database, in list order. mCallbacks is
      // null when none were added, hence the guard. The size is read once before the loop, so
      // entries appended while it runs are not visited.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Skipping the loop when there are no callbacks keeps creation working without any
        // registered observer.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("PRAGMA foreign_keys = ON");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = ON");
        }
        // Hands this connection to the tracker created in createInvalidationTracker, so that
        // writes to the 25 listed tables can be detected from now on.
        internalInitInvalidationTracker(_db);
        // Open callbacks run after all setup, in list order, and the same null guard as onCreate
        // applies.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks, table by table in creation order, that the schema left after migrations matches
      // what the entity classes expect. For each table it builds an expected TableInfo from
      // columns, foreign keys and indices, reads the real one, and compares the two. At the first
      // difference it throws IllegalStateException with both descriptions, so the tables after a
      // failing one go unchecked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of tasks: a map of 40 columns, sized to that count. The map is keyed by
        // column name, so the order of the put calls does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsTasks = new HashMap<String, TableInfo.Column>(40);
        // Column arguments are name, declared type, NOT NULL flag and primary-key position. id is
        // TEXT, required and at position 1, the only key column. delivery_id below is required
        // with position 0, meaning it is not part of the key.
        _columnsTasks.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTasks.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0));
        _columnsTasks.put("action", new TableInfo.Column("action", "INTEGER", true, 0));
        _columnsTasks.put("has_incomplete_dependency", new TableInfo.Column("has_incomplete_dependency", "INTEGER", false, 0));
        _columnsTasks.put("step_number", new TableInfo.Column("step_number", "INTEGER", false, 0));
        _columnsTasks.put("has_dasher_arrived_at_restaurant", new TableInfo.Column("has_dasher_arrived_at_restaurant", "INTEGER", false, 0));
        _columnsTasks.put("has_dasher_arrived_at_customer", new TableInfo.Column("has_dasher_arrived_at_customer", "INTEGER", false, 0));
        _columnsTasks.put("is_complete", new TableInfo.Column("is_complete", "INTEGER", false, 0));
        _columnsTasks.put("completion_time", new TableInfo.Column("completion_time", "INTEGER", false, 0));
        _columnsTasks.put("sort_time", new TableInfo.Column("sort_time", "INTEGER", false, 0));
        _columnsTasks.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", false, 0));
        _columnsTasks.put("addressId", new TableInfo.Column("addressId", "TEXT", false, 0));
        _columnsTasks.put("dasherInstructions", new TableInfo.Column("dasherInstructions", "TEXT", false, 0));
        _columnsTasks.put("entryCode", new TableInfo.Column("entryCode", "TEXT", false, 0));
        _columnsTasks.put("parkingInstructions", new TableInfo.Column("parkingInstructions", "TEXT", false, 0));
        _columnsTasks.put("parkingTips", new TableInfo.Column("parkingTips", "TEXT", false, 0));
        _columnsTasks.put("subpremise", new TableInfo.Column("subpremise", "TEXT", false, 0));
        _columnsTasks.put("establishmentName", new TableInfo.Column("establishmentName", "TEXT", false, 0));
        _columnsTasks.put("shortname", new TableInfo.Column("shortname", "TEXT", false, 0));
        _columnsTasks.put("street", new TableInfo.Column("street", "TEXT", false, 0));
        _columnsTasks.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsTasks.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsTasks.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0));
        _columnsTasks.put("printableAddress", new TableInfo.Column("printableAddress", "TEXT", false, 0));
        _columnsTasks.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsTasks.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsTasks.put("arrivingInstructionsImageUrl", new TableInfo.Column("arrivingInstructionsImageUrl", "TEXT", false, 0));
        _columnsTasks.put("arrivingAdditionalInstructions", new TableInfo.Column("arrivingAdditionalInstructions", "TEXT", false, 0));
        _columnsTasks.put("arrivedAdditionalInstructions", new TableInfo.Column("arrivedAdditionalInstructions", "TEXT", false, 0));
        _columnsTasks.put("parkingPointLatitude", new TableInfo.Column("parkingPointLatitude", "REAL", false, 0));
        _columnsTasks.put("parkingPointLongitude", new TableInfo.Column("parkingPointLongitude", "REAL", false, 0));
        _columnsTasks.put("showParkingPrompt", new TableInfo.Column("showParkingPrompt", "INTEGER", false, 0));
        _columnsTasks.put("parkingTitle", new TableInfo.Column("parkingTitle", "TEXT", false, 0));
        _columnsTasks.put("parkingInputHint", new TableInfo.Column("parkingInputHint", "TEXT", false, 0));
        _columnsTasks.put("parkingPromptMessage", new TableInfo.Column("parkingPromptMessage", "TEXT", false, 0));
        _columnsTasks.put("parkingPromptInputText", new TableInfo.Column("parkingPromptInputText", "TEXT", false, 0));
        _columnsTasks.put("isParkingPromptShownOnStartup", new TableInfo.Column("isParkingPromptShownOnStartup", "INTEGER", false, 0));
        _columnsTasks.put("navigationPointLatitude", new TableInfo.Column("navigationPointLatitude", "REAL", false, 0));
        _columnsTasks.put("navigationPointLongitude", new TableInfo.Column("navigationPointLongitude", "REAL", false, 0));
        _columnsTasks.put("isLocationOverriden", new TableInfo.Column("isLocationOverriden", "INTEGER", false, 0));
        // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns. This entry therefore reads: delivery_id refers
        // to deliveries(id), cascade on delete, no action on update, which matches the CREATE
        // TABLE text.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTasks = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTasks.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION", Arrays.asList("delivery_id"), Arrays.asList("id")));
        // No indices are expected, because tasks gets no CREATE INDEX in createAllTables. A
        // migration that added one without a matching entry here would make the check throw.
        final HashSet<TableInfo.Index> _indicesTasks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTasks = new TableInfo("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks);
        // Reads the table as it exists in the open file, after migrations, so the comparison
        // reflects what the migrations actually produced.
        final TableInfo _existingTasks = TableInfo.read(_db, "tasks");
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // makes equals return false and stops validation at this table.
        if (! _infoTasks.equals(_existingTasks)) {
          // The message prints the expected and found descriptions one after the other, which
          // shows which column or key a migration got wrong; it also names the entity class for
          // the table.
          throw new IllegalStateException("Migration didn't properly handle tasks(com.brarilio.driverapp.database.entities.TaskEntity).\n"
                  + " Expected:\n" + _infoTasks + "\n"
                  + " Found:\n" + _existingTasks);
        }
        // deliveries expects 158 columns: its own 100, plus 29 pickup_ and 29 dropoff_ address
        // columns. Each prefixed column matches one unprefixed column in tasks with the same type
        // and nullability.
        final HashMap<String, TableInfo.Column> _columnsDeliveries = new HashMap<String, TableInfo.Column>(158);
        _columnsDeliveries.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDeliveries.put("dasher_assigned_time", new TableInfo.Column("dasher_assigned_time", "INTEGER", false, 0));
        _columnsDeliveries.put("dasher_confirmed_time", new TableInfo.Column("dasher_confirmed_time", "INTEGER", false, 0));
        _columnsDeliveries.put("order_placer_claim_time", new TableInfo.Column("order_placer_claim_time", "INTEGER", false, 0));
        _columnsDeliveries.put("actual_order_place_time", new TableInfo.Column("actual_order_place_time", "INTEGER", false, 0));
        _columnsDeliveries.put("dasher_confirmed_at_store_time", new TableInfo.Column("dasher_confirmed_at_store_time", "INTEGER", false, 0));
        _columnsDeliveries.put("actual_pickup_time", new TableInfo.Column("actual_pickup_time", "INTEGER", false, 0));
        _columnsDeliveries.put("actual_delivery_time", new TableInfo.Column("actual_delivery_time", "INTEGER", false, 0));
        _columnsDeliveries.put("abandoned_time", new TableInfo.Column("abandoned_time", "INTEGER", false, 0));
        _columnsDeliveries.put("unavailable_escalation_time", new TableInfo.Column("unavailable_escalation_time", "INTEGER", false, 0));
        // Besides id, this is one of eight required columns. For each of them, the true flag here
        // must agree with the NOT NULL marker in the CREATE TABLE text.
        _columnsDeliveries.put("unavailable_wait_time_seconds", new TableInfo.Column("unavailable_wait_time_seconds", "INTEGER", true, 0));
        _columnsDeliveries.put("unavailable_wait_timer_end", new TableInfo.Column("unavailable_wait_timer_end", "INTEGER", false, 0));
        _columnsDeliveries.put("estimated_pickup_time", new TableInfo.Column("estimated_pickup_time", "INTEGER", false, 0));
        _columnsDeliveries.put("quoted_delivery_time", new TableInfo.Column("quoted_delivery_time", "INTEGER", false, 0));
        _columnsDeliveries.put("dynamic_delivery_time", new TableInfo.Column("dynamic_delivery_time", "INTEGER", false, 0));
        _columnsDeliveries.put("dynamic_update_time", new TableInfo.Column("dynamic_update_time", "INTEGER", false, 0));
        _columnsDeliveries.put("consumer_first_name", new TableInfo.Column("consumer_first_name", "TEXT", false, 0));
        _columnsDeliveries.put("consumer_last_name", new TableInfo.Column("consumer_last_name", "TEXT", false, 0));
        _columnsDeliveries.put("order_protocol", new TableInfo.Column("order_protocol", "TEXT", false, 0));
        _columnsDeliveries.put("is_ready_for_pickup", new TableInfo.Column("is_ready_for_pickup", "INTEGER", false, 0));
        _columnsDeliveries.put("requires_payment_card", new TableInfo.Column("requires_payment_card", "INTEGER", false, 0));
        _columnsDeliveries.put("starting_point_name", new TableInfo.Column("starting_point_name", "TEXT", false, 0));
        _columnsDeliveries.put("starting_point_id", new TableInfo.Column("starting_point_id", "INTEGER", false, 0));
        _columnsDeliveries.put("did_recently_switch_from_red_card", new TableInfo.Column("did_recently_switch_from_red_card", "INTEGER", false, 0));
        _columnsDeliveries.put("restaurant_id", new TableInfo.Column("restaurant_id", "TEXT", false, 0));
        _columnsDeliveries.put("should_notify_dasher", new TableInfo.Column("should_notify_dasher", "INTEGER", false, 0));
        _columnsDeliveries.put("is_error_prone", new TableInfo.Column("is_error_prone", "INTEGER", false, 0));
        _columnsDeliveries.put("restaurant_name", new TableInfo.Column("restaurant_name", "TEXT", false, 0));
        _columnsDeliveries.put("business_name", new TableInfo.Column("business_name", "TEXT", false, 0));
        _columnsDeliveries.put("business_cover_image_url", new TableInfo.Column("business_cover_image_url", "TEXT", false, 0));
        _columnsDeliveries.put("notes_enabled", new TableInfo.Column("notes_enabled", "INTEGER", false, 0));
        _columnsDeliveries.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsDeliveries.put("requires_barcode_scanning", new TableInfo.Column("requires_barcode_scanning", "INTEGER", false, 0));
        _columnsDeliveries.put("requires_drop_off_confirm", new TableInfo.Column("requires_drop_off_confirm", "INTEGER", false, 0));
        _columnsDeliveries.put("subtotal", new TableInfo.Column("subtotal", "INTEGER", false, 0));
        _columnsDeliveries.put("item_count", new TableInfo.Column("item_count", "INTEGER", false, 0));
        _columnsDeliveries.put("order_cart_min_age", new TableInfo.Column("order_cart_min_age", "INTEGER", false, 0));
        _columnsDeliveries.put("contains_alcohol", new TableInfo.Column("contains_alcohol", "INTEGER", false, 0));
        _columnsDeliveries.put("delivery_instructions", new TableInfo.Column("delivery_instructions", "TEXT", false, 0));
        _columnsDeliveries.put("special_instructions", new TableInfo.Column("special_instructions", "TEXT", false, 0));
        _columnsDeliveries.put("dasher_special_instructions", new TableInfo.Column("dasher_special_instructions", "TEXT", false, 0));
        _columnsDeliveries.put("cash_on_delivery", new TableInfo.Column("cash_on_delivery", "INTEGER", true, 0));
        _columnsDeliveries.put("is_post_tipping_ever_eligible", new TableInfo.Column("is_post_tipping_ever_eligible", "INTEGER", true, 0));
        _columnsDeliveries.put("is_post_tippable", new TableInfo.Column("is_post_tippable", "INTEGER", true, 0));
        _columnsDeliveries.put("is_pre_tippable", new TableInfo.Column("is_pre_tippable", "INTEGER", true, 0));
        _columnsDeliveries.put("confirmed_at_consumer_time", new TableInfo.Column("confirmed_at_consumer_time", "INTEGER", false, 0));
        _columnsDeliveries.put("is_preferred_dasher", new TableInfo.Column("is_preferred_dasher", "INTEGER", false, 0));
        _columnsDeliveries.put("shift_id", new TableInfo.Column("shift_id", "TEXT", false, 0));
        _columnsDeliveries.put("catering_instructions_url", new TableInfo.Column("catering_instructions_url", "TEXT", false, 0));
        _columnsDeliveries.put("actual_pay", new TableInfo.Column("actual_pay", "INTEGER", false, 0));
        _columnsDeliveries.put("offered_pay", new TableInfo.Column("offered_pay", "INTEGER", false, 0));
        _columnsDeliveries.put("at_consumer_time_bonus_cents", new TableInfo.Column("at_consumer_time_bonus_cents", "INTEGER", false, 0));
        _columnsDeliveries.put("live_agent_button_id", new TableInfo.Column("live_agent_button_id", "TEXT", false, 0));
        _columnsDeliveries.put("preferred_by_store_bonus", new TableInfo.Column("preferred_by_store_bonus", "INTEGER", false, 0));
        _columnsDeliveries.put("source", new TableInfo.Column("source", "TEXT", false, 0));
        _columnsDeliveries.put("signature_required", new TableInfo.Column("signature_required", "INTEGER", false, 0));
        _columnsDeliveries.put("received_at", new TableInfo.Column("received_at", "INTEGER", false, 0));
        _columnsDeliveries.put("is_preassigned", new TableInfo.Column("is_preassigned", "INTEGER", false, 0));
        _columnsDeliveries.put("is_batched", new TableInfo.Column("is_batched", "INTEGER", false, 0));
        // accept_time_remaining is REAL and required. The declared type is compared as well, so a
        // migration that declared it INTEGER would fail the check.
        _columnsDeliveries.put("accept_time_remaining", new TableInfo.Column("accept_time_remaining", "REAL", true, 0));
        _columnsDeliveries.put("dasher_accept_assignment_max_seconds", new TableInfo.Column("dasher_accept_assignment_max_seconds", "REAL", true, 0));
        _columnsDeliveries.put("accept_time_timer_end", new TableInfo.Column("accept_time_timer_end", "INTEGER", false, 0));
        _columnsDeliveries.put("pickup_instructions", new TableInfo.Column("pickup_instructions", "TEXT", false, 0));
        _columnsDeliveries.put("is_drive_order", new TableInfo.Column("is_drive_order", "INTEGER", false, 0));
        _columnsDeliveries.put("guaranteed_drive_pay", new TableInfo.Column("guaranteed_drive_pay", "INTEGER", false, 0));
        _columnsDeliveries.put("is_catering_order", new TableInfo.Column("is_catering_order", "INTEGER", false, 0));
        _columnsDeliveries.put("actual_pay_may_change", new TableInfo.Column("actual_pay_may_change", "INTEGER", false, 0));
        _columnsDeliveries.put("is_delivered", new TableInfo.Column("is_delivered", "INTEGER", false, 0));
        _columnsDeliveries.put("is_same_store_pickup", new TableInfo.Column("is_same_store_pickup", "INTEGER", false, 0));
        _columnsDeliveries.put("is_receipt_confirmed", new TableInfo.Column("is_receipt_confirmed", "INTEGER", false, 0));
        _columnsDeliveries.put("is_confirmation_choice_made", new TableInfo.Column("is_confirmation_choice_made", "INTEGER", false, 0));
        _columnsDeliveries.put("is_return_info_shown", new TableInfo.Column("is_return_info_shown", "INTEGER", false, 0));
        _columnsDeliveries.put("is_leave_delivery_location_shown", new TableInfo.Column("is_leave_delivery_location_shown", "INTEGER", false, 0));
        _columnsDeliveries.put("is_waiting_for_the_customer", new TableInfo.Column("is_waiting_for_the_customer", "INTEGER", false, 0));
        _columnsDeliveries.put("additional_text", new TableInfo.Column("additional_text", "TEXT", false, 0));
        _columnsDeliveries.put("badge_type", new TableInfo.Column("badge_type", "TEXT", false, 0));
        _columnsDeliveries.put("is_active", new TableInfo.Column("is_active", "INTEGER", false, 0));
        _columnsDeliveries.put("is_return_delivery", new TableInfo.Column("is_return_delivery", "INTEGER", false, 0));
        _columnsDeliveries.put("order_volume_classification", new TableInfo.Column("order_volume_classification", "TEXT", false, 0));
        _columnsDeliveries.put("base_pay", new TableInfo.Column("base_pay", "INTEGER", false, 0));
        _columnsDeliveries.put("dd_additional_pay", new TableInfo.Column("dd_additional_pay", "INTEGER", false, 0));
        _columnsDeliveries.put("setup_pay_earned", new TableInfo.Column("setup_pay_earned", "INTEGER", false, 0));
        _columnsDeliveries.put("setup_pay_eligible", new TableInfo.Column("setup_pay_eligible", "INTEGER", false, 0));
        _columnsDeliveries.put("is_route", new TableInfo.Column("is_route", "INTEGER", false, 0));
        _columnsDeliveries.put("display_duration_string", new TableInfo.Column("display_duration_string", "TEXT", false, 0));
        _columnsDeliveries.put("offered_pay_info", new TableInfo.Column("offered_pay_info", "TEXT", false, 0));
        _columnsDeliveries.put("assignment_guaranteed_pay_cents", new TableInfo.Column("assignment_guaranteed_pay_cents", "INTEGER", false, 0));
        _columnsDeliveries.put("latest_delivery_time", new TableInfo.Column("latest_delivery_time", "INTEGER", false, 0));
        _columnsDeliveries.put("delivery_location", new TableInfo.Column("delivery_location", "TEXT", false, 0));
        _columnsDeliveries.put("delivery_location_description", new TableInfo.Column("delivery_location_description", "TEXT", false, 0));
        _columnsDeliveries.put("return_title", new TableInfo.Column("return_title", "TEXT", false, 0));
        _columnsDeliveries.put("return_type", new TableInfo.Column("return_type", "TEXT", false, 0));
        _columnsDeliveries.put("return_instructions_title", new TableInfo.Column("return_instructions_title", "TEXT", false, 0));
        _columnsDeliveries.put("return_instructions_summary", new TableInfo.Column("return_instructions_summary", "TEXT", false, 0));
        _columnsDeliveries.put("return_instructions_detailed", new TableInfo.Column("return_instructions_detailed", "TEXT", false, 0));
        _columnsDeliveries.put("return_pay_title", new TableInfo.Column("return_pay_title", "TEXT", false, 0));
        _columnsDeliveries.put("return_pay_display", new TableInfo.Column("return_pay_display", "TEXT", false, 0));
        _columnsDeliveries.put("cash_withdrawal_from_mx", new TableInfo.Column("cash_withdrawal_from_mx", "INTEGER", false, 0));
        _columnsDeliveries.put("dasher_offered_pay", new TableInfo.Column("dasher_offered_pay", "INTEGER", false, 0));
        _columnsDeliveries.put("post_tip_remaining_days", new TableInfo.Column("post_tip_remaining_days", "INTEGER", false, 0));
        _columnsDeliveries.put("pickup_addressId", new TableInfo.Column("pickup_addressId", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_dasherInstructions", new TableInfo.Column("pickup_dasherInstructions", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_entryCode", new TableInfo.Column("pickup_entryCode", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_parkingInstructions", new TableInfo.Column("pickup_parkingInstructions", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_parkingTips", new TableInfo.Column("pickup_parkingTips", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_subpremise", new TableInfo.Column("pickup_subpremise", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_establishmentName", new TableInfo.Column("pickup_establishmentName", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_shortname", new TableInfo.Column("pickup_shortname", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_street", new TableInfo.Column("pickup_street", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_city", new TableInfo.Column("pickup_city", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_state", new TableInfo.Column("pickup_state", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_zipCode", new TableInfo.Column("pickup_zipCode", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_printableAddress", new TableInfo.Column("pickup_printableAddress", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_latitude", new TableInfo.Column("pickup_latitude", "REAL", false, 0));
        _columnsDeliveries.put("pickup_longitude", new TableInfo.Column("pickup_longitude", "REAL", false, 0));
        _columnsDeliveries.put("pickup_arrivingInstructionsImageUrl", new TableInfo.Column("pickup_arrivingInstructionsImageUrl", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_arrivingAdditionalInstructions", new TableInfo.Column("pickup_arrivingAdditionalInstructions", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_arrivedAdditionalInstructions", new TableInfo.Column("pickup_arrivedAdditionalInstructions", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_parkingPointLatitude", new TableInfo.Column("pickup_parkingPointLatitude", "REAL", false, 0));
        _columnsDeliveries.put("pickup_parkingPointLongitude", new TableInfo.Column("pickup_parkingPointLongitude", "REAL", false, 0));
        _columnsDeliveries.put("pickup_showParkingPrompt", new TableInfo.Column("pickup_showParkingPrompt", "INTEGER", false, 0));
        _columnsDeliveries.put("pickup_parkingTitle", new TableInfo.Column("pickup_parkingTitle", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_parkingInputHint", new TableInfo.Column("pickup_parkingInputHint", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_parkingPromptMessage", new TableInfo.Column("pickup_parkingPromptMessage", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_parkingPromptInputText", new TableInfo.Column("pickup_parkingPromptInputText", "TEXT", false, 0));
        _columnsDeliveries.put("pickup_isParkingPromptShownOnStartup", new TableInfo.Column("pickup_isParkingPromptShownOnStartup", "INTEGER", false, 0));
        _columnsDeliveries.put("pickup_navigationPointLatitude", new TableInfo.Column("pickup_navigationPointLatitude", "REAL", false, 0));
        _columnsDeliveries.put("pickup_navigationPointLongitude", new TableInfo.Column("pickup_navigationPointLongitude", "REAL", false, 0));
        _columnsDeliveries.put("pickup_isLocationOverriden", new TableInfo.Column("pickup_isLocationOverriden", "INTEGER", false, 0));
        _columnsDeliveries.put("dropoff_addressId", new TableInfo.Column("dropoff_addressId", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_dasherInstructions", new TableInfo.Column("dropoff_dasherInstructions", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_entryCode", new TableInfo.Column("dropoff_entryCode", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_parkingInstructions", new TableInfo.Column("dropoff_parkingInstructions", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_parkingTips", new TableInfo.Column("dropoff_parkingTips", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_subpremise", new TableInfo.Column("dropoff_subpremise", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_establishmentName", new TableInfo.Column("dropoff_establishmentName", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_shortname", new TableInfo.Column("dropoff_shortname", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_street", new TableInfo.Column("dropoff_street", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_city", new TableInfo.Column("dropoff_city", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_state", new TableInfo.Column("dropoff_state", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_zipCode", new TableInfo.Column("dropoff_zipCode", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_printableAddress", new TableInfo.Column("dropoff_printableAddress", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_latitude", new TableInfo.Column("dropoff_latitude", "REAL", false, 0));
        _columnsDeliveries.put("dropoff_longitude", new TableInfo.Column("dropoff_longitude", "REAL", false, 0));
        _columnsDeliveries.put("dropoff_arrivingInstructionsImageUrl", new TableInfo.Column("dropoff_arrivingInstructionsImageUrl", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_arrivingAdditionalInstructions", new TableInfo.Column("dropoff_arrivingAdditionalInstructions", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_arrivedAdditionalInstructions", new TableInfo.Column("dropoff_arrivedAdditionalInstructions", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_parkingPointLatitude", new TableInfo.Column("dropoff_parkingPointLatitude", "REAL", false, 0));
        _columnsDeliveries.put("dropoff_parkingPointLongitude", new TableInfo.Column("dropoff_parkingPointLongitude", "REAL", false, 0));
        _columnsDeliveries.put("dropoff_showParkingPrompt", new TableInfo.Column("dropoff_showParkingPrompt", "INTEGER", false, 0));
        _columnsDeliveries.put("dropoff_parkingTitle", new TableInfo.Column("dropoff_parkingTitle", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_parkingInputHint", new TableInfo.Column("dropoff_parkingInputHint", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_parkingPromptMessage", new TableInfo.Column("dropoff_parkingPromptMessage", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_parkingPromptInputText", new TableInfo.Column("dropoff_parkingPromptInputText", "TEXT", false, 0));
        _columnsDeliveries.put("dropoff_isParkingPromptShownOnStartup", new TableInfo.Column("dropoff_isParkingPromptShownOnStartup", "INTEGER", false, 0));
        _columnsDeliveries.put("dropoff_navigationPointLatitude", new TableInfo.Column("dropoff_navigationPointLatitude", "REAL", false, 0));
        _columnsDeliveries.put("dropoff_navigationPointLongitude", new TableInfo.Column("dropoff_navigationPointLongitude", "REAL", false, 0));
        _columnsDeliveries.put("dropoff_isLocationOverriden", new TableInfo.Column("dropoff_isLocationOverriden", "INTEGER", false, 0));
        // Both sets are empty: deliveries neither references other tables nor carries an index,
        // even though six other tables reference it.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveries = new TableInfo("deliveries", _columnsDeliveries, _foreignKeysDeliveries, _indicesDeliveries);
        final TableInfo _existingDeliveries = TableInfo.read(_db, "deliveries");
        if (! _infoDeliveries.equals(_existingDeliveries)) {
          throw new IllegalStateException("Migration didn't properly handle deliveries(com.brarilio.driverapp.database.entities.DeliveryEntity).\n"
                  + " Expected:\n" + _infoDeliveries + "\n"
                  + " Found:\n" + _existingDeliveries);
        }
        // delivery_items expects six columns, with an integer key at position 1 and a required
        // delivery_id. The arguments have nothing matching the AUTOINCREMENT keyword, which these
        // Column arguments do not record.
        final HashMap<String, TableInfo.Column> _columnsDeliveryItems = new HashMap<String, TableInfo.Column>(6);
        _columnsDeliveryItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDeliveryItems.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0));
        _columnsDeliveryItems.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDeliveryItems.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0));
        _columnsDeliveryItems.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsDeliveryItems.put("bundle_key", new TableInfo.Column("bundle_key", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryItems = new HashSet<TableInfo.ForeignKey>(1);
        // One cascading foreign key from delivery_id to deliveries(id), with the same arguments as
        // the tasks entry.
        _foreignKeysDeliveryItems.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION", Arrays.asList("delivery_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDeliveryItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryItems = new TableInfo("delivery_items", _columnsDeliveryItems, _foreignKeysDeliveryItems, _indicesDeliveryItems);
        final TableInfo _existingDeliveryItems = TableInfo.read(_db, "delivery_items");
        if (! _infoDeliveryItems.equals(_existingDeliveryItems)) {
          throw new IllegalStateException("Migration didn't properly handle delivery_items(com.brarilio.driverapp.database.entities.DeliveryItemEntity).\n"
                  + " Expected:\n" + _infoDeliveryItems + "\n"
                  + " Found:\n" + _existingDeliveryItems);
        }
        // delivery_contacts expects seven columns, and the two flags, is_callable and is_textable,
        // are required.
        final HashMap<String, TableInfo.Column> _columnsDeliveryContacts = new HashMap<String, TableInfo.Column>(7);
        _columnsDeliveryContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // delivery_id is expected to be nullable here (false, position 0). In the other tables
        // tied to deliveries it is required.
        _columnsDeliveryContacts.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", false, 0));
        _columnsDeliveryContacts.put("contact_type", new TableInfo.Column("contact_type", "INTEGER", false, 0));
        _columnsDeliveryContacts.put("descriptor", new TableInfo.Column("descriptor", "TEXT", false, 0));
        _columnsDeliveryContacts.put("masking_code", new TableInfo.Column("masking_code", "TEXT", false, 0));
        _columnsDeliveryContacts.put("is_callable", new TableInfo.Column("is_callable", "INTEGER", true, 0));
        _columnsDeliveryContacts.put("is_textable", new TableInfo.Column("is_textable", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryContacts = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDeliveryContacts.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION", Arrays.asList("delivery_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDeliveryContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryContacts = new TableInfo("delivery_contacts", _columnsDeliveryContacts, _foreignKeysDeliveryContacts, _indicesDeliveryContacts);
        final TableInfo _existingDeliveryContacts = TableInfo.read(_db, "delivery_contacts");
        if (! _infoDeliveryContacts.equals(_existingDeliveryContacts)) {
          throw new IllegalStateException("Migration didn't properly handle delivery_contacts(com.brarilio.driverapp.database.entities.DeliveryContactEntity).\n"
                  + " Expected:\n" + _infoDeliveryContacts + "\n"
                  + " Found:\n" + _existingDeliveryContacts);
        }
        // shifts expects 32 columns with a TEXT key, all other columns nullable, and empty
        // foreign-key and index sets, so the table stands alone.
        final HashMap<String, TableInfo.Column> _columnsShifts = new HashMap<String, TableInfo.Column>(32);
        _columnsShifts.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsShifts.put("scheduled_start_time", new TableInfo.Column("scheduled_start_time", "INTEGER", false, 0));
        _columnsShifts.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsShifts.put("allowed_ma_seconds", new TableInfo.Column("allowed_ma_seconds", "INTEGER", false, 0));
        _columnsShifts.put("remaining_ma_seconds", new TableInfo.Column("remaining_ma_seconds", "INTEGER", false, 0));
        _columnsShifts.put("remaining_ma_time_cached", new TableInfo.Column("remaining_ma_time_cached", "INTEGER", false, 0));
        _columnsShifts.put("scheduled_end_time", new TableInfo.Column("scheduled_end_time", "INTEGER", false, 0));
        _columnsShifts.put("check_in_time", new TableInfo.Column("check_in_time", "INTEGER", false, 0));
        _columnsShifts.put("check_out_time", new TableInfo.Column("check_out_time", "INTEGER", false, 0));
        _columnsShifts.put("rate_per_delivery", new TableInfo.Column("rate_per_delivery", "INTEGER", false, 0));
        _columnsShifts.put("delivery_count", new TableInfo.Column("delivery_count", "INTEGER", false, 0));
        _columnsShifts.put("preassigned_count", new TableInfo.Column("preassigned_count", "INTEGER", false, 0));
        _columnsShifts.put("ma_interval_reason", new TableInfo.Column("ma_interval_reason", "TEXT", false, 0));
        _columnsShifts.put("ma_start_time", new TableInfo.Column("ma_start_time", "INTEGER", false, 0));
        _columnsShifts.put("extend_until_date", new TableInfo.Column("extend_until_date", "INTEGER", false, 0));
        _columnsShifts.put("past_unfulfilled_deliveries", new TableInfo.Column("past_unfulfilled_deliveries", "INTEGER", false, 0));
        _columnsShifts.put("total_pay", new TableInfo.Column("total_pay", "INTEGER", false, 0));
        _columnsShifts.put("tip_amount", new TableInfo.Column("tip_amount", "INTEGER", false, 0));
        _columnsShifts.put("reimburse_amount", new TableInfo.Column("reimburse_amount", "INTEGER", false, 0));
        _columnsShifts.put("delivery_pay", new TableInfo.Column("delivery_pay", "INTEGER", false, 0));
        _columnsShifts.put("amount_deducted", new TableInfo.Column("amount_deducted", "INTEGER", false, 0));
        _columnsShifts.put("extra_amount_owed", new TableInfo.Column("extra_amount_owed", "INTEGER", false, 0));
        _columnsShifts.put("sos_delivery_count", new TableInfo.Column("sos_delivery_count", "INTEGER", false, 0));
        _columnsShifts.put("sos_pay", new TableInfo.Column("sos_pay", "INTEGER", false, 0));
        _columnsShifts.put("on_dynamic_pay", new TableInfo.Column("on_dynamic_pay", "INTEGER", false, 0));
        _columnsShifts.put("starting_point_id", new TableInfo.Column("starting_point_id", "INTEGER", false, 0));
        _columnsShifts.put("submarket_id", new TableInfo.Column("submarket_id", "TEXT", false, 0));
        _columnsShifts.put("starting_point_name", new TableInfo.Column("starting_point_name", "TEXT", false, 0));
        _columnsShifts.put("vehicle_type_id", new TableInfo.Column("vehicle_type_id", "INTEGER", false, 0));
        _columnsShifts.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", false, 0));
        _columnsShifts.put("is_first_shift_with_deliveries", new TableInfo.Column("is_first_shift_with_deliveries", "INTEGER", false, 0));
        _columnsShifts.put("auto_assign", new TableInfo.Column("auto_assign", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShifts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShifts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShifts = new TableInfo("shifts", _columnsShifts, _foreignKeysShifts, _indicesShifts);
        final TableInfo _existingShifts = TableInfo.read(_db, "shifts");
        if (! _infoShifts.equals(_existingShifts)) {
          throw new IllegalStateException("Migration didn't properly handle shifts(com.brarilio.driverapp.database.entities.ShiftEntity).\n"
                  + " Expected:\n" + _infoShifts + "\n"
                  + " Found:\n" + _existingShifts);
        }
        // masked_contacts expects a required delivery_id with a cascading link to deliveries, and
        // four optional value columns.
        final HashMap<String, TableInfo.Column> _columnsMaskedContacts = new HashMap<String, TableInfo.Column>(6);
        _columnsMaskedContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMaskedContacts.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0));
        _columnsMaskedContacts.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
        _columnsMaskedContacts.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0));
        _columnsMaskedContacts.put("masking_code", new TableInfo.Column("masking_code", "TEXT", false, 0));
        _columnsMaskedContacts.put("can_text", new TableInfo.Column("can_text", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaskedContacts = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMaskedContacts.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION", Arrays.asList("delivery_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMaskedContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaskedContacts = new TableInfo("masked_contacts", _columnsMaskedContacts, _foreignKeysMaskedContacts, _indicesMaskedContacts);
        final TableInfo _existingMaskedContacts = TableInfo.read(_db, "masked_contacts");
        if (! _infoMaskedContacts.equals(_existingMaskedContacts)) {
          throw new IllegalStateException("Migration didn't properly handle masked_contacts(com.brarilio.driverapp.database.entities.MaskedContactEntity).\n"
                  + " Expected:\n" + _infoMaskedContacts + "\n"
                  + " Found:\n" + _existingMaskedContacts);
        }
        // debit_card expects seven columns. is_default is the only required column besides the
        // key, and the table has no relations.
        final HashMap<String, TableInfo.Column> _columnsDebitCard = new HashMap<String, TableInfo.Column>(7);
        _columnsDebitCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDebitCard.put("stripe_card_id", new TableInfo.Column("stripe_card_id", "TEXT", false, 0));
        _columnsDebitCard.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsDebitCard.put("last4", new TableInfo.Column("last4", "TEXT", false, 0));
        _columnsDebitCard.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        _columnsDebitCard.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0));
        _columnsDebitCard.put("cache_updated_time", new TableInfo.Column("cache_updated_time", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDebitCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDebitCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDebitCard = new TableInfo("debit_card", _columnsDebitCard, _foreignKeysDebitCard, _indicesDebitCard);
        final TableInfo _existingDebitCard = TableInfo.read(_db, "debit_card");
        if (! _infoDebitCard.equals(_existingDebitCard)) {
          throw new IllegalStateException("Migration didn't properly handle debit_card(com.brarilio.driverapp.database.entities.DebitCardEntity).\n"
                  + " Expected:\n" + _infoDebitCard + "\n"
                  + " Found:\n" + _existingDebitCard);
        }
        // fast_pay_status expects a key plus six nullable columns, with no foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsFastPayStatus = new HashMap<String, TableInfo.Column>(7);
        _columnsFastPayStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFastPayStatus.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsFastPayStatus.put("balance", new TableInfo.Column("balance", "INTEGER", false, 0));
        _columnsFastPayStatus.put("fast_pay_fee", new TableInfo.Column("fast_pay_fee", "INTEGER", false, 0));
        _columnsFastPayStatus.put("transfer_total", new TableInfo.Column("transfer_total", "INTEGER", false, 0));
        _columnsFastPayStatus.put("in_transit_total", new TableInfo.Column("in_transit_total", "INTEGER", false, 0));
        _columnsFastPayStatus.put("cache_updated_time", new TableInfo.Column("cache_updated_time", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFastPayStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFastPayStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFastPayStatus = new TableInfo("fast_pay_status", _columnsFastPayStatus, _foreignKeysFastPayStatus, _indicesFastPayStatus);
        final TableInfo _existingFastPayStatus = TableInfo.read(_db, "fast_pay_status");
        if (! _infoFastPayStatus.equals(_existingFastPayStatus)) {
          throw new IllegalStateException("Migration didn't properly handle fast_pay_status(com.brarilio.driverapp.database.entities.FastPayStatusEntity).\n"
                  + " Expected:\n" + _infoFastPayStatus + "\n"
                  + " Found:\n" + _existingFastPayStatus);
        }
        // starting_points expects four required value columns, plus current_health_status as the
        // only nullable one.
        final HashMap<String, TableInfo.Column> _columnsStartingPoints = new HashMap<String, TableInfo.Column>(6);
        _columnsStartingPoints.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStartingPoints.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsStartingPoints.put("current_health_status", new TableInfo.Column("current_health_status", "INTEGER", false, 0));
        _columnsStartingPoints.put("submarket_id", new TableInfo.Column("submarket_id", "TEXT", true, 0));
        _columnsStartingPoints.put("adjusted_business", new TableInfo.Column("adjusted_business", "TEXT", true, 0));
        _columnsStartingPoints.put("retrieval_date", new TableInfo.Column("retrieval_date", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStartingPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStartingPoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStartingPoints = new TableInfo("starting_points", _columnsStartingPoints, _foreignKeysStartingPoints, _indicesStartingPoints);
        final TableInfo _existingStartingPoints = TableInfo.read(_db, "starting_points");
        if (! _infoStartingPoints.equals(_existingStartingPoints)) {
          throw new IllegalStateException("Migration didn't properly handle starting_points(com.brarilio.driverapp.database.entities.StartingPointEntity).\n"
                  + " Expected:\n" + _infoStartingPoints + "\n"
                  + " Found:\n" + _existingStartingPoints);
        }
        // The polyline segment table expects three required columns, one cascading link to
        // starting_points, and one index.
        final HashMap<String, TableInfo.Column> _columnsStartingPointPolylineSegments = new HashMap<String, TableInfo.Column>(3);
        _columnsStartingPointPolylineSegments.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStartingPointPolylineSegments.put("polyline_starting_point_id", new TableInfo.Column("polyline_starting_point_id", "INTEGER", true, 0));
        _columnsStartingPointPolylineSegments.put("polyline_segment", new TableInfo.Column("polyline_segment", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStartingPointPolylineSegments = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStartingPointPolylineSegments.add(new TableInfo.ForeignKey("starting_points", "CASCADE", "NO ACTION", Arrays.asList("polyline_starting_point_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStartingPointPolylineSegments = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and columns. false marks a plain index, which
        // matches CREATE INDEX without UNIQUE.
        _indicesStartingPointPolylineSegments.add(new TableInfo.Index("index_starting_point_polyline_segments_polyline_starting_point_id", false, Arrays.asList("polyline_starting_point_id")));
        final TableInfo _infoStartingPointPolylineSegments = new TableInfo("starting_point_polyline_segments", _columnsStartingPointPolylineSegments, _foreignKeysStartingPointPolylineSegments, _indicesStartingPointPolylineSegments);
        final TableInfo _existingStartingPointPolylineSegments = TableInfo.read(_db, "starting_point_polyline_segments");
        if (! _infoStartingPointPolylineSegments.equals(_existingStartingPointPolylineSegments)) {
          throw new IllegalStateException("Migration didn't properly handle starting_point_polyline_segments(com.brarilio.driverapp.database.entities.PolylineSegmentEntity).\n"
                  + " Expected:\n" + _infoStartingPointPolylineSegments + "\n"
                  + " Found:\n" + _existingStartingPointPolylineSegments);
        }
        // The vehicle availability table expects every column to be required, and its parent link
        // and index mirror those of the polyline segment table.
        final HashMap<String, TableInfo.Column> _columnsStartingPointVehicleAvailabilities = new HashMap<String, TableInfo.Column>(5);
        _columnsStartingPointVehicleAvailabilities.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStartingPointVehicleAvailabilities.put("availability_starting_point_id", new TableInfo.Column("availability_starting_point_id", "INTEGER", true, 0));
        _columnsStartingPointVehicleAvailabilities.put("vehicle_type_id", new TableInfo.Column("vehicle_type_id", "INTEGER", true, 0));
        _columnsStartingPointVehicleAvailabilities.put("availability", new TableInfo.Column("availability", "REAL", true, 0));
        _columnsStartingPointVehicleAvailabilities.put("busyness", new TableInfo.Column("busyness", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStartingPointVehicleAvailabilities = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStartingPointVehicleAvailabilities.add(new TableInfo.ForeignKey("starting_points", "CASCADE", "NO ACTION", Arrays.asList("availability_starting_point_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStartingPointVehicleAvailabilities = new HashSet<TableInfo.Index>(1);
        _indicesStartingPointVehicleAvailabilities.add(new TableInfo.Index("index_starting_point_vehicle_availabilities_availability_starting_point_id", false, Arrays.asList("availability_starting_point_id")));
        final TableInfo _infoStartingPointVehicleAvailabilities = new TableInfo("starting_point_vehicle_availabilities", _columnsStartingPointVehicleAvailabilities, _foreignKeysStartingPointVehicleAvailabilities, _indicesStartingPointVehicleAvailabilities);
        final TableInfo _existingStartingPointVehicleAvailabilities = TableInfo.read(_db, "starting_point_vehicle_availabilities");
        if (! _infoStartingPointVehicleAvailabilities.equals(_existingStartingPointVehicleAvailabilities)) {
          throw new IllegalStateException("Migration didn't properly handle starting_point_vehicle_availabilities(com.brarilio.driverapp.database.entities.VehicleAvailabilityEntity).\n"
                  + " Expected:\n" + _infoStartingPointVehicleAvailabilities + "\n"
                  + " Found:\n" + _existingStartingPointVehicleAvailabilities);
        }
        // dasher expects 30 columns, of which only the TEXT key is required; no foreign keys or
        // indices are expected.
        final HashMap<String, TableInfo.Column> _columnsDasher = new HashMap<String, TableInfo.Column>(30);
        _columnsDasher.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDasher.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        _columnsDasher.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        _columnsDasher.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsDasher.put("phone_number_country_short_name", new TableInfo.Column("phone_number_country_short_name", "TEXT", false, 0));
        _columnsDasher.put("phone_number_country_code", new TableInfo.Column("phone_number_country_code", "INTEGER", false, 0));
        _columnsDasher.put("phone_number_national_number", new TableInfo.Column("phone_number_national_number", "TEXT", false, 0));
        _columnsDasher.put("default_starting_point_name", new TableInfo.Column("default_starting_point_name", "TEXT", false, 0));
        _columnsDasher.put("is_on_latest_tos", new TableInfo.Column("is_on_latest_tos", "INTEGER", false, 0));
        _columnsDasher.put("managed_account_required", new TableInfo.Column("managed_account_required", "INTEGER", false, 0));
        _columnsDasher.put("payment_account_id", new TableInfo.Column("payment_account_id", "TEXT", false, 0));
        _columnsDasher.put("country_name_short", new TableInfo.Column("country_name_short", "TEXT", false, 0));
        _columnsDasher.put("default_starting_point", new TableInfo.Column("default_starting_point", "INTEGER", false, 0));
        _columnsDasher.put("has_early_access", new TableInfo.Column("has_early_access", "INTEGER", false, 0));
        _columnsDasher.put("drive_quality_tier", new TableInfo.Column("drive_quality_tier", "TEXT", false, 0));
        _columnsDasher.put("early_access_threshold", new TableInfo.Column("early_access_threshold", "INTEGER", false, 0));
        _columnsDasher.put("market_id", new TableInfo.Column("market_id", "INTEGER", false, 0));
        _columnsDasher.put("sub_market_id", new TableInfo.Column("sub_market_id", "INTEGER", false, 0));
        _columnsDasher.put("red_card_last_four", new TableInfo.Column("red_card_last_four", "TEXT", false, 0));
        _columnsDasher.put("red_card_delight_number", new TableInfo.Column("red_card_delight_number", "TEXT", false, 0));
        _columnsDasher.put("is_selected_for_drive", new TableInfo.Column("is_selected_for_drive", "INTEGER", false, 0));
        _columnsDasher.put("is_activated_for_drive", new TableInfo.Column("is_activated_for_drive", "INTEGER", false, 0));
        _columnsDasher.put("is_red_card_capable", new TableInfo.Column("is_red_card_capable", "INTEGER", false, 0));
        _columnsDasher.put("needs_peak_dash_hints", new TableInfo.Column("needs_peak_dash_hints", "INTEGER", false, 0));
        _columnsDasher.put("applicant_unique_link", new TableInfo.Column("applicant_unique_link", "TEXT", false, 0));
        _columnsDasher.put("is_active", new TableInfo.Column("is_active", "INTEGER", false, 0));
        _columnsDasher.put("needs_supplemental_onboarding", new TableInfo.Column("needs_supplemental_onboarding", "INTEGER", false, 0));
        _columnsDasher.put("is_first_delivery_complete", new TableInfo.Column("is_first_delivery_complete", "INTEGER", false, 0));
        _columnsDasher.put("rewards_tier", new TableInfo.Column("rewards_tier", "TEXT", false, 0));
        _columnsDasher.put("needs_to_view_reward_tier_update", new TableInfo.Column("needs_to_view_reward_tier_update", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDasher = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDasher = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDasher = new TableInfo("dasher", _columnsDasher, _foreignKeysDasher, _indicesDasher);
        final TableInfo _existingDasher = TableInfo.read(_db, "dasher");
        if (! _infoDasher.equals(_existingDasher)) {
          throw new IllegalStateException("Migration didn't properly handle dasher(com.brarilio.driverapp.database.entities.DasherEntity).\n"
                  + " Expected:\n" + _infoDasher + "\n"
                  + " Found:\n" + _existingDasher);
        }
        // vehicles expects eight columns with a nullable dasher_id and a cascading link to
        // dasher(id).
        final HashMap<String, TableInfo.Column> _columnsVehicles = new HashMap<String, TableInfo.Column>(8);
        _columnsVehicles.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVehicles.put("dasher_id", new TableInfo.Column("dasher_id", "TEXT", false, 0));
        _columnsVehicles.put("make", new TableInfo.Column("make", "TEXT", false, 0));
        _columnsVehicles.put("model", new TableInfo.Column("model", "TEXT", false, 0));
        _columnsVehicles.put("year", new TableInfo.Column("year", "TEXT", false, 0));
        _columnsVehicles.put("vehicle_type_id", new TableInfo.Column("vehicle_type_id", "INTEGER", false, 0));
        _columnsVehicles.put("vehicle_type_name", new TableInfo.Column("vehicle_type_name", "TEXT", false, 0));
        _columnsVehicles.put("vehicle_type_friendly_name", new TableInfo.Column("vehicle_type_friendly_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicles = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVehicles.add(new TableInfo.ForeignKey("dasher", "CASCADE", "NO ACTION", Arrays.asList("dasher_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVehicles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicles = new TableInfo("vehicles", _columnsVehicles, _foreignKeysVehicles, _indicesVehicles);
        final TableInfo _existingVehicles = TableInfo.read(_db, "vehicles");
        if (! _infoVehicles.equals(_existingVehicles)) {
          throw new IllegalStateException("Migration didn't properly handle vehicles(com.brarilio.driverapp.database.entities.VehicleEntity).\n"
                  + " Expected:\n" + _infoVehicles + "\n"
                  + " Found:\n" + _existingVehicles);
        }
        // pay_campaigns expects all seven columns to be required and one index on pay_campaign_id.
        final HashMap<String, TableInfo.Column> _columnsPayCampaigns = new HashMap<String, TableInfo.Column>(7);
        _columnsPayCampaigns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPayCampaigns.put("pay_campaign_id", new TableInfo.Column("pay_campaign_id", "INTEGER", true, 0));
        _columnsPayCampaigns.put("pay_campaign_starting_point_id", new TableInfo.Column("pay_campaign_starting_point_id", "INTEGER", true, 0));
        _columnsPayCampaigns.put("pay_campaign_starting_point_name", new TableInfo.Column("pay_campaign_starting_point_name", "TEXT", true, 0));
        _columnsPayCampaigns.put("activation_time", new TableInfo.Column("activation_time", "INTEGER", true, 0));
        _columnsPayCampaigns.put("active_until_time", new TableInfo.Column("active_until_time", "INTEGER", true, 0));
        _columnsPayCampaigns.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayCampaigns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayCampaigns = new HashSet<TableInfo.Index>(1);
        // true here matches CREATE UNIQUE INDEX. A migration that built this index without UNIQUE
        // fails the check, and the foreign key from pay_campaign_rules, which needs a unique
        // parent column, would also stop working.
        _indicesPayCampaigns.add(new TableInfo.Index("index_pay_campaigns_pay_campaign_id", true, Arrays.asList("pay_campaign_id")));
        final TableInfo _infoPayCampaigns = new TableInfo("pay_campaigns", _columnsPayCampaigns, _foreignKeysPayCampaigns, _indicesPayCampaigns);
        final TableInfo _existingPayCampaigns = TableInfo.read(_db, "pay_campaigns");
        if (! _infoPayCampaigns.equals(_existingPayCampaigns)) {
          throw new IllegalStateException("Migration didn't properly handle pay_campaigns(com.brarilio.driverapp.database.entities.PayCampaignEntity).\n"
                  + " Expected:\n" + _infoPayCampaigns + "\n"
                  + " Found:\n" + _existingPayCampaigns);
        }
        // pay_campaign_rules expects three required columns and one cascading link.
        final HashMap<String, TableInfo.Column> _columnsPayCampaignRules = new HashMap<String, TableInfo.Column>(3);
        _columnsPayCampaignRules.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPayCampaignRules.put("rule", new TableInfo.Column("rule", "TEXT", true, 0));
        _columnsPayCampaignRules.put("parent_pay_campaign_id", new TableInfo.Column("parent_pay_campaign_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayCampaignRules = new HashSet<TableInfo.ForeignKey>(1);
        // The parent column is pay_campaign_id rather than the table's id key. A rule's
        // parent_pay_campaign_id must therefore equal some campaign's pay_campaign_id, not its row
        // id.
        _foreignKeysPayCampaignRules.add(new TableInfo.ForeignKey("pay_campaigns", "CASCADE", "NO ACTION", Arrays.asList("parent_pay_campaign_id"), Arrays.asList("pay_campaign_id")));
        final HashSet<TableInfo.Index> _indicesPayCampaignRules = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayCampaignRules = new TableInfo("pay_campaign_rules", _columnsPayCampaignRules, _foreignKeysPayCampaignRules, _indicesPayCampaignRules);
        final TableInfo _existingPayCampaignRules = TableInfo.read(_db, "pay_campaign_rules");
        if (! _infoPayCampaignRules.equals(_existingPayCampaignRules)) {
          throw new IllegalStateException("Migration didn't properly handle pay_campaign_rules(com.brarilio.driverapp.database.entities.PayCampaignRulesEntity).\n"
                  + " Expected:\n" + _infoPayCampaignRules + "\n"
                  + " Found:\n" + _existingPayCampaignRules);
        }
        // dasher_challenge expects a key plus six nullable columns and no relations of its own.
        final HashMap<String, TableInfo.Column> _columnsDasherChallenge = new HashMap<String, TableInfo.Column>(7);
        _columnsDasherChallenge.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDasherChallenge.put("challenge_name", new TableInfo.Column("challenge_name", "TEXT", false, 0));
        _columnsDasherChallenge.put("reward_amount", new TableInfo.Column("reward_amount", "INTEGER", false, 0));
        _columnsDasherChallenge.put("activation_time", new TableInfo.Column("activation_time", "INTEGER", false, 0));
        _columnsDasherChallenge.put("active_until_time", new TableInfo.Column("active_until_time", "INTEGER", false, 0));
        _columnsDasherChallenge.put("completed_at", new TableInfo.Column("completed_at", "INTEGER", false, 0));
        _columnsDasherChallenge.put("completion_shown_at", new TableInfo.Column("completion_shown_at", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDasherChallenge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDasherChallenge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDasherChallenge = new TableInfo("dasher_challenge", _columnsDasherChallenge, _foreignKeysDasherChallenge, _indicesDasherChallenge);
        final TableInfo _existingDasherChallenge = TableInfo.read(_db, "dasher_challenge");
        if (! _infoDasherChallenge.equals(_existingDasherChallenge)) {
          throw new IllegalStateException("Migration didn't properly handle dasher_challenge(com.brarilio.driverapp.database.entities.ChallengeEntity).\n"
                  + " Expected:\n" + _infoDasherChallenge + "\n"
                  + " Found:\n" + _existingDasherChallenge);
        }
        // dasher_challenge_location expects a nullable challenge_id that cascades from
        // dasher_challenge(id).
        final HashMap<String, TableInfo.Column> _columnsDasherChallengeLocation = new HashMap<String, TableInfo.Column>(4);
        _columnsDasherChallengeLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDasherChallengeLocation.put("challenge_id", new TableInfo.Column("challenge_id", "INTEGER", false, 0));
        _columnsDasherChallengeLocation.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0));
        _columnsDasherChallengeLocation.put("location_type", new TableInfo.Column("location_type", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDasherChallengeLocation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDasherChallengeLocation.add(new TableInfo.ForeignKey("dasher_challenge", "CASCADE", "NO ACTION", Arrays.asList("challenge_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDasherChallengeLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDasherChallengeLocation = new TableInfo("dasher_challenge_location", _columnsDasherChallengeLocation, _foreignKeysDasherChallengeLocation, _indicesDasherChallengeLocation);
        final TableInfo _existingDasherChallengeLocation = TableInfo.read(_db, "dasher_challenge_location");
        if (! _infoDasherChallengeLocation.equals(_existingDasherChallengeLocation)) {
          throw new IllegalStateException("Migration didn't properly handle dasher_challenge_location(com.brarilio.driverapp.database.entities.ChallengeLocationEntity).\n"
                  + " Expected:\n" + _infoDasherChallengeLocation + "\n"
                  + " Found:\n" + _existingDasherChallengeLocation);
        }
        // dasher_challenge_rule expects seven columns, including REAL progress and goal, and the
        // same nullable cascading challenge_id.
        final HashMap<String, TableInfo.Column> _columnsDasherChallengeRule = new HashMap<String, TableInfo.Column>(7);
        _columnsDasherChallengeRule.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDasherChallengeRule.put("challenge_id", new TableInfo.Column("challenge_id", "INTEGER", false, 0));
        _columnsDasherChallengeRule.put("challenge_rule_type", new TableInfo.Column("challenge_rule_type", "TEXT", false, 0));
        _columnsDasherChallengeRule.put("challenge_rule_display_text", new TableInfo.Column("challenge_rule_display_text", "TEXT", false, 0));
        _columnsDasherChallengeRule.put("challenge_rule_current_progress", new TableInfo.Column("challenge_rule_current_progress", "REAL", false, 0));
        _columnsDasherChallengeRule.put("challenge_rule_goal", new TableInfo.Column("challenge_rule_goal", "REAL", false, 0));
        _columnsDasherChallengeRule.put("challenge_rule_progress_display_text", new TableInfo.Column("challenge_rule_progress_display_text", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDasherChallengeRule = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDasherChallengeRule.add(new TableInfo.ForeignKey("dasher_challenge", "CASCADE", "NO ACTION", Arrays.asList("challenge_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDasherChallengeRule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDasherChallengeRule = new TableInfo("dasher_challenge_rule", _columnsDasherChallengeRule, _foreignKeysDasherChallengeRule, _indicesDasherChallengeRule);
        final TableInfo _existingDasherChallengeRule = TableInfo.read(_db, "dasher_challenge_rule");
        if (! _infoDasherChallengeRule.equals(_existingDasherChallengeRule)) {
          throw new IllegalStateException("Migration didn't properly handle dasher_challenge_rule(com.brarilio.driverapp.database.entities.ChallengeRuleEntity).\n"
                  + " Expected:\n" + _infoDasherChallengeRule + "\n"
                  + " Found:\n" + _existingDasherChallengeRule);
        }
        // dasher_rating expects 35 columns and one cascading link from dasher_id to dasher(id); no
        // index is expected on dasher_id.
        final HashMap<String, TableInfo.Column> _columnsDasherRating = new HashMap<String, TableInfo.Column>(35);
        _columnsDasherRating.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDasherRating.put("dasher_id", new TableInfo.Column("dasher_id", "TEXT", false, 0));
        _columnsDasherRating.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0));
        _columnsDasherRating.put("accept_rate", new TableInfo.Column("accept_rate", "REAL", false, 0));
        _columnsDasherRating.put("expected_recent_acceptance_rate", new TableInfo.Column("expected_recent_acceptance_rate", "REAL", false, 0));
        _columnsDasherRating.put("acceptance_rate_quality", new TableInfo.Column("acceptance_rate_quality", "TEXT", false, 0));
        _columnsDasherRating.put("accept_rate_deactivation_threshold", new TableInfo.Column("accept_rate_deactivation_threshold", "REAL", false, 0));
        _columnsDasherRating.put("completion_rate", new TableInfo.Column("completion_rate", "REAL", false, 0));
        _columnsDasherRating.put("completion_rate_quality", new TableInfo.Column("completion_rate_quality", "TEXT", false, 0));
        _columnsDasherRating.put("expected_recent_completion_rate", new TableInfo.Column("expected_recent_completion_rate", "REAL", false, 0));
        _columnsDasherRating.put("completion_rate_deactivation_threshold", new TableInfo.Column("completion_rate_deactivation_threshold", "REAL", false, 0));
        _columnsDasherRating.put("recent_num_deliveries_completed", new TableInfo.Column("recent_num_deliveries_completed", "INTEGER", false, 0));
        _columnsDasherRating.put("num_five_stars", new TableInfo.Column("num_five_stars", "INTEGER", false, 0));
        _columnsDasherRating.put("customer_rating_deactivation_threshold", new TableInfo.Column("customer_rating_deactivation_threshold", "REAL", false, 0));
        _columnsDasherRating.put("recent_customer_rating_quality", new TableInfo.Column("recent_customer_rating_quality", "TEXT", false, 0));
        // recent_customer_rating is the only required value column of dasher_rating. A migration
        // that makes it nullable, or adds it without NOT NULL, fails here.
        _columnsDasherRating.put("recent_customer_rating", new TableInfo.Column("recent_customer_rating", "REAL", true, 0));
        _columnsDasherRating.put("on_time_rating_category", new TableInfo.Column("on_time_rating_category", "TEXT", false, 0));
        _columnsDasherRating.put("on_time_rating_score_display_text", new TableInfo.Column("on_time_rating_score_display_text", "TEXT", false, 0));
        _columnsDasherRating.put("on_time_rating_category_display_text", new TableInfo.Column("on_time_rating_category_display_text", "TEXT", false, 0));
        _columnsDasherRating.put("lifetime_deliveries_count", new TableInfo.Column("lifetime_deliveries_count", "INTEGER", false, 0));
        _columnsDasherRating.put("recent_deliveries_count", new TableInfo.Column("recent_deliveries_count", "INTEGER", false, 0));
        _columnsDasherRating.put("drive_on_time_rate", new TableInfo.Column("drive_on_time_rate", "REAL", false, 0));
        _columnsDasherRating.put("drive_on_time_rate_deactivation_threshold", new TableInfo.Column("drive_on_time_rate_deactivation_threshold", "REAL", false, 0));
        _columnsDasherRating.put("drive_on_time_rate_quality", new TableInfo.Column("drive_on_time_rate_quality", "TEXT", false, 0));
        _columnsDasherRating.put("drive_on_time_to_consumer_rate", new TableInfo.Column("drive_on_time_to_consumer_rate", "REAL", false, 0));
        _columnsDasherRating.put("drive_on_time_to_consumer_rate_quality", new TableInfo.Column("drive_on_time_to_consumer_rate_quality", "TEXT", false, 0));
        _columnsDasherRating.put("drive_lifetime_deliveries", new TableInfo.Column("drive_lifetime_deliveries", "INTEGER", false, 0));
        _columnsDasherRating.put("is_qualified_for_drive", new TableInfo.Column("is_qualified_for_drive", "INTEGER", false, 0));
        _columnsDasherRating.put("not_eligible_drive_description", new TableInfo.Column("not_eligible_drive_description", "TEXT", false, 0));
        _columnsDasherRating.put("preassign_completion_score", new TableInfo.Column("preassign_completion_score", "INTEGER", false, 0));
        _columnsDasherRating.put("preassign_quality_level", new TableInfo.Column("preassign_quality_level", "TEXT", false, 0));
        _columnsDasherRating.put("preassign_claimed_delivery_count", new TableInfo.Column("preassign_claimed_delivery_count", "INTEGER", false, 0));
        _columnsDasherRating.put("preassign_completed_delivery_count", new TableInfo.Column("preassign_completed_delivery_count", "INTEGER", false, 0));
        _columnsDasherRating.put("preassign_eligibility_description", new TableInfo.Column("preassign_eligibility_description", "TEXT", false, 0));
        _columnsDasherRating.put("is_high_ar_incentive_eligible", new TableInfo.Column("is_high_ar_incentive_eligible", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDasherRating = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDasherRating.add(new TableInfo.ForeignKey("dasher", "CASCADE", "NO ACTION", Arrays.asList("dasher_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDasherRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDasherRating = new TableInfo("dasher_rating", _columnsDasherRating, _foreignKeysDasherRating, _indicesDasherRating);
        final TableInfo _existingDasherRating = TableInfo.read(_db, "dasher_rating");
        if (! _infoDasherRating.equals(_existingDasherRating)) {
          throw new IllegalStateException("Migration didn't properly handle dasher_rating(com.brarilio.driverapp.database.entities.DasherRatingEntity).\n"
                  + " Expected:\n" + _infoDasherRating + "\n"
                  + " Found:\n" + _existingDasherRating);
        }
        // location_coordinate expects five columns, a required delivery_id and a cascading link to
        // deliveries.
        final HashMap<String, TableInfo.Column> _columnsLocationCoordinate = new HashMap<String, TableInfo.Column>(5);
        _columnsLocationCoordinate.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLocationCoordinate.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0));
        _columnsLocationCoordinate.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsLocationCoordinate.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsLocationCoordinate.put("is_pickup", new TableInfo.Column("is_pickup", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationCoordinate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLocationCoordinate.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION", Arrays.asList("delivery_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLocationCoordinate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationCoordinate = new TableInfo("location_coordinate", _columnsLocationCoordinate, _foreignKeysLocationCoordinate, _indicesLocationCoordinate);
        final TableInfo _existingLocationCoordinate = TableInfo.read(_db, "location_coordinate");
        if (! _infoLocationCoordinate.equals(_existingLocationCoordinate)) {
          throw new IllegalStateException("Migration didn't properly handle location_coordinate(com.brarilio.driverapp.database.entities.LocationCoordinateEntity).\n"
                  + " Expected:\n" + _infoLocationCoordinate + "\n"
                  + " Found:\n" + _existingLocationCoordinate);
        }
        // delivery_instructions expects four columns, with the same required, cascading
        // delivery_id.
        final HashMap<String, TableInfo.Column> _columnsDeliveryInstructions = new HashMap<String, TableInfo.Column>(4);
        _columnsDeliveryInstructions.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDeliveryInstructions.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0));
        _columnsDeliveryInstructions.put("instruction", new TableInfo.Column("instruction", "TEXT", false, 0));
        _columnsDeliveryInstructions.put("instruction_type", new TableInfo.Column("instruction_type", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryInstructions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDeliveryInstructions.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION", Arrays.asList("delivery_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDeliveryInstructions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryInstructions = new TableInfo("delivery_instructions", _columnsDeliveryInstructions, _foreignKeysDeliveryInstructions, _indicesDeliveryInstructions);
        final TableInfo _existingDeliveryInstructions = TableInfo.read(_db, "delivery_instructions");
        if (! _infoDeliveryInstructions.equals(_existingDeliveryInstructions)) {
          throw new IllegalStateException("Migration didn't properly handle delivery_instructions(com.brarilio.driverapp.database.entities.DeliveryInstructionsEntity).\n"
                  + " Expected:\n" + _infoDeliveryInstructions + "\n"
                  + " Found:\n" + _existingDeliveryInstructions);
        }
        // dasher_rewards_statuses expects seven columns with no relations of its own.
        final HashMap<String, TableInfo.Column> _columnsDasherRewardsStatuses = new HashMap<String, TableInfo.Column>(7);
        // The key column is status_created_at_time at position 1. Both reward child tables refer
        // to this column by its value.
        _columnsDasherRewardsStatuses.put("status_created_at_time", new TableInfo.Column("status_created_at_time", "INTEGER", true, 1));
        _columnsDasherRewardsStatuses.put("dasher_rewards_tier", new TableInfo.Column("dasher_rewards_tier", "TEXT", true, 0));
        _columnsDasherRewardsStatuses.put("qualified_at_date", new TableInfo.Column("qualified_at_date", "INTEGER", false, 0));
        _columnsDasherRewardsStatuses.put("current_rewards_start_date", new TableInfo.Column("current_rewards_start_date", "INTEGER", false, 0));
        _columnsDasherRewardsStatuses.put("next_rewards_start_date", new TableInfo.Column("next_rewards_start_date", "INTEGER", false, 0));
        _columnsDasherRewardsStatuses.put("learn_more_url", new TableInfo.Column("learn_more_url", "TEXT", false, 0));
        _columnsDasherRewardsStatuses.put("feedback_url", new TableInfo.Column("feedback_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDasherRewardsStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDasherRewardsStatuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDasherRewardsStatuses = new TableInfo("dasher_rewards_statuses", _columnsDasherRewardsStatuses, _foreignKeysDasherRewardsStatuses, _indicesDasherRewardsStatuses);
        final TableInfo _existingDasherRewardsStatuses = TableInfo.read(_db, "dasher_rewards_statuses");
        if (! _infoDasherRewardsStatuses.equals(_existingDasherRewardsStatuses)) {
          throw new IllegalStateException("Migration didn't properly handle dasher_rewards_statuses(com.brarilio.driverapp.database.entities.DasherRewardsStatusEntity).\n"
                  + " Expected:\n" + _infoDasherRewardsStatuses + "\n"
                  + " Found:\n" + _existingDasherRewardsStatuses);
        }
        // dasher_rewards expects five columns, a cascading link to the status key, and one
        // non-unique index on that link.
        final HashMap<String, TableInfo.Column> _columnsDasherRewards = new HashMap<String, TableInfo.Column>(5);
        _columnsDasherRewards.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDasherRewards.put("parent_status_created_at_time", new TableInfo.Column("parent_status_created_at_time", "INTEGER", true, 0));
        _columnsDasherRewards.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsDasherRewards.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsDasherRewards.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDasherRewards = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDasherRewards.add(new TableInfo.ForeignKey("dasher_rewards_statuses", "CASCADE", "NO ACTION", Arrays.asList("parent_status_created_at_time"), Arrays.asList("status_created_at_time")));
        final HashSet<TableInfo.Index> _indicesDasherRewards = new HashSet<TableInfo.Index>(1);
        _indicesDasherRewards.add(new TableInfo.Index("index_dasher_rewards_parent_status_created_at_time", false, Arrays.asList("parent_status_created_at_time")));
        final TableInfo _infoDasherRewards = new TableInfo("dasher_rewards", _columnsDasherRewards, _foreignKeysDasherRewards, _indicesDasherRewards);
        final TableInfo _existingDasherRewards = TableInfo.read(_db, "dasher_rewards");
        if (! _infoDasherRewards.equals(_existingDasherRewards)) {
          throw new IllegalStateException("Migration didn't properly handle dasher_rewards(com.brarilio.driverapp.database.entities.DasherRewardEntity).\n"
                  + " Expected:\n" + _infoDasherRewards + "\n"
                  + " Found:\n" + _existingDasherRewards);
        }
        // The tier qualification table expects the same link and index pattern as dasher_rewards,
        // with three required text columns.
        final HashMap<String, TableInfo.Column> _columnsDasherRewardsTierQualifications = new HashMap<String, TableInfo.Column>(6);
        _columnsDasherRewardsTierQualifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDasherRewardsTierQualifications.put("parent_status_created_at_time", new TableInfo.Column("parent_status_created_at_time", "INTEGER", true, 0));
        _columnsDasherRewardsTierQualifications.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsDasherRewardsTierQualifications.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsDasherRewardsTierQualifications.put("required_description", new TableInfo.Column("required_description", "TEXT", true, 0));
        _columnsDasherRewardsTierQualifications.put("obtained_description", new TableInfo.Column("obtained_description", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDasherRewardsTierQualifications = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDasherRewardsTierQualifications.add(new TableInfo.ForeignKey("dasher_rewards_statuses", "CASCADE", "NO ACTION", Arrays.asList("parent_status_created_at_time"), Arrays.asList("status_created_at_time")));
        final HashSet<TableInfo.Index> _indicesDasherRewardsTierQualifications = new HashSet<TableInfo.Index>(1);
        _indicesDasherRewardsTierQualifications.add(new TableInfo.Index("index_dasher_rewards_tier_qualifications_parent_status_created_at_time", false, Arrays.asList("parent_status_created_at_time")));
        final TableInfo _infoDasherRewardsTierQualifications = new TableInfo("dasher_rewards_tier_qualifications", _columnsDasherRewardsTierQualifications, _foreignKeysDasherRewardsTierQualifications, _indicesDasherRewardsTierQualifications);
        final TableInfo _existingDasherRewardsTierQualifications = TableInfo.read(_db, "dasher_rewards_tier_qualifications");
        if (! _infoDasherRewardsTierQualifications.equals(_existingDasherRewardsTierQualifications)) {
          throw new IllegalStateException("Migration didn't properly handle dasher_rewards_tier_qualifications(com.brarilio.driverapp.database.entities.DasherRewardsTierQualificationEntity).\n"
                  + " Expected:\n" + _infoDasherRewardsTierQualifications + "\n"
                  + " Found:\n" + _existingDasherRewardsTierQualifications);
        }
        // tutorials expects seven columns, with no relations or indices.
        final HashMap<String, TableInfo.Column> _columnsTutorials = new HashMap<String, TableInfo.Column>(7);
        // feature_name has key position 2 and tutorial_id has position 1, following the order in
        // PRIMARY KEY(`tutorial_id`, `feature_name`). If a migration swapped that order, the
        // positions would change and the check would fail, even though the same two columns still
        // form the key.
        _columnsTutorials.put("feature_name", new TableInfo.Column("feature_name", "TEXT", true, 2));
        _columnsTutorials.put("tutorial_id", new TableInfo.Column("tutorial_id", "TEXT", true, 1));
        _columnsTutorials.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTutorials.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
        _columnsTutorials.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsTutorials.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0));
        _columnsTutorials.put("tutorial_user_dismissed_timestamp", new TableInfo.Column("tutorial_user_dismissed_timestamp", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTutorials = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTutorials = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTutorials = new TableInfo("tutorials", _columnsTutorials, _foreignKeysTutorials, _indicesTutorials);
        final TableInfo _existingTutorials = TableInfo.read(_db, "tutorials");
        if (! _infoTutorials.equals(_existingTutorials)) {
          throw new IllegalStateException("Migration didn't properly handle tutorials(com.brarilio.driverapp.database.entities.TutorialEntity).\n"
                  + " Expected:\n" + _infoTutorials + "\n"
                  + " Found:\n" + _existingTutorials);
        }
      }
    }, "95d64a8dbbed5faf122f21afee5f9a8f", "986cbd1d0b55cfa6b677aa4d88928610");
    // Builds the configuration for the underlying helper from the context and file name carried by
    // the DatabaseConfiguration.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    // The RoomOpenHelper is the callback, so the underlying helper's create, upgrade, downgrade
    // and open events all pass through it to the delegate above.
    _sqliteConfigBuilder.callback(_openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory in the configuration decides which concrete helper is built. The helper it
    // returns is the one this database uses for its connections.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The helper is returned unopened. The file is created or opened, and the delegate's methods
    // run, when a database is first requested from it.
    return _helper;
  }
}
