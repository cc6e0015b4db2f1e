/*
 * Holds subscription status values in MutableStateFlows: text, count, user and expiry. Each is
 * exposed under two field names that share one flow, next to the injected repository, preferences
 * and event object. The constructor only stores its dependencies and seeds the flows. It starts no
 * task, so the values stay at their initial ones until other code writes them.
 */
package com.caltario.ocaso.ui.screen.subscriptionstatus;

import base.BaseViewModel;

import androidx.compose.runtime.internal.StabilityInferred;

import data.SubscriptionRepository;

import dagger.hilt.android.lifecycle.HiltViewModel;

import events.AppEvent;

import prefs.AppSharedPreference;

import javax.inject.Inject;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

@HiltViewModel
@StabilityInferred(parameters = 0)
public final class SubscriptionStatusViewModel extends BaseViewModel {
    public final SubscriptionRepository repository;

    public final AppSharedPreference sharedPreference;

    public final AppEvent appEvent;

    public final MutableStateFlow textState;

    public final MutableStateFlow text;

    public final MutableStateFlow countState;

    public final MutableStateFlow count;

    public final MutableStateFlow userState;

    public final MutableStateFlow user;

    public final MutableStateFlow expiryState;

    public final MutableStateFlow expiry;

    @Inject
    public SubscriptionStatusViewModel(
        AppEvent appEvent,
        SubscriptionRepository repository,
        AppSharedPreference appSharedPreference
    ) {
        super();
        // Only the preferences and event dependencies are checked; a null one throws before any
        // field is assigned, while repository is stored as given.
        Intrinsics.checkNotNullParameter(appSharedPreference, "appSharedPreference");
        Intrinsics.checkNotNullParameter(appEvent, "appEvent");
        this.repository = repository;
        this.sharedPreference = appSharedPreference;
        this.appEvent = appEvent;
        MutableStateFlow textFlow = StateFlowKt.MutableStateFlow("");
        this.textState = textFlow;
        this.text = textFlow;
        // count starts at 0 and text at the empty string, while user and expiry start null, so
        // readers must handle null for those two.
        MutableStateFlow countFlow = StateFlowKt.MutableStateFlow(0);
        this.countState = countFlow;
        this.count = countFlow;
        MutableStateFlow userFlow = StateFlowKt.MutableStateFlow(null);
        this.userState = userFlow;
        this.user = userFlow;
        MutableStateFlow expiryFlow = StateFlowKt.MutableStateFlow(null);
        this.expiryState = expiryFlow;
        this.expiry = expiryFlow;
    }
}
