/*
 * Enum with one constant, RADIAL_SPEED, and no fields or methods.
 */
package com.caltario.ocaso.model.constantenum;

public enum MiscExpression {
    RADIAL_SPEED
}
