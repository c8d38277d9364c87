package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ru.talvira.app.screens.begin.NotificationRequestScreen;

/**
 * The window-insets callback of NotificationRequestScreen (the program creates it with kind 21).
 * The other callbacks R8 merged into this class are listed at its end with where their bodies live.
 */
public final class ActionDispatcher3 implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public ActionDispatcher3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        NotificationRequestScreen screen = (NotificationRequestScreen) this.target;
        view.getClass();
        Insets inset = insets.getInsets(519);
        inset.getClass();
        // Left, top and right padding take the inset as it is, while the bottom adds
        // screen.spacing on top of the inset.
        view.setPadding(inset.left, inset.top, inset.right, inset.bottom + screen.getSpacing());
        return insets;
    }

    // bindTab (TabConfigurationHandler): kind 3 lives in menu/FAQScreen.configureTab, the other kinds in profile/OrderListScreen's TabLayoutMediator lambda; TabLayout internals (tabGravity, mode, updateTabViews) are the library's.
    // accept (ActionConsumer): a chat MessagesHandler's connection-state error log (another version; nothing creates it).
    // apply / applyChecked (ActionHandler2, FunctionWithThrowable): ScreenActionHandler / VoidCallback delegation and AppMetrica's I2 usage-stats call (library code).
    // onResult (ResultCallback) and onSuccess (SuccessListener: SuccessAction / MultiScreenCallback): delegations no program code creates through this class.
    // parseRegistrationResult (RegistrationContinuation): firebase-messaging's registration-result parsing (library code).
    // onScrollChanged (ScrollChangeCallback): a ScrollHandler of another version (nothing creates it).
    // clampIndex (SeekPositionMapper) and report (SeiMessageConsumer): media3 extractor code (library code).
    // handle (RefreshListener): kinds 4 and 9 live in FeedScreen / home/HomeScreen refresh listeners, 24 in profile/OrderListScreen (item.refresh()), 26 in another PartnerListScreen version.
    // get (InstanceProvider), invoke (ListenerEvent: AnalyticsSession / FlagState), onSubscribe (ImageAvailableListener: PendingItemCounter): library internals (component registry, analytics flags, image reader).
    // onMoveFinished (Map.CameraCallback): DeferredAction3.invoke after a camera move (map code; nothing creates it through this class).
}
