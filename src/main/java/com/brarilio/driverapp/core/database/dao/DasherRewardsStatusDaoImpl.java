/*
 * Stores and reads a rewards status row together with its reward and tier-qualification child rows
 * in a Room SQLite database. Three insertion adapters write the three tables with INSERT OR
 * REPLACE, and each public write runs in its own transaction, while clearProfile empties only the
 * status table. getProfile reads the newest status by status_created_at_time and keeps its created
 * time as a key. attachRewards and attachTierQualifications then load the child rows whose
 * parent_status_created_at_time equals that key into lists, which are packed with the status into
 * a RewardsAggregate. Parent and children are linked only by that shared value, so getProfile
 * returns a child only if its parent column matches the stored created time exactly.
 */
package com.brarilio.driverapp.core.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarilio.driverapp.core.database.TypeConverters;
import com.brarilio.driverapp.core.database.aggregate.RewardsAggregate;
import com.brarilio.driverapp.core.database.entities.DasherRewardEntity;
import com.brarilio.driverapp.core.database.entities.DasherRewardsStatusEntity;
import com.brarilio.driverapp.core.database.entities.DasherRewardsTierQualificationEntity;
import com.brarilio.driverapp.core.models.enums.ItemPosition;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The three adapters and the shared delete statement are built once in the constructor and reused
 * by every call on this instance.
 */
