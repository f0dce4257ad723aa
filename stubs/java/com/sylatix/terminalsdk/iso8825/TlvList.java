/*
 * Stand-in for the terminal library's named list of Tlvs; that library is not served.
 */
package com.sylatix.terminalsdk.iso8825;

import com.sylatix.terminalsdk.utility.ByteArrayWrapper;

import java.util.ArrayList;

public class TlvList implements Cloneable {

    private final String name;
    private final ArrayList<BerTlv> list;

    public TlvList(String name, ArrayList<BerTlv> list) {
        this.name = name;
        this.list = list;
    }

    public final void addTLVtoList(BerTlv tlv) {
        list.add(tlv);
    }

    public final ArrayList<BerTlv> getListOfBerTlv() {
        return list;
    }

    public final String getNameOfList() {
        return name;
    }

    /** A copy whose Tlvs are copies too, so values set on it stay out of this list. */
    @Override
    public TlvList clone() {
        ArrayList<BerTlv> copy = new ArrayList<>();
        for (BerTlv tlv : list) {
            copy.add(tlv.clone());
        }
        return new TlvList(name, copy);
    }

    public final byte[] toByteArray() {
        ByteArrayWrapper out = new ByteArrayWrapper(new byte[0]);
        for (BerTlv tlv : list) {
            out.append(tlv.toByteArray());
        }
        return out.getBytes();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append(":\n");
        for (BerTlv tlv : list) {
            text.append(tlv.toIndentedString(1));
        }
        return text.toString();
    }
}
