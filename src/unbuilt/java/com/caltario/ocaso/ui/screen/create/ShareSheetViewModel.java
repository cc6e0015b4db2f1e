/*
 * Sets up share-sheet state for Compose screens: the constructor null-checks two injected
 * arguments, then creates the flows that callers read and write through public fields, with no
 * loading work started here.
 */
package com.caltario.ocaso.ui.screen.create;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.android.lifecycle.HiltViewModel;

import repository.MainRepository;
import repository.PanelRepository;
import repository.ShareRepository;

import preference.AppSharedPreference;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import analytics.AppEvent;

import base.BaseViewModel;

/**
 * Holds share-sheet state in four flows. Loading and copied start false, and shareLink and error
 * start null.
 */
@StabilityInferred(parameters = 0)
@HiltViewModel
public final class ShareSheetViewModel extends BaseViewModel {
    /**
     * Fields come in pairs that refer to one flow, so either name of a pair reads and writes the
     * same value.
     */
    public final MutableStateFlow mutableLoading;
    public final MutableStateFlow isLoading;
    public final MutableStateFlow mutableShareLink;
    public final MutableStateFlow shareLink;
    public final MutableStateFlow mutableCopied;
    public final MutableStateFlow copied;
    public final MutableStateFlow mutableError;
    public final MutableStateFlow error;

    /**
     * Fails before any flow exists if preferences or appEvent is null; the other arguments are not
     * checked.
     */
    public ShareSheetViewModel(ShareRepository shareRepository, PanelRepository panelRepository, AppSharedPreference preferences, MainRepository session, AppEvent appEvent) {
        super();
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(appEvent, "appEvent");
        // The same boxed FALSE is the initial value of both the loading and copied flows.
        Boolean falseValue = Boolean.FALSE;
        // Each flow is stored in two fields, so isLoading, shareLink, copied and error are the
        // same writable objects as their mutable twins.
        MutableStateFlow loadingFlow = StateFlowKt.MutableStateFlow(falseValue);
        // Setting isLoading to true is seen by collectors of mutableLoading too, because both
        // fields hold this one flow.
        this.mutableLoading = loadingFlow;
        this.isLoading = loadingFlow;
        MutableStateFlow shareLinkFlow = StateFlowKt.MutableStateFlow(null);
        this.mutableShareLink = shareLinkFlow;
        this.shareLink = shareLinkFlow;
        MutableStateFlow copiedFlow = StateFlowKt.MutableStateFlow(falseValue);
        this.mutableCopied = copiedFlow;
        this.copied = copiedFlow;
        MutableStateFlow errorFlow = StateFlowKt.MutableStateFlow(null);
        this.mutableError = errorFlow;
        this.error = errorFlow;
    }
}
