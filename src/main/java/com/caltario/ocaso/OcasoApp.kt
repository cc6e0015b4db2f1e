/*
 * Hilt's application entry point, holding one nullable activity reference, initially null.
 */
package com.caltario.ocaso

import android.app.Activity
import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class OcasoApp : Hilt_OcasoApp() {

    var currentActivity: Activity? = null
}
