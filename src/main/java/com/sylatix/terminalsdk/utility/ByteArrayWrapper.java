package com.sylatix.terminalsdk.utility;

import com.sylatix.terminalsdk.internal.ClassLookup;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Wrapper-class for byte-arrays.
 */
public class ByteArrayWrapper implements Cloneable {

    private static boolean decodeSwitch = true;

    private static boolean decodeFlag = true;

    private static char[] alphabet = {};
    private static int offset = 200;

	/**
	 * Set when the wrapper was created from null or empty input.
	 */
	private boolean empty;

	/**
	 * The wrapped byte-array, non-null. 
	 */
	private byte[] bytes;

	/**
	 * Constructor.
	 * 
	 * @param hexString the hexadecimal representation of the bytes to wrap. 
	 */
	public ByteArrayWrapper(String hexString) {
		if (hexString != null && hexString.length() != 0){
			bytes = ByteUtility.hexStringToByteArray(hexString);
		}
		else{
			empty = true;
			bytes = new byte[0];
		}
	}

	/**
	 * Constructor.
	 * 
	 * @param bytes the byte-array to wrap. 
	 */
	public ByteArrayWrapper(byte[] bytes) {
		if (bytes != null && bytes.length != 0){
			this.bytes = new byte[bytes.length];
			System.arraycopy(bytes, 0, this.bytes, 0, this.bytes.length);
		}
		else{
			empty = true;
			this.bytes = new byte[0];
		}
	}

	/**
	 * Adds bytes to this object. 
	 * 
	 * @param bytes the bytes to add.
	 */
	public final void append(byte[] bytes) {
		byte[] nBytes = new byte[this.bytes.length + bytes.length];
		System.arraycopy(this.bytes, 0, nBytes, 0, this.bytes.length);
		System.arraycopy(bytes, 0, nBytes, this.bytes.length, bytes.length);
		this.bytes = nBytes;
	}

	/**
	 * Copies this object. If copying fails, the failure message is passed to a
	 * reflectively resolved static method and this object is returned.
	 * 
	 * @return ByteArrayWrapper A copy of this object (a new object).
	 */
	public final ByteArrayWrapper copyWrapper() {
		try {
			ByteArrayWrapper copy = (ByteArrayWrapper) super.clone();
			copy.bytes = bytes.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			String message = decodeString(null, null, "", 127).intern() + e.getMessage();
			try {
				((Class<?>) ClassLookup.resolveClass(6642, '\0', 38))
						.getMethod("", String.class).invoke(null, message);
				return this;
			} catch (Throwable th) {
				Throwable cause = th.getCause();
				if (cause != null) {
					throw rethrow(cause);
				}
				throw rethrow(th);
			}
		}
	}

	/**
	 * Clones this object. 
	 * 
	 * @return Object A copy of this object (a new object).
	 * @throws CloneNotSupportedException 
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return copyWrapper();
	}

	/**
	 * Compares this object with the Object parameter.
	 * 
	 * @param other the other object to compare.
	 * @return boolean If the other object is a ByteArrayWrapper and its bytes
	 *         are equal to the bytes of this object, the method return true. If
	 *         the conditions are false, the method returns false.
	 */
	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (other instanceof ByteArrayWrapper) {
			return Arrays.equals(getBytes(), ((ByteArrayWrapper) other).getBytes());
		}
		return false;
	}

	/**
	 * @return byte[] The bytes of this object.
	 */
	public final byte[] getBytes() {
		return this.bytes;
	}

	/**
	 * @return int The hash code of this object.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(this.bytes);
	}

	/**
	 * @return boolean true if this object was created from null or empty
	 *         input, false otherwise.
	 */
	public final boolean isEmpty() {
		return this.empty;
	}

	/**
	 * @return int The length of the bytes of this object.
	 */
	public final int length() {
		return this.bytes.length;
	}

	/**
	 * the bytes of this object as hexadecimal characters.
	 * 
	 * @return String The bytes of this object as hexadecimal characters.
	 */
	public final String toHexString() {
		return ByteUtility.byteArrayToHexString(getBytes());
	}

	/**
	 * Returns a string containing information about this object.
	 * 
	 * @return String Information about this object.
	 */
	@Override
	public final String toString() {
		return super.toString();
	}

	/**
	 * Maps the given codes, characters or ISO-8859-1 bytes (read in reverse
	 * order) through the alphabet table.
	 */
	private static String decodeString(int[] codes, String chars, String encoded, int shift) {
		Object source = encoded;
		if (encoded != null) {
			try {
				source = encoded.getBytes("ISO-8859-1");
			} catch (UnsupportedEncodingException e) {
				throw rethrow(e);
			}
		}
		byte[] data = (byte[]) source;
		char[] charData = chars != null ? chars.toCharArray() : null;
		char[] table = alphabet;
		int base = offset;
		if (!decodeFlag) {
			if (decodeSwitch) {
				int length = charData.length;
				char[] result = new char[length];
				for (int index = 0; index < length; index++) {
					result[index] = (char) (table[charData[length - 1 - index] - shift] - base);
				}
				return new String(result);
			}
			int length = codes.length;
			char[] result = new char[length];
			for (int index = 0; index < length; index++) {
				result[index] = (char) (table[codes[length - 1 - index] - shift] - base);
			}
			return new String(result);
		}
		int length = data.length;
		char[] result = new char[length];
		for (int index = 0; index < length; index++) {
			result[index] = (char) (table[data[length - 1 - index] + shift] - base);
		}
		return new String(result);
	}

	/**
	 * Throws the given throwable without wrapping it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
