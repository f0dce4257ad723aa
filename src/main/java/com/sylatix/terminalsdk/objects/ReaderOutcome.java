package com.sylatix.terminalsdk.objects;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.internal.ConstantsHolder;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.iso8825.TlvList;
import com.sylatix.terminalsdk.utility.TLVUtility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Reader result built from an outcome parameter set plus optional parts. The presence flags in the
 * parameter set, not the stored fields, decide what the getters, toTlv and toString expose.
 */
public final class ReaderOutcome {
	/** Comment for <code>outcomeParameterSet</code> Outcome parameter set */
	private OutcomeParameterSet outcomeParameterSet;

	/** Comment for <code>dataRecord</code> Data record */
	private BerTlv dataRecord;

	/** Comment for <code>discretionaryData</code> Discretionary data */
	private DiscretionaryData discretionaryData;

	/** Comment for <code>userInterfaceData</code> User interface data info */
	private UserInterfaceData userInterfaceData;

	/**
	 * Comment for <code>additionalInformation</code> Tlv data copied over from
	 * input
	 */
	private TlvList additionalInformation;

	/**
	 * Constructor
	 */
	public ReaderOutcome() {
		// Starts with a default parameter set and an empty additional-information list, so neither
		// is null.
		this.outcomeParameterSet = new OutcomeParameterSet();
		this.additionalInformation = new TlvList("",
				new ArrayList<BerTlv>());
	}

	/**
	 * This function adds additional Tlv data to be copied from input
	 * 
	 * @param additionalData
	 *            the reader input data to be added to Reader Input
	 */
	public final void addAdditionalData(BerTlv additionalData) {
		this.additionalInformation.addTLVtoList(additionalData);
	}

	/*
	 * This function return a list of Tlv's present in the additional data
	 * component
	 * 
	 * @return ArrayList<BerTlv> Berlist Tlv of the additional data
	 */
	public final ArrayList<BerTlv> getAdditionalInformation() {
		return this.additionalInformation.getListOfBerTlv();
	}

	/**
	 * This function returns additional information component in raw byte array
	 * format
	 * 
	 * @return byte[] additional information bytes
	 */
	public final byte[] getAdditionalInformationBytes() {
		return this.additionalInformation.toByteArray();
	}

	/**
	 * This function returns the data record contents, if present, else an
	 * empty list.
	 * 
	 * @return ArrayList<BerTlv> containing the data records in the data record
	 *         object
	 */
	public final ArrayList<BerTlv> getDataRecordContents() {
		ArrayList<BerTlv> listOfBerTlv = new ArrayList<BerTlv>();

		/**
		 * Add the tlv elements only if the data record is present
		 */
		if (this.outcomeParameterSet.isDataRecordPresent()) {

			// Parses the raw bytes of the stored data record, which is dereferenced here. The data
			// record flag must therefore only be set together with setDataRecord.
			listOfBerTlv = TLVUtility.conditionalTlvParsing(
					this.dataRecord.getRawBytes().getBytes(),
					ContentType.TLV, "-", false);

		}

		return listOfBerTlv;
	}

	/**
	 * This function returns the raw Tlv corresponding to the data record
	 * information. In case of it being a Data Record not present in the
	 * Reader Outcome, it returns an empty Tlv.
	 * 
	 * @return BerTlv which is the data record contained in the ReaderOutcome
	 */
	public final BerTlv getDataRecordTlv() {

		if (this.outcomeParameterSet.isDataRecordPresent()) {
			return this.dataRecord;
		} else {
			// Placeholder with the DATA_RECORD tag, no value, and an allowed length of 0 to 1.
			return new BerTlv(new Tag(
					ConstantsHolder.DATA_RECORD.getTagBytes(), Tag.Format.b, 0, 1,
					"DataRecord"));
		}

	}

	/**
	 * This function returns discretionary data if present, else a new object
	 * with an empty error indication.
	 * 
	 * @return DiscretionaryData stored in the reader outcome
	 */
	public final DiscretionaryData getDiscretionaryData() {
		if (this.outcomeParameterSet.isDiscretionaryDataPresent()) {
			return this.discretionaryData;
		} else {
			// A fresh object is built on each call, so changes made to it are not kept in this
			// outcome.
			DiscretionaryData dd = new DiscretionaryData();
			dd.setErrorIndication(new ErrorIndication());
			return dd;
		}
	}

	/**
	 * This function returns the outcome parameter set
	 * 
	 * @return OutcomeParameterSet the outcome parameter set object
	 */
	public final OutcomeParameterSet getOutcomeParameterSet() {
		return this.outcomeParameterSet;
	}

	/**
	 * This function returns the transaction summary for recording.
	 * 
	 * @return String representing transaction summary.
	 */
	public final String getTransactionSummary() {
		return this.outcomeParameterSet.toString();
	}

