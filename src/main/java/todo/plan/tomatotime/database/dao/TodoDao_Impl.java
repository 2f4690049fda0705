package todo.plan.tomatotime.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import todo.plan.tomatotime.database.bean.TodoBean;

public final class TodoDao_Impl implements TodoDao {
    /**
     * The database every statement here runs against. It supplies the beginTransaction,
     * setTransactionSuccessful and endTransaction calls that bracket each write, and it is passed
     * to DBUtil.query for every read. The suspending methods also hand it to
     * CoroutinesRoom.execute, which uses it to choose the executor.
     */
    private final RoomDatabase db;

    /**
     * Binder and SQL for INSERT OR ABORT, used only by insertSync. Under ABORT, a row that breaks
     * a uniqueness or other constraint makes the statement throw. insertSync therefore fails on a
     * clashing bean instead of skipping it the way the suspending insert does.
     */
    private final EntityInsertionAdapter<TodoBean> insertionAdapterOfTodoBean;

    // Used by insert(): conflicting rows are skipped instead of aborting the statement.
    private final EntityInsertionAdapter<TodoBean> insertionAdapterOfTodoBeanIgnore;

    /**
     * Deletes one row per bean by matching on the id column alone. Every other field of the passed
     * bean is ignored, so a bean carrying only the right id is enough to remove its row. Used by
     * delete.
     */
    private final EntityDeletionOrUpdateAdapter<TodoBean> deletionAdapterOfTodoBean;

    /**
     * Rewrites all twenty columns of the row whose id equals the bean's id, using UPDATE OR ABORT.
     * Used by update and updateSync. Because the whole row is overwritten, the bean must hold
     * current values in every field, not only the changed one; otherwise the other columns are
     * replaced with whatever the bean holds.
     */
    private final EntityDeletionOrUpdateAdapter<TodoBean> updateAdapterOfTodoBean;

