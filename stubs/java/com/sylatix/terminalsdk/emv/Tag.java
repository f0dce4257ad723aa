/*
 * Stand-in for the terminal library's EMV tag definition; that library is not served. A tag is
 * its number (one to three bytes), the format of its value and the allowed value length.
 */
package com.sylatix.terminalsdk.emv;

import com.sylatix.terminalsdk.utility.ByteUtility;

public class Tag implements Cloneable {

    /** EMV value formats: binary, numeric BCD, alphanumeric, alphanumeric special, compressed numeric. */
    public enum Format { b, n, an, ans, cn }

    private final byte[] tag;
    private final Format format;
    private final int minLen;
    private final int maxLen;
    private final String name;

    public Tag(int tag, Format format, int minLen, int maxLen, String name) {
        this(ByteUtility.numberToHexFixed(tag, tag > 0xFFFF ? 3 : tag > 0xFF ? 2 : 1), format, minLen, maxLen, name);
    }

    public Tag(byte[] tag, Format format, int minLen, int maxLen, String name) {
        this.tag = tag.clone();
        this.format = format;
        this.minLen = minLen;
        this.maxLen = maxLen;
        this.name = name;
    }

    public final byte[] getTag() {
        return tag.clone();
    }

    public final int getNTag() {
        return ByteUtility.byteArrayToInt(tag);
    }

    public final int getMinLen() {
        return minLen;
    }

    public final int getMaxLen() {
        return maxLen;
    }

    public final String getName() {
        return name;
    }

    /** A constructed tag (bit 6 of the first byte) holds further Tlvs. */
    public final boolean isConstructed() {
        return (tag[0] & 0x20) != 0;
    }

    @Override
    public Tag clone() {
        return new Tag(tag, format, minLen, maxLen, name);
    }
}
