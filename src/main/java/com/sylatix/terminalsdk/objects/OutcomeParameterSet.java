package com.sylatix.terminalsdk.objects;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.internal.ConstantsHolder;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.utility.ByteArrayWrapper;
import com.sylatix.terminalsdk.utility.ByteUtility;

/**
 * Outcome of a transaction as enum codes, flags and two byte-sized timers. encode packs them into
 * exactly eight bytes, the length toTlv declares for the tag.
 */
public final class OutcomeParameterSet implements Cloneable {
	/** Comment for <code>status</code> hold the status information */
	private Status status = Status.NA;

	/** Comment for <code>start</code> hold the start information */
	private Start start = Start.NA;

	/** Comment for <code>cvm</code> hold CVM information */
	private CVM cvm = CVM.NA;

	/**
	 * Comment for <code>onlineResponseData</code> hold the Online Response Data
	 */
	private OnlineResponseData onlineResponseData = OnlineResponseData.NA;

	/** Comment for <code>uiRequestedOnOutcome</code> UI data requested on Outcome */
	private boolean uiRequestedOnOutcome;

	/** Comment for <code>uiRequestedOnRestart</code> UI data requested on Restart */
	private boolean uiRequestedOnRestart;

	/**
	 * Comment for <code>dataRecordPresent</code> true if Data Record parameter
	 * is present in the outcome, false otherwise
	 */
	private boolean dataRecordPresent;

	/**
	 * Comment for <code>discretionaryDataPresent</code> true if Discretionary
	 * Data Parameter is present in the outcome, false otherwise
	 */
	private boolean discretionaryDataPresent;

	/**
	 * Comment for <code>receiptRequired</code> true if a receipt is required for
	 * the transaction, false otherwise
	 */
	private boolean receiptRequired;

	/**
	 * Comment for <code>alternateInterfacePreference</code> holds the interface
	 * identifier for alternate interface preference
	 */
	private AlternateInterfacePreference alternateInterfacePreference = AlternateInterfacePreference.NA;

	/**
	 * Comment for <code>fieldOffRequestHoldTime</code> holds the field off
	 * request hold time
	 */
	private short fieldOffRequestHoldTime = 255 /* Not applicable */;

	/** Comment for <code>removalTimeout</code> removal timeout in 100ms units */
	private short removalTimeout = 0x00;

	/**
	 * This function encodes the current OutcomeParameterSet information into a
	 * byte array
	 * 
	 * @return byte[] containing the encoded Outcome Parameter Set information
	 */
	private byte[] encode() {
		// Byte layout: 0 status, 1 start, 2 online response data, 3 CVM, 4 flag bits, 5 alternate
		// interface preference, 6 field off hold time, 7 removal timeout. Byte 4 starts at zero
		// from the allocation and is built with compound OR, which narrows the int back to byte
		// without a cast.
		byte[] encodedOutcomeData = new byte[8];

		encodedOutcomeData[0] =(byte) (this.status.getStatus() & 0xFF);
		encodedOutcomeData[1] =(byte) (this.start.getStart() & 0xFF);
		encodedOutcomeData[2] =(byte)(this.onlineResponseData.getOnlineResponseData() & 0xFF);
		encodedOutcomeData[3] =(byte) (this.cvm.getCVM() & 0xFF);

		/** Place the individual bits as per the specification */
		encodedOutcomeData[4] |= (this.uiRequestedOnOutcome ? 0x80 : 0);
		encodedOutcomeData[4] |= (this.uiRequestedOnRestart ? 0x40 : 0);
		encodedOutcomeData[4] |= (this.dataRecordPresent ? 0x20 : 0);
		encodedOutcomeData[4] |= (this.discretionaryDataPresent ? 0x10 : 0);

		// Bits 0x80 to 0x08 are used and the lowest three bits always stay zero. Example: UI
		// requested on outcome plus receipt required gives byte 4 = 0x88.
		encodedOutcomeData[4] |= (this.receiptRequired ? 0x08 : 0);

		encodedOutcomeData[5] =(byte) (this.alternateInterfacePreference.getAlternateInterfacePreference() & 0xFF);

		/**
		 * If the hold time is greater then the byte limit set the bytes to be
		 * 0xFF
		 */
		if (this.fieldOffRequestHoldTime > 255) {
			encodedOutcomeData[6] = (byte) 0xFF;
		} else {
			// The setter keeps the value within 0 to 255. 255 is the default and toString shows it
			// as N/A.
			encodedOutcomeData[6] = (byte) (this.fieldOffRequestHoldTime & 0xFF);
		}

		// The default removal timeout is 0x00, so it encodes as zero.
		encodedOutcomeData[7] = (byte) (this.removalTimeout & 0xFF);

		return encodedOutcomeData;
	}

