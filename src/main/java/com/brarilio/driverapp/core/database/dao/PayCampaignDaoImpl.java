/*
 * Keeps pay campaigns and their rules in two tables, pay_campaigns and pay_campaign_rules, linked
 * where a campaign's pay_campaign_id equals a rule's parent_pay_campaign_id. Campaigns and rules
 * are inserted and cleared by separate methods, each in its own transaction. Both reads run in two
 * passes over the campaign cursor. The first pass collects each pay_campaign_id into a
 * LongSparseArray of empty rule lists, fetchRulesForCampaigns fills those lists with IN queries,
 * and the second pass builds a PayCampaignAggregate from each row and its list. Dates are stored
 * as Long values through TypeConverters, and the embedded money amount is spread over five
 * amount_monetary_fields columns.
 */
package com.brarilio.driverapp.core.database.dao;

import android.database.Cursor;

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
import com.brarilio.driverapp.core.database.aggregate.PayCampaignAggregate;
import com.brarilio.driverapp.core.database.entities.MonetaryFieldsEntity;
import com.brarilio.driverapp.core.database.entities.PayCampaignEntity;
import com.brarilio.driverapp.core.database.entities.PayCampaignRulesEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * All methods share the one RoomDatabase given to the constructor, and each public method asserts
 * it is not inside a suspending transaction before touching it.
 */
public final class PayCampaignDaoImpl extends PayCampaignDao {

    private final RoomDatabase __db;

    /**
     * Used by insertPayCampaigns; bind writes the entity's position into the id column.
     */
    private final EntityInsertionAdapter<PayCampaignEntity> __insertionAdapterOfPayCampaignEntity;

    /**
     * Used by insertPayCampaignRules; like the campaign adapter, it takes the id from getPosition.
     */
    private final EntityInsertionAdapter<PayCampaignRulesEntity> __insertionAdapterOfPayCampaignRulesEntity;

