/*
 * Stores and reads DayAbsorbedRecordingBean rows in the days_absorbed_recording_bean table of a
 * Room database, implementing AbsorbedRecordDao. The constructor builds three adapters (insert,
 * delete and update) and one shared DELETE-all statement, all tied to the RoomDatabase held in
 * __db, and the public methods reuse them on every call. Insert, update and delete run in a
 * blocking transaction on the caller's thread. The reads map each cursor row to a bean through its
 * eight-argument constructor, and truncate is the only suspending method, run by CoroutinesRoom
 * inside a transaction.
 */
package todo.plan.tomatotime.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean;

/**
 * Maps the eight columns id, task_name, type, absorbed_time, pause_time, start_time, end_time and
 * create_time to the bean; create_time is handled as a primitive long and the other seven as
 * nullable strings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AbsorbedRecordDao_Impl implements AbsorbedRecordDao {
  // Database that every adapter, statement and query here is tied to; its transaction calls wrap
  // each write.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a bean that breaks a uniqueness constraint is skipped rather than
  // failing the whole batch.
  private final EntityInsertionAdapter<DayAbsorbedRecordingBean> __insertionAdapterOfDayAbsorbedRecordingBean;

  // Deletes by id only; no other field of the passed bean is read.
  private final EntityDeletionOrUpdateAdapter<DayAbsorbedRecordingBean> __deletionAdapterOfDayAbsorbedRecordingBean;

  // Rewrites all eight columns of the row whose id equals the bean's id.
  private final EntityDeletionOrUpdateAdapter<DayAbsorbedRecordingBean> __updateAdapterOfDayAbsorbedRecordingBean;

  // Compiled DELETE-all statement that truncate calls reuse; each acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Builds the adapters once, so each later call only binds values and executes; the SQL text of
  // each adapter fixes the parameter positions that its bind method must follow.
  public AbsorbedRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDayAbsorbedRecordingBean = new EntityInsertionAdapter<DayAbsorbedRecordingBean>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 8 follow the column list order, and the bind method below matches them
        // one for one.
        return "INSERT OR IGNORE INTO `days_absorbed_recording_bean` (`id`,`task_name`,`type`,`absorbed_time`,`pause_time`,`start_time`,`end_time`,`create_time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DayAbsorbedRecordingBean value) {
        // Each nullable string field is bound as SQL NULL when absent, because bindString does not
        // accept null.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getTaskName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTaskName());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        if (value.getAbsorbedTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAbsorbedTime());
        }
        if (value.getPauseTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPauseTime());
        }
        if (value.getStartTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getEndTime());
        }
        // create_time is a primitive long, so it is bound without a null check.
        statement.bindLong(8, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfDayAbsorbedRecordingBean = new EntityDeletionOrUpdateAdapter<DayAbsorbedRecordingBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `days_absorbed_recording_bean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DayAbsorbedRecordingBean value) {
        // With a null id the WHERE clause compares against NULL, which never matches, so nothing
        // is deleted.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDayAbsorbedRecordingBean = new EntityDeletionOrUpdateAdapter<DayAbsorbedRecordingBean>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched from the same value, so an update cannot move a row to a
        // new id; OR ABORT undoes this statement if it breaks a constraint.
        return "UPDATE OR ABORT `days_absorbed_recording_bean` SET `id` = ?,`task_name` = ?,`type` = ?,`absorbed_time` = ?,`pause_time` = ?,`start_time` = ?,`end_time` = ?,`create_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DayAbsorbedRecordingBean value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getTaskName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTaskName());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        if (value.getAbsorbedTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAbsorbedTime());
        }
        if (value.getPauseTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPauseTime());
        }
        if (value.getStartTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getEndTime());
        }
        statement.bindLong(8, value.getCreateTime());
        // Parameter 9 feeds the WHERE clause with the same id as parameter 1; a null id matches no
        // row, so the update then changes nothing.
        if (value.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getId());
        }
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM days_absorbed_recording_bean";
        return _query;
      }
    };
  }

  // No type converters are needed, because every column maps directly to String or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Removes the row whose id matches the bean's id inside its own transaction; if handle throws,
  // endTransaction runs without the success mark and the delete is rolled back.
  @Override
  public void delete(final DayAbsorbedRecordingBean bean) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDayAbsorbedRecordingBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row as an array sized from the cursor count; an empty table gives a zero-length
  // array, never null.
  @Override
  public DayAbsorbedRecordingBean[] getAll() {
    final String _sql = "SELECT * FROM days_absorbed_recording_bean";
    // Pooled query with zero arguments; it goes back to the pool in the finally block along with
    // the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws
      // instead of silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAbsorbedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_time");
      final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pause_time");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // Sizing the array from getCount relies on the loop visiting exactly that many rows; for
      // three rows, slots 0, 1 and 2 are filled in cursor order.
      final DayAbsorbedRecordingBean[] _result = new DayAbsorbedRecordingBean[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final DayAbsorbedRecordingBean _item;
        final String _item_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfId);
        }
        final String _item_taskName;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _item_taskName = null;
        } else {
          _item_taskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        final String _item_type;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item_type = null;
        } else {
          _item_type = _cursor.getString(_cursorIndexOfType);
        }
        final String _item_absorbedTime;
        if (_cursor.isNull(_cursorIndexOfAbsorbedTime)) {
          _item_absorbedTime = null;
        } else {
          _item_absorbedTime = _cursor.getString(_cursorIndexOfAbsorbedTime);
        }
        final String _item_pauseTime;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _item_pauseTime = null;
        } else {
          _item_pauseTime = _cursor.getString(_cursorIndexOfPauseTime);
        }
        final String _item_startTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _item_startTime = null;
        } else {
          _item_startTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _item_endTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _item_endTime = null;
        } else {
          _item_endTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        final long _item_createTime;
        _item_createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // The argument order must match the bean constructor: id, task name, type, absorbed,
        // pause, start and end time, then create time.
        _item = new DayAbsorbedRecordingBean(_item_id,_item_taskName,_item_type,_item_absorbedTime,_item_pauseTime,_item_startTime,_item_endTime,_item_createTime);
          _result[_index] = _item;
          _index ++;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the given id, or null when none matches; a null id binds NULL, and
  // id=NULL matches no row, so that case also yields null.
  @Override
  public DayAbsorbedRecordingBean getById(final String id) {
    final String _sql = "SELECT * FROM days_absorbed_recording_bean WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAbsorbedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_time");
      final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pause_time");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final DayAbsorbedRecordingBean _result;
      // Only the first row is mapped; when moveToFirst returns false there is no match and the
      // result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTaskName;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAbsorbedTime;
        if (_cursor.isNull(_cursorIndexOfAbsorbedTime)) {
          _tmpAbsorbedTime = null;
        } else {
          _tmpAbsorbedTime = _cursor.getString(_cursorIndexOfAbsorbedTime);
        }
        final String _tmpPauseTime;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmpPauseTime = null;
        } else {
          _tmpPauseTime = _cursor.getString(_cursorIndexOfPauseTime);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result = new DayAbsorbedRecordingBean(_tmpId,_tmpTaskName,_tmpType,_tmpAbsorbedTime,_tmpPauseTime,_tmpStartTime,_tmpEndTime,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up by task_name and returns only the first matching row; if several rows share a name,
  // SQLite picks which one comes back, because there is no ORDER BY. A null name returns null,
  // since task_name=NULL matches nothing.
  @Override
  public DayAbsorbedRecordingBean getByName(final String taskName) {
    final String _sql = "SELECT * FROM days_absorbed_recording_bean WHERE task_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAbsorbedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_time");
      final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pause_time");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final DayAbsorbedRecordingBean _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTaskName;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAbsorbedTime;
        if (_cursor.isNull(_cursorIndexOfAbsorbedTime)) {
          _tmpAbsorbedTime = null;
        } else {
          _tmpAbsorbedTime = _cursor.getString(_cursorIndexOfAbsorbedTime);
        }
        final String _tmpPauseTime;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmpPauseTime = null;
        } else {
          _tmpPauseTime = _cursor.getString(_cursorIndexOfPauseTime);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result = new DayAbsorbedRecordingBean(_tmpId,_tmpTaskName,_tmpType,_tmpAbsorbedTime,_tmpPauseTime,_tmpStartTime,_tmpEndTime,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts all beans in one transaction, so if any insert throws, none of the batch is kept; the
  // returned array has one entry per bean, in argument order.
  @Override
  public long[] insert(final DayAbsorbedRecordingBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfDayAbsorbedRecordingBean.insertAndReturnIdsArray(beans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete of every row: CoroutinesRoom.execute is told through the true flag that the
  // work runs in a transaction, runs the callable and resumes the continuation with Unit.
  @Override
  public Object truncate(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released after
        // endTransaction, so the next truncate can reuse the same compiled statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, continuation);
  }

  // Writes the bean's fields over the row with the same id in a transaction; a bean whose id is in
  // no row changes nothing and does not throw.
  @Override
  public void update(final DayAbsorbedRecordingBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDayAbsorbedRecordingBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
