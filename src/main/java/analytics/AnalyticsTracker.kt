/*
 * Forwards user identification and named events, with their JSON properties, to the injected
 * Mixpanel client; one singleton serves the whole app.
 */
package analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's analytics, handed on to Mixpanel.
 */
@Singleton
class AnalyticsTracker @Inject constructor(private val mixpanel: MixpanelAPI) {

    fun identify(id: String) {
        mixpanel.identify(id)
    }

    fun trackEvent(properties: JSONObject, eventName: String) {
        mixpanel.track(eventName, properties)
    }
}