    /**
     * Clears the whole pay_campaigns table and is used by deletePayCampaigns.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteCampaigns;

    /**
     * Clears the whole pay_campaign_rules table and is used by deletePayCampaignRules.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteRules;

    public PayCampaignDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfPayCampaignEntity = new EntityInsertionAdapter<PayCampaignEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a campaign that conflicts with an existing row overwrite it, and
                // nullif(?, 0) writes NULL instead of an id of 0.
                return "INSERT OR REPLACE INTO `pay_campaigns` (`id`,`pay_campaign_id`,`pay_campaign_starting_point_id`,`pay_campaign_starting_point_name`,`activation_time`,`active_until_time`,`amount_monetary_fieldsunitAmount`,`amount_monetary_fieldscurrencyCode`,`amount_monetary_fieldsdisplayString`,`amount_monetary_fieldsdecimalPlaces`,`amount_monetary_fieldssymbol`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PayCampaignEntity value) {
                // getPosition fills the id column, and the reads put it back through setPosition,
                // so position and id are the same value.
                stmt.bindLong(1, value.getPosition());
                stmt.bindLong(2, value.getPayCampaignId());
                stmt.bindLong(3, value.getStartingPointId());
                if (value.getStartingPointName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStartingPointName());
                }
                // A null date comes back from toTimestamp as a null Long and is bound as SQL NULL,
                // not as a number.
                final Long _tmp = TypeConverters.toTimestamp(value.getActivationTime());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                final Long _tmp_1 = TypeConverters.toTimestamp(value.getActiveUntilTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }
                // A null amount writes NULL into all five amount columns, and the reads treat five
                // NULLs as no amount, so a null amount survives the round trip. A present amount
                // whose strings are null still writes its two numbers, so it reads back as an
                // object.
                final MonetaryFieldsEntity _tmpAmount = value.getAmountMonetaryFieldsEntity();
                if (_tmpAmount != null) {
                    stmt.bindLong(7, _tmpAmount.getUnitAmount());
                    if (_tmpAmount.getCurrencyCode() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpAmount.getCurrencyCode());
                    }
                    if (_tmpAmount.getDisplayString() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpAmount.getDisplayString());
                    }
                    stmt.bindLong(10, _tmpAmount.getDecimalPlaces());
                    if (_tmpAmount.getSymbol() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpAmount.getSymbol());
                    }
                } else {
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                }
            }
        };
        this.__insertionAdapterOfPayCampaignRulesEntity = new EntityInsertionAdapter<PayCampaignRulesEntity>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR ABORT, a conflict such as an existing nonzero id throws instead
                // of replacing. insertPayCampaignRules then rolls back the whole list.
                return "INSERT OR ABORT INTO `pay_campaign_rules` (`id`,`rule`,`parent_pay_campaign_id`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PayCampaignRulesEntity value) {
                // getPayCampaignId goes into parent_pay_campaign_id, the column
                // fetchRulesForCampaigns matches against campaign keys.
                stmt.bindLong(1, value.getPosition());
                if (value.getPayCampaignRule() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPayCampaignRule());
                }
                stmt.bindLong(3, value.getPayCampaignId());
            }
        };
        this.__preparedStmtOfDeleteCampaigns = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every campaign row is deleted.
                final String _query = "DELETE FROM pay_campaigns";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRules = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM pay_campaign_rules";
                return _query;
            }
        };
    }

    /**
     * Returns the count of rule rows deleted, as reported by executeUpdateDelete, which is 0 when
     * the table is already empty.
     */
    @Override
    public int deletePayCampaignRules() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRules.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteRules.release(_stmt);
        }
    }

    /**
     * Returns the count of campaign rows deleted, inside its own transaction like every other
     * write here.
     */
    @Override
    public int deletePayCampaigns() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCampaigns.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteCampaigns.release(_stmt);
        }
    }

    /**
     * The campaign query and the rule queries all run inside one transaction, so no other write
     * through this database lands between them.
     */
    @Override
    public List<PayCampaignAggregate> getPayCampaignAggregates() {
        final String _sql = "SELECT * FROM pay_campaigns";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfPayCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_campaign_id");
                final int _cursorIndexOfPayCampaignStartingPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_campaign_starting_point_id");
                final int _cursorIndexOfPayCampaignStartingPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_campaign_starting_point_name");
                final int _cursorIndexOfActivationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_time");
                final int _cursorIndexOfActiveUntilTime = CursorUtil.getColumnIndexOrThrow(_cursor, "active_until_time");
                final int _cursorIndexOfUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_monetary_fieldsunitAmount");
                final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_monetary_fieldscurrencyCode");
                final int _cursorIndexOfDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_monetary_fieldsdisplayString");
                final int _cursorIndexOfDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_monetary_fieldsdecimalPlaces");
                final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_monetary_fieldssymbol");
                // Maps each distinct pay_campaign_id to one empty list. Rows with the same id
                // share that list object, so two campaign rows with id 7 both get every rule whose
                // parent is 7.
                final LongSparseArray<ArrayList<PayCampaignRulesEntity>> _collectionpayCampaignDetails = new LongSparseArray<ArrayList<PayCampaignRulesEntity>>();
                while (_cursor.moveToNext()) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfPayCampaignId);
                    ArrayList<PayCampaignRulesEntity> _tmpPayCampaignDetailsCollection = _collectionpayCampaignDetails.get(_tmpKey_1);
                    if (_tmpPayCampaignDetailsCollection == null) {
                        _tmpPayCampaignDetailsCollection = new ArrayList<PayCampaignRulesEntity>();
                        _collectionpayCampaignDetails.put(_tmpKey_1, _tmpPayCampaignDetailsCollection);
                    }
                }
                // Moves back before the first row, because the key pass left the cursor at the end
                // and the build pass needs to start from the beginning.
                _cursor.moveToPosition(-1);
                // Must run between the two passes: it fills the lists that the build pass then
                // attaches to the aggregates.
                fetchRulesForCampaigns(_collectionpayCampaignDetails);
                // Sized from the row count; an empty table returns an empty list.
                final List<PayCampaignAggregate> _result = new ArrayList<PayCampaignAggregate>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final PayCampaignAggregate _item;
                    final PayCampaignEntity _tmpPayCampaign;
                    // Only a row whose eleven columns are all NULL yields a null campaign, and its
                    // aggregate is still added, with an empty rule list.
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPayCampaignId) && _cursor.isNull(_cursorIndexOfPayCampaignStartingPointId) && _cursor.isNull(_cursorIndexOfPayCampaignStartingPointName) && _cursor.isNull(_cursorIndexOfActivationTime) && _cursor.isNull(_cursorIndexOfActiveUntilTime) && _cursor.isNull(_cursorIndexOfUnitAmount) && _cursor.isNull(_cursorIndexOfCurrencyCode) && _cursor.isNull(_cursorIndexOfDisplayString) && _cursor.isNull(_cursorIndexOfDecimalPlaces) && _cursor.isNull(_cursorIndexOfSymbol))) {
                        final int _tmpPayCampaignId;
                        _tmpPayCampaignId = _cursor.getInt(_cursorIndexOfPayCampaignId);
                        final int _tmpPayCampaignStartingPointId;
                        _tmpPayCampaignStartingPointId = _cursor.getInt(_cursorIndexOfPayCampaignStartingPointId);
                        final String _tmpPayCampaignStartingPointName;
                        _tmpPayCampaignStartingPointName = _cursor.getString(_cursorIndexOfPayCampaignStartingPointName);
                        final Date _tmpActivationTime;
                        final Long _tmp;
                        // Checking isNull first turns a NULL time into a null Long for toDate
                        // rather than a number.
                        if (_cursor.isNull(_cursorIndexOfActivationTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfActivationTime);
                        }
                        _tmpActivationTime = TypeConverters.toDate(_tmp);
                        final Date _tmpActiveUntilTime;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfActiveUntilTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfActiveUntilTime);
                        }
                        _tmpActiveUntilTime = TypeConverters.toDate(_tmp_1);
                        final MonetaryFieldsEntity _tmpUnitAmount;
                        // The amount becomes null only when all five of its columns are NULL,
                        // which matches how bind writes a null amount.
                        if (!(_cursor.isNull(_cursorIndexOfUnitAmount) && _cursor.isNull(_cursorIndexOfCurrencyCode) && _cursor.isNull(_cursorIndexOfDisplayString) && _cursor.isNull(_cursorIndexOfDecimalPlaces) && _cursor.isNull(_cursorIndexOfSymbol))) {
                            final int __tmpUnitAmount;
                            __tmpUnitAmount = _cursor.getInt(_cursorIndexOfUnitAmount);
                            final String __tmpCurrencyCode;
                            __tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
                            final String __tmpDisplayString;
                            __tmpDisplayString = _cursor.getString(_cursorIndexOfDisplayString);
                            final int __tmpDecimalPlaces;
                            __tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfDecimalPlaces);
                            final String __tmpSymbol;
                            __tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
                            _tmpUnitAmount = new MonetaryFieldsEntity(__tmpUnitAmount,__tmpCurrencyCode,__tmpDisplayString,__tmpDecimalPlaces,__tmpSymbol);
                        }  else  {
                            _tmpUnitAmount = null;
                        }
                        _tmpPayCampaign = new PayCampaignEntity(_tmpPayCampaignId,_tmpPayCampaignStartingPointId,_tmpPayCampaignStartingPointName,_tmpActivationTime,_tmpActiveUntilTime,_tmpUnitAmount);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // id is not a constructor argument, so it is set afterwards through
                        // setPosition, the same property that bind writes to id.
                        _tmpPayCampaign.setPosition(_tmpId);
                    }  else  {
                        _tmpPayCampaign = null;
                    }
                    // Looks up the rules with the same getLong key the first pass used. The
                    // empty-list fallback gives every aggregate a non-null list even when the key
                    // is missing.
                    ArrayList<PayCampaignRulesEntity> _tmpPayCampaignDetailsCollection_1 = _collectionpayCampaignDetails.get(_cursor.getLong(_cursorIndexOfPayCampaignId));
                    if (_tmpPayCampaignDetailsCollection_1 == null) {
                        _tmpPayCampaignDetailsCollection_1 = new ArrayList<PayCampaignRulesEntity>();
                    }
                    _item = new PayCampaignAggregate();
                    _item.setPayCampaign(_tmpPayCampaign);
                    _item.setPayCampaignDetails(_tmpPayCampaignDetailsCollection_1);
                    _result.add(_item);
                }
                // The transaction is marked successful only after every row is built. If reading
                // throws, endTransaction ends it without this mark.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Unlike getPayCampaignAggregates, this read does not open its own transaction around the
     * campaign query and the rules query.
     */
    @Override
    public PayCampaignAggregate getPayCampaignById(final int payCampaignId) {
        final String _sql = "SELECT * FROM pay_campaigns WHERE pay_campaign_id == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, payCampaignId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPayCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_campaign_id");
            final int _cursorIndexOfPayCampaignStartingPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_campaign_starting_point_id");
            final int _cursorIndexOfPayCampaignStartingPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_campaign_starting_point_name");
            final int _cursorIndexOfActivationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_time");
            final int _cursorIndexOfActiveUntilTime = CursorUtil.getColumnIndexOrThrow(_cursor, "active_until_time");
            final int _cursorIndexOfUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_monetary_fieldsunitAmount");
            final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_monetary_fieldscurrencyCode");
            final int _cursorIndexOfDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_monetary_fieldsdisplayString");
            final int _cursorIndexOfDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_monetary_fieldsdecimalPlaces");
            final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_monetary_fieldssymbol");
            final LongSparseArray<ArrayList<PayCampaignRulesEntity>> _collectionpayCampaignDetails = new LongSparseArray<ArrayList<PayCampaignRulesEntity>>();
            // Every matching row has the same pay_campaign_id, so this pass puts at most one key
            // in the map, and fetchRulesForCampaigns runs a single query.
            while (_cursor.moveToNext()) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfPayCampaignId);
                ArrayList<PayCampaignRulesEntity> _tmpPayCampaignDetailsCollection = _collectionpayCampaignDetails.get(_tmpKey_1);
                if (_tmpPayCampaignDetailsCollection == null) {
                    _tmpPayCampaignDetailsCollection = new ArrayList<PayCampaignRulesEntity>();
                    _collectionpayCampaignDetails.put(_tmpKey_1, _tmpPayCampaignDetailsCollection);
                }
            }
            _cursor.moveToPosition(-1);
            fetchRulesForCampaigns(_collectionpayCampaignDetails);
            final PayCampaignAggregate _result;
            // Only the first matching row is turned into the result. With no match the method
            // returns null, and any further rows with the same id are ignored.
            if (_cursor.moveToFirst()) {
                final PayCampaignEntity _tmpPayCampaign;
                if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPayCampaignId) && _cursor.isNull(_cursorIndexOfPayCampaignStartingPointId) && _cursor.isNull(_cursorIndexOfPayCampaignStartingPointName) && _cursor.isNull(_cursorIndexOfActivationTime) && _cursor.isNull(_cursorIndexOfActiveUntilTime) && _cursor.isNull(_cursorIndexOfUnitAmount) && _cursor.isNull(_cursorIndexOfCurrencyCode) && _cursor.isNull(_cursorIndexOfDisplayString) && _cursor.isNull(_cursorIndexOfDecimalPlaces) && _cursor.isNull(_cursorIndexOfSymbol))) {
                    final int _tmpPayCampaignId;
                    _tmpPayCampaignId = _cursor.getInt(_cursorIndexOfPayCampaignId);
                    final int _tmpPayCampaignStartingPointId;
                    _tmpPayCampaignStartingPointId = _cursor.getInt(_cursorIndexOfPayCampaignStartingPointId);
                    final String _tmpPayCampaignStartingPointName;
                    _tmpPayCampaignStartingPointName = _cursor.getString(_cursorIndexOfPayCampaignStartingPointName);
                    final Date _tmpActivationTime;
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfActivationTime)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfActivationTime);
                    }
                    _tmpActivationTime = TypeConverters.toDate(_tmp);
                    final Date _tmpActiveUntilTime;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfActiveUntilTime)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfActiveUntilTime);
                    }
                    _tmpActiveUntilTime = TypeConverters.toDate(_tmp_1);
                    final MonetaryFieldsEntity _tmpUnitAmount;
                    if (!(_cursor.isNull(_cursorIndexOfUnitAmount) && _cursor.isNull(_cursorIndexOfCurrencyCode) && _cursor.isNull(_cursorIndexOfDisplayString) && _cursor.isNull(_cursorIndexOfDecimalPlaces) && _cursor.isNull(_cursorIndexOfSymbol))) {
                        final int __tmpUnitAmount;
                        __tmpUnitAmount = _cursor.getInt(_cursorIndexOfUnitAmount);
                        final String __tmpCurrencyCode;
                        __tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
                        final String __tmpDisplayString;
                        __tmpDisplayString = _cursor.getString(_cursorIndexOfDisplayString);
                        final int __tmpDecimalPlaces;
                        __tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfDecimalPlaces);
                        final String __tmpSymbol;
                        __tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
                        _tmpUnitAmount = new MonetaryFieldsEntity(__tmpUnitAmount,__tmpCurrencyCode,__tmpDisplayString,__tmpDecimalPlaces,__tmpSymbol);
                    }  else  {
                        _tmpUnitAmount = null;
                    }
                    _tmpPayCampaign = new PayCampaignEntity(_tmpPayCampaignId,_tmpPayCampaignStartingPointId,_tmpPayCampaignStartingPointName,_tmpActivationTime,_tmpActiveUntilTime,_tmpUnitAmount);
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    _tmpPayCampaign.setPosition(_tmpId);
                }  else  {
                    _tmpPayCampaign = null;
                }
                ArrayList<PayCampaignRulesEntity> _tmpPayCampaignDetailsCollection_1 = _collectionpayCampaignDetails.get(_cursor.getLong(_cursorIndexOfPayCampaignId));
                if (_tmpPayCampaignDetailsCollection_1 == null) {
                    _tmpPayCampaignDetailsCollection_1 = new ArrayList<PayCampaignRulesEntity>();
                }
                _result = new PayCampaignAggregate();
                _result.setPayCampaign(_tmpPayCampaign);
                _result.setPayCampaignDetails(_tmpPayCampaignDetailsCollection_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * An empty list opens and commits a transaction that inserts nothing.
     */
    @Override
    public void insertPayCampaignRules(final List<PayCampaignRulesEntity> payCampaignDetailsEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPayCampaignRulesEntity.insert(payCampaignDetailsEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All campaigns go in one transaction, and a conflicting row is replaced, so inserting the
     * same list with nonzero ids twice leaves one row per id.
     */
    @Override
    public void insertPayCampaigns(final List<PayCampaignEntity> payCampaignEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPayCampaignEntity.insert(payCampaignEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Fills the lists held in _map in place and returns nothing, because callers read the results
     * through the list objects they put into the map. An empty map runs no query.
     */
    private void fetchRulesForCampaigns(
            LongSparseArray<ArrayList<PayCampaignRulesEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Split the keys into chunks so no query exceeds the bind-parameter limit
            LongSparseArray<ArrayList<PayCampaignRulesEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<PayCampaignRulesEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            // Each chunk holds the same list objects as _map, so filling a chunk fills the
            // caller's lists. If the limit is 999, then 2100 keys run as chunks of 999, 999 and
            // 102, and the check after the loop sends the last chunk.
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fetchRulesForCampaigns(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<PayCampaignRulesEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchRulesForCampaigns(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL names its columns so the index lookups below can find them; with three keys it
        // ends in IN (?,?,?), and the keys are bound in map order from index 1.
        _stringBuilder.append("SELECT `id`,`rule`,`parent_pay_campaign_id` FROM `pay_campaign_rules` WHERE `parent_pay_campaign_id` IN (");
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
            _argIndex++;
        }
        // Runs inside the caller's transaction when there is one, as in getPayCampaignAggregates.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Without the key column no rule can be matched to a campaign, so the method returns
            // and the lists stay empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_pay_campaign_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfRule = CursorUtil.getColumnIndex(_cursor, "rule");
            final int _cursorIndexOfParentPayCampaignId = CursorUtil.getColumnIndex(_cursor, "parent_pay_campaign_id");
            while(_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A row whose parent is not one of the requested keys is skipped. Rules are
                // appended in the order the cursor returns them, since the SQL has no ORDER BY.
                ArrayList<PayCampaignRulesEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final PayCampaignRulesEntity _item_1;
                    final String _tmpPayWindowRule;
                    if (_cursorIndexOfRule == -1) {
                        _tmpPayWindowRule = null;
                    } else {
                        _tmpPayWindowRule = _cursor.getString(_cursorIndexOfRule);
                    }
                    final int _tmpParentPayCampaignId;
                    // A missing column makes the rule text null or the parent id 0 instead of
                    // throwing.
                    if (_cursorIndexOfParentPayCampaignId == -1) {
                        _tmpParentPayCampaignId = 0;
                    } else {
                        _tmpParentPayCampaignId = _cursor.getInt(_cursorIndexOfParentPayCampaignId);
                    }
                    _item_1 = new PayCampaignRulesEntity(_tmpPayWindowRule,_tmpParentPayCampaignId);
                    if (_cursorIndexOfId != -1) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item_1.setPosition(_tmpId);
                    }
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
