package unnamed;

import android.app.usage.UsageStatsManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.yandex.mapkit.map.Map;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.I2;

import ru.talvira.app.screens.begin.NotificationRequestScreen;
import ru.talvira.app.screens.faq.FAQScreen;
import ru.talvira.app.screens.feed.FeedScreen;
import ru.talvira.app.screens.home.HomeScreen;
import ru.talvira.app.screens.order.OrderListScreen;
import ru.talvira.app.screens.partner.PartnerListScreen;

/**
 * One class serves many callback interfaces. Each method casts target to its own type, and some
 * also switch on kind, so a target that does not match the kind fails with ClassCastException only
 * when the callback fires.
 */
public final class ActionDispatcher3 implements ActionConsumer, TabConfigurationHandler, ActionHandler2, OnApplyWindowInsetsListener, RegistrationContinuation, SeekPositionMapper, RefreshListener, FunctionWithThrowable, ResultCallback, ScrollChangeCallback, InstanceProvider, SeiMessageConsumer, ListenerEvent, Map.CameraCallback, ImageAvailableListener, SuccessListener, ErrorConsumer {
    public final int kind;
    public final Object target;

    public ActionDispatcher3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        NotificationRequestScreen screen = (NotificationRequestScreen) this.target;
        view.getClass();
        Insets f = insets.getInsets(519);
        f.getClass();
        // Left, top and right padding take the inset as it is, while the bottom adds
        // screen.spacing on top of the inset.
        view.setPadding(f.left, f.top, f.right, f.bottom + screen.getSpacing());
        return insets;
    }

    @Override
    public void bindTab(TabEntry tab, int i) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 3: {
                // The tab position i indexes the adapter's category list directly, so it must be a
                // valid index there.
                FaqCategory questionCategory = (FaqCategory) ((FaqPagerAdapter) ((FAQScreen) obj).pagerAdapter.getValue()).getCategories().get(i);
                tab.setText(questionCategory.getTitle());
                int iconRes = questionCategory.getIconRes();
                View parentView = tab.parent;
                // The icon drawable is resolved from the parent view's Context, so a tab without a
                // parent cannot get an icon and is rejected.
                if (parentView != null) {
                    tab.icon = ResourceUtils.getDrawable(iconRes, parentView.getContext());
                    TabLayout tabLayout = tab.parent;
                    // centered gravity or auto mode needs the tab views laid out again
                    if (tabLayout.tabGravity == 1 || tabLayout.mode == 2) {
                        tabLayout.updateTabViews(true);
                    }
                    TabItemView tabView = tab.view;
                    if (tabView != null) {
                        tabView.update();
                    }
                } else {
                    TaskDispatcher2.throwIllegalArgument("Tab not attached to a TabLayout");
                }
                return;
            }
            default:
                // Every kind other than 3 is treated as an order list tab, and its title comes
                // from the page at position i.
                tab.setText(((OrderListPage) ((OrderListScreen) obj).getPagerAdapter().pages.get(i)).title);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        MessagesHandler messagesHandler = (MessagesHandler) this.target;
        Throwable th = (Throwable) obj;
        messagesHandler.getClass();
        // Errors from observing the connection state are only logged and never rethrown.
        io.sentry.android.core.SentryLogcatAdapter.e("MessagesHandler", "connectionState observe", th);
    }

    @Override
    public ActionResult apply(Object obj) {
        return (ActionResult) ((ScreenActionHandler) this.target).invoke(obj);
    }

    public Object applyChecked(Object obj) {
        switch (this.kind) {
            case 10:
                // Kind 10 goes to the analytics helper. Every other kind expects a VoidCallback
                // target.
                return I2.b((io.appmetrica.analytics.impl.q2) this.target, (UsageStatsManager) obj);
            default:
                return (Void) ((VoidCallback) this.target).invoke(obj);
        }
    }

    @Override
    public void onResult(CallbackResult result) {
        ((ResultCallback) this.target).onResult(result);
    }

    @Override
    public Object parseRegistrationResult(Task task) {
        ((CityPicker) this.target).getClass();
        // Task.getResult throws if the task failed, so a failed task never reaches the bundle
        // checks below.
        Bundle bundle = (Bundle) task.getResult();
        if (bundle == null) {
            RegistrationErrors.fail("SERVICE_NOT_AVAILABLE");
            return null;
        }
        // Precedence is registration_id, then unregistered, then error. RST maps to
        // INSTANCE_ID_RESET, any other error text is passed through, and a bundle with none of
        // these keys is logged and reported as SERVICE_NOT_AVAILABLE.
        String string = bundle.getString("registration_id");
        if (string != null) {
            return string;
        }
        String string2 = bundle.getString("unregistered");
        if (string2 != null) {
            return string2;
        }
        String string3 = bundle.getString("error");
        if ("RST".equals(string3)) {
            RegistrationErrors.fail("INSTANCE_ID_RESET");
            return null;
        }
        if (string3 != null) {
            RegistrationErrors.fail(string3);
            return null;
        }
        io.sentry.android.core.SentryLogcatAdapter.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
        RegistrationErrors.fail("SERVICE_NOT_AVAILABLE");
        return null;
    }

    @Override
    public void onScrollChanged(NestedScrollView nestedScrollView) {
        ((ScrollHandler) this.target).handleScroll();
    }

    @Override
    public long clampIndex(long j) {
        AudioSeekInfo seekInfo = (AudioSeekInfo) this.target;
        // This converts a time in microseconds to a sample index and clamps it to
        // 0..sampleCount-1. For example, a 44100 rate at 500000 us gives 22050.
        return AnalyticsKeys.constrainValue((seekInfo.sampleRate * j) / 1000000, 0L, seekInfo.sampleCount - 1);
    }

    @Override
    public void handle() {
        int i = this.kind;
        Object obj = this.target;
        // Kind selects the screen to refresh.
        switch (i) {
            case 4: {
                FeedViewModel feedViewModel = (FeedViewModel) ((FeedScreen) obj).screenKey.getValue();
                EmptyList emptyList = EmptyList.INSTANCE;
                DebouncedJobLauncher debouncedJobLauncher = (DebouncedJobLauncher) feedViewModel.jobLauncher.getValue();
                debouncedJobLauncher.launch(new FeedLoadCallback(feedViewModel, 0), false, new FeedPageLoader(feedViewModel, true, emptyList, null));
                return;
            }
            case 9:
                ((HomeScreen) obj).getViewModel14().reload(true);
                return;
            // case 19: menu/MenuScreen's profile-menu refresh (another version, out of the build; the program's menu is MenuV2Screen; nothing creates this kind).
            case 24:
                ((OrderListPage) obj).refresh();
                return;
            // case 25: the partner details pull-to-refresh (reload) lives in PartnerDetailsScreen (refreshLayout listener, load()).
            case 26:
                ((PartnerListViewModel) ((PartnerListScreen) obj).viewModel.getValue()).setRefreshing(false);
                return;
            // default: screens.prescription's PrescriptionListScreen reload (another version, out of the build); the program's prescriptions are screens/profile's PrescriptionListScreen.
        }
    }

    @Override
    public Object get() {
        // Every call returns a new instance.
        return new ComponentInstance();
    }

    @Override
    public void report(long j, ByteReader byteReader) {
        Preconditions2.consumeSeiMessages(j, byteReader, ((SeiReaderHost) this.target).seiOutputs);
    }

    @Override
    public void invoke(Object it) {
        switch (this.kind) {
            case 0:
                // Kind 0 applies the session config flag. Any other kind expects a FlagState
                // target.
                AnalyticsSession session = (AnalyticsSession) this.target;
                FlagTarget flagTarget = (FlagTarget) it;
                flagTarget.applyFlag(session.config.flag);
                return;
            default:
                FlagState state = (FlagState) this.target;
                FlagTarget flagTarget2 = (FlagTarget) it;
                flagTarget2.applyState(state);
                return;
        }
    }

    @Override
    public void onSubscribe(PendingItem item) {
        PendingItemCounter counter = (PendingItemCounter) this.target;
        // The count is raised under the lock before dispatch, so dispatch already sees the item
        // counted. Dispatch itself runs outside the lock.
        synchronized (counter.lock) {
            counter.pendingCount++;
        }
        counter.dispatch(item);
    }

    @Override
    public void onMoveFinished(boolean z) {
        ((DeferredAction3) this.target).invoke();
    }

    @Override
    public void onSuccess(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            // Kind 27 goes to SuccessAction, and every other kind to MultiScreenCallback.
            case 27:
                ((SuccessAction) obj2).invoke(obj);
                return;
            default:
                ((MultiScreenCallback) obj2).invoke(obj);
                return;
        }
    }
}
