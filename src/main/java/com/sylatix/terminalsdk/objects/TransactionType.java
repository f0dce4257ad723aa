package com.sylatix.terminalsdk.objects;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of the transaction types with their two digit code and their
 * numeric value
 */
public enum TransactionType {

	/**
	 * Each string code is the two hex digits of its int code: "17" pairs with 0x17, which is 23
	 * decimal.
	 */
	TRANSACTION_TYPE_UNATTENDED_CASH("01",0x01),
	/**
	 * purchase
	 */
	TRANSACTION_TYPE_PURCHASE("00",0x00),
	/**
	 * Cash disbursement
	 */
	TRANSACTION_TYPE_CASH_DISBURSEMENT("17",0x17), /**
	 * Purchase with cashback
	 */
	TRANSACTION_TYPE_PURCHASE_WITH_CASHBACK("09",0x09),
	/**
	 * Refund
	 */
	TRANSACTION_TYPE_REFUND("20",0x20),
	TRANSACTION_TYPE_88("88",0x88),
	/**
	 * Cash Deposit
	 */
	TRANSACTION_TYPE_CASH_DEPOSIT("21",0x21),
	TRANSACTION_TYPE_12("12",0x12),
	/**
	 * Inquiry
	 */
	TRANSACTION_TYPE_INQUIRY("30",0x30),
	/**
	 * Balance Inquiry
	 */
	TRANSACTION_TYPE_BALANCE_INQUIRY("31",0x31),
	/**
	 * Transfer
	 */
	TRANSACTION_TYPE_TRANSFER("40",0x40),
	/**
	 * Payment
	 */
	TRANSACTION_TYPE_PAYMENT("50",0x50),
	/**
	 * Administrative
	 */
	TRANSACTION_TYPE_ADMINISTRATIVE("93",0x93),
	/**
	 * PIN unblock.
	 */
	TRANSACTION_TYPE_PINUNBLOCK("91",0x91),
	/**
	 * PIN change.
	 */
	TRANSACTION_TYPE_PINCHANGE("92",0x92);

    private final String code;
    private final int intCode;

    TransactionType(String cd, int icd) {
    	
        code = cd;
        intCode = icd;
    }

    /**
     * Filled in the static block because enum constants are built before other static fields, so
     * the constructor cannot reach this map.
     */
    private static final Map<Integer,TransactionType> typesByIntCode =new HashMap<Integer,TransactionType>();
    
    static{
        for (TransactionType type : EnumSet.allOf(TransactionType.class))
        	typesByIntCode.put(type.getIntCode(), type);
    }

    /**
     * Returns null for an int code with no matching constant. Int codes are unique; a duplicate
     * would replace the earlier entry.
     */
    public static TransactionType get(int intCode) {
         return typesByIntCode.get(intCode);
    }

    public String getCode() {
        return code;
    }
    public int getIntCode() {
        return intCode;
    }
}
