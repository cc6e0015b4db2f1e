/*
 * Holds state for the home screen: the force-update use case and session repository it is given,
 * and three mutable state flows, namely an update result that starts null and loading and
 * refreshing flags that start false.
 */
package com.caltario.ocaso.activity

import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import repository.SessionRepository
import usecase.ForceUpdateUseCase
import viewmodel.CoroutineViewModel
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    val forceUpdate: ForceUpdateUseCase,
    val sessionRepository: SessionRepository,
) : CoroutineViewModel() {

    val updateState = MutableStateFlow<ForceUpdateResult?>(value = null)

    val loadingState = MutableStateFlow(value = false)

    val refreshingState = MutableStateFlow(value = false)
}
