/*
 * Checks that TransactionType.get matches a type by its integer code, that the found type reports
 * the same digits as its string code, and that an unknown code returns null.
 */
package com.sylatix.terminalsdk.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TransactionTypeTest {

    @Test
    public void getFindsTheTypeByItsIntCodeAndNothingForAnUnknownCode() {
        TransactionType type = TransactionType.get(0x17);
        assertEquals(TransactionType.TRANSACTION_TYPE_CASH_DISBURSEMENT, type);
        assertEquals("17", type.getCode());
        assertNull(TransactionType.get(0x99));
    }
}
