/*
 * Holds shared constants: a version string, the default picture size, font weight markers, and one
 * single-bit Long flag per CSS property, so one Long bitmask can record which properties a style
 * sets. Flags are combined with bitwise or and tested with and.
 */
package com.sylatix.sonic.androidsvg

// Version number
const val VERSION = "1.5"

// The initial picture width if none is specified.
const val DEFAULT_PICTURE_WIDTH = 512

// The initial picture height if none is specified.
const val DEFAULT_PICTURE_HEIGHT = 512

const val SQRT2 = 1.414213562373095

// Special font weight values
const val FONT_WEIGHT_LIGHTER = -1
const val FONT_WEIGHT_NORMAL = 400
const val FONT_WEIGHT_BOLD = 700
const val FONT_WEIGHT_BOLDER = 1

// Bit flags for specified CSS properties
const val SPECIFIED_ALL = -0x1L // All bits set
const val SPECIFIED_FILL = 0x1L
const val SPECIFIED_FILL_RULE = 0x2L
const val SPECIFIED_FILL_OPACITY = 0x4L
const val SPECIFIED_STROKE = 0x8L
const val SPECIFIED_STROKE_OPACITY = 0x10L
const val SPECIFIED_STROKE_WIDTH = 0x20L
const val SPECIFIED_STROKE_LINECAP = 0x40L
const val SPECIFIED_STROKE_LINEJOIN = 0x80L
const val SPECIFIED_STROKE_MITERLIMIT = 0x100L
const val SPECIFIED_STROKE_DASHARRAY = 0x200L
const val SPECIFIED_STROKE_DASHOFFSET = 0x400L

const val SPECIFIED_COLOR = 0x1000L
const val SPECIFIED_STOP_COLOR = 0x4000000L
const val SPECIFIED_STOP_OPACITY = 0x8000000L
const val SPECIFIED_VISIBILITY = 0x2000000L
const val SPECIFIED_DISPLAY = 0x1000000L

const val SPECIFIED_OPACITY = 0x800L
/**
 * This is bit 31; this flag and later ones overflow Int, which is why every flag is a Long.
 */
const val SPECIFIED_SOLID_COLOR = 0x80000000L
const val SPECIFIED_SOLID_OPACITY = 0x100000000L

const val SPECIFIED_VIEWPORT_FILL = 0x200000000L
const val SPECIFIED_VIEWPORT_FILL_OPACITY = 0x400000000L

const val SPECIFIED_CLIP_PATH = 0x10000000L
const val SPECIFIED_CLIP_RULE = 0x20000000L
const val SPECIFIED_MASK = 0x40000000L

const val SPECIFIED_FONT_FAMILY = 0x2000L
const val SPECIFIED_FONT_SIZE = 0x4000L
const val SPECIFIED_FONT_WEIGHT = 0x8000L
const val SPECIFIED_FONT_STYLE = 0x10000L
const val SPECIFIED_TEXT_DECORATION = 0x20000L
const val SPECIFIED_CLIP = 0x100000L
const val SPECIFIED_OVERFLOW = 0x80000L
const val SPECIFIED_TEXT_ANCHOR = 0x40000L
const val SPECIFIED_MARKER_START = 0x200000L
const val SPECIFIED_MARKER_MID = 0x400000L
const val SPECIFIED_MARKER_END = 0x800000L

const val SPECIFIED_IMAGE_RENDERING = 0x2000000000L
const val SPECIFIED_VECTOR_EFFECT = 0x800000000L

/**
 * Bits 0 through 37 are each used by exactly one flag.
 */
const val SPECIFIED_DIRECTION = 0x1000000000L
