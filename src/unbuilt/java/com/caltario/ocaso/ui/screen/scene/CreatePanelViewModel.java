/*
 * Holds the state of a panel creation screen in many MutableStateFlows and starts its work from
 * the constructor. The constructor launches an observer task and a load task with two callbacks.
 * It then reads the stored tutorial flag, writes it back and publishes it on isTutorialShown.
 * generatePanel marks a run as generating, resets the status to VALIDATING_PROMPT, logs a click
 * event and hands every request value to a generation block run through runTask. Several fields
 * come in pairs that alias one flow, so the UI and the tasks may use either name.
 */
package com.caltario.ocaso.ui.screen.scene;

import panel.OutputType;
import panel.PanelCallback;
import panel.PanelObserveBlock;
import panel.PanelLoadBlock;
import panel.GeneratePanelBlock;

import events.AppEvent;
import events.AppEventLogger;

import base.BaseViewModel;

import lambdas.ContextLambda;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import data.SubscriptionRepository;
import data.AuthRepository;
import data.PanelRepository;

import com.caltario.ocaso.model.PanelStatus;

import dagger.hilt.android.lifecycle.HiltViewModel;

import prefs.AppSharedPreference;

import javax.inject.Inject;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import update.ForceUpdate;

@HiltViewModel
@StabilityInferred(parameters = 0)
public final class CreatePanelViewModel extends BaseViewModel {
    public final PanelRepository repository;

    public final AppSharedPreference sharedPreference;

    public final ForceUpdate forceUpdate;

    public final SubscriptionRepository billing;

    public final AppEvent appEvent;

    public final MutableStateFlow promptState;

    /**
     * Starts at VALIDATING_PROMPT and is set back to it on every generatePanel call, so a new run
     * does not start from a previous run's status.
     */
    public final MutableStateFlow statusState;

    public final MutableStateFlow resultState;

    public final MutableStateFlow isLoading;

    /**
     * canGenerate and isFirstRun start TRUE; every other Boolean flow here starts FALSE.
     */
    public final MutableStateFlow canGenerate;

    public final MutableStateFlow imageState;

    public final MutableStateFlow isSubmitting;

    public final MutableStateFlow isGenerating;

    public final MutableStateFlow errorState;

    public final MutableStateFlow messageState;

    public final MutableStateFlow styleState;

    public final MutableStateFlow sizeState;

    public final MutableStateFlow seedState;

    public final MutableStateFlow modelState;

    /**
     * model is the same flow object as modelState, not a copy or read-only view. The tutorial,
     * dialog, preview, picker, selection, tutorial-shown, success, failed and progress pairs are
     * built the same way.
     */
    public final MutableStateFlow model;

    public final MutableStateFlow tutorialState;

    public final MutableStateFlow tutorial;

    public final MutableStateFlow dialogState;

    public final MutableStateFlow dialog;

    public final MutableStateFlow previewState;

    public final MutableStateFlow preview;

    public final MutableStateFlow pickerState;

    public final MutableStateFlow picker;

    public final MutableStateFlow selectionState;

    public final MutableStateFlow selection;

    public final MutableStateFlow isTutorialShown;

    public final MutableStateFlow isTutorialShownFlow;

    public final MutableStateFlow isSuccess;

    public final MutableStateFlow isSuccessFlow;

    public final MutableStateFlow isFailed;

    public final MutableStateFlow isFailedFlow;

    public final MutableStateFlow progressState;

    public final MutableStateFlow progress;

    public final MutableStateFlow isFirstRun;

