package com.talvonor.emv.sdk.internal

/**
 * The HTTP client's header names and texts, the hex alphabet, and the CA key store's SQL.
 */
object KeypadTemplate {
    const val cachedText: String = ""
    val authHeaderName: String = "Authorization"
    val authScheme: String = "Basic"
    val sharedText: String = " "
    val jsonMediaType: String = "application/json; charset=utf-8"
    val expectedSubject: String = "localhost"
    val pinningErrorMessage: String = "Certificate subject is not the expected one"
    val tag: String = "MockEndpoint"

    fun getCachedText(): String = cachedText
    fun keyText(): String = "0123456789ABCDEF"
    fun getFifthString(): String = "emvsdk"

    fun getMessageD(): String = "SELECT id, issuer, exponent, rid_index, rid, modulus, key_length, sha1, expires " +
        "FROM ca_keys WHERE rid_index = '{ridIndex}' AND rid = '{rid}'"
    fun getMessageE(): String = "{ridIndex}"
    fun getMessageG(): String = "{rid}"
    fun getSixthText(): String = "id"
    fun getSeq1(): String = "issuer"
    fun getSeq2(): String = "exponent"
    fun getSeq3(): String = "rid_index"
    fun getSeq4(): String = "rid"
    fun getSeq5(): String = "modulus"
    fun getSeq6(): String = "key_length"
    fun getSeq7(): String = "sha1"
    fun getFourth(): String = "expires"
    fun getTertiaryText2(): String = "ca_keys"
    fun getQuaternaryText2(): String = "DELETE FROM ca_keys WHERE id = ?"
    fun getQuinaryText2(): String = "DELETE FROM ca_keys WHERE id IN (?)"
    fun getSenaryText(): String = "DELETE FROM ca_keys"
    fun decodeChunkC(): String = "DELETE FROM ca_revision"
    fun decodeChunkB(): String = "SELECT revision FROM ca_revision"
    fun decodeChunkF(): String = "UPDATE ca_revision SET revision = "
    fun decodeChunkH(): String = "INSERT INTO ca_revision (revision) VALUES (?)"
    fun decodeChunkJ(): String = "SELECT revision FROM ca_revision"
}