    /**
     * Reusable DELETE ... WHERE pid=? statement for deleteByPid. Each acquire must be paired with
     * a release so the compiled statement can be handed out again, and deleteByPid does this in
     * its finally block.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteByPid;

    /**
     * Builds the four entity adapters and the shared delete statement once per DAO instance. Only
     * the SQL text and the binding logic are supplied here, through the anonymous subclasses'
     * createQuery and bind methods. The statements are prepared later, when they are first
     * acquired, so the constructor itself runs no SQL.
     */
    public TodoDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfTodoBean = new EntityInsertionAdapter<TodoBean>(__db) {
            @Override
            public String createQuery() {
                // Twenty columns and twenty placeholders. The position of each column name in this
                // list is the index that bind uses for it: title is 1, begin is 2, id is 10 and
                // absorbed_duration is 20. Because SQLite accepts any value in any column,
                // reordering this list without reordering the bind calls would store values under
                // the wrong columns without raising an error.
                return "INSERT OR ABORT INTO `todo_bean` (`title`,`begin`,`type`,`cid`,`description`,`clock`,`rule`,`kid`,`end`,`id`,`create_time`,`update_time`,`finish_time`,`finished`,`sort`,`lsort`,`pid`,`calendar`,`absorbed_total`,`absorbed_duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the twenty placeholders of the insert from one bean. String fields are checked
            // for null and bound with bindNull, because the framework's bindString does not accept
            // null. Numeric and boolean fields come from primitive getters and are always bound as
            // integers.
            @Override
            public void bind(SupportSQLiteStatement statement, TodoBean entity) {
                // A null title is stored as SQL NULL, and every reader turns it back into a null
                // String through its isNull check. Null therefore survives the round trip instead
                // of becoming an empty string.
                if (entity.getTitle() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTitle());
                }
                // begin is bound as a plain long. Queries such as findDateless and
                // countDatelessUnfinished select rows whose begin is exactly 0, so a bean saved
                // with begin 0 appears in those results.
                statement.bindLong(2, entity.getBegin());
                statement.bindLong(3, entity.getType());
                // cid may be null, like every String field here. findByCid compares this column
                // with =, so a row stored with a NULL cid is never returned by it.
                if (entity.getCid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCid());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDescription());
                }
                statement.bindLong(6, entity.getClock());
                // Whether rule is NULL decides which queries can return the row. The one-day
                // queries require rule IS NULL. The repeat queries match rule with LIKE or =, and
                // a NULL rule never satisfies either.
                if (entity.getRule() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getRule());
                }
                // kid and type come from int getters. bindLong widens them to 64 bits, so the
                // stored SQLite integer equals the Java value exactly.
                statement.bindLong(8, entity.getKid());
                statement.bindLong(9, entity.getEnd());
                // id is the key used by the delete and update adapters. A null id is stored as
                // NULL here, but such a row cannot be reached through those adapters later,
                // because their WHERE id = ? comparison with NULL is never true.
                if (entity.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getId());
                }
                // getTimeCreate, getTimeUpdate and getTimeFinish fill create_time, update_time and
                // finish_time at positions 11 to 13. The Java names and the column names differ,
                // so match them by position rather than by name. findTodosCreateInTimeRange and
                // findTodosFinishedInTimeRange filter on the first and the last of these columns.
                statement.bindLong(11, entity.getTimeCreate());
                statement.bindLong(12, entity.getTimeUpdate());
                statement.bindLong(13, entity.getTimeFinish());
                // SQLite has no boolean type, so finished is stored as 1 for true and 0 for false.
                // Readers turn any non-zero value back into true. getAllFinishedTimes compares
                // with exactly 1 and countDatelessUnfinished with exactly 0, which agrees with the
                // readers because these binders only ever write those two values.
                final int _tmp = entity.getFinished() ? 1 : 0;
                statement.bindLong(14, _tmp);
                statement.bindLong(15, entity.getSort());
                statement.bindLong(16, entity.getLsort());
                // A NULL pid is what the queries testing pid IS NULL select. A non-null pid makes
                // the row visible to findChildrenByPid, deleteByPid and findByPidInDateRange,
                // which compare pid with =.
                if (entity.getPid() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getPid());
                }
                // calendar is a long. absorbed_total and absorbed_duration come from int getters
                // and are widened by bindLong, then read back with getInt by every reader.
                statement.bindLong(18, entity.getCalendar());
                statement.bindLong(19, entity.getAbsorbedTotal());
                statement.bindLong(20, entity.getAbsorbedDuration());
            }
        };
        this.insertionAdapterOfTodoBeanIgnore = new EntityInsertionAdapter<TodoBean>(__db) {
            @Override
            public String createQuery() {
                // Same twenty-column list as the ABORT insert above; only the conflict clause
                // differs. Any column that is added or renamed must be changed in both SQL texts
                // and both binders.
                return "INSERT OR IGNORE INTO `todo_bean` (`title`,`begin`,`type`,`cid`,`description`,`clock`,`rule`,`kid`,`end`,`id`,`create_time`,`update_time`,`finish_time`,`finished`,`sort`,`lsort`,`pid`,`calendar`,`absorbed_total`,`absorbed_duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds exactly as the ABORT adapter's bind does, position for position. Both adapters
            // write the same row shape that all readers expect, so the two binders must stay
            // identical.
            @Override
            public void bind(SupportSQLiteStatement statement, TodoBean entity) {
                if (entity.getTitle() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTitle());
                }
                statement.bindLong(2, entity.getBegin());
                statement.bindLong(3, entity.getType());
                if (entity.getCid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCid());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDescription());
                }
                statement.bindLong(6, entity.getClock());
                if (entity.getRule() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getRule());
                }
                statement.bindLong(8, entity.getKid());
                statement.bindLong(9, entity.getEnd());
                if (entity.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getId());
                }
                statement.bindLong(11, entity.getTimeCreate());
                statement.bindLong(12, entity.getTimeUpdate());
                statement.bindLong(13, entity.getTimeFinish());
                final int _tmp = entity.getFinished() ? 1 : 0;
                statement.bindLong(14, _tmp);
                statement.bindLong(15, entity.getSort());
                statement.bindLong(16, entity.getLsort());
                if (entity.getPid() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getPid());
                }
                statement.bindLong(18, entity.getCalendar());
                statement.bindLong(19, entity.getAbsorbedTotal());
                statement.bindLong(20, entity.getAbsorbedDuration());
            }
        };
        this.deletionAdapterOfTodoBean = new EntityDeletionOrUpdateAdapter<TodoBean>(__db) {
            @Override
            public String createQuery() {
                // Only id identifies the row. If the table holds several rows with the same id, a
                // single bean removes all of them.
                return "DELETE FROM `todo_bean` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TodoBean entity) {
                // A null id binds NULL, and id = NULL is never true in SQL. Deleting a bean whose
                // id is null therefore removes nothing and adds 0 to delete's count.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.updateAdapterOfTodoBean = new EntityDeletionOrUpdateAdapter<TodoBean>(__db) {
            @Override
            public String createQuery() {
                // Twenty SET parameters followed by the WHERE parameter, 21 in total. Parameter 10
                // writes id and parameter 21 selects the row by id. Both come from the same
                // getter, so an update keeps the row's id and never moves it to another id.
                return "UPDATE OR ABORT `todo_bean` SET `title` = ?,`begin` = ?,`type` = ?,`cid` = ?,`description` = ?,`clock` = ?,`rule` = ?,`kid` = ?,`end` = ?,`id` = ?,`create_time` = ?,`update_time` = ?,`finish_time` = ?,`finished` = ?,`sort` = ?,`lsort` = ?,`pid` = ?,`calendar` = ?,`absorbed_total` = ?,`absorbed_duration` = ? WHERE `id` = ?";
            }

            // Binds positions 1 to 20 exactly as the insert binders do, then binds the id again at
            // 21 for the WHERE clause. If the last bind were left out, the WHERE parameter would
            // be NULL and no row would match.
            @Override
            public void bind(SupportSQLiteStatement statement, TodoBean entity) {
                if (entity.getTitle() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTitle());
                }
                statement.bindLong(2, entity.getBegin());
                statement.bindLong(3, entity.getType());
                if (entity.getCid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCid());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDescription());
                }
                statement.bindLong(6, entity.getClock());
                if (entity.getRule() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getRule());
                }
                statement.bindLong(8, entity.getKid());
                statement.bindLong(9, entity.getEnd());
                if (entity.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getId());
                }
                statement.bindLong(11, entity.getTimeCreate());
                statement.bindLong(12, entity.getTimeUpdate());
                statement.bindLong(13, entity.getTimeFinish());
                final int _tmp = entity.getFinished() ? 1 : 0;
                statement.bindLong(14, _tmp);
                statement.bindLong(15, entity.getSort());
                statement.bindLong(16, entity.getLsort());
                if (entity.getPid() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getPid());
                }
                statement.bindLong(18, entity.getCalendar());
                statement.bindLong(19, entity.getAbsorbedTotal());
                statement.bindLong(20, entity.getAbsorbedDuration());
                // This is the second binding of the id, used by WHERE id = ?. With a null id the
                // comparison never matches, so handleMultiple counts 0 for that bean instead of
                // failing.
                if (entity.getId() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getId());
                }
            }
        };
        this.preparedStmtOfDeleteByPid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row whose pid equals the bound value in one statement, however
                // many rows that is. Rows with another pid, or with a NULL pid, are left in place.
                return "DELETE FROM todo_bean WHERE pid=?";
            }
        };
    }

    /**
     * Suspending batch insert that skips rows clashing with an existing one. The returned array
     * holds one entry per input bean, in input order, and each entry is the SQLite rowid of the
     * new row, not the string id column. For three beans where the second clashes, the result
     * looks like [rowidA, -1, rowidC], since the Android framework reports -1 for a row that was
     * not inserted. An empty array inserts nothing and returns an empty array.
     */
    @Override
    public Object insert(final TodoBean[] list, final Continuation<? super long[]> continuation) {
        // The second argument, true, makes CoroutinesRoom.execute run the Callable on Room's
        // transaction executor, so the transaction below never opens on the caller's thread. The
        // Object return type is the Kotlin suspend-function form, and the long[] reaches the
        // caller through the continuation.
        return CoroutinesRoom.execute(db, true, new Callable<long[]>() {
            @Override
            public long[] call() throws Exception {
                // One transaction around the whole batch makes it atomic: either every non-ignored
                // row is kept or none is. It also replaces a separate automatic commit per
                // inserted row with a single commit.
                db.beginTransaction();
                try {
                    // insertAndReturnIdsArray binds and runs the ignoring insert once per bean in
                    // array order, reusing one compiled statement for the whole array.
                    final long[] _result = insertionAdapterOfTodoBeanIgnore.insertAndReturnIdsArray(list);
                    // The transaction is marked for commit only after every insert has returned.
                    // If insertAndReturnIdsArray throws, this line is skipped and endTransaction
                    // rolls back the entire batch.
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // The transaction always ends here. It commits if it was marked successful and
                    // rolls back otherwise, so an exception never leaves the database inside an
                    // open transaction.
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Blocking counterpart of insert, but using OR ABORT instead of OR IGNORE. A constraint clash
     * throws instead of being skipped, and because the transaction is then never marked
     * successful, none of the call's beans are kept. It runs entirely on the calling thread and
     * blocks that thread until the commit.
     */
    @Override
    public long[] insertSync(final TodoBean... list) {
        // This is Room's guard against calling a blocking method from inside a suspending
        // transaction. It runs before beginTransaction, so a failed check leaves nothing open.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns rowids in input order. Unlike insert, a clash never yields a -1 entry,
            // because it aborts the whole call with an exception instead.
            final long[] _result = insertionAdapterOfTodoBean.insertAndReturnIdsArray(list);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Suspending batch update. Each bean rewrites the row that carries its id, and the result is
     * the total number of rows changed across the batch. For example, two beans where one matches
     * an existing row and the other's id matches nothing give 1. A constraint clash under UPDATE
     * OR ABORT throws and rolls back the updates already made in this call.
     */
    @Override
    public Object update(final TodoBean[] list, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                db.beginTransaction();
                try {
                    // handleMultiple binds and runs the update once per bean and sums the
                    // changed-row counts. _result is that sum added to 0, so the returned value
                    // equals _total.
                    final int _total = updateAdapterOfTodoBean.handleMultiple(list);
                    int _result = 0;
                    _result += _total;
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Blocking form of update with the same rules: one transaction for the whole array, the summed
     * changed-row count as the result, and a rollback of the entire call if any single update
     * throws. An empty array returns 0 without touching any row.
     */
    @Override
    public int updateSync(final TodoBean... list) {
        int result = 0;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Same per-bean loop and sum as in update. The sum is added to a result that starts at
            // 0 and is returned unchanged.
            final int _total = updateAdapterOfTodoBean.handleMultiple(list);
            result += _total;
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Suspending batch delete, keyed on each bean's id, inside one transaction. Returns the total
     * number of rows removed. Beans whose id matches no row, or is null, add 0, so the result can
     * be smaller than the array length.
     */
    @Override
    public Object delete(final TodoBean[] list, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                db.beginTransaction();
                try {
                    // The DELETE runs once per bean. If the same bean appears twice, the first
                    // pass removes its row and the second counts 0.
                    final int _total = deletionAdapterOfTodoBean.handleMultiple(list);
                    int _result = 0;
                    _result += _total;
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspending delete of all rows with the given pid, done in one statement, returning how many
     * rows were removed. It needs only the pid value rather than full beans, and it uses the
     * shared prepared statement instead of an entity adapter.
     */
    @Override
    public Object deleteByPid(final String pid, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The compiled statement is borrowed inside the Callable, so the borrow and the
                // release in the finally block both happen on the executor thread.
                final SupportSQLiteStatement _stmt = preparedStmtOfDeleteByPid.acquire();
                // A null pid binds NULL, and pid = NULL is never true. deleteByPid(null) therefore
                // deletes nothing and returns 0; it does not remove the rows that have no pid.
                if (pid == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, pid);
                }
                db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows the DELETE removed, autoboxed
                    // to Integer for the Callable. It is 0 when no row had that pid.
                    final Integer _result = _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                    // The release comes after endTransaction in the same finally block, so the
                    // statement is returned for reuse whether the delete committed or threw.
                    preparedStmtOfDeleteByPid.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Suspending lookup of all rows whose cid equals the argument. The query has no ORDER BY, so
     * the rows come in whatever order SQLite yields them. No match gives an empty array, not null.
     * A null cid also gives an empty array, because cid = NULL never matches.
     */
    @Override
    public Object findByCid(final String cid, final Continuation<? super TodoBean[]> continuation) {
        final String _sql = "SELECT * FROM todo_bean WHERE cid=?";
        // Takes a query object from Room's pool with room for one argument. It must be given back
        // with release, which the finally block inside the Callable does after closing the cursor.
        // The argument is bound here on the caller's thread, before the Callable is scheduled.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (cid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cid);
        }
        // The signal is handed to CoroutinesRoom.execute, which cancels it if the awaiting
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false means no transaction is opened around the read, and Room runs the Callable
        // on its query executor instead of its transaction executor.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TodoBean[]>() {
            @Override
            public TodoBean[] call() throws Exception {
                // Runs the bound query with maybeCopy set to false, so the cursor is read directly
                // rather than copied into memory first. The cursor must be closed, which the
                // finally block below does.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, so reading
                    // rows does not depend on the column order of SELECT *. If a column is
                    // missing, getColumnIndexOrThrow throws IllegalArgumentException before any
                    // row is read. Every full-row read in this class opens with the same twenty
                    // lookups.
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
                    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
                    final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
                    // getCount gives the exact number of matching rows, so the array is allocated
                    // at its final size and _index fills it from 0 to length - 1. With no rows the
                    // loop never runs and an empty array is returned.
                    final TodoBean[] _result = new TodoBean[_cursor.getCount()];
                    int _index = 0;
                    // moveToNext starts before the first row and returns false after the last, so
                    // each row is visited once, in cursor order.
                    while (_cursor.moveToNext()) {
                        final TodoBean _item;
                        final String _tmpTitle;
                        // Nullable text columns are tested with isNull first, so a NULL becomes a
                        // Java null through an explicit branch rather than through getString's
                        // behaviour on NULL.
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpBegin;
                        // Numeric columns are read without an isNull check, so these fields assume
                        // a number is stored. The binders always write one, because their getters
                        // return primitives.
                        _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final long _tmpClock;
                        _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final int _tmpKid;
                        // kid, like type, sort and lsort, is read with getInt because its bean
                        // field is an int. The stored value is taken as is, without range checks.
                        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        final String _tmpId;
                        // id is nullable text like title. A row that was inserted with a null id
                        // reads back with a null id.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final long _tmpTimeCreate;
                        _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                        final long _tmpTimeUpdate;
                        _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                        final long _tmpTimeFinish;
                        _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                        final boolean _tmpFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFinished);
                        // Restores the boolean that the binders stored as 1 or 0: zero becomes
                        // false and any other integer becomes true.
                        _tmpFinished = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpLsort;
                        _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                        final String _tmpPid;
                        // A NULL pid reads back as null, which is how a caller can tell a
                        // top-level row from a child row once the bean is in hand.
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid);
                        }
                        final long _tmpCalendar;
                        // calendar is read as a long, while absorbed_total and absorbed_duration
                        // are read as ints, mirroring the getters used when binding.
                        _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                        final int _tmpAbsorbedTotal;
                        _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                        final int _tmpAbsorbedDuration;
                        _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                        _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                        // The item goes into the next free slot. _index never exceeds the array
                        // length, because the loop runs at most getCount times.
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query object returns to the pool. Both
                    // happen even when reading a row throws, so a failed column lookup leaks
                    // neither.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findTodoById(final String id, final Continuation<? super TodoBean> continuation) {
        final String _sql = "SELECT * FROM todo_bean WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The read runs without a transaction. If the caller's coroutine is cancelled,
        // CoroutinesRoom cancels the signal and the caller stops waiting for the result.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TodoBean>() {
            @Override
            public TodoBean call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // The column indices are resolved even though at most one row is read, so a
                    // schema mismatch still throws when the table holds no matching row.
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
                    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
                    final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
                    final TodoBean _result;
                    // Only the first row is read. If more than one row carried this id, the others
                    // would be ignored, and which row comes first is not fixed because the query
                    // has no ORDER BY.
                    if (_cursor.moveToFirst()) {
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpBegin;
                        _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final long _tmpClock;
                        _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final int _tmpKid;
                        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final long _tmpTimeCreate;
                        _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                        final long _tmpTimeUpdate;
                        _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                        final long _tmpTimeFinish;
                        _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                        final boolean _tmpFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFinished);
                        _tmpFinished = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpLsort;
                        _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                        final String _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid);
                        }
                        final long _tmpCalendar;
                        _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                        final int _tmpAbsorbedTotal;
                        _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                        final int _tmpAbsorbedDuration;
                        _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                        _result = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                    } else {
                        // When no row matches, the result stays null and that null is what the
                        // continuation receives.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending read of all rows whose pid equals the given value, in SQLite's default order.
     * Rows whose own pid is NULL are never returned, whatever the argument: a null pid matches
     * nothing and yields an empty array rather than the rows without a pid.
     */
    @Override
    public Object findChildrenByPid(final String pid, final Continuation<? super TodoBean[]> continuation) {
        final String _sql = "SELECT * FROM todo_bean WHERE pid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (pid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, pid);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TodoBean[]>() {
            @Override
            public TodoBean[] call() throws Exception {
                // Each suspending read opens, reads and closes its cursor inside the Callable, so
                // no cursor is handed back to the caller's thread; only the finished array is.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
                    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
                    final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
                    final TodoBean[] _result = new TodoBean[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final TodoBean _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpBegin;
                        _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final long _tmpClock;
                        _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final int _tmpKid;
                        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final long _tmpTimeCreate;
                        _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                        final long _tmpTimeUpdate;
                        _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                        final long _tmpTimeFinish;
                        _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                        final boolean _tmpFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFinished);
                        _tmpFinished = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpLsort;
                        _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                        final String _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid);
                        }
                        final long _tmpCalendar;
                        _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                        final int _tmpAbsorbedTotal;
                        _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                        final int _tmpAbsorbedDuration;
                        _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                        _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending read of the largest sort value among rows with the given begin and type, counting
     * only rows that either have a pid or have no rule. Returns null when no row qualifies,
     * because MAX over zero rows is NULL, so callers must handle null rather than expect 0.
     */
    @Override
    public Object findMaxSort(final long date, final int type,
                              final Continuation<? super Integer> continuation) {
        // Worked example with date 100 and type 1. A row with pid 'p', rule 'r' and sort 7 counts,
        // and a row with NULL pid, NULL rule and sort 3 counts. A row with NULL pid, rule 'r' and
        // sort 9 fails the first condition, and any row with begin 101 or type 2 fails the others,
        // so the result is 7.
        final String _sql = "SELECT MAX(sort) FROM todo_bean WHERE ((pid IS NOT NULL) OR (rule IS NULL)) AND `begin`=? AND type=?";
        // Two placeholders: position 1 takes date for begin and position 2 takes type. The bind
        // calls below must follow that order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // A single-column aggregate, so the value sits at column 0 and no name lookup is
                // needed.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // An aggregate without GROUP BY returns exactly one row, so moveToFirst
                        // finds it. That row holds NULL when nothing matched, and the NULL becomes
                        // a null Integer rather than 0.
                        if (!_cursor.isNull(0)) {
                            _tmp = _cursor.getInt(0);
                        } else {
                            _tmp = null;
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Blocking twin of the two-argument findMaxSort. It uses the same SQL, the same binding order
     * and the same null result when no row qualifies, but runs on the calling thread.
     */
    @Override
    public Integer findMaxSortSync(final long date, final int type) {
        final String _sql = "SELECT MAX(sort) FROM todo_bean WHERE ((pid IS NOT NULL) OR (rule IS NULL)) AND `begin`=? AND type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread. The finally block below closes the cursor and
        // releases the pooled query even if reading the row throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (!_cursor.isNull(0)) {
                    _tmp = _cursor.getInt(0);
                } else {
                    _tmp = null;
                }
                _result = _tmp;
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
     * Blocking read of top-level rows (pid IS NULL) that are active on date and whose rule matches
     * one of four patterns. A row is active when begin <= date and either end > date or end = 0,
     * so end is exclusive and 0 means the row has no end. Returns an empty array, never null, when
     * nothing matches.
     */
    @Override
    public TodoBean[] findParentTodoBeansByDateSync(final long date, final String daily,
                                                    final String weekly, final String monthly,
                                                    final String yearly) {
        // Worked example with date 200: begin 150 with end 0 passes, and begin 150 with end 300
        // passes. Begin 150 with end 200 fails because 200 > 200 is false, and begin 201 fails the
        // first test. The first two strings are compared with LIKE, so % and _ in them act as
        // wildcards, while the last two must equal rule exactly. Rows with a NULL rule never
        // match.
        final String _sql = "SELECT * FROM todo_bean WHERE (pid IS NULL) AND `begin`<=? AND (`end`>? OR `end`=0 ) AND (rule LIKE ? OR rule LIKE ? OR rule=? OR rule=?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        // date is bound twice, at position 1 for the begin bound and at position 2 for the end
        // bound, because the SQL uses two separate positional placeholders for it.
        _statement.bindLong(_argIndex, date);
        _argIndex = 2;
        _statement.bindLong(_argIndex, date);
        _argIndex = 3;
        // A null pattern binds NULL, and neither rule LIKE NULL nor rule = NULL is ever true.
        // Passing null for one of the four therefore drops that alternative, and passing null for
        // all four returns nothing.
        if (daily == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, daily);
        }
        _argIndex = 4;
        if (weekly == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, weekly);
        }
        _argIndex = 5;
        if (monthly == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, monthly);
        }
        _argIndex = 6;
        if (yearly == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, yearly);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
            final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
            final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
            final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
            final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
            final TodoBean[] _result = new TodoBean[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final TodoBean _item;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final long _tmpBegin;
                _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpCid;
                if (_cursor.isNull(_cursorIndexOfCid)) {
                    _tmpCid = null;
                } else {
                    _tmpCid = _cursor.getString(_cursorIndexOfCid);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final long _tmpClock;
                _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                final String _tmpRule;
                if (_cursor.isNull(_cursorIndexOfRule)) {
                    _tmpRule = null;
                } else {
                    _tmpRule = _cursor.getString(_cursorIndexOfRule);
                }
                final int _tmpKid;
                _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                final long _tmpEnd;
                _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final long _tmpTimeCreate;
                _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                final long _tmpTimeUpdate;
                _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                final long _tmpTimeFinish;
                _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                final boolean _tmpFinished;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFinished);
                _tmpFinished = _tmp != 0;
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpLsort;
                _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                final long _tmpCalendar;
                _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                final int _tmpAbsorbedTotal;
                _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                final int _tmpAbsorbedDuration;
                _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                _result[_index] = _item;
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of top-level rows with no rule whose begin equals date exactly. For date 100,
     * rows with begin 99 or 101 are not returned. Rows that have a pid or a rule are excluded even
     * when their begin matches.
     */
    @Override
    public TodoBean[] findOneDayTodoBeansByDateSync(final long date) {
        final String _sql = "SELECT * FROM todo_bean WHERE (pid IS NULL) AND (rule IS NULL) AND `begin`=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // date fills the only placeholder and is compared with begin using =, so it must equal the
        // stored begin value exactly.
        _statement.bindLong(_argIndex, date);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
            final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
            final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
            final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
            final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
            final TodoBean[] _result = new TodoBean[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final TodoBean _item;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final long _tmpBegin;
                _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpCid;
                if (_cursor.isNull(_cursorIndexOfCid)) {
                    _tmpCid = null;
                } else {
                    _tmpCid = _cursor.getString(_cursorIndexOfCid);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final long _tmpClock;
                _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                final String _tmpRule;
                if (_cursor.isNull(_cursorIndexOfRule)) {
                    _tmpRule = null;
                } else {
                    _tmpRule = _cursor.getString(_cursorIndexOfRule);
                }
                final int _tmpKid;
                _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                final long _tmpEnd;
                _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final long _tmpTimeCreate;
                _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                final long _tmpTimeUpdate;
                _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                final long _tmpTimeFinish;
                _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                final boolean _tmpFinished;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFinished);
                _tmpFinished = _tmp != 0;
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpLsort;
                _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                final long _tmpCalendar;
                _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                final int _tmpAbsorbedTotal;
                _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                final int _tmpAbsorbedDuration;
                _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                _result[_index] = _item;
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending lookup of the first row with this begin value and pid. Returns null when no such
     * row exists or when pid is null. If several rows share the pair, only one is returned, and
     * which one is not defined, since there is no ORDER BY.
     */
    @Override
    public Object findChildByDateAndPid(final long date, final String pid,
                                        final Continuation<? super TodoBean> continuation) {
        // begin is placeholder 1 and pid is placeholder 2. findRepeatChildByDateAndPid uses the
        // same filter with the placeholders in the opposite order, so its bind calls differ.
        final String _sql = "SELECT * FROM todo_bean WHERE `begin`=? AND pid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        _argIndex = 2;
        if (pid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pid);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TodoBean>() {
            @Override
            public TodoBean call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
                    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
                    final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
                    final TodoBean _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpBegin;
                        _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final long _tmpClock;
                        _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final int _tmpKid;
                        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final long _tmpTimeCreate;
                        _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                        final long _tmpTimeUpdate;
                        _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                        final long _tmpTimeFinish;
                        _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                        final boolean _tmpFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFinished);
                        _tmpFinished = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpLsort;
                        _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                        final String _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid);
                        }
                        final long _tmpCalendar;
                        _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                        final int _tmpAbsorbedTotal;
                        _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                        final int _tmpAbsorbedDuration;
                        _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                        _result = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending read of top-level rows active on date whose rule matches weekly with LIKE or
     * equals monthly or yearly. It uses the same active-on-date test as
     * findParentTodoBeansByDateSync, but has no daily alternative and runs asynchronously. A null
     * pattern drops its alternative, and an empty array comes back when nothing matches.
     */
    @Override
    public Object findRepeatByDate(final long date, final String weekly, final String monthly,
                                   final String yearly,
                                   final Continuation<? super TodoBean[]> continuation) {
        // Five placeholders: date at positions 1 and 2, then weekly, monthly and yearly at 3 to 5.
        // Rows whose rule is NULL fail all three alternatives and are never returned.
        final String _sql = "SELECT * FROM todo_bean WHERE (pid IS NULL) AND `begin`<=? AND (`end`>? OR `end`=0 ) AND (rule LIKE ? OR rule=? OR rule=?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // As in the four-pattern blocking query, the same date fills both the inclusive begin
        // bound and the exclusive end bound.
        _statement.bindLong(_argIndex, date);
        _argIndex = 2;
        _statement.bindLong(_argIndex, date);
        _argIndex = 3;
        if (weekly == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, weekly);
        }
        _argIndex = 4;
        if (monthly == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, monthly);
        }
        _argIndex = 5;
        if (yearly == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, yearly);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TodoBean[]>() {
            @Override
            public TodoBean[] call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
                    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
                    final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
                    final TodoBean[] _result = new TodoBean[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final TodoBean _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpBegin;
                        _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final long _tmpClock;
                        _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final int _tmpKid;
                        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final long _tmpTimeCreate;
                        _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                        final long _tmpTimeUpdate;
                        _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                        final long _tmpTimeFinish;
                        _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                        final boolean _tmpFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFinished);
                        _tmpFinished = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpLsort;
                        _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                        final String _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid);
                        }
                        final long _tmpCalendar;
                        _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                        final int _tmpAbsorbedTotal;
                        _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                        final int _tmpAbsorbedDuration;
                        _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                        _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending read of top-level rows created within the half-open interval [begin, end). With
     * begin 1000 and end 2000, create_time 1000 and 1999 match while 2000 does not, so
     * back-to-back intervals such as [1000, 2000) and [2000, 3000) never return the same row
     * twice. When end is less than or equal to begin, the result is empty.
     */
    @Override
    public Object findTodosCreateInTimeRange(final long begin, final long end,
                                             final Continuation<? super TodoBean[]> continuation) {
        // Only rows with pid IS NULL are considered. Rows that have a pid are never returned here,
        // unlike findTodosFinishedInTimeRange, which has no pid condition.
        final String _sql = "SELECT * FROM todo_bean WHERE (pid IS NULL) AND (`create_time`>=? AND `create_time`<?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // begin is the inclusive lower bound and end is the exclusive upper bound, both compared
        // with create_time.
        _statement.bindLong(_argIndex, begin);
        _argIndex = 2;
        _statement.bindLong(_argIndex, end);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TodoBean[]>() {
            @Override
            public TodoBean[] call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
                    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
                    final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
                    final TodoBean[] _result = new TodoBean[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final TodoBean _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpBegin;
                        _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final long _tmpClock;
                        _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final int _tmpKid;
                        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final long _tmpTimeCreate;
                        _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                        final long _tmpTimeUpdate;
                        _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                        final long _tmpTimeFinish;
                        _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                        final boolean _tmpFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFinished);
                        _tmpFinished = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpLsort;
                        _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                        final String _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid);
                        }
                        final long _tmpCalendar;
                        _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                        final int _tmpAbsorbedTotal;
                        _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                        final int _tmpAbsorbedDuration;
                        _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                        _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending count of rows whose begin is 0 and whose finished flag is 0 (false). COUNT(*)
     * always yields one row holding a number, so a table with no such rows gives 0.
     */
    @Override
    public Object countDatelessUnfinished(final Continuation<? super Integer> continuation) {
        // Both columns are matched against the exact integer 0. Since the binders write finished
        // only as 0 or 1, every row falls cleanly on one side or the other.
        final String _sql = "SELECT COUNT(*) FROM todo_bean WHERE `begin`=0 AND finished=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // Position 0 is the only column the query returns, so the value is read by
                        // position rather than looked up by name.
                        if (!_cursor.isNull(0)) {
                            _tmp = _cursor.getInt(0);
                        } else {
                            _tmp = null;
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public TodoBean[] getAll() {
        final String _sql = "SELECT * FROM todo_bean";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        // The whole table is read through one cursor. Rows are converted one at a time, but the
        // array holds all of them at once before the method returns.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
            final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
            final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
            final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
            final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
            // The array has exactly getCount entries and is filled in cursor order, as in every
            // full-row read here.
            final TodoBean[] _result = new TodoBean[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final TodoBean _item;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final long _tmpBegin;
                _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpCid;
                if (_cursor.isNull(_cursorIndexOfCid)) {
                    _tmpCid = null;
                } else {
                    _tmpCid = _cursor.getString(_cursorIndexOfCid);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final long _tmpClock;
                _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                final String _tmpRule;
                if (_cursor.isNull(_cursorIndexOfRule)) {
                    _tmpRule = null;
                } else {
                    _tmpRule = _cursor.getString(_cursorIndexOfRule);
                }
                final int _tmpKid;
                _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                final long _tmpEnd;
                _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final long _tmpTimeCreate;
                _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                final long _tmpTimeUpdate;
                _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                final long _tmpTimeFinish;
                _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                final boolean _tmpFinished;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFinished);
                _tmpFinished = _tmp != 0;
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpLsort;
                _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                final long _tmpCalendar;
                _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                final int _tmpAbsorbedTotal;
                _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                final int _tmpAbsorbedDuration;
                _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                _result[_index] = _item;
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending read of finish_time for every row whose finished column is exactly 1, one Long
     * per row, in SQLite's default order. Rows with finished 0 are skipped entirely. The result is
     * a plain array of values with no link back to the rows they came from.
     */
    @Override
    public Object getAllFinishedTimes(final Continuation<? super Long[]> continuation) {
        // A single column is selected, so the cursor has one column at index 0 and no name lookups
        // are needed.
        final String _sql = "SELECT finish_time FROM todo_bean WHERE finished=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Long[]>() {
            @Override
            public Long[] call() throws Exception {
                // The read runs inside the Callable, so it happens on Room's query executor rather
                // than on the thread that called getAllFinishedTimes.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // The array holds Long objects rather than primitives, so a NULL finish_time
                    // can be returned as a null element instead of a number. Its length is the
                    // number of finished rows.
                    final Long[] _result = new Long[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final Long _item;
                        // A NULL value becomes a null element; any other value is stored as its
                        // long.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getLong(0);
                        }
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Blocking read of rows whose begin is 0 and whose type equals the argument, ordered by sort
     * from largest to smallest. For sort values 1, 4 and 2, the array holds the rows in the order
     * 4, 2, 1, and rows with equal sort come in no fixed order. Unlike findDatelessSync(), it
     * filters by type and does not put unfinished rows first.
     */
    @Override
    public TodoBean[] findDatelessSync(final int type) {
        // There is no pid or rule condition, so rows with or without a parent are returned alike,
        // as long as begin is 0 and type matches.
        final String _sql = "SELECT * FROM todo_bean WHERE `begin`=0 AND type=? ORDER BY sort DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // type is the only placeholder; the begin value 0 is written into the SQL text itself.
        _statement.bindLong(_argIndex, type);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
            final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
            final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
            final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
            final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
            final TodoBean[] _result = new TodoBean[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final TodoBean _item;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final long _tmpBegin;
                _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpCid;
                if (_cursor.isNull(_cursorIndexOfCid)) {
                    _tmpCid = null;
                } else {
                    _tmpCid = _cursor.getString(_cursorIndexOfCid);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final long _tmpClock;
                _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                final String _tmpRule;
                if (_cursor.isNull(_cursorIndexOfRule)) {
                    _tmpRule = null;
                } else {
                    _tmpRule = _cursor.getString(_cursorIndexOfRule);
                }
                final int _tmpKid;
                _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                final long _tmpEnd;
                _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final long _tmpTimeCreate;
                _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                final long _tmpTimeUpdate;
                _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                final long _tmpTimeFinish;
                _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                final boolean _tmpFinished;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFinished);
                _tmpFinished = _tmp != 0;
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpLsort;
                _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                final long _tmpCalendar;
                _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                final int _tmpAbsorbedTotal;
                _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                final int _tmpAbsorbedDuration;
                _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                _result[_index] = _item;
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending read of top-level rows of one type that are active on date and whose rule matches
     * weekly with LIKE or equals monthly or yearly. It is findRepeatByDate with an extra type
     * filter. Returns an empty array when nothing matches, and a null pattern drops its
     * alternative.
     */
    @Override
    public Object findRepeatByDateAndType(final long date, final int type, final String weekly,
                                          final String monthly, final String yearly,
                                          final Continuation<? super TodoBean[]> continuation) {
        // The placeholder order is type, date, date, weekly, monthly, yearly, which is why type is
        // bound first even though date is the first Java parameter. Binding in parameter order
        // would compare type against begin and return the wrong rows.
        final String _sql = "SELECT * FROM todo_bean WHERE (pid IS NULL) AND type=? AND `begin`<=? AND (`end`>? OR `end`=0 ) AND (rule LIKE ? OR rule=? OR rule=?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, date);
        _argIndex = 3;
        _statement.bindLong(_argIndex, date);
        _argIndex = 4;
        if (weekly == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, weekly);
        }
        _argIndex = 5;
        if (monthly == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, monthly);
        }
        _argIndex = 6;
        if (yearly == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, yearly);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TodoBean[]>() {
            @Override
            public TodoBean[] call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
                    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
                    final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
                    final TodoBean[] _result = new TodoBean[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final TodoBean _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpBegin;
                        _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final long _tmpClock;
                        _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final int _tmpKid;
                        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final long _tmpTimeCreate;
                        _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                        final long _tmpTimeUpdate;
                        _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                        final long _tmpTimeFinish;
                        _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                        final boolean _tmpFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFinished);
                        _tmpFinished = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpLsort;
                        _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                        final String _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid);
                        }
                        final long _tmpCalendar;
                        _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                        final int _tmpAbsorbedTotal;
                        _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                        final int _tmpAbsorbedDuration;
                        _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                        _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Blocking lookup of the first row whose pid and begin equal the arguments, or null when none
     * does. It applies the same filter as the suspending findChildByDateAndPid but runs on the
     * calling thread. A null pid always yields null.
     */
    @Override
    public TodoBean findRepeatChildByDateAndPid(final long date, final String pid) {
        // pid is placeholder 1 and begin is placeholder 2, the reverse of findChildByDateAndPid;
        // the bind calls below follow this order.
        final String _sql = "SELECT * FROM todo_bean WHERE pid=? AND `begin`=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (pid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, date);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
            final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
            final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
            final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
            final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
            final TodoBean _result;
            // Only the first row becomes a bean; any further rows with the same pid and begin are
            // ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final long _tmpBegin;
                _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpCid;
                if (_cursor.isNull(_cursorIndexOfCid)) {
                    _tmpCid = null;
                } else {
                    _tmpCid = _cursor.getString(_cursorIndexOfCid);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final long _tmpClock;
                _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                final String _tmpRule;
                if (_cursor.isNull(_cursorIndexOfRule)) {
                    _tmpRule = null;
                } else {
                    _tmpRule = _cursor.getString(_cursorIndexOfRule);
                }
                final int _tmpKid;
                _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                final long _tmpEnd;
                _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final long _tmpTimeCreate;
                _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                final long _tmpTimeUpdate;
                _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                final long _tmpTimeFinish;
                _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                final boolean _tmpFinished;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFinished);
                _tmpFinished = _tmp != 0;
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpLsort;
                _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                final long _tmpCalendar;
                _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                final int _tmpAbsorbedTotal;
                _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                final int _tmpAbsorbedDuration;
                _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                _result = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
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
     * Suspending read of every row whose begin is 0, of all types, finished or not, in no defined
     * order. The blocking findDatelessSync() reads the same rows but sorts them.
     */
    @Override
    public Object findDateless(final Continuation<? super TodoBean[]> continuation) {
        // There are no placeholders, so acquire is called with 0 arguments and nothing is bound
        // before the Callable runs.
        final String _sql = "SELECT * FROM todo_bean WHERE `begin`=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TodoBean[]>() {
            @Override
            public TodoBean[] call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
                    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
                    final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
                    final TodoBean[] _result = new TodoBean[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final TodoBean _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpBegin;
                        _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final long _tmpClock;
                        _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final int _tmpKid;
                        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final long _tmpTimeCreate;
                        _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                        final long _tmpTimeUpdate;
                        _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                        final long _tmpTimeFinish;
                        _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                        final boolean _tmpFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFinished);
                        _tmpFinished = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpLsort;
                        _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                        final String _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid);
                        }
                        final long _tmpCalendar;
                        _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                        final int _tmpAbsorbedTotal;
                        _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                        final int _tmpAbsorbedDuration;
                        _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                        _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Blocking read of every row whose begin is 0, sorted so that unfinished rows come before
     * finished ones and, within each group, larger sort values come first. For example, rows
     * (finished 0, sort 2), (finished 1, sort 9) and (finished 0, sort 5) come back as (0, 5), (0,
     * 2), (1, 9).
     */
    @Override
    public TodoBean[] findDatelessSync() {
        // finished is stored as 0 or 1, so ascending order on it puts false before true. The
        // second key only orders rows that share the same finished value.
        final String _sql = "SELECT * FROM todo_bean WHERE `begin`=0 ORDER BY finished ASC, sort DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
            final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
            final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
            final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
            final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
            final TodoBean[] _result = new TodoBean[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final TodoBean _item;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final long _tmpBegin;
                _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpCid;
                if (_cursor.isNull(_cursorIndexOfCid)) {
                    _tmpCid = null;
                } else {
                    _tmpCid = _cursor.getString(_cursorIndexOfCid);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final long _tmpClock;
                _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                final String _tmpRule;
                if (_cursor.isNull(_cursorIndexOfRule)) {
                    _tmpRule = null;
                } else {
                    _tmpRule = _cursor.getString(_cursorIndexOfRule);
                }
                final int _tmpKid;
                _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                final long _tmpEnd;
                _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final long _tmpTimeCreate;
                _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                final long _tmpTimeUpdate;
                _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                final long _tmpTimeFinish;
                _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                final boolean _tmpFinished;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFinished);
                _tmpFinished = _tmp != 0;
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpLsort;
                _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                final long _tmpCalendar;
                _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                final int _tmpAbsorbedTotal;
                _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                final int _tmpAbsorbedDuration;
                _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                _result[_index] = _item;
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending form of findOneDayTodoBeansByDateSync: top-level rows with no rule whose begin
     * equals date exactly. Returns an array that is empty when nothing matches.
     */
    @Override
    public Object findOneDayTodoBeansByDate(final long date,
                                            final Continuation<? super TodoBean[]> continuation) {
        // Rows with a non-null rule are left out even when their begin equals date. The repeat
        // queries select such top-level rows by rule and by a begin/end range instead.
        final String _sql = "SELECT * FROM todo_bean WHERE (pid IS NULL) AND (rule IS NULL) AND `begin`=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TodoBean[]>() {
            @Override
            public TodoBean[] call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
                    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
                    final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
                    final TodoBean[] _result = new TodoBean[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final TodoBean _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpBegin;
                        _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final long _tmpClock;
                        _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final int _tmpKid;
                        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final long _tmpTimeCreate;
                        _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                        final long _tmpTimeUpdate;
                        _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                        final long _tmpTimeFinish;
                        _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                        final boolean _tmpFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFinished);
                        _tmpFinished = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpLsort;
                        _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                        final String _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid);
                        }
                        final long _tmpCalendar;
                        _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                        final int _tmpAbsorbedTotal;
                        _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                        final int _tmpAbsorbedDuration;
                        _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                        _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending read of top-level rows of one type that are active on date and whose rule matches
     * daily with LIKE. A null daily matches nothing and yields an empty array.
     */
    @Override
    public Object findRepeatDailyByDateAndType(final long date, final int type, final String daily,
                                               final Continuation<? super TodoBean[]> continuation) {
        // The placeholders are type, date, date and daily, in that order. Worked example with date
        // 500 and type 2: a type-2 row with begin 400, end 0 and a rule matching the pattern is
        // returned. The same row with end 500 is not, since end must be greater than date.
        final String _sql = "SELECT * FROM todo_bean WHERE (pid IS NULL) AND type=? AND `begin`<=? AND (`end`>? OR `end`=0 ) AND (rule LIKE ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // type is bound first because the SQL tests type before the two date bounds.
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, date);
        _argIndex = 3;
        _statement.bindLong(_argIndex, date);
        _argIndex = 4;
        if (daily == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, daily);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TodoBean[]>() {
            @Override
            public TodoBean[] call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
                    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
                    final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
                    final TodoBean[] _result = new TodoBean[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final TodoBean _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpBegin;
                        _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final long _tmpClock;
                        _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final int _tmpKid;
                        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final long _tmpTimeCreate;
                        _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                        final long _tmpTimeUpdate;
                        _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                        final long _tmpTimeFinish;
                        _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                        final boolean _tmpFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFinished);
                        _tmpFinished = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpLsort;
                        _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                        final String _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid);
                        }
                        final long _tmpCalendar;
                        _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                        final int _tmpAbsorbedTotal;
                        _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                        final int _tmpAbsorbedDuration;
                        _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                        _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending read of rows whose finish_time lies in [begin, end), including rows that have a
     * pid. With begin 0, the lower bound admits every non-negative finish_time, so rows with
     * finish_time 0 are included as well.
     */
    @Override
    public Object findTodosFinishedInTimeRange(final long begin, final long end,
                                               final Continuation<? super TodoBean[]> continuation) {
        // There is no finished condition, so the range on finish_time alone decides. A row whose
        // finished flag is 0 but whose finish_time falls in the range is still returned.
        final String _sql = "SELECT * FROM todo_bean WHERE (`finish_time`>=? AND `finish_time`<?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // begin is inclusive and end is exclusive, both compared with finish_time.
        _statement.bindLong(_argIndex, begin);
        _argIndex = 2;
        _statement.bindLong(_argIndex, end);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TodoBean[]>() {
            @Override
            public TodoBean[] call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
                    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
                    final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
                    final TodoBean[] _result = new TodoBean[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final TodoBean _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpBegin;
                        _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final long _tmpClock;
                        _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final int _tmpKid;
                        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final long _tmpTimeCreate;
                        _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                        final long _tmpTimeUpdate;
                        _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                        final long _tmpTimeFinish;
                        _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                        final boolean _tmpFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFinished);
                        _tmpFinished = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpLsort;
                        _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                        final String _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid);
                        }
                        final long _tmpCalendar;
                        _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                        final int _tmpAbsorbedTotal;
                        _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                        final int _tmpAbsorbedDuration;
                        _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                        _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending read of top-level rows with no rule, with begin equal to date and the given type.
     * The placeholders run date first, then type, matching the Java parameter order.
     */
    @Override
    public Object findOneDayTodoBeansByDateAndType(final long date, final int type,
                                                   final Continuation<? super TodoBean[]> continuation) {
        final String _sql = "SELECT * FROM todo_bean WHERE (pid IS NULL) AND (rule IS NULL) AND `begin`=? AND type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // date is bound before type here, the reverse of findRepeatDailyByDateAndType and
        // findRepeatByDateAndType, whose SQL tests type first.
        _statement.bindLong(_argIndex, date);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TodoBean[]>() {
            @Override
            public TodoBean[] call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
                    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
                    final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
                    final TodoBean[] _result = new TodoBean[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final TodoBean _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpBegin;
                        _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final long _tmpClock;
                        _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final int _tmpKid;
                        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final long _tmpTimeCreate;
                        _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                        final long _tmpTimeUpdate;
                        _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                        final long _tmpTimeFinish;
                        _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                        final boolean _tmpFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFinished);
                        _tmpFinished = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpLsort;
                        _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                        final String _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid);
                        }
                        final long _tmpCalendar;
                        _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                        final int _tmpAbsorbedTotal;
                        _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                        final int _tmpAbsorbedDuration;
                        _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                        _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending read of top-level rows of any type that are active on date and whose rule matches
     * daily with LIKE. Worked example with date 500: a row with begin 500 and end 0 matches,
     * because begin <= date; a row with begin 501 does not. A null daily returns an empty array.
     */
    @Override
    public Object findRepeatDailyByDate(final long date, final String daily,
                                        final Continuation<? super TodoBean[]> continuation) {
        final String _sql = "SELECT * FROM todo_bean WHERE (pid IS NULL) AND `begin`<=? AND (`end`>? OR `end`=0 ) AND (rule LIKE ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        _argIndex = 2;
        _statement.bindLong(_argIndex, date);
        _argIndex = 3;
        if (daily == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, daily);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TodoBean[]>() {
            @Override
            public TodoBean[] call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
                    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
                    final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
                    final TodoBean[] _result = new TodoBean[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final TodoBean _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpBegin;
                        _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final long _tmpClock;
                        _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final int _tmpKid;
                        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final long _tmpTimeCreate;
                        _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                        final long _tmpTimeUpdate;
                        _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                        final long _tmpTimeFinish;
                        _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                        final boolean _tmpFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFinished);
                        _tmpFinished = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpLsort;
                        _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                        final String _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid);
                        }
                        final long _tmpCalendar;
                        _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                        final int _tmpAbsorbedTotal;
                        _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                        final int _tmpAbsorbedDuration;
                        _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                        _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending form of findDatelessSync(int): rows with begin 0 and the given type, largest sort
     * first, with ties in no fixed order.
     */
    @Override
    public Object findDateless(final int type, final Continuation<? super TodoBean[]> continuation) {
        final String _sql = "SELECT * FROM todo_bean WHERE `begin`=0 AND type=? ORDER BY sort DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TodoBean[]>() {
            @Override
            public TodoBean[] call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
                    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
                    final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
                    final TodoBean[] _result = new TodoBean[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final TodoBean _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpBegin;
                        _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final long _tmpClock;
                        _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final int _tmpKid;
                        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final long _tmpTimeCreate;
                        _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                        final long _tmpTimeUpdate;
                        _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                        final long _tmpTimeFinish;
                        _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                        final boolean _tmpFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFinished);
                        _tmpFinished = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpLsort;
                        _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                        final String _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid);
                        }
                        final long _tmpCalendar;
                        _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                        final int _tmpAbsorbedTotal;
                        _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                        final int _tmpAbsorbedDuration;
                        _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                        _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending read of the largest lsort value, not sort, among rows with the given begin that
     * either have a pid or have no rule, across every type. Returns null when no row qualifies.
     * Worked example with date 100: qualifying rows with lsort 2 and 6 give 6, whatever their sort
     * values are.
     */
    @Override
    public Object findMaxSort(final long date, final Continuation<? super Integer> continuation) {
        // Same row filter as the two-argument findMaxSort, without the type condition. Only the
        // aggregated column differs: MAX(lsort) here, MAX(sort) there.
        final String _sql = "SELECT MAX(lsort) FROM todo_bean WHERE ((pid IS NOT NULL) OR (rule IS NULL)) AND `begin`=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // date is the only placeholder; unlike the other findMaxSort, there is no type to bind.
        _statement.bindLong(_argIndex, date);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // The result is null when no qualifying row exists, because MAX over no
                        // rows returns NULL; no default such as 0 is substituted.
                        if (!_cursor.isNull(0)) {
                            _tmp = _cursor.getInt(0);
                        } else {
                            _tmp = null;
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending read of rows with the given pid whose begin lies in [beginTime, endTime). With
     * beginTime 100 and endTime 200, begin values 100 and 199 match and 200 does not. A null pid,
     * or an endTime not greater than beginTime, gives an empty array.
     */
    @Override
    public Object findByPidInDateRange(final String pid, final long beginTime, final long endTime,
                                       final Continuation<? super TodoBean[]> continuation) {
        // The placeholders are pid, then the two bounds. Both bounds apply to the begin column,
        // not to end.
        final String _sql = "SELECT * FROM todo_bean WHERE pid=? AND `begin`>=? AND `begin`<?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (pid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pid);
        }
        _argIndex = 2;
        // beginTime at position 2 is inclusive and endTime at position 3 is exclusive, both
        // compared with begin.
        _statement.bindLong(_argIndex, beginTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTime);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TodoBean[]>() {
            @Override
            public TodoBean[] call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfTimeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLsort = CursorUtil.getColumnIndexOrThrow(_cursor, "lsort");
                    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfAbsorbedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_total");
                    final int _cursorIndexOfAbsorbedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbed_duration");
                    final TodoBean[] _result = new TodoBean[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final TodoBean _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpBegin;
                        _tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final long _tmpClock;
                        _tmpClock = _cursor.getLong(_cursorIndexOfClock);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final int _tmpKid;
                        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final long _tmpTimeCreate;
                        _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate);
                        final long _tmpTimeUpdate;
                        _tmpTimeUpdate = _cursor.getLong(_cursorIndexOfTimeUpdate);
                        final long _tmpTimeFinish;
                        _tmpTimeFinish = _cursor.getLong(_cursorIndexOfTimeFinish);
                        final boolean _tmpFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFinished);
                        _tmpFinished = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpLsort;
                        _tmpLsort = _cursor.getInt(_cursorIndexOfLsort);
                        final String _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid);
                        }
                        final long _tmpCalendar;
                        _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
                        final int _tmpAbsorbedTotal;
                        _tmpAbsorbedTotal = _cursor.getInt(_cursorIndexOfAbsorbedTotal);
                        final int _tmpAbsorbedDuration;
                        _tmpAbsorbedDuration = _cursor.getInt(_cursorIndexOfAbsorbedDuration);
                        _item = new TodoBean(_tmpTitle,_tmpBegin,_tmpType,_tmpCid,_tmpDescription,_tmpClock,_tmpRule,_tmpKid,_tmpEnd,_tmpId,_tmpTimeCreate,_tmpTimeUpdate,_tmpTimeFinish,_tmpFinished,_tmpSort,_tmpLsort,_tmpPid,_tmpCalendar,_tmpAbsorbedTotal,_tmpAbsorbedDuration);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Lists the type converter classes this DAO needs. The list is empty because every column maps
     * directly to a String, long, int or boolean field that is bound and read above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
