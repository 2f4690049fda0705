/*
 * Wraps a lambda in a CallbackMigration so a Room migration from startVersion to endVersion can be
 * written inline.
 */
package app.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

fun createMigration(
    startVersion: Int,
    endVersion: Int,
    migrate: (SupportSQLiteDatabase) -> Unit
): Migration {
    return CallbackMigration(
        startVersion = startVersion,
        endVersion = endVersion,
        migrateCallback = migrate
    )
}
