package com.talvonor.emv.sdk.internal

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils

class MastercardProfiles(context: Context) {

    private var database: SQLiteDatabase = SdkDatabaseHelper(context).writableDatabase

    fun close() {
        database.close()
    }

    fun query(ridIndex: String, rid: String): ArrayList<getVersionInfo> {
        var sql = KeypadTemplate.getMessageD()
        sql = sql.replace(KeypadTemplate.getMessageE(), ridIndex)
        sql = sql.replace(KeypadTemplate.getMessageG(), rid)
        val cursor = database.rawQuery(sql, null)
        val keys = ArrayList<getVersionInfo>()

        if (cursor.moveToFirst()) {
            do {
                val versionInfo = getVersionInfo()
                versionInfo.id = if (cursor.isNull(0)) KeypadTemplate.getCachedText() else cursor.getString(0)
                versionInfo.issuer = if (cursor.isNull(1)) KeypadTemplate.getCachedText() else cursor.getString(1)
                versionInfo.exponent = if (cursor.isNull(2)) KeypadTemplate.getCachedText() else cursor.getString(2)
                versionInfo.ridIndex = if (cursor.isNull(3)) KeypadTemplate.getCachedText() else cursor.getString(3)
                versionInfo.rid = if (cursor.isNull(4)) KeypadTemplate.getCachedText() else cursor.getString(4)
                versionInfo.modulus = if (cursor.isNull(5)) KeypadTemplate.getCachedText() else cursor.getString(5)
                versionInfo.keyLength = if (cursor.isNull(6)) KeypadTemplate.getCachedText() else cursor.getString(6)
                versionInfo.sha1 = if (cursor.isNull(7)) KeypadTemplate.getCachedText() else cursor.getString(7)
                versionInfo.expires = if (cursor.isNull(8)) KeypadTemplate.getCachedText() else cursor.getString(8)
                keys.add(versionInfo)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return keys
    }

    private fun toContentValues(k: getVersionInfo): ContentValues {
        val values = ContentValues()
        values.put(KeypadTemplate.getSixthText(), k.id)
        values.put(KeypadTemplate.getSeq1(), k.issuer)
        values.put(KeypadTemplate.getSeq2(), k.exponent)
        values.put(KeypadTemplate.getSeq3(), k.ridIndex)
        values.put(KeypadTemplate.getSeq4(), k.rid)
        values.put(KeypadTemplate.getSeq5(), k.modulus)
        values.put(KeypadTemplate.getSeq6(), k.keyLength)
        values.put(KeypadTemplate.getSeq7(), k.sha1)
        values.put(KeypadTemplate.getFourth(), k.expires)
        return values
    }

    private fun insertProfile(k: getVersionInfo) {
        val values = toContentValues(k)
        // Rows that violate a constraint are skipped
        try {
            database.insert(KeypadTemplate.getTertiaryText2(), null, values)
        } catch (ignored: SQLiteConstraintException) {
        }
    }

    fun insertAll(keyRecords: ArrayList<getVersionInfo>) {
        for (key in keyRecords) {
            val values = toContentValues(key)
            try {
                database.insert(KeypadTemplate.getTertiaryText2(), null, values)
            } catch (ignored: SQLiteConstraintException) {
            }
        }
    }

    fun deleteById(id: String) {
        database.execSQL(KeypadTemplate.getQuaternaryText2(), arrayOf(id))
    }

    fun deleteByIds(ids: ArrayList<String>) {
        val args = TextUtils.join(",", ids)
        database.execSQL(KeypadTemplate.getQuinaryText2(), arrayOf(args))
    }

    fun clearTables() {
        database.execSQL(KeypadTemplate.getSenaryText())
        database.execSQL(KeypadTemplate.decodeChunkC())
    }

    fun deleteProfile(id: Int) {
        val cursor = database.rawQuery(KeypadTemplate.decodeChunkB(), null)
        // With an existing row the value is appended to the statement, otherwise it is bound as an argument
        if (cursor.moveToFirst()) {
            database.execSQL(KeypadTemplate.decodeChunkF() + id.toString())
        } else {
            database.execSQL(KeypadTemplate.decodeChunkH(), arrayOf(id))
        }
        cursor.close()
    }

    fun getFirstValue(): Int {
        val cursor = database.rawQuery(KeypadTemplate.decodeChunkJ(), null)
        if (cursor.moveToFirst()) {
            return cursor.getInt(0).also { cursor.close() }
        }
        cursor.close()
        return 0
    }

    fun applyUpdate(update: setAdapterActivity) {
        val paramBundle = update
        for (localKey in paramBundle.versions) {
            insertProfile(localKey)
        }
        for (ridIndex in paramBundle.names) {
            deleteById(ridIndex)
        }
        val selectedIds = paramBundle.selectedIndex
        deleteByIds(arrayListOf(selectedIds.toString()))
    }
}
