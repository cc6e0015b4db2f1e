/*
 * Suspend block that raises loadingState, stores the view model's force-update result in
 * updateState, then lowers loadingState again.
 */
package base

import android.app.Activity
import com.caltario.ocaso.activity.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * HomeActivity's first block: the force-update check, with loading shown while it runs.
 */
class HomeInitBlock(
    private val viewModel: HomeViewModel,
    private val activity: Activity,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.value = true
        // This suspends until the check resumes, so loadingState stays true for the whole check.
        viewModel.updateState.value = viewModel.forceUpdate(activity)
        viewModel.loadingState.value = false
    }
}
