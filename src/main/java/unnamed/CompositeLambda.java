/*
 * Packs several unrelated two-argument callbacks into one Function2, choosing the behaviour by the
 * kind code and casting the three captured objects and the two call arguments to whatever that
 * branch expects. Kind 0 binds a pharmacy card view. Kind 2 saves or clears a review reply from a
 * dialog. Kind 3 renders a layout composable, and kinds 4 and 5 are composable bodies that either
 * compose or skip their group. Any other kind applies one scroll step and accumulates the distance
 * consumed. Each kind must be paired with the captured types its branch casts to, or invoke fails
 * with ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.talvira.api.model.ApiPharmacy;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.pharmacies.AMapScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class CompositeLambda implements Function2 {
    /**
     * Selects the branch in invoke; every value other than 0 and 2 to 5 reaches the scroll branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor; the order of the three captured objects must match the casts in the
     * branch that kind selects.
     */
    public CompositeLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Typed overload for the layout-render branch; the kind it stores is always 3.
     */
    public CompositeLambda(Modifier first, LayoutPolicy second, ComposableLambda third, int kind) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    ApiPharmacy pharmacy = (ApiPharmacy) first;
                    AMapScreen screen = (AMapScreen) second;
                    List list = (List) third;
                    // In this branch the first call argument is the card binding to fill.
                    PharmacyCardBinding binding = (PharmacyCardBinding) o;
                    TextView title = binding.title;
                    RecyclerView products = binding.products;
                    title.setText(pharmacy.getTitle());
                    binding.address.setText(pharmacy.getAddress());
                    View favorite = binding.favorite;
                    // The favourite toggle is shown only to signed-in users, and its activated
                    // state mirrors the pharmacy's favourite flag.
                    boolean authorized = ((AccountService) AppServices.account()).isAuthorized();
                    favorite.setVisibility(authorized ? View.VISIBLE : View.GONE);
                    favorite.setActivated(pharmacy.isFavorite());
                    // A click listener is attached only when the user is authorized and the screen
                    // is not read-only.
                    if (((AccountService) AppServices.account()).isAuthorized() && !screen.isReadOnly()) {
                        favorite.setOnClickListener(new ScreenClickListener(screen, pharmacy, favorite, 1));
                    }
                    binding.note.setVisibility(View.GONE);
                    binding.cashOnly.setVisibility(pharmacy.getCashOnly() ? View.VISIBLE : View.GONE);
                    ImageLoader loader = AppServices.imageLoader();
                    ImageView logo = binding.logo;
                    String image = pharmacy.getImage();
                    BaseImageOptions options = new ImageOptions();
                    Downsampling strategy = Downsampling.STANDARD;
                    // Loads the logo with standard downsampling and corners rounded by 10 dp,
                    // passing the same numeric id in both fallback slots.
                    loader.load(logo, image, 2131231632, 2131231632, (ImageOptions) ((ImageOptions) options.set(Downsampling.OPTION, strategy)).transform(new RoundedCornersTransform(Dimens.dp(10)), true));
                    binding.workingHours.setText(TextFormat.parse(pharmacy.getWorkingHoursText(), null));
                    binding.details.root.setOnClickListener(new ClickHandler(4, screen, pharmacy));
                    // An empty product list hides the list and shows the empty view instead; only
                    // a non-empty list gets an adapter.
                    boolean empty = ((Collection) list).isEmpty();
                    products.setVisibility(!empty ? View.VISIBLE : View.GONE);
                    binding.emptyProducts.setVisibility(empty ? View.VISIBLE : View.GONE);
                    if (!empty) {
                        // Both delegates share the screen's current items: one binds ProductItem
                        // rows and the other ProductSectionItem rows, each with its own factory
                        // index and binder mode.
                        List items = screen.currentItems();
                        ItemList itemList = new ItemList(list);
                        IndexedFactory productFactory = new IndexedFactory(5);
                        ItemBinder productBinder = new ItemBinder(screen, items, 0);
                        ViewHolderFactory productHolders = new ViewHolderFactory(productFactory, 0);
                        AdapterDelegate productDelegate = new AdapterDelegate(productHolders, ProductItem.class, null, productBinder);
                        IndexedFactory sectionFactory = new IndexedFactory(6);
                        ItemBinder sectionBinder = new ItemBinder(screen, items, 1);
                        ViewHolderFactory sectionHolders = new ViewHolderFactory(sectionFactory, 1);
                        BaseAdapterDelegate[] delegates = {productDelegate, new AdapterDelegate(sectionHolders, ProductSectionItem.class, null, sectionBinder)};
                        products.setAdapter(new DelegatingAdapter(itemList, delegates));
                    }
                    return Unit.INSTANCE;
                }
            // case 1: AProductReviewsScreen's reply edit/delete of another version (ReviewReply); the program's AProductReviewsScreen has no replies.
            case 2:
                {
                    ReviewReplyController controller = (ReviewReplyController) first;
                    AppScreen screen = controller.screen;
                    ProductReview review = (ProductReview) second;
                    ReviewReply reply = (ReviewReply) third;
                    // Here the first argument is the edited text and the second is the open
                    // dialog.
                    String text = (String) o;
                    DialogHandle dialog = (DialogHandle) o1;
                    Unit result;
                    // Empty text is handled as a delete request: the controller confirms the
                    // deletion with a callback that wraps the dialog, and no event is tracked.
                    if (text.length() == 0) {
                        controller.confirmReplyDeletion(review, reply.id, new DismissCallback(dialog, 2));
                        result = Unit.INSTANCE;
                    } else {
                        // Non-empty text hides the keyboard and records an edit event carrying the
                        // reply text followed by the review's event parameters. It then closes the
                        // dialog, and only after that starts the edit task on the screen's
                        // coroutine scope.
                        Keyboard.hide(screen);
                        SpreadList params = new SpreadList(2);
                        params.add(new Pair<>("reply", text));
                        params.addSpread(controller.eventParams(review));
                        ArrayList items = params.items;
                        screen.trackEvent("edit reply on review", (Pair[]) items.toArray(new Pair[items.size()]));
                        dialog.dismiss();
                        long replyId = reply.id;
                        long reviewId = review.id;
                        ReplyEditTask task = new ReplyEditTask(controller, replyId, text, screen, review, reviewId, null);
                        Coroutines.start(screen.getScope(), task);
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) first;
                    LayoutPolicy policy = (LayoutPolicy) second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer composer = (Composer) o;
                    // Forwards the captured modifier, policy and content with the composer; the
                    // changed flags passed are a fixed value, not derived from the second
                    // argument.
                    HostLayouts.render(modifier, policy, content, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    StateValue colorState = (MutableStateValue) first;
                    ContentScope scope = (ContentScope) second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    // The low two bits of the changed mask let shouldCompose decide whether to run
                    // the body or skip the group. For changed = 2, changedAny is false and flag is
                    // 0; for changed = 3, both are set.
                    boolean changedAny = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldCompose(flag, changedAny)) {
                        // Provides the current value of the captured colour state as the content
                        // colour local, then runs the remembered content lambda with the captured
                        // scope inside that provision.
                        CompositionLocals.provide(LocalColors.CONTENT.provides(ColorValue.box(((ColorValue) colorState.getValue()).value)), ComposableLambdas.remember(-869936862, new ContentLambda(scope, content, 0), impl), impl,
                                56);
                    } else {
                        impl.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    String className = (String) first;
                    String methodName = (String) second;
                    Object[] args = (Object[]) third;
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    boolean changedAny = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldCompose(flag, changedAny)) {
                        // Runs the method named by class and method name, passing a copy of the
                        // captured argument array.
                        PreviewRunner.invoke(className, methodName, impl, Arrays.copyOf(args, args.length));
                    } else {
                        impl.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    FloatHolder consumed = (FloatHolder) first;
                    ScrollLogic logic = (ScrollLogic) second;
                    ScrollingTask task = (ScrollingTask) third;
                    float value = (Float) o;
                    // The delta is the new total minus what has been consumed so far, reversed if
                    // needed and converted to an offset; for example, with 30 consumed and a value
                    // of 50, the step asks for 20.
                    long delta = logic.toOffset(logic.reverseIfNeeded(value - consumed.value));
                    ScrollLogic taskLogic = task.logic;
                    // The task's logic performs the scroll, and its result is converted back to a
                    // float and reversed again, so consumed grows by the distance the scroll
                    // reported as used.
                    float used = logic.reverseIfNeeded(logic.toFloat(taskLogic.performScroll(taskLogic.scrollScope, delta, 1)));
                    consumed.value += used;
                    return Unit.INSTANCE;
                }
        }
    }
}
