/*
 * Handles two activity results for the chat screen, chosen by classId. Kind 0 receives a list of
 * picked media URIs and starts one upload per URI on the IO scheduler, routing the outcome through
 * FileUploadCallback variants tied to a SentFileMessage. Any other kind receives a file's info and
 * either downloads it or shows an unreadable-file message when the result is null.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import android.content.Context;
import android.net.Uri;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import ru.bradetro.sdk.entity.FileUploadedResponse;
import ru.talvira.app.screens.chat.ChatScreen;
import ru.talvira.app.R;

public final class MediaPickerCallback implements ActivityResultCallback {
    public final int classId;
    public final ChatScreen screen;

    public MediaPickerCallback(ChatScreen chatScreen, int classId) {
        this.classId = classId;
        this.screen = chatScreen;
    }

    @Override
    public final void onActivityResult(Object result) {
        ChatScreen chatScreen = this.screen;
        switch (this.classId) {
            case 0: {
                List list = (List) result;
                list.getClass();
                // Each URI gets its own message, upload and subscription, so a result with three
                // files starts three independent uploads.
                for (Uri uri : (List<Uri>) list) {
                    chatScreen.logEvent("media sent");
                    SentFileMessage sentFileMessage = new SentFileMessage(Objects.requireNonNull(uri.toString()));
                    Context requireContext = chatScreen.requireContext();
                    requireContext.getClass();
                    UpdateCallbackTask uploadTask = new UpdateCallbackTask(chatScreen, uri, requireContext, 1);
                    // fromCallable defers the upload task until subscription, and subscribeOn runs
                    // it on an IO thread.
                    Single<FileUploadedResponse> source = Single.fromCallable(uploadTask);
                    Scheduler scheduler = Schedulers.io();
                    ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                    FileUploadCallback fileUploadCallback = new FileUploadCallback(chatScreen, sentFileMessage, 0);
                    // Callback kind 0 runs at subscription through doOnSubscribe. Kinds 1 and 2
                    // become the observer's success and error consumers, in that order.
                    FunctionConsumer errorHandlerAction = new FunctionConsumer(fileUploadCallback, 9);
                    ConsumerSingleObserver<Object> callbackObserver = new ConsumerSingleObserver<>(new FunctionConsumer(new FileUploadCallback(chatScreen, sentFileMessage, 1), 10), new FunctionConsumer(new FileUploadCallback(chatScreen, sentFileMessage, 2), 11));
                    // Single.subscribe rethrows NPEs and wraps any other failure into one
                    // The observer holds its subscription before the upload is scheduled,
                    // so before any result can arrive.
                    source.subscribeOn(scheduler).observeOn(scheduler).doOnSubscribe(errorHandlerAction).subscribe(callbackObserver);
                    // Added only after subscription succeeded. If subscribe throws, the loop stops
                    // and the remaining files are not sent.
                    chatScreen.getDisposables().add(callbackObserver);
                }
                return;
            }
            default: {
                FileInfo fileInfo = (FileInfo) result;
                // A null result means no file info came back, so the user sees a message instead
                // of a download.
                if (fileInfo == null) {
                    chatScreen.showMessage(R.string.chat_file_unreadable);
                } else {
                    chatScreen.downloadFile(fileInfo.getUrl(), fileInfo.getName());
                }
                return;
            }
        }
    }
}
