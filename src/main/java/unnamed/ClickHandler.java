/*
 * Routes a click to one of several unrelated UI actions, picked by an integer kind fixed at
 * construction. Four untyped slots carry the objects each action needs, and onClick casts them to
 * the types that kind expects, so a mismatch between kind and slots fails with ClassCastException
 * on click. Most branches log an analytics event and then either update the screen, hand work to a
 * coroutine or view model, or open a list of menu actions or a sheet.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiAutocompleteCategory;
import ru.talvira.api.model.ApiMapFilters;
import ru.talvira.api.model.ApiOrder;
import ru.talvira.api.model.ApiPartner;
import ru.talvira.api.model.ApiProductLegalInfo;
import ru.talvira.api.model.ApiProductReminderSummary;
import ru.talvira.api.model.ApiProductSummary;
import ru.talvira.api.model.ApiStatusOrder;
import ru.talvira.app.logic.navigation.TargetAction;
import ru.talvira.app.logic.navigation.TargetDialog;
import ru.talvira.app.model.local.ProductInfo;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.cart.CartScreen;
import ru.talvira.app.screens.order.AnOrderDetailScreen;
import ru.talvira.app.screens.reminder.AReminderScreen;
import ru.talvira.app.screens.reminder.ReminderListScreen;
import ru.talvira.app.utils.ScreenParams;

public final class ClickHandler implements View.OnClickListener {
   /**
    * Selects the onClick branch; any kind without a case of its own goes to the default branch.
    */
   public final int kind;
   public final Object target;
   public final Object owner;
   public final Object payload;
   public final Object extra;

   /**
    * kind comes last in the parameter list but is the first field set; the four objects are stored
    * as given, without checks.
    */
   public ClickHandler(Object target, Object owner, Object payload, Object extra, int kind) {
      this.kind = kind;
      this.target = target;
      this.owner = owner;
      this.payload = payload;
      this.extra = extra;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            u49 amount = (u49) target;
            AReminderScreen screen = (AReminderScreen) owner;
            AmountDialogBinding binding = (AmountDialogBinding) payload;
            Dialog dialog = (Dialog) extra;
            int count = amount.a;
            // A count of 0 or below makes the tap do nothing and leaves the dialog and form
            // untouched.
            if (count > 0) {
               screen.frequency = count;
               screen.logEvent("choose amount", new Pair[]{new Pair<>("amount", amount.a + " times a day")});
               View form = binding.form;
               LoaderButtonBinding loaderButton = binding.loaderButton;
               // The form is hidden (GONE) and the loader shown (VISIBLE) before the async work
               // starts, so progress is visible while ScreenCoroutine runs on the screen's scope
               // with the dialog.
               form.setVisibility(8);
               loaderButton.label.setText(2131952677);
               View loaderRoot = loaderButton.root;
               loaderRoot.setVisibility(0);
               CoroutineBuilders.asyncDefault(screen.getScope(), new ScreenCoroutine(screen, amount, dialog, null, 3));
            }
            return;
         }

         case 1: {
            t49 entered = (t49) target;
            AReminderScreen screen = (AReminderScreen) owner;
            Function1 callback = (Function1) payload;
            Dialog dialog = (Dialog) extra;
            // Only finite amounts in (0, 100000] are accepted.
            if (Math.abs(entered.a) <= Float.MAX_VALUE) {
               float value = entered.a;
               // NaN and infinities were already rejected above, because the abs of either is not
               // <= Float.MAX_VALUE. Both bounds here are tested with negated comparisons: for
               // example 100000 passes, while 100001, 0 and -5 fall through to the error message.
               if (!(value > 100000.0F) && !(value <= 0.0F)) {
                  // The callback runs before the dialog is dismissed, and only for an accepted
                  // value.
                  callback.invoke(value);
                  dialog.dismiss();
                  return;
               }
            }
            ScreenMessages.showMessage(screen, 2131952645, new Object[0], null, 12);
            return;
         }

         case 2: {
            ActionPayload item = (ActionPayload) target;
            ReviewActions actions = (ReviewActions) owner;
            AppScreen screen = (AppScreen) payload;
            Function0 onDone = (Function0) extra;
            List list;
            // Active items get two fixed entries combined through CollectionsKt.Y with whatever
            // extraActions returns; inactive ones get exactly two other entries, and extraActions
            // is not called.
            if (item.active) {
               Collection collection = (Collection) actions.extraActions(item);
               list = CollectionsKt.Y((Iterable) Arrays2.asList(new MenuAction[]{new MenuAction(2131231539, 2131952339, new ItemMenuCallback(screen, actions, item, 0)), new MenuAction(2131231857, 2131953423, new ItemMenuCallback(screen, actions, item, 1))}), collection);
            } else {
               list = Arrays2.asList(new MenuAction[]{new MenuAction(2131231805, 2131951954, new ActionLambda2(13, actions, item)), new MenuAction(2131231884, 2131951955, new DeferredScreenActions(screen, onDone, actions, item, 2))});
            }
            ActionSheets.showList(screen, list);
            return;
         }

         // 3: category tap of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)

         case 4: {
            ApiPartner partner = (ApiPartner) target;
            ApiOrder order = (ApiOrder) owner;
            ApiStatusOrder status = (ApiStatusOrder) payload;
            AnOrderDetailScreen screen = (AnOrderDetailScreen) extra;
            ArrayList list = new ArrayList<>();
            // The review entry appears only for a non-null partner and a reviewable order; a null
            // review ID offers a new review, otherwise the existing ID is passed on. Example: a
            // null partner on a completed order gives two entries, the order entry and the last
            // one.
            if (partner != null && OrderChecks.isReviewable(order)) {
               Long reviewId = order.getReviewId();
               if (reviewId == null) {
                  list.add(new MenuAction(2131231848, 2131951961, new PartnerOrderCallback(screen, partner, order, 1)));
               } else {
                  list.add(new MenuAction(2131231848, 2131951968, new PartnerReviewCallback(screen, partner, reviewId, 0)));
               }
            }
            list.add(new MenuAction(2131231819, 2131951973, new OrderCallback(screen, order, 2)));
            if (status.isCancelled() || status.isCompleted()) {
               list.add(new MenuAction(2131231857, 2131953423, new ScreenActionCallback(screen, 11)));
            }
            ActionSheets.showList(screen, list);
            return;
         }

         case 5: {
            AppScreen screen = (CartScreen) target;
            // Passes the payload's current inCartAmount and extends the event data with
            // method=reduce; the screen is used only for its view model.
            MainViewModel.changeAmount(screen.getViewModel(), ((ProductEventData) owner).withParams(new Pair<>("method", "reduce")), ((AvailableOffer) payload).inCartAmount, (ProductInfo) extra, 0, 24);
            return;
         }

         case 6: {
            CartScreen screen = (CartScreen) target;
            UnavailabilityReason reason = (UnavailabilityReason) owner;
            ProductInfo product = (ProductInfo) payload;
            UnavailableOffer offer = (UnavailableOffer) extra;
            // The reason is cast to NamedUnavailabilityReason for its name, so any other subtype
            // throws before anything is logged or opened.
            screen.logEvent("other variants tap", new Pair[]{new Pair<>("tab", screen.getMethodKey()), new Pair<>("unavailability_reason", ((NamedUnavailabilityReason) reason).name)});
            screen.getRouter().navigate(new TargetDialog.AskToResetContext(screen.params, product, offer.offerContext, offer.offerDetails));
            return;
         }

         case 7: {
            MapFiltersSheet sheet = (MapFiltersSheet) target;
            ReminderScreenBinding binding = (ReminderScreenBinding) owner;
            AuthEvent event = (AuthEvent) payload;
            Map partners = (Map) extra;
            // beforeFilterChange runs first, then filters are rebuilt from the binding and event,
            // so that both the log parameters and the new sheet see the current selection.
            sheet.beforeFilterChange();
            ApiMapFilters filters = sheet.buildFilters(binding, event);
            ItemCollector2 collector = new ItemCollector2(2);
            // The source pair is added first, so it comes before the pairs derived from the
            // filters in the logged parameters.
            collector.add(new Pair<>("source", "filters"));
            collector.addAll(MapFilterHelpers.toQueryPairs(filters));
            ArrayList items = collector.items;
            sheet.logEvent2("partner filter tap", (Pair[]) items.toArray(new Pair[items.size()]));
            BaseAppAnalytics analytics = AppServices.getAnalytics();
            MapEventSource source = MapEventSource.FiltersDialog;
            analytics.trackMapItem(source, FilterEventExtras.Partners);
            PartnersFilterSheet partnersSheet = new PartnersFilterSheet();
            // The new sheet gets the values of the partners map, the freshly built filters and
            // this sheet's delegated screen params, and is shown in this sheet's context.
            partnersSheet.configure(source, CollectionsKt.o0((Iterable) partners.values()), filters, (ScreenParams) sheet.screenParamsDelegate.getValue(sheet, MapFiltersSheet.$$delegatedProperties[0]));
            Context context = sheet.requireContext();
            SheetPresenter.show(partnersSheet, context);
            return;
         }

         case 8: {
            MapFiltersSheet sheet = (MapFiltersSheet) target;
            FilterGroupBinding group = (FilterGroupBinding) owner;
            DayLabel filter = (DayLabel) payload;
            AuthEvent event = (AuthEvent) extra;
            sheet.beforeFilterChange();
            // The group's selection is cleared before buildFilters reads the sheet's binding, so
            // this order decides what the sent result sees; the reset is tracked in between.
            MapFiltersSheet.updateSelection(group, false);
            AppServices.getAnalytics().trackMapFilter(MapEventSource.FiltersDialog, filter, ValueState.Reset);
            MapFilterHelpers.sendFilterResult(sheet, sheet.buildFilters((ReminderScreenBinding) sheet.getBinding(), event));
            return;
         }

         case 9: {
            n68 menu = (n68) target;
            l68 player = (l68) owner;
            l6b group = (l6b) payload;
            w68 option = (w68) extra;
            ax3 controller = (ax3) player;
            // Nothing happens unless v(29) on the owner returns true; when it does, the built
            // result goes to P, index 1 of menu.g.m.e is written only when menu.f is 0, and
            // menu.e.r is dismissed for any f.
            if (controller.v(29)) {
               k13 params = (k13) controller.u();
               j13 builder = new j13(params);
               builder.e(new r6b(group, o25.o(option.b)));
               builder.i(option.a.b.c, false);
               controller.P(builder.a());
               String label = option.c;
               switch (menu.f) {
                  case 0:
                     menu.g.m.e[1] = label;
                     break;
                  default:
                     break;
               }
               menu.e.r.dismiss();
            }
            return;
         }

         case 10: {
            ProductAdBinder binder = (ProductAdBinder) target;
            ProductEventData eventData = (ProductEventData) owner;
            ProductInfo product = (ProductInfo) payload;
            ApiProductLegalInfo info = (ApiProductLegalInfo) extra;
            // The binder's listener must be a CartBaseListener; params is replaced by the result
            // of with, so the product_id pair reaches both the tracked event and the legal sheet.
            CartBaseListener listener = (CartBaseListener) (ProductListener) binder.listener;
            ScreenParams params = eventData.screenParams;
            Pair[] pairs = new Pair[]{new Pair<>("product_id", product.productId)};
            params = params.with(pairs);
            listener.tracker.track(params, "ad popup tap");
            LegalInfoSheet legalSheet = new LegalInfoSheet();
            legalSheet.setup(info, params, false);
            // The context comes from the clicked view, not from the binder.
            Context context = view.getContext();
            SheetPresenter.show(legalSheet, context);
            return;
         }

         default: {
            ReminderProductHolder holder = (ReminderProductHolder) target;
            ReminderListScreen screen = (ReminderListScreen) owner;
            ApiProductSummary summary = (ApiProductSummary) payload;
            ApiProductReminderSummary reminder = (ApiProductReminderSummary) extra;
            // holder.isCurrent picks the reminder_type value, present when true and history
            // otherwise. The three menu entries below share screen, summary and reminder, and
            // differ only in the callback index 0, 1 or 2.
            String reminderType = holder.isCurrent ? "present" :
                    "history";
            screen.logEvent("details tap", new Pair[]{new Pair<>("product_id", summary.getProductId()), new Pair<>("reminder_type", reminderType)});
            ActionSheets.show(screen, new MenuAction(2131231539, 2131952339, new ReminderActionCallback(screen, summary, reminder, 0)), new MenuAction(2131231520, 2131952251, new ReminderActionCallback(screen, summary, reminder, 1)), new MenuAction(2131231857, 2131953423, new ReminderActionCallback(screen, summary, reminder, 2)));
            return;
         }
      }
   }
}
