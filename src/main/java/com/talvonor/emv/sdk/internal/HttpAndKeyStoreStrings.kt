/*
 * Nothing here is computed: each property and function returns a fixed literal, so every call
 * gives the same text. The SQL texts that hold placeholders or end in "= " are templates, and the
 * caller must finish them before running them.
 */
package com.talvonor.emv.sdk.internal

/**
 * The HTTP client's header names and texts, the hex alphabet, and the CA key store's SQL.
 */
object HttpAndKeyStoreStrings {
    const val emptyText: String = ""
    val authHeaderName: String = "Authorization"
    val authScheme: String = "Basic"
    val space: String = " "
    val jsonMediaType: String = "application/json; charset=utf-8"
    val expectedSubject: String = "localhost"
    val pinningErrorMessage: String = "Certificate subject is not the expected one"
    val logTag: String = "MockEndpoint"

    fun getEmptyText(): String = emptyText
    fun hexDigits(): String = "0123456789ABCDEF"
    fun nativeLibraryName(): String = "emvsdk"

    /**
     * The '{ridIndex}' and '{rid}' markers sit inside quotes and are meant to be swapped for
     * values by plain text replacement, using the two placeholder getters below. The select list
     * has the same columns as the column getters.
     */
    fun caKeyQuery(): String = "SELECT id, issuer, exponent, rid_index, rid, modulus, key_length, sha1, expires " +
        "FROM ca_keys WHERE rid_index = '{ridIndex}' AND rid = '{rid}'"
    fun ridIndexPlaceholder(): String = "{ridIndex}"
    fun ridPlaceholder(): String = "{rid}"
    fun idColumn(): String = "id"
    fun issuerColumn(): String = "issuer"
    fun exponentColumn(): String = "exponent"
    fun ridIndexColumn(): String = "rid_index"
    fun ridColumn(): String = "rid"
    fun modulusColumn(): String = "modulus"
    fun keyLengthColumn(): String = "key_length"
    fun sha1Column(): String = "sha1"
    fun expiresColumn(): String = "expires"
    fun caKeysTable(): String = "ca_keys"
    fun deleteKeyById(): String = "DELETE FROM ca_keys WHERE id = ?"
    fun deleteKeysByIds(): String = "DELETE FROM ca_keys WHERE id IN (?)"
    fun deleteAllKeys(): String = "DELETE FROM ca_keys"
    fun deleteRevision(): String = "DELETE FROM ca_revision"
    fun revisionRowQuery(): String = "SELECT revision FROM ca_revision"
    /**
     * Ends with "= ", so the new revision value must be appended before the statement is run.
     */
    fun updateRevision(): String = "UPDATE ca_revision SET revision = "
    fun insertRevision(): String = "INSERT INTO ca_revision (revision) VALUES (?)"
    fun revisionQuery(): String = "SELECT revision FROM ca_revision"
}
