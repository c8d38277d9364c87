/*
 * Zero-argument action bound to a MainUI, where the action code chooses what invoke does. Codes 0
 * and 2 and any code outside 0 to 7 build and return objects: an activity-result launcher, the app
 * updater and the store action. The other codes act and return Unit and together make up the
 * update flow. Code 6 attaches the updater with a code-3 callback, and code 3 registers codes 4
 * and 5 with the updater. Codes 4 and 5 show the update-ready and download-failed banners, whose
 * actions are codes 7 and 6.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.App;
import ru.talvira.app.MainUI;

public final class MainUiAction implements Function0 {
    public final int action;
    public final MainUI mainUI;

    public MainUiAction(MainUI mainUI, int action) {
        this.action = action;
        this.mainUI = mainUI;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                int i = MainUI.initFlag;
                return this.mainUI.registerForActivityResult(new BuiltInContract(3), new ActivityResultHandler(this.mainUI, 6));
            case 1:
                int i2 = MainUI.initFlag;
                this.mainUI.updateOverlayVisibility();
                return Unit.INSTANCE;
            case 2:
                int i3 = MainUI.initFlag;
                AppContainer container = App.container;
                EventSink event = AppServices.getEvents();
                ArrayList<AppUpdater> arrayList = new ArrayList<>();
                // One updater is added for each available channel, so the result depends on which
                // services the device has.
                if (GmsAvailability.isAvailable(this.mainUI)) {
                    UpdateComponent component;
                    // Lazily creates the shared update component once per process
                    synchronized (UpdateComponentHolder.class) {
                        if (UpdateComponentHolder.instance == null) {
                            Context applicationContext = this.mainUI.getApplicationContext();
                            // Falls back to the activity itself when there is no application
                            // context.
                            Context context = applicationContext == null ? this.mainUI : applicationContext;
                            UpdateComponentHolder.instance = new UpdateComponent(new ContextModule(context, 1));
                        }
                        component = UpdateComponentHolder.instance;
                    }
                    arrayList.add(new PlayAppUpdater(event, (PlayUpdateManager) ((LazyProvider) component.provider).provide()));
                }
                if (DatabaseBuilder.isInstalled(this.mainUI, "ru.vk.store.qa") || DatabaseBuilder.isInstalled(this.mainUI, "ru.vk.store")) {
                    // Before the store updater is added, a deferred task wrapping MainUiCallback
                    // code 3 is run with the current dispatcher in the global scope.
                    DeferredTask task = new DeferredTask(new MainUiCallback(this.mainUI, 3), 1);
                    Dispatcher dispatcher = DispatcherRegistry.DEFAULT;
                    BoundDispatcher boundDispatcher = DispatcherRegistry.current();
                    TaskRunner.run(new DispatchedTask((Task) task, boundDispatcher), Scopes.GLOBAL);
                    arrayList.add(new RuStoreAppUpdater(event, new ReferenceCounter(this.mainUI)));
                }
                int size = arrayList.size();
                // With no updater the no-op updater is returned, a single one is returned through
                // CollectionsKt.I, and two are combined in a CompositeAppUpdater.
                return size != 0 ? size != 1 ? new CompositeAppUpdater(event, arrayList) : (AppUpdater) CollectionsKt.I(arrayList) : NoOpAppUpdater.INSTANCE;
            case 3:
                int i4 = MainUI.initFlag;
                ((AppUpdater) this.mainUI.eventChannelLazy.getValue()).onChanged(new MainUiAction(this.mainUI, 4), new MainUiAction(this.mainUI, 5));
                return Unit.INSTANCE;
            case 4:
                int i5 = MainUI.initFlag;
                MainUI mainUI2 = this.mainUI;
                // This banner's action is code 7, which restarts the active updater.
                NotificationQueue.show$default(App.notificationQueue, new UpdateNotice(UpdateBannerKind.UpdateReady, new MainUiAction(mainUI2, 7)), -2, 4);
                return Unit.INSTANCE;
            case 5:
                int i6 = MainUI.initFlag;
                MainUI mainUI3 = this.mainUI;
                NotificationQueue.show$default(App.notificationQueue, new UpdateNotice(UpdateBannerKind.DownloadFailed, new MainUiAction(mainUI3, 6)), -2, 4);
                return Unit.INSTANCE;
            case 6:
                int i7 = MainUI.initFlag;
                ((AppUpdater) this.mainUI.eventChannelLazy.getValue()).attach(this.mainUI, (AppUiState) this.mainUI.stateLazy.getValue(), new LazyInitializer(16), new MainUiAction(this.mainUI, 3));
                return Unit.INSTANCE;
            case 7:
                int i8 = MainUI.initFlag;
                AppUpdater activeUpdater = (AppUpdater) this.mainUI.eventChannelLazy.getValue();
                // Stopping and then starting runs the start logic again on the same updater
                // instance.
                activeUpdater.onStop();
                activeUpdater.onStart();
                return Unit.INSTANCE;
            default:
                int i9 = MainUI.initFlag;
                ArrayList<StoreAction> arrayList2 = new ArrayList<>();
                // Here the store check runs before the services check, the reverse of code 2, so
                // the list order differs.
                if (DatabaseBuilder.isInstalled(this.mainUI, "ru.vk.store.qa") || DatabaseBuilder.isInstalled(this.mainUI, "ru.vk.store")) {
                    arrayList2.add(new StoreActionImpl(this.mainUI, 1));
                }
                if (GmsAvailability.isAvailable(this.mainUI)) {
                    arrayList2.add(new StoreActionImpl(this.mainUI, 0));
                }
                int size2 = arrayList2.size();
                // The selection works as in code 2: none gives NoOpStoreAction, one is returned
                // directly, and several are wrapped in a StoreActionImpl of kind 2.
                return size2 != 0 ? size2 != 1 ? new StoreActionImpl(arrayList2, 2) : (StoreAction) CollectionsKt.I(arrayList2) : NoOpStoreAction.INSTANCE;
        }
    }
}
