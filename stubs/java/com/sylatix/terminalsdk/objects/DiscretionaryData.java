/*
 * Stand-in for the terminal library's Discretionary Data (tag FF8106): the Error Indication and
 * the Tlvs added to it; that library is not served.
 */
package com.sylatix.terminalsdk.objects;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.iso8825.TlvList;
import com.sylatix.terminalsdk.utility.ByteArrayWrapper;

import java.util.ArrayList;

public final class DiscretionaryData {

    private final TlvList contents = new TlvList("Discretionary Data", new ArrayList<BerTlv>());

    public void setErrorIndication(ErrorIndication errorIndication) {
        contents.getListOfBerTlv().removeIf(tlv -> tlv.getNTag() == 0xDF8115);
        contents.getListOfBerTlv().add(0, new BerTlv(new Tag(0xDF8115, Tag.Format.b, 6, 6, "Error Indication"),
                new ByteArrayWrapper(errorIndication.getBytes())));
    }

    public void addContent(BerTlv tlv) {
        contents.addTLVtoList(tlv);
    }

    public BerTlv toTLV() {
        return new BerTlv(new Tag(0xFF8106, Tag.Format.b, 0, 0xFFFF, "Discretionary Data"),
                new ByteArrayWrapper(contents.toByteArray()));
    }

    @Override
    public String toString() {
        return contents.toString();
    }
}
