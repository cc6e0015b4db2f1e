package usecase

import android.app.Activity
import com.caltario.ocaso.activity.ForceUpdateResult
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.suspendCancellableCoroutine
import javax.inject.Inject
import kotlin.coroutines.resume

/**
 * Asks Play whether an update is available that must be installed at once, and if so starts Play's
 * immediate update flow on the activity.
 */
class ForceUpdateUseCase @Inject constructor(private val appUpdateManager: AppUpdateManager) {

    suspend operator fun invoke(activity: Activity): ForceUpdateResult = suspendCancellableCoroutine { continuation ->
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                val required = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                if (required) {
                    appUpdateManager.startUpdateFlowForResult(
                        info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), REQUEST_CODE
                    )
                }
                continuation.resume(if (required) ForceUpdateResult.REQUIRED else ForceUpdateResult.NOT_REQUIRED)
            }
            // No Play Store, no network: the app goes on without the check.
            .addOnFailureListener { continuation.resume(ForceUpdateResult.NOT_REQUIRED) }
    }

    private companion object {
        const val REQUEST_CODE = 1
    }
}
