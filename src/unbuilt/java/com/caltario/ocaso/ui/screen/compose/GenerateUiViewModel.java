/*
 * Minimal view model extending ViewModel directly rather than BaseViewModel, holding a UI state
 * flow and a UI event flow that both start at null; each is exposed under two names pointing at
 * one object, and construction launches no work.
 */
package com.caltario.ocaso.ui.screen.compose;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import repository.MainRepository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class GenerateUiViewModel extends ViewModel {
    public final MutableStateFlow mutableUiEvent;
    public final MutableStateFlow mutableUiState;
    public final MutableStateFlow uiEvent;
    public final MutableStateFlow uiState;

    public GenerateUiViewModel(MainRepository repository) {
        MutableStateFlow uiStateFlow = StateFlowKt.MutableStateFlow(null);
        this.mutableUiState = uiStateFlow;
        this.uiState = uiStateFlow;
        MutableStateFlow uiEventFlow = StateFlowKt.MutableStateFlow(null);
        this.mutableUiEvent = uiEventFlow;
        this.uiEvent = uiEventFlow;
    }
}
