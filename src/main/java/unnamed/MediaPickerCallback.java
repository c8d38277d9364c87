package unnamed;

import androidx.activity.result.ActivityResultCallback;
import android.content.Context;
import android.net.Uri;

import java.util.List;
import java.util.Objects;

import ru.talvira.app.screens.chat.ChatScreen;

/**
 * classId 0 handles a list of picked media URIs. Every other value handles a FileInfo to download.
 */
public final class MediaPickerCallback implements ActivityResultCallback {
    public final int classId;
    public final ChatScreen screen;

    public MediaPickerCallback(ChatScreen chatScreen, int i) {
        this.classId = i;
        this.screen = chatScreen;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ChatScreen chatScreen = this.screen;
        switch (this.classId) {
            case 0: {
                // A null list throws NullPointerException. An empty list sends nothing.
                List list = (List) obj;
                list.getClass();
                for (Uri uri : (List<Uri>) list) {
                    // Logged once per file, before that file's upload is set up.
                    chatScreen.logEvent("media sent");
                    SentFileMessage sentFileMessage = new SentFileMessage(Objects.requireNonNull(uri.toString()));
                    Context requireContext = chatScreen.requireContext();
                    requireContext.getClass();
                    UpdateCallbackTask uploadTask = new UpdateCallbackTask(chatScreen, uri, requireContext, 1);
                    CallableSingle source = new CallableSingle(uploadTask, 1);
                    TaskScheduler scheduler = RxSchedulers.background;
                    RxChecks.requireNonNull(scheduler, "scheduler is null");
                    FileUploadCallback fileUploadCallback = new FileUploadCallback(chatScreen, sentFileMessage, 0);
                    FunctionConsumer errorHandlerAction = new FunctionConsumer(fileUploadCallback, 9);
                    // Success and error paths get separate callbacks, each bound to this file's
                    // message.
                    CallbackObserver callbackObserver = new CallbackObserver(new FunctionConsumer(new FileUploadCallback(chatScreen, sentFileMessage, 1), 10), new FunctionConsumer(new FileUploadCallback(chatScreen, sentFileMessage, 2), 11));
                    // Each subscription level rethrows NPEs and wraps any other failure into one
                    try {
                        SubscribeHookObserver hookObserver = new SubscribeHookObserver(callbackObserver, errorHandlerAction);
                        try {
                            SchedulerHandoffObserver schedulingObserver = new SchedulerHandoffObserver(hookObserver, scheduler);
                            try {
                                ScheduledSubscription task = new ScheduledSubscription(schedulingObserver, source);
                                // onSubscribe runs before scheduling, so the observer holds the
                                // task before any result can arrive.
                                schedulingObserver.onSubscribe(task);
                                Disposable handle = scheduler.schedule(task);
                                DisposableSlot slot = task.taskSlot;
                                slot.getClass();
                                // The scheduler's handle is stored in the task's slot so it can be
                                // reached through the task.
                                SlotHelper.replace(slot, handle);
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                // Fatal errors propagate as they are. Only non-fatal ones are
                                // wrapped as the cause of a NullPointerException.
                                FatalErrors.throwIfFatal(e);
                                NullPointerException failure = new NullPointerException("subscribeActual failed");
                                failure.initCause(e);
                                throw failure;
                            }
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            FatalErrors.throwIfFatal(e);
                            NullPointerException failure = new NullPointerException("subscribeActual failed");
                            failure.initCause(e);
                            throw failure;
                        }
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        NullPointerException failure = new NullPointerException("subscribeActual failed");
                        failure.initCause(e);
                        throw failure;
                    }
                    // Added only after subscription succeeded. If any level throws, the loop stops
                    // and the remaining files are not sent.
                    chatScreen.getDisposables().add(callbackObserver);
                }
                return;
            }
            default: {
                FileInfo fileInfo = (FileInfo) obj;
                // A null FileInfo shows a message instead of starting a download.
                if (fileInfo == null) {
                    chatScreen.showMessage(2131952377);
                } else {
                    chatScreen.downloadFile(fileInfo.getUrl(), fileInfo.getName());
                }
                return;
            }
        }
    }
}