	/** enum of permitted operations defined by CVM */
	public enum CVM {
		/**
		 * Codes sit in the high nibble and fit in one byte. NA is 0xF0 in every enum here.
		 */
		NO_CVM(0x00, "NO CVM"), OBTAIN_SIGNATURE(0x10, "OBTAIN SIGNATURE"), ONLINE_PIN(
				0x20, "ONLINE PIN"),
				CONFIRMATION_CODE_VERIFIED(0x30,
						"CONFIRMATION CODE VERIFIED"), NA(
						0xF0, "N/A");

		/** code of the operation */
		private final int code;

		/** message describing the operation */
		private final String message;

		/**
		 * enum constructor
		 * 
		 * @param code
		 *            code of the operation
		 * @param message
		 *            message describing the operation
		 */
		private CVM(int code, String message) {
			this.code = code;
			this.message = message;
		}

		/**
		 * This function takes the CVM code and returns the corresponding CVM
		 * object
		 * 
		 * @param cvmCode
		 *            code of the CVM
		 * @return CVM matching the code, NA if none matches
		 */
		public static CVM cvmCodeOf(byte cvmCode) {

			// The byte is sign-extended before the comparison, so 0xF0 arrives as -16 and never
			// matches NA's 240. The fallback below still returns NA. Codes 0x00 to 0x30 match
			// directly.
			for (CVM cvm : CVM.values()) {
				if (cvmCode == cvm.getCVM()) {
					return cvm;
				}
			}
			return NA;
		}

		/**
		 * This function returns the CVM code
		 * 
		 * @return int the CVM code
		 */
		public int getCVM() {
			return this.code;
		}
	}

	/** enum of permitted operations defined by Alternate Interface Preference */
	public enum AlternateInterfacePreference {
		/**
		 * Only NA is defined, so encoded byte 5 is always 0xF0.
		 */
		NA(0xF0, "N/A");

		/** code of the operation */
		private final int code;

		/** message describing the operation */
		private final String message;

		/**
		 * enum constructor
		 * 
		 * @param code
		 *            code of the operation
		 * @param message
		 *            message describing the operation
		 */
		private AlternateInterfacePreference(int code, String message) {
			this.code = code;
			this.message = message;
		}

		/**
		 * This function returns the alternate interface preference code
		 * 
		 * @return int the alternate interface preference code
		 */
		public int getAlternateInterfacePreference() {
			return this.code;
		}
	}

	/** enum of permitted operations defined by Online Response Data */
	public enum OnlineResponseData {
		EMV_DATA(0x10, "EMV DATA"), ANY(0x20, "ANY"), NA(
				0xF0, "N/A");

		/** code of the operation */
		private final int code;

		/** message describing the operation */
		private final String dataType;

		/**
		 * enum constructor
		 * 
		 * @param code
		 *            code of the operation
		 * @param dataType
		 *            message describing the operation
		 */
		private OnlineResponseData(int code, String dataType) {
			this.code = code;
			this.dataType = dataType;
		}

		/**
		 * This function returns the Online Response Data type description
		 * 
		 * @return String the Online Response Data type
		 */
		public String getDataType() {
			return this.dataType;
		}

		/**
		 * This function returns the on line response data code
		 * 
		 * @return int the online response data
		 */
		public int getOnlineResponseData() {
			return this.code;
		}
	}

	/** enum of permitted operations defined by START */
	public enum Start {
		A(0x00, "A"), B(0x10, "B"), C(0x20, "C"), D(0x30, "D"), NA(
				0xF0, "N/A");

