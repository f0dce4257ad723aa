/*
 * Stand-in for the terminal library's configuration change, values keyed by tag name; that library
 * is not served.
 */
package com.sylatix.terminalsdk.internal;

import java.util.HashMap;

public interface ConfigurationModifier {
    HashMap<String, byte[]> getValuesByName();
}
