/*
 * Stores EMV CA public keys and a single revision number in the SDK's SQLite database, which is
 * opened writable at construction and held until close. All SQL text, table and column names come
 * from HttpAndKeyStoreStrings. AdapterCore reads getRevision to ask the server for newer keys. It
 * writes an update through applyUpdate and then setRevision, and it closes the store on release.
 */
package com.talvonor.emv.sdk.internal

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils

class CAKeyStore(context: Context) {

    /**
     * Methods called after close use a closed database and throw.
     */
    private var database: SQLiteDatabase = SdkDatabaseHelper(context).writableDatabase

    fun close() {
        database.close()
    }

    fun query(ridIndex: String, rid: String): ArrayList<CAPublicKey> {
        // ridIndex and rid are written into the query text by string replacement and are not bound
        // as arguments.
        var sql = HttpAndKeyStoreStrings.caKeyQuery()
        sql = sql.replace(HttpAndKeyStoreStrings.ridIndexPlaceholder(), ridIndex)
        sql = sql.replace(HttpAndKeyStoreStrings.ridPlaceholder(), rid)
        val cursor = database.rawQuery(sql, null)
        val keys = ArrayList<CAPublicKey>()

        // Columns are read by position, so the query must return id, issuer, exponent, ridIndex,
        // rid, modulus, keyLength, sha1 and expires in that order. A null column becomes empty
        // text, and no rows give an empty list.
        if (cursor.moveToFirst()) {
            do {
                val key = CAPublicKey()
                key.id = if (cursor.isNull(0)) HttpAndKeyStoreStrings.getEmptyText() else cursor.getString(0)
                key.issuer = if (cursor.isNull(1)) HttpAndKeyStoreStrings.getEmptyText() else cursor.getString(1)
                key.exponent = if (cursor.isNull(2)) HttpAndKeyStoreStrings.getEmptyText() else cursor.getString(2)
                key.ridIndex = if (cursor.isNull(3)) HttpAndKeyStoreStrings.getEmptyText() else cursor.getString(3)
                key.rid = if (cursor.isNull(4)) HttpAndKeyStoreStrings.getEmptyText() else cursor.getString(4)
                key.modulus = if (cursor.isNull(5)) HttpAndKeyStoreStrings.getEmptyText() else cursor.getString(5)
                key.keyLength = if (cursor.isNull(6)) HttpAndKeyStoreStrings.getEmptyText() else cursor.getString(6)
                key.sha1 = if (cursor.isNull(7)) HttpAndKeyStoreStrings.getEmptyText() else cursor.getString(7)
                key.expires = if (cursor.isNull(8)) HttpAndKeyStoreStrings.getEmptyText() else cursor.getString(8)
                keys.add(key)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return keys
    }

    private fun toContentValues(k: CAPublicKey): ContentValues {
        val values = ContentValues()
        values.put(HttpAndKeyStoreStrings.idColumn(), k.id)
        values.put(HttpAndKeyStoreStrings.issuerColumn(), k.issuer)
        values.put(HttpAndKeyStoreStrings.exponentColumn(), k.exponent)
        values.put(HttpAndKeyStoreStrings.ridIndexColumn(), k.ridIndex)
        values.put(HttpAndKeyStoreStrings.ridColumn(), k.rid)
        values.put(HttpAndKeyStoreStrings.modulusColumn(), k.modulus)
        values.put(HttpAndKeyStoreStrings.keyLengthColumn(), k.keyLength)
        values.put(HttpAndKeyStoreStrings.sha1Column(), k.sha1)
        values.put(HttpAndKeyStoreStrings.expiresColumn(), k.expires)
        return values
    }

    private fun insertKey(k: CAPublicKey) {
        val values = toContentValues(k)
        // Rows that violate a constraint are skipped
        try {
            database.insert(HttpAndKeyStoreStrings.caKeysTable(), null, values)
        } catch (ignored: SQLiteConstraintException) {
        }
    }

    fun insertAll(keyRecords: ArrayList<CAPublicKey>) {
        // Handles each row the same way as insertKey, so one constraint failure does not stop the
        // rest.
        for (key in keyRecords) {
            val values = toContentValues(key)
            try {
                database.insert(HttpAndKeyStoreStrings.caKeysTable(), null, values)
            } catch (ignored: SQLiteConstraintException) {
            }
        }
    }

    fun deleteById(id: String) {
        database.execSQL(HttpAndKeyStoreStrings.deleteKeyById(), arrayOf(id))
    }

    fun deleteByIds(ids: ArrayList<String>) {
        // The ids are joined with commas and bound as a single argument.
        val args = TextUtils.join(",", ids)
        database.execSQL(HttpAndKeyStoreStrings.deleteKeysByIds(), arrayOf(args))
    }

    /**
     * Removes every key and the revision row together.
     */
    fun clearTables() {
        database.execSQL(HttpAndKeyStoreStrings.deleteAllKeys())
        database.execSQL(HttpAndKeyStoreStrings.deleteRevision())
    }

    fun setRevision(revision: Int) {
        // The cursor only tests whether a revision row already exists.
        val cursor = database.rawQuery(HttpAndKeyStoreStrings.revisionRowQuery(), null)
        // With an existing row the value is appended to the statement, otherwise it is bound as an argument
        if (cursor.moveToFirst()) {
            database.execSQL(HttpAndKeyStoreStrings.updateRevision() + revision.toString())
        } else {
            database.execSQL(HttpAndKeyStoreStrings.insertRevision(), arrayOf(revision))
        }
        cursor.close()
    }

    fun getRevision(): Int {
        val cursor = database.rawQuery(HttpAndKeyStoreStrings.revisionQuery(), null)
        // Returns 0 when no row exists, so fetchCAKeys accepts any server revision above 0.
        if (cursor.moveToFirst()) {
            return cursor.getInt(0).also { cursor.close() }
        }
        cursor.close()
        return 0
    }

    fun applyUpdate(update: CAKeyUpdate) {
        // Additions are inserted first and each listed removal is deleted by id afterwards; the
        // caller stores the revision separately with setRevision.
        for (key in update.keys) {
            insertKey(key)
        }
        for (ridIndex in update.removals) {
            deleteById(ridIndex)
        }
        deleteByIds(arrayListOf(update.revision.toString()))
    }
}
