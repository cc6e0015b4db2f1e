/*
 * Holds screen state for viewing a comic image as a set of Kotlin StateFlows, and on construction
 * starts one background load through BaseViewModel.launchSafely. Most values come in pairs where
 * the public name and the mutable name point at the same flow object, so a write through either is
 * seen by every collector. liked and report are read-only views over their mutable flows instead.
 * The injected repositories, image store, preferences and analytics objects sit in final fields,
 * where the launched job and callbacks, which are handed this view model, can reach them.
 */
package com.caltario.ocaso.ui.screen.comicimage;

import kotlin.jvm.internal.Intrinsics;

import comicimage.ComicBookImageCallbacks;
import comicimage.ComicBookImageLoadJob;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.android.lifecycle.HiltViewModel;

import repository.ComicLoader;
import repository.ComicRepository;
import repository.ImageStore;
import repository.MainRepository;

import preference.AppSharedPreference;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import analytics.AppEvent;

import base.BaseViewModel;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class ComicBookImageViewModel extends BaseViewModel {
    /**
     * Declared as ComicRepository but filled from a MainRepository argument, so MainRepository
     * must be assignable to this type.
     */
    public final ComicRepository comicRepository;
    public final ComicLoader comicLoader;
    public final ImageStore imageStore;
    public final AppSharedPreference appSharedPreference;
    public final AppEvent appEvent;
    public final MixpanelAPI mixpanelApi;
    /**
     * Flows seeded with Boolean.FALSE (isLoading, isDownloading, isVisible, isProcessing,
     * mutableLiked) start false; every other flow starts null until something sets it.
     */
    public final MutableStateFlow mutableImage;
    public final MutableStateFlow image;
    public final MutableStateFlow errorMessage;
    public final MutableStateFlow isLoading;
    public final MutableStateFlow selectedImage;
    public final MutableStateFlow isDownloading;
    public final MutableStateFlow mutableShareUrl;
    public final MutableStateFlow shareUrl;
    public final MutableStateFlow isVisible;
    public final MutableStateFlow isProcessing;
    public final MutableStateFlow mutableSaved;
    public final MutableStateFlow saved;
    public final MutableStateFlow mutableComic;
    public final MutableStateFlow comic;
    public final MutableStateFlow mutableRating;
    public final MutableStateFlow rating;
    public final MutableStateFlow mutableFavorite;
    public final MutableStateFlow favorite;
    public final MutableStateFlow mutablePage;
    public final MutableStateFlow page;
    public final MutableStateFlow mutableTitle;
    public final MutableStateFlow title;
    public final MutableStateFlow mutableLiked;
    /**
     * Typed StateFlow because it is built with asStateFlow, so holders of this field cannot set
     * the value; only mutableLiked can.
     */
    public final StateFlow liked;
    public final MutableStateFlow mutableReport;
    public final StateFlow report;

    /**
     * Only appSharedPreference, appEvent and mixpanelApi get a Kotlin null check, which throws at
     * once on null; the other three are stored as given. Every field is assigned before
     * launchSafely runs at the end, since the job and both callbacks receive this instance and may
     * read any of them.
     */
    public ComicBookImageViewModel(MainRepository comicRepository, ComicLoader comicLoader, ImageStore imageStore, AppSharedPreference appSharedPreference, AppEvent appEvent, MixpanelAPI mixpanelApi) {
        super();
        Intrinsics.checkNotNullParameter(appSharedPreference, "appSharedPreference");
        Intrinsics.checkNotNullParameter(appEvent, "appEvent");
        Intrinsics.checkNotNullParameter(mixpanelApi, "mixpanelAPI");
        this.comicRepository = comicRepository;
        this.comicLoader = comicLoader;
        this.imageStore = imageStore;
        this.appSharedPreference = appSharedPreference;
        this.appEvent = appEvent;
        this.mixpanelApi = mixpanelApi;
        Boolean falseValue = Boolean.FALSE;
        this.mutableImage = StateFlowKt.MutableStateFlow(null);
        // image and mutableImage are one object, so a value set under either name is read back
        // from both.
        this.image = this.mutableImage;
        this.errorMessage = StateFlowKt.MutableStateFlow(null);
        this.isLoading = StateFlowKt.MutableStateFlow(falseValue);
        this.selectedImage = StateFlowKt.MutableStateFlow(null);
        this.isDownloading = StateFlowKt.MutableStateFlow(falseValue);
        this.mutableShareUrl = StateFlowKt.MutableStateFlow(null);
        this.shareUrl = this.mutableShareUrl;
        this.isVisible = StateFlowKt.MutableStateFlow(falseValue);
        this.isProcessing = StateFlowKt.MutableStateFlow(falseValue);
        this.mutableSaved = StateFlowKt.MutableStateFlow(null);
        this.saved = this.mutableSaved;
        this.mutableComic = StateFlowKt.MutableStateFlow(null);
        this.comic = this.mutableComic;
        this.mutableRating = StateFlowKt.MutableStateFlow(null);
        this.rating = this.mutableRating;
        this.mutableFavorite = StateFlowKt.MutableStateFlow(null);
        this.favorite = this.mutableFavorite;
        this.mutablePage = StateFlowKt.MutableStateFlow(null);
        this.page = this.mutablePage;
        this.mutableTitle = StateFlowKt.MutableStateFlow(null);
        this.title = this.mutableTitle;
        this.mutableLiked = StateFlowKt.MutableStateFlow(falseValue);
        this.liked = FlowKt.asStateFlow(this.mutableLiked);
        this.mutableReport = StateFlowKt.MutableStateFlow(null);
        this.report = FlowKt.asStateFlow(this.mutableReport);
        // 17 is the default-argument mask of the launch helper
        BaseViewModel.launchSafely(this, new ComicBookImageCallbacks(this, 4), new ComicBookImageCallbacks(this, 5), null, new ComicBookImageLoadJob(this, null), 17);
    }
}
