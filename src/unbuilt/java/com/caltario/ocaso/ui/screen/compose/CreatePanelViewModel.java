/*
 * Holds the state of a screen that builds panels from a text prompt, as StateFlows plus injected
 * repositories, session, preference and analytics objects. Construction seeds the flows, launches
 * a startup job and a load job through BaseViewModel.launchSafely, then syncs a tutorial flag with
 * SharedPreferences. generatePanel sets the generating and status flows, logs a click event, and
 * hands the request data to a job run through launchChecked; its callbacks receive this view model
 * and so can update the same flows.
 */
package com.caltario.ocaso.ui.screen.compose;

import kotlin.jvm.internal.Intrinsics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import createpanel.CreatePanelCallbacks;
import createpanel.CreatePanelLoadJob;
import createpanel.CreatePanelResultCallbacks;
import createpanel.CreatePanelStartupJob;
import createpanel.GeneratePanelJob;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.input.TextFieldValue;

import com.caltario.ocaso.model.PanelStatus;
import com.caltario.ocaso.model.StoryType;

import dagger.hilt.android.lifecycle.HiltViewModel;

import repository.CreatePanelRepository;
import repository.ImageStore;
import repository.MainRepository;
import repository.PanelRepository;
import repository.SessionManager;

import preference.AppSharedPreference;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import analytics.AppEvent;

import update.ForceUpdate;

