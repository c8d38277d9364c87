/*
 * Base for screens that list reviews and comments. Subclasses supply the suspending calls to load,
 * react to, report, submit and update items, along with the navigation targets. This class keeps
 * the owning screen, a result callback and a lazily created binding. Its shared helpers log the
 * delete event, confirm deletion in a dialog, open the message sheet through a
 * ShowBottomSheetIfAuthorized target, and scroll the list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.App;
import ru.talvira.app.logic.navigation.MutableTarget;
import ru.talvira.app.logic.navigation.Navigator;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.profile.ReviewMessageBottomSheet;

public abstract class ReviewActions {
    public final HashSet pending;
    public final Function1 onResult;
    /**
     * Built by the CaptureInvoker from the render rules and function0 on the first getBinding
     * call, then reused.
     */
    public final SynchronizedLazy binding$delegate;
    public final AnalyticsChannel analytics;
    public final AppScreen screen;

    public ReviewActions(AppScreen appScreen, RenderRule[] renderRules, Function1 function1, Function0 function0) {
        this.screen = appScreen;
        this.onResult = function1;
        this.pending = new HashSet();
        this.binding$delegate = LazyFactory2.createSynchronizedLazy(new CaptureInvoker(this, renderRules, function0, 7));
        AppCompanion companion = App.Companion;
        this.analytics = new AnalyticsChannel(this, 4);
    }

    public abstract Object checkStatus(long var1, SuspendBlock var3);

    public abstract void actOn(ActionScope var1, ActionPayload var2);

    public abstract void bindComment(CommentScope var1, ReviewComment var2);

    public abstract Object loadComment(long var1, CommentContinuation var3);

    public abstract Pair[] extraParams(ActionPayload var1);

    public abstract Object loadProfile(long var1, ProfileContinuation var3);

    public abstract Object loadScreen(long var1, SuspendBlock var3);

    public abstract Object react(long var1, ReactionContinuation var3);

    public abstract Object reactFromReplies(long var1, ReactionContinuation var3);

    public abstract Object report(long var1, String var3, ReportContinuation var4);

    public abstract Object reportComment(long var1, String var3, ReportContinuation var4);

    public abstract TargetScreen reviewScreen(ActionPayload var1);

    public abstract TargetScreen.ReviewGallery galleryScreen(ActionPayload var1, int var2);

    public abstract Object submitReview(long var1, String var3, SubmitContinuation var4);

    /**
     * Logs the event with a copy of the subclass's extra params, then shows a confirmation dialog.
     * The delete itself is left to DeleteReviewConfirmation, which receives function0, the screen,
     * this object, l and the payload id.
     */
    public final AppScreen deleteReview(ActionPayload actionPayload, long l, Function0 function0) {
        Pair[] pairs = this.extraParams(actionPayload);
        Pair[] params = Arrays.copyOf(pairs, pairs.length);
        AppScreen appScreen = this.screen;
        appScreen.logEvent("delete review comment", params);
        long l2 = actionPayload.id;
        Object[] args = new Object[0];
        AlertDialogs.show$default(appScreen, TextFactory.resource(2131953430, args), null, new DeleteReviewConfirmation(function0, appScreen, this, l, l2, actionPayload), 14);
        return appScreen;
    }

    public abstract Object toggleDislike(long var1, ToggleContinuation var3);

    public abstract Object toggleLike(long var1, ToggleContinuation var3);

    public abstract boolean isDeletable(ActionPayload var1);

    public abstract boolean isEditable(ReviewComment var1);

    /**
     * Defaults to an empty list; subclasses may override it.
     */
    public List extraItems(ActionPayload actionPayload) {
        return EmptyItemList.INSTANCE;
    }

    /**
     * Posts the scroll to the RecyclerView, so it runs later on the UI thread rather than during
     * this call; it does nothing when rvContent is null.
     */
    public void scrollTo(int n) {
        RecyclerView recyclerView = this.getBinding().rvContent;
        if (recyclerView != null) {
            recyclerView.post(new ViewRunnable(recyclerView, n, 6));
        }
    }

    /**
     * The callback and text go into the bottom sheet, which is opened through the screen's router
     * wrapped with writeScreen as its target.
     */
    public final void showMessageSheet(ActionPayload actionPayload, String string2) {
        ReviewCallback reviewCallback = new ReviewCallback(this, actionPayload, 0);
        ReviewMessageBottomSheet reviewMessageBottomSheet = new ReviewMessageBottomSheet(this.screen, string2, reviewCallback);
        Navigator navigator = this.screen.getRouter();
        TargetScreen targetScreen = this.writeScreen();
        navigator.openTarget(new MutableTarget.ShowBottomSheetIfAuthorized(targetScreen, reviewMessageBottomSheet));
    }

    public final ReviewsBinding getBinding() {
        return (ReviewsBinding) this.binding$delegate.getValue();
    }

    public abstract Object update(long var1, String var3, SubmitContinuation var4);

    public abstract TargetScreen writeScreen();

    public abstract TargetScreen listScreen();

    public abstract TargetScreen reviewsScreen(long var1);

    public abstract TargetScreen itemScreen(long var1);
}
