/*
 * Keeps the driver's vehicles in the vehicles table and marks which one is preferred with the
 * is_preferred_vehicle flag. The constructor compiles one insert adapter and four shared
 * statements: update, set flag, clear flag and delete all. Each write method borrows one of these,
 * runs it in its own transaction and hands it back, while the reads map rows to VehicleEntity with
 * the flag stored as 1 or 0. setPreferredVehicle only raises the flag on one row, so keeping a
 * single preferred vehicle means calling clearPreferredVehicle first; getPreferredVehicle returns
 * only the first flagged row the cursor yields.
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

import com.brarilio.driverapp.core.database.entities.VehicleEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VehicleDaoImpl extends VehicleDao {
  /**
   * Database that every statement is compiled against and every transaction is opened on.
   */
  private final RoomDatabase database;

  /**
   * Writes every column, including the caller's id, so inserting a vehicle whose id already exists
   * replaces that row.
   */
  private final EntityInsertionAdapter<VehicleEntity> insertionAdapter;

  /**
   * Changes only make, model and color; the other columns, including the preferred flag, keep
   * their values.
   */
  private final SharedSQLiteStatement updateVehicleStatement;

  /**
   * Raises the flag on one id and leaves every other row as it is.
   */
  private final SharedSQLiteStatement setPreferredStatement;

  /**
   * Has no WHERE clause, so it clears the flag on every row.
   */
  private final SharedSQLiteStatement clearPreferredStatement;

  /**
   * Empties the table; deleteAll uses it.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public VehicleDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<VehicleEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `vehicles` (`id`,`make`,`model`,`color`,`year`,`vehicle_type_id`,`vehicle_type_name`,`vehicle_type_friendly_name`,`is_preferred_vehicle`,`license_plate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleEntity value) {
        // The id is a primitive bound as it is, with no nullif, so 0 is stored as the key 0.
        stmt.bindLong(1, value.getId());
        if (value.getMake() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMake());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        if (value.getYear() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getYear());
        }
        // The type id is a nullable Integer: null is written as NULL, and any other value is bound
        // as a long.
        if (value.getVehicleTypeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getVehicleTypeId());
        }
        if (value.getVehicleTypeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVehicleTypeName());
        }
        if (value.getVehicleTypeFriendlyName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVehicleTypeFriendlyName());
        }
        final int _tmp;
        // The preferred flag is a primitive boolean written as 1 or 0, never NULL;
        // getPreferredVehicle looks for the value 1.
        _tmp = value.isPreferredVehicle() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getLicensePlate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLicensePlate());
        }
      }
    };
    this.setPreferredStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE vehicles SET is_preferred_vehicle=1 WHERE id = ?";
        return _query;
      }
    };
    this.updateVehicleStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE vehicles SET make = ?, model = ?, color = ? WHERE id = ?";
        return _query;
      }
    };
    this.clearPreferredStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE vehicles SET is_preferred_vehicle=0";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vehicles";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Room throws here if a suspending transaction is active for this context, because this
    // blocking call cannot join it.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    // If the delete throws, endTransaction rolls it back; the finally block returns the shared
    // statement for reuse whether or not it succeeded.
    database.beginTransaction();
    try {
      // The row count is discarded; an empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<VehicleEntity> getAll() {
    final String _sql = "SELECT * FROM vehicles";
    // There are no placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type_id");
      final int _cursorIndexOfVehicleTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type_name");
      final int _cursorIndexOfVehicleTypeFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type_friendly_name");
      final int _cursorIndexOfIsPreferredVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preferred_vehicle");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "license_plate");
      // An empty table gives an empty list, never null.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleEntity _item;
        final int _tmpId;
        // The id is read as an int, matching the entity's int id.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final Integer _tmpVehicleTypeId;
        if (_cursor.isNull(_cursorIndexOfVehicleTypeId)) {
          _tmpVehicleTypeId = null;
        } else {
          _tmpVehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId);
        }
        final String _tmpVehicleTypeName;
        if (_cursor.isNull(_cursorIndexOfVehicleTypeName)) {
          _tmpVehicleTypeName = null;
        } else {
          _tmpVehicleTypeName = _cursor.getString(_cursorIndexOfVehicleTypeName);
        }
        final String _tmpVehicleTypeFriendlyName;
        if (_cursor.isNull(_cursorIndexOfVehicleTypeFriendlyName)) {
          _tmpVehicleTypeFriendlyName = null;
        } else {
          _tmpVehicleTypeFriendlyName = _cursor.getString(_cursorIndexOfVehicleTypeFriendlyName);
        }
        final boolean _tmpIsPreferredVehicle;
        final int _tmp;
        // A stored 1 or 0 becomes true or false; any other non-zero value also reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsPreferredVehicle);
        _tmpIsPreferredVehicle = _tmp != 0;
        final String _tmpLicensePlate;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmpLicensePlate = null;
        } else {
          _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        _item = new VehicleEntity(_tmpId,_tmpMake,_tmpModel,_tmpColor,_tmpYear,_tmpVehicleTypeId,_tmpVehicleTypeName,_tmpVehicleTypeFriendlyName,_tmpIsPreferredVehicle,_tmpLicensePlate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VehicleEntity getPreferredVehicle() {
    // More than one row can carry the flag if setPreferredVehicle ran without a clear first; there
    // is no ORDER BY, so which flagged row comes first is not fixed.
    final String _sql = "SELECT * FROM vehicles WHERE is_preferred_vehicle = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type_id");
      final int _cursorIndexOfVehicleTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type_name");
      final int _cursorIndexOfVehicleTypeFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type_friendly_name");
      final int _cursorIndexOfIsPreferredVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preferred_vehicle");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "license_plate");
      final VehicleEntity _result;
      // Only the first row is mapped; when no vehicle is flagged, the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final Integer _tmpVehicleTypeId;
        if (_cursor.isNull(_cursorIndexOfVehicleTypeId)) {
          _tmpVehicleTypeId = null;
        } else {
          _tmpVehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId);
        }
        final String _tmpVehicleTypeName;
        if (_cursor.isNull(_cursorIndexOfVehicleTypeName)) {
          _tmpVehicleTypeName = null;
        } else {
          _tmpVehicleTypeName = _cursor.getString(_cursorIndexOfVehicleTypeName);
        }
        final String _tmpVehicleTypeFriendlyName;
        if (_cursor.isNull(_cursorIndexOfVehicleTypeFriendlyName)) {
          _tmpVehicleTypeFriendlyName = null;
        } else {
          _tmpVehicleTypeFriendlyName = _cursor.getString(_cursorIndexOfVehicleTypeFriendlyName);
        }
        final boolean _tmpIsPreferredVehicle;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPreferredVehicle);
        _tmpIsPreferredVehicle = _tmp != 0;
        final String _tmpLicensePlate;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmpLicensePlate = null;
        } else {
          _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        _result = new VehicleEntity(_tmpId,_tmpMake,_tmpModel,_tmpColor,_tmpYear,_tmpVehicleTypeId,_tmpVehicleTypeName,_tmpVehicleTypeFriendlyName,_tmpIsPreferredVehicle,_tmpLicensePlate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<VehicleEntity> vehicles) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list goes in one transaction. If the list repeats an id, the later vehicle's
      // values remain, and if any insert throws, all of them are rolled back.
      insertionAdapter.insert(vehicles);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void setPreferredVehicle(int id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setPreferredStatement.acquire();
    _stmt.bindLong(1, id);
    database.beginTransaction();
    try {
      // An id with no matching row updates nothing and raises no error; if the flags were cleared
      // just before, no vehicle is left flagged.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      setPreferredStatement.release(_stmt);
    }
  }

  @Override
  public void clearPreferredVehicle() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearPreferredStatement.acquire();
    database.beginTransaction();
    try {
      // Affects every row; afterwards getPreferredVehicle returns null until a flag is set again.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearPreferredStatement.release(_stmt);
    }
  }

  @Override
  public void updateVehicleInfo(String make, String model, String color, int id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateVehicleStatement.acquire();
    if (make == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, make);
    }
    if (model == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, model);
    }
    if (color == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, color);
    }
    _stmt.bindLong(4, id);
    database.beginTransaction();
    try {
      // The count of updated rows is dropped, so an unknown id passes silently with 0 rows
      // changed.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // Ends the transaction, rolling back if the update threw, and releases the shared statement
      // so the next call can acquire it.
      database.endTransaction();
      updateVehicleStatement.release(_stmt);
    }
  }
}
