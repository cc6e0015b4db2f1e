/*
 * Immutable holder that pairs a prompt with up to two character names, read back through plain
 * getters; the values never change after construction.
 */
package com.caltario.ocaso.model.dto;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class PromptToCharacterIdDtoV2 {
    public static final int $stable = 0;

    private final String prompt;

    private final String character1Name;

    private final String character2Name;

    public PromptToCharacterIdDtoV2(
        String prompt,
        String character1Name,
        String character2Name
    ) {
        // Only prompt is checked, so a null prompt throws at construction, while either character
        // name is stored as given, null included.
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        this.prompt = prompt;
        this.character1Name = character1Name;
        this.character2Name = character2Name;
    }

    public final String getCharacter1Name() {
        return this.character1Name;
    }

    public final String getCharacter2Name() {
        return this.character2Name;
    }

    public final String getPrompt() {
        return this.prompt;
    }
}