import base.BaseViewModel;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class CreatePanelViewModel extends BaseViewModel {
    public final CreatePanelRepository repository;
    public final PanelRepository panelRepository;
    public final AppSharedPreference sharedPreference;
    public final ForceUpdate forceUpdate;
    public final ImageStore settings;
    public final SessionManager session;
    public final AppEvent appEvent;
    public final MixpanelAPI mixpanelApi;
    /**
     * Starts with empty text rather than null, so readers of prompt get a TextFieldValue from the
     * first read.
     */
    public final MutableStateFlow prompt;
    public final MutableStateFlow status;
    public final MutableStateFlow error;
    public final MutableStateFlow loading;
    /**
     * canSubmit and acknowledged are the only flows seeded true; status starts at
     * VALIDATING_PROMPT, which generatePanel sets again on each request.
     */
    public final MutableStateFlow canSubmit;
    public final MutableStateFlow result;
    public final MutableStateFlow submitted;
    public final MutableStateFlow generating;
    public final MutableStateFlow characters;
    public final MutableStateFlow charactersNames;
    public final MutableStateFlow seed;
    public final MutableStateFlow style;
    public final MutableStateFlow size;
    public final MutableStateFlow mutableTutorialShown;
    public final MutableStateFlow tutorialShown;
    public final MutableStateFlow mutableCreated;
    public final MutableStateFlow created;
    public final MutableStateFlow mutableShared;
    public final MutableStateFlow shared;
    public final MutableStateFlow mutableDismissed;
    public final MutableStateFlow dismissed;
    public final MutableStateFlow mutableEnabled;
    public final MutableStateFlow enabled;
    public final MutableStateFlow mutableVisible;
    public final MutableStateFlow visible;
    public final MutableStateFlow mutableReady;
    public final MutableStateFlow ready;
    public final MutableStateFlow mutableFailed;
    public final MutableStateFlow failed;
    public final MutableStateFlow mutableRetry;
    public final MutableStateFlow retry;
    public final MutableStateFlow acknowledged;

    /**
     * Kotlin null checks cover sharedPreference, forceUpdate, appEvent and mixpanelApi; the rest
     * are stored as given. Everything except acknowledged is set before the two launches, since
     * each job is handed this instance.
     */
    public CreatePanelViewModel(CreatePanelRepository repository, PanelRepository panelRepository, AppSharedPreference sharedPreference, MainRepository userPreferences, ForceUpdate forceUpdate, ImageStore settings, SessionManager session, AppEvent appEvent, MixpanelAPI mixpanelApi) {
        super();
        Intrinsics.checkNotNullParameter(sharedPreference, "sharedPreference");
        Intrinsics.checkNotNullParameter(forceUpdate, "forceUpdate");
        Intrinsics.checkNotNullParameter(appEvent, "appEvent");
        Intrinsics.checkNotNullParameter(mixpanelApi, "mixpanelAPI");
        this.repository = repository;
        this.panelRepository = panelRepository;
        this.sharedPreference = sharedPreference;
        this.forceUpdate = forceUpdate;
        this.settings = settings;
        this.session = session;
        this.appEvent = appEvent;
        this.mixpanelApi = mixpanelApi;
        this.prompt = StateFlowKt.MutableStateFlow(new TextFieldValue("", 0L, null, 6, null));
        this.status = StateFlowKt.MutableStateFlow(PanelStatus.VALIDATING_PROMPT);
        this.error = StateFlowKt.MutableStateFlow(null);
        Boolean falseValue = Boolean.FALSE;
        this.loading = StateFlowKt.MutableStateFlow(falseValue);
        Boolean trueValue = Boolean.TRUE;
        this.canSubmit = StateFlowKt.MutableStateFlow(trueValue);
        this.result = StateFlowKt.MutableStateFlow(null);
        this.submitted = StateFlowKt.MutableStateFlow(falseValue);
        this.generating = StateFlowKt.MutableStateFlow(falseValue);
        this.characters = StateFlowKt.MutableStateFlow(null);
        this.charactersNames = StateFlowKt.MutableStateFlow(null);
        this.seed = StateFlowKt.MutableStateFlow(null);
        this.style = StateFlowKt.MutableStateFlow(null);
        this.size = StateFlowKt.MutableStateFlow(null);
        this.mutableTutorialShown = StateFlowKt.MutableStateFlow(null);
        this.tutorialShown = this.mutableTutorialShown;
        this.mutableCreated = StateFlowKt.MutableStateFlow(null);
        this.created = this.mutableCreated;
        this.mutableShared = StateFlowKt.MutableStateFlow(null);
        this.shared = this.mutableShared;
        this.mutableDismissed = StateFlowKt.MutableStateFlow(null);
        this.dismissed = this.mutableDismissed;
        this.mutableEnabled = StateFlowKt.MutableStateFlow(falseValue);
        this.enabled = this.mutableEnabled;
        this.mutableVisible = StateFlowKt.MutableStateFlow(falseValue);
        this.visible = this.mutableVisible;
        this.mutableReady = StateFlowKt.MutableStateFlow(falseValue);
        this.ready = this.mutableReady;
        this.mutableFailed = StateFlowKt.MutableStateFlow(null);
        this.failed = this.mutableFailed;
        this.mutableRetry = StateFlowKt.MutableStateFlow(null);
        this.retry = this.mutableRetry;
        // 31 and 17 are default-argument masks of the launch helper
        BaseViewModel.launchSafely(this, null, null, null, new CreatePanelStartupJob(this, null), 31);
        // The load job is launched second, with callback objects built with 7 and 8; the startup
        // job before it passes null for both callbacks.
        BaseViewModel.launchSafely(this, new CreatePanelCallbacks(this, 7), new CreatePanelCallbacks(this, 8), null, new CreatePanelLoadJob(this, null), 17);
        // Stores the tutorial flag back and publishes it to the UI
        SharedPreferences preferences = sharedPreference.preferences;
        // Reads with false as default, so on a first run with no stored key shown is false;
        // writing it straight back means the key exists afterwards with the same value.
        boolean shown = preferences.getBoolean("CREATE_PANEL_TUTORIAL_SHOWN", false);
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putBoolean("CREATE_PANEL_TUTORIAL_SHOWN", shown);
        editor.apply();
        // tutorialShown is the same flow as mutableTutorialShown, which started null; after this
        // line it holds true or false, e.g. a stored true is read, rewritten as true and published
        // as true.
        this.tutorialShown.setValue(shown);
        this.acknowledged = StateFlowKt.MutableStateFlow(trueValue);
    }

    /**
     * styleId, sizeId, panelCount and seed are boxed and unchecked, so callers may pass null for
     * them; the other parameters throw at once when null. The job takes its arguments in its own
     * order (prompt, names, style, size, count, seed, ids, type), so a new parameter must be
     * threaded into that call too.
     */
    public final void generatePanel(String prompt, Long styleId, Long sizeId, Integer panelCount, Long seed, long[] charIdArray,
            String[] charNameArray, Context context, StoryType outputType) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(charIdArray, "charIdArray");
        Intrinsics.checkNotNullParameter(charNameArray, "charNameArray");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(outputType, "outputType");
        Boolean trueValue = Boolean.TRUE;
        // generating and status are set before launchChecked is called, so collectors see the new
        // values before the job does any work.
        generating.setValue(trueValue);
        status.setValue(PanelStatus.VALIDATING_PROMPT);
        // Casts the injected AppEvent to AnalyticsTracker; any other implementation throws
        // ClassCastException here, before the job is launched.
        AnalyticsTracker tracker = (AnalyticsTracker) this.appEvent;
        tracker.getClass();
        AnalyticsTracker.logEvent(tracker, "generate_panel_click");
        // Passes two false flags, callbacks built with 9 and 10, a result callback built with 2,
        // and the job; each of these receives this view model.
        launchChecked(false, false, new CreatePanelCallbacks(this, 9), new CreatePanelCallbacks(this, 10), new CreatePanelResultCallbacks(this, 2),
                new GeneratePanelJob(this, prompt, charNameArray, styleId, sizeId, panelCount, seed, charIdArray, outputType, null));
    }
}
