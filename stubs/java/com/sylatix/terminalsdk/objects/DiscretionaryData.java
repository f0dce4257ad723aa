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

    private ErrorIndication errorIndication = new ErrorIndication();
    private final TlvList contents = new TlvList("Discretionary Data", new ArrayList<BerTlv>());

    public void setErrorIndication(ErrorIndication errorIndication) {
        this.errorIndication = errorIndication;
    }

    public void addContent(BerTlv tlv) {
        contents.addTLVtoList(tlv);
    }

    /** The Error Indication first, then the added Tlvs. */
    public BerTlv toTLV() {
        ByteArrayWrapper value = new ByteArrayWrapper(new BerTlv(new Tag(0xDF8115, Tag.Format.b, 6, 6,
                "Error Indication"), new ByteArrayWrapper(errorIndication.getBytes())).toByteArray());
        value.append(contents.toByteArray());
        return new BerTlv(new Tag(0xFF8106, Tag.Format.b, 0, 0xFFFF, "Discretionary Data"), value);
    }

    @Override
    public String toString() {
        return toTLV().toIndentedString(0);
    }
}
