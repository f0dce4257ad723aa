package com.sylatix.terminalsdk.objects;

import com.sylatix.terminalsdk.utility.ByteUtility;

/**
 * Decodes the length field of a BER-TLV. Keeps the given array as is, without copying it.
 */
public final class TLVLengthInfo {
	/** Given length bytes */
	private byte[] lengthBytes;
	
	/** Decoded expected number of bytes in the value field in Tlv  */
	private int expectedLength;
	
	/**
	 * Constructor which takes in length bytes as input.
	 *
	 * @param lengthInput the length bytes
	 */
	public TLVLengthInfo(byte[] lengthInput) {
		this.lengthBytes = lengthInput;
		
		// With more than one length byte, the first is skipped as the count byte, so 81 C8 gives
		// 200. A single byte is the length itself, so 20 gives 32.
		int numberOfDataBytes = (this.lengthBytes.length > 1 ? 1 : 0);
		
		/** Start decoding the number of bytes the data part holds */ 
		this.expectedLength = ByteUtility.byteArrayToInt(ByteUtility.getSubByteArray(this.lengthBytes, numberOfDataBytes));
	}
	
	/**
	 * This function returns the amount of value bytes expected
	 * 
	 * @return int value representing the number of expected bytes in the
	 * value part of the Tag, length, value structure
	 */
	public final int getExpectedNumberOfBytes() {
		return this.expectedLength;
	}
	
	/**
	 * This function returns the length bytes for the current TlV
	 * @return byte[] the lengthBytes
	 */
	public final byte[] getLengthBytes() {
		return this.lengthBytes;
	}
	
	/**
	 * This function returns the default object string; the depth is not
	 * used.
	 * 
	 * @param depth the depth of the current Tag with respect to
	 * the parent node
	 * 
	 * @return String object representation
	 */
	public final String toIndentedString(int depth) {
		// Depth is ignored and Object's default class-and-hash string is returned.
		return super.toString();
	}
	
	/**
	 * This function returns the default object string.
	 * 
	 * @return String object representation
	 */
	@Override
	public final String toString() {
		return toIndentedString(0);
	}
}
