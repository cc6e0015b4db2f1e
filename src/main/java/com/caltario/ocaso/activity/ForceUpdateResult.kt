/*
 * Outcome of the force-update check: required at once, or not.
 */
package com.caltario.ocaso.activity

enum class ForceUpdateResult {
    REQUIRED,
    NOT_REQUIRED,
}
