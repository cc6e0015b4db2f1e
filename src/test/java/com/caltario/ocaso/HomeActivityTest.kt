/*
 * Launches HomeActivity under Robolectric after writing preferences with store(), then checks
 * three startup effects: the stored language code becomes the activity's locale, a stored user is
 * identified to Mixpanel, and the home page view is tracked exactly once.
 */
package com.caltario.ocaso

import android.database.sqlite.SQLiteDatabase
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun storedLanguageBecomesTheActivityLocale() {
        val default = Locale.getDefault()
        assertEquals(default, launchHome().resources.configuration.locales[0])
        store("KEY_LANGUAGE_CODE", "en-US")
        // The tag en-US splits into language and country, giving Locale("en", "US"), while fr
        // gives a language-only Locale("fr").
        assertEquals(Locale("en", "US"), launchHome().resources.configuration.locales[0])
        store("KEY_LANGUAGE_CODE", "fr")
        assertEquals(Locale("fr"), launchHome().resources.configuration.locales[0])
    }

    @Test
    fun storedUserIsIdentifiedToMixpanel() {
        // This is built with the same token and flag as AppModule's client, so it reads the
        // identity the app has set.
        val mixpanel = MixpanelAPI.getInstance(app, app.getString(R.string.mixpanel_token), false)
        val anonymous = mixpanel.distinctId
        launchHome()
        assertEquals(anonymous, mixpanel.distinctId)
        store("KEY_USER", """{"id":42}""")
        launchHome()
        assertEquals("42", mixpanel.distinctId)
    }

    @Test
    fun homePageViewIsTrackedOnceOnStart() {
        launchHome()
        // Mixpanel's own worker thread stores each tracked event before it is sent.
        val events = app.getDatabasePath("mixpanel")
        // Events are written on Mixpanel's worker thread, so this polls up to 100 times, 50 ms
        // apart (about five seconds). If none appears, first throws NoSuchElementException.
        val pageViews = (1..100).asSequence().map {
            Thread.sleep(50)
            if (!events.exists()) emptyList() else SQLiteDatabase.openDatabase(events.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT data FROM events", null).use { rows ->
                    generateSequence { if (rows.moveToNext()) JSONObject(rows.getString(0)) else null }
                        .filter { it.getString("event") == "page_view" }.toList()
                }
            }
        }.first { it.isNotEmpty() }
        // It must be exactly one, so a second page_view would fail the test.
        assertEquals(1, pageViews.size)
        assertEquals("HOME", pageViews[0].getJSONObject("properties").getString("page"))
    }
}
