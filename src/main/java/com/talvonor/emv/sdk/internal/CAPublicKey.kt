/*
 * Holds a certificate authority public key as nine strings and round-trips it through one
 * pipe-separated record: toString() writes the fields in a fixed order that the String constructor
 * reads back, so both must change together.
 */
package com.talvonor.emv.sdk.internal

class CAPublicKey() {

    val separator = "|"

    /**
     * Each field starts from ClientStrings.emptyText() and keeps it unless a constructor
     * assigns it.
     */
    var id = ClientStrings.emptyText()
    var issuer = ClientStrings.emptyText()
    var exponent = ClientStrings.emptyText()
    var ridIndex = ClientStrings.emptyText()
    var rid = ClientStrings.emptyText()
    var modulus = ClientStrings.emptyText()
    var keyLength = ClientStrings.emptyText()
    var sha1 = ClientStrings.emptyText()
    var expires = ClientStrings.emptyText()

    /**
     * Parameters start with id and issuer, unlike the record order, which starts with ridIndex and
     * rid.
     */
    constructor(
       id: String,
       issuer: String,
       exponent: String,
       ridIndex: String,
       rid: String,
       modulus: String,
       keyLength: String,
       sha1: String,
       expires: String
    ) : this() {
        this.id = id
        this.issuer = issuer
        this.exponent = exponent
        this.ridIndex = ridIndex
        this.rid = rid
        this.modulus = modulus
        this.keyLength = keyLength
        this.sha1 = sha1
        this.expires = expires
    }

    // Parses a record in the field order written by toString()
    constructor(
        record: String
    ) : this() {
        val fields = record.split(separator)
        // Any other count leaves every field at its default; a value containing the separator,
        // such as an issuer "A|B", yields ten pieces and the whole record is ignored.
        if (fields.size==9) {
            this.ridIndex = fields[0]
            this.rid = fields[1]
            this.id = fields[2]
            this.issuer = fields[3]
            this.exponent = fields[4]
            this.modulus = fields[5]
            this.keyLength = fields[6]
            this.sha1 = fields[7]
            this.expires = fields[8]
        }
    }

    override fun toString(): String {
        // Empty fields still produce all eight separators, so the record splits back into nine
        // pieces.
        return this.ridIndex + separator +
                this.rid + separator +
                this.id + separator +
                this.issuer + separator +
                this.exponent + separator +
                this.modulus + separator +
                this.keyLength + separator +
                this.sha1 + separator +
                this.expires
    }
}