		/** code of the operation */
		private final int code;

		/** message describing the operation */
		private final String message;

		/**
		 * enum constructor
		 * 
		 * @param code
		 *            code of the operation
		 * @param message
		 *            message describing the operation
		 */
		private Start(int code, String message) {
			this.code = code;
			this.message = message;
		}

		/**
		 * This function returns the entry point value for the outcome. The
		 * valid values can be A, B, C or D
		 * 
		 * @return entry point of the outcome
		 */
		public String getEntryPoint() {
			// NA returns "N/A" rather than an entry point letter.
			return this.message;
		}

		/**
		 * This function returns the start code
		 * 
		 * @return int the start code
		 */
		public int getStart() {
			return this.code;
		}
	}

	/** enum of permitted operations defined by STATUS */
	public enum Status {
		APPROVED(0x10, "APPROVED"), DECLINED(0x20, "DECLINED"), ONLINE_REQUEST(
				0x30, "ONLINE REQUEST"), END_APPLICATION(
				0x40, "END_APPLICATION"), SELECT_NEXT(
				0x50, "SELECT NEXT"), TRY_ANOTHER_INTERFACE(
				0x60, "TRY ANOTHER INTERFACE"), TRY_AGAIN(
				0x70, "TRY AGAIN"), NA(
				0xF0, "N/A");

		/** code of the operation */
		private final int code;

		/** message describing the operation */
		private final String message;

		/**
		 * enum constructor
		 * 
		 * @param code
		 *            code of the operation
		 * @param message
		 *            message describing the operation
		 */
		private Status(int code, String message) {
			this.code = code;
			this.message = message;
		}

		/**
		 * This function returns the message associated with the status
		 * 
		 * @return String the message
		 */
		public String getMessage() {
			return this.message;
		}

		/**
		 * This function returns the status code
		 * 
		 * @return int the status code
		 */
		public int getStatus() {
			return this.code;
		}
	}

	/**
	 * This function returns a copy of the current OutcomeParameterSet object
	 * 
	 * @return OutcomeParameterSet the copy of the OutcomeParameterSet object
	 * @throws CloneNotSupportedException
	 *             When the object does not support the cloning feature
	 */
	protected final OutcomeParameterSet copy() throws CloneNotSupportedException {
		// A shallow clone is a full copy here, because every field is an enum or a primitive.
		OutcomeParameterSet clonedCopy = null;

		clonedCopy = (OutcomeParameterSet) super.clone();

		return clonedCopy;
	}

	/**
	 * This function returns a copy of the current OutcomeParameterSet object
	 * 
	 * @return OutcomeParameterSet the copy of the OutcomeParameterSet object
	 * @throws CloneNotSupportedException
	 *             When the object does not support the cloning feature
	 * @see java.lang.Object#clone()
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Both clone and copy go through Object.clone, so the copy shares no mutable state with
		// the original.
		return copy();
	}

	/**
	 * This function returns the Alternate Interface Preference for the
	 * outcomeParameterSet
	 * 
	 * @return AlternateInterfacePreference
	 */
	public final AlternateInterfacePreference getAlternateInterfacePreference() {
		return this.alternateInterfacePreference;
	}

	/**
	 * This function returns the CVM for the outcomeParameterSet
	 * 
	 * @return CVM
	 */
	public final CVM getCvm() {
		return this.cvm;
	}

	/**
	 * This function returns the Field Off Request hold time
	 * 
	 * @return int the Hold time value
	 */
	public final int getFieldOffRequestHoldTime() {
		return this.fieldOffRequestHoldTime;
	}

	/**
	 * This function return the Online Response Data
	 * 
	 * @return OnlineResponseData the Online Response Data
	 */
	public final OnlineResponseData getOnlineResponseData() {
		return this.onlineResponseData;
	}

	/**
	 * This function returns the Removal Time out value
	 * 
	 * @return int the removal timeout value
	 */
	public final int getRemovalTimeout() {
		return this.removalTimeout;
	}

	/**
	 * This function returns the start value
	 * 
	 * @return Start the start value of the outcome
	 */
	public final Start getStart() {
		return this.start;
	}

