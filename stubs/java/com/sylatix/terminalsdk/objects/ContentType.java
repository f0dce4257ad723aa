/*
 * Stand-in for the terminal library's content types; that library is not served. TLV is a run of
 * tag-length-value objects; T is a tag list, tags alone without lengths or values.
 */
package com.sylatix.terminalsdk.objects;

public enum ContentType { TLV, T }
