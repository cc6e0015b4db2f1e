package base

import com.caltario.ocaso.activity.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * HomeActivity's second block: reloads the session, with refreshing shown while it runs.
 */
class HomeRefreshBlock(
    private val viewModel: HomeViewModel,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshingState.value = true
        viewModel.sessionRepository.refresh()
        viewModel.refreshingState.value = false
    }
}
