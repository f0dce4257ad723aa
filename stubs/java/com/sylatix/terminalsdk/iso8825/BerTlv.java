/*
 * Stand-in for the terminal library's BER-TLV data object (ISO/IEC 8825-1); that library is not
 * served. A value must have a length within its tag's bounds.
 */
package com.sylatix.terminalsdk.iso8825;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.objects.ContentType;
import com.sylatix.terminalsdk.utility.ByteArrayWrapper;
import com.sylatix.terminalsdk.utility.ByteUtility;
import com.sylatix.terminalsdk.utility.TLVUtility;

public class BerTlv implements Cloneable {

    private final Tag tag;
    private ByteArrayWrapper rawBytes = new ByteArrayWrapper(new byte[0]);

    /** A Tlv with an empty value. */
    public BerTlv(Tag tag) {
        this.tag = tag;
    }

    public BerTlv(Tag tag, ByteArrayWrapper value) {
        this.tag = tag;
        setRawBytes(value);
    }

    public final int getNTag() {
        return tag.getNTag();
    }

    public final byte[] getTag() {
        return tag.getTag();
    }

    public final Tag getTagObject() {
        return tag;
    }

    public final ByteArrayWrapper getRawBytes() {
        return rawBytes;
    }

    public final void setRawBytes(ByteArrayWrapper value) {
        if (value.length() < tag.getMinLen() || value.length() > tag.getMaxLen()) {
            throw new IllegalArgumentException(String.format("%X takes %d to %d bytes, not %d",
                    getNTag(), tag.getMinLen(), tag.getMaxLen(), value.length()));
        }
        rawBytes = value;
    }

    /** The number of value bytes. */
    public final int getNumericLength() {
        return rawBytes.length();
    }

    /** Tag, BER length (short form below 128, else 81 or 82 and the length) and value. */
    public final byte[] toByteArray() {
        int length = rawBytes.length();
        ByteArrayWrapper out = new ByteArrayWrapper(tag.getTag());
        out.append(length > 0xFF ? new byte[] {(byte) 0x82, (byte) (length >> 8), (byte) length}
                : length > 0x7F ? new byte[] {(byte) 0x81, (byte) length} : new byte[] {(byte) length});
        out.append(rawBytes.getBytes());
        return out.getBytes();
    }

    @Override
    public BerTlv clone() {
        return new BerTlv(tag.clone(), new ByteArrayWrapper(rawBytes.getBytes()));
    }

    /** One line per Tlv, indented by depth; a constructed value lists its Tlvs one level deeper. */
    public final String toIndentedString(int depth) {
        StringBuilder text = new StringBuilder(new String(new char[4 * depth]).replace('\0', ' '))
                .append(ByteUtility.byteArrayToHexString(getTag())).append(' ').append(tag.getName())
                .append(" [").append(rawBytes.length()).append("]");
        if (tag.isConstructed()) {
            text.append('\n');
            for (BerTlv inner : TLVUtility.conditionalTlvParsing(rawBytes.getBytes(), ContentType.TLV, "", false)) {
                text.append(inner.toIndentedString(depth + 1));
            }
            return text.toString();
        }
        return text.append(' ').append(rawBytes.toHexString()).append('\n').toString();
    }
}
