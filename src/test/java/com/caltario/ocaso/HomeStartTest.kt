package com.caltario.ocaso

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.caltario.ocaso.activity.HomeActivity
import com.caltario.ocaso.activity.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start. Robolectric is the host: it launches the manifest's launcher activity in the
 * manifest's application (HomeActivity in OcasoApp, injected by Hilt), runs the main looper and
 * prints what the screen shows. Run: mvn -B test -Dtest=HomeStartTest
 */
@RunWith(RobolectricTestRunner::class)
class HomeStartTest {

    @Test
    fun start() {
        val screen = screenOf(launchHome())
        println("Home screen shows: $screen")
        // The app's name, and no progress indicator once loading and refreshing have ended.
        assertEquals(listOf("Ocaso"), screen)
    }

    @Test
    fun progressShowsWhileLoadingOrRefreshing() {
        // Animations off, as a device may have them: else the spinning indicator asks for frames without end.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = launchHome()
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        viewModel.loadingState.value = true
        assertEquals(listOf("Ocaso", "(progress)"), screenOf(activity))
        viewModel.loadingState.value = false
        viewModel.refreshingState.value = true
        assertEquals(listOf("Ocaso", "(progress)"), screenOf(activity))
    }
}

/** Stores a value in the app's preferences, where HomeActivity and UserPreferences read it. */
fun store(key: String, value: String) {
    RuntimeEnvironment.getApplication().getSharedPreferences("OCASO_SHARED_PREF", Context.MODE_PRIVATE).edit().putString(key, value).commit()
}

fun launchHome(): HomeActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    val activity = Robolectric.buildActivity(activityClass, intent).setup().get() as HomeActivity
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** What the screen shows: each text, and "(progress)" for a progress indicator. */
fun screenOf(activity: Activity): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
    fun shown(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.let { "(progress)" }) +
            node.children.flatMap { shown(it) }
    return views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
        .flatMap { shown(it.semanticsOwner.unmergedRootSemanticsNode) }
}
