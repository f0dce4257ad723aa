/*
 * Holds a fixed table of EMV data objects and offers it through the standard Map interface, so
 * callers can look up a tag's name, length bounds, enclosing templates, data format and source
 * codes with ordinary map calls. All data lives in one private map built when the object is first
 * used, and every Map member forwards to that map, so this object adds no behaviour beyond fixing
 * the contents. Each key writes a tag's bytes as one integer: 40706 is 0x9F02 and 14647556 is
 * 0xDF8104. A caller holding raw tag bytes must combine them the same way before looking one up.
 * The object offers no way to add, remove or replace an entry.
 */
package com.talvonor.emv.sdk.internal

/**
 * As a Kotlin object, the table is built once, on first access, under the JVM's
 * class-initialisation lock, and every caller then shares the same EMVTagEntry instances. The
 * private map comes from mapOf, which keeps the pairs in the order they are written and, if a key
 * were written twice, keeps only the later pair. Names are not unique: "Static Data To Be
 * Authenticated" appears under 14649609 with a maximum of 2048 and under 16744711 with a maximum
 * of 65532, so a name cannot stand in for a tag. Only Map members are overridden, and equals stays
 * identity-based, so TagDictionary == someMap is false even when someMap holds the same pairs.
 */
object TagDictionary : Map<Int, EMVTagEntry> {
    // EMV tag -> name, min/max length, enclosing templates, format and access sources
    private val limitsByTag = mapOf(
        24407 to EMVTagEntry("Account Type", 1, 1, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        40705 to EMVTagEntry("Acquirer Identifier", 6, 6, arrayOf(0), "n", arrayOf<String>("K")),
        14649601 to EMVTagEntry("Active AFL", 0, 248, arrayOf(0), "b", arrayOf<String>("K")),
        14649602 to EMVTagEntry("Active Tag", 0, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14649603 to EMVTagEntry("AC Type", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        40768 to EMVTagEntry("Additional Terminal Capabilities", 5, 5, arrayOf(0), "b", arrayOf<String>("K")),
        40706 to EMVTagEntry("Amount Authorized (Numeric)", 6, 6, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        40707 to EMVTagEntry("Amount  Other (Numeric)", 6, 6, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        40738 to EMVTagEntry("Certification Authority Public Key Index (PKI)", 1, 1, arrayOf(0), "b", arrayOf<String>("K", "ACT", "DET")),
        40797 to EMVTagEntry("Application Capabilities Information", 3, 3, arrayOf(48908), "b", arrayOf<String>("K", "RA")),
        40742 to EMVTagEntry("Application Cryptogram", 8, 8, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40770 to EMVTagEntry("Application Currency Code", 2, 2, arrayOf(112, 119), "n", arrayOf<String>("K", "RA")),
        40772 to EMVTagEntry("Application Currency Exponent", 1, 1, arrayOf(112, 119), "n", arrayOf<String>("K", "RA")),
        24357 to EMVTagEntry("Application Effective Date", 3, 3, arrayOf(112, 119), "n", arrayOf<String>("K", "RA")),
        24356 to EMVTagEntry("Application Expiration Date", 3, 3, arrayOf(112, 119), "n", arrayOf<String>("K", "RA")),
        148 to EMVTagEntry("Application File Locator", 4, 248, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        130 to EMVTagEntry("Application Interchange Profile", 2, 2, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        80 to EMVTagEntry("Application Label", 0, 16, arrayOf(165), "ans", arrayOf<String>("K", "RA")),
        40722 to EMVTagEntry("Application Preferred Name", 0, 16, arrayOf(165), "ans", arrayOf<String>("K", "RA")),
        90 to EMVTagEntry("Application PAN", 0, 10, arrayOf(112, 119), "cn", arrayOf<String>("K", "RA")),
        24372 to EMVTagEntry("Application PAN Sequence Number", 1, 1, arrayOf(112, 119), "n", arrayOf<String>("K", "RA")),
        135 to EMVTagEntry("Application Priority Indicator", 1, 1, arrayOf(165), "b", arrayOf<String>("K", "RA")),
        40758 to EMVTagEntry("Application Transaction Counter", 2, 2, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40710 to EMVTagEntry("Application Identifier (AID)", 5, 16, arrayOf(0), "b", arrayOf<String>("K")),
        40711 to EMVTagEntry("Application Usage Control", 2, 2, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40712 to EMVTagEntry("Application Version Number (Card)", 2, 2, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40713 to EMVTagEntry("Application Version Number (Reader)", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        40731 to EMVTagEntry("Floor Limit", 4, 4, arrayOf(0), "b", arrayOf<String>("K")),
        14647556 to EMVTagEntry("Balance Read Before Gen AC", 6, 6, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        14647557 to EMVTagEntry("Balance Read After Gen AC", 6, 6, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        143 to EMVTagEntry("CA Public Key Index (Card)", 1, 1, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        14647575 to EMVTagEntry("Card Data Input Capability", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        140 to EMVTagEntry("CDOL1", 0, 250, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        14647559 to EMVTagEntry("CDOL1 Related Data", 0, 255, arrayOf(0), "b", arrayOf<String>("K")),
        40743 to EMVTagEntry("Cryptogram Information Data", 1, 1, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40800 to EMVTagEntry("CVC3 (Track1)", 2, 2, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40801 to EMVTagEntry("CVC3 (Track2)", 2, 2, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        14647576 to EMVTagEntry("CVM Capability - CVM Required", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647577 to EMVTagEntry("CVM Capability - No CVM Required", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        142 to EMVTagEntry("CVM List", 10, 250, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40756 to EMVTagEntry("CVM Results", 3, 3, arrayOf(0), "b", arrayOf<String>("K")),
        14647558 to EMVTagEntry("Data Needed", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        16744709 to EMVTagEntry("Data Record", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        16744708 to EMVTagEntry("Data To Send", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        14647594 to EMVTagEntry("DD Card (Track1)", 0, 56, arrayOf(0), "ans", arrayOf<String>("K")),
        14647595 to EMVTagEntry("DD Card (Track2)", 0, 11, arrayOf(0), "cn", arrayOf<String>("K")),
        14647578 to EMVTagEntry("Default UDOL", 3, 3, arrayOf(0), "b", arrayOf<String>("K")),
        14648069 to EMVTagEntry("Device Estimated Transmission Time For Relay Resistance R-APDU", 2, 2, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        14648066 to EMVTagEntry("Device Relay Resistance Entropy", 4, 4, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        132 to EMVTagEntry("DF Name", 5, 16, arrayOf(111), "b", arrayOf<String>("K", "RA")),
        16744710 to EMVTagEntry("Discretionary Data", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        40785 to EMVTagEntry("DRDOL", 0, 250, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        14647571 to EMVTagEntry("DRDOL Related Data", 0, 255, arrayOf(0), "b", arrayOf<String>("K")),
        14647560 to EMVTagEntry("DS AC Type", 1, 1, arrayOf(0), "b", arrayOf<String>("K", "ACT", "DET")),
        57185 to EMVTagEntry("DS Digest H", 8, 8, arrayOf(0), "b", arrayOf<String>("K")),
        40795 to EMVTagEntry("DSDOL", 0, 250, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40798 to EMVTagEntry("DS ID", 8, 11, arrayOf(48908), "n", arrayOf<String>("K", "RA")),
        57184 to EMVTagEntry("DS Input (Card)", 8, 8, arrayOf(0), "b", arrayOf<String>("K", "ACT")),
        14647561 to EMVTagEntry("DS Input (Term)", 8, 8, arrayOf(0), "b", arrayOf<String>("K", "ACT")),
        40788 to EMVTagEntry("DS ODS Card", 0, 160, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        57186 to EMVTagEntry("DS ODS Info", 1, 1, arrayOf(0), "b", arrayOf<String>("K", "ACT")),
        14647562 to EMVTagEntry("DS ODS Info For Reader", 1, 1, arrayOf(0), "b", arrayOf<String>("K", "ACT")),
        57187 to EMVTagEntry("DS ODS Term", 0, 160, arrayOf(0), "b", arrayOf<String>("K", "ACT")),
        40796 to EMVTagEntry("DS Requested Operator ID", 8, 8, arrayOf(0), "b", arrayOf<String>("K", "ACT")),
        40799 to EMVTagEntry("DS Slot Availability", 1, 1, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40815 to EMVTagEntry("DS Slot Management Control", 1, 1, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40829 to EMVTagEntry("DS Summary 1", 8, 16, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        14647553 to EMVTagEntry("DS Summary 2", 8, 16, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        14647554 to EMVTagEntry("DS Summary 3", 8, 16, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        14647563 to EMVTagEntry("DS Summary Status", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        40831 to EMVTagEntry("DS Unpredictable Number", 4, 4, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        14647565 to EMVTagEntry("DSVN Term", 0, 255, arrayOf(0), "b", arrayOf<String>("K")),
        14647573 to EMVTagEntry("Error Indication", 6, 6, arrayOf(0), "b", arrayOf<String>("K")),
        14649604 to EMVTagEntry("Failed MS Cntr", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        48908 to EMVTagEntry("File Control Information Issuer Discretionary Data", 0, 220, arrayOf(165), "b", arrayOf<String>("K", "RA")),
        165 to EMVTagEntry("File Control Information Proprietary Template", 0, 240, arrayOf(111), "b", arrayOf<String>("K", "RA")),
        111 to EMVTagEntry("File Control Information Template", 0, 250, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        14647600 to EMVTagEntry("Hold Time Value", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        40780 to EMVTagEntry("ICC Dynamic Number", 2, 8, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        40774 to EMVTagEntry("ICC Public Key Certificate", 0, 248, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40775 to EMVTagEntry("ICC Public Key Exponent", 1, 3, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40776 to EMVTagEntry("ICC Public Key Remainder", 0, 255, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        14647592 to EMVTagEntry("IDS Status", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        40734 to EMVTagEntry("Interface Device Serial Number", 8, 8, arrayOf(0), "an", arrayOf<String>("K")),
        40717 to EMVTagEntry("Issuer Action Code - Default", 5, 5, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40718 to EMVTagEntry("Issuer Action Code - Denial", 5, 5, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40719 to EMVTagEntry("Issuer Action Code - Online", 5, 5, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40720 to EMVTagEntry("Issuer Application Data", 0, 32, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40721 to EMVTagEntry("Issuer Code Table Index", 1, 1, arrayOf(165), "n", arrayOf<String>("K", "RA")),
        24360 to EMVTagEntry("Issuer Country Code", 2, 2, arrayOf(112, 119), "n", arrayOf<String>("K", "RA")),
        144 to EMVTagEntry("Issuer Public Key Certificate", 0, 248, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40754 to EMVTagEntry("Issuer Public Key Exponent", 1, 3, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        146 to EMVTagEntry("Issuer Public Key Remainder", 0, 255, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        14647579 to EMVTagEntry("Kernel Configuration", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647564 to EMVTagEntry("Kernel ID", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        24365 to EMVTagEntry("Language Preference", 2, 8, arrayOf(165), "an", arrayOf<String>("K", "RA")),
        40781 to EMVTagEntry("Log Entry", 2, 2, arrayOf(48908), "b", arrayOf<String>("K", "RA")),
        40813 to EMVTagEntry("Mag-stripe Application Version Number (Reader)", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14647582 to EMVTagEntry("Mag-stripe CVM Capability - CVM Required", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647596 to EMVTagEntry("Mag-stripe CVM Capability - No CVM Required", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647603 to EMVTagEntry("Maximum Relay Resistance Grace Period", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14648068 to EMVTagEntry("Max Time For Processing Relay Resistance APDU", 2, 2, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        14647580 to EMVTagEntry("Max Lifetime of Torn Transaction Log Record", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14647581 to EMVTagEntry("Max Number of Torn Transaction Log Records", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14648070 to EMVTagEntry("Measured Relay Resistance Processing Time", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        40725 to EMVTagEntry("Merchant Category Code", 2, 2, arrayOf(0), "n", arrayOf<String>("K")),
        40828 to EMVTagEntry("Merchant Custom Data", 20, 20, arrayOf(0), "b", arrayOf<String>("K", "ACT", "DET")),
        40726 to EMVTagEntry("Merchant Identifier", 15, 15, arrayOf(0), "ans", arrayOf<String>("K")),
        40782 to EMVTagEntry("Merchant Name and Location", 0, 255, arrayOf(0), "ans", arrayOf<String>("K", "DET")),
        14647597 to EMVTagEntry("Message Hold Time", 3, 3, arrayOf(0), "n", arrayOf<String>("K")),
        14647602 to EMVTagEntry("Minimum Relay Resistance Grace Period", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14648067 to EMVTagEntry("Min Time For Processing Relay Resistance APDU", 2, 2, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        40830 to EMVTagEntry("Mobile Support Indicator", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        40804 to EMVTagEntry("NATC(Track1)", 1, 1, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        40807 to EMVTagEntry("NATC(Track2)", 1, 1, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        14649605 to EMVTagEntry("Next Cmd", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14649606 to EMVTagEntry("nUN", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14649607 to EMVTagEntry("ODA Status", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        40784 to EMVTagEntry("Offline Accumulator Balance", 6, 6, arrayOf(0), "n", arrayOf<String>("K", "RA")),
        14647593 to EMVTagEntry("Outcome Parameter Set", 8, 8, arrayOf(0), "b", arrayOf<String>("K")),
        40740 to EMVTagEntry("Payment Account Reference", 29, 29, arrayOf(112, 119), "an", arrayOf<String>("K", "RA")),
        40802 to EMVTagEntry("PCVC3(Track1)", 6, 6, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        40805 to EMVTagEntry("PCVC3(Track2)", 2, 2, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        40760 to EMVTagEntry("PDOL", 0, 240, arrayOf(165), "b", arrayOf<String>("K", "RA")),
        14647569 to EMVTagEntry("PDOL Related Data", 0, 255, arrayOf(0), "b", arrayOf<String>("K")),
        14647601 to EMVTagEntry("Phone Message Table", 0, 255, arrayOf(0), "b", arrayOf<String>("K")),
        57163 to EMVTagEntry("POS Cardholder Interaction Information", 3, 3, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        14647566 to EMVTagEntry("Post-Gen AC Put Data Status", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647567 to EMVTagEntry("Pre-Gen AC Put Data Status", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647568 to EMVTagEntry("Proceed To First Write Flag", 1, 1, arrayOf(0), "b", arrayOf<String>("K", "ACT", "DET")),
        40816 to EMVTagEntry("Protected Data Envelope 1", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40817 to EMVTagEntry("Protected Data Envelope 2", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40818 to EMVTagEntry("Protected Data Envelope 3", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40819 to EMVTagEntry("Protected Data Envelope 4", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40820 to EMVTagEntry("Protected Data Envelope 5", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40803 to EMVTagEntry("PUNATC(Track1)", 6, 6, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        40806 to EMVTagEntry("PUNATC(Track2)", 2, 2, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        14647587 to EMVTagEntry("Reader Contactless Floor Limit", 6, 6, arrayOf(0), "n", arrayOf<String>("K")),
        14649608 to EMVTagEntry("Reader Contactless Transaction Limit", 6, 6, arrayOf(0), "n", arrayOf<String>("K")),
        14647588 to EMVTagEntry("Reader Contactless Transaction Limit (No On-device CVM)", 6, 6, arrayOf(0), "n", arrayOf<String>("K")),
        14647589 to EMVTagEntry("Reader Contactless Transaction Limit (On-device CVM)", 6, 6, arrayOf(0), "n", arrayOf<String>("K")),
        14647590 to EMVTagEntry("Reader CVM Required Limit", 6, 6, arrayOf(0), "n", arrayOf<String>("K")),
        112 to EMVTagEntry("READ RECORD Response Message Template", 0, 253, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        14647572 to EMVTagEntry("Reference Control Parameter", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647606 to EMVTagEntry("Relay Resistance Accuracy Threshold", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14647607 to EMVTagEntry("Relay Resistance Transmission Time Mismatch Threshold", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        128 to EMVTagEntry("Response Message Template Format 1", 0, 253, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        119 to EMVTagEntry("Response Message Template Format 2", 0, 253, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        14648071 to EMVTagEntry("RRP Counter", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647583 to EMVTagEntry("Security Capability", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        24368 to EMVTagEntry("Service Code", 2, 2, arrayOf(112, 119), "n", arrayOf<String>("K", "RA")),
        40779 to EMVTagEntry("Signed Dynamic Application Data", 0, 255, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40778 to EMVTagEntry("Static Data Authentication Tag List", 0, 250, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        14649609 to EMVTagEntry("Static Data To Be Authenticated", 0, 2048, arrayOf(0), "b", arrayOf<String>("K")),
        14647570 to EMVTagEntry("Tags To Read", 0, 65535, arrayOf(0), "b", arrayOf<String>("K", "ACT", "DET")),
        14649610 to EMVTagEntry("Tags To Read Yet", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        16744707 to EMVTagEntry("Tags To Write After Gen AC", 0, 65535, arrayOf(0), "b", arrayOf<String>("K", "ACT", "DET")),
        16744706 to EMVTagEntry("Tags To Write Before Gen AC", 0, 65535, arrayOf(0), "b", arrayOf<String>("K", "ACT", "DET")),
        14649611 to EMVTagEntry("Tags To Write Yet After Gen AC", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        14649612 to EMVTagEntry("Tags To Write Yet Before Gen AC", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        14647584 to EMVTagEntry("Terminal Action Code - Default", 5, 5, arrayOf(0), "b", arrayOf<String>("K")),
        14647585 to EMVTagEntry("Terminal Action Code - Denial", 5, 5, arrayOf(0), "b", arrayOf<String>("K")),
        14647586 to EMVTagEntry("Terminal Action Code - Online", 5, 5, arrayOf(0), "b", arrayOf<String>("K")),
        40755 to EMVTagEntry("Terminal Capabilities", 3, 3, arrayOf(0), "b", arrayOf<String>("K")),
        40730 to EMVTagEntry("Terminal Country Code", 2, 2, arrayOf(0), "n", arrayOf<String>("K")),
        14647604 to EMVTagEntry("Terminal Expected Transmission Time For Relay Resistance C-APDU", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14647605 to EMVTagEntry("Terminal Expected Transmission Time For Relay Resistance R-APDU", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        40732 to EMVTagEntry("Terminal Identification", 8, 8, arrayOf(0), "an", arrayOf<String>("K")),
        14648065 to EMVTagEntry("Terminal Relay Resistance Entropy", 4, 4, arrayOf(0), "b", arrayOf<String>("K")),
        40733 to EMVTagEntry("Terminal Risk Management Data", 8, 8, arrayOf(0), "b", arrayOf<String>("K")),
        40757 to EMVTagEntry("Terminal Type", 1, 1, arrayOf(0), "n", arrayOf<String>("K")),
        149 to EMVTagEntry("Terminal Verification Results", 5, 5, arrayOf(0), "b", arrayOf<String>("K")),
        40814 to EMVTagEntry("Third Party Data", 5, 32, arrayOf(48908, 112), "b", arrayOf<String>("K", "RA")),
        14647591 to EMVTagEntry("Time Out Value", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14649613 to EMVTagEntry("Torn Entry", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        16744705 to EMVTagEntry("Torn Record", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        14649614 to EMVTagEntry("Torn Temp Record", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        86 to EMVTagEntry("Track 1 Data", 0, 76, arrayOf(112), "ans", arrayOf<String>("K", "RA")),
        40735 to EMVTagEntry("Track 1 Discretionary Data", 0, 54, arrayOf(112, 119), "ans", arrayOf<String>("K", "RA")),
        40811 to EMVTagEntry("Track 2 Data", 0, 19, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        40736 to EMVTagEntry("Track 2 Discretionary Data", 0, 16, arrayOf(112, 119), "cn", arrayOf<String>("K", "RA")),
        87 to EMVTagEntry("Track 2 Equivalent Data", 0, 19, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40787 to EMVTagEntry("Transaction Category Code", 1, 1, arrayOf(0), "an", arrayOf<String>("K", "ACT", "DET")),
        24362 to EMVTagEntry("Transaction Currency Code", 2, 2, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        24374 to EMVTagEntry("Transaction Currency Exponent", 1, 1, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        154 to EMVTagEntry("Transaction Date", 3, 3, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        40737 to EMVTagEntry("Transaction Time", 3, 3, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        40769 to EMVTagEntry("Transaction Sequence Counter", 2, 4, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        40773 to EMVTagEntry("Data Authentication Code", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        156 to EMVTagEntry("Transaction Type", 1, 1, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        40809 to EMVTagEntry("UDOL", 0, 250, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        40759 to EMVTagEntry("Unpredictable Number", 4, 4, arrayOf(0), "b", arrayOf<String>("K")),
        40810 to EMVTagEntry("Unpredictable Number (Numeric)", 4, 4, arrayOf(0), "n", arrayOf<String>("K")),
        40821 to EMVTagEntry("Unprotected Data Envelope 1", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40822 to EMVTagEntry("Unprotected Data Envelope 2", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40823 to EMVTagEntry("Unprotected Data Envelope 3", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40824 to EMVTagEntry("Unprotected Data Envelope 4", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40825 to EMVTagEntry("Unprotected Data Envelope 5", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        14647574 to EMVTagEntry("User Interface Request Data", 22, 22, arrayOf(0), "b", arrayOf<String>("K")),
        14647633 to EMVTagEntry("Extra AFL", 0, 255, emptyArray<Int?>(), "b", arrayOf<String>("K", "DET")),
        14647632 to EMVTagEntry("Transaction Log", 0, 255, emptyArray<Int?>(), "b", arrayOf<String>("K", "DET")),
        16744711 to EMVTagEntry("Static Data To Be Authenticated", 0, 65532, emptyArray<Int?>(), "b", arrayOf<String>("K"))
    )

    /**
     * Hands out the backing map's own entry set rather than building a new one, so each read costs
     * nothing extra. Iteration follows the order of the table literal, starting with 24407
     * "Account Type" and ending with 16744711. The Set type exposed here is read-only, so callers
     * cannot change the table through it. Code that walks entries to search by name should expect
     * more than one hit, because two keys share the name "Static Data To Be Authenticated".
     */
    override val entries: Set<Map.Entry<Int, EMVTagEntry>>
        get() = limitsByTag.entries

    /**
     * Forwards to the backing map's key set, so each tag appears exactly once and iteration
     * follows the table order. Many entries name 0 as their enclosing template, but 0 is not
     * itself a key, so iterating the keys never yields it. Template values such as 112, 119, 111,
     * 165 and 48908 are keys of this same table, so a template code read from one entry can be
     * passed back to get.
     */
    override val keys: Set<Int>
        get() = limitsByTag.keys

    /**
     * Returns the definitions in table order, one per key, without removing duplicate names. The
     * format strings used here are "n", "b", "ans", "an" and "cn", which match the EMV format
     * codes for numeric, binary, alphanumeric special, alphanumeric and compressed numeric data.
     * Most entries give their enclosing templates as an array holding 0. The last three entries
     * (14647633, 14647632 and 16744711) give an empty array of Int? instead, so code that reads
     * templates from these values has to accept both an empty array and a 0.
     */
    override val values: Collection<EMVTagEntry>
        get() = limitsByTag.values

    /**
     * Counts distinct keys in the backing map. The table never changes after it is built, so this
     * value is the same on every call and can be read once and kept.
     */
    override val size: Int
        get() = limitsByTag.size

    /**
     * Always returns false, because the table literal holds entries and nothing in this object
     * removes them. A caller's empty-map branch can therefore never be reached with this
     * dictionary.
     */
    override fun isEmpty(): Boolean = limitsByTag.isEmpty()

    /**
     * Uses the same key lookup as get but only reports whether the key is present. No value in the
     * table is null, so containsKey(k) gives the same answer as get(k) != null, and either form
     * can be used. For example, containsKey(0) is false even though 0 fills the template slot of
     * many entries, and containsKey(40706) is true.
     */
    override fun containsKey(key: Int): Boolean = limitsByTag.containsKey(key)

    /**
     * This is a linear scan over every definition, so its cost grows with the table. A match
     * depends on how EMVTagEntry defines equality: a definition built separately with identical
     * arguments is found only if that class compares by content.
     */
    override fun containsValue(value: EMVTagEntry): Boolean = limitsByTag.containsValue(value)

    /**
     * Returns null for any tag not written in the table instead of throwing, so every caller must
     * handle null, for example for 0 or for a tag the table does not list. Worked lookup: get(80)
     * gives "Application Label" with lengths 0 to 16, format "ans" and template 165. Then get(165)
     * lists template 111, get(111) lists 0, and get(0) returns null, so a walk up through
     * templates ends there. Likewise get(148) gives "Application File Locator" with a minimum of 4
     * and a maximum of 248.
     */
    override fun get(key: Int): EMVTagEntry? = limitsByTag[key]
}
