/*
 * Stand-in for the terminal library's card channel, which the host application provides; that
 * library is not served.
 */
package com.sylatix.terminalsdk.listeners;

import com.sylatix.terminalsdk.exception.L1RSPException;

public interface CardCommunicationProvider {

    enum InterfaceType {
        CONTACT("Contact");

        private final String description;

        InterfaceType(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    void connectCard() throws L1RSPException;

    byte[] sendReceive(byte[] apdu) throws L1RSPException;
}
