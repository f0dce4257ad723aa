package com.talvonor.emv.sdk.internal

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils

class CAKeyStore(context: Context) {

    private var database: SQLiteDatabase = SdkDatabaseHelper(context).writableDatabase

    fun close() {
        database.close()
    }

    fun query(ridIndex: String, rid: String): ArrayList<CAPublicKey> {
        var sql = KeypadTemplate.getMessageD()
        sql = sql.replace(KeypadTemplate.getMessageE(), ridIndex)
        sql = sql.replace(KeypadTemplate.getMessageG(), rid)
        val cursor = database.rawQuery(sql, null)
        val keys = ArrayList<CAPublicKey>()

        if (cursor.moveToFirst()) {
            do {
                val key = CAPublicKey()
                key.id = if (cursor.isNull(0)) KeypadTemplate.getCachedText() else cursor.getString(0)
                key.issuer = if (cursor.isNull(1)) KeypadTemplate.getCachedText() else cursor.getString(1)
                key.exponent = if (cursor.isNull(2)) KeypadTemplate.getCachedText() else cursor.getString(2)
                key.ridIndex = if (cursor.isNull(3)) KeypadTemplate.getCachedText() else cursor.getString(3)
                key.rid = if (cursor.isNull(4)) KeypadTemplate.getCachedText() else cursor.getString(4)
                key.modulus = if (cursor.isNull(5)) KeypadTemplate.getCachedText() else cursor.getString(5)
                key.keyLength = if (cursor.isNull(6)) KeypadTemplate.getCachedText() else cursor.getString(6)
                key.sha1 = if (cursor.isNull(7)) KeypadTemplate.getCachedText() else cursor.getString(7)
                key.expires = if (cursor.isNull(8)) KeypadTemplate.getCachedText() else cursor.getString(8)
                keys.add(key)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return keys
    }

    private fun toContentValues(k: CAPublicKey): ContentValues {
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

    private fun insertKey(k: CAPublicKey) {
        val values = toContentValues(k)
        // Rows that violate a constraint are skipped
        try {
            database.insert(KeypadTemplate.getTertiaryText2(), null, values)
        } catch (ignored: SQLiteConstraintException) {
        }
    }

    fun insertAll(keyRecords: ArrayList<CAPublicKey>) {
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

    fun setRevision(revision: Int) {
        val cursor = database.rawQuery(KeypadTemplate.decodeChunkB(), null)
        // With an existing row the value is appended to the statement, otherwise it is bound as an argument
        if (cursor.moveToFirst()) {
            database.execSQL(KeypadTemplate.decodeChunkF() + revision.toString())
        } else {
            database.execSQL(KeypadTemplate.decodeChunkH(), arrayOf(revision))
        }
        cursor.close()
    }

    fun getRevision(): Int {
        val cursor = database.rawQuery(KeypadTemplate.decodeChunkJ(), null)
        if (cursor.moveToFirst()) {
            return cursor.getInt(0).also { cursor.close() }
        }
        cursor.close()
        return 0
    }

    fun applyUpdate(update: CAKeyUpdate) {
        for (key in update.keys) {
            insertKey(key)
        }
        for (ridIndex in update.removals) {
            deleteById(ridIndex)
        }
        deleteByIds(arrayListOf(update.revision.toString()))
    }
}
