package com.talvonor.emv.sdk.internal

object TagDictionary : Map<Int, TagDefinition> {
    // EMV tag -> name, min/max length, enclosing templates, format and access sources
    private val limitsByTag = mapOf(
        24407 to TagDefinition("Account Type", 1, 1, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        40705 to TagDefinition("Acquirer Identifier", 6, 6, arrayOf(0), "n", arrayOf<String>("K")),
        14649601 to TagDefinition("Active AFL", 0, 248, arrayOf(0), "b", arrayOf<String>("K")),
        14649602 to TagDefinition("Active Tag", 0, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14649603 to TagDefinition("AC Type", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        40768 to TagDefinition("Additional Terminal Capabilities", 5, 5, arrayOf(0), "b", arrayOf<String>("K")),
        40706 to TagDefinition("Amount Authorized (Numeric)", 6, 6, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        40707 to TagDefinition("Amount  Other (Numeric)", 6, 6, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        40738 to TagDefinition("Certification Authority Public Key Index (PKI)", 1, 1, arrayOf(0), "b", arrayOf<String>("K", "ACT", "DET")),
        40797 to TagDefinition("Application Capabilities Information", 3, 3, arrayOf(48908), "b", arrayOf<String>("K", "RA")),
        40742 to TagDefinition("Application Cryptogram", 8, 8, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40770 to TagDefinition("Application Currency Code", 2, 2, arrayOf(112, 119), "n", arrayOf<String>("K", "RA")),
        40772 to TagDefinition("Application Currency Exponent", 1, 1, arrayOf(112, 119), "n", arrayOf<String>("K", "RA")),
        24357 to TagDefinition("Application Effective Date", 3, 3, arrayOf(112, 119), "n", arrayOf<String>("K", "RA")),
        24356 to TagDefinition("Application Expiration Date", 3, 3, arrayOf(112, 119), "n", arrayOf<String>("K", "RA")),
        148 to TagDefinition("Application File Locator", 4, 248, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        130 to TagDefinition("Application Interchange Profile", 2, 2, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        80 to TagDefinition("Application Label", 0, 16, arrayOf(165), "ans", arrayOf<String>("K", "RA")),
        40722 to TagDefinition("Application Preferred Name", 0, 16, arrayOf(165), "ans", arrayOf<String>("K", "RA")),
        90 to TagDefinition("Application PAN", 0, 10, arrayOf(112, 119), "cn", arrayOf<String>("K", "RA")),
        24372 to TagDefinition("Application PAN Sequence Number", 1, 1, arrayOf(112, 119), "n", arrayOf<String>("K", "RA")),
        135 to TagDefinition("Application Priority Indicator", 1, 1, arrayOf(165), "b", arrayOf<String>("K", "RA")),
        40758 to TagDefinition("Application Transaction Counter", 2, 2, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40710 to TagDefinition("Application Identifier (AID)", 5, 16, arrayOf(0), "b", arrayOf<String>("K")),
        40711 to TagDefinition("Application Usage Control", 2, 2, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40712 to TagDefinition("Application Version Number (Card)", 2, 2, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40713 to TagDefinition("Application Version Number (Reader)", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        40731 to TagDefinition("Floor Limit", 4, 4, arrayOf(0), "b", arrayOf<String>("K")),
        14647556 to TagDefinition("Balance Read Before Gen AC", 6, 6, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        14647557 to TagDefinition("Balance Read After Gen AC", 6, 6, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        143 to TagDefinition("CA Public Key Index (Card)", 1, 1, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        14647575 to TagDefinition("Card Data Input Capability", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        140 to TagDefinition("CDOL1", 0, 250, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        14647559 to TagDefinition("CDOL1 Related Data", 0, 255, arrayOf(0), "b", arrayOf<String>("K")),
        40743 to TagDefinition("Cryptogram Information Data", 1, 1, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40800 to TagDefinition("CVC3 (Track1)", 2, 2, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40801 to TagDefinition("CVC3 (Track2)", 2, 2, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        14647576 to TagDefinition("CVM Capability - CVM Required", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647577 to TagDefinition("CVM Capability - No CVM Required", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        142 to TagDefinition("CVM List", 10, 250, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40756 to TagDefinition("CVM Results", 3, 3, arrayOf(0), "b", arrayOf<String>("K")),
        14647558 to TagDefinition("Data Needed", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        16744709 to TagDefinition("Data Record", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        16744708 to TagDefinition("Data To Send", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        14647594 to TagDefinition("DD Card (Track1)", 0, 56, arrayOf(0), "ans", arrayOf<String>("K")),
        14647595 to TagDefinition("DD Card (Track2)", 0, 11, arrayOf(0), "cn", arrayOf<String>("K")),
        14647578 to TagDefinition("Default UDOL", 3, 3, arrayOf(0), "b", arrayOf<String>("K")),
        14648069 to TagDefinition("Device Estimated Transmission Time For Relay Resistance R-APDU", 2, 2, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        14648066 to TagDefinition("Device Relay Resistance Entropy", 4, 4, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        132 to TagDefinition("DF Name", 5, 16, arrayOf(111), "b", arrayOf<String>("K", "RA")),
        16744710 to TagDefinition("Discretionary Data", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        40785 to TagDefinition("DRDOL", 0, 250, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        14647571 to TagDefinition("DRDOL Related Data", 0, 255, arrayOf(0), "b", arrayOf<String>("K")),
        14647560 to TagDefinition("DS AC Type", 1, 1, arrayOf(0), "b", arrayOf<String>("K", "ACT", "DET")),
        57185 to TagDefinition("DS Digest H", 8, 8, arrayOf(0), "b", arrayOf<String>("K")),
        40795 to TagDefinition("DSDOL", 0, 250, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40798 to TagDefinition("DS ID", 8, 11, arrayOf(48908), "n", arrayOf<String>("K", "RA")),
        57184 to TagDefinition("DS Input (Card)", 8, 8, arrayOf(0), "b", arrayOf<String>("K", "ACT")),
        14647561 to TagDefinition("DS Input (Term)", 8, 8, arrayOf(0), "b", arrayOf<String>("K", "ACT")),
        40788 to TagDefinition("DS ODS Card", 0, 160, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        57186 to TagDefinition("DS ODS Info", 1, 1, arrayOf(0), "b", arrayOf<String>("K", "ACT")),
        14647562 to TagDefinition("DS ODS Info For Reader", 1, 1, arrayOf(0), "b", arrayOf<String>("K", "ACT")),
        57187 to TagDefinition("DS ODS Term", 0, 160, arrayOf(0), "b", arrayOf<String>("K", "ACT")),
        40796 to TagDefinition("DS Requested Operator ID", 8, 8, arrayOf(0), "b", arrayOf<String>("K", "ACT")),
        40799 to TagDefinition("DS Slot Availability", 1, 1, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40815 to TagDefinition("DS Slot Management Control", 1, 1, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40829 to TagDefinition("DS Summary 1", 8, 16, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        14647553 to TagDefinition("DS Summary 2", 8, 16, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        14647554 to TagDefinition("DS Summary 3", 8, 16, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        14647563 to TagDefinition("DS Summary Status", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        40831 to TagDefinition("DS Unpredictable Number", 4, 4, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        14647565 to TagDefinition("DSVN Term", 0, 255, arrayOf(0), "b", arrayOf<String>("K")),
        14647573 to TagDefinition("Error Indication", 6, 6, arrayOf(0), "b", arrayOf<String>("K")),
        14649604 to TagDefinition("Failed MS Cntr", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        48908 to TagDefinition("File Control Information Issuer Discretionary Data", 0, 220, arrayOf(165), "b", arrayOf<String>("K", "RA")),
        165 to TagDefinition("File Control Information Proprietary Template", 0, 240, arrayOf(111), "b", arrayOf<String>("K", "RA")),
        111 to TagDefinition("File Control Information Template", 0, 250, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        14647600 to TagDefinition("Hold Time Value", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        40780 to TagDefinition("ICC Dynamic Number", 2, 8, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        40774 to TagDefinition("ICC Public Key Certificate", 0, 248, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40775 to TagDefinition("ICC Public Key Exponent", 1, 3, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40776 to TagDefinition("ICC Public Key Remainder", 0, 255, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        14647592 to TagDefinition("IDS Status", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        40734 to TagDefinition("Interface Device Serial Number", 8, 8, arrayOf(0), "an", arrayOf<String>("K")),
        40717 to TagDefinition("Issuer Action Code - Default", 5, 5, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40718 to TagDefinition("Issuer Action Code - Denial", 5, 5, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40719 to TagDefinition("Issuer Action Code - Online", 5, 5, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40720 to TagDefinition("Issuer Application Data", 0, 32, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40721 to TagDefinition("Issuer Code Table Index", 1, 1, arrayOf(165), "n", arrayOf<String>("K", "RA")),
        24360 to TagDefinition("Issuer Country Code", 2, 2, arrayOf(112, 119), "n", arrayOf<String>("K", "RA")),
        144 to TagDefinition("Issuer Public Key Certificate", 0, 248, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40754 to TagDefinition("Issuer Public Key Exponent", 1, 3, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        146 to TagDefinition("Issuer Public Key Remainder", 0, 255, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        14647579 to TagDefinition("Kernel Configuration", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647564 to TagDefinition("Kernel ID", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        24365 to TagDefinition("Language Preference", 2, 8, arrayOf(165), "an", arrayOf<String>("K", "RA")),
        40781 to TagDefinition("Log Entry", 2, 2, arrayOf(48908), "b", arrayOf<String>("K", "RA")),
        40813 to TagDefinition("Mag-stripe Application Version Number (Reader)", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14647582 to TagDefinition("Mag-stripe CVM Capability - CVM Required", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647596 to TagDefinition("Mag-stripe CVM Capability - No CVM Required", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647603 to TagDefinition("Maximum Relay Resistance Grace Period", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14648068 to TagDefinition("Max Time For Processing Relay Resistance APDU", 2, 2, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        14647580 to TagDefinition("Max Lifetime of Torn Transaction Log Record", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14647581 to TagDefinition("Max Number of Torn Transaction Log Records", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14648070 to TagDefinition("Measured Relay Resistance Processing Time", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        40725 to TagDefinition("Merchant Category Code", 2, 2, arrayOf(0), "n", arrayOf<String>("K")),
        40828 to TagDefinition("Merchant Custom Data", 20, 20, arrayOf(0), "b", arrayOf<String>("K", "ACT", "DET")),
        40726 to TagDefinition("Merchant Identifier", 15, 15, arrayOf(0), "ans", arrayOf<String>("K")),
        40782 to TagDefinition("Merchant Name and Location", 0, 255, arrayOf(0), "ans", arrayOf<String>("K", "DET")),
        14647597 to TagDefinition("Message Hold Time", 3, 3, arrayOf(0), "n", arrayOf<String>("K")),
        14647602 to TagDefinition("Minimum Relay Resistance Grace Period", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14648067 to TagDefinition("Min Time For Processing Relay Resistance APDU", 2, 2, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        40830 to TagDefinition("Mobile Support Indicator", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        40804 to TagDefinition("NATC(Track1)", 1, 1, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        40807 to TagDefinition("NATC(Track2)", 1, 1, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        14649605 to TagDefinition("Next Cmd", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14649606 to TagDefinition("nUN", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14649607 to TagDefinition("ODA Status", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        40784 to TagDefinition("Offline Accumulator Balance", 6, 6, arrayOf(0), "n", arrayOf<String>("K", "RA")),
        14647593 to TagDefinition("Outcome Parameter Set", 8, 8, arrayOf(0), "b", arrayOf<String>("K")),
        40740 to TagDefinition("Payment Account Reference", 29, 29, arrayOf(112, 119), "an", arrayOf<String>("K", "RA")),
        40802 to TagDefinition("PCVC3(Track1)", 6, 6, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        40805 to TagDefinition("PCVC3(Track2)", 2, 2, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        40760 to TagDefinition("PDOL", 0, 240, arrayOf(165), "b", arrayOf<String>("K", "RA")),
        14647569 to TagDefinition("PDOL Related Data", 0, 255, arrayOf(0), "b", arrayOf<String>("K")),
        14647601 to TagDefinition("Phone Message Table", 0, 255, arrayOf(0), "b", arrayOf<String>("K")),
        57163 to TagDefinition("POS Cardholder Interaction Information", 3, 3, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        14647566 to TagDefinition("Post-Gen AC Put Data Status", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647567 to TagDefinition("Pre-Gen AC Put Data Status", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647568 to TagDefinition("Proceed To First Write Flag", 1, 1, arrayOf(0), "b", arrayOf<String>("K", "ACT", "DET")),
        40816 to TagDefinition("Protected Data Envelope 1", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40817 to TagDefinition("Protected Data Envelope 2", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40818 to TagDefinition("Protected Data Envelope 3", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40819 to TagDefinition("Protected Data Envelope 4", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40820 to TagDefinition("Protected Data Envelope 5", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40803 to TagDefinition("PUNATC(Track1)", 6, 6, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        40806 to TagDefinition("Terminal Transaction Qualifiers (TTQ)", 4, 4, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        14647587 to TagDefinition("Reader Contactless Floor Limit", 6, 6, arrayOf(0), "n", arrayOf<String>("K")),
        14649608 to TagDefinition("Reader Contactless Transaction Limit", 6, 6, arrayOf(0), "n", arrayOf<String>("K")),
        14647588 to TagDefinition("Reader Contactless Transaction Limit (No On-device CVM)", 6, 6, arrayOf(0), "n", arrayOf<String>("K")),
        14647589 to TagDefinition("Reader Contactless Transaction Limit (On-device CVM)", 6, 6, arrayOf(0), "n", arrayOf<String>("K")),
        14647590 to TagDefinition("Reader CVM Required Limit", 6, 6, arrayOf(0), "n", arrayOf<String>("K")),
        112 to TagDefinition("READ RECORD Response Message Template", 0, 253, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        14647572 to TagDefinition("Reference Control Parameter", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647606 to TagDefinition("Relay Resistance Accuracy Threshold", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14647607 to TagDefinition("Relay Resistance Transmission Time Mismatch Threshold", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        128 to TagDefinition("Response Message Template Format 1", 0, 253, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        119 to TagDefinition("Response Message Template Format 2", 0, 253, arrayOf(0), "b", arrayOf<String>("K", "RA")),
        14648071 to TagDefinition("RRP Counter", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        14647583 to TagDefinition("Security Capability", 1, 1, arrayOf(0), "b", arrayOf<String>("K")),
        24368 to TagDefinition("Service Code", 2, 2, arrayOf(112, 119), "n", arrayOf<String>("K", "RA")),
        40779 to TagDefinition("Signed Dynamic Application Data", 0, 255, arrayOf(119), "b", arrayOf<String>("K", "RA")),
        40778 to TagDefinition("Static Data Authentication Tag List", 0, 250, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        14649609 to TagDefinition("Static Data To Be Authenticated", 0, 2048, arrayOf(0), "b", arrayOf<String>("K")),
        14647570 to TagDefinition("Tags To Read", 0, 65535, arrayOf(0), "b", arrayOf<String>("K", "ACT", "DET")),
        14649610 to TagDefinition("Tags To Read Yet", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        16744707 to TagDefinition("Tags To Write After Gen AC", 0, 65535, arrayOf(0), "b", arrayOf<String>("K", "ACT", "DET")),
        16744706 to TagDefinition("Tags To Write Before Gen AC", 0, 65535, arrayOf(0), "b", arrayOf<String>("K", "ACT", "DET")),
        14649611 to TagDefinition("Tags To Write Yet After Gen AC", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        14649612 to TagDefinition("Tags To Write Yet Before Gen AC", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        14647584 to TagDefinition("Terminal Action Code - Default", 5, 5, arrayOf(0), "b", arrayOf<String>("K")),
        14647585 to TagDefinition("Terminal Action Code - Denial", 5, 5, arrayOf(0), "b", arrayOf<String>("K")),
        14647586 to TagDefinition("Terminal Action Code - Online", 5, 5, arrayOf(0), "b", arrayOf<String>("K")),
        40755 to TagDefinition("Terminal Capabilities", 3, 3, arrayOf(0), "b", arrayOf<String>("K")),
        40730 to TagDefinition("Terminal Country Code", 2, 2, arrayOf(0), "n", arrayOf<String>("K")),
        14647604 to TagDefinition("Terminal Expected Transmission Time For Relay Resistance C-APDU", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14647605 to TagDefinition("Terminal Expected Transmission Time For Relay Resistance R-APDU", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        40732 to TagDefinition("Terminal Identification", 8, 8, arrayOf(0), "an", arrayOf<String>("K")),
        14648065 to TagDefinition("Terminal Relay Resistance Entropy", 4, 4, arrayOf(0), "b", arrayOf<String>("K")),
        40733 to TagDefinition("Terminal Risk Management Data", 8, 8, arrayOf(0), "b", arrayOf<String>("K")),
        40757 to TagDefinition("Terminal Type", 1, 1, arrayOf(0), "n", arrayOf<String>("K")),
        149 to TagDefinition("Terminal Verification Results", 5, 5, arrayOf(0), "b", arrayOf<String>("K")),
        40814 to TagDefinition("Third Party Data", 5, 32, arrayOf(48908, 112), "b", arrayOf<String>("K", "RA")),
        14647591 to TagDefinition("Time Out Value", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        14649613 to TagDefinition("Torn Entry", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        16744705 to TagDefinition("Torn Record", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        14649614 to TagDefinition("Torn Temp Record", 0, 65535, arrayOf(0), "b", arrayOf<String>("K")),
        86 to TagDefinition("Track 1 Data", 0, 76, arrayOf(112), "ans", arrayOf<String>("K", "RA")),
        40735 to TagDefinition("Track 1 Discretionary Data", 0, 54, arrayOf(112, 119), "ans", arrayOf<String>("K", "RA")),
        40811 to TagDefinition("Track 2 Data", 0, 19, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        40736 to TagDefinition("Track 2 Discretionary Data", 0, 16, arrayOf(112, 119), "cn", arrayOf<String>("K", "RA")),
        87 to TagDefinition("Track 2 Equivalent Data", 0, 19, arrayOf(112, 119), "b", arrayOf<String>("K", "RA")),
        40787 to TagDefinition("Transaction Category Code", 1, 1, arrayOf(0), "an", arrayOf<String>("K", "ACT", "DET")),
        24362 to TagDefinition("Transaction Currency Code", 2, 2, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        24374 to TagDefinition("Transaction Currency Exponent", 1, 1, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        154 to TagDefinition("Transaction Date", 3, 3, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        40737 to TagDefinition("Transaction Time", 3, 3, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        40769 to TagDefinition("Transaction Sequence Counter", 2, 4, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        40773 to TagDefinition("Data Authentication Code", 2, 2, arrayOf(0), "b", arrayOf<String>("K")),
        156 to TagDefinition("Transaction Type", 1, 1, arrayOf(0), "n", arrayOf<String>("K", "ACT", "DET")),
        40809 to TagDefinition("UDOL", 0, 250, arrayOf(112), "b", arrayOf<String>("K", "RA")),
        40759 to TagDefinition("Unpredictable Number", 4, 4, arrayOf(0), "b", arrayOf<String>("K")),
        40810 to TagDefinition("Unpredictable Number (Numeric)", 4, 4, arrayOf(0), "n", arrayOf<String>("K")),
        40821 to TagDefinition("Unprotected Data Envelope 1", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40822 to TagDefinition("Unprotected Data Envelope 2", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40823 to TagDefinition("Unprotected Data Envelope 3", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40824 to TagDefinition("Unprotected Data Envelope 4", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        40825 to TagDefinition("Unprotected Data Envelope 5", 1, 192, arrayOf(0), "b", arrayOf<String>("RA", "K", "ACT", "DET")),
        14647574 to TagDefinition("User Interface Request Data", 22, 22, arrayOf(0), "b", arrayOf<String>("K")),
        14647633 to TagDefinition("Extra AFL", 0, 255, emptyArray<Int>(), "b", arrayOf<String>("K", "DET")),
        14647632 to TagDefinition("Transaction Log", 0, 255, emptyArray<Int>(), "b", arrayOf<String>("K", "DET")),
        16744711 to TagDefinition("Static Data To Be Authenticated", 0, 65532, emptyArray<Int>(), "b", arrayOf<String>("K"))
    )

    /**
     * Comes from the same insertion-ordered table as keys and values, so all three iterate in the
     * same declaration order and can be walked side by side.
     */
    override val entries: Set<Map.Entry<Int, TagDefinition>>
        get() = limitsByTag.entries

    /**
     * Holds every tag number defined here, in declaration order. Checking a parsed tag against it
     * tells whether length limits and templates exist for that tag before it is read.
     */
    override val keys: Set<Int>
        get() = limitsByTag.keys

    /**
     * May hold two definitions with the same name under different tags, so collecting names from
     * here does not give one name per definition.
     */
    override val values: Collection<TagDefinition>
        get() = limitsByTag.values

    /**
     * Counts distinct tag numbers, not distinct names. A repeated key in the table would lower
     * this count without any error.
     */
    override val size: Int
        get() = limitsByTag.size

    /**
     * The table is a fixed, non-empty private value that is never reassigned, so this always
     * returns false.
     */
    override fun isEmpty(): Boolean = limitsByTag.isEmpty()

    /**
     * A tag counts as present only in the packed Int form described above. The value 0, used as
     * the template placeholder, is never a key, so it always yields false.
     */
    override fun containsKey(key: Int): Boolean = limitsByTag.containsKey(key)

    /**
     * This is a linear scan over every definition, so its cost grows with the table. A match
     * depends on how TagDefinition defines equality: a definition built separately with identical
     * arguments is found only if that class compares by content.
     */
    override fun containsValue(value: TagDefinition): Boolean = limitsByTag.containsValue(value)

    /**
     * Returns null for any tag not in the table, including 0, so a caller that needs limits for a
     * parsed tag must handle the null case. The standard getValue() extension throws
     * NoSuchElementException for such a tag instead.
     */
    override fun get(key: Int): TagDefinition? = limitsByTag[key]
}
