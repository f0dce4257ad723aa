package com.sylatix.terminalsdk.objects;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.internal.ConstantsHolder;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.utility.ByteArrayWrapper;
import com.sylatix.terminalsdk.utility.ByteUtility;

public final class UserInterfaceData implements Cloneable{

	/** Message Identifier */
	private UIRDMessageID messageIdentifier	= UIRDMessageID.NA;
	/** Status */
	private UIRDStatus status				= UIRDStatus.NA;
	/** Hold Time 3 byte numeric */
	private int holdTime					= 13;
	/** Language preference max 8 bytes alpha numeric */
	private byte[] langPreference			= new byte[8];
	/** Value Qualifier */
	private ValueQualifier valueQualifier	= ValueQualifier.NONE;
	/** Value 6 byte numeric */
	private byte[] value;
	/** Currency code 2 byte binary */
	private short currencyCode				= 0;

	
	/**
	 * Message Identifiers
	 */
	public enum UIRDMessageID 
	{
		/**  Approved */
		APPROVED					(0x03, 	"Approved"),
		/**  Not Authorised */
		NOT_AUTHORISED				(0x07, 	"Not Authorised"),
		/**  Declined */
		DECLINED					(0x07, 	"Declined"),
		/**  Please enter your PIN */
		ENTER_PIN					(0x09, 	"Please enter your PIN"),
		/**  Not accepted */
		NOT_ACCEPTED				(0x0C, 	"Not accepted"),
		/**  Processing error */
		PROCESSING_ERROR			(0x0F, 	"Processing error"),
		/**  Please Remove card */
		REMOVE_CARD					(0x10, 	"Please Remove card"),
		/**  Welcome */
		WELCOME						(0x14, 	"Welcome"),
		/**  Present card */
		PRESENT_CARD				(0x15, 	"Present card"),
		/**  Processing */
		PROCESSING					(0x16, 	"Processing"),
		/**  Card read OK Please remove card */
		CARD_READ_OK_REMOVED_CARD 	(0x17, "Card read OK Please remove card"),
		/**  Please insert or swipe card */
		PLEASE_INSERT_OR_SWIPE_CARD	(0x18, "Please insert or swipe card"),
		/**  Please present one card only */
		PRESENT_ONLY_ONE_CARD		(0x19, "Please present one card only"),
		/**  Approved Please sign */
		APPROVED_PLEASE_SIGN		(0x1A, "Approved Please sign"),
		/**  Authorising Please Wait */
		AUTHORISING 				(0x1B, "Authorising Please Wait"),
		/**  ERROR - OTHER CARD */
		ERROR_OTHER_CARD 			(0x1C, "ERROR - OTHER CARD"),
		/**  Please insert card */
		PLEASE_INSERT_CARD			(0x1D, "Please insert card"),
		/**  CLEAR DISPLAY */
		CLEAR_DISPLAY 				(0x1E, "CLEAR DISPLAY"),
		/**  See Phone */
		SEE_PHONE					(0x20, "See Phone"),
		/**  TRY AGAIN */
		TRY_AGAIN					(0x21, "TRY AGAIN"),
		/**  No message */
		NA							(0xff, ""),
		/**  Card Specific */
		IPS_SPECIFIC_START			(0x40, "Specific Start"),
		/**  Card Specific Select Application */
		IPS_SELECT_APP				(0x40, "Select Application"),
		/**  Card Specific  Selecting  Application */
		IPS_SELECTING_APP			(0x41, "Selecting  Application"),
		/**  Card Specific  PIN Entry */
		IPS_PIN_ENTRY				(0x42, "PIN Entry"),
		/**  Card Specific  PIN Bypass */
		IPS_PIN_BYPASS				(0x43, "PIN Bypass"),
		/**  Card Specific */
		IPS_SPECIFIC_END			(0x7F, "Specific End");
		
		private int id;
		private String message;
		
		UIRDMessageID (int id, String message)
		{
			this.id = id; 
			this.message = message;
		}
		
		public String getUIRDMessage()
		{
			return message;
		}
		
		public int getUIRDMessageID()
		{
			return id;
		}
		
	}
		
	/**
	 * Status
	 */
	public enum UIRDStatus 
	{
		/** Status */
		NOT_READY					(0x00, 	"NOT READY"),
		/** Status */
		IDLE						(0x01, 	"IDLE"),
		/** Status */
		READY_TO_READ				(0x02, 	"READY TO READ"),
		/** Status */
		PROCESSING					(0x03, 	"PROCESSING"),
		/** Status */
		CARD_READ_SUCCESSFULLY		(0x04, 	"CARD READ SUCCESSFULLY"),
		/** Status */
		PROCESSING_ERROR			(0x05, 	"PROCESSING ERROR"),
		/** Status */
		NA							(0xff, 	"");
		
		private String text;
		private int code;
		
		UIRDStatus (int code, String text)
		{
			this.code = code; 
			this.text = text;
		}
		
		public int getUIRDStatus()
		{
			return code;
		}
		
		public String getValue()
		{
			return text;
		}
		
	}
	
	/**
	 * Value Qualifier
	 */
	public enum ValueQualifier 
	{
		/** Value Qualifier */
		NONE			(0x00), 
		/** Value Qualifier */
		AMOUNT			(0x10), 
		/** Value Qualifier */
		BALANCE			(0x20);

		private int value;
		
		ValueQualifier (int value)
		{
			this.value = value; 
		}
		
		public int getValueQualifier()
		{
			return value;
		}
		
	}
	
	/**
	 * Constructor
	 */
	public UserInterfaceData()
	{
		langPreference	= new byte[8];
		value			= new byte[6];
	}

