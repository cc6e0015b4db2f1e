/*
 * Checks that FontExpression's getEntries matches values() in order and that each entry's resource
 * id loads a bundled font. Also checks that PromptToCharacterIdDtoV2 rejects a null first argument
 * with NullPointerException.
 */
package com.caltario.ocaso

import com.caltario.ocaso.model.constantenum.FontExpression
import com.caltario.ocaso.model.dto.PromptToCharacterIdDtoV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModelsTest {

    @Test
    fun everyFontExpressionLoadsItsBundledFont() {
        val resources = RuntimeEnvironment.getApplication().resources
        assertEquals(FontExpression.values().toList(), FontExpression.getEntries())
        // Each entry's name is the assertion message, so a failure names the entry.
        FontExpression.getEntries().forEach { assertNotNull(it.name, resources.getFont(it.resourceId)) }
    }

    @Test
    fun promptIsRequired() {
        assertThrows(NullPointerException::class.java) { PromptToCharacterIdDtoV2(null, "a", "b") }
    }
}
