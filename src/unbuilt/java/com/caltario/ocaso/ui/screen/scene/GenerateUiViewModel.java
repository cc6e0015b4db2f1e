/*
 * A plain ViewModel, not a BaseViewModel, that holds an image and a progress value, both starting
 * null. Each value is reachable under two field names that point at the same MutableStateFlow, so
 * a write through either name is seen by both.
 */
package com.caltario.ocaso.ui.screen.scene;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import data.AuthRepository;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@HiltViewModel
@StabilityInferred(parameters = 0)
public final class GenerateUiViewModel extends ViewModel {
    public final MutableStateFlow imageState;

    public final MutableStateFlow image;

    public final MutableStateFlow progressState;

    public final MutableStateFlow progress;

    @Inject
    public GenerateUiViewModel(AuthRepository authRepository) {
        MutableStateFlow imageFlow = StateFlowKt.MutableStateFlow(null);
        this.imageState = imageFlow;
        this.image = imageFlow;
        MutableStateFlow progressFlow = StateFlowKt.MutableStateFlow(null);
        this.progressState = progressFlow;
        this.progress = progressFlow;
    }
}
