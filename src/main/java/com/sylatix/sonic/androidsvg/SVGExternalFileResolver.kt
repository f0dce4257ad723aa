package com.sylatix.sonic.androidsvg

import android.graphics.Bitmap
import android.graphics.Typeface

/**
 * The methods in this class can be overridden in order to provide rules for resolving file references in an SVG.
 */
open class SVGExternalFileResolver {
    /**
     * Called to determine whether a file of the given type can be decoded for drawing onto the Canvas.
     *
     *
     * The default implementation supports no types.
     *
     * @param mimeType The mime-type of the file in question
     * @return `true` if this type can be decoded for drawing onto the Canvas, `false` if not
     */
    open fun isFormatSupported(mimeType: String?): Boolean {
        // With this default, every mime-type is reported unsupported until a subclass overrides
        // it.
        return false
    }

    /**
     * Resolve an external CSS stylesheet referenced by a &lt;link&gt; element in the SVG file
     *
     * @param url URL to the external stylesheet
     * @return a string of CSS styles to apply to this document
     */
    open fun resolveCSSStyleSheet(url: String): String? {
        // Null means no CSS is supplied for the link.
        return null
    }

    /**
     * Resolve a font-family name to a Typeface
     *
     * @param fontFamily The font family as defined in the referencing document
     * @param fontWeight The desired weight of the resulting Typeface
     * @param fontStyle  The desired font style (normal, italic) of the resulting Typeface
     * @return a Typeface matching the given characteristics, or null otherwise.
     */
    open fun resolveFont(fontFamily: String?, fontWeight: Int, fontStyle: String): Typeface? {
        // Null is the "no match" result, so by default no font-family resolves to a Typeface.
        return null
    }

    /**
     * Resolve an internal or external file reference to a Bitmap.
     *
     * @param filename the name of the file, as defined in the referencing document.
     * @return a Bitmap for use in drawing, or null on error
     */
    open fun resolveImage(filename: String?): Bitmap? {
        // Null is also the documented error result, so by default no image reference produces a
        // Bitmap.
        return null
    }
}
