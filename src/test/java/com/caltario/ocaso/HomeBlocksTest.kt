/*
 * Runs HomeInitBlock and HomeRefreshBlock directly, on view models built by hand around Play's
 * FakeAppUpdateManager or the real manager. The main looper is then idled so the launched
 * coroutine finishes. The tests check which update states count as required, that a flexible-only
 * update starts no immediate flow, and that refresh loads the stored user.
 */
package com.caltario.ocaso

import android.os.Looper
import base.HomeInitBlock
import base.HomeRefreshBlock
import com.caltario.ocaso.activity.ForceUpdateResult
import com.caltario.ocaso.activity.HomeViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.UserPreferences
import repository.SessionRepository
import usecase.ForceUpdateUseCase

@RunWith(RobolectricTestRunner::class)
class HomeBlocksTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so each test launches its own HomeActivity,
     * which the init block passes to the update flow.
     */
    private val activity = launchHome()

    private fun homeViewModel(appUpdateManager: AppUpdateManager) =
        HomeViewModel(ForceUpdateUseCase(appUpdateManager), SessionRepository(UserPreferences(app)))

    private fun init(appUpdateManager: AppUpdateManager): HomeViewModel = homeViewModel(appUpdateManager).apply {
        launchCoroutine(block = HomeInitBlock(this, activity, null))
        // Idling runs the viewModelScope coroutine on the main looper, so the block has finished
        // before loadingState is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loadingState.value)
    }

    @Test
    fun updateAllowingImmediateIsRequiredAndStartsTheImmediateFlow() {
        // With immediate updates allowed, both conditions in ForceUpdateUseCase hold, so the
        // result is REQUIRED and the immediate flow starts.
        val play = FakeAppUpdateManager(app).apply { setUpdateAvailable(2, AppUpdateType.IMMEDIATE) }
        assertEquals(ForceUpdateResult.REQUIRED, init(play).updateState.value)
        assertTrue(play.isImmediateFlowVisible)
    }

    @Test
    fun noImmediateUpdateOrAFailedCheckIsNotRequired() {
        val noUpdate = FakeAppUpdateManager(app)
        assertEquals(ForceUpdateResult.NOT_REQUIRED, init(noUpdate).updateState.value)
        // Only FLEXIBLE is allowed, so isUpdateTypeAllowed(IMMEDIATE) fails and no flow is
        // started.
        val flexibleOnly = FakeAppUpdateManager(app).apply { setUpdateAvailable(2, AppUpdateType.FLEXIBLE) }
        assertEquals(ForceUpdateResult.NOT_REQUIRED, init(flexibleOnly).updateState.value)
        assertFalse(flexibleOnly.isImmediateFlowVisible)
        // Under Robolectric there is no Play Store: Play's real manager fails the check.
        assertEquals(ForceUpdateResult.NOT_REQUIRED, init(AppUpdateManagerFactory.create(app)).updateState.value)
    }

    @Test
    fun refreshReloadsTheStoredUser() {
        // This is stored before the block runs, since refresh reads preferences when it is called
        // and parses {"id":7} into User(7).
        store("KEY_USER", """{"id":7}""")
        val viewModel = homeViewModel(FakeAppUpdateManager(app))
        viewModel.launchCoroutine(block = HomeRefreshBlock(viewModel, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7L, viewModel.sessionRepository.user?.id)
        assertFalse(viewModel.refreshingState.value)
    }
}
