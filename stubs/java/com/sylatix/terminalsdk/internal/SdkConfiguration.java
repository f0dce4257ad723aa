/*
 * Stand-in for the terminal library's configuration; that library is not served. It holds what
 * the transaction reads. Nothing in the tree sets it up, so it keeps no profile, no channel and
 * empty Tlv lists.
 */
package com.sylatix.terminalsdk.internal;

import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.iso8825.TlvList;
import com.sylatix.terminalsdk.listeners.CardCommunicationProvider;
import com.sylatix.terminalsdk.listeners.DEKListener;
import com.sylatix.terminalsdk.listeners.DataListener;
import com.sylatix.terminalsdk.listeners.OutcomeListener;

import java.util.ArrayList;

public class SdkConfiguration {

    /** A named reader profile. */
    public interface ReaderProfile {
        String getProfileName();
    }

    /** The Tlvs that set up the kernel's processing. */
    public interface ProcessingSettings {
        TlvList getProcessingTlvs();
    }

    private ReaderProfile readerProfile;
    private TlvList activeProfile;
    private CardCommunicationProvider.InterfaceType cardCommunicationChannel;
    private CardCommunicationProvider cardCommunicationProvider;
    private ProcessingSettings processingSettings = () -> new TlvList("Processing", new ArrayList<BerTlv>());
    private final TlvList configurationTlvs = new TlvList("Configuration", new ArrayList<BerTlv>());
    private final TlvList transactionTlvs = new TlvList("Transaction", new ArrayList<BerTlv>());
    private DEKListener dekListener;
    private DataListener dataListener;
    private OutcomeListener outcomeListener;

    public ReaderProfile getReaderProfile() {
        return readerProfile;
    }

    public TlvList getActiveProfile() {
        return activeProfile;
    }

    public CardCommunicationProvider.InterfaceType getCardCommunicationChannel() {
        return cardCommunicationChannel;
    }

    public CardCommunicationProvider getCardCommunicationProvider() {
        return cardCommunicationProvider;
    }

    public ProcessingSettings getProcessingSettings() {
        return processingSettings;
    }

    public TlvList getConfigurationTlvs() {
        return configurationTlvs;
    }

    public TlvList getTransactionTlvs() {
        return transactionTlvs;
    }

    public DEKListener getDekListener() {
        return dekListener;
    }

    public SdkConfiguration withDekListner(DEKListener listener) {
        dekListener = listener;
        return this;
    }

    public DataListener getDataListener() {
        return dataListener;
    }

    public OutcomeListener getOutcomeListener() {
        return outcomeListener;
    }

    /** Nothing in the tree asks for the thread back, so it is not kept. */
    void setTransactionThread(Thread thread) {
    }
}
