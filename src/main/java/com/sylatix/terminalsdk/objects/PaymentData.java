package com.sylatix.terminalsdk.objects;

import com.sylatix.terminalsdk.listeners.PaymentDataProvider;

import java.util.HashMap;

/**
 * Payment data for the transaction, held as tag values keyed by the tag
 * number.
 */
public class PaymentData  implements PaymentDataProvider{
	
	/**
	 * This map is public and is returned directly by getTagValues, so all callers share and can
	 * change it. Keys are integer tag numbers and values are hex strings.
	 */
	public HashMap<Integer, String> paymentData = new HashMap<Integer, String>();
	
	public PaymentData(){
		// The constructor fills fixed defaults. A later put with the same tag replaces the value.
		paymentData.put(0x9F02, "000000001500"); 
		paymentData.put(0x81, "00000000"); 
		paymentData.put(0x9F03, "000000000000"); 
		paymentData.put(0x9F04, "00000000"); 
		paymentData.put(0x9F7C, "1234567890EFEFEFEFEFEFEFEFEFEFEFEFEFEFEF"); 
		paymentData.put(0x9F53, "52"); 
		paymentData.put(0x5F2A, "0978"); 
		paymentData.put(0x5F36, "02"); 
		paymentData.put(0x9C, "00"); 
		paymentData.put(0x5F57, "00"); 
		paymentData.put(0xDF8104, "000000112100"); 
		paymentData.put(0xDF8105, "000000112100"); 
	}


	/**
	 * This function provides the Payment Data
	 */
@Override
public final HashMap<Integer, String>  getTagValues(){
	return paymentData;
}

	
}
