/*
 * Holds fixed literals only: the SQL fragments for the CA key database, the merchant lookup's
 * paths and field names, and the endpoint and credentials, which it takes from MockEndpoint and
 * ClientStrings. No member keeps state.
 */
package com.talvonor.emv.sdk.internal

/**
 * The CA key database's name and schema, the merchant lookup's endpoints and JSON keys, and the
 * values that ConfigValues compares.
 */
object StringTable {
    fun emptyText(): String = ""
    fun getFirstText(): String = ""
    fun decodeLabel(): String = ""
    fun getSecondaryText(): String = ""
    fun decryptLabel2(): String = ""
    fun getFallbackText(): String = ""

    fun databaseName(): String = "emv_ca_keys.db"
    /**
     * createKeysTable, keysColumns and keysColumnsEnd joined in that order form a complete CREATE
     * TABLE statement for ca_keys with nine TEXT columns keyed by id.
     */
    fun createKeysTable(): String = "CREATE TABLE IF NOT EXISTS ca_keys ("
    fun keysColumns(): String =
        "id TEXT PRIMARY KEY, issuer TEXT, exponent TEXT, rid_index TEXT, rid TEXT, modulus TEXT, "
    fun keysColumnsEnd(): String = "key_length TEXT, sha1 TEXT, expires TEXT)"
    fun createRevisionTable(): String = "CREATE TABLE IF NOT EXISTS ca_revision ("
    fun revisionColumn(): String = "revision INTEGER"
    fun revisionTablePart2(): String = ""
    fun revisionTablePart3(): String = ""
    fun revisionTablePart4(): String = ""
    fun revisionTablePart5(): String = ""
    fun revisionTablePart6(): String = ""
    fun revisionTablePart7(): String = ""
    fun revisionTablePart8(): String = ""
    fun revisionTableEnd(): String = ")"
    /**
     * There is no trailing space, so a table name has to be appended after one, e.g. "DROP TABLE
     * IF EXISTS ca_keys".
     */
    fun dropTableIfExists(): String = "DROP TABLE IF EXISTS"
    fun keysTable(): String = "ca_keys"
    fun revisionTable(): String = "ca_revision"

    fun endpointUrl(): String = MockEndpoint.getEndpointUrl()
    /**
     * A character's index equals its nibble value, e.g. 0xB is at index 11 and gives 'B'.
     */
    fun hexDigits(): String = "0123456789ABCDEF"
    fun mastercardProfilePath(): String = "/mastercard/profile"
    fun merchantNamePath(): String = "/merchant/name"
    fun sessionIdField(): String = "sessionId"
    fun keyField(): String = "key"
    fun dataField(): String = "data"
    fun valueField(): String = "value"
    fun nameField(): String = "name"
    fun apiUser(): String = ClientStrings.apiUser()
    fun apiKey(): String = ClientStrings.apiKey()
}
