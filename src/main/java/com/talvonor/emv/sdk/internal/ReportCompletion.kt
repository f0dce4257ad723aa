/*
 * Provides a single shared no-argument function object whose invocation does nothing.
 */
package com.talvonor.emv.sdk.internal

internal object ReportCompletion : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
