package com.caltario.ocaso.model.constantenum;

import A4.i_2;

import C4.a;

import com.caltario.ocaso.R;
import com.caltario.ocaso.model.ResourceProvider;

/**
 * Each constant maps to one bundled font resource; getEntries() lists them in declaration order.
 */
public enum FontExpression implements ResourceProvider {
    BADABOOM(R.font.badaboom),
    KABLAM(R.font.kablam_regular),
    KOMIKAX(R.font.komikax),
    MANGAT(R.font.mangat),
    SUPERSQUAD(R.font.super_squad);

    private static final a $ENTRIES = i_2.Q(values());
    private final int resourceId;

    public static a getEntries() {
        return $ENTRIES;
    }

    FontExpression(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Never returns null, because the stored int is boxed.
     */
    @Override
    public Integer getResourceId() {
        return resourceId;
    }
}
