/*
 * Two image element kinds, TEXT and BUBBLE, with their entries list built once and returned by
 * getEntries.
 */
package com.caltario.ocaso.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ImageElementType {
    TEXT,
    BUBBLE;

    private static final EnumEntries<ImageElementType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ImageElementType> getEntries() {
        return entries;
    }
}
