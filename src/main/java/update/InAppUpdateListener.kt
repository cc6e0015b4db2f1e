/*
 * Listens to Play install-state changes and, once a download is finished, shows a dialog whose
 * positive button calls completeUpdate to install the update. rootView and appUpdateManager must
 * be set before that status arrives, or reading them throws UninitializedPropertyAccessException.
 */
package update

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import com.caltario.ocaso.R
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Once Play has downloaded an update, asks the user to restart the app to install it.
 */
class InAppUpdateListener : InstallStateUpdatedListener {

    lateinit var activity: Activity

    lateinit var rootView: View

    lateinit var appUpdateManager: AppUpdateManager

    override fun onStateUpdate(state: InstallState) {
        // Every other status, pending and downloading included, passes with no effect.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            AlertDialog.Builder(rootView.context)
                .setMessage(R.string.update_downloaded)
                .setPositiveButton(R.string.update_restart) { _, _ -> appUpdateManager.completeUpdate() }
                .show()
        }
    }
}