	/**
	 * Convert a data set to byte array
	 * @return byte[] 
	 */
	private byte[] toBytes() 
	{
		byte [] bytes = new byte[22];
		// Offset 		Length 		Contents 				Format
		// 0 			1 			Message Identifier 		b 
		bytes[0] = (byte) (messageIdentifier.getUIRDMessageID() & 0xFF);
		// 1 			1 			Status 					b
		bytes[1] = (byte) (status.getUIRDStatus() & 0xFF);
		// 2 			3 			Hold Time 				n6 
		
		byte[] longBcdBA = ByteUtility.longToBcd(holdTime);
		
		byte[] tmp = ByteUtility.padData(longBcdBA, 3, Tag.Format.n);
				
		System.arraycopy(tmp, 0, bytes, 2, tmp.length);
		
		// 5 			8 			Language Preference 		ans max 8
		if(langPreference != null)
		{
			System.arraycopy(langPreference, 0, bytes, 5, langPreference.length);
		}
		
		// 13 			1 			Value Qualifier 			b
		bytes[13] = (byte) (valueQualifier.getValueQualifier() & 0xFF);
		
		// 14 			6 			Value 					n12
		
		System.arraycopy(value, 0, bytes, 14, 6);
		
		// 20 			2 			Currency Code 			b

		bytes[20] = (byte)((currencyCode >> 8) & 0xFF);
		bytes[21] = (byte)(currencyCode & 0xFF);
		
		return bytes; 
	}

	/**
	 * @return UserInterfaceData A copy of this object (a new object).
	 * @throws CloneNotSupportedException
	 */
	protected final UserInterfaceData copy() throws CloneNotSupportedException {
		return (UserInterfaceData)super.clone();
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return copy();
	}

	/**
	 * get currency code
	 * @return short
	 */
	public final short getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * get hold time
	 * @return int
	 */
	public final int getHoldTime() {
		return holdTime;
	}

	/**
	 * get language preference
	 * @return byte[]
	 */
	public final byte[] getLangPreference() {
		return langPreference;
	}

	/**
	 * get Message identifier
	 * @return UIRDMessageID
	 */
	public final UIRDMessageID getMessageIdentifier() {
		return messageIdentifier;
	}

	/**
	 * get current status
	 * @return UIRDStatus
	 */
	public final UIRDStatus getStatus() {
		return status;
	}

	/**
	 * get value. 
	 * @return String
	 */
	public final String getValue() {
		return ByteUtility.byteArrayToHexString(value);
	}

	/**
	 * get value qualifier
	 * @return ValueQualifier
	 */
	public final ValueQualifier getValueQualifier() {
		return valueQualifier;
	}

	/**
	 * Set currency code
	 * @param currencyCode
	 */
	public final void setCurrencyCode(short currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * Set hold time
	 * @param holdTime
	 */
	public final void setHoldTime(int holdTime) {
		this.holdTime = holdTime;
	}

	/**
	 * Set Language preference
	 * @param langPreference
	 */
	public final void setLangPreference(byte[] langPreference) {
		if (langPreference != null && langPreference.length <= this.langPreference.length){
			this.langPreference = new byte[this.langPreference.length];
			System.arraycopy(langPreference, 0, this.langPreference, 0, langPreference.length);
		}
	}

	/**
	 * Set Message identifier
	 * @param messageIdentifier
	 */
	public final void setMessageIdentifier(UIRDMessageID messageIdentifier) {
		this.messageIdentifier = messageIdentifier;
	}

	/**
	 * Set status
	 * @param status
	 */
	public final void setStatus(UIRDStatus status) {
		this.status = status;
	}

	/**
	 * Set value
	 * @param value
	 */
	public final void setValue(byte[] value) {
		if (value != null && value.length <= this.value.length){
			this.value = new byte[this.value.length];
			System.arraycopy(value, 0, this.value, this.value.length-value.length, value.length);
		}
	}

	/**
	 * Set value qualifier
	 * @param valueQualifier
	 */
	public final void setValueQualifier(ValueQualifier valueQualifier) {
		this.valueQualifier = valueQualifier;
	}

	/**
	 * Returns a string containing information about this object
	 */
	@Override
	public final String toString() {

		StringBuffer returnString = new StringBuffer();

		returnString.append("User Interface Request Data:");
		returnString.append("\n    " + "hex: " + ByteUtility.byteArrayToHexString(toBytes()));
		returnString.append("\n    " + "Message Identifier  = " + messageIdentifier.getUIRDMessage());
		returnString.append("\n    " + "Status              = " + status.getValue());

		String holdTimeStr = "000000" + ByteUtility.byteArrayToHexString(ByteUtility.longToBcd(holdTime));
		returnString.append("\n    " + "Hold Time           = " + holdTimeStr.substring(holdTimeStr.length()-6, holdTimeStr.length()));

		returnString.append("\n    " + "Language Preference = " + ByteUtility.byteArrayToHexString(langPreference));
		returnString.append("\n    " + "Value Qualifier     = " + valueQualifier);
		returnString.append("\n    " + "Value               = " + getValue());

		String currencyCodeStr = "0000" + ByteUtility.numberToHexString(currencyCode);
		returnString.append("\n    " + "Currency Code       = " + currencyCodeStr.substring(currencyCodeStr.length()-4, currencyCodeStr.length()));

		return returnString.toString();
	}

	/**
	 *  Convert data to Tag Length Value
	 *  @return BerTlv
	 */
	public final BerTlv toTlv() 
	{
		Tag tag = new Tag(ConstantsHolder.USER_INTERFACE_REQUEST_DATA.getTagId(), Tag.Format.b, 22, 22, "");
		BerTlv tlv = new BerTlv(tag, new ByteArrayWrapper(toBytes()));

		return tlv;
	}
}
