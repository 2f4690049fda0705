package todo.plan.tomatotime.database

import androidx.sqlite.db.SupportSQLiteDatabase

import androidx.room.migration.Migration

internal val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE todo_bean ADD COLUMN lsort INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * Adds a nullable url column to categories, and existing rows read it as NULL.
 */
internal val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE todo_cat_bean ADD COLUMN url VARCHAR DEFAULT NULL")
    }
}

/**
 * IF NOT EXISTS keeps this step from failing when the table is already there. All times are stored
 * as TEXT except create_time.
 */
internal val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        //每日的吸收记录
        database.execSQL("CREATE TABLE IF NOT EXISTS `days_absorbed_recording_bean` (`id` TEXT NOT NULL PRIMARY KEY, `task_name` TEXT NOT NULL, `type` TEXT DEFAULT '正计时', `absorbed_time` TEXT NOT NULL, `pause_time` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `create_time` INTEGER NOT NULL)")
    }
}

/**
 * 添加新字段，整张表重新创建
 */
internal val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 创建临时表
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `todo_bean_temp` (
                `id` TEXT NOT NULL PRIMARY KEY,
                `title` TEXT NOT NULL,
                `description` TEXT,
                `begin` INTEGER NOT NULL,
                `end` INTEGER NOT NULL DEFAULT 0,
                `type` INTEGER NOT NULL,
                `clock` INTEGER NOT NULL,
                `rule` TEXT,
                `kid` INTEGER NOT NULL,
                `finished` INTEGER NOT NULL DEFAULT 0,
                `sort` INTEGER NOT NULL DEFAULT 0,
                `lsort` INTEGER NOT NULL DEFAULT 0,
                `pid` TEXT,
                `cid` TEXT,
                `calendar` INTEGER NOT NULL DEFAULT 0,
                `create_time` INTEGER NOT NULL,
                `update_time` INTEGER NOT NULL,
                `finish_time` INTEGER NOT NULL DEFAULT 0,
                `absorbed_total` INTEGER NOT NULL DEFAULT 0,
                `absorbed_duration` INTEGER NOT NULL DEFAULT 0
            )
        """)

        // 复制数据到临时表
        database.execSQL("""
            INSERT INTO todo_bean_temp (
                id, title, description, begin, end, type, clock, rule, kid,
                finished, sort, lsort, pid, cid, calendar, create_time,
                update_time, finish_time, absorbed_total, absorbed_duration
            )
            SELECT 
                id, title, description, begin, end, type, clock, rule, kid,
                finished, sort, lsort, pid, cid, calendar, create_time,
                update_time, finish_time, 0, 0
            FROM todo_bean
        """)

        // 删除原表
        database.execSQL("DROP TABLE todo_bean")

        // 将临时表重命名为原表名
        database.execSQL("ALTER TABLE todo_bean_temp RENAME TO todo_bean")

        // 创建索引
        database.execSQL("""
            CREATE INDEX IF NOT EXISTS `index_todo_bean_begin_type_sort` 
            ON `todo_bean` (`begin` DESC, `type` ASC, `sort` DESC)
        """)
    }
}
