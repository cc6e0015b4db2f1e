package com.caltario.ocaso.model;

import enumentries.EntryList;

import enumsupport.EnumEntryFactory;

public enum ImageElementType {
    TEXT,
    BUBBLE;

    /**
     * The entry list is built once from values() when the class loads, so it follows the
     * declaration order TEXT then BUBBLE. Reordering the constants reorders this list.
     */
    private static final EntryList entries = EnumEntryFactory.entriesOf(values());

    public static EntryList getEntries() {
        return entries;
    }
}
