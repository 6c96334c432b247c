/*
 * Stores delivery tasks in one SQLite table through Room and rebuilds them as TaskEntity objects,
 * each with an optional address spread over its own columns. The constructor builds every
 * statement once: an insertion adapter that replaces colliding rows, an update adapter keyed on
 * the task id, and two fixed statements that mark rows dirty and delete dirty rows. insertTasks,
 * updateTasks, markAllDirty and deleteDirty each run their statement inside a transaction, and
 * replaceAll wraps the base implementation in one. The four entity readers look columns up by name
 * and decode them the same way, so a change to one column's encoding has to be made in both
 * binders and in all four readers. Every pooled query and shared statement is handed back in a
 * finally block.
 */
package com.brarilio.driverapp.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarilio.driverapp.core.database.TypeConverters;
import com.brarilio.driverapp.core.database.entities.DeliveryEntity;
import com.brarilio.driverapp.core.database.entities.TaskEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * TaskDaoImpl implements TaskDao over the `tasks` table. One TaskEntity fills one row of 40 columns:
 * 11 task columns followed by 29 columns holding a flattened DeliveryEntity.Address. The insert
 * SQL, the update SQL, both binders and the readers in all four row-returning queries must agree
 * on this layout. Adding or moving an address field means changing every one of them.
 */
public final class TaskDaoImpl extends TaskDao {

    /**
     * The one database behind every statement and query in this class. The transactions begun in
     * the methods below are all opened on it.
     */
    private final RoomDatabase database;

    /**
     * Rewrites existing rows matched by id and never inserts a missing row.
     */
    private final EntityDeletionOrUpdateAdapter<TaskEntity> updateAdapter;

    /**
     * Writes whole rows with INSERT OR REPLACE, so inserting an entity that collides with an
     * existing row replaces that row.
     */
    private final EntityInsertionAdapter<TaskEntity> insertionAdapter;

    /**
     * Deletes every row whose is_dirty is 1. deleteDirty runs it.
     */
    private final SharedSQLiteStatement deleteDirtyStatement;

    /**
     * Sets is_dirty to 1 on every row. markAllDirty runs it.
     */
    private final SharedSQLiteStatement clearDirtyStatement;

