/*
 * Stand-in for the terminal library's BER-TLV parser; that library is not served. Tags are taken
 * as binary with any length up to the three-byte BER length form.
 */
package com.sylatix.terminalsdk.utility;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.objects.ContentType;

import java.util.ArrayList;
import java.util.Arrays;

public final class TLVUtility {

    private TLVUtility() {
    }

    /**
     * The top-level objects of data, each named after name. Malformed data throws
     * LibraryUncheckedException.
     */
    public static ArrayList<BerTlv> parseTlv(byte[] data, ContentType type, String name) {
        return conditionalTlvParsing(data, type, name, true);
    }

    /** As parseTlv; without strict, parsing stops quietly at malformed data and keeps what it read. */
    public static ArrayList<BerTlv> conditionalTlvParsing(byte[] data, ContentType type, String name,
            boolean strict) {
        ArrayList<BerTlv> list = new ArrayList<>();
        int position = 0;
        try {
            while (position < data.length) {
                int start = position;
                // A low tag number of 1F says that more bytes follow, each but the last with bit 8 set.
                if ((data[position++] & 0x1F) == 0x1F) {
                    while ((data[position++] & 0x80) != 0) {
                    }
                }
                Tag tag = new Tag(Arrays.copyOfRange(data, start, position), Tag.Format.b, 0, 0xFFFF, name);
                if (type == ContentType.T) {
                    list.add(new BerTlv(tag));
                    continue;
                }
                int length = data[position++] & 0xFF;
                if (length > 0x80) {
                    int count = length & 0x7F;
                    length = ByteUtility.byteArrayToInt(Arrays.copyOfRange(data, position, position + count));
                    position += count;
                }
                if (length == 0x80 || position + length > data.length) {
                    throw new LibraryUncheckedException(ExceptionCode.MALFORMED_TLV);
                }
                list.add(new BerTlv(tag, new ByteArrayWrapper(Arrays.copyOfRange(data, position, position + length))));
                position += length;
            }
        } catch (RuntimeException e) {
            // Malformed data: a read past the end, a length that does not fit, or the check above
            if (strict) {
                throw new LibraryUncheckedException(ExceptionCode.MALFORMED_TLV);
            }
        }
        return list;
    }
}
