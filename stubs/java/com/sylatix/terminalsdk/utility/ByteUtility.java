/*
 * Stand-in for the terminal library's byte helpers; that library is not served.
 */
package com.sylatix.terminalsdk.utility;

import com.sylatix.terminalsdk.emv.Tag;

import java.util.Arrays;

public final class ByteUtility {

    private ByteUtility() {
    }

    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    /** The bytes as a big-endian unsigned number. */
    public static int byteArrayToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public static byte[] getSubByteArray(byte[] bytes, int start) {
        return Arrays.copyOfRange(bytes, start, bytes.length);
    }

    public static byte[] hexStringToByteArray(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** The number in packed BCD, two digits a byte, in as few bytes as it needs. */
    public static byte[] longToBcd(long number) {
        String digits = Long.toString(number);
        return hexStringToByteArray(digits.length() % 2 == 0 ? digits : "0" + digits);
    }

    /** The number's lowest length bytes, big-endian. */
    public static byte[] numberToHexFixed(long number, int length) {
        byte[] bytes = new byte[length];
        for (int i = length - 1; i >= 0; i--, number >>= 8) {
            bytes[i] = (byte) number;
        }
        return bytes;
    }

    public static String numberToHexString(long number) {
        return Long.toHexString(number).toUpperCase();
    }

    /**
     * Fits data to length bytes: numeric and binary values are right-aligned behind zero bytes
     * (losing their leading bytes when too long), the others left-aligned with trailing padding,
     * FF for compressed numeric and zero otherwise.
     */
    public static byte[] padData(byte[] data, int length, Tag.Format format) {
        byte[] padded = new byte[length];
        int count = Math.min(data.length, length);
        if (format == Tag.Format.n || format == Tag.Format.b) {
            System.arraycopy(data, data.length - count, padded, length - count, count);
        } else {
            Arrays.fill(padded, format == Tag.Format.cn ? (byte) 0xFF : 0);
            System.arraycopy(data, 0, padded, 0, count);
        }
        return padded;
    }
}
