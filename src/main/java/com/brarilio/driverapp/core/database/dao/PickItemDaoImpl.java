/*
 * Stores and reads pick_item rows through Room. An INSERT OR REPLACE adapter writes whole
 * entities, and five shared statements run single-row and per-delivery updates and a delete. Query
 * methods map cursor rows back into PickItemEntity objects, including their nested price and
 * fulfillment parts. getItems and getItemById read their cursor twice: the first pass collects
 * each row's id and substituted_item_id, two private loaders fetch the matching weight rows and
 * substitute rows in bulk, and the second pass joins them into ItemWithSubstituteQuery results.
 * Column names and binding positions must stay in step across the insert SQL, the bind method and
 * every reader.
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
import com.brarilio.driverapp.core.database.aggregate.ItemWithSubstituteQuery;
import com.brarilio.driverapp.core.database.entities.ContinuousQuantity;
import com.brarilio.driverapp.core.database.entities.DiscreteQuantity;
import com.brarilio.driverapp.core.database.entities.FulfillmentInfoEntity;
import com.brarilio.driverapp.core.database.entities.PickItemEntity;
import com.brarilio.driverapp.core.database.entities.PickItemWeightEntity;
import com.brarilio.driverapp.core.models.enums.FulfillmentUnitType;
import com.brarilio.driverapp.core.models.enums.PickState;
import com.brarilio.driverapp.core.models.enums.PurchaseType;
import com.brarilio.driverapp.core.models.enums.SubstitutionPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method runs against the single RoomDatabase passed to the constructor. The write
 * methods bracket their statement in beginTransaction and endTransaction. The read methods use a
 * pooled RoomSQLiteQuery that they release in a finally block, so a failing read does not leak the
 * query object.
 */
public final class PickItemDaoImpl extends PickItemDao {
  /**
   * Shared by every method. It opens the transactions around writes and runs each cursor query. It
   * is also the owner passed to the insertion adapter and the shared statements, which compile
   * their SQL against it.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertItem and insertItems. It turns one PickItemEntity into the 29 bound values
   * of the insert statement, so any change to the entity's columns must be made both in its SQL
   * and in its bind method.
   */
  private final EntityInsertionAdapter<PickItemEntity> __insertionAdapterOfPickItemEntity;

