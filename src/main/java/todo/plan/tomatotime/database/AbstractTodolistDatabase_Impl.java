/*
 * Implements the abstract to-do database on Room's SQLite layer, managing three tables: to-do
 * items, to-do categories and daily focus-recording rows. Room calls createOpenHelper and
 * createInvalidationTracker when it builds the database. The open helper's delegate then creates
 * the tables on first use, validates the on-disk schema against the expected one, and on open
 * records the database handle and starts invalidation tracking. The DAO getters each lazily build
 * one DAO bound to this database and cache it for every later call.
 */
package todo.plan.tomatotime.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.annotation.NonNull;

import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import todo.plan.tomatotime.database.dao.AbsorbedRecordDao;
import todo.plan.tomatotime.database.dao.AbsorbedRecordDao_Impl;
import todo.plan.tomatotime.database.dao.TodoCatDao;
import todo.plan.tomatotime.database.dao.TodoCatDao_Impl;
import todo.plan.tomatotime.database.dao.TodoDao;
import todo.plan.tomatotime.database.dao.TodoDao_Impl;

public final class AbstractTodolistDatabase_Impl extends AbstractTodolistDatabase {
  /**
   * Cached DAO instance, volatile so the unlocked fast-path read in daoTodo sees an object fully
   * published by the synchronized block.
   */
  private volatile TodoDao _todoDao;

  private volatile TodoCatDao _todoCatDao;

  private volatile AbsorbedRecordDao _absorbedRecordDao;