public final class DasherRewardsStatusDaoImpl extends DasherRewardsStatusDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DasherRewardsStatusEntity> __insertionAdapterOfDasherRewardsStatusEntity;
    private final EntityInsertionAdapter<DasherRewardEntity> __insertionAdapterOfDasherRewardEntity;
    private final EntityInsertionAdapter<DasherRewardsTierQualificationEntity> __insertionAdapterOfDasherRewardsTierQualificationEntity;
    /**
     * Compiled DELETE that clearProfile acquires for each call and releases afterwards so it can
     * be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearStatuses;

    public DasherRewardsStatusDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDasherRewardsStatusEntity = new EntityInsertionAdapter<DasherRewardsStatusEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif stores a status created time of 0 as NULL, and a row that conflicts on a
                // key or unique constraint replaces the old row rather than raising an error.
                return "INSERT OR REPLACE INTO `dasher_rewards_statuses` (`status_created_at_time`,`dasher_rewards_tier`,`qualified_at_date`,`current_rewards_start_date`,`next_rewards_start_date`,`learn_more_url`,`feedback_url`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DasherRewardsStatusEntity value) {
                // Placeholders are bound by position, 1 to 7, in the column order of the INSERT
                // above; changing one list without the other shifts values into the wrong columns.
                stmt.bindLong(1, value.getStatusCreatedAtTime());
                // The converter turns the tier enum into its stored string, and a null result is
                // written as SQL NULL.
                final String _tmp = TypeConverters.fromPlacementType(value.getRewardsTier());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                // The converter turns each of the three dates into a Long timestamp, and a null
                // date is bound as NULL; getProfile reads these back with toDate.
                final Long _tmp_1 = TypeConverters.toTimestamp(value.getQualifiedAtDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                final Long _tmp_2 = TypeConverters.toTimestamp(value.getCurrentRewardsStartDate());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_2);
                }
                final Long _tmp_3 = TypeConverters.toTimestamp(value.getNextRewardsStartDate());
                if (_tmp_3 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_3);
                }
                if (value.getLearnMoreUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLearnMoreUrl());
                }
                if (value.getFeedbackUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFeedbackUrl());
                }
            }
        };
        this.__insertionAdapterOfDasherRewardEntity = new EntityInsertionAdapter<DasherRewardEntity>(__db) {
            @Override
            public String createQuery() {
                // The display order fills the id column, and attachRewards reads id back through
                // setDisplayOrder, so a display order of 0 is stored as NULL through nullif.
                return "INSERT OR REPLACE INTO `dasher_rewards` (`id`,`parent_status_created_at_time`,`type`,`title`,`description`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DasherRewardEntity value) {
                stmt.bindLong(1, value.getDisplayOrder());
                // The parent created time must equal the status row's status_created_at_time for
                // getProfile to attach this reward to it.
                stmt.bindLong(2, value.getParentStatusCreatedAtTime());
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDescription());
                }
            }
        };
        this.__insertionAdapterOfDasherRewardsTierQualificationEntity = new EntityInsertionAdapter<DasherRewardsTierQualificationEntity>(__db) {
            @Override
            public String createQuery() {
                // Same pattern as the reward table: nullif stores an id of 0 as NULL, and a row
                // that conflicts on a key is replaced.
                return "INSERT OR REPLACE INTO `dasher_rewards_tier_qualifications` (`id`,`parent_status_created_at_time`,`type`,`title`,`required_description`,`obtained_description`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DasherRewardsTierQualificationEntity value) {
                stmt.bindLong(1, value.getId());
                // This value links the qualification to its status row, and
                // attachTierQualifications matches on it exactly.
                stmt.bindLong(2, value.getParentStatusCreatedAtTime());
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getRequiredDescription() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRequiredDescription());
                }
                if (value.getObtainedDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getObtainedDescription());
                }
            }
        };
        this.__preparedStmtOfClearStatuses = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The statement targets only dasher_rewards_statuses and names neither child
                // table.
                final String _query = "DELETE FROM dasher_rewards_statuses";
                return _query;
            }
        };
    }

    /**
     * Fills each list in _map with the reward rows whose parent_status_created_at_time equals that
     * list's key. The keys come from a LongSparseArray, so they are distinct, and the lists are
     * changed in place, so callers read the results from the same map afterwards. An empty map
     * returns without running a query.
     */
    private void attachRewards(@NonNull final LongSparseArray<ArrayList<DasherRewardEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Maps larger than the bind limit are split so that no single IN clause has more
        // placeholders than SQLite accepts; with 2100 keys the method calls itself with 999 keys,
        // then 999, then the remaining 102.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // recursively load in batches of 999
            LongSparseArray<ArrayList<DasherRewardEntity>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The values are the same list objects as in _map, so rows added while a batch
                // runs land in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    attachRewards(_tmpInnerMap);
                    // A fresh map is started after each full batch because the recursive call has
                    // just consumed the previous one.
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Flushes the last partial batch; when the key count is an exact multiple of the
            // limit, _tmpIndex is 0 here and no further query runs.
            if (_tmpIndex > 0) {
                attachRewards(_tmpInnerMap);
            }
            return;
        }
        // Builds an IN clause with one placeholder per key; for keys 42 and 57 the SQL ends in IN
        // (?,?), with 42 bound at index 1 and 57 at index 2.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`parent_status_created_at_time`,`type`,`title`,`description` FROM `dasher_rewards` WHERE `parent_status_created_at_time` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // The finally block closes this cursor on every path, including the early return below.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_status_created_at_time");
            // If the key column is absent from the result, every list stays empty and the method
            // returns.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Any other column that is absent gets index -1, and the loop then falls back to 0 or
            // null for it instead of failing.
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfParentStatusCreatedAtTime = CursorUtil.getColumnIndex(_cursor, "parent_status_created_at_time");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A row is added only when its parent key has a list in the map; any other row is
                // skipped.
                ArrayList<DasherRewardEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final DasherRewardEntity _item_1;
                    final long _tmpParentStatusCreatedAtTime;
                    if (_cursorIndexOfParentStatusCreatedAtTime == -1) {
                        _tmpParentStatusCreatedAtTime = 0;
                    } else {
                        _tmpParentStatusCreatedAtTime = _cursor.getLong(_cursorIndexOfParentStatusCreatedAtTime);
                    }
                    final String _tmpType;
                    if (_cursorIndexOfType == -1) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpTitle;
                    if (_cursorIndexOfTitle == -1) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpDescription;
                    if (_cursorIndexOfDescription == -1) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    // The constructor takes no display order, so it is set afterwards from the id
                    // column, read with getInt, and only when that column exists.
                    _item_1 = new DasherRewardEntity(_tmpParentStatusCreatedAtTime, _tmpType, _tmpTitle, _tmpDescription);
                    if (_cursorIndexOfDisplayOrder != -1) {
                        _item_1.setDisplayOrder(_cursor.getInt(_cursorIndexOfDisplayOrder));
                    }
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same batching and IN query as attachRewards, applied to the qualification table: each list
     * in _map receives, in place, the rows whose parent_status_created_at_time equals its key.
     */
    private void attachTierQualifications(@NonNull final LongSparseArray<ArrayList<DasherRewardsTierQualificationEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // recursively load in batches of 999
            LongSparseArray<ArrayList<DasherRewardsTierQualificationEntity>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    attachTierQualifications(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                attachTierQualifications(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`parent_status_created_at_time`,`type`,`title`,`required_description`,`obtained_description` FROM `dasher_rewards_tier_qualifications` WHERE `parent_status_created_at_time` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_status_created_at_time");
            // A missing key column leaves every list empty, and the finally block still closes the
            // cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfParentStatusCreatedAtTime = CursorUtil.getColumnIndex(_cursor, "parent_status_created_at_time");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfRequiredDescription = CursorUtil.getColumnIndex(_cursor, "required_description");
            final int _cursorIndexOfObtainedDescription = CursorUtil.getColumnIndex(_cursor, "obtained_description");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                ArrayList<DasherRewardsTierQualificationEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final DasherRewardsTierQualificationEntity _item_1;
                    final long _tmpParentStatusCreatedAtTime;
                    if (_cursorIndexOfParentStatusCreatedAtTime == -1) {
                        _tmpParentStatusCreatedAtTime = 0;
                    } else {
                        _tmpParentStatusCreatedAtTime = _cursor.getLong(_cursorIndexOfParentStatusCreatedAtTime);
                    }
                    final String _tmpType;
                    if (_cursorIndexOfType == -1) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpTitle;
                    if (_cursorIndexOfTitle == -1) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpRequiredDescription;
                    if (_cursorIndexOfRequiredDescription == -1) {
                        _tmpRequiredDescription = null;
                    } else {
                        _tmpRequiredDescription = _cursor.getString(_cursorIndexOfRequiredDescription);
                    }
                    final String _tmpObtainedDescription;
                    if (_cursorIndexOfObtainedDescription == -1) {
                        _tmpObtainedDescription = null;
                    } else {
                        _tmpObtainedDescription = _cursor.getString(_cursorIndexOfObtainedDescription);
                    }
                    _item_1 = new DasherRewardsTierQualificationEntity(_tmpParentStatusCreatedAtTime, _tmpType, _tmpTitle, _tmpRequiredDescription, _tmpObtainedDescription);
                    if (_cursorIndexOfId != -1) {
                        // The row id is read with getInt and applied through setId only when the
                        // id column exists.
                        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
                    }
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Writes one status row in its own transaction; if the insert throws, setTransactionSuccessful
     * is skipped and endTransaction rolls the write back.
     */
    @Override
    public void insertProfile(final DasherRewardsStatusEntity status) {
        // Room check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDasherRewardsStatusEntity.insert(status);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction, so a failure on any item rolls back every item in
     * the call; getProfile returns a reward only if its parent time matches a stored status.
     */
    @Override
    public void insertProfileItems(final List<DasherRewardEntity> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDasherRewardEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same all-or-nothing transaction for the list of tier qualifications.
     */
    @Override
    public void insertProfileFields(final List<DasherRewardsTierQualificationEntity> fields) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDasherRewardsTierQualificationEntity.insert(fields);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the shared DELETE in a transaction and releases the statement in finally, so it goes
     * back for reuse whether or not the delete succeeds.
     */
    @Override
    public void clearProfile() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearStatuses.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearStatuses.release(_stmt);
        }
    }

    /**
     * Returns null when the status table is empty. Otherwise it returns an aggregate for the row
     * with the largest status_created_at_time, whose lists are empty rather than null when no
     * child rows match.
     */
    @Override
    public RewardsAggregate getProfile() {
        // DESC with LIMIT 1 leaves at most one row in the cursor, so each key map below holds at
        // most one key.
        final String _sql = "SELECT * FROM dasher_rewards_statuses ORDER BY status_created_at_time DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        RewardsAggregate _result = null;
        // Passing true lets Room copy the result; the cursor is walked once to gather keys and
        // again after the child queries have run.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            // getColumnIndexOrThrow fails if any status column is missing, unlike the child
            // loaders, which fall back to defaults.
            final int _cursorIndexOfStatusCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "status_created_at_time");
            final int _cursorIndexOfRewardsTier = CursorUtil.getColumnIndexOrThrow(_cursor, "dasher_rewards_tier");
            final int _cursorIndexOfQualifiedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "qualified_at_date");
            final int _cursorIndexOfCurrentRewardsStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "current_rewards_start_date");
            final int _cursorIndexOfNextRewardsStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rewards_start_date");
            final int _cursorIndexOfLearnMoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_more_url");
            final int _cursorIndexOfFeedbackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback_url");
            final LongSparseArray<ArrayList<DasherRewardEntity>> _collectionDasherRewards = new LongSparseArray<ArrayList<DasherRewardEntity>>();
            final LongSparseArray<ArrayList<DasherRewardsTierQualificationEntity>> _collectionTierQualifications = new LongSparseArray<ArrayList<DasherRewardsTierQualificationEntity>>();
            // The first pass puts an empty list under each status key in both maps, so the attach
            // methods know which parents to query; a repeated key is added only once.
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfStatusCreatedAtTime);
                if (_collectionDasherRewards.get(_tmpKey) == null) {
                    _collectionDasherRewards.put(_tmpKey, new ArrayList<DasherRewardEntity>());
                }
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfStatusCreatedAtTime);
                if (_collectionTierQualifications.get(_tmpKey_1) == null) {
                    _collectionTierQualifications.put(_tmpKey_1, new ArrayList<DasherRewardsTierQualificationEntity>());
                }
            }
            // Resets the cursor position after the key pass; moveToFirst below reads the status
            // row again.
            _cursor.moveToPosition(-1);
            // Both child loads must run before the aggregate is built, because they fill the map
            // lists in place and those lists are read back below.
            attachRewards(_collectionDasherRewards);
            attachTierQualifications(_collectionTierQualifications);
            if (_cursor.moveToFirst()) {
                final DasherRewardsStatusEntity _dasherRewardsStatusEntity;
                final boolean _tmp;
                // When every status column is NULL the entity is null, but an aggregate is still
                // returned with the lists looked up for that row.
                _tmp = _cursor.isNull(_cursorIndexOfStatusCreatedAtTime) && _cursor.isNull(_cursorIndexOfRewardsTier) && _cursor.isNull(_cursorIndexOfQualifiedAtDate) && _cursor.isNull(_cursorIndexOfCurrentRewardsStartDate) && _cursor.isNull(_cursorIndexOfNextRewardsStartDate) && _cursor.isNull(_cursorIndexOfLearnMoreUrl) && _cursor.isNull(_cursorIndexOfFeedbackUrl);
                if (_tmp) {
                    _dasherRewardsStatusEntity = null;
                } else {
                    final long _tmpStatusCreatedAtTime;
                    _tmpStatusCreatedAtTime = _cursor.getLong(_cursorIndexOfStatusCreatedAtTime);
                    final ItemPosition _tmpRewardsTier;
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfRewardsTier);
                    _tmpRewardsTier = TypeConverters.toPlacementType(_tmp_1);
                    final Date _tmpQualifiedAtDate;
                    final Long _tmp_2;
                    // A NULL date column becomes a null Long for toDate, where getLong alone would
                    // give 0.
                    if (_cursor.isNull(_cursorIndexOfQualifiedAtDate)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfQualifiedAtDate);
                    }
                    _tmpQualifiedAtDate = TypeConverters.toDate(_tmp_2);
                    final Date _tmpCurrentRewardsStartDate;
                    final Long _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfCurrentRewardsStartDate)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getLong(_cursorIndexOfCurrentRewardsStartDate);
                    }
                    _tmpCurrentRewardsStartDate = TypeConverters.toDate(_tmp_3);
                    final Date _tmpNextRewardsStartDate;
                    final Long _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfNextRewardsStartDate)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getLong(_cursorIndexOfNextRewardsStartDate);
                    }
                    _tmpNextRewardsStartDate = TypeConverters.toDate(_tmp_4);
                    final String _tmpLearnMoreUrl;
                    _tmpLearnMoreUrl = _cursor.getString(_cursorIndexOfLearnMoreUrl);
                    final String _tmpFeedbackUrl;
                    _tmpFeedbackUrl = _cursor.getString(_cursorIndexOfFeedbackUrl);
                    _dasherRewardsStatusEntity = new DasherRewardsStatusEntity(_tmpStatusCreatedAtTime, _tmpRewardsTier, _tmpQualifiedAtDate, _tmpCurrentRewardsStartDate, _tmpNextRewardsStartDate, _tmpLearnMoreUrl, _tmpFeedbackUrl);
                }
                // The lists are looked up by the same key; falling back to a new list keeps the
                // aggregate's lists non-null.
                ArrayList<DasherRewardEntity> _tmpRewards = _collectionDasherRewards.get(_cursor.getLong(_cursorIndexOfStatusCreatedAtTime));
                if (_tmpRewards == null) {
                    _tmpRewards = new ArrayList<DasherRewardEntity>();
                }
                ArrayList<DasherRewardsTierQualificationEntity> _tmpTierQualifications = _collectionTierQualifications.get(_cursor.getLong(_cursorIndexOfStatusCreatedAtTime));
                if (_tmpTierQualifications == null) {
                    _tmpTierQualifications = new ArrayList<DasherRewardsTierQualificationEntity>();
                }
                _result = new RewardsAggregate();
                _result.dasherRewardsStatusEntity = _dasherRewardsStatusEntity;
                _result.setStatuses(_tmpRewards);
                _result.setTiers(_tmpTierQualifications);
            }
        } finally {
            // Closes the cursor and returns the query object to Room even when reading throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }
}
