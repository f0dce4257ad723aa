/*
 * Holds appearance settings for a PIN keypad, which EMVAdapter.setKeypadStyle hands to
 * AdapterCore; colors are kept as strings, and every field except buttonDrawable has a default.
 */
package com.talvonor.emv.sdk

import android.graphics.drawable.Drawable

class EMVKeypadStyle {
    var backgroundColor: String = "#434343"
    var buttonDrawable: Drawable? = null

    var titleText: String = "Northwind EMV"
    var titleColor: String = "#FFFFFF"
    var titleBackgoundColor: String = "#7E7E7E"

    var promptText: String = "Enter Pin"
    var promptColor: String = "#FFFFFF"

    var hintText: String = "Pin Number"
    var hintColor: String = "#808080"
    var pinColor: String = "#FFFFFF"
}