	/**
	 * This function returns the user interface data which will allow the
	 * application using the SDK to interact better with the user. If the UI
	 * Request data is not present in the output, returns an empty object;
	 * 
	 * @return UserInterfaceData which is empty in case the data is not present
	 *         in the reader ReaderOutcome
	 */
	public final UserInterfaceData getUserInterfaceData() {

		if (this.outcomeParameterSet.isUIRequestedOnOutcome()
				|| this.outcomeParameterSet.isUIRequestedOnRestart()) {
			// May return null when a UI flag is set but setUIRD was never called.
			return this.userInterfaceData;
		} else {
			// A new empty object on each call.
			return new UserInterfaceData();
		}
	}

	/**
	 * This function takes the input BerTlv and sets it as a data record object
	 * inside the reader outcome
	 * 
	 * @param dataRecordBerTlv
	 *            contains the Tlv which needs to be set as the DataRecord
	 */
	public final void setDataRecord(BerTlv dataRecordBerTlv) {
		// A null argument keeps the previous data record.
		if (dataRecordBerTlv != null) {
			this.dataRecord = dataRecordBerTlv;
		}
	}

	/**
	 * This function sets the discretionary data for the reader outcome.
	 * A null input is ignored.
	 * 
	 * @param inputDiscretionaryData
	 *            DiscretionaryData to be set
	 */
	public final void setDiscretionaryData(
			DiscretionaryData inputDiscretionaryData) {
		if (inputDiscretionaryData != null) {
			this.discretionaryData = inputDiscretionaryData;
		}

	}

	/**
	 * This function stores the OutcomeParameterSet information into the reader
	 * outcome object
	 * 
	 * @param outcomeParamSet
	 *            OutcomeParameterSet to be stored in reader outcome object
	 */
	public final void setOutcomeParameterSet(OutcomeParameterSet outcomeParamSet) {

		// A null argument keeps the current set, so the parameter set is never null.
		if (outcomeParamSet != null) {
			this.outcomeParameterSet = outcomeParamSet;
		}
	}

	/**
	 * This function set the User Interface Request data for the Reader Outcome
	 * 
	 * @param uird
	 *            UserInterfaceData to be set in the reader outcome object
	 */
	public final void setUIRD(UserInterfaceData uird) {

		if (uird != null) {
			this.userInterfaceData = uird;
		}
	}

	/**
	 * This function returns the whole output structure, with all the necessary
	 * information in byte[] format.
	 * 
	 * @return byte[] containing the whole reader outcome
	 */
	public final byte[] toByteArray() {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		try {
			// Uses the same order as toTlv. Any IOException yields an empty array rather than a
			// partial one.
			for (final BerTlv tlv : this.toTlv()) {
				outputStream.write(tlv.toByteArray());
			}
		} catch (IOException e) {
			return new byte[0];
		}
		return outputStream.toByteArray();
	}

	/**
	 * This function prepares a summary of the complete Reader Outcome, for easy
	 * readout and development support
	 * 
	 * @return String the summarized readable contents of the Reader Outcome
	 */
	@Override
	public final String toString() {
		StringBuffer summaryString = new StringBuffer();

		/** Get the complete summary for the outcome paramater set */
		summaryString.append(this.outcomeParameterSet.toString()
				+ "\n");

		// If DataRecord is present, print them too
		if (this.outcomeParameterSet.isDataRecordPresent()
				&& this.dataRecord != null) {
			// Runs only when the flag is set and a record was stored. The null check avoids the
			// dereference inside getDataRecordContents.
			summaryString.append("Data Record:" + "\n");

			for (BerTlv tlvElement : this.getDataRecordContents()) {
				summaryString.append(tlvElement.toIndentedString(1));
			}
		}

		// If Discretionary data is Present
		if (this.outcomeParameterSet.isDiscretionaryDataPresent()
				&& this.discretionaryData != null) {
			summaryString.append(this.discretionaryData.toString()
					+ "\n");
		}

		// If UI Request data is present
		if (this.outcomeParameterSet.isUIRequestedOnOutcome()
				|| this.outcomeParameterSet.isUIRequestedOnRestart()) {
			if (this.userInterfaceData != null) {
				summaryString.append(this.userInterfaceData.toString()
						+ "\n");
			}
		}

		summaryString.append(this.additionalInformation.toString());

		return summaryString.toString();
	}

	/**
	 * This function returns the current reader outcome in the form of a Tlv
	 * list
	 * 
	 * @return ArrayList&lt;BerTlv&gt; representing the Reader Outcome
	 */
	public final ArrayList<BerTlv> toTlv() {
		ArrayList<BerTlv> outcomeTlv = new ArrayList<BerTlv>();

		// Order is the parameter set first, then data record, discretionary data, then additional
		// data in insertion order. Each optional part needs both its flag and a stored value.
		outcomeTlv.add(this.outcomeParameterSet.toTlv());

		if (this.outcomeParameterSet.isDataRecordPresent()) {
			if (this.dataRecord != null) {
				outcomeTlv.add(this.dataRecord);
			}
		}

		if (this.outcomeParameterSet.isDiscretionaryDataPresent()) {
			if (this.discretionaryData != null) {
				outcomeTlv.add(this.discretionaryData.toTLV());
			}
		}

		outcomeTlv.addAll(this.additionalInformation.getListOfBerTlv());

		return outcomeTlv;
	}

}
