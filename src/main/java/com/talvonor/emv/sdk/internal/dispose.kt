/*
 * Defines an exception type that carries only a message.
 */
package com.talvonor.emv.sdk.internal

class dispose(message: String) : Exception(message)