	/**
	 * This function returns the status of the outcome
	 * 
	 * @return Status the Status of the Outcome
	 */
	public final Status getStatus() {
		return this.status;
	}

	/**
	 * This function checks if the data record element is present or not in the
	 * Outcome
	 * 
	 * @return boolean value for the data record parameter.
	 */
	public final boolean isDataRecordPresent() {
		return this.dataRecordPresent;
	}

	/**
	 * This function checks if the Discretionary Data element is present or not
	 * in the Outcome
	 * 
	 * @return boolean value for the presence of discretionary data in the
	 *         outcome
	 */
	public final boolean isDiscretionaryDataPresent() {
		return this.discretionaryDataPresent;
	}

	/**
	 * This function checks if the Receipt value is true or false.<br>
	 * <br>
	 * TRUE indicates: Receipt required.<br>
	 * FALSE indicates: No receipt required.
	 * <p>
	 * 
	 * @return boolean indicating the requirement of a receipt.
	 */
	public final boolean isReceiptRequired() {
		return this.receiptRequired;
	}

	/**
	 * This function checks if the UI Request data for Outcome is present or not.
	 * 
	 * @return boolean checking for UI request on Outcome
	 */
	public final boolean isUIRequestedOnOutcome() {
		return this.uiRequestedOnOutcome;
	}

	/**
	 * This function checks if the UI Request data for Restart is present or not
	 * 
	 * @return boolean checking for UI request on Restart
	 */
	public final boolean isUIRequestedOnRestart() {
		return this.uiRequestedOnRestart;
	}

	/**
	 * This function sets the Alternate Interface Preference
	 * 
	 * @param alternateInterfacePreference
	 *            AlternateInterfacePreference the preferred interface
	 */
	public final void setAlternateInterfacePreference(
			AlternateInterfacePreference alternateInterfacePreference) {
		this.alternateInterfacePreference = alternateInterfacePreference;
	}

	/**
	 * This function sets the CVM for the Outcome which document the cardholder
	 * verification method.
	 * 
	 * @param cvm
	 *            the CVM info
	 */
	public final void setCvm(CVM cvm) {
		this.cvm = cvm;
	}

	/**
	 * This function sets the data record status for the outcome parameter set.
	 * 
	 * @param dataRecordPresence
	 *            boolean
	 */
	public final void setDataRecordStatus(boolean dataRecordPresence) {
		this.dataRecordPresent = dataRecordPresence;
	}

	/**
	 * This function sets the discretionary data status for the outcome
	 * parameter set
	 * 
	 * @param discretionaryDataPresence
	 *            boolean
	 */
	public final void setDiscretionaryDataStatus(
			boolean discretionaryDataPresence) {
		this.discretionaryDataPresent = discretionaryDataPresence;
	}

	/**
	 * This function sets the field off hold timer value; only the lowest byte
	 * is kept
	 * 
	 * @param timerValue
	 *            int
	 */
	public final void setFieldOffRequestHoldTime(int timerValue) {
		// Only the low byte is kept: 256 becomes 0 and 300 becomes 44.
		this.fieldOffRequestHoldTime = (short) (timerValue & 0x00FF);
	}

	/**
	 * This function sets the online response data for the outcome parameter
	 * set
	 * 
	 * @param onlineResponseData
	 *            OnlineResponseData
	 */
	public final void setOnlineResponseData(
			OnlineResponseData onlineResponseData) {

		this.onlineResponseData = onlineResponseData;
	}

	/**
	 * This function sets the receipt status with true or false value
	 * 
	 * @param receiptStatus
	 *            boolean
	 */
	public final void setReceiptStatus(boolean receiptStatus) {
		this.receiptRequired = receiptStatus;
	}

	/**
	 * This function sets the removal time out value for the out come parameter
	 * set; only the lowest byte is kept
	 * 
	 * @param timeOutMilliseconds
	 *            int
	 */
	public final void setRemovalTimeout(int timeOutMilliseconds) {
		// Uses the same masking as the hold time, so 300 becomes 44. toString treats 255 as N/A;
		// the default is 0.
		this.removalTimeout = (short) (timeOutMilliseconds & 0x00FF);
	}

