/*
 * Exposes a cold pose flow built over the repository. While constructing, it also registers eight
 * pose images in the repository's imageInfos map and starts resolving each image's storage
 * download URL. The ids "1" to "8" are built first. Each id then gets a storage child, a map entry
 * under the same key and an asynchronous download-URL request with success and failure listeners
 * attached. The constructor returns before any URL arrives.
 */
package com.caltario.ocaso.ui.screen.pose;

import posedata.PoseFlowBlock;

import listeners.SuccessListenerAdapter;

import base.BaseViewModel;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.internal.a;
import com.google.firebase.storage.StorageReference;
import com.caltario.ocaso.model.dto.ImageInfoDto;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

import posedata.DownloadFailureListener;
import posedata.DownloadUrlCallback;
import posedata.PoseRepository;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;

@HiltViewModel
@StabilityInferred(parameters = 0)
public final class PoseViewModel extends BaseViewModel {
    public final Flow poseFlow;

    @Inject
    public PoseViewModel(PoseRepository repository) {
        // flow only stores the block; the block runs each time a collector subscribes, not here.
        this.poseFlow = FlowKt.flow(new PoseFlowBlock(repository, null));
        IntProgression range = new IntProgression(1, 8, 1);
        ArrayList idList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator it = range.iterator();
        while (it.hasNext()) {
            idList.add(String.valueOf(it.nextInt()));
        }
        // Register pose images 1..8 and resolve their download URLs
        int index = 0;
        // The index follows list order, so id "1" maps to position 0, id "3" to position 2 and id
        // "8" to position 7.
        for (Object next : idList) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String id = (String) next;
            StorageReference child = repository.storageRef.child(a.j(id, ".webp"));
            Intrinsics.checkNotNullExpressionValue(child, "child(...)");
            String key = a.j(id, ".webp");
            // The entry is stored before the download request is made, so it is already in the map
            // when this id's success listener runs.
            repository.imageInfos.put(key, new ImageInfoDto(null, index, null, null, 12, null));
            Task downloadUrl = child.getDownloadUrl();
            DownloadUrlCallback callback = new DownloadUrlCallback(repository, id);
            downloadUrl.addOnSuccessListener(new SuccessListenerAdapter(callback, 2)).addOnFailureListener(new DownloadFailureListener());
            index = nextIndex;
        }
    }
}
