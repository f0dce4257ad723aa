/*
 * Creates the SQLite database at schema version 1 with two tables whose SQL is built from
 * StringTable fragments; on upgrade it drops both tables and rebuilds them.
 */
package com.talvonor.emv.sdk.internal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SdkDatabaseHelper(context: Context) : SQLiteOpenHelper(context, StringTable.databaseName(), null, 1) {
    override fun onCreate(db: SQLiteDatabase) { // Create the database
        // The fragments are joined with no separator, so their own text must supply all spacing
        // and punctuation for valid SQL.
        db.execSQL(StringTable.createKeysTable() + StringTable.keysColumns() + StringTable.keysColumnsEnd())
        db.execSQL(StringTable.createRevisionTable() + StringTable.revisionColumn() + StringTable.revisionTablePart2() + StringTable.revisionTablePart3() + StringTable.revisionTablePart4() + StringTable.revisionTablePart5() + StringTable.revisionTablePart6() + StringTable.revisionTablePart7() + StringTable.revisionTablePart8() + StringTable.revisionTableEnd())
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) { // Upgrade the database if necessary
        db.execSQL(StringTable.dropTableIfExists() + " " + StringTable.keysTable())
        db.execSQL(StringTable.dropTableIfExists() + " " + StringTable.revisionTable())
        // Recreates both tables after the drops, so rows from the old version are lost rather than
        // migrated.
        onCreate(db)
    }
}
