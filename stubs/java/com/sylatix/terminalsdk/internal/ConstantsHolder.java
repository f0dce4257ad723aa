/*
 * Stand-in for the terminal library's table of the tags it handles itself; that library is not
 * served. The numbers are the EMV contactless ones.
 */
package com.sylatix.terminalsdk.internal;

import com.sylatix.terminalsdk.emv.Tag;

public enum ConstantsHolder {
    AMOUNT_AUTHORIZED(0x9F02),
    AMOUNT_OTHER(0x9F03),
    APPLICATION_PAN(0x5A),
    APPLICATION_PAN_SEQUENCE_NUMBER(0x5F34),
    BALANCE_READ_BEFORE_GEN_AC(0xDF8104),
    CDOL1_RELATED_DATA(0xDF8107),
    CVM_RESULTS(0x9F34),
    DATA_RECORD(0xFF8105),
    DEK_TAG_LIST(0xDF8106),
    DEK_TLV_DATA(0xFF8104),
    DEVICE_ESTIMATED_TRANSMISSION_TIME_FOR_RELAY_RESISTANCE_R_APDU(0xDF8305),
    DEVICE_RELAY_RESISTANCE_ENTROPY(0xDF8302),
    DRDOL_RELATED_DATA(0xDF8113),
    DS_SUMMARY_1(0x9F7D),
    // The reader writes these two fresh before each transaction.
    FRESH_VALUE(0x9A),
    FRESH_VALUE_SECOND(0x9F21),
    IDS_STATUS(0xDF8128),
    INTERFACE_DEVICE_SERIAL_NUMBER(0x9F1E),
    MAX_TIME_FOR_PROCESSING_RELAY_RESISTANCE_APDU(0xDF8304),
    MEASURED_RELAY_RESISTANCE_PROCESSING_TIME(0xDF8306),
    MIN_TIME_FOR_PROCESSING_RELAY_RESISTANCE_APDU(0xDF8303),
    OUTCOME_PARAMETER_SET(0xDF8129),
    PDOL_DATA(0xDF8111),
    PROCEED_INDICATOR(0xDF8110),
    REFERENCE_CONTROL_PARAMETER(0xDF8114),
    // The stand-in's choice: the Data Exchange tag that a kernel's answer may replace.
    REPLACEABLE_TAG(0xFF8104),
    RRP_COUNTER(0xDF8307),
    SEQUENCE_COUNTER(0x9F41),
    TAGS_TO_READ(0xDF8112),
    TAGS_TO_WRITE_AFTER_GEN_AC(0xFF8103),
    TAGS_TO_WRITE_BEFORE_GEN_AC(0xFF8102),
    TERMINAL_CAPABILITIES(0x9F33),
    TERMINAL_COUNTRY_CODE(0x9F1A),
    TERMINAL_RELAY_RESISTANCE_ENTROPY(0xDF8301),
    TERMINAL_TYPE(0x9F35),
    TERMINAL_VERIFICATION_RESULTS(0x95),
    TORN_RECORD(0xFF8101),
    TRANSACTION_CATEGORY_CODE(0x9F53),
    TRANSACTION_CURRENCY_CODE(0x5F2A),
    TRANSACTION_DATE(0x9A),
    TRANSACTION_TIME(0x9F21),
    TRANSACTION_TYPE(0x9C),
    UNPREDICTABLE_NUMBER(0x9F37),
    USER_INTERFACE_REQUEST_DATA(0xDF8116);

    private final int tag;

    ConstantsHolder(int tag) {
        this.tag = tag;
    }

    public final int getIntTag() {
        return tag;
    }

    public final int getTagId() {
        return tag;
    }

    public final byte[] getTagBytes() {
        return new Tag(tag, Tag.Format.b, 0, 0, name()).getTag();
    }
}
