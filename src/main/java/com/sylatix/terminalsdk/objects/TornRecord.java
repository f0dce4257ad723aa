package com.sylatix.terminalsdk.objects;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.internal.ClassLookup;
import com.sylatix.terminalsdk.internal.ConstantsHolder;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.utility.ByteArrayWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

/**
 * Tlv values for one torn transaction, keyed by tag number. Comparison uses the transaction date
 * and time entries.
 */
public final class TornRecord implements Cloneable, Comparable<TornRecord> {
	/**
	 * Holds one entry per tag. Adding a Tlv with the same tag replaces the earlier one.
	 */
	private HashMap<Integer, BerTlv> dataObjects = new HashMap<Integer, BerTlv>();

	public final static ConstantsHolder[] recordTags = {
			ConstantsHolder.AMOUNT_AUTHORIZED, ConstantsHolder.AMOUNT_OTHER, ConstantsHolder.APPLICATION_PAN,
			ConstantsHolder.APPLICATION_PAN_SEQUENCE_NUMBER, ConstantsHolder.BALANCE_READ_BEFORE_GEN_AC,
			ConstantsHolder.CDOL1_RELATED_DATA,
			ConstantsHolder.CVM_RESULTS, ConstantsHolder.DRDOL_RELATED_DATA, ConstantsHolder.DS_SUMMARY_1,
			ConstantsHolder.IDS_STATUS, ConstantsHolder.INTERFACE_DEVICE_SERIAL_NUMBER,
			ConstantsHolder.PDOL_DATA, ConstantsHolder.REFERENCE_CONTROL_PARAMETER,
			ConstantsHolder.TERMINAL_CAPABILITIES, ConstantsHolder.TERMINAL_COUNTRY_CODE,
			ConstantsHolder.TERMINAL_TYPE,
			ConstantsHolder.TERMINAL_VERIFICATION_RESULTS, ConstantsHolder.TRANSACTION_CATEGORY_CODE,
			ConstantsHolder.TRANSACTION_CURRENCY_CODE, ConstantsHolder.TRANSACTION_DATE,
			ConstantsHolder.TRANSACTION_TIME, ConstantsHolder.TRANSACTION_TYPE,
			ConstantsHolder.UNPREDICTABLE_NUMBER, ConstantsHolder.TERMINAL_RELAY_RESISTANCE_ENTROPY,
			ConstantsHolder.DEVICE_RELAY_RESISTANCE_ENTROPY,
			ConstantsHolder.MIN_TIME_FOR_PROCESSING_RELAY_RESISTANCE_APDU,
			ConstantsHolder.MAX_TIME_FOR_PROCESSING_RELAY_RESISTANCE_APDU,
			ConstantsHolder.DEVICE_ESTIMATED_TRANSMISSION_TIME_FOR_RELAY_RESISTANCE_R_APDU,
			ConstantsHolder.MEASURED_RELAY_RESISTANCE_PROCESSING_TIME, ConstantsHolder.RRP_COUNTER };

	/**
	 * Default constructor
	 */
	public TornRecord() {

	}

	private BerTlv getTimeTlv() {
		return this.dataObjects.get(ConstantsHolder.TRANSACTION_TIME.getIntTag());
	}

	private BerTlv getDateTlv() {
		return this.dataObjects.get(ConstantsHolder.TRANSACTION_DATE.getIntTag());
	}

	/**
	 * This function returns a clone of the current TornRecord object with its
	 * own copy of the data object map
	 * 
	 * @return TornRecord representing the copy of the current torn record
	 *         object
	 */
	@Override
	public final TornRecord clone() {
		TornRecord clonedCopy = null;

		/**
		 * Cloning the object information
		 */
		try {
			// The map is replaced after super.clone, so the copy can add or remove entries without
			// affecting this record.
			clonedCopy = (TornRecord) super.clone();
		} catch (CloneNotSupportedException e) {
			// Not expected, as this class implements Cloneable
			return this;
		}

		/**
		 * Cloning the map of data objects; the Tlv entries themselves are
		 * shared
		 */
		clonedCopy.dataObjects = (HashMap<Integer, BerTlv>) this.dataObjects.clone();

		return clonedCopy;
	}

	/**
	 * This function compares two torn records by their date time
	 * 
	 * @param tornRecord
	 *            which is another record which needs to be compared
	 * @return int positive if the current record is later than the given one,
	 *         0 if both are equal in time, and negative if it is earlier
	 */
	@Override
	public final int compareTo(TornRecord tornRecord) {

		// Both records need date and time entries for getDateTime. An equal date-time gives 0,
		// which need not agree with equals.
		return this.getDateTime().compareTo(tornRecord.getDateTime());
	}

