package com.talvonor.emv.sdk.internal

/**
 * The receiver of the EMVAdapterRelay and EMVAdapterValues function references: events that carry
 * an index and a flag. Nothing in the SDK raises them or hands the references on, so each event
 * does nothing.
 */
internal class EMVAdapter {
    fun exitProcess(index: Int, state: Boolean) {}

    fun routeResult(index: Int, state: Boolean) {}

    fun reportResult(index: Int, state: Boolean) {}

    fun internalServiceListenerEvent(index: Int, state: Boolean) {}

    fun internalServiceListenerEventFake1(index: Int, state: Boolean) {}

    fun internalServiceListenerEventFake2(index: Int, state: Boolean) {}

    fun internalServiceListenerEventFake3(index: Int, state: Boolean) {}

    fun internalServiceListenerEventFake4(index: Int, state: Boolean) {}
}
