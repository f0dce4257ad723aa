package com.talvonor.emv.sdk.internal

/**
 * Standalone entry with a fixed key; setValue changes only this object, not any map.
 */
class onAdapterInitializing(
    override val key: Int,
    value: onCheckDeviceRegistrationComplete

) : MutableMap.MutableEntry<Int, onCheckDeviceRegistrationComplete> {

    override var value: onCheckDeviceRegistrationComplete = value

    override fun setValue(newValue: onCheckDeviceRegistrationComplete): onCheckDeviceRegistrationComplete {
        value = newValue
        return value
    }
}