  @Override
  public void clearAllTables() {
    // The base-class assertion rejects calls from the main thread, because the deletes and VACUUM
    // below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction. If any statement throws,
      // setTransactionSuccessful is skipped and endTransaction rolls everything back, so tables
      // are never left partly cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `todo_bean`");
      _db.execSQL("DELETE FROM `todo_cat_bean`");
      _db.execSQL("DELETE FROM `days_absorbed_recording_bean`");
      super.setTransactionSuccessful();
    } finally {
      // After the transaction ends, a full WAL checkpoint flushes the deletes into the main file
      // so VACUUM can shrink it. VACUUM cannot run inside a transaction, so it is skipped when an
      // enclosing transaction is still open, for example when this method was called from within
      // another transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty. The three table names passed to
    // the tracker must match the tables created and cleared elsewhere in this class, or changes to
    // a missing table would not notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "todo_bean","todo_cat_bean","days_absorbed_recording_bean");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate is built for schema version 5. The two strings after it are the identity hash
    // and legacy hash that Room compares against the value stored in room_master_table to decide
    // whether the stored schema matches this code.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // The primary key is the text column id. Columns declared without NOT NULL (cid,
        // description, rule, pid) are the same ones marked nullable in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `todo_bean` (`title` TEXT NOT NULL, `begin` INTEGER NOT NULL, `type` INTEGER NOT NULL, `cid` TEXT, `description` TEXT, `clock` INTEGER NOT NULL, `rule` TEXT, `kid` INTEGER NOT NULL, `end` INTEGER NOT NULL, `id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `lsort` INTEGER NOT NULL, `pid` TEXT, `calendar` INTEGER NOT NULL, `absorbed_total` INTEGER NOT NULL, `absorbed_duration` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The index must have the same column order and sort directions (begin DESC, type ASC,
        // sort DESC) as the index expected in onValidateSchema; otherwise validation of a freshly
        // created database would fail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_todo_bean_begin_type_sort` ON `todo_bean` (`begin` DESC, `type` ASC, `sort` DESC)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `todo_cat_bean` (`name` TEXT NOT NULL, `url` TEXT, `sort` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `days_absorbed_recording_bean` (`id` TEXT NOT NULL, `task_name` TEXT NOT NULL, `type` TEXT, `absorbed_time` TEXT NOT NULL, `pause_time` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into the master table. It must equal the hash passed to
        // RoomOpenHelper below so that later opens accept this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd44c7806a1d56fcc7cad7eecdb64a359')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Runs when a destructive migration recreates the schema. Only the three entity tables are
        // dropped here, and callbacks learn of the loss afterwards through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `todo_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `todo_cat_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `days_absorbed_recording_bean`");
        // mCallbacks is null when no callbacks were registered, hence the guard before each loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker initialized before user callbacks run,
        // so an onOpen callback can already query and observe tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration runs so migration steps can alter tables
        // freely.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase _db) {
        // Builds the expected description of each table and compares it with what TableInfo.read
        // finds on disk. The method returns at the first mismatch, so later tables are not
        // checked. In each Column, the boolean is NOT NULL and the following integer is the
        // primary-key position: id gets 1, every other column 0.
        final HashMap<String, TableInfo.Column> _columnsTodoBean = new HashMap<String, TableInfo.Column>(20);
        _columnsTodoBean.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTodoBean.put("begin", new TableInfo.Column("begin", "INTEGER", true, 0, null, 1));
        _columnsTodoBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsTodoBean.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, 1));
        _columnsTodoBean.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsTodoBean.put("clock", new TableInfo.Column("clock", "INTEGER", true, 0, null, 1));
        _columnsTodoBean.put("rule", new TableInfo.Column("rule", "TEXT", false, 0, null, 1));
        _columnsTodoBean.put("kid", new TableInfo.Column("kid", "INTEGER", true, 0, null, 1));
        _columnsTodoBean.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, 1));
        _columnsTodoBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTodoBean.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsTodoBean.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        _columnsTodoBean.put("finish_time", new TableInfo.Column("finish_time", "INTEGER", true, 0, null, 1));
        _columnsTodoBean.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, 1));
        _columnsTodoBean.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        _columnsTodoBean.put("lsort", new TableInfo.Column("lsort", "INTEGER", true, 0, null, 1));
        _columnsTodoBean.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, 1));
        _columnsTodoBean.put("calendar", new TableInfo.Column("calendar", "INTEGER", true, 0, null, 1));
        _columnsTodoBean.put("absorbed_total", new TableInfo.Column("absorbed_total", "INTEGER", true, 0, null, 1));
        _columnsTodoBean.put("absorbed_duration", new TableInfo.Column("absorbed_duration", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTodoBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTodoBean = new HashSet<TableInfo.Index>(1);
        // A non-unique index. Names, column list and directions all take part in the equality
        // check.
        _indicesTodoBean.add(new TableInfo.Index("index_todo_bean_begin_type_sort", false, Arrays.asList("begin", "type", "sort"), Arrays.asList("DESC", "ASC", "DESC")));
        final TableInfo _infoTodoBean = new TableInfo("todo_bean", _columnsTodoBean, _foreignKeysTodoBean, _indicesTodoBean);
        final TableInfo _existingTodoBean = TableInfo.read(_db, "todo_bean");
        if (!_infoTodoBean.equals(_existingTodoBean)) {
          // The failure message carries both the expected and the found description so a schema
          // mismatch can be diagnosed from the exception text.
          return new RoomOpenHelper.ValidationResult(false, "todo_bean(todo.plan.tomatotime.database.bean.TodoBean).\n"
                  + " Expected:\n" + _infoTodoBean + "\n"
                  + " Found:\n" + _existingTodoBean);
        }
        final HashMap<String, TableInfo.Column> _columnsTodoCatBean = new HashMap<String, TableInfo.Column>(4);
        _columnsTodoCatBean.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTodoCatBean.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsTodoCatBean.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        _columnsTodoCatBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTodoCatBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTodoCatBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTodoCatBean = new TableInfo("todo_cat_bean", _columnsTodoCatBean, _foreignKeysTodoCatBean, _indicesTodoCatBean);
        final TableInfo _existingTodoCatBean = TableInfo.read(_db, "todo_cat_bean");
        if (!_infoTodoCatBean.equals(_existingTodoCatBean)) {
          return new RoomOpenHelper.ValidationResult(false, "todo_cat_bean(todo.plan.tomatotime.database.bean.TodoCatBean).\n"
                  + " Expected:\n" + _infoTodoCatBean + "\n"
                  + " Found:\n" + _existingTodoCatBean);
        }
        // In this table the time fields absorbed_time, pause_time, start_time and end_time are
        // TEXT, while create_time is INTEGER. Any change in the create statement must be mirrored
        // here.
        final HashMap<String, TableInfo.Column> _columnsDaysAbsorbedRecordingBean = new HashMap<String, TableInfo.Column>(8);
        _columnsDaysAbsorbedRecordingBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDaysAbsorbedRecordingBean.put("task_name", new TableInfo.Column("task_name", "TEXT", true, 0, null, 1));
        _columnsDaysAbsorbedRecordingBean.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsDaysAbsorbedRecordingBean.put("absorbed_time", new TableInfo.Column("absorbed_time", "TEXT", true, 0, null, 1));
        _columnsDaysAbsorbedRecordingBean.put("pause_time", new TableInfo.Column("pause_time", "TEXT", true, 0, null, 1));
        _columnsDaysAbsorbedRecordingBean.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, 1));
        _columnsDaysAbsorbedRecordingBean.put("end_time", new TableInfo.Column("end_time", "TEXT", true, 0, null, 1));
        _columnsDaysAbsorbedRecordingBean.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDaysAbsorbedRecordingBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDaysAbsorbedRecordingBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDaysAbsorbedRecordingBean = new TableInfo("days_absorbed_recording_bean", _columnsDaysAbsorbedRecordingBean, _foreignKeysDaysAbsorbedRecordingBean, _indicesDaysAbsorbedRecordingBean);
        final TableInfo _existingDaysAbsorbedRecordingBean = TableInfo.read(_db, "days_absorbed_recording_bean");
        if (!_infoDaysAbsorbedRecordingBean.equals(_existingDaysAbsorbedRecordingBean)) {
          return new RoomOpenHelper.ValidationResult(false, "days_absorbed_recording_bean(todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean).\n"
                  + " Expected:\n" + _infoDaysAbsorbedRecordingBean + "\n"
                  + " Found:\n" + _existingDaysAbsorbedRecordingBean);
        }
        // Reached only when all three tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d44c7806a1d56fcc7cad7eecdb64a359", "a416b3d8aa524bc4ee84ec23f4db1a16");
    // The database file name comes from the Room configuration, and the RoomOpenHelper callback
    // drives creation, migration, validation and opening through whatever helper factory the
    // configuration supplies.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so schema version changes rely on migrations supplied
    // elsewhere or on destructive fallback.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation requires, so Room can
    // check that every one of them was provided.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TodoDao.class, TodoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TodoCatDao.class, TodoCatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AbsorbedRecordDao.class, AbsorbedRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public TodoDao daoTodo() {
    if (_todoDao != null) {
      return _todoDao;
    } else {
      synchronized(this) {
        if(_todoDao == null) {
          _todoDao = new TodoDao_Impl(this);
        }
        return _todoDao;
      }
    }
  }

  @Override
  public TodoCatDao daoCatTodo() {
    // Same lazy, lock-protected single-instance pattern as daoTodo, for the category DAO.
    if (_todoCatDao != null) {
      return _todoCatDao;
    } else {
      synchronized(this) {
        if(_todoCatDao == null) {
          _todoCatDao = new TodoCatDao_Impl(this);
        }
        return _todoCatDao;
      }
    }
  }

  @Override
  public AbsorbedRecordDao daoAbsorbedRecord() {
    // Same lazy, lock-protected single-instance pattern as daoTodo, for the focus-record DAO.
    if (_absorbedRecordDao != null) {
      return _absorbedRecordDao;
    } else {
      synchronized(this) {
        if(_absorbedRecordDao == null) {
          _absorbedRecordDao = new AbsorbedRecordDao_Impl(this);
        }
        return _absorbedRecordDao;
      }
    }
  }
}