    @Inject
    public CreatePanelViewModel(
        PanelRepository repository,
        AppSharedPreference sharedPreference,
        AuthRepository authRepository,
        ForceUpdate forceUpdate,
        SubscriptionRepository billing,
        AppEvent appEvent
    ) {
        super();
        Intrinsics.checkNotNullParameter(sharedPreference, "sharedPreference");
        Intrinsics.checkNotNullParameter(forceUpdate, "forceUpdate");
        Intrinsics.checkNotNullParameter(appEvent, "appEvent");
        this.repository = repository;
        this.sharedPreference = sharedPreference;
        this.forceUpdate = forceUpdate;
        this.billing = billing;
        this.appEvent = appEvent;
        MutableStateFlow promptFlow = StateFlowKt.MutableStateFlow("");
        this.promptState = promptFlow;
        MutableStateFlow statusFlow = StateFlowKt.MutableStateFlow(PanelStatus.VALIDATING_PROMPT);
        this.statusState = statusFlow;
        this.resultState = StateFlowKt.MutableStateFlow(null);
        // The same FALSE instance seeds several flows; Boolean values are immutable, so sharing
        // the instance links nothing between those flows.
        Boolean bool = Boolean.FALSE;
        MutableStateFlow loadingFlow = StateFlowKt.MutableStateFlow(bool);
        this.isLoading = loadingFlow;
        MutableStateFlow canGenerateFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.canGenerate = canGenerateFlow;
        MutableStateFlow imageFlow = StateFlowKt.MutableStateFlow(null);
        this.imageState = imageFlow;
        MutableStateFlow submittingFlow = StateFlowKt.MutableStateFlow(bool);
        this.isSubmitting = submittingFlow;
        MutableStateFlow generatingFlow = StateFlowKt.MutableStateFlow(bool);
        this.isGenerating = generatingFlow;
        MutableStateFlow errorFlow = StateFlowKt.MutableStateFlow(null);
        this.errorState = errorFlow;
        MutableStateFlow messageFlow = StateFlowKt.MutableStateFlow(null);
        this.messageState = messageFlow;
        MutableStateFlow styleFlow = StateFlowKt.MutableStateFlow(null);
        this.styleState = styleFlow;
        MutableStateFlow sizeFlow = StateFlowKt.MutableStateFlow(null);
        this.sizeState = sizeFlow;
        MutableStateFlow seedFlow = StateFlowKt.MutableStateFlow(null);
        this.seedState = seedFlow;
        MutableStateFlow modelFlow = StateFlowKt.MutableStateFlow(null);
        this.modelState = modelFlow;
        this.model = modelFlow;
        MutableStateFlow tutorialFlow = StateFlowKt.MutableStateFlow(null);
        this.tutorialState = tutorialFlow;
        this.tutorial = tutorialFlow;
        MutableStateFlow dialogFlow = StateFlowKt.MutableStateFlow(null);
        this.dialogState = dialogFlow;
        this.dialog = dialogFlow;
        MutableStateFlow previewFlow = StateFlowKt.MutableStateFlow(null);
        this.previewState = previewFlow;
        this.preview = previewFlow;
        MutableStateFlow pickerFlow = StateFlowKt.MutableStateFlow(null);
        this.pickerState = pickerFlow;
        this.picker = pickerFlow;
        MutableStateFlow selectionFlow = StateFlowKt.MutableStateFlow(null);
        this.selectionState = selectionFlow;
        this.selection = selectionFlow;
        MutableStateFlow tutorialShownFlow = StateFlowKt.MutableStateFlow(bool);
        this.isTutorialShown = tutorialShownFlow;
        this.isTutorialShownFlow = tutorialShownFlow;
        MutableStateFlow successFlow = StateFlowKt.MutableStateFlow(bool);
        this.isSuccess = successFlow;
        this.isSuccessFlow = successFlow;
        MutableStateFlow failedFlow = StateFlowKt.MutableStateFlow(bool);
        this.isFailed = failedFlow;
        this.isFailedFlow = failedFlow;
        MutableStateFlow progressFlow = StateFlowKt.MutableStateFlow(null);
        this.progressState = progressFlow;
        this.progress = progressFlow;
        // The observer is launched first, then the load task with its two callbacks; both blocks
        // receive this, so they can reach the flows assigned above.
        launchTask(this, null, null, null, new PanelObserveBlock(this, null), 31);
        launchTask(this, new PanelCallback(this, 6), new PanelCallback(this, 7), null, new PanelLoadBlock(this, null), 17);
        // Re-save the stored tutorial flag and publish it
        SharedPreferences sharedPreferences = sharedPreference.preferences;
        // A missing key reads as false, so on a first launch the value written back and published
        // is false.
        boolean tutorialShown = sharedPreferences.getBoolean("CREATE_PANEL_TUTORIAL_SHOWN", false);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putBoolean("CREATE_PANEL_TUTORIAL_SHOWN", tutorialShown);
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting errors.
        editor.apply();
        // The stored tutorial flag is published on isTutorialShown.
        tutorialShownFlow.setValue(tutorialShown);
        // Always starts TRUE for a new instance, whatever the stored tutorial flag holds.
        this.isFirstRun = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    }

    /**
     * Only prompt, context and outputType must be non-null; every id, size, count, seed and name
     * may be null and is forwarded unchanged.
     */
    public final void generatePanel(
        String prompt,
        Long styleId,
        Long sizeId,
        Integer panelCount,
        Long seed,
        Long character1Id,
        Long character2Id,
        String character1Name,
        String character2Name,
        Context context,
        OutputType outputType
    ) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(outputType, "outputType");
        // Set before the task is queued. StateFlow ignores a value equal to the current one, so a
        // repeat call while this is already TRUE emits nothing new to collectors.
        this.isGenerating.setValue(Boolean.TRUE);
        this.statusState.setValue(PanelStatus.VALIDATING_PROMPT);
        // The cast requires appEvent to be an AppEventLogger. Any other AppEvent implementation
        // throws ClassCastException here, after the two flows above are already set and before
        // runTask is reached.
        AppEventLogger logger = (AppEventLogger) this.appEvent;
        AppEventLogger.logEvent(logger, "generate_panel_click");
        // The block takes its arguments in a different order from this method: both names right
        // after prompt, then style, size, count and seed, then both ids and outputType. Keep that
        // order when either signature changes.
        runTask(false, false, new PanelCallback(this, 8), new PanelCallback(this, 9), new ContextLambda(10, this, context), new GeneratePanelBlock(this, prompt, character1Name, character2Name, styleId, sizeId, panelCount, seed, character1Id, character2Id, outputType, null));
    }
}
