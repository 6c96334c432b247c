/*
 * Keeps one shop-delivery state row per delivery in the shop_deliver_state table. Entities are
 * written whole with an INSERT OR REPLACE statement, or rewritten whole by an UPDATE matched on
 * id, each in its own transaction. The read method takes at most one row for a delivery and
 * rebuilds the entity, converting state and the two dialog states from text and the endpoint flag
 * from 0/1. Insert and update bind the same eight columns in the same order, so a change to one
 * column must be made in both adapters and in the reader.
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
import com.brarilio.driverapp.core.database.entities.ShopStateEntity;
import com.brarilio.driverapp.core.models.enums.PendingSubDialogShownState;
import com.brarilio.driverapp.core.models.enums.ShopState;

@SuppressWarnings("Convert2Diamond")
public final class ShopDeliverStateDaoImpl extends ShopDeliverStateDao {
  private final RoomDatabase database;
  /**
   * Insert adapter with INSERT OR REPLACE; insertCustomer uses it to get back the row id of the
   * written row.
   */
  private final EntityInsertionAdapter<ShopStateEntity> insertAdapter;

  /**
   * Update adapter; writes every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<ShopStateEntity> updateAdapter;

  public ShopDeliverStateDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ShopStateEntity>(database) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, so a new entity is stored without an explicit key.
        return "INSERT OR REPLACE INTO `shop_deliver_state` (`id`,`delivery_id`,`state`,`item_id`,`barcode_url`,`show_wait_for_cx_dialog`,`show_jit_funding_info_dialog`,`use_v2_endpoints`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShopStateEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDeliveryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeliveryId());
        }
        final String _tmp;
        // state is stored as text from fromShopState; a null result is bound as NULL.
        _tmp = TypeConverters.fromShopState(entity.getState());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // itemId is a boxed Long, so null is bound as SQL NULL instead of being unboxed.
        if (entity.getItemId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getItemId());
        }
        if (entity.getBarcodeUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBarcodeUrl());
        }
        final String _tmp_1;
        // pendingSubDialogShownState is stored in column show_wait_for_cx_dialog and
        // pendingJitFundingDialogShownState in show_jit_funding_info_dialog; both go through the
        // same converter.
        _tmp_1 = TypeConverters.fromPendingSubDialogShownState(entity.getPendingSubDialogShownState());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = TypeConverters.fromPendingSubDialogShownState(entity.getPendingJitFundingDialogShownState());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        final int _tmp_3;
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        _tmp_3 = entity.getUseV2Endpoints() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ShopStateEntity>(database) {
      @Override
      public String createQuery() {
        // SET also rewrites id, but the WHERE clause is bound to the same id, so the key is left
        // as it was. OR ABORT fails the statement on a constraint conflict.
        return "UPDATE OR ABORT `shop_deliver_state` SET `id` = ?,`delivery_id` = ?,`state` = ?,`item_id` = ?,`barcode_url` = ?,`show_wait_for_cx_dialog` = ?,`show_jit_funding_info_dialog` = ?,`use_v2_endpoints` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShopStateEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDeliveryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeliveryId());
        }
        final String _tmp;
        _tmp = TypeConverters.fromShopState(entity.getState());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getItemId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getItemId());
        }
        if (entity.getBarcodeUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBarcodeUrl());
        }
        final String _tmp_1;
        _tmp_1 = TypeConverters.fromPendingSubDialogShownState(entity.getPendingSubDialogShownState());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = TypeConverters.fromPendingSubDialogShownState(entity.getPendingJitFundingDialogShownState());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = entity.getUseV2Endpoints() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        // Parameter 9 fills the WHERE clause; a row is only changed if one already has this id.
        statement.bindLong(9, entity.getId());
      }
    };
    // Constructed but not kept: these statements are never used.
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shop_deliver_state WHERE delivery_id = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shop_deliver_state";
        return _query;
      }
    };
  }

  @Override
  public ShopStateEntity getCustomer(final String deliveryId) {
    // LIMIT 1 with no ORDER BY: if several rows share a delivery_id, one of them is returned and
    // which one is not fixed. A null deliveryId matches nothing.
    final String _sql = "SELECT * FROM shop_deliver_state WHERE delivery_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deliveryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false,null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfBarcodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_url");
      // Entity fields are looked up by their column names, which differ from the field names for
      // the two dialog states.
      final int _cursorIndexOfPendingSubDialogShownState = CursorUtil.getColumnIndexOrThrow(_cursor, "show_wait_for_cx_dialog");
      final int _cursorIndexOfPendingJitFundingDialogShownState = CursorUtil.getColumnIndexOrThrow(_cursor, "show_jit_funding_info_dialog");
      final int _cursorIndexOfUseV2Endpoints = CursorUtil.getColumnIndexOrThrow(_cursor, "use_v2_endpoints");
      final ShopStateEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDeliveryId;
        _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
        final ShopState _tmpState;
        _tmpState = TypeConverters.toShopState(_cursor.getString(_cursorIndexOfState));
        final Long _tmpItemId;
        // An explicit NULL check keeps a missing item_id as null rather than reading it as a
        // number.
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        }
        final String _tmpBarcodeUrl;
        _tmpBarcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        final PendingSubDialogShownState _tmpPendingSubDialogShownState;
        _tmpPendingSubDialogShownState = TypeConverters.toPendingSubDialogShownState(_cursor.getString(_cursorIndexOfPendingSubDialogShownState));
        final PendingSubDialogShownState _tmpPendingJitFundingDialogShownState;
        _tmpPendingJitFundingDialogShownState = TypeConverters.toPendingSubDialogShownState(_cursor.getString(_cursorIndexOfPendingJitFundingDialogShownState));
        final boolean _tmpUseV2Endpoints;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseV2Endpoints);
        _tmpUseV2Endpoints = _tmp != 0;
        _result = new ShopStateEntity(_tmpId,_tmpDeliveryId,_tmpState,_tmpItemId,_tmpBarcodeUrl,_tmpPendingSubDialogShownState,_tmpPendingJitFundingDialogShownState,_tmpUseV2Endpoints);
      } else {
        // No row for the delivery returns null, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertCustomer(final ShopStateEntity shopState) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id of the written row; with REPLACE, a row conflicting on a key is deleted
      // first and the new row takes its place.
      long _result = insertAdapter.insertAndReturnId(shopState);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateCustomer(final ShopStateEntity shopState) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _result = 0;
      // handle returns the number of rows changed: 1 when a row with this id exists, 0 otherwise.
      // No row is created on 0, so an entity must have been inserted first.
      _result += updateAdapter.handle(shopState);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }
}
