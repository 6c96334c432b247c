/*
 * Stores announcements in a SQLite table through Room and reads them back as AnnouncementEntity
 * objects. The constructor builds three reusable pieces on the given database: an insert adapter
 * for whole rows, a shared statement that sets the read flag of one id, and a shared statement
 * that empties the table. Writes run inside a transaction. Reads run a pooled one-off query whose
 * cursor is mapped column by column. Creation times and urgency values pass through TypeConverters
 * in both directions, the read flag is stored as 1 or 0, and every method rejects calls from the
 * main thread before it queries or writes.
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
import com.brarilio.driverapp.core.database.entities.AnnouncementEntity;
import com.brarilio.driverapp.core.models.enums.AnnouncementUrgency;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class AnnouncementDaoImpl extends AnnouncementDao {

	/**
	 * Database that every statement and query of this object runs against; it also opens and ends
	 * the write transactions.
	 */
	private final RoomDatabase __db;

	/**
	 * Writes one AnnouncementEntity per row, binding its seven fields in the column order of the
	 * INSERT text.
	 */
	private final EntityInsertionAdapter<AnnouncementEntity> __insertionAdapterOfAnnouncementEntity;

	/**
	 * One compiled UPDATE reused across calls; markAnnouncementRead acquires it before binding and
	 * must hand it back with release afterwards.
	 */
	private final SharedSQLiteStatement __preparedStmtOfSetReadStatus;

	/**
	 * Compiled DELETE of every row, used in this class only by deleteAllAnnouncements.
	 */
	private final SharedSQLiteStatement __preparedStmtOfDeleteIncrementalSyncCache;

	public AnnouncementDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfAnnouncementEntity = new EntityInsertionAdapter<AnnouncementEntity>(__db) {
			@Override
			public String createQuery() {
				// OR REPLACE means a row that clashes with a stored row on a unique key replaces
				// that row instead of failing the insert.
				return "INSERT OR REPLACE INTO `announcements` (`id`,`title`,`body`,`created_at`,`image_url`,`urgency`,`is_read`) VALUES (?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, AnnouncementEntity value) {
				// Placeholders are numbered from 1 and follow the column list above, so a column
				// added to the INSERT text needs a bind at the same position here.
				if (value.getId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, value.getId());
				}
				if (value.getTitle() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, value.getTitle());
				}
				if (value.getBody() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, value.getBody());
				}
				// The creation Date goes in as the number from TypeConverters.toTimestamp, and a
				// null result is stored as NULL.
				final Long _tmp = TypeConverters.toTimestamp(value.getCreationTime());
				if (_tmp == null) {
					statement.bindNull(4);
				} else {
					statement.bindLong(4, _tmp);
				}
				if (value.getImageUrl() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, value.getImageUrl());
				}
				final String _tmp_1 = TypeConverters.fromAnnouncementUrgency(value.getUrgency());
				if (_tmp_1 == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, _tmp_1);
				}
				// The flag is stored as an integer, true as 1 and false as 0, which the readers
				// below turn back with != 0.
				final int _tmp_2 = value.isRead() ? 1 : 0;
				statement.bindLong(7, _tmp_2);
			}
		};
		this.__preparedStmtOfSetReadStatus = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// The first placeholder is the flag and the second is the id, matching the bind
				// order in markAnnouncementRead.
				return "UPDATE announcements SET is_read = ? WHERE id = ?";
			}
		};
		this.__preparedStmtOfDeleteIncrementalSyncCache = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM announcements";
			}
		};
	}

	/**
	 * The whole list is written inside one transaction; it is marked successful only if every row
	 * was bound and inserted without throwing, while it is ended on both paths. An empty list still
	 * passes through the bracket.
	 */
	@Override
	public long[] insertAnnouncements(List<AnnouncementEntity> announcements) {
		// Rejects the call on the main thread before any transaction begins.
		__db.assertNotMainThread();
		__db.beginTransaction();
		try {
			// Ids come back in list order, one per element, so a list of three gives an array of
			// three and an empty list gives an empty array.
			final long[] _result = __insertionAdapterOfAnnouncementEntity.insertAndReturnIdsArray(announcements);
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public int markAnnouncementRead(String id, boolean isRead) {
		__db.assertNotMainThread();
		// Arguments are bound before the transaction opens; a null id binds NULL, and id = NULL
		// matches no row in SQL, so the result is then 0.
		final SupportSQLiteStatement _stmt = __preparedStmtOfSetReadStatus.acquire();
		int _argIndex = 1;
		final int _tmp = isRead ? 1 : 0;
		_stmt.bindLong(_argIndex, _tmp);
		_argIndex = 2;
		if (id == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, id);
		}
		__db.beginTransaction();
		try {
			// Returns the number of rows changed, for example 1 for a stored id and 0 for an
			// unknown one.
			final int _result = _stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			// The transaction ends before the shared statement is handed back with release, on success and on
			// failure alike.
			__db.endTransaction();
			__preparedStmtOfSetReadStatus.release(_stmt);
		}
	}

	@Override
	public List<AnnouncementEntity> getAllAnnouncements() {
		final String _sql = "SELECT * FROM announcements";
		// No bind arguments; the pooled query object is handed back in the finally block after the
		// cursor closes.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotMainThread();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// Column positions are looked up once by name before the loop; a missing column throws
			// here instead of yielding misplaced fields.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
			final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
			final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
			final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
			final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(_cursor, "urgency");
			final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
			// Sized from the row count; an empty table gives an empty list, never null.
			final List<AnnouncementEntity> _result = new ArrayList<AnnouncementEntity>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final AnnouncementEntity _item;
				final String _tmpId;
				_tmpId = _cursor.getString(_cursorIndexOfId);
				final String _tmpTitle;
				_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
				final String _tmpBody;
				_tmpBody = _cursor.getString(_cursorIndexOfBody);
				final Date _tmpCreatedAt;
				final Long _tmp;
				// created_at is checked for NULL first so an absent time reaches toDate as null
				// instead of being read as a number.
				if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
				}
				_tmpCreatedAt = TypeConverters.toDate(_tmp);
				final String _tmpImageUrl;
				_tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
				final AnnouncementUrgency _tmpUrgency;
				final String _tmp_1;
				_tmp_1 = _cursor.getString(_cursorIndexOfUrgency);
				// Stored text becomes an AnnouncementUrgency through the converter, the reverse of
				// fromAnnouncementUrgency in the insert.
				_tmpUrgency = TypeConverters.toAnnouncementUrgency(_tmp_1);
				final boolean _tmpIsRead;
				final int _tmp_2;
				_tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
				_tmpIsRead = _tmp_2 != 0;
				_item = new AnnouncementEntity(_tmpId,_tmpTitle,_tmpBody,_tmpCreatedAt,_tmpImageUrl,_tmpUrgency,_tmpIsRead);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public AnnouncementEntity findAnnouncement(String id) {
		final String _sql = "SELECT * FROM announcements WHERE id = ?";
		// One bind argument; a null id binds NULL, which id = ? never matches, so the method then
		// returns null.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (id == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, id);
		}
		__db.assertNotMainThread();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
			final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
			final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
			final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
			final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(_cursor, "urgency");
			final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
			final AnnouncementEntity _result;
			// Only the first row is mapped; no matching row gives null rather than an exception.
			if (_cursor.moveToFirst()) {
				final String _tmpId;
				_tmpId = _cursor.getString(_cursorIndexOfId);
				final String _tmpTitle;
				_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
				final String _tmpBody;
				_tmpBody = _cursor.getString(_cursorIndexOfBody);
				final Date _tmpCreatedAt;
				final Long _tmp;
				if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
				}
				_tmpCreatedAt = TypeConverters.toDate(_tmp);
				final String _tmpImageUrl;
				_tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
				final AnnouncementUrgency _tmpUrgency;
				final String _tmp_1;
				_tmp_1 = _cursor.getString(_cursorIndexOfUrgency);
				_tmpUrgency = TypeConverters.toAnnouncementUrgency(_tmp_1);
				final boolean _tmpIsRead;
				final int _tmp_2;
				_tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
				_tmpIsRead = _tmp_2 != 0;
				_result = new AnnouncementEntity(_tmpId,_tmpTitle,_tmpBody,_tmpCreatedAt,_tmpImageUrl,_tmpUrgency,_tmpIsRead);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public boolean isAnnouncementRead(String id) {
		// Only the is_read column is selected, so it is read at index 0.
		final String _sql = "SELECT is_read FROM announcements WHERE id=?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (id == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, id);
		}
		__db.assertNotMainThread();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final Boolean _result;
			if(_cursor.moveToFirst()) {
				final Integer _tmp;
				if (_cursor.isNull(0)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getInt(0);
				}
				// A missing row and a NULL flag both give false; for example an id never inserted
				// returns false, while a stored 2 returns true.
				_result =  _tmp == null ? false : _tmp != 0;
			} else {
				_result = false;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<AnnouncementEntity> getUnreadHighPriorityMessages(AnnouncementUrgency urgency, boolean isRead) {
		// Newest first by created_at; SQLite sorts NULL lowest, so rows with no time come last
		// under DESC.
		final String _sql = "SELECT * FROM announcements WHERE urgency = ? AND is_read = ? ORDER BY created_at DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		// The urgency passes through the same converter as the insert so the compared text matches
		// what was stored; if the converter yields null, NULL is bound and the list comes back
		// empty.
		final String _tmp = TypeConverters.fromAnnouncementUrgency(urgency);
		if (_tmp == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, _tmp);
		}
		_argIndex = 2;
		// isRead is mapped to 1 or 0 as in the insert, so false selects rows stored with 0.
		final int _tmp_1 = isRead ? 1 : 0;
		_statement.bindLong(_argIndex, _tmp_1);
		__db.assertNotMainThread();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
			final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
			final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
			final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
			final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(_cursor, "urgency");
			final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
			final List<AnnouncementEntity> _result = new ArrayList<AnnouncementEntity>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final AnnouncementEntity _item;
				final String _tmpId;
				_tmpId = _cursor.getString(_cursorIndexOfId);
				final String _tmpTitle;
				_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
				final String _tmpBody;
				_tmpBody = _cursor.getString(_cursorIndexOfBody);
				final Date _tmpCreatedAt;
				final Long _tmp_2;
				if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
					_tmp_2 = null;
				} else {
					_tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
				}
				_tmpCreatedAt = TypeConverters.toDate(_tmp_2);
				final String _tmpImageUrl;
				_tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
				final AnnouncementUrgency _tmpUrgency;
				final String _tmp_3;
				_tmp_3 = _cursor.getString(_cursorIndexOfUrgency);
				_tmpUrgency = TypeConverters.toAnnouncementUrgency(_tmp_3);
				final boolean _tmpIsRead;
				final int _tmp_4;
				_tmp_4 = _cursor.getInt(_cursorIndexOfIsRead);
				_tmpIsRead = _tmp_4 != 0;
				_item = new AnnouncementEntity(_tmpId,_tmpTitle,_tmpBody,_tmpCreatedAt,_tmpImageUrl,_tmpUrgency,_tmpIsRead);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public int deleteAllAnnouncements() {
		__db.assertNotMainThread();
		// Takes the shared compiled DELETE; the finally block returns it only after the
		// transaction has ended.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIncrementalSyncCache.acquire();
		__db.beginTransaction();
		try {
			// Returns the number of removed rows, 0 for an empty table; if the delete throws, the
			// transaction is left unmarked and the delete rolls back.
			final int _result = _stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteIncrementalSyncCache.release(_stmt);
		}
	}
}
