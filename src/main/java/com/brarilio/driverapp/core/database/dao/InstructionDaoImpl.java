/*
 * Saves instruction rows for a delivery in the instructions table and reads them back filtered by
 * delivery id and delivery state. The constructor builds one insert adapter, which writes a whole
 * list in a single transaction using INSERT OR REPLACE keyed on a string id. The query binds the
 * delivery id and a state string, then maps every matching row back to an entity. Category and
 * delivery state pass through TypeConverters as strings on both the write path and the read path,
 * so the state filter only matches rows written with the same conversion.
 */
package com.brarilio.driverapp.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarilio.driverapp.core.database.TypeConverters;
import com.brarilio.driverapp.core.database.entities.InstructionsEntity;
import com.brarilio.driverapp.core.models.enums.DeliveryStateType;
import com.brarilio.driverapp.core.models.enums.InstructionsCategoryType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class InstructionDaoImpl extends InstructionDao {
  private final RoomDatabase database;

  /**
   * Every insertStateChanges call shares this adapter; it binds seven values in the column order
   * written in its SQL.
   */
  private final EntityInsertionAdapter<InstructionsEntity> insertionAdapter;

  public InstructionDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<InstructionsEntity>(database) {
      @Override
      public String createQuery() {
        // All seven values are bound as given, including the string id, so a row whose id already
        // exists is replaced rather than added a second time.
        return "INSERT OR REPLACE INTO `instructions` (`id`,`delivery_id`,`header`,`body`,`image_url`,`category`,`delivery_state`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstructionsEntity value) {
        // Each nullable field binds NULL when it is absent instead of failing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDeliveryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeliveryId());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeader());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        final String _tmp;
        // Category and delivery state are written in their converted string form; if a converter
        // returns null, that column gets NULL.
        _tmp = TypeConverters.fromInstructionsCategory(value.getCategory());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TypeConverters.fromDeliveryStateType(value.getDeliveryState());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    // Created but not kept; no method uses this statement.
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM instructions";
        return _query;
      }
    };
  }

  @Override
  public List<InstructionsEntity> getStateChanges(String deliveryId,
      DeliveryStateType deliveryStateType) {
    // Both conditions must hold. Because = never matches NULL, a null delivery id or a state that
    // converts to null gives an empty list.
    final String _sql = "SELECT * FROM instructions WHERE delivery_id = ? and delivery_state = ?";
    // 2 is the number of placeholders, so the pooled query has room for both bindings that follow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deliveryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryId);
    }
    _argIndex = 2;
    final String _tmp;
    // The state goes through the same converter that the insert uses, so the string compared here
    // equals the string stored for that state.
    _tmp = TypeConverters.fromDeliveryStateType(deliveryStateType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDeliveryState = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_state");
      // The list is sized to the row count so it does not grow while being filled; no matches give
      // an empty list, never null.
      final List<InstructionsEntity> _result = new ArrayList<InstructionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InstructionsEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDeliveryId;
        if (_cursor.isNull(_cursorIndexOfDeliveryId)) {
          _tmpDeliveryId = null;
        } else {
          _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
        }
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final InstructionsCategoryType _tmpCategory;
        final String _tmp_1;
        // Category and state are read as strings and turned back into enum values by
        // TypeConverters.
        _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
        _tmpCategory = TypeConverters.toInstructionsCategoryType(_tmp_1);
        final DeliveryStateType _tmpDeliveryState;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDeliveryState);
        _tmpDeliveryState = TypeConverters.toDeliveryStateType(_tmp_2);
        // The constructor arguments follow the table's column order: id, delivery id, header,
        // body, image url, category, state.
        _item = new InstructionsEntity(_tmpId,_tmpDeliveryId,_tmpHeader,_tmpBody,_tmpImageUrl,_tmpCategory,_tmpDeliveryState);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is always closed and the pooled query is always
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertStateChanges(List<InstructionsEntity> instructions) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each element of the list is bound and executed in turn inside one transaction, and if any
      // insert throws, none of the list is kept. An empty list commits nothing. If the list
      // repeats an id, the later element's values remain, because OR REPLACE overwrites the
      // earlier row.
      insertionAdapter.insert(instructions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
