/*
 * Keeps an ordered list of coordinates for each delivery in the location_coordinate table.
 * insertAll writes a list in one transaction and uses each entity's sequence value as the row id.
 * getLocationCoordinates returns a delivery's rows in ascending id order and copies each id back
 * onto its entity as the sequence, and deleteByDeliveryId removes them. The pickup flag is a
 * nullable boolean stored as 1, 0 or NULL, so all three of its states survive being saved and
 * loaded.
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

import com.brarilio.driverapp.core.database.entities.LocationCoordinateEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LocationCoordinateDaoImpl extends LocationCoordinateDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<LocationCoordinateEntity> insertionAdapter;

  /**
   * Every deleteByDeliveryId call reuses this statement; each acquire must be matched by a
   * release.
   */
  private final SharedSQLiteStatement deleteByDeliveryStatement;

  public LocationCoordinateDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<LocationCoordinateEntity>(database) {
      @Override
      public String createQuery() {
        // nullif stores a sequence of 0 as NULL in id, so a coordinate that has not been saved yet
        // does not take the key 0. Any other sequence becomes the id and replaces a row that
        // already holds it.
        return "INSERT OR REPLACE INTO `location_coordinate` (`id`,`delivery_id`,`latitude`,`longitude`,`is_pickup`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationCoordinateEntity value) {
        // The sequence is the entity's key; a point that was loaded earlier carries its stored id
        // here.
        stmt.bindLong(1, value.getSequence());
        if (value.getDeliveryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeliveryId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLongitude());
        }
        final Integer _tmp;
        // The pickup flag has three states: null stays NULL, true becomes 1 and false becomes 0.
        if (value.isPickup() == null) {
          _tmp = null;
        } else {
          _tmp = value.isPickup() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.deleteByDeliveryStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM location_coordinate WHERE delivery_id = ?";
        return _query;
      }
    };
  }

  @Override
  public int deleteByDeliveryId(String deliveryId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByDeliveryStatement.acquire();
    // A null id binds NULL, which = never matches, so no rows are removed and the method returns
    // 0.
    if (deliveryId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deliveryId);
    }
    // If the delete throws, the transaction is rolled back, and the statement is released in the
    // finally block either way.
    database.beginTransaction();
    try {
      // This is the number of points removed, for example 12 for a delivery with twelve stored
      // coordinates.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteByDeliveryStatement.release(_stmt);
    }
  }

  @Override
  public List<LocationCoordinateEntity> getLocationCoordinates(String deliveryId) {
    // Points come back in ascending id order, so the list follows the stored sequence values.
    final String _sql = "SELECT * FROM location_coordinate WHERE delivery_id = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deliveryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deliveryId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final List<LocationCoordinateEntity> _result = new ArrayList<LocationCoordinateEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationCoordinateEntity _item;
        final String _tmpId;
        // The delivery_id column supplies the entity's first constructor argument.
        if (_cursor.isNull(_cursorIndexOfDeliveryId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfDeliveryId);
        }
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
        final Boolean _tmpIsPickup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPickup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPickup);
        }
        // Converts the integer to a Boolean: NULL stays null, 0 gives false and any other value
        // gives true, so 1 reads as true.
        _tmpIsPickup = _tmp == null ? null : _tmp != 0;
        _item = new LocationCoordinateEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpIsPickup);
        final int _tmpRowId;
        // The id is not a constructor argument, so it is read separately and set as the sequence.
        // A point that is loaded and inserted again therefore keeps its id and replaces its own
        // row.
        _tmpRowId = _cursor.getInt(_cursorIndexOfId);
        _item.setSequence(_tmpRowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<LocationCoordinateEntity> locations) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All points go in one transaction, so either the whole list is stored or, if any insert
      // throws, none of it is.
      insertionAdapter.insert(locations);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
