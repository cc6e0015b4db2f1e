/*
 * Hosts the home screen. Before creation it wraps the base context in the stored language, or in
 * the current default locale when none is stored. On creation it installs the splash screen and
 * draws edge to edge. It then records itself as the app's current activity and hooks an in-app
 * update listener to the window's root view. Finally it starts the home init and refresh blocks on
 * its view model, identifies any stored user to analytics, and sets the Compose content.
 */
package com.caltario.ocaso.activity

import analytics.AnalyticsTracker
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.NavHostController
import base.BaseActivity
import base.HomeInitBlock
import base.HomeRefreshBlock
import base.HomeScreenContent
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.caltario.ocaso.OcasoApp
import dagger.hilt.android.AndroidEntryPoint
import preferences.UserPreferences
import update.InAppUpdateListener
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class HomeActivity : Hilt_HomeActivity() {

    @Inject
    lateinit var sharedPreference: UserPreferences

    @Inject
    lateinit var mixpanel: AnalyticsTracker

    lateinit var navController: NavHostController

    private val viewModel: HomeViewModel by viewModels()

    // Applies the stored language (e.g. "en" or "en-US") to the base context
    override fun attachBaseContext(newBase: Context) {
        val context: Context

        // The preferences are read straight from newBase because this runs before onCreate, where
        // injected fields such as sharedPreference are set.
        val sp = newBase.getSharedPreferences("OCASO_SHARED_PREF", MODE_PRIVATE)
        val languageCode = sp.getString("KEY_LANGUAGE_CODE", null)
        sp.edit().putString("KEY_LANGUAGE_CODE", languageCode).commit()

        if (languageCode != null) {
            val storedCode = sp.getString("KEY_LANGUAGE_CODE", null)

            sp.edit().putString("KEY_LANGUAGE_CODE", storedCode).commit()

            val languageTag = storedCode ?: "en"
            // For "en-US", split gives ["en", "US"] and so Locale("en", "US"). A plain "en" has
            // one part, and a tag with three parts also skips the two-part branch, so the whole
            // tag is used as the language.
            val parts = languageTag.split("-")
            val locale = if (parts.size == 2) {
                Locale(parts[0], parts[1])
            } else {
                Locale(languageTag)
            }
            // This changes the process-wide default locale as well, so later formatting follows
            // the chosen language and not only this context's resources.
            Locale.setDefault(locale)
            val configuration = Configuration(newBase.resources.configuration)
            configuration.setLocale(locale)
            context = newBase.createConfigurationContext(configuration)
        } else {
            // With no stored code, the context is still rebuilt, using whatever default locale is
            // current.
            val locale = Locale.getDefault()
            val configuration = Configuration(newBase.resources.configuration)
            configuration.setLocale(locale)
            context = newBase.createConfigurationContext(configuration)
        }

        super.attachBaseContext(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        (application as OcasoApp).currentActivity = this

        // The listener is not kept in a field; the update manager's listener registration is what
        // holds on to it.
        window.decorView.rootView.let { view ->
            InAppUpdateListener().apply {
                activity = this@HomeActivity
                rootView = view
                val appUpdateManager = AppUpdateManagerFactory.create(this@HomeActivity)
                this.appUpdateManager = appUpdateManager
                appUpdateManager.registerListener(this)
            }
        }

        viewModel.run {
            // Both blocks run through the view model's coroutine launcher. Only the init block
            // receives the activity.
            launchCoroutine(block = HomeInitBlock(this, this@HomeActivity, null))
            launchCoroutine(block = HomeRefreshBlock(this, null))
        }

        // Analytics identification happens only when a stored user exists, keyed by the user's id
        // as a string.
        sharedPreference.getUser()?.let {
            mixpanel.identify(it.id.toString())
        }

        setContent {
            HomeScreenContent(this)
        }
    }
}
