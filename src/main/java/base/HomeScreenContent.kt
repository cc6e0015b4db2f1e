/*
 * Composes the home screen: a NavHost whose single destination, Page.HOME, shows the app name and
 * a progress indicator while loadingState or refreshingState is true. Both view models are
 * requested with the activity as owner, so they survive recomposition and are the same instances
 * that other code gets by asking the activity for them.
 */
package base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.caltario.ocaso.AppNavigationViewModel
import com.caltario.ocaso.R
import com.caltario.ocaso.activity.HomeActivity
import com.caltario.ocaso.activity.HomeViewModel
import navigation.Page

/**
 * HomeActivity's screen. The view models come from the activity, through its Hilt factory.
 */
@Composable
fun HomeScreenContent(activity: HomeActivity) {
    val navigation: AppNavigationViewModel = viewModel(activity)
    val home: HomeViewModel = viewModel(activity)
    // The controller is stored on the activity, where code outside this composable can reach it;
    // remember returns the same instance on each recomposition.
    activity.navController = rememberNavController()

    NavHost(navController = activity.navController, startDestination = Page.HOME.name) {
        composable(Page.HOME.name) {
            // Keyed on Unit, this runs once each time the destination enters composition, so one
            // page view is tracked per visit.
            LaunchedEffect(Unit) { navigation.trackPageView(Page.HOME) }
            val loading by home.loadingState.collectAsState()
            val refreshing by home.refreshingState.collectAsState()
            Column(Modifier.safeDrawingPadding()) {
                Text(stringResource(R.string.app_name))
                if (loading || refreshing) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
