/*
 * Drives FakeAppUpdateManager through a flexible update and checks InAppUpdateListener at each
 * stage. The listener must stay silent while the download runs, show a restart prompt once the
 * download completes, and complete the update when the prompt's positive button is pressed.
 */
package com.caltario.ocaso

import android.app.AlertDialog
import android.os.Looper
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import update.InAppUpdateListener

@RunWith(RobolectricTestRunner::class)
class InAppUpdateListenerTest {

    @Test
    fun downloadedUpdatePromptsARestartThatCompletesIt() {
        val activity = launchHome()
        val play = FakeAppUpdateManager(activity)
        // Registered as HomeActivity registers it.
        InAppUpdateListener().apply {
            this.activity = activity
            // The listener builds its dialog from this view's context, so the view is taken from
            // the launched activity's window.
            rootView = activity.window.decorView.rootView
            appUpdateManager = play
            play.registerListener(this)
        }
        play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        play.startUpdateFlowForResult(play.appUpdateInfo.result, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 1)
        play.userAcceptsUpdate()
        play.downloadStarts()
        shadowOf(Looper.getMainLooper()).idle()
        // No dialog yet, because a download that has only started is not DOWNLOADED.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        play.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(prompt.isShowing)
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The install splash screen shows that the button's completeUpdate call reached the fake.
        assertTrue(play.isInstallSplashScreenVisible)
    }
}