	/** This function returns the BerTlv form of the ApplicationPAN */
	public final BerTlv getApplicationPAN() {
		return this.dataObjects.get(ConstantsHolder.APPLICATION_PAN.getIntTag());
	}

	/** This function returns the BerTlv form of the Application PAN Sequence Number */
	public final BerTlv getApplicationPSN() {
		return this.dataObjects.get(ConstantsHolder.APPLICATION_PAN_SEQUENCE_NUMBER.getIntTag());
	}

	public final BerTlv getDRDOLRelatedData(){
		return this.dataObjects.get(ConstantsHolder.DRDOL_RELATED_DATA.getIntTag());
	}

	public final BerTlv getDSSummary1(){
		return this.dataObjects.get(ConstantsHolder.DS_SUMMARY_1.getIntTag());
	}

	/**
	 * This function returns the Data Objects list directly which can be
	 * iterated individually
	 * 
	 * @return HashMap of Tlv which represent contents of the Torn Record
	 */
	public final HashMap<Integer, BerTlv> getDataObjects() {
		return this.dataObjects;
	}

	/**
	 * This function returns the compulsory Date Time information for the torn
	 * record
	 * 
	 * @return Date representing the date time information for the object
	 */
	public final Date getDateTime() {
		try {
			BerTlv dateTlv = this.getDateTlv();
			BerTlv timeTlv = this.getTimeTlv();

			byte[] dateTbl = null;
			byte[] timeTbl = null;

			// If either entry is missing, both arguments stay null and the conversion receives
			// nulls.
			if ((dateTlv != null) && (timeTlv != null)) {
				dateTbl = dateTlv.getRawBytes().getBytes();
				timeTbl = timeTlv.getRawBytes().getBytes();
			}

			// The date conversion is resolved at runtime and called reflectively
			try {
				// Arguments go in the order date first, then time.
				Object[] arguments = new Object[2];
				arguments[1] = timeTbl;
				arguments[0] = dateTbl;
				return (Date) ((Class) ClassLookup.findClass(6526, '\0', 38))
						.getMethod("b", byte[].class, byte[].class).invoke(null, arguments);
			} catch (Throwable e) {
				// A reflective invoke wraps failures from the target method. The cause is
				// unwrapped so callers see the original exception.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable thrown) {
			// rethrow lets checked throwables leave without a throws clause.
			throw rethrow(thrown);
		}
	}

	/**
	 * This function returns the BerTlv form of the IDS Status
	 */
	public final BerTlv getIDSStatus() {
		return this.dataObjects.get(ConstantsHolder.IDS_STATUS.getIntTag());
	}

	/**
	 * This function is used to populate the torn record information. The
	 * information is added to the hash map which stores the torn record data
	 * information
	 * 
	 * @param dataObject
	 *            BerTlv representing the torn record data component
	 */
	public final void setDataObject(BerTlv dataObject) {
		// Stores a clone, so later changes to the caller's Tlv do not reach the record. A null
		// argument is ignored.
		if (dataObject != null)
			this.dataObjects.put(dataObject.getNTag(), dataObject.clone());
	}

	/**
	 * This function returns the TornRecordItem information as a byte array
	 * 
	 * @return byte[] representing the whole torn record if it were to be saved
	 *         to a file
	 */
	public final byte[] toByteArray() {
		ByteArrayOutputStream os = new ByteArrayOutputStream();

		// Follows HashMap iteration order, so the Tlv order in the bytes is not insertion order
		// and may differ between runs.
		for (BerTlv individualTlv : this.dataObjects.values()) {
			try {
				os.write(individualTlv.toByteArray());
			} catch (IOException e) {

			}
		}
		return os.toByteArray();
	}

	/**
	 * This function returns the String with the information for the current
	 * TornRecordItem
	 * 
	 * @return String representing the human readable information in this
	 *         torn record object
	 */
	@Override
	public final String toString() {
		StringBuffer tornRecord = new StringBuffer();

		tornRecord.append("Torn Record : " + "\n");

		for (BerTlv individualTlv : this.dataObjects.values()) {
			tornRecord.append(individualTlv.toIndentedString(1));
		}
		return tornRecord.toString();
	}

	/**
	 * This function returns the Tlv object for the information present in the
	 * TornRecord
	 * 
	 * @return BerTlv which is the Tlv representation of the Torn Record Object
	 */
	public final BerTlv toTlv() {
		// A value length from 0 to 0xFF is accepted.
		Tag tornRecord_tag = new Tag(ConstantsHolder.TORN_RECORD.getTagBytes(), Tag.Format.b,
				0, 0xff, "");
		return new BerTlv(tornRecord_tag, new ByteArrayWrapper(
				this.toByteArray()));
	}

	/** Rethrows any throwable without declaring it */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked under erasure, so any throwable passes through. The return type
		// exists only so callers can write throw.
		throw (T) thrown;
	}

}
