/*
 * Round-trips reader-side objects through their byte forms: an outcome with a parameter set and a
 * nested data record is encoded and parsed back, a user-interface data object is checked byte by
 * byte, and a torn record is checked for copying and wrapping. The last two tests decode BER
 * length bytes and read the library summary before any setup. Each test builds its own objects
 * except the last, which reads the instance LibraryInformation.getInstance returns.
 */
package com.sylatix.terminalsdk.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.internal.ConstantsHolder;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.utility.ByteArrayWrapper;
import com.sylatix.terminalsdk.utility.ByteUtility;
import com.sylatix.terminalsdk.utility.TLVUtility;

import java.util.ArrayList;

import org.junit.Test;

public class ReaderOutcomeTest {

    /**
     * Builds a six-byte numeric TLV under tag 0x9F02, so twelve hex digits fill its value exactly.
     */
    private static BerTlv amount(String hex) {
        return new BerTlv(new Tag(0x9F02, Tag.Format.n, 6, 6, "Amount"), new ByteArrayWrapper(hex));
    }

    @Test
    public void outcomeBytesParseBackIntoTheParameterSetAndTheDataRecordContents() {
        ReaderOutcome outcome = new ReaderOutcome();
        outcome.getOutcomeParameterSet().setStatus(OutcomeParameterSet.Status.APPROVED);
        outcome.getOutcomeParameterSet().setDataRecordStatus(true);
        // The data record's value is itself the encoded amount TLV, so the record nests one TLV
        // inside another.
        outcome.setDataRecord(new BerTlv(new Tag(ConstantsHolder.DATA_RECORD.getTagBytes(), Tag.Format.b, 0, 255, ""),
                new ByteArrayWrapper(amount("000000001500").toByteArray())));

        ArrayList<BerTlv> parsed = TLVUtility.parseTlv(outcome.toByteArray(), ContentType.TLV, "outcome");

        // Two top-level TLVs come out, the parameter set first and the data record second.
        assertEquals(2, parsed.size());
        assertEquals(0xDF8129, parsed.get(0).getNTag());
        byte[] parameters = parsed.get(0).getRawBytes().getBytes();
        // The first parameter byte and a bit of the fifth are checked against the status and
        // data-record flag set above.
        assertEquals(0x10, parameters[0]);
        assertEquals(0x20, parameters[4] & 0x20);
        assertEquals(0xFF8105, parsed.get(1).getNTag());
        // getDataRecordContents parses the record's value, which yields the amount TLV the helper
        // built.
        BerTlv record = outcome.getDataRecordContents().get(0);
        assertEquals(0x9F02, record.getNTag());
        assertEquals("000000001500", record.getRawBytes().toHexString());
    }

    @Test
    public void userInterfaceDataTlvHoldsAllTwentyTwoBytesItEncodes() {
        UserInterfaceData data = new UserInterfaceData();
        data.setMessageIdentifier(UserInterfaceData.UIRDMessageID.APPROVED);
        data.setValue(new byte[] {0x09, 0x15, 0x00});
        // This call and the second setLangPreference replace the earlier values, so the expected
        // bytes hold only two value bytes and two language bytes.
        data.setValue(new byte[] {0x15, 0x00});
        data.setLangPreference("defr".getBytes());
        data.setLangPreference("en".getBytes());

        String hex = ByteUtility.byteArrayToHexString(data.toTlv().toByteArray());

        // The length 0x16 is 22, made of 5 + 8 + 1 + 6 + 2 bytes; the two language bytes sit
        // left-aligned with six zeros after them, and 0x15 0x00 sit right-aligned in six bytes.
        assertEquals("DF811616" + "03FF000013" + "656E000000000000" + "00" + "000000001500" + "0000", hex);
    }

    @Test
    public void tornRecordKeepsItsOwnCopyAndWrapsItsEntriesInOneTlv() {
        TornRecord record = new TornRecord();
        BerTlv pan = new BerTlv(new Tag(0x5A, Tag.Format.cn, 0, 10, "PAN"), new ByteArrayWrapper("5413330089010434"));
        record.setDataObject(pan);
        // Changing pan after setDataObject must not reach the record, as the next assertion shows.
        pan.setRawBytes(new ByteArrayWrapper("4111111111111111"));

        assertEquals("5413330089010434", record.getApplicationPAN().getRawBytes().toHexString());
        BerTlv tlv = record.toTlv();
        assertEquals(0xFF8101, tlv.getNTag());
        // Sixteen hex digits are eight bytes, so the inner TLV reads 5A, then length 08, then the
        // value.
        assertEquals("5A085413330089010434", tlv.getRawBytes().toHexString());
    }

    @Test
    public void lengthInfoSkipsTheCountByteOfTheLongForm() {
        // 0x81 is the long form with one length byte after it, so 0xC8 gives 200; a first byte
        // under 0x80, such as 0x20, is the length itself, which is 32.
        assertEquals(200, new TLVLengthInfo(new byte[] {(byte) 0x81, (byte) 0xC8}).getExpectedNumberOfBytes());
        assertEquals(32, new TLVLengthInfo(new byte[] {0x20}).getExpectedNumberOfBytes());
    }

    @Test
    public void libraryInformationShowsNoneBeforeAnyProfileIsSet() {
        LibraryInformation information = LibraryInformation.getInstance();
        information.refreshLibraryInformation();

        assertTrue(information.toString().contains("Reader Profile in use: None\n"));
        assertTrue(information.toString().contains("Active Card Communication Channel: None\n"));
    }
}