	/**
	 * This function sets the start for the outcome parameter set
	 * 
	 * @param start
	 *            Start
	 */
	public final void setStart(Start start) {

		this.start = start;
	}

	/**
	 * This function sets the status for the outcome parameter set
	 * 
	 * @param status
	 *            Status
	 */
	public final void setStatus(Status status) {

		this.status = status;
	}

	/**
	 * This function sets the UI Request status for the outcome parameter set
	 * 
	 * @param uiRequestedOnOutcome
	 *            boolean
	 */
	public final void setUIRequestedOnOutcomeStatus(boolean uiRequestedOnOutcome) {
		this.uiRequestedOnOutcome = uiRequestedOnOutcome;
	}

	/**
	 * This function sets the UI Request status on restart for the outcome
	 * parameter set
	 * 
	 * @param uiRequestedOnRestart
	 *            boolean
	 */
	public final void setUIRequestedOnRestartStatus(
			boolean uiRequestedOnRestart) {
		this.uiRequestedOnRestart = uiRequestedOnRestart;
	}

	/**
	 * This function prepares a summary of the outcome parameter set, displaying
	 * all the important information
	 * 
	 * @return String representing the Outcome Parameter Set information
	 */
	@Override
	public final String toString() {
		// The hex line shows the same eight bytes that toTlv emits. A receipt flag of false prints
		// N/A, not NO.
		StringBuffer outcomeParamSet = new StringBuffer();

		outcomeParamSet.append("OutcomeParameterSet:");
		outcomeParamSet
				.append("\n    "
						+ "hex: "
						+ ByteUtility
								.byteArrayToHexString(this.encode()));
		outcomeParamSet.append("\n    " + "Status = "
				+ this.status.getMessage());
		outcomeParamSet.append("\n    " + "Start = "
				+ this.start.getEntryPoint());
		outcomeParamSet.append("\n    " + "Online Response Data = "
				+ this.onlineResponseData.getDataType());
		outcomeParamSet.append("\n    " + "CVM = " + this.cvm.message);
		outcomeParamSet.append("\n    "
				+ "UI Request On Outcome "
				+ (this.uiRequestedOnOutcome ? ""
						: "Not ")
				+ "Present");
		outcomeParamSet.append("\n    "
				+ "UI Request On Restart "
				+ (this.uiRequestedOnRestart ? ""
						: "Not ")
				+ "Present");
		outcomeParamSet.append("\n    "
				+ "Data Record "
				+ (this.dataRecordPresent ? ""
						: "Not ")
				+ "Present");
		outcomeParamSet.append("\n    "
				+ "Discretionary Data "
				+ (this.discretionaryDataPresent ? ""
						: "Not ")
				+ "Present");
		outcomeParamSet.append("\n    "
				+ "Receipt = "
				+ (this.receiptRequired ? "YES"
						: "N/A"));
		outcomeParamSet.append("\n    " + "Alternative Interface Preference"
				+ "  = " + this.alternateInterfacePreference.message);
		// %02d pads to two digits, so 5 prints as 05.
		outcomeParamSet
				.append("\n    "
						+ "Field Off Request = "
						+ (this.fieldOffRequestHoldTime == 255 ? "N/A"
								: String.format(
										"%02d",
										this.fieldOffRequestHoldTime)));
		outcomeParamSet.append("\n    "
				+ "Removal Timeout (in 100ms units) = "
				+ (this.removalTimeout != 255 ? String.format(
						"%02d",
						this.removalTimeout)
						: "N/A"));

		return outcomeParamSet.toString();
	}

	/**
	 * This function returns the OutcomeParameterSet information as a TLV
	 * 
	 * @return BerTlv the Tlv representation of the OutcomeParameterSet object
	 */
	public final BerTlv toTlv() {
		// Minimum and maximum length are both 8 to match encode.
		Tag outcomeParamTag = new Tag(ConstantsHolder.OUTCOME_PARAMETER_SET.getTagBytes(), Tag.Format.b,
				8, 8, "");
		return new BerTlv(outcomeParamTag, new ByteArrayWrapper(encode()));
	}
}
