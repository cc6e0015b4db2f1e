/*
 * Stored user holding only its numeric id; Gson rebuilds it from JSON.
 */
package com.caltario.ocaso.model

class User(val id: Long)