  /**
   * Backs deleteByDeliveryId, even though the field name mentions counting. It is acquired for
   * each call and released in that method's finally block, so one compiled statement is reused
   * across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfCountItems;

  /**
   * Backs updateItemState. Parameter 1 is the converted state string and parameter 2 is the row
   * id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemState;

  /**
   * Backs updateItemWithSubstitute. It binds four parameters in SQL order: substitute id, quantity
   * picked, state, then row id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemSubstitute;

  /**
   * Backs updateQuantityPicked. Its SQL also writes NULL into substituted_item_id, so recording a
   * normal pick drops any substitute linked earlier.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemPicked;

  /**
   * Backs refundItemsForPendingSubstitution. Its WHERE clause matches on both the delivery and the
   * current state, so it changes many rows at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemsState;

  /**
   * The constructor only builds objects and runs no SQL. Each createQuery below supplies the SQL
   * text that the adapter or shared statement compiles when it is first used.
   */
  public PickItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter calls createQuery for its SQL and then bind once for each entity it inserts.
    // insertAndReturnId and insertAndReturnIdsArray in the insert methods drive this.
    this.__insertionAdapterOfPickItemEntity = new EntityInsertionAdapter<PickItemEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert whose key clashes with an existing row replaces that row
        // instead of failing. The nullif(?, 0) turns an id of 0 into NULL, which lets the database
        // assign a new id. For example, an entity with id 0 gets a fresh row, while one with id 42
        // overwrites row 42.
        return "INSERT OR REPLACE INTO `pick_item` (`id`,`uuid`,`delivery_id`,`name`,`quantity_requested`,`category`,`image_url`,`state`,`substituted_item_id`,`parent_item_id`,`quantity_picked`,`cx_substitution_preference`,`cx_approved_substitution`,`group_id`,`is_weight_required`,`price_currency_code`,`price_unit_amount`,`price_display_string`,`price_decimal_places`,`fulfillment_info_unitRequested`,`fulfillment_info_unitFulfilled`,`fulfillment_info_approximateFulfillmentQuantity`,`fulfillment_info_maxFulfillmentQuantity`,`fulfillment_info_minFulfillmentQuantity`,`fulfillment_info_purchaseType`,`fulfillment_info_discrete_quantity_quantity`,`fulfillment_info_discrete_quantity_unit`,`fulfillment_info_continuous_quantity_quantity`,`fulfillment_info_continuous_quantity_unit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickItemEntity value) {
        // The id is bound even when it is 0. The nullif in the SQL then decides whether SQLite
        // assigns a new key.
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getDeliveryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeliveryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Primitive doubles cannot be null, so quantity_requested always gets a numeric value and
        // never NULL.
        stmt.bindDouble(5, value.getQuantityRequested());
        if (value.getCategory() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategory());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        // Enums are stored as the strings produced by TypeConverters. A null state, or any state
        // the converter maps to null, becomes SQL NULL, which the state-filtered queries in this
        // class cannot match.
        final String _tmp = TypeConverters.fromPickState(value.getState());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // Nullable Long ids are written as NULL when absent. getItems relies on a NULL
        // parent_item_id to pick out top-level rows, so leaving parentItemId null is what makes an
        // item top-level.
        if (value.getSubstitutedItemId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSubstitutedItemId());
        }
        if (value.getParentItemId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getParentItemId());
        }
        // quantity_picked is always written. On insert it therefore starts at whatever the entity
        // carries, for example 0.0.
        stmt.bindDouble(11, value.getQuantityPicked());
        // The customer's substitution preference is stored as a converted string, or as NULL when
        // the converter returns null.
        final String _tmp_1 = TypeConverters.fromSubstitutionPreference(value.getCxSubstitutionPreference());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        // Booleans are stored as 1 or 0, and readers map any non-zero value back to true.
        // getSubstitutes filters on == 1, which matches what this adapter writes for true.
        final int _tmp_2 = value.getCxApprovedSubstitution() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getGroupId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGroupId());
        }
        // is_weight_required uses the same 1 or 0 encoding as the approval flag above.
        final int _tmp_3 = value.isWeightRequired() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        // The price object is flattened into four columns. When it is null, all four become NULL.
        // When it is present, unit amount and decimal places are always bound as numbers, so
        // readers see at least two non-null columns and rebuild a price object even if both
        // strings are null.
        final PickItemEntity.PriceEntity _tmpPriceInfo = value.getPriceInfo();
        if (_tmpPriceInfo != null) {
          if (_tmpPriceInfo.getCurrencyCode() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpPriceInfo.getCurrencyCode());
          }
          stmt.bindLong(17, _tmpPriceInfo.getUnitAmount());
          if (_tmpPriceInfo.getDisplayString() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpPriceInfo.getDisplayString());
          }
          stmt.bindLong(19, _tmpPriceInfo.getDecimalPlaces());
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // FulfillmentInfoEntity spans ten columns, 20 to 29, including two nested quantity
        // objects. Its null or present state decides how all ten are bound.
        final FulfillmentInfoEntity _tmpFulfillmentInfo = value.getFulfillmentInfo();
        if (_tmpFulfillmentInfo != null) {
          final String _tmp_4 = TypeConverters.fromFulfillmentUnit(_tmpFulfillmentInfo.getUnitRequested());
          if (_tmp_4 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_4);
          }
          final String _tmp_5 = TypeConverters.fromFulfillmentUnit(_tmpFulfillmentInfo.getUnitFulfilled());
          if (_tmp_5 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_5);
          }
          // When fulfillment info is present, these three doubles are always bound, so readers
          // always find non-null columns and recreate the object, even if both unit types and the
          // purchase type are null.
          stmt.bindDouble(22, _tmpFulfillmentInfo.getApproximateFulfillmentQuantity());
          stmt.bindDouble(23, _tmpFulfillmentInfo.getMaxFulfillmentQuantity());
          stmt.bindDouble(24, _tmpFulfillmentInfo.getMinFulfillmentQuantity());
          final String _tmp_6 = TypeConverters.fromPurchaseType(_tmpFulfillmentInfo.getPurchaseType());
          if (_tmp_6 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmp_6);
          }
          // A discrete quantity fills columns 26 and 27. Its quantity is a primitive and is always
          // bound when the object exists, which lets readers rebuild it even when its unit is
          // null.
          final DiscreteQuantity _tmpDiscreteQuantity = _tmpFulfillmentInfo.getDiscreteQuantity();
          if (_tmpDiscreteQuantity != null) {
            stmt.bindLong(26, _tmpDiscreteQuantity.getQuantity());
            if (_tmpDiscreteQuantity.getUnit() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpDiscreteQuantity.getUnit());
            }
          } else {
            stmt.bindNull(26);
            stmt.bindNull(27);
          }
          // A continuous quantity uses columns 28 and 29 with the same rule. A present object
          // always binds its double quantity, so reading back gives a non-null ContinuousQuantity.
          final ContinuousQuantity _tmpContinuousQuantity = _tmpFulfillmentInfo.getContinuousQuantity();
          if (_tmpContinuousQuantity != null) {
            stmt.bindDouble(28, _tmpContinuousQuantity.getQuantity());
            if (_tmpContinuousQuantity.getUnit() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpContinuousQuantity.getUnit());
            }
          } else {
            stmt.bindNull(28);
            stmt.bindNull(29);
          }
        } else {
          // With no fulfillment info, all ten columns are NULL. Every reader then takes its
          // all-NULL branch and yields a null FulfillmentInfoEntity, which round-trips the null.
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
        }
      }
    };
    // The SQL text is held by the statement and compiled once. deleteByDeliveryId binds the
    // delivery id on each call.
    this.__preparedStmtOfCountItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement deletes every pick_item row of one delivery. deleteByDeliveryId returns
        // executeUpdateDelete's result, which is the number of rows removed. For example, a
        // delivery with 7 stored rows returns 7 the first time and 0 on a repeat call.
        final String _query = "DELETE from pick_item where delivery_id = ?";
        return _query;
      }
    };
    // The single-row state change used by updateItemState.
    this.__preparedStmtOfUpdateItemState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by primary key, so at most one row changes. An unknown id changes nothing and
        // the caller receives 0.
        final String _query = "UPDATE pick_item SET state = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemSubstitute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes substitute id, picked quantity and state together in one statement, so readers
        // never see a substitute id paired with the old quantity or state.
        final String _query = "UPDATE pick_item SET substituted_item_id = ?, quantity_picked = ?, state = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemPicked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Setting substituted_item_id to null here means getItems returns a null substitute for
        // this item afterwards.
        final String _query = "UPDATE pick_item SET quantity_picked = ?, state = ?, substituted_item_id = null WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemsState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no parent_item_id filter, so child rows of the delivery in the current state
        // change too. For example, with three rows in one state for a delivery, one of them a
        // child row, all three move to the new state and the method returns 3.
        final String _query = "UPDATE pick_item SET state = ? WHERE delivery_id = ? AND state = ?";
        return _query;
      }
    };
  }

  /**
   * Fills the given lists, keyed by parent item id, with the matching pick item weights.
   */
  private void __fetchRelationshipPickItemWeightEntityAscomDoordashDriverappCoreDatabaseEntitiesPickItemWeightEntity(
      final LongSparseArray<ArrayList<PickItemWeightEntity>> _map) {
    // An empty map means the parent rows had no ids to look up. The method returns before building
    // SQL, because an IN clause with no placeholders cannot be formed.
    if (_map.isEmpty()) {
      return;
    }
    // With Room's limit of 999 bound parameters, a map of 2,100 keys is split into chunks of 999,
    // 999 and 102. Each chunk recurses once and takes the single-query path below.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Query in chunks so the bound keys stay within SQLite's parameter limit
      LongSparseArray<ArrayList<PickItemWeightEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<PickItemWeightEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk holds exactly the limit, which is not greater than it, so the recursive
        // call runs one query instead of splitting again. A fresh inner map then starts the next
        // chunk.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPickItemWeightEntityAscomDoordashDriverappCoreDatabaseEntitiesPickItemWeightEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PickItemWeightEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // This flushes the last partial chunk. In the 2,100-key example it queries the remaining 102
      // keys, and it is skipped when the key count is an exact multiple of the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipPickItemWeightEntityAscomDoordashDriverappCoreDatabaseEntitiesPickItemWeightEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is added per key. Three keys give "WHERE `parent_id` IN (?,?,?)", and
    // _argCount stays equal to the number of keys bound in the loop below.
    _stringBuilder.append("SELECT `id`,`parent_id`,`weight_entered`,`weight_expected` FROM `pick_item_weight` WHERE `parent_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keeps its keys sorted, so the keys are bound in ascending order. The order
    // does not affect which rows come back.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The false flag asks DBUtil for a plain cursor. This cursor is read once, front to back.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a parent_id column, the rows cannot be matched to a list. The method returns and
      // leaves every list empty, and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each remaining column is looked up without throwing. A column missing from the result
      // falls back to 0 in the branches below instead of failing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parent_id");
      final int _cursorIndexOfWeightEntered = CursorUtil.getColumnIndex(_cursor, "weight_entered");
      final int _cursorIndexOfWeightExpected = CursorUtil.getColumnIndex(_cursor, "weight_expected");
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A weight row whose parent_id is not among the requested keys is skipped. One parent with
        // three weight rows gets all three appended to the same list, in cursor order, which no
        // ORDER BY fixes.
        ArrayList<PickItemWeightEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PickItemWeightEntity _item_1;
          final long _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpParentId;
          if (_cursorIndexOfParentId == -1) {
            _tmpParentId = 0;
          } else {
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
          }
          final double _tmpWeightEntered;
          if (_cursorIndexOfWeightEntered == -1) {
            _tmpWeightEntered = 0;
          } else {
            _tmpWeightEntered = _cursor.getDouble(_cursorIndexOfWeightEntered);
          }
          final double _tmpWeightExpected;
          if (_cursorIndexOfWeightExpected == -1) {
            _tmpWeightExpected = 0;
          } else {
            _tmpWeightExpected = _cursor.getDouble(_cursorIndexOfWeightExpected);
          }
          // Each row becomes a new weight entity built from the four selected columns and added to
          // its parent's list.
          _item_1 = new PickItemWeightEntity(_tmpId,_tmpParentId,_tmpWeightEntered,_tmpWeightExpected);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads the pick items whose ids are the keys of the given map and stores them as its values.
   */
  private void __fetchRelationshipPickItemEntityAscomDoordashDriverappCoreDatabaseEntitiesPickItemEntity(
      final LongSparseArray<PickItemEntity> _map) {
    // As with the weight loader, an empty key set returns before any SQL is built. In getItems
    // this happens when no row has a substituted_item_id.
    if (_map.isEmpty()) {
      return;
    }
    // Chunking follows the weight loader, with 999 keys per query, but the results have to be
    // carried back differently, as described next.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Query in chunks so the bound keys stay within SQLite's parameter limit
      LongSparseArray<PickItemEntity> _tmpInnerMap = new LongSparseArray<PickItemEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Only keys are copied, with null placeholder values. The loaded entities are new objects
        // put into the inner map, so the caller's map would stay null without the putAll that
        // follows each chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPickItemEntityAscomDoordashDriverappCoreDatabaseEntitiesPickItemEntity(_tmpInnerMap);
          // This merges a chunk's loaded entities back under the same keys in the caller's map,
          // replacing its null placeholders. Keys with no matching row keep their null.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<PickItemEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // This loads and merges the final partial chunk the same way, for example the last 102 of
      // 2,100 keys.
      if(_tmpIndex > 0) {
        __fetchRelationshipPickItemEntityAscomDoordashDriverappCoreDatabaseEntitiesPickItemEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list matches the insert statement. Each substitute is therefore rebuilt as a full
    // PickItemEntity, but its own weights and substitute are not loaded.
    _stringBuilder.append("SELECT `id`,`uuid`,`delivery_id`,`name`,`quantity_requested`,`category`,`image_url`,`state`,`substituted_item_id`,`parent_item_id`,`quantity_picked`,`cx_substitution_preference`,`cx_approved_substitution`,`group_id`,`is_weight_required`,`price_currency_code`,`price_unit_amount`,`price_display_string`,`price_decimal_places`,`fulfillment_info_unitRequested`,`fulfillment_info_unitFulfilled`,`fulfillment_info_approximateFulfillmentQuantity`,`fulfillment_info_maxFulfillmentQuantity`,`fulfillment_info_minFulfillmentQuantity`,`fulfillment_info_purchaseType`,`fulfillment_info_discrete_quantity_quantity`,`fulfillment_info_discrete_quantity_unit`,`fulfillment_info_continuous_quantity_quantity`,`fulfillment_info_continuous_quantity_unit` FROM `pick_item` WHERE `id` IN (");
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
    // Like the weight query, this cursor is read once. It is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Rows are keyed by their own id. If the id column is missing, no row can be placed, and the
      // method returns with every value still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndex(_cursor, "delivery_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfQuantityRequested = CursorUtil.getColumnIndex(_cursor, "quantity_requested");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfSubstitutedItemId = CursorUtil.getColumnIndex(_cursor, "substituted_item_id");
      final int _cursorIndexOfParentItemId = CursorUtil.getColumnIndex(_cursor, "parent_item_id");
      final int _cursorIndexOfQuantityPicked = CursorUtil.getColumnIndex(_cursor, "quantity_picked");
      final int _cursorIndexOfCxSubstitutionPreference = CursorUtil.getColumnIndex(_cursor, "cx_substitution_preference");
      final int _cursorIndexOfCxApprovedSubstitution = CursorUtil.getColumnIndex(_cursor, "cx_approved_substitution");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "group_id");
      final int _cursorIndexOfIsWeightRequired = CursorUtil.getColumnIndex(_cursor, "is_weight_required");
      final int _cursorIndexOfPriceInfoCurrencyCode = CursorUtil.getColumnIndex(_cursor, "price_currency_code");
      final int _cursorIndexOfPriceInfoUnitAmount = CursorUtil.getColumnIndex(_cursor, "price_unit_amount");
      final int _cursorIndexOfPriceInfoDisplayString = CursorUtil.getColumnIndex(_cursor, "price_display_string");
      final int _cursorIndexOfPriceInfoDecimalPlaces = CursorUtil.getColumnIndex(_cursor, "price_decimal_places");
      final int _cursorIndexOfFulfillmentInfoUnitRequested = CursorUtil.getColumnIndex(_cursor, "fulfillment_info_unitRequested");
      final int _cursorIndexOfFulfillmentInfoUnitFulfilled = CursorUtil.getColumnIndex(_cursor, "fulfillment_info_unitFulfilled");
      final int _cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity = CursorUtil.getColumnIndex(_cursor, "fulfillment_info_approximateFulfillmentQuantity");
      final int _cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity = CursorUtil.getColumnIndex(_cursor, "fulfillment_info_maxFulfillmentQuantity");
      final int _cursorIndexOfFulfillmentInfoMinFulfillmentQuantity = CursorUtil.getColumnIndex(_cursor, "fulfillment_info_minFulfillmentQuantity");
      final int _cursorIndexOfFulfillmentInfoPurchaseType = CursorUtil.getColumnIndex(_cursor, "fulfillment_info_purchaseType");
      final int _cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity = CursorUtil.getColumnIndex(_cursor, "fulfillment_info_discrete_quantity_quantity");
      final int _cursorIndexOfFulfillmentInfoDiscreteQuantityUnit = CursorUtil.getColumnIndex(_cursor, "fulfillment_info_discrete_quantity_unit");
      final int _cursorIndexOfFulfillmentInfoContinuousQuantityQuantity = CursorUtil.getColumnIndex(_cursor, "fulfillment_info_continuous_quantity_quantity");
      final int _cursorIndexOfFulfillmentInfoContinuousQuantityUnit = CursorUtil.getColumnIndex(_cursor, "fulfillment_info_continuous_quantity_unit");
      while(_cursor.moveToNext()) {
        // A row with a NULL id cannot be a key, so it is skipped instead of being read as 0.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // containsKey is used instead of get because every wanted key currently maps to null. A
          // get could not tell a requested key from an absent one.
          if (_map.containsKey(_tmpKey)) {
          final PickItemEntity _item_1;
          final long _tmpId;
          // Every column check in this loader treats index -1 as missing, using 0, false or null
          // instead of throwing. The public queries below throw in that case.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpUuid;
          if (_cursorIndexOfUuid == -1) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final String _tmpDeliveryId;
          if (_cursorIndexOfDeliveryId == -1) {
            _tmpDeliveryId = null;
          } else {
            _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final double _tmpQuantityRequested;
          if (_cursorIndexOfQuantityRequested == -1) {
            _tmpQuantityRequested = 0;
          } else {
            _tmpQuantityRequested = _cursor.getDouble(_cursorIndexOfQuantityRequested);
          }
          final String _tmpCategory;
          if (_cursorIndexOfCategory == -1) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          }
          final String _tmpImageUrl;
          if (_cursorIndexOfImageUrl == -1) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final PickState _tmpState;
          final String _tmp;
          if (_cursorIndexOfState == -1) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfState);
          }
          // A NULL state column is passed to the converter as null, and whatever it returns
          // becomes the entity's state.
          _tmpState = TypeConverters.toPickState(_tmp);
          final Long _tmpSubstitutedItemId;
          // A missing or NULL column gives a null Long. Calling getLong on a NULL column would
          // produce 0, which could be mistaken for a real id.
          if (_cursorIndexOfSubstitutedItemId == -1 || _cursor.isNull(_cursorIndexOfSubstitutedItemId)) {
            _tmpSubstitutedItemId = null;
          } else {
            _tmpSubstitutedItemId = _cursor.getLong(_cursorIndexOfSubstitutedItemId);
          }
          final Long _tmpParentItemId;
          if (_cursorIndexOfParentItemId == -1 || _cursor.isNull(_cursorIndexOfParentItemId)) {
            _tmpParentItemId = null;
          } else {
            _tmpParentItemId = _cursor.getLong(_cursorIndexOfParentItemId);
          }
          final double _tmpQuantityPicked;
          if (_cursorIndexOfQuantityPicked == -1) {
            _tmpQuantityPicked = 0;
          } else {
            _tmpQuantityPicked = _cursor.getDouble(_cursorIndexOfQuantityPicked);
          }
          final SubstitutionPreference _tmpCxSubstitutionPreference;
          final String _tmp_1;
          if (_cursorIndexOfCxSubstitutionPreference == -1) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCxSubstitutionPreference);
          }
          _tmpCxSubstitutionPreference = TypeConverters.toSubstitutionPreference(_tmp_1);
          final boolean _tmpCxApprovedSubstitution;
          final int _tmp_2;
          if (_cursorIndexOfCxApprovedSubstitution == -1) {
            _tmp_2 = 0;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfCxApprovedSubstitution);
          }
          // Any non-zero stored value reads as true, so a stored 2 also means approved here.
          _tmpCxApprovedSubstitution = _tmp_2 != 0;
          final String _tmpGroupId;
          if (_cursorIndexOfGroupId == -1) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
          }
          final boolean _tmpIsWeightRequired;
          final int _tmp_3;
          if (_cursorIndexOfIsWeightRequired == -1) {
            _tmp_3 = 0;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsWeightRequired);
          }
          _tmpIsWeightRequired = _tmp_3 != 0;
          final PickItemEntity.PriceEntity _tmpPriceInfo;
          // A price object is built unless all four price columns are missing or NULL. For
          // example, a row with only price_unit_amount = 500 still yields a price, with null
          // currency and display strings and 0 decimal places.
          if ((_cursorIndexOfPriceInfoCurrencyCode == -1 || _cursor.isNull(_cursorIndexOfPriceInfoCurrencyCode)) && (_cursorIndexOfPriceInfoUnitAmount == -1 || _cursor.isNull(_cursorIndexOfPriceInfoUnitAmount)) && (_cursorIndexOfPriceInfoDisplayString == -1 || _cursor.isNull(_cursorIndexOfPriceInfoDisplayString)) && (_cursorIndexOfPriceInfoDecimalPlaces == -1 || _cursor.isNull(_cursorIndexOfPriceInfoDecimalPlaces))) {
            _tmpPriceInfo = null;
          } else {
            final String _tmpCurrencyCode;
            if (_cursorIndexOfPriceInfoCurrencyCode == -1) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfPriceInfoCurrencyCode);
            }
            final int _tmpUnitAmount;
            if (_cursorIndexOfPriceInfoUnitAmount == -1) {
              _tmpUnitAmount = 0;
            } else {
              _tmpUnitAmount = _cursor.getInt(_cursorIndexOfPriceInfoUnitAmount);
            }
            final String _tmpDisplayString;
            if (_cursorIndexOfPriceInfoDisplayString == -1) {
              _tmpDisplayString = null;
            } else {
              _tmpDisplayString = _cursor.getString(_cursorIndexOfPriceInfoDisplayString);
            }
            final int _tmpDecimalPlaces;
            if (_cursorIndexOfPriceInfoDecimalPlaces == -1) {
              _tmpDecimalPlaces = 0;
            } else {
              _tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfPriceInfoDecimalPlaces);
            }
            _tmpPriceInfo = new PickItemEntity.PriceEntity(_tmpCurrencyCode,_tmpUnitAmount,_tmpDisplayString,_tmpDecimalPlaces);
          }
          final FulfillmentInfoEntity _tmpFulfillmentInfo;
          // Fulfillment info is null only when all ten of its columns are missing or NULL. A
          // single non-null column, such as a max quantity, is enough to build the object.
          if ((_cursorIndexOfFulfillmentInfoUnitRequested == -1 || _cursor.isNull(_cursorIndexOfFulfillmentInfoUnitRequested)) && (_cursorIndexOfFulfillmentInfoUnitFulfilled == -1 || _cursor.isNull(_cursorIndexOfFulfillmentInfoUnitFulfilled)) && (_cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity == -1 || _cursor.isNull(_cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity)) && (_cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity == -1 || _cursor.isNull(_cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity)) && (_cursorIndexOfFulfillmentInfoMinFulfillmentQuantity == -1 || _cursor.isNull(_cursorIndexOfFulfillmentInfoMinFulfillmentQuantity)) && (_cursorIndexOfFulfillmentInfoPurchaseType == -1 || _cursor.isNull(_cursorIndexOfFulfillmentInfoPurchaseType)) && (_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity == -1 || _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity)) && (_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit == -1 || _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit)) && (_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity == -1 || _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity)) && (_cursorIndexOfFulfillmentInfoContinuousQuantityUnit == -1 || _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit))) {
            _tmpFulfillmentInfo = null;
          } else {
            final FulfillmentUnitType _tmpUnitRequested;
            final String _tmp_4;
            if (_cursorIndexOfFulfillmentInfoUnitRequested == -1) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFulfillmentInfoUnitRequested);
            }
            _tmpUnitRequested = TypeConverters.toFulfillmentUnit(_tmp_4);
            final FulfillmentUnitType _tmpUnitFulfilled;
            final String _tmp_5;
            if (_cursorIndexOfFulfillmentInfoUnitFulfilled == -1) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFulfillmentInfoUnitFulfilled);
            }
            _tmpUnitFulfilled = TypeConverters.toFulfillmentUnit(_tmp_5);
            final double _tmpApproximateFulfillmentQuantity;
            if (_cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity == -1) {
              _tmpApproximateFulfillmentQuantity = 0;
            } else {
              _tmpApproximateFulfillmentQuantity = _cursor.getDouble(_cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity);
            }
            final double _tmpMaxFulfillmentQuantity;
            if (_cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity == -1) {
              _tmpMaxFulfillmentQuantity = 0;
            } else {
              _tmpMaxFulfillmentQuantity = _cursor.getDouble(_cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity);
            }
            final double _tmpMinFulfillmentQuantity;
            if (_cursorIndexOfFulfillmentInfoMinFulfillmentQuantity == -1) {
              _tmpMinFulfillmentQuantity = 0;
            } else {
              _tmpMinFulfillmentQuantity = _cursor.getDouble(_cursorIndexOfFulfillmentInfoMinFulfillmentQuantity);
            }
            final PurchaseType _tmpPurchaseType;
            final String _tmp_6;
            if (_cursorIndexOfFulfillmentInfoPurchaseType == -1) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfFulfillmentInfoPurchaseType);
            }
            _tmpPurchaseType = TypeConverters.toPurchaseType(_tmp_6);
            final DiscreteQuantity _tmpDiscreteQuantity;
            // A discrete quantity is built when either of its two columns holds a value. For
            // example, quantity 3 with a NULL unit gives DiscreteQuantity(3, null), and both
            // columns NULL give null.
            if ((_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity != -1 && !_cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity)) || (_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit != -1 && !_cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit))) {
              final int _tmpQuantity;
              if (_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity == -1) {
                _tmpQuantity = 0;
              } else {
                _tmpQuantity = _cursor.getInt(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity);
              }
              final String _tmpUnit;
              if (_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit == -1) {
                _tmpUnit = null;
              } else {
                _tmpUnit = _cursor.getString(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit);
              }
              _tmpDiscreteQuantity = new DiscreteQuantity(_tmpQuantity,_tmpUnit);
            }  else  {
              _tmpDiscreteQuantity = null;
            }
            final ContinuousQuantity _tmpContinuousQuantity;
            // The continuous quantity uses the same either-column rule: quantity 1.5 with a NULL
            // unit gives ContinuousQuantity(1.5, null).
            if ((_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity != -1 && !_cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity)) || (_cursorIndexOfFulfillmentInfoContinuousQuantityUnit != -1 && !_cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit))) {
              final double _tmpQuantity_1;
              if (_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity == -1) {
                _tmpQuantity_1 = 0;
              } else {
                _tmpQuantity_1 = _cursor.getDouble(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity);
              }
              final String _tmpUnit_1;
              if (_cursorIndexOfFulfillmentInfoContinuousQuantityUnit == -1) {
                _tmpUnit_1 = null;
              } else {
                _tmpUnit_1 = _cursor.getString(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit);
              }
              _tmpContinuousQuantity = new ContinuousQuantity(_tmpQuantity_1,_tmpUnit_1);
            }  else  {
              _tmpContinuousQuantity = null;
            }
            _tmpFulfillmentInfo = new FulfillmentInfoEntity(_tmpUnitRequested,_tmpUnitFulfilled,_tmpApproximateFulfillmentQuantity,_tmpMaxFulfillmentQuantity,_tmpMinFulfillmentQuantity,_tmpPurchaseType,_tmpDiscreteQuantity,_tmpContinuousQuantity);
          }
          // The constructor's argument order differs from the column order: price comes after the
          // image url, and is_weight_required comes last, after fulfillment info. Reordering
          // columns does not change this call.
          _item_1 = new PickItemEntity(_tmpId,_tmpUuid,_tmpDeliveryId,_tmpName,_tmpQuantityRequested,_tmpCategory,_tmpImageUrl,_tmpPriceInfo,_tmpState,_tmpSubstitutedItemId,_tmpParentItemId,_tmpQuantityPicked,_tmpCxSubstitutionPreference,_tmpCxApprovedSubstitution,_tmpGroupId,_tmpFulfillmentInfo,_tmpIsWeightRequired);
          // put replaces the null placeholder for this id. An id requested by several parents is
          // stored once and shared.
          _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int deleteByDeliveryId(final String deliveryId) {
    // This fails fast if the blocking call is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCountItems.acquire();
    int _argIndex = 1;
    // A null delivery id binds SQL NULL. Since "delivery_id = NULL" is never true in SQL, the
    // delete removes nothing and returns 0.
    if (deliveryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deliveryId);
    }
    // The value is bound before the transaction starts. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction has ended, which returns the shared
      // compiled statement for the next call even when the delete failed.
      __preparedStmtOfCountItems.release(_stmt);
    }
  }

  @Override
  public List<ItemWithSubstituteQuery> getItems(final String deliveryId) {
    // Only top-level rows, those with a NULL parent_item_id, are returned. Child rows reach
    // callers only through getSubstitutes or when loaded as a substitute by id. A null delivery
    // id matches no rows and gives an empty list.
    final String _sql = "SELECT * FROM pick_item WHERE delivery_id = ? AND parent_item_id IS NULL";
    // The pooled query is sized for one argument and must be released after use, which the finally
    // block at the end of the method does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deliveryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryId);
    }
    __db.assertNotSuspendingTransaction();
    // The true flag lets DBUtil hand back a copied cursor. That matters here because the method
    // reads every row, rewinds, runs two more queries and reads every row again.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // getColumnIndexOrThrow throws when a column is absent instead of defaulting, so a schema
      // that lacks any of these 29 columns fails loudly here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuantityRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_requested");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSubstitutedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "substituted_item_id");
      final int _cursorIndexOfParentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_item_id");
      final int _cursorIndexOfQuantityPicked = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_picked");
      final int _cursorIndexOfCxSubstitutionPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "cx_substitution_preference");
      final int _cursorIndexOfCxApprovedSubstitution = CursorUtil.getColumnIndexOrThrow(_cursor, "cx_approved_substitution");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfIsWeightRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_weight_required");
      final int _cursorIndexOfPriceInfoCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency_code");
      final int _cursorIndexOfPriceInfoUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_unit_amount");
      final int _cursorIndexOfPriceInfoDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "price_display_string");
      final int _cursorIndexOfPriceInfoDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "price_decimal_places");
      final int _cursorIndexOfFulfillmentInfoUnitRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_unitRequested");
      final int _cursorIndexOfFulfillmentInfoUnitFulfilled = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_unitFulfilled");
      final int _cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_approximateFulfillmentQuantity");
      final int _cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_maxFulfillmentQuantity");
      final int _cursorIndexOfFulfillmentInfoMinFulfillmentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_minFulfillmentQuantity");
      final int _cursorIndexOfFulfillmentInfoPurchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_purchaseType");
      final int _cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_discrete_quantity_quantity");
      final int _cursorIndexOfFulfillmentInfoDiscreteQuantityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_discrete_quantity_unit");
      final int _cursorIndexOfFulfillmentInfoContinuousQuantityQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_continuous_quantity_quantity");
      final int _cursorIndexOfFulfillmentInfoContinuousQuantityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_continuous_quantity_unit");
      // The first map holds each row's weight list, keyed by the row's own id. The second holds
      // substitute ids mapped to entities that are still null and are filled in by the loader.
      final LongSparseArray<ArrayList<PickItemWeightEntity>> _collectionOrderItemWeight = new LongSparseArray<ArrayList<PickItemWeightEntity>>();
      final LongSparseArray<PickItemEntity> _collectionItem = new LongSparseArray<PickItemEntity>();
      // This first pass only collects keys, and builds no entities.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        // The null check keeps one list per id. If the same id appeared twice, both rows would
        // share one list instead of the second replacing the first.
        if (_collectionOrderItemWeight.get(_tmpKey) == null) {
          _collectionOrderItemWeight.put(_tmpKey, new ArrayList<PickItemWeightEntity>());
        }
        // Only rows that point at a substitute add a key. If two items name the same substitute
        // id, it is queried once, and both results share the one loaded entity.
        if (!_cursor.isNull(_cursorIndexOfSubstitutedItemId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSubstitutedItemId);
          _collectionItem.put(_tmpKey_1, null);
        }
      }
      // Rewinding to -1 makes the next moveToNext land on the first row again for the second pass.
      _cursor.moveToPosition(-1);
      // The weight query fills the empty lists in place. It must run before the second pass, which
      // reads those same lists.
      __fetchRelationshipPickItemWeightEntityAscomDoordashDriverappCoreDatabaseEntitiesPickItemWeightEntity(_collectionOrderItemWeight);
      // The substitute query then replaces the null placeholders with loaded entities. Ids with no
      // matching row stay null.
      __fetchRelationshipPickItemEntityAscomDoordashDriverappCoreDatabaseEntitiesPickItemEntity(_collectionItem);
      // Sizing the list with getCount avoids regrowth. An empty result still returns an empty list
      // and never null.
      final List<ItemWithSubstituteQuery> _result = new ArrayList<ItemWithSubstituteQuery>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PickItemEntity _tmpItem;
        // The item is left null only when every column of the row is NULL. Stored rows always have
        // an id, so in practice each result carries an item.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfDeliveryId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfQuantityRequested) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfSubstitutedItemId) && _cursor.isNull(_cursorIndexOfParentItemId) && _cursor.isNull(_cursorIndexOfQuantityPicked) && _cursor.isNull(_cursorIndexOfCxSubstitutionPreference) && _cursor.isNull(_cursorIndexOfCxApprovedSubstitution) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfIsWeightRequired) && _cursor.isNull(_cursorIndexOfPriceInfoCurrencyCode) && _cursor.isNull(_cursorIndexOfPriceInfoUnitAmount) && _cursor.isNull(_cursorIndexOfPriceInfoDisplayString) && _cursor.isNull(_cursorIndexOfPriceInfoDecimalPlaces) && _cursor.isNull(_cursorIndexOfFulfillmentInfoUnitRequested) && _cursor.isNull(_cursorIndexOfFulfillmentInfoUnitFulfilled) && _cursor.isNull(_cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoMinFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoPurchaseType) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit)) {
          _tmpItem = null;
        } else {
          final PickItemEntity _item;
          final long _tmpId;
          // Values are read directly here, because getColumnIndexOrThrow has already guaranteed
          // every index is valid.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpDeliveryId;
          _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final double _tmpQuantityRequested;
          _tmpQuantityRequested = _cursor.getDouble(_cursorIndexOfQuantityRequested);
          final String _tmpCategory;
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          final PickState _tmpState;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfState);
          // The same converter as the loader turns the stored state string back into a PickState,
          // returning whatever the converter gives for NULL.
          _tmpState = TypeConverters.toPickState(_tmp);
          final Long _tmpSubstitutedItemId;
          if (_cursor.isNull(_cursorIndexOfSubstitutedItemId)) {
            _tmpSubstitutedItemId = null;
          } else {
            _tmpSubstitutedItemId = _cursor.getLong(_cursorIndexOfSubstitutedItemId);
          }
          final Long _tmpParentItemId;
          if (_cursor.isNull(_cursorIndexOfParentItemId)) {
            _tmpParentItemId = null;
          } else {
            _tmpParentItemId = _cursor.getLong(_cursorIndexOfParentItemId);
          }
          final double _tmpQuantityPicked;
          _tmpQuantityPicked = _cursor.getDouble(_cursorIndexOfQuantityPicked);
          final SubstitutionPreference _tmpCxSubstitutionPreference;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfCxSubstitutionPreference);
          _tmpCxSubstitutionPreference = TypeConverters.toSubstitutionPreference(_tmp_1);
          final boolean _tmpCxApprovedSubstitution;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCxApprovedSubstitution);
          _tmpCxApprovedSubstitution = _tmp_2 != 0;
          final String _tmpGroupId;
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
          final boolean _tmpIsWeightRequired;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsWeightRequired);
          _tmpIsWeightRequired = _tmp_3 != 0;
          // The same rule as the loader applies: the price is null only when all four price
          // columns are NULL.
          final PickItemEntity.PriceEntity _tmpPriceInfo;
          if (_cursor.isNull(_cursorIndexOfPriceInfoCurrencyCode) && _cursor.isNull(_cursorIndexOfPriceInfoUnitAmount) && _cursor.isNull(_cursorIndexOfPriceInfoDisplayString) && _cursor.isNull(_cursorIndexOfPriceInfoDecimalPlaces)) {
            _tmpPriceInfo = null;
          } else {
            final String _tmpCurrencyCode;
            _tmpCurrencyCode = _cursor.getString(_cursorIndexOfPriceInfoCurrencyCode);
            final int _tmpUnitAmount;
            _tmpUnitAmount = _cursor.getInt(_cursorIndexOfPriceInfoUnitAmount);
            final String _tmpDisplayString;
            _tmpDisplayString = _cursor.getString(_cursorIndexOfPriceInfoDisplayString);
            final int _tmpDecimalPlaces;
            _tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfPriceInfoDecimalPlaces);
            _tmpPriceInfo = new PickItemEntity.PriceEntity(_tmpCurrencyCode,_tmpUnitAmount,_tmpDisplayString,_tmpDecimalPlaces);
          }
          final FulfillmentInfoEntity _tmpFulfillmentInfo;
          // Fulfillment info is null only if all ten of its columns are NULL. The nested
          // quantities then apply the either-column rule, as in the loader.
          if (_cursor.isNull(_cursorIndexOfFulfillmentInfoUnitRequested) && _cursor.isNull(_cursorIndexOfFulfillmentInfoUnitFulfilled) && _cursor.isNull(_cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoMinFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoPurchaseType) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit)) {
            _tmpFulfillmentInfo = null;
          } else {
            final FulfillmentUnitType _tmpUnitRequested;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfFulfillmentInfoUnitRequested);
            _tmpUnitRequested = TypeConverters.toFulfillmentUnit(_tmp_4);
            final FulfillmentUnitType _tmpUnitFulfilled;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFulfillmentInfoUnitFulfilled);
            _tmpUnitFulfilled = TypeConverters.toFulfillmentUnit(_tmp_5);
            final double _tmpApproximateFulfillmentQuantity;
            _tmpApproximateFulfillmentQuantity = _cursor.getDouble(_cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity);
            final double _tmpMaxFulfillmentQuantity;
            _tmpMaxFulfillmentQuantity = _cursor.getDouble(_cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity);
            final double _tmpMinFulfillmentQuantity;
            _tmpMinFulfillmentQuantity = _cursor.getDouble(_cursorIndexOfFulfillmentInfoMinFulfillmentQuantity);
            final PurchaseType _tmpPurchaseType;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfFulfillmentInfoPurchaseType);
            _tmpPurchaseType = TypeConverters.toPurchaseType(_tmp_6);
            final DiscreteQuantity _tmpDiscreteQuantity;
            if (_cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit)) {
              _tmpDiscreteQuantity = null;
            } else {
              final int _tmpQuantity;
              _tmpQuantity = _cursor.getInt(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity);
              final String _tmpUnit;
              _tmpUnit = _cursor.getString(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit);
              _tmpDiscreteQuantity = new DiscreteQuantity(_tmpQuantity,_tmpUnit);
            }
            final ContinuousQuantity _tmpContinuousQuantity;
            if (_cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit)) {
              _tmpContinuousQuantity = null;
            } else {
              final double _tmpQuantity_1;
              _tmpQuantity_1 = _cursor.getDouble(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity);
              final String _tmpUnit_1;
              _tmpUnit_1 = _cursor.getString(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit);
              _tmpContinuousQuantity = new ContinuousQuantity(_tmpQuantity_1,_tmpUnit_1);
            }
            _tmpFulfillmentInfo = new FulfillmentInfoEntity(_tmpUnitRequested,_tmpUnitFulfilled,_tmpApproximateFulfillmentQuantity,_tmpMaxFulfillmentQuantity,_tmpMinFulfillmentQuantity,_tmpPurchaseType,_tmpDiscreteQuantity,_tmpContinuousQuantity);
          }
          // This uses the same argument order as the loader's constructor call. Price and
          // fulfillment info sit at their constructor slots, not at their column positions.
          _item = new PickItemEntity(_tmpId,_tmpUuid,_tmpDeliveryId,_tmpName,_tmpQuantityRequested,_tmpCategory,_tmpImageUrl,_tmpPriceInfo,_tmpState,_tmpSubstitutedItemId,_tmpParentItemId,_tmpQuantityPicked,_tmpCxSubstitutionPreference,_tmpCxApprovedSubstitution,_tmpGroupId,_tmpFulfillmentInfo,_tmpIsWeightRequired);
          _tmpItem = _item;
        }
        final ArrayList<PickItemWeightEntity> _tmpWeightsCollection;
        final long _tmpKey_2;
        // The weights are looked up by this row's id, the same key used in the first pass. The
        // fallback empty list covers a missing key, so the weights list is never null.
        _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
        _tmpWeightsCollection = _collectionOrderItemWeight.get(_tmpKey_2);
        final ArrayList<PickItemWeightEntity> _tmpWeights;
        if (_tmpWeightsCollection != null) {
          _tmpWeights = _tmpWeightsCollection;
        } else {
          _tmpWeights = new ArrayList<PickItemWeightEntity>();
        }
        final PickItemEntity _tmpSubstituteItem;
        // A row with a substituted_item_id gets the loaded entity for that id. A dangling id
        // yields a null substitute instead of an error.
        if (!_cursor.isNull(_cursorIndexOfSubstitutedItemId)) {
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfSubstitutedItemId);
          _tmpSubstituteItem = _collectionItem.get(_tmpKey_3);
        }  else  {
          _tmpSubstituteItem = null;
        }
        // Results keep the cursor's row order, and the query sets no ORDER BY.
        _result.add(new ItemWithSubstituteQuery(_tmpItem,_tmpWeights,_tmpSubstituteItem));
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is released, and both steps also run when
      // mapping throws.
      _statement.release();
    }
  }

  @Override
  public int countItemsWithoutState(final String deliveryId, final PickState state) {
    // Counts top-level rows of the delivery whose state equals the given state. For example, with
    // five top-level rows of which two are in that state, the result is 2. A null delivery or
    // state string matches nothing and gives 0.
    final String _sql = "SELECT COUNT(*) FROM pick_item WHERE delivery_id = ? AND parent_item_id IS NULL AND state = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deliveryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryId);
    }
    _argIndex = 2;
    // The state is converted with the same TypeConverters call used on insert, so the comparison
    // matches the stored text exactly.
    final String _tmp = TypeConverters.fromPickState(state);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row. The else branch, which returns 0, only guards an empty
      // cursor.
      if(_cursor.moveToFirst()) {
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(0);
        _result = _tmp_1;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ItemWithSubstituteQuery getItemById(final long id) {
    // Unlike getItems, this query has no parent_item_id filter, so it can return a substitute or
    // other child row by its id.
    final String _sql = "SELECT * FROM pick_item WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // As in getItems, a possibly copied cursor is requested because it is read, rewound and read
    // again around the two loader calls.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuantityRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_requested");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSubstitutedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "substituted_item_id");
      final int _cursorIndexOfParentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_item_id");
      final int _cursorIndexOfQuantityPicked = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_picked");
      final int _cursorIndexOfCxSubstitutionPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "cx_substitution_preference");
      final int _cursorIndexOfCxApprovedSubstitution = CursorUtil.getColumnIndexOrThrow(_cursor, "cx_approved_substitution");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfIsWeightRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_weight_required");
      final int _cursorIndexOfPriceInfoCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency_code");
      final int _cursorIndexOfPriceInfoUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_unit_amount");
      final int _cursorIndexOfPriceInfoDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "price_display_string");
      final int _cursorIndexOfPriceInfoDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "price_decimal_places");
      final int _cursorIndexOfFulfillmentInfoUnitRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_unitRequested");
      final int _cursorIndexOfFulfillmentInfoUnitFulfilled = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_unitFulfilled");
      final int _cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_approximateFulfillmentQuantity");
      final int _cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_maxFulfillmentQuantity");
      final int _cursorIndexOfFulfillmentInfoMinFulfillmentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_minFulfillmentQuantity");
      final int _cursorIndexOfFulfillmentInfoPurchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_purchaseType");
      final int _cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_discrete_quantity_quantity");
      final int _cursorIndexOfFulfillmentInfoDiscreteQuantityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_discrete_quantity_unit");
      final int _cursorIndexOfFulfillmentInfoContinuousQuantityQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_continuous_quantity_quantity");
      final int _cursorIndexOfFulfillmentInfoContinuousQuantityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_continuous_quantity_unit");
      // At most one row is expected, so each map ends up with no more than one key before the
      // loaders run.
      final LongSparseArray<ArrayList<PickItemWeightEntity>> _collectionOrderItemWeight = new LongSparseArray<ArrayList<PickItemWeightEntity>>();
      final LongSparseArray<PickItemEntity> _collectionItem = new LongSparseArray<PickItemEntity>();
      // This gathers the id and the optional substitute id for the loaders, exactly as the first
      // pass in getItems does.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        if (_collectionOrderItemWeight.get(_tmpKey) == null) {
          _collectionOrderItemWeight.put(_tmpKey, new ArrayList<PickItemWeightEntity>());
        }
        if (!_cursor.isNull(_cursorIndexOfSubstitutedItemId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSubstitutedItemId);
          _collectionItem.put(_tmpKey_1, null);
        }
      }
      // Rewinding here is harmless but not required, since moveToFirst below repositions the
      // cursor anyway.
      _cursor.moveToPosition(-1);
      __fetchRelationshipPickItemWeightEntityAscomDoordashDriverappCoreDatabaseEntitiesPickItemWeightEntity(_collectionOrderItemWeight);
      __fetchRelationshipPickItemEntityAscomDoordashDriverappCoreDatabaseEntitiesPickItemEntity(_collectionItem);
      final ItemWithSubstituteQuery _result;
      // Only the first row is mapped. Because id is matched with equality on the row key, there is
      // at most one such row.
      if(_cursor.moveToFirst()) {
        final PickItemEntity _tmpItem;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfDeliveryId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfQuantityRequested) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfSubstitutedItemId) && _cursor.isNull(_cursorIndexOfParentItemId) && _cursor.isNull(_cursorIndexOfQuantityPicked) && _cursor.isNull(_cursorIndexOfCxSubstitutionPreference) && _cursor.isNull(_cursorIndexOfCxApprovedSubstitution) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfIsWeightRequired) && _cursor.isNull(_cursorIndexOfPriceInfoCurrencyCode) && _cursor.isNull(_cursorIndexOfPriceInfoUnitAmount) && _cursor.isNull(_cursorIndexOfPriceInfoDisplayString) && _cursor.isNull(_cursorIndexOfPriceInfoDecimalPlaces) && _cursor.isNull(_cursorIndexOfFulfillmentInfoUnitRequested) && _cursor.isNull(_cursorIndexOfFulfillmentInfoUnitFulfilled) && _cursor.isNull(_cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoMinFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoPurchaseType) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit)) {
          _tmpItem = null;
        } else {
          final PickItemEntity _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpDeliveryId;
          _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final double _tmpQuantityRequested;
          _tmpQuantityRequested = _cursor.getDouble(_cursorIndexOfQuantityRequested);
          final String _tmpCategory;
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          final PickState _tmpState;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfState);
          _tmpState = TypeConverters.toPickState(_tmp);
          final Long _tmpSubstitutedItemId;
          if (_cursor.isNull(_cursorIndexOfSubstitutedItemId)) {
            _tmpSubstitutedItemId = null;
          } else {
            _tmpSubstitutedItemId = _cursor.getLong(_cursorIndexOfSubstitutedItemId);
          }
          final Long _tmpParentItemId;
          if (_cursor.isNull(_cursorIndexOfParentItemId)) {
            _tmpParentItemId = null;
          } else {
            _tmpParentItemId = _cursor.getLong(_cursorIndexOfParentItemId);
          }
          final double _tmpQuantityPicked;
          _tmpQuantityPicked = _cursor.getDouble(_cursorIndexOfQuantityPicked);
          final SubstitutionPreference _tmpCxSubstitutionPreference;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfCxSubstitutionPreference);
          _tmpCxSubstitutionPreference = TypeConverters.toSubstitutionPreference(_tmp_1);
          final boolean _tmpCxApprovedSubstitution;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCxApprovedSubstitution);
          _tmpCxApprovedSubstitution = _tmp_2 != 0;
          final String _tmpGroupId;
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
          final boolean _tmpIsWeightRequired;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsWeightRequired);
          _tmpIsWeightRequired = _tmp_3 != 0;
          final PickItemEntity.PriceEntity _tmpPriceInfo;
          if (_cursor.isNull(_cursorIndexOfPriceInfoCurrencyCode) && _cursor.isNull(_cursorIndexOfPriceInfoUnitAmount) && _cursor.isNull(_cursorIndexOfPriceInfoDisplayString) && _cursor.isNull(_cursorIndexOfPriceInfoDecimalPlaces)) {
            _tmpPriceInfo = null;
          } else {
            final String _tmpCurrencyCode;
            _tmpCurrencyCode = _cursor.getString(_cursorIndexOfPriceInfoCurrencyCode);
            final int _tmpUnitAmount;
            _tmpUnitAmount = _cursor.getInt(_cursorIndexOfPriceInfoUnitAmount);
            final String _tmpDisplayString;
            _tmpDisplayString = _cursor.getString(_cursorIndexOfPriceInfoDisplayString);
            final int _tmpDecimalPlaces;
            _tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfPriceInfoDecimalPlaces);
            _tmpPriceInfo = new PickItemEntity.PriceEntity(_tmpCurrencyCode,_tmpUnitAmount,_tmpDisplayString,_tmpDecimalPlaces);
          }
          final FulfillmentInfoEntity _tmpFulfillmentInfo;
          if (_cursor.isNull(_cursorIndexOfFulfillmentInfoUnitRequested) && _cursor.isNull(_cursorIndexOfFulfillmentInfoUnitFulfilled) && _cursor.isNull(_cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoMinFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoPurchaseType) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit)) {
            _tmpFulfillmentInfo = null;
          } else {
            final FulfillmentUnitType _tmpUnitRequested;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfFulfillmentInfoUnitRequested);
            _tmpUnitRequested = TypeConverters.toFulfillmentUnit(_tmp_4);
            final FulfillmentUnitType _tmpUnitFulfilled;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFulfillmentInfoUnitFulfilled);
            _tmpUnitFulfilled = TypeConverters.toFulfillmentUnit(_tmp_5);
            final double _tmpApproximateFulfillmentQuantity;
            _tmpApproximateFulfillmentQuantity = _cursor.getDouble(_cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity);
            final double _tmpMaxFulfillmentQuantity;
            _tmpMaxFulfillmentQuantity = _cursor.getDouble(_cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity);
            final double _tmpMinFulfillmentQuantity;
            _tmpMinFulfillmentQuantity = _cursor.getDouble(_cursorIndexOfFulfillmentInfoMinFulfillmentQuantity);
            final PurchaseType _tmpPurchaseType;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfFulfillmentInfoPurchaseType);
            _tmpPurchaseType = TypeConverters.toPurchaseType(_tmp_6);
            final DiscreteQuantity _tmpDiscreteQuantity;
            if (_cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit)) {
              _tmpDiscreteQuantity = null;
            } else {
              final int _tmpQuantity;
              _tmpQuantity = _cursor.getInt(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity);
              final String _tmpUnit;
              _tmpUnit = _cursor.getString(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit);
              _tmpDiscreteQuantity = new DiscreteQuantity(_tmpQuantity,_tmpUnit);
            }
            final ContinuousQuantity _tmpContinuousQuantity;
            if (_cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit)) {
              _tmpContinuousQuantity = null;
            } else {
              final double _tmpQuantity_1;
              _tmpQuantity_1 = _cursor.getDouble(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity);
              final String _tmpUnit_1;
              _tmpUnit_1 = _cursor.getString(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit);
              _tmpContinuousQuantity = new ContinuousQuantity(_tmpQuantity_1,_tmpUnit_1);
            }
            _tmpFulfillmentInfo = new FulfillmentInfoEntity(_tmpUnitRequested,_tmpUnitFulfilled,_tmpApproximateFulfillmentQuantity,_tmpMaxFulfillmentQuantity,_tmpMinFulfillmentQuantity,_tmpPurchaseType,_tmpDiscreteQuantity,_tmpContinuousQuantity);
          }
          _item = new PickItemEntity(_tmpId,_tmpUuid,_tmpDeliveryId,_tmpName,_tmpQuantityRequested,_tmpCategory,_tmpImageUrl,_tmpPriceInfo,_tmpState,_tmpSubstitutedItemId,_tmpParentItemId,_tmpQuantityPicked,_tmpCxSubstitutionPreference,_tmpCxApprovedSubstitution,_tmpGroupId,_tmpFulfillmentInfo,_tmpIsWeightRequired);
          _tmpItem = _item;
        }
        final ArrayList<PickItemWeightEntity> _tmpWeightsCollection;
        final long _tmpKey_2;
        // The weights and substitute are attached in the same way as in getItems, with an empty
        // list and a null substitute as the fallbacks.
        _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
        _tmpWeightsCollection = _collectionOrderItemWeight.get(_tmpKey_2);
        final ArrayList<PickItemWeightEntity> _tmpWeights;
        if (_tmpWeightsCollection != null) {
          _tmpWeights = _tmpWeightsCollection;
        } else {
          _tmpWeights = new ArrayList<PickItemWeightEntity>();
        }
        final PickItemEntity _tmpSubstituteItem;
        if (!_cursor.isNull(_cursorIndexOfSubstitutedItemId)) {
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfSubstitutedItemId);
          _tmpSubstituteItem = _collectionItem.get(_tmpKey_3);
        }  else  {
          _tmpSubstituteItem = null;
        }
        _result = new ItemWithSubstituteQuery(_tmpItem,_tmpWeights,_tmpSubstituteItem);
      } else {
        // An unknown id gives null instead of an empty wrapper, so callers must check the result
        // for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PickItemEntity> getSubstitutes(final long parentItemId) {
    // The query is not restricted to a delivery. Each approved child of the given parent is
    // returned as a plain entity, with no weights or nested substitute loaded, in an order the SQL
    // does not fix.
    final String _sql = "SELECT * FROM pick_item WHERE parent_item_id = ? AND cx_approved_substitution == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentItemId);
    __db.assertNotSuspendingTransaction();
    // A single pass with no relation loading, so a plain cursor is enough.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuantityRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_requested");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSubstitutedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "substituted_item_id");
      final int _cursorIndexOfParentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_item_id");
      final int _cursorIndexOfQuantityPicked = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_picked");
      final int _cursorIndexOfCxSubstitutionPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "cx_substitution_preference");
      final int _cursorIndexOfCxApprovedSubstitution = CursorUtil.getColumnIndexOrThrow(_cursor, "cx_approved_substitution");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfIsWeightRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_weight_required");
      final int _cursorIndexOfPriceInfoCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency_code");
      final int _cursorIndexOfPriceInfoUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_unit_amount");
      final int _cursorIndexOfPriceInfoDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "price_display_string");
      final int _cursorIndexOfPriceInfoDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "price_decimal_places");
      final int _cursorIndexOfFulfillmentInfoUnitRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_unitRequested");
      final int _cursorIndexOfFulfillmentInfoUnitFulfilled = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_unitFulfilled");
      final int _cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_approximateFulfillmentQuantity");
      final int _cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_maxFulfillmentQuantity");
      final int _cursorIndexOfFulfillmentInfoMinFulfillmentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_minFulfillmentQuantity");
      final int _cursorIndexOfFulfillmentInfoPurchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_purchaseType");
      final int _cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_discrete_quantity_quantity");
      final int _cursorIndexOfFulfillmentInfoDiscreteQuantityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_discrete_quantity_unit");
      final int _cursorIndexOfFulfillmentInfoContinuousQuantityQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_continuous_quantity_quantity");
      final int _cursorIndexOfFulfillmentInfoContinuousQuantityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_continuous_quantity_unit");
      // The list is sized to the row count. A parent with no approved children returns an empty
      // list.
      final List<PickItemEntity> _result = new ArrayList<PickItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PickItemEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpDeliveryId;
        _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpQuantityRequested;
        _tmpQuantityRequested = _cursor.getDouble(_cursorIndexOfQuantityRequested);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final PickState _tmpState;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfState);
        _tmpState = TypeConverters.toPickState(_tmp);
        final Long _tmpSubstitutedItemId;
        // The nullable columns are checked before reading, so a NULL id becomes null instead of 0.
        if (_cursor.isNull(_cursorIndexOfSubstitutedItemId)) {
          _tmpSubstitutedItemId = null;
        } else {
          _tmpSubstitutedItemId = _cursor.getLong(_cursorIndexOfSubstitutedItemId);
        }
        final Long _tmpParentItemId;
        if (_cursor.isNull(_cursorIndexOfParentItemId)) {
          _tmpParentItemId = null;
        } else {
          _tmpParentItemId = _cursor.getLong(_cursorIndexOfParentItemId);
        }
        final double _tmpQuantityPicked;
        _tmpQuantityPicked = _cursor.getDouble(_cursorIndexOfQuantityPicked);
        final SubstitutionPreference _tmpCxSubstitutionPreference;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCxSubstitutionPreference);
        _tmpCxSubstitutionPreference = TypeConverters.toSubstitutionPreference(_tmp_1);
        final boolean _tmpCxApprovedSubstitution;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCxApprovedSubstitution);
        _tmpCxApprovedSubstitution = _tmp_2 != 0;
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final boolean _tmpIsWeightRequired;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsWeightRequired);
        _tmpIsWeightRequired = _tmp_3 != 0;
        final PickItemEntity.PriceEntity _tmpPriceInfo;
        if (_cursor.isNull(_cursorIndexOfPriceInfoCurrencyCode) && _cursor.isNull(_cursorIndexOfPriceInfoUnitAmount) && _cursor.isNull(_cursorIndexOfPriceInfoDisplayString) && _cursor.isNull(_cursorIndexOfPriceInfoDecimalPlaces)) {
          _tmpPriceInfo = null;
        } else {
          final String _tmpCurrencyCode;
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfPriceInfoCurrencyCode);
          final int _tmpUnitAmount;
          _tmpUnitAmount = _cursor.getInt(_cursorIndexOfPriceInfoUnitAmount);
          final String _tmpDisplayString;
          _tmpDisplayString = _cursor.getString(_cursorIndexOfPriceInfoDisplayString);
          final int _tmpDecimalPlaces;
          _tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfPriceInfoDecimalPlaces);
          _tmpPriceInfo = new PickItemEntity.PriceEntity(_tmpCurrencyCode,_tmpUnitAmount,_tmpDisplayString,_tmpDecimalPlaces);
        }
        final FulfillmentInfoEntity _tmpFulfillmentInfo;
        if (_cursor.isNull(_cursorIndexOfFulfillmentInfoUnitRequested) && _cursor.isNull(_cursorIndexOfFulfillmentInfoUnitFulfilled) && _cursor.isNull(_cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoMinFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoPurchaseType) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit)) {
          _tmpFulfillmentInfo = null;
        } else {
          final FulfillmentUnitType _tmpUnitRequested;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfFulfillmentInfoUnitRequested);
          _tmpUnitRequested = TypeConverters.toFulfillmentUnit(_tmp_4);
          final FulfillmentUnitType _tmpUnitFulfilled;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfFulfillmentInfoUnitFulfilled);
          _tmpUnitFulfilled = TypeConverters.toFulfillmentUnit(_tmp_5);
          final double _tmpApproximateFulfillmentQuantity;
          _tmpApproximateFulfillmentQuantity = _cursor.getDouble(_cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity);
          final double _tmpMaxFulfillmentQuantity;
          _tmpMaxFulfillmentQuantity = _cursor.getDouble(_cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity);
          final double _tmpMinFulfillmentQuantity;
          _tmpMinFulfillmentQuantity = _cursor.getDouble(_cursorIndexOfFulfillmentInfoMinFulfillmentQuantity);
          final PurchaseType _tmpPurchaseType;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfFulfillmentInfoPurchaseType);
          _tmpPurchaseType = TypeConverters.toPurchaseType(_tmp_6);
          final DiscreteQuantity _tmpDiscreteQuantity;
          if (_cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit)) {
            _tmpDiscreteQuantity = null;
          } else {
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit);
            _tmpDiscreteQuantity = new DiscreteQuantity(_tmpQuantity,_tmpUnit);
          }
          final ContinuousQuantity _tmpContinuousQuantity;
          if (_cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit)) {
            _tmpContinuousQuantity = null;
          } else {
            final double _tmpQuantity_1;
            _tmpQuantity_1 = _cursor.getDouble(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity);
            final String _tmpUnit_1;
            _tmpUnit_1 = _cursor.getString(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit);
            _tmpContinuousQuantity = new ContinuousQuantity(_tmpQuantity_1,_tmpUnit_1);
          }
          _tmpFulfillmentInfo = new FulfillmentInfoEntity(_tmpUnitRequested,_tmpUnitFulfilled,_tmpApproximateFulfillmentQuantity,_tmpMaxFulfillmentQuantity,_tmpMinFulfillmentQuantity,_tmpPurchaseType,_tmpDiscreteQuantity,_tmpContinuousQuantity);
        }
        // This is the same field-by-field mapping as the other readers, with the constructor's
        // argument order.
        _item = new PickItemEntity(_tmpId,_tmpUuid,_tmpDeliveryId,_tmpName,_tmpQuantityRequested,_tmpCategory,_tmpImageUrl,_tmpPriceInfo,_tmpState,_tmpSubstitutedItemId,_tmpParentItemId,_tmpQuantityPicked,_tmpCxSubstitutionPreference,_tmpCxApprovedSubstitution,_tmpGroupId,_tmpFulfillmentInfo,_tmpIsWeightRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PickItemEntity> getItemsByState(final String deliveryId, final PickState state) {
    // Returns top-level rows of a delivery in one state, as bare entities. Unlike getItems, no
    // weights or substitutes are attached.
    final String _sql = "SELECT * FROM pick_item WHERE delivery_id = ? AND parent_item_id IS NULL AND state = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deliveryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryId);
    }
    _argIndex = 2;
    // The state is converted with the insert's converter. A state that converts to null binds
    // NULL, matches nothing and returns an empty list.
    final String _tmp = TypeConverters.fromPickState(state);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuantityRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_requested");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSubstitutedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "substituted_item_id");
      final int _cursorIndexOfParentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_item_id");
      final int _cursorIndexOfQuantityPicked = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_picked");
      final int _cursorIndexOfCxSubstitutionPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "cx_substitution_preference");
      final int _cursorIndexOfCxApprovedSubstitution = CursorUtil.getColumnIndexOrThrow(_cursor, "cx_approved_substitution");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfIsWeightRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_weight_required");
      final int _cursorIndexOfPriceInfoCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency_code");
      final int _cursorIndexOfPriceInfoUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_unit_amount");
      final int _cursorIndexOfPriceInfoDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "price_display_string");
      final int _cursorIndexOfPriceInfoDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "price_decimal_places");
      final int _cursorIndexOfFulfillmentInfoUnitRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_unitRequested");
      final int _cursorIndexOfFulfillmentInfoUnitFulfilled = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_unitFulfilled");
      final int _cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_approximateFulfillmentQuantity");
      final int _cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_maxFulfillmentQuantity");
      final int _cursorIndexOfFulfillmentInfoMinFulfillmentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_minFulfillmentQuantity");
      final int _cursorIndexOfFulfillmentInfoPurchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_purchaseType");
      final int _cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_discrete_quantity_quantity");
      final int _cursorIndexOfFulfillmentInfoDiscreteQuantityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_discrete_quantity_unit");
      final int _cursorIndexOfFulfillmentInfoContinuousQuantityQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_continuous_quantity_quantity");
      final int _cursorIndexOfFulfillmentInfoContinuousQuantityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_info_continuous_quantity_unit");
      // The result list is never null. It is empty when no row matches.
      final List<PickItemEntity> _result = new ArrayList<PickItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PickItemEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpDeliveryId;
        _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpQuantityRequested;
        _tmpQuantityRequested = _cursor.getDouble(_cursorIndexOfQuantityRequested);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final PickState _tmpState;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfState);
        _tmpState = TypeConverters.toPickState(_tmp_1);
        final Long _tmpSubstitutedItemId;
        if (_cursor.isNull(_cursorIndexOfSubstitutedItemId)) {
          _tmpSubstitutedItemId = null;
        } else {
          _tmpSubstitutedItemId = _cursor.getLong(_cursorIndexOfSubstitutedItemId);
        }
        final Long _tmpParentItemId;
        if (_cursor.isNull(_cursorIndexOfParentItemId)) {
          _tmpParentItemId = null;
        } else {
          _tmpParentItemId = _cursor.getLong(_cursorIndexOfParentItemId);
        }
        final double _tmpQuantityPicked;
        _tmpQuantityPicked = _cursor.getDouble(_cursorIndexOfQuantityPicked);
        final SubstitutionPreference _tmpCxSubstitutionPreference;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCxSubstitutionPreference);
        _tmpCxSubstitutionPreference = TypeConverters.toSubstitutionPreference(_tmp_2);
        final boolean _tmpCxApprovedSubstitution;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCxApprovedSubstitution);
        _tmpCxApprovedSubstitution = _tmp_3 != 0;
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final boolean _tmpIsWeightRequired;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsWeightRequired);
        _tmpIsWeightRequired = _tmp_4 != 0;
        final PickItemEntity.PriceEntity _tmpPriceInfo;
        if (_cursor.isNull(_cursorIndexOfPriceInfoCurrencyCode) && _cursor.isNull(_cursorIndexOfPriceInfoUnitAmount) && _cursor.isNull(_cursorIndexOfPriceInfoDisplayString) && _cursor.isNull(_cursorIndexOfPriceInfoDecimalPlaces)) {
          _tmpPriceInfo = null;
        } else {
          final String _tmpCurrencyCode;
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfPriceInfoCurrencyCode);
          final int _tmpUnitAmount;
          _tmpUnitAmount = _cursor.getInt(_cursorIndexOfPriceInfoUnitAmount);
          final String _tmpDisplayString;
          _tmpDisplayString = _cursor.getString(_cursorIndexOfPriceInfoDisplayString);
          final int _tmpDecimalPlaces;
          _tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfPriceInfoDecimalPlaces);
          _tmpPriceInfo = new PickItemEntity.PriceEntity(_tmpCurrencyCode,_tmpUnitAmount,_tmpDisplayString,_tmpDecimalPlaces);
        }
        final FulfillmentInfoEntity _tmpFulfillmentInfo;
        if (_cursor.isNull(_cursorIndexOfFulfillmentInfoUnitRequested) && _cursor.isNull(_cursorIndexOfFulfillmentInfoUnitFulfilled) && _cursor.isNull(_cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoMinFulfillmentQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoPurchaseType) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit)) {
          _tmpFulfillmentInfo = null;
        } else {
          final FulfillmentUnitType _tmpUnitRequested;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfFulfillmentInfoUnitRequested);
          _tmpUnitRequested = TypeConverters.toFulfillmentUnit(_tmp_5);
          final FulfillmentUnitType _tmpUnitFulfilled;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfFulfillmentInfoUnitFulfilled);
          _tmpUnitFulfilled = TypeConverters.toFulfillmentUnit(_tmp_6);
          final double _tmpApproximateFulfillmentQuantity;
          _tmpApproximateFulfillmentQuantity = _cursor.getDouble(_cursorIndexOfFulfillmentInfoApproximateFulfillmentQuantity);
          final double _tmpMaxFulfillmentQuantity;
          _tmpMaxFulfillmentQuantity = _cursor.getDouble(_cursorIndexOfFulfillmentInfoMaxFulfillmentQuantity);
          final double _tmpMinFulfillmentQuantity;
          _tmpMinFulfillmentQuantity = _cursor.getDouble(_cursorIndexOfFulfillmentInfoMinFulfillmentQuantity);
          final PurchaseType _tmpPurchaseType;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfFulfillmentInfoPurchaseType);
          _tmpPurchaseType = TypeConverters.toPurchaseType(_tmp_7);
          final DiscreteQuantity _tmpDiscreteQuantity;
          if (_cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit)) {
            _tmpDiscreteQuantity = null;
          } else {
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfFulfillmentInfoDiscreteQuantityQuantity);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfFulfillmentInfoDiscreteQuantityUnit);
            _tmpDiscreteQuantity = new DiscreteQuantity(_tmpQuantity,_tmpUnit);
          }
          final ContinuousQuantity _tmpContinuousQuantity;
          if (_cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity) && _cursor.isNull(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit)) {
            _tmpContinuousQuantity = null;
          } else {
            final double _tmpQuantity_1;
            _tmpQuantity_1 = _cursor.getDouble(_cursorIndexOfFulfillmentInfoContinuousQuantityQuantity);
            final String _tmpUnit_1;
            _tmpUnit_1 = _cursor.getString(_cursorIndexOfFulfillmentInfoContinuousQuantityUnit);
            _tmpContinuousQuantity = new ContinuousQuantity(_tmpQuantity_1,_tmpUnit_1);
          }
          _tmpFulfillmentInfo = new FulfillmentInfoEntity(_tmpUnitRequested,_tmpUnitFulfilled,_tmpApproximateFulfillmentQuantity,_tmpMaxFulfillmentQuantity,_tmpMinFulfillmentQuantity,_tmpPurchaseType,_tmpDiscreteQuantity,_tmpContinuousQuantity);
        }
        _item = new PickItemEntity(_tmpId,_tmpUuid,_tmpDeliveryId,_tmpName,_tmpQuantityRequested,_tmpCategory,_tmpImageUrl,_tmpPriceInfo,_tmpState,_tmpSubstitutedItemId,_tmpParentItemId,_tmpQuantityPicked,_tmpCxSubstitutionPreference,_tmpCxApprovedSubstitution,_tmpGroupId,_tmpFulfillmentInfo,_tmpIsWeightRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts or replaces a single entity inside its own transaction.
   */
  @Override
  public long insertItem(final PickItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the entity through its bind method and returns the row id. For an entity
      // with id 0, that is the id the database has just assigned.
      final long _result = __insertionAdapterOfPickItemEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All entities are written in one transaction, so a failure on any of them rolls back the whole
   * batch.
   */
  @Override
  public long[] insertItems(final List<PickItemEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned array follows the list order: the id at index i belongs to items.get(i).
      final long[] _result = __insertionAdapterOfPickItemEntity.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Changes one row's state and returns how many rows changed, which is 1 for an existing id and 0
   * otherwise.
   */
  @Override
  public int updateItemState(final long id, final PickState state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemState.acquire();
    int _argIndex = 1;
    // The state is converted before binding. The state text is bound first because its placeholder
    // comes before the id in the SQL.
    final String _tmp = TypeConverters.fromPickState(state);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The state and id are bound before the transaction begins, and the update is rolled back if
    // executeUpdateDelete throws.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItemState.release(_stmt);
    }
  }

  /**
   * Sets the substitute, picked quantity and state of one row together, and returns the number of
   * rows changed.
   */
  @Override
  public int updateItemWithSubstitute(final long id, final Long substituteItemId,
      final double quantityPicked, final PickState state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemSubstitute.acquire();
    int _argIndex = 1;
    // A null substitute id writes NULL into substituted_item_id. The item then reads back with no
    // substitute.
    if (substituteItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, substituteItemId);
    }
    _argIndex = 2;
    // The quantity is written as given, with no check against the requested quantity.
    _stmt.bindDouble(_argIndex, quantityPicked);
    _argIndex = 3;
    final String _tmp = TypeConverters.fromPickState(state);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItemSubstitute.release(_stmt);
    }
  }

  /**
   * Records a picked quantity and state for one row. The SQL also clears the substitute link, as
   * noted on its statement.
   */
  @Override
  public int updateQuantityPicked(final long id, final double quantityPicked, final PickState state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemPicked.acquire();
    int _argIndex = 1;
    // The quantity is bound first and the id last, matching the placeholders in the SQL.
    _stmt.bindDouble(_argIndex, quantityPicked);
    _argIndex = 2;
    final String _tmp = TypeConverters.fromPickState(state);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItemPicked.release(_stmt);
    }
  }

  /**
   * Moves every row of the delivery, top-level or child, from currentState to newState, and
   * returns the count moved.
   */
  @Override
  public int refundItemsForPendingSubstitution(final String deliveryId, final PickState currentState,
      final PickState newState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemsState.acquire();
    int _argIndex = 1;
    // newState is bound first because the SET placeholder comes before the WHERE placeholders in
    // the SQL.
    final String _tmp = TypeConverters.fromPickState(newState);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (deliveryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deliveryId);
    }
    _argIndex = 3;
    // The current state is bound last, for the state = ? condition in the WHERE clause. If it
    // converts to null, no rows match and the method returns 0.
    final String _tmp_1 = TypeConverters.fromPickState(currentState);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    __db.beginTransaction();
    try {
      // The update runs inside a transaction, so the rows matched for the delivery either all move
      // or, if the statement fails, none do.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItemsState.release(_stmt);
    }
  }
}
