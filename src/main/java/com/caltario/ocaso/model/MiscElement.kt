/*
 * Pairs a MiscExpression with an id, defaulting to a fresh random UUID string.
 */
package com.caltario.ocaso.model

import com.caltario.ocaso.model.constantenum.MiscExpression
import java.util.UUID

class MiscElement(
    val id: String = UUID.randomUUID().toString(),
    val expression: MiscExpression = MiscExpression.RADIAL_SPEED
)
