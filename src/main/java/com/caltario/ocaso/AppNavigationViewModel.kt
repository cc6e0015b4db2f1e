/*
 * Sends a "page_view" analytics event whose JSON payload holds the page's name under the "page"
 * key, through a tracker that is field-injected rather than passed to the constructor.
 */
package com.caltario.ocaso

import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import navigation.Page
import org.json.JSONObject
import javax.inject.Inject

@HiltViewModel
class AppNavigationViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var tracker: AnalyticsTracker

    fun trackPageView(page: Page) {
        val jsonObject = JSONObject().apply {
            put("page", page.name)
        }

        tracker.trackEvent(jsonObject, "page_view")
    }
}
