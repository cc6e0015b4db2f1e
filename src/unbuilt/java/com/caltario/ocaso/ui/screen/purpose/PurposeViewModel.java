/*
 * Holds state for a purpose screen, each part in a MutableStateFlow: a purpose list, an item list,
 * and loading, saving and done flags. As the last step of construction it starts a load task with
 * two callbacks. purposeState and purposeStateFlow are one writable flow. The item list and the
 * three flags are each also offered as a read-only view that tracks its writable source.
 */
package com.caltario.ocaso.ui.screen.purpose;

import purposelogic.PurposeCallback;
import purposelogic.PurposeLoadBlock;

import base.BaseViewModel;

import androidx.compose.runtime.internal.StabilityInferred;

import data.PurposeRepository;

import kotlin.collections.EmptyList;

import dagger.hilt.android.lifecycle.HiltViewModel;

import prefs.AppSharedPreference;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

@HiltViewModel
@StabilityInferred(parameters = 0)
public final class PurposeViewModel extends BaseViewModel {
    public final PurposeRepository repository;

    public final AppSharedPreference sharedPreference;

    /**
     * Starts as the empty list and is the same object as purposeStateFlow, so a write through
     * either field is seen on both.
     */
    public final MutableStateFlow purposeState;

    public final MutableStateFlow purposeStateFlow;

    public final MutableStateFlow items;

    public final StateFlow itemsFlow;

    public final MutableStateFlow isLoading;

    public final StateFlow isLoadingFlow;

    public final MutableStateFlow isSaving;

    public final StateFlow isSavingFlow;

    public final MutableStateFlow isDone;

    public final StateFlow isDoneFlow;

    @Inject
    public PurposeViewModel(PurposeRepository repository, AppSharedPreference sharedPreference) {
        super();
        Intrinsics.checkNotNullParameter(sharedPreference, "sharedPreference");
        this.repository = repository;
        this.sharedPreference = sharedPreference;
        MutableStateFlow purposeFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.purposeState = purposeFlow;
        this.purposeStateFlow = purposeFlow;
        // asStateFlow gives a read-only view; writers go through items, and readers of itemsFlow
        // see each new value.
        MutableStateFlow itemList = StateFlowKt.MutableStateFlow(new ArrayList());
        this.items = itemList;
        this.itemsFlow = FlowKt.asStateFlow(itemList);
        Boolean bool = Boolean.FALSE;
        MutableStateFlow loadingFlow = StateFlowKt.MutableStateFlow(bool);
        this.isLoading = loadingFlow;
        this.isLoadingFlow = FlowKt.asStateFlow(loadingFlow);
        MutableStateFlow savingFlow = StateFlowKt.MutableStateFlow(bool);
        this.isSaving = savingFlow;
        this.isSavingFlow = FlowKt.asStateFlow(savingFlow);
        MutableStateFlow doneFlow = StateFlowKt.MutableStateFlow(bool);
        this.isDone = doneFlow;
        this.isDoneFlow = FlowKt.asStateFlow(doneFlow);
        // Launched after every flow is assigned, because the block and the callbacks receive this
        // and may read or write those fields.
        launchTask(this, new PurposeCallback(this, 2), new PurposeCallback(this, 3), null, new PurposeLoadBlock(this, null), 17);
    }
}
