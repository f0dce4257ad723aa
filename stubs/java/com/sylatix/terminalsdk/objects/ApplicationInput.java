/*
 * Stand-in for the terminal library's answer from the host application during a transaction; that
 * library is not served.
 */
package com.sylatix.terminalsdk.objects;

import com.sylatix.terminalsdk.iso8825.BerTlv;

import java.util.ArrayList;

public record ApplicationInput(ArrayList<BerTlv> additionalTlvs, byte[] tagsToRead,
        ArrayList<BerTlv> tlvsToWriteBeforeGenAC, ArrayList<BerTlv> tlvsToWriteAfterGenAC,
        boolean continueWithTransaction) {
}
