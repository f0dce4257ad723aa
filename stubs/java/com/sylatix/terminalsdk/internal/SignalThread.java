/*
 * Stand-in for the terminal library's signal thread, which hands a kernel's Data Exchange request
 * to the transaction off the kernel's thread; that library is not served. The kernel that would
 * take the answer is reached only through the hidden class table, so the answer is dropped.
 */
package com.sylatix.terminalsdk.internal;

import com.sylatix.terminalsdk.utility.ByteArrayWrapper;

final class SignalThread extends Thread {

    private final TransactionThread transaction;
    private final byte[] data;

    SignalThread(TransactionThread transaction, byte[] data) {
        this.transaction = transaction;
        this.data = data;
    }

    @Override
    public void run() {
        transaction.dekSignal(new ByteArrayWrapper(data), response -> { });
    }
}
