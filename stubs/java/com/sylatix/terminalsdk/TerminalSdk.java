/*
 * Stand-in for the terminal library's entry point; that library is not served. It holds the one
 * configuration.
 */
package com.sylatix.terminalsdk;

import com.sylatix.terminalsdk.internal.SdkConfiguration;

public final class TerminalSdk {

    private static final TerminalSdk INSTANCE = new TerminalSdk();

    private final SdkConfiguration configuration = new SdkConfiguration();

    public static TerminalSdk getInstance() {
        return INSTANCE;
    }

    public SdkConfiguration getConfiguration() {
        return configuration;
    }
}