    /**
     * Every statement object is built once here with fixed SQL and kept for the lifetime of the
     * DAO. Each call then acquires and releases it instead of building new SQL.
     */
    public TaskDaoImpl(RoomDatabase __db) {
        // The field is set before any adapter exists, and every adapter and statement below is
        // given the same __db, so all reads and writes in this class go to one database instance
        // and share its transactions.
        database = __db;
        // The insertion adapter pairs the fixed SQL from createQuery with the bind method below.
        // insertTasks hands it a whole list, and it binds and executes the statement once per
        // entity in list order, so when two entities in one list collide with each other, the
        // later one is the row that remains.
        insertionAdapter = new EntityInsertionAdapter<TaskEntity>(__db) {
            @Override
            public String createQuery() {
                // The placeholder positions follow this column list: 1 is id, 3 is action, 11 is
                // is_dirty, and 12 through 40 are the address columns from addressId to
                // isLocationOverriden. OR REPLACE means a row that collides on a uniqueness
                // constraint is deleted and written fresh from the entity, so no column of the old
                // row survives the write.
                return "INSERT OR REPLACE INTO `tasks` (`id`,`delivery_id`,`action`,`has_incomplete_dependency`,`step_number`,`has_dasher_arrived_at_restaurant`,`has_dasher_arrived_at_customer`,`is_complete`,`completion_time`,`sort_time`,`is_dirty`,`addressId`,`dasherInstructions`,`entryCode`,`parkingInstructions`,`parkingTips`,`subpremise`,`establishmentName`,`shortname`,`street`,`city`,`state`,`zipCode`,`printableAddress`,`latitude`,`longitude`,`arrivingInstructionsImageUrl`,`arrivingAdditionalInstructions`,`arrivedAdditionalInstructions`,`parkingPointLatitude`,`parkingPointLongitude`,`showParkingPrompt`,`parkingTitle`,`parkingInputHint`,`parkingPromptMessage`,`parkingPromptInputText`,`isParkingPromptShownOnStartup`,`navigationPointLatitude`,`navigationPointLongitude`,`isLocationOverriden`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Every position from 1 to 40 is bound on every path through this method, including
            // the branch for a null address, so the row that gets written depends only on the
            // entity passed in and never on what was bound for the previous entity in the same
            // list.
            @Override
            public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
                // Strings are bound as they are, and a null string becomes SQL NULL rather than
                // any placeholder text.
                if (value.getId() == null) {
                    // A row stored with a NULL id cannot be found again by getById or rewritten by
                    // updateTasks, because both compare id with = and a NULL column never compares
                    // equal to anything, not even to a bound NULL.
                    stmt.bindNull(1);
                } else {
                    // The id is stored as text and later matched with plain = against the string
                    // that getById or the update key binds, so a caller has to supply exactly the
                    // same string to reach this row again.
                    stmt.bindString(1, value.getId());
                }
                // delivery_id is the column getTask filters on. A task written with a null
                // delivery id gets NULL here and is therefore never returned by getTask, whatever
                // key getTask is asked for.
                if (value.getDeliveryId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDeliveryId());
                }
                // action is bound with no null branch and read back with getInt. Its value must
                // therefore fit in an int to come back unchanged.
                stmt.bindLong(3, value.getAction());
                // Nullable flags are stored three ways: null as NULL, true as 1, false as 0. The
                // queries below compare is_complete with exactly 0 or 1 and is_dirty with exactly
                // 1. A row stored with NULL, or with any other encoding, therefore matches none of
                // them.
                final Integer _tmpHasIncompleteDependency;
                // The getter is called twice, once for the null test and once in the ternary,
                // which unboxes the Boolean; this relies on the getter returning the same value on
                // both calls. For example, true becomes 1 and false becomes 0 in the local.
                if (value.getHasIncompleteDependency() == null) {
                    _tmpHasIncompleteDependency = null;
                } else {
                    _tmpHasIncompleteDependency = value.getHasIncompleteDependency() ? 1 : 0;
                }
                // Keeping the converted value in a nullable Integer lets this second test choose
                // between bindNull and bindLong without ever unboxing a null, which would throw a
                // NullPointerException in the middle of a write.
                if (_tmpHasIncompleteDependency == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmpHasIncompleteDependency);
                }
                // A null step number is stored as NULL, not 0. The readers check isNull first, so
                // "no step" and step 0 stay distinct after a round trip.
                if (value.getStepNumber() == null) {
                    stmt.bindNull(5);
                } else {
                    // bindLong widens the Integer step number to a long, and the readers take it
                    // back with getInt, so any value that fits in an Integer returns unchanged;
                    // for example, step 3 is stored as 3 and read back as 3, while a null step
                    // stays NULL.
                    stmt.bindLong(5, value.getStepNumber());
                }
                // Position 6 uses the same three-way encoding as position 4. No query in this
                // class filters on positions 4, 6 or 7, so those three flags only affect the
                // values the readers hand back, never which rows they return.
                final Integer _tmpHasDasherArrivedAtRestaurant;
                if (value.getHasDasherArrivedAtRestaurant() == null) {
                    _tmpHasDasherArrivedAtRestaurant = null;
                } else {
                    _tmpHasDasherArrivedAtRestaurant = value.getHasDasherArrivedAtRestaurant() ? 1 : 0;
                }
                if (_tmpHasDasherArrivedAtRestaurant == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmpHasDasherArrivedAtRestaurant);
                }
                // Position 7 follows the identical pattern, and the readers decode it with the
                // same isNull test followed by a comparison with 0.
                final Integer _tmpHasDasherArrivedAtCustomer;
                if (value.getHasDasherArrivedAtCustomer() == null) {
                    _tmpHasDasherArrivedAtCustomer = null;
                } else {
                    _tmpHasDasherArrivedAtCustomer = value.getHasDasherArrivedAtCustomer() ? 1 : 0;
                }
                if (_tmpHasDasherArrivedAtCustomer == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmpHasDasherArrivedAtCustomer);
                }
                // is_complete decides which reader can see the row: a stored 0 makes it visible to
                // getAllTasks, getTask and getById, a stored 1 makes it visible only to
                // getCompletedTasks, and the NULL written for a null isComplete hides it from all
                // four.
                final Integer _tmpIsComplete;
                if (value.isComplete() == null) {
                    _tmpIsComplete = null;
                } else {
                    _tmpIsComplete = value.isComplete() ? 1 : 0;
                }
                if (_tmpIsComplete == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmpIsComplete);
                }
                // _tmp is a nullable Long so that a null result from the converter can be bound as
                // NULL instead of being unboxed into a primitive.
                final Long _tmp;
                // The date goes through TypeConverters.toTimestamp, and a null result stores
                // NULL. The readers convert back with TypeConverters.toDate. The two
                // conversions must stay inverses of each other, or completion_time will not
                // survive a write followed by a read.
                _tmp = TypeConverters.toTimestamp(value.getCompletionTime());
                // With a non-null result the timestamp is stored as an integer. For example, if
                // the converter returned 1500, position 9 holds 1500, every reader fetches 1500
                // with getLong, and toDate then receives 1500 to turn back into a Date.
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp);
                }
                // sort_time gets its own nullable Long and is converted by the same toTimestamp
                // call as completion_time, so the two date columns share one integer
                // representation.
                final Long _tmp_1;
                // sort_time sets the order for getAllTasks, getCompletedTasks and getTask. In
                // SQLite's ascending order NULL sorts before every non-null value, so a task
                // stored with no sort time comes first in those results.
                _tmp_1 = TypeConverters.toTimestamp(value.getSortTime());
                // Ordering compares the stored integers, so the order the sorted readers produce
                // is exactly the order of the values toTimestamp returns for the entities' sort
                // times.
                if (_tmp_1 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_1);
                }
                // is_dirty is the only column deleteDirty matches on. A row written with
                // isDirty true is stored as 1 and goes at the next deleteDirty. A row written
                // with false (0) or null (NULL) survives it.
                final Integer _tmpIsDirty;
                // Writing an entity whose isDirty is true, for example one just read back after
                // markAllDirty, keeps its row marked; the caller has to set the flag to false or
                // null before writing to protect the row from the next deleteDirty.
                if (value.isDirty() == null) {
                    _tmpIsDirty = null;
                } else {
                    _tmpIsDirty = value.isDirty() ? 1 : 0;
                }
                if (_tmpIsDirty == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmpIsDirty);
                }
                // The address is read into a local once. All 29 of its columns are then bound from
                // it, or set to NULL in the else branch when it is null.
                final DeliveryEntity.Address _tmpAddress = value.getDeliveryAddress();
                // A present address does not mean every address column is filled: each of its 29
                // fields is tested on its own below, so any of them can still be written as NULL
                // while the others hold values.
                if (_tmpAddress != null) {
                    // A non-null addressId is enough on its own to make the readers build an
                    // Address for this row, even when the other 28 address columns are all NULL.
                    if (_tmpAddress.getAddressId() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpAddress.getAddressId());
                    }
                    // The string fields from here through position 24 all follow one pattern: null
                    // binds NULL and any other value is stored as it is, with no trimming or
                    // conversion on the way in.
                    if (_tmpAddress.getDasherInstructions() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpAddress.getDasherInstructions());
                    }
                    if (_tmpAddress.getEntryCode() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpAddress.getEntryCode());
                    }
                    if (_tmpAddress.getParkingInstructions() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpAddress.getParkingInstructions());
                    }
                    if (_tmpAddress.getParkingTips() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpAddress.getParkingTips());
                    }
                    if (_tmpAddress.getSubpremise() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpAddress.getSubpremise());
                    }
                    if (_tmpAddress.getEstablishmentName() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpAddress.getEstablishmentName());
                    }
                    if (_tmpAddress.getShortname() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpAddress.getShortname());
                    }
                    if (_tmpAddress.getStreet() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpAddress.getStreet());
                    }
                    if (_tmpAddress.getCity() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpAddress.getCity());
                    }
                    if (_tmpAddress.getState() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpAddress.getState());
                    }
                    if (_tmpAddress.getZipCode() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmpAddress.getZipCode());
                    }
                    if (_tmpAddress.getPrintableAddress() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmpAddress.getPrintableAddress());
                    }
                    // Coordinates are bound with bindDouble and stored as floating-point values.
                    // The readers test isNull before getDouble, so a stored coordinate comes back
                    // as the same Double and a missing one comes back as null.
                    if (_tmpAddress.getLatitude() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindDouble(25, _tmpAddress.getLatitude());
                    }
                    // Latitude and longitude are handled independently, so a row can hold one
                    // without the other, and the readers keep that difference instead of dropping
                    // both.
                    if (_tmpAddress.getLongitude() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindDouble(26, _tmpAddress.getLongitude());
                    }
                    // Positions 27 to 29 go back to nullable strings, bound in the same order as
                    // their columns appear in the column list of createQuery.
                    if (_tmpAddress.getArrivingInstructionsImageUrl() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpAddress.getArrivingInstructionsImageUrl());
                    }
                    if (_tmpAddress.getArrivingAdditionalInstructions() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpAddress.getArrivingAdditionalInstructions());
                    }
                    if (_tmpAddress.getArrivedAdditionalInstructions() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpAddress.getArrivedAdditionalInstructions());
                    }
                    // The parking point pair at positions 30 and 31 uses the same Double pattern
                    // as latitude and longitude, each coordinate bound or nulled on its own.
                    if (_tmpAddress.getParkingPointLatitude() == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindDouble(30, _tmpAddress.getParkingPointLatitude());
                    }
                    if (_tmpAddress.getParkingPointLongitude() == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindDouble(31, _tmpAddress.getParkingPointLongitude());
                    }
                    // _tmpIsVerified carries the showParkingPrompt flag, encoded like the other
                    // flags.
                    final Integer _tmpIsVerified;
                    if (_tmpAddress.getShowParkingPrompt() == null) {
                        _tmpIsVerified = null;
                    } else {
                        _tmpIsVerified = _tmpAddress.getShowParkingPrompt() ? 1 : 0;
                    }
                    if (_tmpIsVerified == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindLong(32, _tmpIsVerified);
                    }
                    // Positions 33 to 36 are four nullable strings bound in column-list order.
                    // Swapping two of these calls without changing the column list would still
                    // compile, and each value would then be written into its neighbour's column.
                    if (_tmpAddress.getParkingTitle() == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmpAddress.getParkingTitle());
                    }
                    if (_tmpAddress.getParkingInputHint() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpAddress.getParkingInputHint());
                    }
                    if (_tmpAddress.getParkingPromptMessage() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpAddress.getParkingPromptMessage());
                    }
                    if (_tmpAddress.getParkingPromptInputText() == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _tmpAddress.getParkingPromptInputText());
                    }
                    // _tmpIsDefault carries isParkingPromptShownOnStartup, with null kept as NULL.
                    final Integer _tmpIsDefault;
                    if (_tmpAddress.isParkingPromptShownOnStartup() == null) {
                        _tmpIsDefault = null;
                    } else {
                        _tmpIsDefault = _tmpAddress.isParkingPromptShownOnStartup() ? 1 : 0;
                    }
                    // Position 37 ends up holding 1, 0 or NULL, which the readers decode the same
                    // way as the task flags.
                    if (_tmpIsDefault == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindLong(37, _tmpIsDefault);
                    }
                    // The navigation point pair at positions 38 and 39 repeats the Double pattern,
                    // each coordinate bound independently of the other.
                    if (_tmpAddress.getNavigationPointLatitude() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindDouble(38, _tmpAddress.getNavigationPointLatitude());
                    }
                    if (_tmpAddress.getNavigationPointLongitude() == null) {
                        stmt.bindNull(39);
                    } else {
                        stmt.bindDouble(39, _tmpAddress.getNavigationPointLongitude());
                    }
                    // _tmpIsValidated carries isLocationOverriden, with the same three-way
                    // encoding.
                    final Integer _tmpIsValidated;
                    if (_tmpAddress.isLocationOverriden() == null) {
                        _tmpIsValidated = null;
                    } else {
                        _tmpIsValidated = _tmpAddress.isLocationOverriden() ? 1 : 0;
                    }
                    if (_tmpIsValidated == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindLong(40, _tmpIsValidated);
                    }
                } else {
                    // A null address sets all 29 address columns, positions 12 to 40, to NULL. The
                    // readers build an Address only when at least one of those columns is
                    // non-null, so this row reads back with a null address. An Address whose
                    // fields are all null is stored the same way, so it also reads back as null
                    // rather than as an Address with empty fields.
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                }
            }
        };
        // The update adapter shares the insertion adapter's row layout and adds the key at
        // position 41. updateTasks passes it the whole list through handleMultiple, which binds
        // and runs the statement once per entity.
        updateAdapter = new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
            @Override
            public String createQuery() {
                // Positions 1 to 40 mirror the insert statement, and position 41 is the WHERE key.
                // Under UPDATE OR REPLACE, if the new values collide with a different row on a
                // uniqueness constraint, that other row is deleted so this update can go through.
                return "UPDATE OR REPLACE `tasks` SET `id` = ?,`delivery_id` = ?,`action` = ?,`has_incomplete_dependency` = ?,`step_number` = ?,`has_dasher_arrived_at_restaurant` = ?,`has_dasher_arrived_at_customer` = ?,`is_complete` = ?,`completion_time` = ?,`sort_time` = ?,`is_dirty` = ?,`addressId` = ?,`dasherInstructions` = ?,`entryCode` = ?,`parkingInstructions` = ?,`parkingTips` = ?,`subpremise` = ?,`establishmentName` = ?,`shortname` = ?,`street` = ?,`city` = ?,`state` = ?,`zipCode` = ?,`printableAddress` = ?,`latitude` = ?,`longitude` = ?,`arrivingInstructionsImageUrl` = ?,`arrivingAdditionalInstructions` = ?,`arrivedAdditionalInstructions` = ?,`parkingPointLatitude` = ?,`parkingPointLongitude` = ?,`showParkingPrompt` = ?,`parkingTitle` = ?,`parkingInputHint` = ?,`parkingPromptMessage` = ?,`parkingPromptInputText` = ?,`isParkingPromptShownOnStartup` = ?,`navigationPointLatitude` = ?,`navigationPointLongitude` = ?,`isLocationOverriden` = ? WHERE `id` = ?";
            }

            // This binder must change in step with the insertion binder: positions 1 to 40 carry
            // the same values in the same order, so any difference would make an updated row
            // differ from an inserted copy of the same entity.
            @Override
            public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // delivery_id is written from the entity like every other column, so an update can
                // move a task to a different delivery; getTask then finds it only under the new
                // key.
                if (value.getDeliveryId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDeliveryId());
                }
                // action is again bound without a null branch, exactly as in the insert binder.
                stmt.bindLong(3, value.getAction());
                // The flag encodings here must match the insertion binder exactly, so that a row
                // reads back the same whether it was last inserted or last updated.
                final Integer _tmpHasIncompleteDependency;
                if (value.getHasIncompleteDependency() == null) {
                    _tmpHasIncompleteDependency = null;
                } else {
                    _tmpHasIncompleteDependency = value.getHasIncompleteDependency() ? 1 : 0;
                }
                if (_tmpHasIncompleteDependency == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmpHasIncompleteDependency);
                }
                // Step number keeps the NULL-versus-0 distinction on update too, matching the
                // isNull test in every reader.
                if (value.getStepNumber() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getStepNumber());
                }
                final Integer _tmpHasDasherArrivedAtRestaurant;
                if (value.getHasDasherArrivedAtRestaurant() == null) {
                    _tmpHasDasherArrivedAtRestaurant = null;
                } else {
                    _tmpHasDasherArrivedAtRestaurant = value.getHasDasherArrivedAtRestaurant() ? 1 : 0;
                }
                if (_tmpHasDasherArrivedAtRestaurant == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmpHasDasherArrivedAtRestaurant);
                }
                final Integer _tmpHasDasherArrivedAtCustomer;
                if (value.getHasDasherArrivedAtCustomer() == null) {
                    _tmpHasDasherArrivedAtCustomer = null;
                } else {
                    _tmpHasDasherArrivedAtCustomer = value.getHasDasherArrivedAtCustomer() ? 1 : 0;
                }
                if (_tmpHasDasherArrivedAtCustomer == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmpHasDasherArrivedAtCustomer);
                }
                // Updating an entity with isComplete true writes 1 here, which moves the row out
                // of getAllTasks, getTask and getById and into getCompletedTasks on the next read.
                final Integer _tmpIsComplete;
                if (value.isComplete() == null) {
                    _tmpIsComplete = null;
                } else {
                    _tmpIsComplete = value.isComplete() ? 1 : 0;
                }
                if (_tmpIsComplete == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmpIsComplete);
                }
                // The completion time again passes through a nullable Long before binding, so a
                // null converter result binds NULL instead of failing on unboxing.
                final Long _tmp;
                // The same date conversion as on insert, so updated and inserted rows store
                // completion_time identically.
                _tmp = TypeConverters.toTimestamp(value.getCompletionTime());
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp);
                }
                final Long _tmp_1;
                // A changed sort time moves the row within later sorted reads, since ordering is
                // computed at query time from whatever value is stored.
                _tmp_1 = TypeConverters.toTimestamp(value.getSortTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_1);
                }
                // After markAllDirty, updating an entity with isDirty false or null writes 0 or
                // NULL here, and that row then survives the next deleteDirty; an entity still
                // carrying true stays marked and will be removed.
                final Integer _tmpIsDirty;
                if (value.isDirty() == null) {
                    _tmpIsDirty = null;
                } else {
                    _tmpIsDirty = value.isDirty() ? 1 : 0;
                }
                if (_tmpIsDirty == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmpIsDirty);
                }
                // The address is read once, so the null test and all 29 field reads below work on
                // the same object.
                final DeliveryEntity.Address _tmpAddress = value.getDeliveryAddress();
                // An update never merges with the stored row: each address field that is null in
                // the entity clears whatever value its column held before.
                if (_tmpAddress != null) {
                    if (_tmpAddress.getAddressId() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpAddress.getAddressId());
                    }
                    if (_tmpAddress.getDasherInstructions() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpAddress.getDasherInstructions());
                    }
                    if (_tmpAddress.getEntryCode() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpAddress.getEntryCode());
                    }
                    if (_tmpAddress.getParkingInstructions() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpAddress.getParkingInstructions());
                    }
                    if (_tmpAddress.getParkingTips() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpAddress.getParkingTips());
                    }
                    if (_tmpAddress.getSubpremise() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpAddress.getSubpremise());
                    }
                    if (_tmpAddress.getEstablishmentName() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpAddress.getEstablishmentName());
                    }
                    if (_tmpAddress.getShortname() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpAddress.getShortname());
                    }
                    if (_tmpAddress.getStreet() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpAddress.getStreet());
                    }
                    if (_tmpAddress.getCity() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpAddress.getCity());
                    }
                    if (_tmpAddress.getState() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpAddress.getState());
                    }
                    if (_tmpAddress.getZipCode() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmpAddress.getZipCode());
                    }
                    if (_tmpAddress.getPrintableAddress() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmpAddress.getPrintableAddress());
                    }
                    if (_tmpAddress.getLatitude() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindDouble(25, _tmpAddress.getLatitude());
                    }
                    if (_tmpAddress.getLongitude() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindDouble(26, _tmpAddress.getLongitude());
                    }
                    if (_tmpAddress.getArrivingInstructionsImageUrl() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpAddress.getArrivingInstructionsImageUrl());
                    }
                    if (_tmpAddress.getArrivingAdditionalInstructions() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpAddress.getArrivingAdditionalInstructions());
                    }
                    if (_tmpAddress.getArrivedAdditionalInstructions() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpAddress.getArrivedAdditionalInstructions());
                    }
                    // The parking point pair is bound at positions 30 and 31 exactly as on insert.
                    if (_tmpAddress.getParkingPointLatitude() == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindDouble(30, _tmpAddress.getParkingPointLatitude());
                    }
                    if (_tmpAddress.getParkingPointLongitude() == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindDouble(31, _tmpAddress.getParkingPointLongitude());
                    }
                    // _tmpIsVerified again holds showParkingPrompt, bound at position 32 with the
                    // same encoding as in the insertion binder.
                    final Integer _tmpIsVerified;
                    if (_tmpAddress.getShowParkingPrompt() == null) {
                        _tmpIsVerified = null;
                    } else {
                        _tmpIsVerified = _tmpAddress.getShowParkingPrompt() ? 1 : 0;
                    }
                    if (_tmpIsVerified == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindLong(32, _tmpIsVerified);
                    }
                    if (_tmpAddress.getParkingTitle() == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmpAddress.getParkingTitle());
                    }
                    if (_tmpAddress.getParkingInputHint() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpAddress.getParkingInputHint());
                    }
                    if (_tmpAddress.getParkingPromptMessage() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpAddress.getParkingPromptMessage());
                    }
                    if (_tmpAddress.getParkingPromptInputText() == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _tmpAddress.getParkingPromptInputText());
                    }
                    // _tmpIsDefault holds isParkingPromptShownOnStartup for position 37, encoded
                    // as on insert.
                    final Integer _tmpIsDefault;
                    if (_tmpAddress.isParkingPromptShownOnStartup() == null) {
                        _tmpIsDefault = null;
                    } else {
                        _tmpIsDefault = _tmpAddress.isParkingPromptShownOnStartup() ? 1 : 0;
                    }
                    if (_tmpIsDefault == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindLong(37, _tmpIsDefault);
                    }
                    if (_tmpAddress.getNavigationPointLatitude() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindDouble(38, _tmpAddress.getNavigationPointLatitude());
                    }
                    if (_tmpAddress.getNavigationPointLongitude() == null) {
                        stmt.bindNull(39);
                    } else {
                        stmt.bindDouble(39, _tmpAddress.getNavigationPointLongitude());
                    }
                    // _tmpIsValidated holds isLocationOverriden for position 40, the last column
                    // before the WHERE key.
                    final Integer _tmpIsValidated;
                    if (_tmpAddress.isLocationOverriden() == null) {
                        _tmpIsValidated = null;
                    } else {
                        _tmpIsValidated = _tmpAddress.isLocationOverriden() ? 1 : 0;
                    }
                    if (_tmpIsValidated == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindLong(40, _tmpIsValidated);
                    }
                } else {
                    // As on insert, a null address clears all 29 address columns, so an update can
                    // remove a stored address entirely.
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                }
                // The WHERE key comes from the same getId() as position 1, so this update never
                // changes a row's id. It only rewrites the other 39 columns of the row that
                // already has that id. A null id binds NULL, and `id = NULL` is never true in SQL,
                // so such an entity updates nothing.
                if (value.getId() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getId());
                }
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tasks";
            }
        };
        // This statement has no placeholders, so markAllDirty can execute it straight after
        // acquiring it without binding anything.
        clearDirtyStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE tasks SET is_dirty=1";
            }
        };
        // The 1 in this SQL is the same value the marking statement writes, which is what links
        // markAllDirty to deleteDirty; like that statement, it takes no arguments.
        deleteDirtyStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tasks WHERE is_dirty=1";
            }
        };
    }

    /**
     * deleteDirty removes every row whose is_dirty is 1 and returns how many rows it removed.
     * It does not look at is_complete. Rows with is_dirty 0 or NULL are kept, and 0 is returned
     * when no row is dirty.
     */
    @Override
    public int deleteDirty() {
        // Room's check that this blocking call is not being made from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        // The shared statement is taken here and handed back in finally, after the transaction has
        // ended.
        SupportSQLiteStatement _stmt = deleteDirtyStatement.acquire();
        // On Android's SQLite this transaction nests inside any transaction the caller already
        // holds, so the delete only becomes permanent when the outermost transaction commits.
        database.beginTransaction();
        // The try makes sure the transaction is ended and the statement released even when the
        // delete throws.
        try {
            // executeUpdateDelete returns the number of rows the DELETE removed.
            final int _result = _stmt.executeUpdateDelete();
            // Marked successful only after the delete has returned a count, so an exception from
            // executeUpdateDelete skips this line and the delete is rolled back.
            database.setTransactionSuccessful();
            // The count is fixed here, but the caller receives it only after the finally block has
            // ended the transaction and released the statement.
            return _result;
        } finally {
            // If the delete threw, the transaction was never marked successful, so endTransaction
            // rolls it back. The statement is released either way.
            database.endTransaction();
            // Releasing hands the statement back for the next deleteDirty call; _stmt must not be
            // used after this line.
            deleteDirtyStatement.release(_stmt);
        }
    }

    /**
     * getById shares its column lookups, decoding and entity construction with getAllTasks,
     * getCompletedTasks and getTask, so a change to how one column is read must be repeated in all
     * four readers.
     */
    @Override
    public TaskEntity getById(String taskId) {
        // Only rows with is_complete = 0 match. When the id exists but the task is completed, or
        // its is_complete is NULL, the result is null, the same as for an unknown id.
        final String _sql = "SELECT * FROM tasks WHERE is_complete = 0 AND id = ?";
        // The second argument is the number of bind arguments, one for the id. The query object
        // comes from a pool and must not be touched after release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Bind positions count from 1, matching the single placeholder in the SQL.
        int _argIndex = 1;
        // A null taskId binds NULL. Because `id = NULL` is never true, a null argument always
        // yields a null result.
        if (taskId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, taskId);
        }
        // The check runs before DBUtil.query, so a call made from inside a suspending transaction
        // fails before any cursor is opened.
        database.assertNotSuspendingTransaction();
        // The cursor stays open until the finally block closes it, including when building the
        // entity throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        // Everything that reads the cursor sits inside this try, so the finally block runs even if
        // a column lookup or a constructor throws.
        try {
            // Columns are looked up by name, so the physical column order of the table does not
            // matter. A missing column throws here instead of reading data from the wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // delivery_id is read into the entity's delivery key, which becomes the second
            // TaskEntity constructor argument.
            final int _cursorIndexOfDeliveryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
            final int _cursorIndexOfTaskAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfHasIncompleteDependency = CursorUtil.getColumnIndexOrThrow(_cursor, "has_incomplete_dependency");
            final int _cursorIndexOfStepNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "step_number");
            final int _cursorIndexOfHasDasherArrivedAtRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "has_dasher_arrived_at_restaurant");
            final int _cursorIndexOfHasDasherArrivedAtCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_dasher_arrived_at_customer");
            // Even though the WHERE clause fixes is_complete at 0, the column is still looked up
            // and decoded, so the returned entity carries false rather than an unset value.
            final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
            final int _cursorIndexOfCompletionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_time");
            final int _cursorIndexOfSortTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_time");
            // is_dirty is read as stored; getById does not filter on it, so a task marked by
            // markAllDirty and not yet deleted is still returned here.
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
            // _cursorIndexOfId_1 points at the address's addressId column, not at the task's id
            // column read through _cursorIndexOfId.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
            final int _cursorIndexOfDasherInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "dasherInstructions");
            final int _cursorIndexOfEntryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "entryCode");
            final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingInstructions");
            final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingTips");
            final int _cursorIndexOfSubPremise = CursorUtil.getColumnIndexOrThrow(_cursor, "subpremise");
            final int _cursorIndexOfEstablishment = CursorUtil.getColumnIndexOrThrow(_cursor, "establishmentName");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
            final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
            final int _cursorIndexOfPrintableAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "printableAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfArrivingInstructionsImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivingInstructionsImageUrl");
            final int _cursorIndexOfArrivingAdditionalInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivingAdditionalInstructions");
            final int _cursorIndexOfArrivedAdditionalInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedAdditionalInstructions");
            final int _cursorIndexOfParkingPointLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPointLatitude");
            final int _cursorIndexOfParkingPointLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPointLongitude");
            final int _cursorIndexOfShowParkingPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "showParkingPrompt");
            final int _cursorIndexOfParkingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingTitle");
            final int _cursorIndexOfParkingInputHint = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingInputHint");
            final int _cursorIndexOfParkingPromptMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPromptMessage");
            final int _cursorIndexOfParkingPromptInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPromptInputText");
            final int _cursorIndexOfIsParkingPromptShownOnStartup = CursorUtil.getColumnIndexOrThrow(_cursor, "isParkingPromptShownOnStartup");
            final int _cursorIndexOfNavigationPointLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationPointLatitude");
            final int _cursorIndexOfNavigationPointLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationPointLongitude");
            final int _cursorIndexOfIsLocationOverriden = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationOverriden");
            // _result is final and assigned in exactly one of the two branches below, so Java's
            // definite-assignment rule guarantees every path sets it before the return.
            final TaskEntity _result;
            // When no row matches, moveToFirst is false and the method returns null. Otherwise
            // only the first row is read.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                // id is read with getString because the binders always store it as text.
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpDeliveryKey;
                _tmpDeliveryKey = _cursor.getString(_cursorIndexOfDeliveryKey);
                final int _tmpTaskAction;
                // action has no isNull test and lands in a primitive int; the binders never write
                // NULL here, since they bind action without a null branch.
                _tmpTaskAction = _cursor.getInt(_cursorIndexOfTaskAction);
                final Boolean _tmpHasIncompleteDependency;
                final Integer _tmp;
                // isNull comes first because getInt returns a primitive and could not express a
                // missing value on its own.
                if (_cursor.isNull(_cursorIndexOfHasIncompleteDependency)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHasIncompleteDependency);
                }
                if (_tmp == null) {
                    _tmpHasIncompleteDependency = null;
                } else {
                    // Any non-zero stored integer reads back as true, not just 1. A stored 2
                    // becomes true here, yet the same row would not match a query written as
                    // `is_complete = 1`. The binders only ever write 0, 1 or NULL, which keeps the
                    // two sides consistent.
                    _tmpHasIncompleteDependency = _tmp != 0;
                }
                final Integer _tmpStepNumber;
                if (_cursor.isNull(_cursorIndexOfStepNumber)) {
                    _tmpStepNumber = null;
                } else {
                    // Step number follows the same isNull pattern, so NULL comes back as null
                    // rather than 0.
                    _tmpStepNumber = _cursor.getInt(_cursorIndexOfStepNumber);
                }
                // Same two-step decoding as above: NULL gives null, 0 gives false, and any other
                // integer gives true.
                final Boolean _tmpHasDasherArrivedAtRestaurant;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHasDasherArrivedAtRestaurant)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfHasDasherArrivedAtRestaurant);
                }
                if (_tmp_1 == null) {
                    _tmpHasDasherArrivedAtRestaurant = null;
                } else {
                    _tmpHasDasherArrivedAtRestaurant = _tmp_1 != 0;
                }
                final Boolean _tmpHasDasherArrivedAtCustomer;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasDasherArrivedAtCustomer)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasDasherArrivedAtCustomer);
                }
                if (_tmp_2 == null) {
                    _tmpHasDasherArrivedAtCustomer = null;
                } else {
                    _tmpHasDasherArrivedAtCustomer = _tmp_2 != 0;
                }
                final Boolean _tmpIsComplete;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsComplete)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsComplete);
                }
                if (_tmp_3 == null) {
                    _tmpIsComplete = null;
                } else {
                    // Because the query requires is_complete = 0, _tmp_3 is 0 for every row
                    // getById can return, and this always yields false.
                    _tmpIsComplete = _tmp_3 != 0;
                }
                // The column is read into a nullable Long first. getLong returns a primitive, so
                // without the isNull test a NULL column could not reach toDate as null.
                final Date _tmpCompletionTime;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfCompletionTime)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfCompletionTime);
                }
                // toDate receives null when completion_time is NULL. Whatever it returns
                // for null becomes the entity's completion time.
                _tmpCompletionTime = TypeConverters.toDate(_tmp_4);
                // sort_time is read exactly like completion_time, and a NULL value is handed to
                // toDate as null.
                final Date _tmpSortTime;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSortTime)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfSortTime);
                }
                _tmpSortTime = TypeConverters.toDate(_tmp_5);
                // is_dirty is decoded like the other flags, so a row marked by markAllDirty comes
                // back with isDirty true until it is written again.
                final Boolean _tmpIsDirty;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfIsDirty)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsDirty);
                }
                if (_tmp_6 == null) {
                    _tmpIsDirty = null;
                } else {
                    _tmpIsDirty = _tmp_6 != 0;
                }
                // The check covers all 29 address columns, the same ones the binders set at
                // positions 12 to 40. A new address column must be added both to this condition
                // and to the binders.
                final DeliveryEntity.Address _tmpAddress;
                // The embedded address is only built when at least one of its columns is set
                if (!_cursor.isNull(_cursorIndexOfId_1) || !_cursor.isNull(_cursorIndexOfDasherInstructions)
                        || !_cursor.isNull(_cursorIndexOfEntryCode) || !_cursor.isNull(_cursorIndexOfInstructions)
                        || !_cursor.isNull(_cursorIndexOfTips) || !_cursor.isNull(_cursorIndexOfSubPremise)
                        || !_cursor.isNull(_cursorIndexOfEstablishment) || !_cursor.isNull(_cursorIndexOfShortName)
                        || !_cursor.isNull(_cursorIndexOfStreet) || !_cursor.isNull(_cursorIndexOfCity)
                        || !_cursor.isNull(_cursorIndexOfState) || !_cursor.isNull(_cursorIndexOfZipCode)
                        || !_cursor.isNull(_cursorIndexOfPrintableAddress) || !_cursor.isNull(_cursorIndexOfLatitude)
                        || !_cursor.isNull(_cursorIndexOfLongitude)
                        || !_cursor.isNull(_cursorIndexOfArrivingInstructionsImageUrl)
                        || !_cursor.isNull(_cursorIndexOfArrivingAdditionalInstructions)
                        || !_cursor.isNull(_cursorIndexOfArrivedAdditionalInstructions)
                        || !_cursor.isNull(_cursorIndexOfParkingPointLatitude)
                        || !_cursor.isNull(_cursorIndexOfParkingPointLongitude)
                        || !_cursor.isNull(_cursorIndexOfShowParkingPrompt) || !_cursor.isNull(_cursorIndexOfParkingTitle)
                        || !_cursor.isNull(_cursorIndexOfParkingInputHint)
                        || !_cursor.isNull(_cursorIndexOfParkingPromptMessage)
                        || !_cursor.isNull(_cursorIndexOfParkingPromptInputText)
                        || !_cursor.isNull(_cursorIndexOfIsParkingPromptShownOnStartup)
                        || !_cursor.isNull(_cursorIndexOfNavigationPointLatitude)
                        || !_cursor.isNull(_cursorIndexOfNavigationPointLongitude)
                        || !_cursor.isNull(_cursorIndexOfIsLocationOverriden)) {
                    final String _tmpId_1;
                    // From here on every address field is read, even the ones that are NULL. A
                    // partly filled address therefore comes back with nulls in its missing fields.
                    _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                    final String _tmpDasherInstructions;
                    _tmpDasherInstructions = _cursor.getString(_cursorIndexOfDasherInstructions);
                    final String _tmpEntryCode;
                    _tmpEntryCode = _cursor.getString(_cursorIndexOfEntryCode);
                    final String _tmpParkingInstructions;
                    _tmpParkingInstructions = _cursor.getString(_cursorIndexOfInstructions);
                    final String _tmpParkingTip;
                    _tmpParkingTip = _cursor.getString(_cursorIndexOfTips);
                    final String _tmpSubPremise;
                    _tmpSubPremise = _cursor.getString(_cursorIndexOfSubPremise);
                    final String _tmpEstablishmentName;
                    _tmpEstablishmentName = _cursor.getString(_cursorIndexOfEstablishment);
                    final String _tmpShortName;
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                    final String _tmpStreet;
                    _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                    final String _tmpCity;
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                    final String _tmpState;
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                    final String _tmpZipCode;
                    _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
                    final String _tmpPrintableAddress;
                    _tmpPrintableAddress = _cursor.getString(_cursorIndexOfPrintableAddress);
                    final Double _tmpLatitude;
                    // getDouble returns a primitive, so the isNull check is what keeps a missing
                    // coordinate as null. Without it, a NULL column would come back as a number.
                    if (_cursor.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    }
                    // Longitude gets its own isNull test, so it can be null while latitude holds a
                    // value, or the other way round.
                    final Double _tmpLongitude;
                    if (_cursor.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    }
                    final String _tmpArrivingInstructionsImageUrl;
                    _tmpArrivingInstructionsImageUrl = _cursor.getString(_cursorIndexOfArrivingInstructionsImageUrl);
                    final String _tmpArrivingAdditionalInstructions;
                    _tmpArrivingAdditionalInstructions = _cursor.getString(_cursorIndexOfArrivingAdditionalInstructions);
                    final String _tmpArrivedAdditionalInstructions;
                    _tmpArrivedAdditionalInstructions = _cursor.getString(_cursorIndexOfArrivedAdditionalInstructions);
                    // The parking point pair is read with the same isNull-then-getDouble guard as
                    // latitude and longitude.
                    final Double _tmpParkingPointLatitude;
                    if (_cursor.isNull(_cursorIndexOfParkingPointLatitude)) {
                        _tmpParkingPointLatitude = null;
                    } else {
                        _tmpParkingPointLatitude = _cursor.getDouble(_cursorIndexOfParkingPointLatitude);
                    }
                    final Double _tmpParkingPointLongitude;
                    if (_cursor.isNull(_cursorIndexOfParkingPointLongitude)) {
                        _tmpParkingPointLongitude = null;
                    } else {
                        _tmpParkingPointLongitude = _cursor.getDouble(_cursorIndexOfParkingPointLongitude);
                    }
                    // showParkingPrompt is decoded like the task flags: NULL to null, 0 to false,
                    // any other value to true.
                    final Boolean _tmpShowParkingPrompt;
                    final Integer _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfShowParkingPrompt)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getInt(_cursorIndexOfShowParkingPrompt);
                    }
                    if (_tmp_7 == null) {
                        _tmpShowParkingPrompt = null;
                    } else {
                        _tmpShowParkingPrompt = _tmp_7 != 0;
                    }
                    final String _tmpParkingTitle;
                    _tmpParkingTitle = _cursor.getString(_cursorIndexOfParkingTitle);
                    final String _tmpParkingInputHint;
                    _tmpParkingInputHint = _cursor.getString(_cursorIndexOfParkingInputHint);
                    final String _tmpParkingPromptMessage;
                    _tmpParkingPromptMessage = _cursor.getString(_cursorIndexOfParkingPromptMessage);
                    final String _tmpParkingPromptInputText;
                    _tmpParkingPromptInputText = _cursor.getString(_cursorIndexOfParkingPromptInputText);
                    // isParkingPromptShownOnStartup, written at position 37 by the binders, uses
                    // the same decoding.
                    final Boolean _tmpIsParkingPromptShownOnStartup;
                    final Integer _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfIsParkingPromptShownOnStartup)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsParkingPromptShownOnStartup);
                    }
                    if (_tmp_8 == null) {
                        _tmpIsParkingPromptShownOnStartup = null;
                    } else {
                        _tmpIsParkingPromptShownOnStartup = _tmp_8 != 0;
                    }
                    // The navigation point pair repeats the guarded Double read, one coordinate at
                    // a time.
                    final Double _tmpNavigationPointLatitude;
                    if (_cursor.isNull(_cursorIndexOfNavigationPointLatitude)) {
                        _tmpNavigationPointLatitude = null;
                    } else {
                        _tmpNavigationPointLatitude = _cursor.getDouble(_cursorIndexOfNavigationPointLatitude);
                    }
                    final Double _tmpNavigationPointLongitude;
                    if (_cursor.isNull(_cursorIndexOfNavigationPointLongitude)) {
                        _tmpNavigationPointLongitude = null;
                    } else {
                        _tmpNavigationPointLongitude = _cursor.getDouble(_cursorIndexOfNavigationPointLongitude);
                    }
                    // isLocationOverriden is the last address column and is decoded like the other
                    // flags.
                    final Boolean _tmpIsLocationOverriden;
                    final Integer _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfIsLocationOverriden)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLocationOverriden);
                    }
                    if (_tmp_9 == null) {
                        _tmpIsLocationOverriden = null;
                    } else {
                        _tmpIsLocationOverriden = _tmp_9 != 0;
                    }
                    // The Address constructor receives its arguments by position, in column order
                    // from addressId to isLocationOverriden. Swapping two String or two Double
                    // arguments still compiles but puts data into the wrong field. This list must
                    // track the constructor's parameter order exactly.
                    _tmpAddress = new DeliveryEntity.Address(_tmpId_1, _tmpDasherInstructions, _tmpEntryCode, _tmpParkingInstructions, _tmpParkingTip, _tmpSubPremise, _tmpEstablishmentName, _tmpShortName, _tmpStreet, _tmpCity, _tmpState, _tmpZipCode, _tmpPrintableAddress, _tmpLatitude, _tmpLongitude, _tmpArrivingInstructionsImageUrl, _tmpArrivingAdditionalInstructions, _tmpArrivedAdditionalInstructions, _tmpParkingPointLatitude, _tmpParkingPointLongitude, _tmpShowParkingPrompt, _tmpParkingTitle, _tmpParkingInputHint, _tmpParkingPromptMessage, _tmpParkingPromptInputText, _tmpIsParkingPromptShownOnStartup, _tmpNavigationPointLatitude, _tmpNavigationPointLongitude, _tmpIsLocationOverriden);
                } else {
                    // Reached only when all 29 address columns are NULL, so the task is built with
                    // a null address.
                    _tmpAddress = null;
                }
                // TaskEntity takes the address as its fifth argument, before step number. That
                // differs from the table's column order, so the argument order here cannot be
                // copied from the column list.
                _result = new TaskEntity(_tmpId, _tmpDeliveryKey, _tmpTaskAction, _tmpHasIncompleteDependency, _tmpAddress, _tmpStepNumber, _tmpHasDasherArrivedAtRestaurant, _tmpHasDasherArrivedAtCustomer, _tmpIsComplete, _tmpCompletionTime, _tmpSortTime, _tmpIsDirty);
            } else {
                // No row has this id together with is_complete = 0, so the method returns null.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query object is released, and both steps run
            // whatever happened above.
            _cursor.close();
            // The pooled query object goes back only after the cursor is closed, and neither may
            // be touched after this point.
            _statement.release();
        }
    }

    /**
     * getAllTasks decodes rows exactly as getById does, but loops over every matching row instead
     * of taking only the first, producing one TaskEntity per incomplete task.
     */
    @Override
    public List<TaskEntity> getAllTasks() {
        // Returns every row with is_complete = 0, earliest sort_time first. Completed rows and
        // rows whose is_complete is NULL are excluded. Rows with equal sort_time come back in an
        // order SQL does not fix.
        final String _sql = "SELECT * FROM tasks WHERE is_complete = 0 ORDER BY sort_time ASC";
        // No bind arguments, so the pooled query is acquired with a count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same blocking-call check as getById, made before the cursor exists.
        database.assertNotSuspendingTransaction();
        // The false argument asks DBUtil not to copy the cursor, so rows are read directly while
        // it is open, and the null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // All 40 indexes are looked up once before the loop and reused for every row, so the
            // work per row is only reading values.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeliveryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
            final int _cursorIndexOfTaskAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfHasIncompleteDependency = CursorUtil.getColumnIndexOrThrow(_cursor, "has_incomplete_dependency");
            final int _cursorIndexOfStepNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "step_number");
            final int _cursorIndexOfHasDasherArrivedAtRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "has_dasher_arrived_at_restaurant");
            final int _cursorIndexOfHasDasherArrivedAtCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_dasher_arrived_at_customer");
            final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
            final int _cursorIndexOfCompletionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_time");
            final int _cursorIndexOfSortTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_time");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
            final int _cursorIndexOfDasherInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "dasherInstructions");
            final int _cursorIndexOfEntryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "entryCode");
            final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingInstructions");
            final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingTips");
            final int _cursorIndexOfSubPremise = CursorUtil.getColumnIndexOrThrow(_cursor, "subpremise");
            final int _cursorIndexOfEstablishment = CursorUtil.getColumnIndexOrThrow(_cursor, "establishmentName");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
            final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
            final int _cursorIndexOfPrintableAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "printableAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfArrivingInstructionsImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivingInstructionsImageUrl");
            final int _cursorIndexOfArrivingAdditionalInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivingAdditionalInstructions");
            final int _cursorIndexOfArrivedAdditionalInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedAdditionalInstructions");
            final int _cursorIndexOfParkingPointLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPointLatitude");
            final int _cursorIndexOfParkingPointLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPointLongitude");
            final int _cursorIndexOfShowParkingPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "showParkingPrompt");
            final int _cursorIndexOfParkingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingTitle");
            final int _cursorIndexOfParkingInputHint = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingInputHint");
            final int _cursorIndexOfParkingPromptMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPromptMessage");
            final int _cursorIndexOfParkingPromptInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPromptInputText");
            final int _cursorIndexOfIsParkingPromptShownOnStartup = CursorUtil.getColumnIndexOrThrow(_cursor, "isParkingPromptShownOnStartup");
            final int _cursorIndexOfNavigationPointLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationPointLatitude");
            final int _cursorIndexOfNavigationPointLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationPointLongitude");
            final int _cursorIndexOfIsLocationOverriden = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationOverriden");
            // The list is sized from the row count. An empty result gives an empty list, never
            // null.
            final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // in query order.
            while (_cursor.moveToNext()) {
                // Each iteration declares fresh locals, so no value from the previous row carries
                // over into the next entity.
                final TaskEntity _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpDeliveryKey;
                _tmpDeliveryKey = _cursor.getString(_cursorIndexOfDeliveryKey);
                final int _tmpTaskAction;
                // action is read into a primitive int per row, with no null branch, as in getById.
                _tmpTaskAction = _cursor.getInt(_cursorIndexOfTaskAction);
                final Boolean _tmpHasIncompleteDependency;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHasIncompleteDependency)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHasIncompleteDependency);
                }
                if (_tmp == null) {
                    _tmpHasIncompleteDependency = null;
                } else {
                    // Any non-zero value reads as true here as well.
                    _tmpHasIncompleteDependency = _tmp != 0;
                }
                // step_number keeps NULL apart from 0 on every row of the list.
                final Integer _tmpStepNumber;
                if (_cursor.isNull(_cursorIndexOfStepNumber)) {
                    _tmpStepNumber = null;
                } else {
                    _tmpStepNumber = _cursor.getInt(_cursorIndexOfStepNumber);
                }
                final Boolean _tmpHasDasherArrivedAtRestaurant;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHasDasherArrivedAtRestaurant)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfHasDasherArrivedAtRestaurant);
                }
                if (_tmp_1 == null) {
                    _tmpHasDasherArrivedAtRestaurant = null;
                } else {
                    _tmpHasDasherArrivedAtRestaurant = _tmp_1 != 0;
                }
                final Boolean _tmpHasDasherArrivedAtCustomer;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasDasherArrivedAtCustomer)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasDasherArrivedAtCustomer);
                }
                if (_tmp_2 == null) {
                    _tmpHasDasherArrivedAtCustomer = null;
                } else {
                    _tmpHasDasherArrivedAtCustomer = _tmp_2 != 0;
                }
                final Boolean _tmpIsComplete;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsComplete)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsComplete);
                }
                if (_tmp_3 == null) {
                    _tmpIsComplete = null;
                } else {
                    // Every row here has is_complete = 0, so _tmpIsComplete is false for all
                    // entries of this list.
                    _tmpIsComplete = _tmp_3 != 0;
                }
                // An incomplete row may still hold a completion_time; it is returned as stored,
                // because the query filters only on is_complete.
                final Date _tmpCompletionTime;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfCompletionTime)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfCompletionTime);
                }
                _tmpCompletionTime = TypeConverters.toDate(_tmp_4);
                // The list is already in ascending sort_time order from the SQL, and no sorting is
                // done in Java.
                final Date _tmpSortTime;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSortTime)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfSortTime);
                }
                _tmpSortTime = TypeConverters.toDate(_tmp_5);
                // Dirty rows are not filtered out, so rows marked by markAllDirty and not yet
                // deleted appear with isDirty true.
                final Boolean _tmpIsDirty;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfIsDirty)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsDirty);
                }
                if (_tmp_6 == null) {
                    _tmpIsDirty = null;
                } else {
                    _tmpIsDirty = _tmp_6 != 0;
                }
                // The same 29-column test as in getById decides whether this row gets an Address.
                final DeliveryEntity.Address _tmpAddress;
                // The embedded address is only built when at least one of its columns is set
                if (!_cursor.isNull(_cursorIndexOfId_1) || !_cursor.isNull(_cursorIndexOfDasherInstructions)
                        || !_cursor.isNull(_cursorIndexOfEntryCode) || !_cursor.isNull(_cursorIndexOfInstructions)
                        || !_cursor.isNull(_cursorIndexOfTips) || !_cursor.isNull(_cursorIndexOfSubPremise)
                        || !_cursor.isNull(_cursorIndexOfEstablishment) || !_cursor.isNull(_cursorIndexOfShortName)
                        || !_cursor.isNull(_cursorIndexOfStreet) || !_cursor.isNull(_cursorIndexOfCity)
                        || !_cursor.isNull(_cursorIndexOfState) || !_cursor.isNull(_cursorIndexOfZipCode)
                        || !_cursor.isNull(_cursorIndexOfPrintableAddress) || !_cursor.isNull(_cursorIndexOfLatitude)
                        || !_cursor.isNull(_cursorIndexOfLongitude)
                        || !_cursor.isNull(_cursorIndexOfArrivingInstructionsImageUrl)
                        || !_cursor.isNull(_cursorIndexOfArrivingAdditionalInstructions)
                        || !_cursor.isNull(_cursorIndexOfArrivedAdditionalInstructions)
                        || !_cursor.isNull(_cursorIndexOfParkingPointLatitude)
                        || !_cursor.isNull(_cursorIndexOfParkingPointLongitude)
                        || !_cursor.isNull(_cursorIndexOfShowParkingPrompt) || !_cursor.isNull(_cursorIndexOfParkingTitle)
                        || !_cursor.isNull(_cursorIndexOfParkingInputHint)
                        || !_cursor.isNull(_cursorIndexOfParkingPromptMessage)
                        || !_cursor.isNull(_cursorIndexOfParkingPromptInputText)
                        || !_cursor.isNull(_cursorIndexOfIsParkingPromptShownOnStartup)
                        || !_cursor.isNull(_cursorIndexOfNavigationPointLatitude)
                        || !_cursor.isNull(_cursorIndexOfNavigationPointLongitude)
                        || !_cursor.isNull(_cursorIndexOfIsLocationOverriden)) {
                    // The branch decodes the same 29 columns, in the same order, as in getById.
                    final String _tmpId_1;
                    _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                    final String _tmpDasherInstructions;
                    _tmpDasherInstructions = _cursor.getString(_cursorIndexOfDasherInstructions);
                    final String _tmpEntryCode;
                    _tmpEntryCode = _cursor.getString(_cursorIndexOfEntryCode);
                    final String _tmpParkingInstructions;
                    _tmpParkingInstructions = _cursor.getString(_cursorIndexOfInstructions);
                    final String _tmpParkingTip;
                    _tmpParkingTip = _cursor.getString(_cursorIndexOfTips);
                    final String _tmpSubPremise;
                    _tmpSubPremise = _cursor.getString(_cursorIndexOfSubPremise);
                    final String _tmpEstablishmentName;
                    _tmpEstablishmentName = _cursor.getString(_cursorIndexOfEstablishment);
                    final String _tmpShortName;
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                    final String _tmpStreet;
                    _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                    final String _tmpCity;
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                    final String _tmpState;
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                    final String _tmpZipCode;
                    _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
                    final String _tmpPrintableAddress;
                    _tmpPrintableAddress = _cursor.getString(_cursorIndexOfPrintableAddress);
                    final Double _tmpLatitude;
                    if (_cursor.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    }
                    final Double _tmpLongitude;
                    if (_cursor.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    }
                    final String _tmpArrivingInstructionsImageUrl;
                    _tmpArrivingInstructionsImageUrl = _cursor.getString(_cursorIndexOfArrivingInstructionsImageUrl);
                    final String _tmpArrivingAdditionalInstructions;
                    _tmpArrivingAdditionalInstructions = _cursor.getString(_cursorIndexOfArrivingAdditionalInstructions);
                    final String _tmpArrivedAdditionalInstructions;
                    _tmpArrivedAdditionalInstructions = _cursor.getString(_cursorIndexOfArrivedAdditionalInstructions);
                    final Double _tmpParkingPointLatitude;
                    if (_cursor.isNull(_cursorIndexOfParkingPointLatitude)) {
                        _tmpParkingPointLatitude = null;
                    } else {
                        _tmpParkingPointLatitude = _cursor.getDouble(_cursorIndexOfParkingPointLatitude);
                    }
                    final Double _tmpParkingPointLongitude;
                    if (_cursor.isNull(_cursorIndexOfParkingPointLongitude)) {
                        _tmpParkingPointLongitude = null;
                    } else {
                        _tmpParkingPointLongitude = _cursor.getDouble(_cursorIndexOfParkingPointLongitude);
                    }
                    final Boolean _tmpShowParkingPrompt;
                    final Integer _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfShowParkingPrompt)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getInt(_cursorIndexOfShowParkingPrompt);
                    }
                    if (_tmp_7 == null) {
                        _tmpShowParkingPrompt = null;
                    } else {
                        _tmpShowParkingPrompt = _tmp_7 != 0;
                    }
                    final String _tmpParkingTitle;
                    _tmpParkingTitle = _cursor.getString(_cursorIndexOfParkingTitle);
                    final String _tmpParkingInputHint;
                    _tmpParkingInputHint = _cursor.getString(_cursorIndexOfParkingInputHint);
                    final String _tmpParkingPromptMessage;
                    _tmpParkingPromptMessage = _cursor.getString(_cursorIndexOfParkingPromptMessage);
                    final String _tmpParkingPromptInputText;
                    _tmpParkingPromptInputText = _cursor.getString(_cursorIndexOfParkingPromptInputText);
                    final Boolean _tmpIsParkingPromptShownOnStartup;
                    final Integer _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfIsParkingPromptShownOnStartup)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsParkingPromptShownOnStartup);
                    }
                    if (_tmp_8 == null) {
                        _tmpIsParkingPromptShownOnStartup = null;
                    } else {
                        _tmpIsParkingPromptShownOnStartup = _tmp_8 != 0;
                    }
                    final Double _tmpNavigationPointLatitude;
                    if (_cursor.isNull(_cursorIndexOfNavigationPointLatitude)) {
                        _tmpNavigationPointLatitude = null;
                    } else {
                        _tmpNavigationPointLatitude = _cursor.getDouble(_cursorIndexOfNavigationPointLatitude);
                    }
                    final Double _tmpNavigationPointLongitude;
                    if (_cursor.isNull(_cursorIndexOfNavigationPointLongitude)) {
                        _tmpNavigationPointLongitude = null;
                    } else {
                        _tmpNavigationPointLongitude = _cursor.getDouble(_cursorIndexOfNavigationPointLongitude);
                    }
                    final Boolean _tmpIsLocationOverriden;
                    final Integer _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfIsLocationOverriden)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLocationOverriden);
                    }
                    if (_tmp_9 == null) {
                        _tmpIsLocationOverriden = null;
                    } else {
                        _tmpIsLocationOverriden = _tmp_9 != 0;
                    }
                    // Same positional Address construction as in getById; the two must change
                    // together when Address gains or reorders a field.
                    _tmpAddress = new DeliveryEntity.Address(_tmpId_1, _tmpDasherInstructions, _tmpEntryCode, _tmpParkingInstructions, _tmpParkingTip, _tmpSubPremise, _tmpEstablishmentName, _tmpShortName, _tmpStreet, _tmpCity, _tmpState, _tmpZipCode, _tmpPrintableAddress, _tmpLatitude, _tmpLongitude, _tmpArrivingInstructionsImageUrl, _tmpArrivingAdditionalInstructions, _tmpArrivedAdditionalInstructions, _tmpParkingPointLatitude, _tmpParkingPointLongitude, _tmpShowParkingPrompt, _tmpParkingTitle, _tmpParkingInputHint, _tmpParkingPromptMessage, _tmpParkingPromptInputText, _tmpIsParkingPromptShownOnStartup, _tmpNavigationPointLatitude, _tmpNavigationPointLongitude, _tmpIsLocationOverriden);
                } else {
                    // A row whose 29 address columns are all NULL gets a null address.
                    _tmpAddress = null;
                }
                // Each row produces a new TaskEntity, and rows are appended in sort_time order.
                _item = new TaskEntity(_tmpId, _tmpDeliveryKey, _tmpTaskAction, _tmpHasIncompleteDependency, _tmpAddress, _tmpStepNumber, _tmpHasDasherArrivedAtRestaurant, _tmpHasDasherArrivedAtCustomer, _tmpIsComplete, _tmpCompletionTime, _tmpSortTime, _tmpIsDirty);
                // Appending preserves cursor order, so index 0 holds the task with the lowest
                // sort_time, or one with a NULL sort_time if such a row exists.
                _result.add(_item);
            }
            // The finally block runs before this value reaches the caller, and the list holds only
            // built entities, no references into the cursor.
            return _result;
        } finally {
            // The cursor is closed first, then the pooled query object is released.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * getCompletedTasks mirrors getAllTasks with the filter reversed; the two lists never share a
     * row, because a stored is_complete cannot equal both 0 and 1.
     */
    @Override
    public List<TaskEntity> getCompletedTasks() {
        // getCompletedTasks returns the rows whose is_complete is exactly 1, earliest sort_time
        // first. Rows with is_complete 0 or NULL are left out, and NULL sort_time rows come before
        // the others.
        final String _sql = "SELECT * FROM tasks WHERE is_complete = 1 ORDER BY sort_time ASC";
        // No bind arguments, so the pooled query is acquired with a count of 0, as in getAllTasks.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked before the query, as in the other readers.
        database.assertNotSuspendingTransaction();
        // The cursor is read in place, without a copy and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are resolved by name once, before the loop.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeliveryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
            final int _cursorIndexOfTaskAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfHasIncompleteDependency = CursorUtil.getColumnIndexOrThrow(_cursor, "has_incomplete_dependency");
            final int _cursorIndexOfStepNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "step_number");
            final int _cursorIndexOfHasDasherArrivedAtRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "has_dasher_arrived_at_restaurant");
            final int _cursorIndexOfHasDasherArrivedAtCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_dasher_arrived_at_customer");
            final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
            final int _cursorIndexOfCompletionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_time");
            final int _cursorIndexOfSortTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_time");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
            final int _cursorIndexOfDasherInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "dasherInstructions");
            final int _cursorIndexOfEntryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "entryCode");
            final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingInstructions");
            final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingTips");
            final int _cursorIndexOfSubPremise = CursorUtil.getColumnIndexOrThrow(_cursor, "subpremise");
            final int _cursorIndexOfEstablishment = CursorUtil.getColumnIndexOrThrow(_cursor, "establishmentName");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
            final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
            final int _cursorIndexOfPrintableAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "printableAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfArrivingInstructionsImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivingInstructionsImageUrl");
            final int _cursorIndexOfArrivingAdditionalInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivingAdditionalInstructions");
            final int _cursorIndexOfArrivedAdditionalInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedAdditionalInstructions");
            final int _cursorIndexOfParkingPointLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPointLatitude");
            final int _cursorIndexOfParkingPointLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPointLongitude");
            final int _cursorIndexOfShowParkingPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "showParkingPrompt");
            final int _cursorIndexOfParkingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingTitle");
            final int _cursorIndexOfParkingInputHint = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingInputHint");
            final int _cursorIndexOfParkingPromptMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPromptMessage");
            final int _cursorIndexOfParkingPromptInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPromptInputText");
            final int _cursorIndexOfIsParkingPromptShownOnStartup = CursorUtil.getColumnIndexOrThrow(_cursor, "isParkingPromptShownOnStartup");
            final int _cursorIndexOfNavigationPointLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationPointLatitude");
            final int _cursorIndexOfNavigationPointLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationPointLongitude");
            final int _cursorIndexOfIsLocationOverriden = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationOverriden");
            // The list is sized from the row count. No completed rows means an empty list, not
            // null.
            final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A fresh entity and fresh locals are declared for every row.
                final TaskEntity _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpDeliveryKey;
                _tmpDeliveryKey = _cursor.getString(_cursorIndexOfDeliveryKey);
                final int _tmpTaskAction;
                // action is read as a primitive int, with no null branch.
                _tmpTaskAction = _cursor.getInt(_cursorIndexOfTaskAction);
                final Boolean _tmpHasIncompleteDependency;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHasIncompleteDependency)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHasIncompleteDependency);
                }
                if (_tmp == null) {
                    _tmpHasIncompleteDependency = null;
                } else {
                    _tmpHasIncompleteDependency = _tmp != 0;
                }
                // NULL stays null and 0 stays 0 for step_number.
                final Integer _tmpStepNumber;
                if (_cursor.isNull(_cursorIndexOfStepNumber)) {
                    _tmpStepNumber = null;
                } else {
                    _tmpStepNumber = _cursor.getInt(_cursorIndexOfStepNumber);
                }
                final Boolean _tmpHasDasherArrivedAtRestaurant;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHasDasherArrivedAtRestaurant)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfHasDasherArrivedAtRestaurant);
                }
                if (_tmp_1 == null) {
                    _tmpHasDasherArrivedAtRestaurant = null;
                } else {
                    _tmpHasDasherArrivedAtRestaurant = _tmp_1 != 0;
                }
                final Boolean _tmpHasDasherArrivedAtCustomer;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasDasherArrivedAtCustomer)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasDasherArrivedAtCustomer);
                }
                if (_tmp_2 == null) {
                    _tmpHasDasherArrivedAtCustomer = null;
                } else {
                    _tmpHasDasherArrivedAtCustomer = _tmp_2 != 0;
                }
                final Boolean _tmpIsComplete;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsComplete)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsComplete);
                }
                if (_tmp_3 == null) {
                    _tmpIsComplete = null;
                } else {
                    // Rows reach this line only with is_complete equal to 1, so _tmpIsComplete is
                    // always true in this method.
                    _tmpIsComplete = _tmp_3 != 0;
                }
                // The query does not require completion_time to be set, so a completed row stored
                // without one yields toDate(null) here.
                final Date _tmpCompletionTime;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfCompletionTime)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfCompletionTime);
                }
                _tmpCompletionTime = TypeConverters.toDate(_tmp_4);
                // The list is ordered by sort_time, not by completion_time, even though it holds
                // only completed tasks.
                final Date _tmpSortTime;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSortTime)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfSortTime);
                }
                _tmpSortTime = TypeConverters.toDate(_tmp_5);
                // is_dirty is decoded like the other flags and returned as stored.
                final Boolean _tmpIsDirty;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfIsDirty)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsDirty);
                }
                if (_tmp_6 == null) {
                    _tmpIsDirty = null;
                } else {
                    _tmpIsDirty = _tmp_6 != 0;
                }
                // The all-NULL test decides between a null address and a fully read one.
                final DeliveryEntity.Address _tmpAddress;
                // The embedded address is only built when at least one of its columns is set
                if (!_cursor.isNull(_cursorIndexOfId_1) || !_cursor.isNull(_cursorIndexOfDasherInstructions)
                        || !_cursor.isNull(_cursorIndexOfEntryCode) || !_cursor.isNull(_cursorIndexOfInstructions)
                        || !_cursor.isNull(_cursorIndexOfTips) || !_cursor.isNull(_cursorIndexOfSubPremise)
                        || !_cursor.isNull(_cursorIndexOfEstablishment) || !_cursor.isNull(_cursorIndexOfShortName)
                        || !_cursor.isNull(_cursorIndexOfStreet) || !_cursor.isNull(_cursorIndexOfCity)
                        || !_cursor.isNull(_cursorIndexOfState) || !_cursor.isNull(_cursorIndexOfZipCode)
                        || !_cursor.isNull(_cursorIndexOfPrintableAddress) || !_cursor.isNull(_cursorIndexOfLatitude)
                        || !_cursor.isNull(_cursorIndexOfLongitude)
                        || !_cursor.isNull(_cursorIndexOfArrivingInstructionsImageUrl)
                        || !_cursor.isNull(_cursorIndexOfArrivingAdditionalInstructions)
                        || !_cursor.isNull(_cursorIndexOfArrivedAdditionalInstructions)
                        || !_cursor.isNull(_cursorIndexOfParkingPointLatitude)
                        || !_cursor.isNull(_cursorIndexOfParkingPointLongitude)
                        || !_cursor.isNull(_cursorIndexOfShowParkingPrompt) || !_cursor.isNull(_cursorIndexOfParkingTitle)
                        || !_cursor.isNull(_cursorIndexOfParkingInputHint)
                        || !_cursor.isNull(_cursorIndexOfParkingPromptMessage)
                        || !_cursor.isNull(_cursorIndexOfParkingPromptInputText)
                        || !_cursor.isNull(_cursorIndexOfIsParkingPromptShownOnStartup)
                        || !_cursor.isNull(_cursorIndexOfNavigationPointLatitude)
                        || !_cursor.isNull(_cursorIndexOfNavigationPointLongitude)
                        || !_cursor.isNull(_cursorIndexOfIsLocationOverriden)) {
                    // Every address field is read once the test passes, NULL ones included.
                    final String _tmpId_1;
                    _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                    final String _tmpDasherInstructions;
                    _tmpDasherInstructions = _cursor.getString(_cursorIndexOfDasherInstructions);
                    final String _tmpEntryCode;
                    _tmpEntryCode = _cursor.getString(_cursorIndexOfEntryCode);
                    final String _tmpParkingInstructions;
                    _tmpParkingInstructions = _cursor.getString(_cursorIndexOfInstructions);
                    final String _tmpParkingTip;
                    _tmpParkingTip = _cursor.getString(_cursorIndexOfTips);
                    final String _tmpSubPremise;
                    _tmpSubPremise = _cursor.getString(_cursorIndexOfSubPremise);
                    final String _tmpEstablishmentName;
                    _tmpEstablishmentName = _cursor.getString(_cursorIndexOfEstablishment);
                    final String _tmpShortName;
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                    final String _tmpStreet;
                    _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                    final String _tmpCity;
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                    final String _tmpState;
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                    final String _tmpZipCode;
                    _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
                    final String _tmpPrintableAddress;
                    _tmpPrintableAddress = _cursor.getString(_cursorIndexOfPrintableAddress);
                    // Coordinates keep null for NULL through the isNull test.
                    final Double _tmpLatitude;
                    if (_cursor.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    }
                    final Double _tmpLongitude;
                    if (_cursor.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    }
                    final String _tmpArrivingInstructionsImageUrl;
                    _tmpArrivingInstructionsImageUrl = _cursor.getString(_cursorIndexOfArrivingInstructionsImageUrl);
                    final String _tmpArrivingAdditionalInstructions;
                    _tmpArrivingAdditionalInstructions = _cursor.getString(_cursorIndexOfArrivingAdditionalInstructions);
                    final String _tmpArrivedAdditionalInstructions;
                    _tmpArrivedAdditionalInstructions = _cursor.getString(_cursorIndexOfArrivedAdditionalInstructions);
                    final Double _tmpParkingPointLatitude;
                    if (_cursor.isNull(_cursorIndexOfParkingPointLatitude)) {
                        _tmpParkingPointLatitude = null;
                    } else {
                        _tmpParkingPointLatitude = _cursor.getDouble(_cursorIndexOfParkingPointLatitude);
                    }
                    final Double _tmpParkingPointLongitude;
                    if (_cursor.isNull(_cursorIndexOfParkingPointLongitude)) {
                        _tmpParkingPointLongitude = null;
                    } else {
                        _tmpParkingPointLongitude = _cursor.getDouble(_cursorIndexOfParkingPointLongitude);
                    }
                    final Boolean _tmpShowParkingPrompt;
                    final Integer _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfShowParkingPrompt)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getInt(_cursorIndexOfShowParkingPrompt);
                    }
                    if (_tmp_7 == null) {
                        _tmpShowParkingPrompt = null;
                    } else {
                        _tmpShowParkingPrompt = _tmp_7 != 0;
                    }
                    final String _tmpParkingTitle;
                    _tmpParkingTitle = _cursor.getString(_cursorIndexOfParkingTitle);
                    final String _tmpParkingInputHint;
                    _tmpParkingInputHint = _cursor.getString(_cursorIndexOfParkingInputHint);
                    final String _tmpParkingPromptMessage;
                    _tmpParkingPromptMessage = _cursor.getString(_cursorIndexOfParkingPromptMessage);
                    final String _tmpParkingPromptInputText;
                    _tmpParkingPromptInputText = _cursor.getString(_cursorIndexOfParkingPromptInputText);
                    final Boolean _tmpIsParkingPromptShownOnStartup;
                    final Integer _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfIsParkingPromptShownOnStartup)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsParkingPromptShownOnStartup);
                    }
                    if (_tmp_8 == null) {
                        _tmpIsParkingPromptShownOnStartup = null;
                    } else {
                        _tmpIsParkingPromptShownOnStartup = _tmp_8 != 0;
                    }
                    final Double _tmpNavigationPointLatitude;
                    if (_cursor.isNull(_cursorIndexOfNavigationPointLatitude)) {
                        _tmpNavigationPointLatitude = null;
                    } else {
                        _tmpNavigationPointLatitude = _cursor.getDouble(_cursorIndexOfNavigationPointLatitude);
                    }
                    final Double _tmpNavigationPointLongitude;
                    if (_cursor.isNull(_cursorIndexOfNavigationPointLongitude)) {
                        _tmpNavigationPointLongitude = null;
                    } else {
                        _tmpNavigationPointLongitude = _cursor.getDouble(_cursorIndexOfNavigationPointLongitude);
                    }
                    final Boolean _tmpIsLocationOverriden;
                    final Integer _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfIsLocationOverriden)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLocationOverriden);
                    }
                    if (_tmp_9 == null) {
                        _tmpIsLocationOverriden = null;
                    } else {
                        _tmpIsLocationOverriden = _tmp_9 != 0;
                    }
                    // Positional Address construction, identical to getById and getAllTasks.
                    _tmpAddress = new DeliveryEntity.Address(_tmpId_1, _tmpDasherInstructions, _tmpEntryCode, _tmpParkingInstructions, _tmpParkingTip, _tmpSubPremise, _tmpEstablishmentName, _tmpShortName, _tmpStreet, _tmpCity, _tmpState, _tmpZipCode, _tmpPrintableAddress, _tmpLatitude, _tmpLongitude, _tmpArrivingInstructionsImageUrl, _tmpArrivingAdditionalInstructions, _tmpArrivedAdditionalInstructions, _tmpParkingPointLatitude, _tmpParkingPointLongitude, _tmpShowParkingPrompt, _tmpParkingTitle, _tmpParkingInputHint, _tmpParkingPromptMessage, _tmpParkingPromptInputText, _tmpIsParkingPromptShownOnStartup, _tmpNavigationPointLatitude, _tmpNavigationPointLongitude, _tmpIsLocationOverriden);
                } else {
                    // All 29 address columns are NULL, so there is no address.
                    _tmpAddress = null;
                }
                // The address goes in fifth, before step number, as in the other readers.
                _item = new TaskEntity(_tmpId, _tmpDeliveryKey, _tmpTaskAction, _tmpHasIncompleteDependency, _tmpAddress, _tmpStepNumber, _tmpHasDasherArrivedAtRestaurant, _tmpHasDasherArrivedAtCustomer, _tmpIsComplete, _tmpCompletionTime, _tmpSortTime, _tmpIsDirty);
                // Rows are appended in ascending sort_time order.
                _result.add(_item);
            }
            // An empty list is returned when no row has is_complete = 1.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * getTask picks, for one delivery_id, the incomplete task that sorts first, using the same
     * per-column decoding as the other three readers.
     */
    @Override
    public TaskEntity getTask(String deliveryKey) {
        // Returns the incomplete task with the lowest sort_time whose delivery_id equals the
        // argument. The parameter is compared with delivery_id, not with any name column. LIMIT 1
        // means that when several rows share the lowest sort_time, only one of them is returned,
        // and SQL does not fix which.
        final String _sql = "SELECT * FROM tasks WHERE is_complete = 0 AND delivery_id = ? ORDER BY sort_time ASC LIMIT 1";
        // One bind argument, the delivery key.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Position 1 is the only placeholder, the delivery_id comparison.
        int _argIndex = 1;
        // A null deliveryKey binds NULL, which never equals anything in SQL, so the method then
        // returns null.
        if (deliveryKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The key is bound as text and compared with = against the stored delivery_id.
            _statement.bindString(_argIndex, deliveryKey);
        }
        // Same blocking-call check as the other readers.
        database.assertNotSuspendingTransaction();
        // At most one row comes back because of LIMIT 1, read in place from the cursor.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // All 40 columns are looked up even though only one row can be read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeliveryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
            final int _cursorIndexOfTaskAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfHasIncompleteDependency = CursorUtil.getColumnIndexOrThrow(_cursor, "has_incomplete_dependency");
            final int _cursorIndexOfStepNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "step_number");
            final int _cursorIndexOfHasDasherArrivedAtRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "has_dasher_arrived_at_restaurant");
            final int _cursorIndexOfHasDasherArrivedAtCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_dasher_arrived_at_customer");
            final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
            final int _cursorIndexOfCompletionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_time");
            final int _cursorIndexOfSortTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_time");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
            final int _cursorIndexOfDasherInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "dasherInstructions");
            final int _cursorIndexOfEntryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "entryCode");
            final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingInstructions");
            final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingTips");
            final int _cursorIndexOfSubPremise = CursorUtil.getColumnIndexOrThrow(_cursor, "subpremise");
            final int _cursorIndexOfEstablishment = CursorUtil.getColumnIndexOrThrow(_cursor, "establishmentName");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
            final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
            final int _cursorIndexOfPrintableAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "printableAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfArrivingInstructionsImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivingInstructionsImageUrl");
            final int _cursorIndexOfArrivingAdditionalInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivingAdditionalInstructions");
            final int _cursorIndexOfArrivedAdditionalInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedAdditionalInstructions");
            final int _cursorIndexOfParkingPointLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPointLatitude");
            final int _cursorIndexOfParkingPointLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPointLongitude");
            final int _cursorIndexOfShowParkingPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "showParkingPrompt");
            final int _cursorIndexOfParkingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingTitle");
            final int _cursorIndexOfParkingInputHint = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingInputHint");
            final int _cursorIndexOfParkingPromptMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPromptMessage");
            final int _cursorIndexOfParkingPromptInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingPromptInputText");
            final int _cursorIndexOfIsParkingPromptShownOnStartup = CursorUtil.getColumnIndexOrThrow(_cursor, "isParkingPromptShownOnStartup");
            final int _cursorIndexOfNavigationPointLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationPointLatitude");
            final int _cursorIndexOfNavigationPointLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationPointLongitude");
            final int _cursorIndexOfIsLocationOverriden = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationOverriden");
            // _result is assigned in exactly one branch below.
            final TaskEntity _result;
            // With LIMIT 1 there is at most one row. When there is none, the method returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpDeliveryKey;
                // Because the query matched delivery_id = ?, this value is the same string the
                // caller passed in.
                _tmpDeliveryKey = _cursor.getString(_cursorIndexOfDeliveryKey);
                final int _tmpTaskAction;
                // action is read as a primitive int.
                _tmpTaskAction = _cursor.getInt(_cursorIndexOfTaskAction);
                final Boolean _tmpHasIncompleteDependency;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHasIncompleteDependency)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHasIncompleteDependency);
                }
                if (_tmp == null) {
                    _tmpHasIncompleteDependency = null;
                } else {
                    _tmpHasIncompleteDependency = _tmp != 0;
                }
                // Step number keeps NULL apart from 0.
                final Integer _tmpStepNumber;
                if (_cursor.isNull(_cursorIndexOfStepNumber)) {
                    _tmpStepNumber = null;
                } else {
                    _tmpStepNumber = _cursor.getInt(_cursorIndexOfStepNumber);
                }
                final Boolean _tmpHasDasherArrivedAtRestaurant;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHasDasherArrivedAtRestaurant)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfHasDasherArrivedAtRestaurant);
                }
                if (_tmp_1 == null) {
                    _tmpHasDasherArrivedAtRestaurant = null;
                } else {
                    _tmpHasDasherArrivedAtRestaurant = _tmp_1 != 0;
                }
                final Boolean _tmpHasDasherArrivedAtCustomer;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasDasherArrivedAtCustomer)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasDasherArrivedAtCustomer);
                }
                if (_tmp_2 == null) {
                    _tmpHasDasherArrivedAtCustomer = null;
                } else {
                    _tmpHasDasherArrivedAtCustomer = _tmp_2 != 0;
                }
                final Boolean _tmpIsComplete;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsComplete)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsComplete);
                }
                if (_tmp_3 == null) {
                    _tmpIsComplete = null;
                } else {
                    // The is_complete = 0 filter makes this false for the one row getTask can
                    // return.
                    _tmpIsComplete = _tmp_3 != 0;
                }
                final Date _tmpCompletionTime;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfCompletionTime)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfCompletionTime);
                }
                // completion_time is returned as stored even though the task is incomplete.
                _tmpCompletionTime = TypeConverters.toDate(_tmp_4);
                // This is the smallest sort_time among the delivery's incomplete rows, or NULL if
                // one of them has none, since NULL sorts first.
                final Date _tmpSortTime;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSortTime)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfSortTime);
                }
                _tmpSortTime = TypeConverters.toDate(_tmp_5);
                // Dirty rows are candidates too, because the query does not look at is_dirty.
                final Boolean _tmpIsDirty;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfIsDirty)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsDirty);
                }
                if (_tmp_6 == null) {
                    _tmpIsDirty = null;
                } else {
                    _tmpIsDirty = _tmp_6 != 0;
                }
                // The same 29-column test decides whether an Address is built.
                final DeliveryEntity.Address _tmpAddress;
                // The embedded address is only built when at least one of its columns is set
                if (!_cursor.isNull(_cursorIndexOfId_1) || !_cursor.isNull(_cursorIndexOfDasherInstructions)
                        || !_cursor.isNull(_cursorIndexOfEntryCode) || !_cursor.isNull(_cursorIndexOfInstructions)
                        || !_cursor.isNull(_cursorIndexOfTips) || !_cursor.isNull(_cursorIndexOfSubPremise)
                        || !_cursor.isNull(_cursorIndexOfEstablishment) || !_cursor.isNull(_cursorIndexOfShortName)
                        || !_cursor.isNull(_cursorIndexOfStreet) || !_cursor.isNull(_cursorIndexOfCity)
                        || !_cursor.isNull(_cursorIndexOfState) || !_cursor.isNull(_cursorIndexOfZipCode)
                        || !_cursor.isNull(_cursorIndexOfPrintableAddress) || !_cursor.isNull(_cursorIndexOfLatitude)
                        || !_cursor.isNull(_cursorIndexOfLongitude)
                        || !_cursor.isNull(_cursorIndexOfArrivingInstructionsImageUrl)
                        || !_cursor.isNull(_cursorIndexOfArrivingAdditionalInstructions)
                        || !_cursor.isNull(_cursorIndexOfArrivedAdditionalInstructions)
                        || !_cursor.isNull(_cursorIndexOfParkingPointLatitude)
                        || !_cursor.isNull(_cursorIndexOfParkingPointLongitude)
                        || !_cursor.isNull(_cursorIndexOfShowParkingPrompt) || !_cursor.isNull(_cursorIndexOfParkingTitle)
                        || !_cursor.isNull(_cursorIndexOfParkingInputHint)
                        || !_cursor.isNull(_cursorIndexOfParkingPromptMessage)
                        || !_cursor.isNull(_cursorIndexOfParkingPromptInputText)
                        || !_cursor.isNull(_cursorIndexOfIsParkingPromptShownOnStartup)
                        || !_cursor.isNull(_cursorIndexOfNavigationPointLatitude)
                        || !_cursor.isNull(_cursorIndexOfNavigationPointLongitude)
                        || !_cursor.isNull(_cursorIndexOfIsLocationOverriden)) {
                    // Every address field is read once the test passes.
                    final String _tmpId_1;
                    _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                    final String _tmpDasherInstructions;
                    _tmpDasherInstructions = _cursor.getString(_cursorIndexOfDasherInstructions);
                    final String _tmpEntryCode;
                    _tmpEntryCode = _cursor.getString(_cursorIndexOfEntryCode);
                    final String _tmpParkingInstructions;
                    _tmpParkingInstructions = _cursor.getString(_cursorIndexOfInstructions);
                    final String _tmpParkingTip;
                    _tmpParkingTip = _cursor.getString(_cursorIndexOfTips);
                    final String _tmpSubPremise;
                    _tmpSubPremise = _cursor.getString(_cursorIndexOfSubPremise);
                    final String _tmpEstablishmentName;
                    _tmpEstablishmentName = _cursor.getString(_cursorIndexOfEstablishment);
                    final String _tmpShortName;
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                    final String _tmpStreet;
                    _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                    final String _tmpCity;
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                    final String _tmpState;
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                    final String _tmpZipCode;
                    _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
                    final String _tmpPrintableAddress;
                    _tmpPrintableAddress = _cursor.getString(_cursorIndexOfPrintableAddress);
                    final Double _tmpLatitude;
                    if (_cursor.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    }
                    final Double _tmpLongitude;
                    if (_cursor.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    }
                    final String _tmpArrivingInstructionsImageUrl;
                    _tmpArrivingInstructionsImageUrl = _cursor.getString(_cursorIndexOfArrivingInstructionsImageUrl);
                    final String _tmpArrivingAdditionalInstructions;
                    _tmpArrivingAdditionalInstructions = _cursor.getString(_cursorIndexOfArrivingAdditionalInstructions);
                    final String _tmpArrivedAdditionalInstructions;
                    _tmpArrivedAdditionalInstructions = _cursor.getString(_cursorIndexOfArrivedAdditionalInstructions);
                    final Double _tmpParkingPointLatitude;
                    if (_cursor.isNull(_cursorIndexOfParkingPointLatitude)) {
                        _tmpParkingPointLatitude = null;
                    } else {
                        _tmpParkingPointLatitude = _cursor.getDouble(_cursorIndexOfParkingPointLatitude);
                    }
                    final Double _tmpParkingPointLongitude;
                    if (_cursor.isNull(_cursorIndexOfParkingPointLongitude)) {
                        _tmpParkingPointLongitude = null;
                    } else {
                        _tmpParkingPointLongitude = _cursor.getDouble(_cursorIndexOfParkingPointLongitude);
                    }
                    final Boolean _tmpShowParkingPrompt;
                    final Integer _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfShowParkingPrompt)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getInt(_cursorIndexOfShowParkingPrompt);
                    }
                    if (_tmp_7 == null) {
                        _tmpShowParkingPrompt = null;
                    } else {
                        _tmpShowParkingPrompt = _tmp_7 != 0;
                    }
                    final String _tmpParkingTitle;
                    _tmpParkingTitle = _cursor.getString(_cursorIndexOfParkingTitle);
                    final String _tmpParkingInputHint;
                    _tmpParkingInputHint = _cursor.getString(_cursorIndexOfParkingInputHint);
                    final String _tmpParkingPromptMessage;
                    _tmpParkingPromptMessage = _cursor.getString(_cursorIndexOfParkingPromptMessage);
                    final String _tmpParkingPromptInputText;
                    _tmpParkingPromptInputText = _cursor.getString(_cursorIndexOfParkingPromptInputText);
                    final Boolean _tmpIsParkingPromptShownOnStartup;
                    final Integer _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfIsParkingPromptShownOnStartup)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsParkingPromptShownOnStartup);
                    }
                    if (_tmp_8 == null) {
                        _tmpIsParkingPromptShownOnStartup = null;
                    } else {
                        _tmpIsParkingPromptShownOnStartup = _tmp_8 != 0;
                    }
                    final Double _tmpNavigationPointLatitude;
                    if (_cursor.isNull(_cursorIndexOfNavigationPointLatitude)) {
                        _tmpNavigationPointLatitude = null;
                    } else {
                        _tmpNavigationPointLatitude = _cursor.getDouble(_cursorIndexOfNavigationPointLatitude);
                    }
                    final Double _tmpNavigationPointLongitude;
                    if (_cursor.isNull(_cursorIndexOfNavigationPointLongitude)) {
                        _tmpNavigationPointLongitude = null;
                    } else {
                        _tmpNavigationPointLongitude = _cursor.getDouble(_cursorIndexOfNavigationPointLongitude);
                    }
                    final Boolean _tmpIsLocationOverriden;
                    final Integer _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfIsLocationOverriden)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLocationOverriden);
                    }
                    if (_tmp_9 == null) {
                        _tmpIsLocationOverriden = null;
                    } else {
                        _tmpIsLocationOverriden = _tmp_9 != 0;
                    }
                    // Positional Address construction, as in the other three readers.
                    _tmpAddress = new DeliveryEntity.Address(_tmpId_1, _tmpDasherInstructions, _tmpEntryCode, _tmpParkingInstructions, _tmpParkingTip, _tmpSubPremise, _tmpEstablishmentName, _tmpShortName, _tmpStreet, _tmpCity, _tmpState, _tmpZipCode, _tmpPrintableAddress, _tmpLatitude, _tmpLongitude, _tmpArrivingInstructionsImageUrl, _tmpArrivingAdditionalInstructions, _tmpArrivedAdditionalInstructions, _tmpParkingPointLatitude, _tmpParkingPointLongitude, _tmpShowParkingPrompt, _tmpParkingTitle, _tmpParkingInputHint, _tmpParkingPromptMessage, _tmpParkingPromptInputText, _tmpIsParkingPromptShownOnStartup, _tmpNavigationPointLatitude, _tmpNavigationPointLongitude, _tmpIsLocationOverriden);
                } else {
                    // No address column is set, so the address is null.
                    _tmpAddress = null;
                }
                // The entity is built with the address as the fifth argument.
                _result = new TaskEntity(_tmpId, _tmpDeliveryKey, _tmpTaskAction, _tmpHasIncompleteDependency, _tmpAddress, _tmpStepNumber, _tmpHasDasherArrivedAtRestaurant, _tmpHasDasherArrivedAtCustomer, _tmpIsComplete, _tmpCompletionTime, _tmpSortTime, _tmpIsDirty);
            } else {
                // No incomplete task has this delivery_id, so the method returns null; completed
                // tasks for the delivery are not considered.
                _result = null;
            }
            // Returned after the finally block closes the cursor and releases the query.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * getTaskIds reads only the id column, without decoding any other field or building entities.
     */
    @Override
    public List<String> getTaskIds() {
        // Returns the id of every row, complete or not and dirty or not, in no guaranteed order.
        final String _sql = "SELECT id FROM tasks";
        // No arguments, so the pooled query is acquired with a count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same blocking-call check as the other readers.
        database.assertNotSuspendingTransaction();
        // The cursor is read in place, without a copy.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        // The try covers the whole read, so the cursor is closed even if reading throws.
        try {
            // An empty table gives an empty list.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            // Each row yields one id, in whatever order SQLite returns them.
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is read by position because id is the only column selected.
                _item = _cursor.getString(0);
                // A NULL id is read with getString like any other value, with no isNull test in
                // front of it.
                _result.add(_item);
            }
            // The list holds one entry per row, so its size equals the table's row count at the
            // time of the query.
            return _result;
        } finally {
            _cursor.close();
            // The query object is released last, after the cursor is closed.
            _statement.release();
        }
    }

    /**
     * insertTasks writes every entity in the list through the insertion adapter, in a single
     * transaction. Each entity is either inserted or replaces the row it collides with, and no row
     * is removed except by that replacement. An empty list commits a transaction that changes
     * nothing.
     */
    @Override
    public void insertTasks(List<TaskEntity> tasks) {
        // The blocking-call check runs before the transaction begins, so a call that fails it
        // opens nothing.
        database.assertNotSuspendingTransaction();
        // The inserts run inside this transaction, so a reader never sees a partly written list.
        database.beginTransaction();
        // The try makes sure endTransaction runs whether or not the inserts succeed.
        try {
            // If any single insert throws, the transaction is never marked successful, so none of
            // the entities in the list are kept.
            insertionAdapter.insert(tasks);
            // Marked successful only after every entity in the list has been written.
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits when the transaction was marked successful and rolls back
            // otherwise; inside a caller's transaction the final outcome is decided by the
            // outermost one.
            database.endTransaction();
        }
    }

    /**
     * markAllDirty sets is_dirty to 1 on every row and returns the number of rows the UPDATE
     * touched. The statement has no WHERE clause, so rows that were already dirty count too. With
     * 5 rows of which 3 were already dirty, it returns 5. With an empty table it returns 0.
     */
    @Override
    public int markAllDirty() {
        // Same guard as the other blocking writes.
        database.assertNotSuspendingTransaction();
        // The shared update statement is acquired here and released in finally after the
        // transaction ends.
        SupportSQLiteStatement _stmt = clearDirtyStatement.acquire();
        // The update runs inside its own transaction, like deleteDirty, and nests within any
        // transaction the caller holds.
        database.beginTransaction();
        // The try makes sure the transaction is ended and the statement released even when the
        // update throws.
        try {
            // Used with deleteDirty, this gives a mark-then-delete cycle. A row marked here is
            // removed by the next deleteDirty unless it is written again in between with
            // isDirty false or null.
            final int _result = _stmt.executeUpdateDelete();
            // Reached only if the UPDATE returned a count, so a failure leaves every is_dirty
            // value as it was.
            database.setTransactionSuccessful();
            // The count reaches the caller only after the finally block has ended the transaction
            // and released the statement.
            return _result;
        } finally {
            database.endTransaction();
            // The statement goes back for reuse by the next markAllDirty; _stmt must not be used
            // after this.
            clearDirtyStatement.release(_stmt);
        }
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void replaceAll(List<TaskEntity> tasks) {
        // This opens the outer transaction, and tasks is passed on to the base implementation
        // unchanged.
        database.beginTransaction();
        try {
            // On SQLite, transactions opened by anything the base implementation calls nest inside
            // this one, so all of its writes commit or roll back together. If the base method
            // throws, setTransactionSuccessful is skipped and endTransaction rolls everything
            // back.
            super.replaceAll(tasks);
            // Reached only if super.replaceAll returned normally.
            database.setTransactionSuccessful();
        } finally {
            // Ends the outer transaction, committing when it was marked successful and rolling
            // back otherwise.
            database.endTransaction();
        }
    }

    /**
     * updateTasks rewrites, in one transaction, the row whose id equals each entity's id. An
     * entity with no matching row changes nothing and is not inserted. Use the insertion path when
     * rows may not exist yet.
     */
    @Override
    public void updateTasks(List<TaskEntity> tasks) {
        // Same guard as the other blocking writes.
        database.assertNotSuspendingTransaction();
        // The transaction opens after the blocking-call check, in the same order as insertTasks.
        database.beginTransaction();
        try {
            // The update runs once per entity in list order. An exception part-way through rolls
            // back the updates already made in this call.
            updateAdapter.handleMultiple(tasks);
            // Marked successful only after every entity in the list has been handled.
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits all the updates of this call or rolls them all back together.
            database.endTransaction();
        }
    }
}
