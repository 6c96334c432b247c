/*
 * Stores starting points and their encoded polyline segments in two tables, and reads them back as
 * StartingPointAggregate objects that pair one starting point with its segment list. The two
 * insert adapters write rows with INSERT OR REPLACE, and each write runs inside its own
 * transaction. A read runs in three steps: a first pass over the starting_points rows collects
 * their ids as keys of a LongSparseArray, fetchPolylineSegments fills each key's list, and a
 * second pass builds the aggregates. Each query and write method asserts that it is not called on
 * the main thread.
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
import com.brarilio.driverapp.core.database.aggregate.StartingPointAggregate;
import com.brarilio.driverapp.core.database.entities.PolylineSegmentEntity;
import com.brarilio.driverapp.core.database.entities.StartingPointEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class StartingPointDaoImpl extends StartingPointDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<PolylineSegmentEntity> segmentInserter;

    private final EntityInsertionAdapter<StartingPointEntity> startingPointInserter;

    private final SharedSQLiteStatement deleteAllStatement;

    public StartingPointDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE means a second insert with an existing id overwrites that row instead
        // of failing. The retrieval date is stored as the long returned by
        // TypeConverters.toTimestamp, and a null result is written as SQL NULL.
        this.startingPointInserter = new EntityInsertionAdapter<StartingPointEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `starting_points` (`id`,`name`,`retrieval_date`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StartingPointEntity value) {
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }

                Long _tmp;
                _tmp = TypeConverters.toTimestamp(value.getRetrievalDate());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
            }
        };

        this.segmentInserter = new EntityInsertionAdapter<PolylineSegmentEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds NULL instead of 0 for the id column, so a segment whose
                // position is 0 does not carry 0 as its id. A nonzero position is written as the
                // id, which fetchPolylineSegments later reads back into setPosition.
                return "INSERT OR REPLACE INTO `starting_point_polyline_segments` (`id`,`polyline_starting_point_id`,`polyline_segment`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PolylineSegmentEntity value) {
                statement.bindLong(1, value.getPosition());
                statement.bindLong(2, value.getStartingPointId());
                if (value.getEncodedPolylineSegment() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEncodedPolylineSegment());
                }
            }
        };

        // This statement deletes only from starting_points and names no other table.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM starting_points";
                return _query;
            }
        };
    }

    @Override
    public void clearShiftWindows() {
        // The statement is taken from the shared pool here and must be handed back by release in
        // the finally block. Otherwise later callers cannot reuse it.
        this.database.assertNotMainThread();
        // The statement is taken before the transaction begins and released after it ends, even
        // when the delete throws.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            // Only reached when the delete returns normally; the finally block ends the transaction
            // either way.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<StartingPointAggregate> getShiftWindows() {
        String _sql = "SELECT * FROM starting_points";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();

        final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
        try {
            final int _cursorIndexOfStartingPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRetrievalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "retrieval_date");

            // Build a map of ID to Segments
            final LongSparseArray<ArrayList<PolylineSegmentEntity>> _collectionSegmentsId = new LongSparseArray<>();
            // First pass. It registers one empty list per distinct id, and the null check means a
            // repeated id keeps its first list rather than getting a fresh one.
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfStartingPointId);
                if (_collectionSegmentsId.get(_tmpKey) == null) {
                    _collectionSegmentsId.put(_tmpKey, new ArrayList<PolylineSegmentEntity>());
                }
            }

            // Rewinds to before the first row, so the second moveToNext loop starts again at row
            // 0.
            _cursor.moveToPosition(-1);
            {
                // Fills the lists already in the map in place. The aggregates below take those
                // same list objects.
                fetchPolylineSegments(_collectionSegmentsId);
                final List<StartingPointAggregate> _result = new ArrayList<StartingPointAggregate>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final StartingPointEntity _item;
                    final boolean _cursorIsNull;
                    // The entity is left null only when all three columns are NULL. A row with any
                    // non-null column becomes a StartingPointEntity.
                    _cursorIsNull = _cursor.isNull(_cursorIndexOfStartingPointId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRetrievalDate);
                    if (_cursorIsNull) {
                        _item = null;
                    } else {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfStartingPointId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final Date _tmpRetrievalDate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfRetrievalDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfRetrievalDate);
                        }
                        // A NULL retrieval_date reaches TypeConverters.toDate as null rather than
                        // 0.
                        _tmpRetrievalDate = TypeConverters.toDate(_tmp);
                        _item = new StartingPointEntity(_tmpId, _tmpName, _tmpRetrievalDate);
                    }
                    // Looks up the list under the same long key used in the first pass. The
                    // empty-list fallback means setStartingPointZones never receives null.
                    ArrayList<PolylineSegmentEntity> _tmpSegmentsList = _collectionSegmentsId.get(_cursor.getLong(_cursorIndexOfStartingPointId));
                    if (_tmpSegmentsList == null) {
                        _tmpSegmentsList = new ArrayList<PolylineSegmentEntity>();
                    }

                    StartingPointAggregate _item_1 = new StartingPointAggregate();
                    _item_1.setStartingPoint(_item);
                    _item_1.setStartingPointZones(_tmpSegmentsList);
                    _result.add(_item_1);
                }

                return _result;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public StartingPointAggregate getShiftWindow(int id) {
        // Same three-step read as getShiftWindows, filtered to one id.
        String _sql = "SELECT * FROM starting_points where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
        try {
            final int _cursorIndexOfStartingPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRetrievalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "retrieval_date");

            // Build a map of ID to Segments
            final LongSparseArray<ArrayList<PolylineSegmentEntity>> _collectionSegmentsId = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfStartingPointId);
                if (_collectionSegmentsId.get(_tmpKey) == null) {
                    _collectionSegmentsId.put(_tmpKey, new ArrayList<PolylineSegmentEntity>());
                }
            }
            _cursor.moveToPosition(-1);
            {
                fetchPolylineSegments(_collectionSegmentsId);
                StartingPointAggregate _result = null;
                // Only the first row is turned into an aggregate. If no row matches, the method
                // returns null.
                if (_cursor.moveToFirst()) {
                    final StartingPointEntity _item;
                    final boolean _cursorIsNull;
                    _cursorIsNull = _cursor.isNull(_cursorIndexOfStartingPointId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRetrievalDate);
                    if (_cursorIsNull) {
                        _item = null;
                    } else {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfStartingPointId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final Date _tmpRetrievalDate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfRetrievalDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfRetrievalDate);
                        }
                        _tmpRetrievalDate = TypeConverters.toDate(_tmp);
                        _item = new StartingPointEntity(_tmpId, _tmpName, _tmpRetrievalDate);
                    }
                    ArrayList<PolylineSegmentEntity> _tmpSegmentsList = _collectionSegmentsId
                            .get(_cursor.getLong(_cursorIndexOfStartingPointId));
                    if (_tmpSegmentsList == null) {
                        _tmpSegmentsList = new ArrayList<>();
                    }

                    _result = new StartingPointAggregate();
                    _result.setStartingPoint(_item);
                    _result.setStartingPointZones(_tmpSegmentsList);
                }

                return _result;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * All segments are written inside one transaction, which is not marked successful if any
     * insert throws.
     */
    @Override
    public void insertShiftWindows(List<PolylineSegmentEntity> polyline) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            // Each segment is written with INSERT OR REPLACE, so a segment whose id already exists
            // replaces that row.
            this.segmentInserter.insert(polyline);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertShiftWindow(StartingPointEntity item) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            // Replaces any existing starting point with the same id.
            this.startingPointInserter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Loads the polyline segments for every key of the map, in batches of at most 999 query arguments.
    private void fetchPolylineSegments(LongSparseArray<ArrayList<PolylineSegmentEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // 999 is SQLite's long-standing default limit on bound parameters. For example, 2500 keys
        // are split into three recursive calls of 999, 999 and 502 keys.
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<PolylineSegmentEntity>> _tmpInnerMap = new LongSparseArray<>(
                    999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The sub-map holds the same list objects as _map, so segments loaded per batch
                // land in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchPolylineSegments(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            // Flushes the last partial batch, which holds fewer than 999 keys. When the size is an
            // exact multiple of 999, _tmpIndex is 0 here and nothing more is queried.
            if (_tmpIndex > 0) {
                fetchPolylineSegments(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`polyline_starting_point_id`,`polyline_segment` FROM `starting_point_polyline_segments` WHERE `polyline_starting_point_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Builds one IN (?,?,...) query with a placeholder per key, binding the keys in the map's
        // index order.
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "polyline_starting_point_id");
            // Without the foreign-key column the rows cannot be matched to keys, so every list
            // stays empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfStartingPointId = CursorUtil.getColumnIndex(_cursor, "polyline_starting_point_id");
            final int _cursorIndexOfSegment = CursorUtil.getColumnIndex(_cursor, "polyline_segment");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A row whose key is not in this map is skipped.
                final ArrayList<PolylineSegmentEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final int _tmpStartingPointId;
                    // A column missing from the result gives 0 or null in the entity instead of an
                    // exception.
                    if (_cursorIndexOfStartingPointId == -1) {
                        _tmpStartingPointId = 0;
                    } else {
                        _tmpStartingPointId = _cursor.getInt(_cursorIndexOfStartingPointId);
                    }
                    final String _tmpEncodedPolylineSegment;
                    if (_cursorIndexOfSegment == -1) {
                        _tmpEncodedPolylineSegment = null;
                    } else {
                        _tmpEncodedPolylineSegment = _cursor.getString(_cursorIndexOfSegment);
                    }
                    final PolylineSegmentEntity _item_1 = new PolylineSegmentEntity(
                            _tmpStartingPointId,
                            _tmpEncodedPolylineSegment);
                    final int _tmpId;
                    if (_cursorIndexOfId != -1) {
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // The id column is copied back into position, matching how segmentInserter
                        // binds position as id.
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
