package com.talvonor.emv.sdk.internal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Schema version 1; raising it makes existing databases run onUpgrade.
 */
class SdkDatabaseHelper(context: Context) : SQLiteOpenHelper(context, StringTable.getFifth(), null, 1) {
    override fun onCreate(db: SQLiteDatabase) { // Create the database
        // Two separate execSQL calls, because execSQL runs a single statement.
        db.execSQL(StringTable.getFirstSqlPart() + StringTable.decodeText1() + StringTable.decodeText3())
        db.execSQL(StringTable.decodeText4() + StringTable.decodeText5() + StringTable.decodeText2() + StringTable.decodeText6() + StringTable.getKeypadE() + StringTable.getKeypadC() + StringTable.getKeypadD() + StringTable.getKeypadB() + StringTable.getKeypadF() + StringTable.getKeypadG())
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) { // Upgrade the database if necessary
        db.execSQL(StringTable.getPrimaryText2() + " " + StringTable.getSecondaryText2())
        db.execSQL(StringTable.getPrimaryText2() + " " + StringTable.getTertiaryText2())
        // onCreate runs after both statements, so it must succeed on the database they leave.
        onCreate(db)
    }
}
