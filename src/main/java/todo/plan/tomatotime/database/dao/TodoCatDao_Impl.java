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

import todo.plan.tomatotime.database.bean.TodoCatBean;

/**
 * Maps the columns name, url, sort and id, with sort as a primitive int and the other three as
 * nullable strings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TodoCatDao_Impl implements TodoCatDao {
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a bean that breaks a uniqueness constraint is skipped rather than
  // aborting the batch.
  private final EntityInsertionAdapter<TodoCatBean> __insertionAdapterOfTodoCatBean;

  // Matches by id only; the other fields of the bean are not read.
  private final EntityDeletionOrUpdateAdapter<TodoCatBean> __deletionAdapterOfTodoCatBean;

  // Rewrites name, url, sort and id of the row whose id equals the bean's id.
  private final EntityDeletionOrUpdateAdapter<TodoCatBean> __updateAdapterOfTodoCatBean;

  // DELETE-all statement that truncate calls reuse; it is acquired and released around each use.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public TodoCatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTodoCatBean = new EntityInsertionAdapter<TodoCatBean>(__db) {
      @Override
      public String createQuery() {
        // The column order puts id last, so bind must fill id at position 4, not 1.
        return "INSERT OR IGNORE INTO `todo_cat_bean` (`name`,`url`,`sort`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TodoCatBean value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUrl());
        }
        // sort is a primitive int, bound with bindLong and never null.
        statement.bindLong(3, value.getSort());
        if (value.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getId());
        }
      }
    };
    this.__deletionAdapterOfTodoCatBean = new EntityDeletionOrUpdateAdapter<TodoCatBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `todo_cat_bean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TodoCatBean value) {
        // A null id matches no row, so nothing is deleted.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTodoCatBean = new EntityDeletionOrUpdateAdapter<TodoCatBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `todo_cat_bean` SET `name` = ?,`url` = ?,`sort` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TodoCatBean value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUrl());
        }
        statement.bindLong(3, value.getSort());
        if (value.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getId());
        }
        // Parameter 5 is the WHERE id, taken from the same getter as parameter 4, so an update
        // never changes the id itself.
        if (value.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM todo_cat_bean";
        return _query;
      }
    };
  }

  // Returns an empty list, because all columns map directly to String or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes in a transaction; if handle throws, the transaction is left unmarked, so
  // endTransaction rolls it back.
  @Override
  public void delete(final TodoCatBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTodoCatBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the largest sort value, for example 3 for rows with sorts 1, 3 and 2. MAX over an
  // empty table still yields one row holding NULL, so an empty table returns null rather than 0,
  // and callers that unbox the Integer must check for null first.
  @Override
  public Integer findMaxSort() {
    final String _sql = "SELECT MAX(sort) FROM todo_cat_bean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Like the other reads, the cursor and the pooled statement are freed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column that the aggregate returns.
        if(_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      }
      else {
        // Fallback for a cursor that has no row at all.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every category with the highest sort first, so rows with sorts 1, 5 and 3 come back as
  // 5, 3, 1; an empty table gives a zero-length array.
  @Override
  public TodoCatBean[] getAll() {
    final String _sql = "SELECT * FROM todo_cat_bean ORDER BY sort DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The array is sized from the cursor count and filled in cursor order.
      final TodoCatBean[] _result = new TodoCatBean[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final TodoCatBean _item;
        final String _item_name;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_name = null;
        } else {
          _item_name = _cursor.getString(_cursorIndexOfName);
        }
        final String _item_url;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item_url = null;
        } else {
          _item_url = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _item_sort;
        _item_sort = _cursor.getInt(_cursorIndexOfSort);
        final String _item_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfId);
        }
        // The argument order name, url, sort, id must match the bean constructor.
        _item = new TodoCatBean(_item_name,_item_url,_item_sort,_item_id);
          _result[_index] = _item;
          _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with this id, or null; a null id binds NULL and never matches.
  @Override
  public TodoCatBean getById(final String id) {
    final String _sql = "SELECT * FROM todo_cat_bean WHERE id=?";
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
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final TodoCatBean _result;
      // Only the first matching row is mapped; no row gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result = new TodoCatBean(_tmpName,_tmpUrl,_tmpSort,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row with this name, or null; if several rows share a name, SQLite picks
  // which one is returned, because there is no ORDER BY.
  @Override
  public TodoCatBean getByName(final String name) {
    final String _sql = "SELECT * FROM todo_cat_bean WHERE name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final TodoCatBean _result;
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result = new TodoCatBean(_tmpName,_tmpUrl,_tmpSort,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts all beans in a single transaction and returns one entry per bean, in argument order;
  // if any insert throws, the whole batch is rolled back.
  @Override
  public long[] insert(final TodoCatBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfTodoCatBean.insertAndReturnIdsArray(beans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending removal of every category, run through CoroutinesRoom in a transaction; the shared
  // statement is released after the transaction ends.
  @Override
  public Object truncate(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  // Overwrites the row that has the bean's id, in a transaction; an unknown id updates nothing and
  // raises no error.
  @Override
  public void update(final TodoCatBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTodoCatBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
