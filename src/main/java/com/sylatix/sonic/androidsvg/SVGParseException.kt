package com.sylatix.sonic.androidsvg

import org.xml.sax.SAXException

/**
 * Thrown when the parse of the SVG file fails.
 */
class SVGParseException @JvmOverloads constructor(msg: String, cause: Exception? = null) : SAXException(msg, cause)
