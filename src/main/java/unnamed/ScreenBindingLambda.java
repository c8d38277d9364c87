/*
 * Bundles many small no-argument actions into one Function0. The kind number given at construction
 * picks the action, and target is cast to whatever type that action needs. The actions include
 * database state checks, serializer descriptors, list adapters for the menu, filter and promotion
 * screens, view-model events and notification channel setup. Each call to invoke runs the chosen
 * action again, so the builders return new objects every time. Any kind without its own case falls
 * through to the default promotion-list branch.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.lang.reflect.GenericDeclaration;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.cart.PaymentOnlineScreen;
import ru.talvira.app.screens.menu.MenuScreen;
import ru.talvira.app.screens.order.OrderCancelReasonScreen;
import ru.talvira.app.screens.product_filter.ProductFiltersScreen;
import ru.talvira.app.screens.profile.NotificationsSettingsScreen;
import ru.talvira.app.screens.profile.ProfileScreen;
import ru.talvira.app.screens.promotions.PromotionListScreen;
import ru.talvira.app.service.push.MessagingService;

public final class ScreenBindingLambda implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Nothing checks here that obj matches the kind; a mismatched pair throws ClassCastException
     * only when invoke runs.
     */
    public ScreenBindingLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        GenericDeclaration declaringClass = null;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                RoomDatabase database = ((InvalidationHelper) target).database;
                // Yields false only for an open database that is not in a transaction; a closed
                // database, or one inside a transaction, yields true.
                return Boolean.valueOf(!database.isOpen() || database.inTransaction());
            case 1:
                Object source = ((TypeProjection) target).source;
                // A source that is not a JavaDeclarationOwner, including null, makes this case
                // return null, because declaringClass is never assigned.
                JavaDeclarationOwner owner = source instanceof JavaDeclarationOwner ? (JavaDeclarationOwner) source : null;
                return owner != null ? owner.findJavaDeclaration() : declaringClass;
            case 2:
                // Each call takes a fresh snapshot of the drag state and returns its value.
                return ((DragScrollState) target).snapshot().value;
            // case 3 (loyalty card list presenters): its body is in LoyaltyCardListScreen.
            // Cases 4 and 5 behave the same: run the click action and return Unit.
            case 4:
                ((ClickAction) target).invoke();
                return Unit.INSTANCE;
            case 5:
                ((ClickAction) target).invoke();
                return Unit.INSTANCE;
            case 6:
                MenuScreen menuScreen = (MenuScreen) target;
                // Each menu row kind pairs an inflater, an item class, a factory and a binder.
                // Divider and spacer rows use StaticItemBinder instances that never receive the
                // screen, while profile, section, link and button rows bind through the screen.
                InstructionPageEntry profileEntry = new InstructionPageEntry(ItemBindingInflater.MENU_PROFILE, MenuProfileItem.class, new MenuItemFactoryLambda(17), new MenuItemBinder(menuScreen, 0));
                InstructionPageEntry sectionEntry = new InstructionPageEntry(ItemBindingInflater.MENU_SECTION, MenuSectionItem.class, new MenuItemFactoryLambda(19), new MenuItemBinder(menuScreen, 1));
                InstructionPageEntry linkEntry = new InstructionPageEntry(ItemBindingInflater.MENU_LINK, MenuLinkItem.class, new MenuItemFactoryLambda(20), new MenuItemBinder(menuScreen, 2));
                InstructionPageEntry dividerEntry = new InstructionPageEntry(ItemBindingInflater.MENU_DIVIDER, MenuDividerItem.class, new MenuItemFactoryLambda(21), new StaticItemBinder(28));
                InstructionPageEntry buttonEntry = new InstructionPageEntry(ItemBindingInflater.MENU_BUTTON, MenuButtonItem.class, new MenuItemFactoryLambda(22), new MenuItemBinder(menuScreen, 3));
                InstructionPageEntry spacerEntry = new InstructionPageEntry(ItemBindingInflater.MENU_SPACER, MenuSpacerItem.class, new MenuItemFactoryLambda(18), new StaticItemBinder(27));
                BannerController bannerController = menuScreen.bannerController;
                LayoutLambda layoutLambda = new LayoutLambda(29);
                // The banner row uses the banner controller's own inflater instead of an
                // ItemBindingInflater constant, and its binder also receives the controller.
                Function1 bannerInflater = bannerController.inflater;
                InstructionPage[] menuPages = {profileEntry, sectionEntry, linkEntry, dividerEntry, buttonEntry, spacerEntry, new InstructionPageEntry(bannerInflater, BannerItem.class, new EntryFactoryLambda(18), new BinderLambda(4, layoutLambda, bannerController))};
                // The adapter's row types follow the array order: profile, section, link, divider,
                // button, spacer, then banner.
                return new MutableListState(menuPages);
            case 7:
                // A new helper is built for the messaging service on every call.
                return new NotificationHelper((MessagingService) target);
            case 8:
                ((NotificationsSettingsScreen) target).subscriptionsState.post(NotificationsEvent.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                // getClass is only a null check here: it throws NullPointerException if the
                // notification service is unavailable, before the cast runs.
                Object systemService = ((NotificationHelper) target).context.getSystemService("notification");
                systemService.getClass();
                NotificationManager notificationManager = (NotificationManager) systemService;
                NotificationChannel notificationChannel = new NotificationChannel("10001", "Shop Notifications", 4);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(-16711936);
                notificationChannel.enableVibration(true);
                // Android reads this pattern as alternating wait and vibrate durations in
                // milliseconds, starting with a wait.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);
                // The manager is returned only after the channel is registered, so callers can
                // post to that channel at once.
                return notificationManager;
            case 10:
                SingletonSerializer serializer = (SingletonSerializer) target;
                // Unit is described as an object kind with no elements; the last argument receives
                // the serializer.
                return SerialDescriptors.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT, new ElementType[0], new ActionDispatcher2(serializer, 6));
            case 11:
                return new StateAccessor((StateOwner) target);
            case 12:
                // Returns the comment field's current text as a plain String, read at call time.
                return ((OrderCancelReasonBinding) ((OrderCancelReasonScreen) target).requireBinding()).commentInput.getText().toString();
            // case 13: the partner details products/promotions adapter lives in PartnerDetailsScreen (adapters).
            case 14:
                ((PartnerListViewModel) target).state.send(PartnerListEvent.INSTANCE);
                return Unit.INSTANCE;
            // case 15: the partner review list adapter (summary, sort row, reviews) lives in menu/PartnerReviewListScreen.
            // Sends the event and returns Unit without waiting for any result.
            case 16:
                ((PartnerReviewsViewModel) target).events.send(ReviewsEvent.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                KeyedLookup lookup = (KeyedLookup) target;
                // The store and key are read when invoke runs, not when this object is built.
                return lookup.store.load(lookup.key);
            case 18:
                PaymentOnlineScreen paymentOnlineScreen = (PaymentOnlineScreen) target;
                // The flag is set before goBack, so it is already true while goBack runs.
                paymentOnlineScreen.paymentFinished = true;
                paymentOnlineScreen.goBack();
                return Unit.INSTANCE;
            case 19:
                CameraContext cameraContext = ((Camera2CameraInfo) target).cameraContext;
                // Each call returns a new CameraSessionConfig.
                CameraSessionConfig cameraSessionConfig = new CameraSessionConfig();
                String str = cameraContext.config.cameraId;
                return cameraSessionConfig;
            case 20:
                return new ViewState(StateFlowConverter.convert((OriginalCartFragment) target));
            case 21:
                SerializerKey serializerKey = (SerializerKey) target;
                // An open polymorphic descriptor with no elements is built first, then bound to
                // the key's base class.
                SerialDescriptorType descriptor = SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, new ElementType[0], new ActionDispatcher2(serializerKey, 14));
                KClassRef kClass = serializerKey.baseClass;
                // getClass throws NullPointerException here if baseClass is null, before the
                // descriptor is wrapped.
                kClass.getClass();
                return new ClassBoundDescriptor(descriptor, kClass);
            // case 22: screens.prescription's PrescriptionListScreen pages (another version, out of the build); the program's prescriptions are screens/profile's PrescriptionListScreen.
            // Target is only null-checked here; each call returns a new random UUID string.
            case 23:
                ((IdGenerator) target).getClass();
                UUID uuid = UUID.randomUUID();
                uuid.getClass();
                String string = uuid.toString();
                string.getClass();
                return string;
            // case 24: CatalogFiltersPresenter's update event (product_filter screens' presenter, out of the build); the program's filters are catalog/ProductFiltersScreen.
            case 25:
                ProductFiltersScreen productFiltersScreen = (ProductFiltersScreen) target;
                // The filter adapter has two row types, filter groups and filter options, and both
                // bind through the screen.
                return new MutableListState(new InstructionPage[]{new InstructionPageEntry(ListBindingInflater.FILTER_GROUP, FilterGroupItem.class, new ScreenFactoryLambda(17), new FilterItemBinder(productFiltersScreen, 1)), new InstructionPageEntry(ListBindingInflater.FILTER_OPTION, FilterOptionItem.class, new ScreenFactoryLambda(18), new FilterItemBinder(productFiltersScreen, 0))});
            case 26:
                ((FetchOwner) target).events.send(FetchEvent.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                AppScreen profileScreen = (ProfileScreen) target;
                // The delete event is logged first, then navigation opens the profile-removal
                // target with no extra argument.
                profileScreen.logEvent("delete");
                profileScreen.navigateTo(TargetScreen.RemoveProfile.INSTANCE, null);
                return Unit.INSTANCE;
            case 28:
                ((ProfileViewModel) target).events.send(ProfileEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                PromotionListScreen promotionListScreen = (PromotionListScreen) target;
                // Three promotion row types are followed by the banner delegate from the
                // controller. Unlike the menu and filter cases, the result is a PagedListState.
                InstructionPage[] promotionPages = {new InstructionPageEntry(ListBindingInflater.PROMOTION, PromotionItem.class, new ScreenFactoryLambda(25), new PromotionBinder(promotionListScreen, 1)), new InstructionPageEntry(ListBindingInflater.PROMOTION_PLACEHOLDER, PlaceholderItem.class, new ScreenFactoryLambda(26), new ValueSupplier(7)), new InstructionPageEntry(ListBindingInflater.PROMOTION_BANNER, PromotionBannerItem.class, new ScreenFactoryLambda(27), new PromotionBinder(promotionListScreen, 0)), BannerController.createDelegate(promotionListScreen.bannerController)};
                return new PagedListState(promotionPages);
        }
    }
}
