package com.sylatix.terminalsdk.objects;

import com.sylatix.terminalsdk.TerminalSdk;
import com.sylatix.terminalsdk.internal.SdkConfiguration;

/**
 * Singleton holding display strings for the SDK. The profile and channel fields start as "None"
 * and keep the values from the last refreshLibraryInformation call.
 */
public final class LibraryInformation {

	/** Used to store the instance of this class */
	private static LibraryInformation instance;

	/** SDK configuration used for fetching information */
	private static SdkConfiguration configuration;

	/** Version of the SDK */
	private String sdkVersion = "1.5.18f3f0bb";

	/** Supported Features list */
	private String supportedFeatures = "CL:311.27;CT:43";

	/** Reader Profile in use for the current contact or Contactless transaction */
	private String readerProfile = "None";

	/** Active Profile in use for the current transaction */
	private String activeProfile = "None";

	/** Active Card Communication Channel based on Contact or Contactless settings */
	private String cardChannel = "None";

	/**
	 * Private constructor for the LibraryInformation class so that other classes
	 * cannot instantiate an object.
	 */
	private LibraryInformation() {
	}

	/**
	 * This function is used to get the instance of the Library Information for
	 * the SDK
	 * 
	 * @return LibraryInformation which has the information about the currently
	 *         running transaction
	 */
	public static final LibraryInformation getInstance() {
		// The instance and the configuration reference are set together, on the first call only.
		// Later calls reuse the same configuration object.
		if (instance == null) {
			instance = new LibraryInformation();
			configuration = (SdkConfiguration) TerminalSdk.getInstance()
					.getConfiguration();
		}
		return instance;
	}

	/**
	 * This function updates the class information as per current state of the
	 * SDK. Application integrating the SDK should call this function when they
	 * need to display the SDK information in their Application
	 */
	public final void refreshLibraryInformation() {
		// Expects getInstance to have run first, since that is where the configuration is set. A
		// reader profile is taken to imply an active profile, which is dereferenced without a
		// check.
		if (configuration.getReaderProfile() != null) {
			this.readerProfile = configuration.getReaderProfile().getProfileName();
			this.activeProfile = configuration.getActiveProfile().getNameOfList();
		} else {
			this.readerProfile = "None";
			this.activeProfile = "None";
		}

		if (configuration.getCardCommunicationChannel() != null) {
			this.cardChannel = configuration.getCardCommunicationChannel().getDescription();
		} else {
			this.cardChannel = "None";
		}

	}

	/**
	 * This function returns the library information relevant to the currently
	 * active transaction
	 * 
	 * @return String of the information
	 */
	@Override
	public final String toString() {
		// Only reads the fields, so call refreshLibraryInformation first to get current values.
		// The output starts with a newline.
		String information = "";

		information += "\nTerminal SDK Version: " + this.sdkVersion;
		information += "\n";

		information += "Build: Release";
		information += "\n";

		information += "Supported functionality: " + this.supportedFeatures;
		information += "\n";

				information += "Reader Profile in use: " + this.readerProfile;
				information += "\n";

				information += "Activate Profile in use: "
						+ this.activeProfile;
				information += "\n";

				information += "Active Card Communication Channel: "
						+ this.cardChannel;
				information += "\n";

		return information;
	}
}
