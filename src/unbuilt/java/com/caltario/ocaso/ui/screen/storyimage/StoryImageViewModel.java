/*
 * View model for a story image screen. It keeps the screen's state in Kotlin MutableStateFlow
 * fields and holds image, story and share repositories, app preferences and two analytics objects
 * injected by Hilt. Several flows are paired with a second public field that points at the same
 * flow object. The constructor assigns every dependency and flow, then starts a request through
 * the inherited launchRequest helper, passing callbacks and an init action that all receive this
 * view model.
 */
package com.caltario.ocaso.ui.screen.storyimage;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
@dagger.hilt.android.lifecycle.HiltViewModel
public final class StoryImageViewModel extends base.BaseViewModel {
    /**
     * The constructor takes the concrete ImageRepositoryImpl, but the field stores it under the
     * ImageRepository type, so members used through this field come from that type.
     */
    public final repository.ImageRepository imageRepository;
    public final repository.StoryRepository storyRepository;
    public final repository.ShareRepository shareRepository;
    public final preference.AppSharedPreference appSharedPreference;
    public final com.mixpanel.android.mpmetrics.MixpanelAPI mixpanelAPI;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow mutableImageData;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow imageData;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow mutableError;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow isSaving;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow mutableShareResult;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow isProcessing;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow mutableFileUri;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow fileUri;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow isDialogVisible;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow isPermissionGranted;
    /**
     * The storyUrl, template, caption, background, filter and progress pairs follow the imageData
     * pattern: each pair is one flow object under two names, starting as null.
     */
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow mutableStoryUrl;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow storyUrl;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow mutableTemplate;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow template;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow mutableCaption;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow caption;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow mutableBackground;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow background;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow mutableFilter;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow filter;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow mutableProgress;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.MutableStateFlow progress;
    /**
     * Declared after the flows but assigned before any of them in the constructor.
     */
    public final analytics.AppEvent appEvent;
    
    /**
     * Hilt supplies all six arguments; each is marked NotNull and stored unchanged.
     */
    @jakarta.inject.Inject()
    public StoryImageViewModel(@org.jetbrains.annotations.NotNull()
    repository.ImageRepositoryImpl imageRepository, @org.jetbrains.annotations.NotNull()
    repository.StoryRepository storyRepository, @org.jetbrains.annotations.NotNull()
    repository.ShareRepository shareRepository, @org.jetbrains.annotations.NotNull()
    preference.AppSharedPreference appSharedPreference, @org.jetbrains.annotations.NotNull()
    analytics.AppEvent appEvent, @org.jetbrains.annotations.NotNull()
    com.mixpanel.android.mpmetrics.MixpanelAPI mixpanelAPI) {
        super();
        this.imageRepository = imageRepository;
        this.storyRepository = storyRepository;
        this.shareRepository = shareRepository;
        this.appSharedPreference = appSharedPreference;
        this.appEvent = appEvent;
        this.mixpanelAPI = mixpanelAPI;
        // All flows are created here, before the request at the end of the constructor, so they
        // already exist when objects holding this are built.
        mutableImageData = StateFlowKt.MutableStateFlow(null);
        imageData = mutableImageData;
        mutableError = StateFlowKt.MutableStateFlow(null);
        // One boxed Boolean.FALSE is shared by four flows. Boolean is immutable, so no flow can
        // change another's value through it.
        Boolean falseValue = Boolean.FALSE;
        isSaving = StateFlowKt.MutableStateFlow(falseValue);
        mutableShareResult = StateFlowKt.MutableStateFlow(null);
        isProcessing = StateFlowKt.MutableStateFlow(falseValue);
        mutableFileUri = StateFlowKt.MutableStateFlow(null);
        fileUri = mutableFileUri;
        isDialogVisible = StateFlowKt.MutableStateFlow(falseValue);
        isPermissionGranted = StateFlowKt.MutableStateFlow(falseValue);
        mutableStoryUrl = StateFlowKt.MutableStateFlow(null);
        storyUrl = mutableStoryUrl;
        mutableTemplate = StateFlowKt.MutableStateFlow(null);
        template = mutableTemplate;
        mutableCaption = StateFlowKt.MutableStateFlow(null);
        caption = mutableCaption;
        mutableBackground = StateFlowKt.MutableStateFlow(null);
        background = mutableBackground;
        mutableFilter = StateFlowKt.MutableStateFlow(null);
        filter = mutableFilter;
        mutableProgress = StateFlowKt.MutableStateFlow(null);
        // progress is the last flow assigned. After it, the constructor calls launchRequest with
        // two StoryImageCallback objects built from this with ids 4 and 5, null as the third
        // argument, and a StoryImageInitAction holding this.
        progress = mutableProgress;
        // 17 is the Kotlin default-argument mask for the omitted parameters.
        base.BaseViewModel.launchRequest(this, new storyimage.StoryImageCallback(this, 4), new storyimage.StoryImageCallback(this, 5), null, new storyimage.StoryImageInitAction(this, null), 17);
    }
}
