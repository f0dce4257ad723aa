/*
 * Stand-in for the terminal library's tag dictionary; that library is not served. It is built from
 * the SDK's own EMV tag table.
 */
package com.sylatix.terminalsdk.internal;

import com.sylatix.terminalsdk.emv.Tag;
import com.talvonor.emv.sdk.internal.EMVTagEntry;

import java.util.HashMap;
import java.util.Map;

public final class TagDictionary {

    private static final TagDictionary INSTANCE = new TagDictionary();

    private final HashMap<Integer, Tag> tags = new HashMap<>();

    private TagDictionary() {
        for (Map.Entry<Integer, EMVTagEntry> entry : com.talvonor.emv.sdk.internal.TagDictionary.INSTANCE.entrySet()) {
            EMVTagEntry definition = entry.getValue();
            tags.put(entry.getKey(), new Tag(entry.getKey(), Tag.Format.valueOf(definition.getFormat()),
                    definition.getMinLength(), definition.getMaxLength(), definition.getName()));
        }
    }

    public static TagDictionary getInstance() {
        return INSTANCE;
    }

    public HashMap<Integer, Tag> getTags() {
        return tags;
    }
}
