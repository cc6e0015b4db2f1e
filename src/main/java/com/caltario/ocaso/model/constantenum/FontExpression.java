/*
 * Fixed set of five font choices, each holding an Android font resource ID returned through
 * ResourceProvider; entries is built once from values(), so getEntries hands back the same entry
 * list on every call.
 */
package com.caltario.ocaso.model.constantenum;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import com.caltario.ocaso.R;
import com.caltario.ocaso.model.ResourceProvider;

public enum FontExpression implements ResourceProvider {
    BADABOOM(R.font.badaboom),
    KABLAM(R.font.kablam_regular),
    KOMIKAX(R.font.komikax),
    MANGAT(R.font.mangat),
    SUPERSQUAD(R.font.super_squad);

    private static final EnumEntries<FontExpression> entries = EnumEntriesKt.enumEntries(values());
    private final int resourceId;

    public static EnumEntries<FontExpression> getEntries() {
        return entries;
    }

    FontExpression(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public Integer getResourceId() {
        return resourceId;
    }
}
