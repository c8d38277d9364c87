/*
 * One function-reference class serves ten different three-argument targets. The variant fixed at
 * construction picks which method invoke forwards to and how the receiver and arguments are cast.
 * Variants 0, 1, 6, 7, 8 and the default pass straight through to a suspend-style method that
 * takes the Continuation as its third argument. Variant 2 attaches a pointer handler to a Compose
 * view, 3 and 4 hand an element to a channel's onUndelivered callback, and 5 reports newly visible
 * home-screen cards.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import ru.talvira.app.api.ApiClient;
import ru.talvira.app.screens.home.HomeScreen;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class BridgeFunction extends FunctionReferenceBase implements Function3 {
   /**
    * Chooses the branch in invoke; any value other than 0 to 8 falls to the default branch.
    */
   public final int variant;

   public BridgeFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
      super(arity, flags, owner, receiver, name, signature);
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch(this.variant) {
      case 0: {
         // The receiver must have the type each branch casts it to, otherwise a ClassCastException
         // is thrown before any work happens.
         CascadeAuthPresenter presenter = (CascadeAuthPresenter)this.receiver;
         return presenter.verifyCode((String)first, (Cart)second, (Continuation)third);
      }
      case 1: {
         BaseScreen screen = (BaseScreen)this.receiver;
         return screen.processCart((String)first, (Cart)second, (Continuation)third);
      }
      case 2: {
         Boolean handled = null;
         // This branch only accepts a null first argument; anything else throws
         // ClassCastException, and the second argument must be a PriceValue.
         if(first == null) {
            long value = ((PriceValue)second).value;
            Function1 callback = (Function1)third;
            View view = (AndroidComposeView)this.receiver;
            Class cachedClass = AndroidComposeView.g2;
            Resources resources = view.getContext().getResources();
            // Density and font scale are read from the view's resources on every call, so each new
            // handler reflects the resources at call time.
            float density = resources.getDisplayMetrics().density;
            float fontScale = resources.getConfiguration().fontScale;
            DensityImpl densityImpl = new DensityImpl(density, fontScale);
            PointerHandler handler = new PointerHandler(densityImpl, value, callback);
            handled = ComposeBridge.INSTANCE.attach(view, null, handler);
         } else {
            throw new ClassCastException();
         }

         return handled;
      }
      case 3: {
         CoroutineContext context = (CoroutineContext)third;
         Function1 onUndelivered = ((BufferedChannel)this.receiver).onUndelivered;
         UndeliveredElements.callUndelivered(onUndelivered, second, context);
         return Unit.INSTANCE;
      }
      case 4: {
         // Case 4 receives the element wrapped in a ResultBox and unwraps it before the callback,
         // whereas case 3 passes its second argument on as is.
         Object boxed = ((ResultBox)second).value;
         CoroutineContext context = (CoroutineContext)third;
         Function1 onUndelivered = ((BufferedChannel)this.receiver).onUndelivered;
         Object element = ResultBox.unwrap(boxed);
         UndeliveredElements.callUndelivered(onUndelivered, element, context);
         return Unit.INSTANCE;
      }
      case 5: {
         PresenterAdapter adapter = (PresenterAdapter)first;
         ((Number)second).intValue();
         int lastVisible = ((Number)third).intValue();
         HomeScreen home = (HomeScreen)this.receiver;
         // Only the cards adapter is tracked; calls for any other adapter do nothing.
         if(adapter.equals(home.getCardsAdapter())) {
            int tracked = home.maxTrackedPosition;
            // maxTrackedPosition only grows, so each position is reported once: with tracked 2 and
            // lastVisible 5, positions 3, 4 and 5 are reported and 5 is stored, and a later call
            // with lastVisible 4 reports nothing.
            if(tracked < lastVisible) {
               home.maxTrackedPosition = lastVisible;
               IntSequenceIterator positions = new IntRange(tracked + 1, lastVisible).iterator();
               // report every card that became visible since the last report
               while(((RangeIterator)positions).hasNext) {
                  Pair[] params = new Pair[1];
                  int position = positions.nextInt();
                  // The position indexes the adapter's item list directly, so it must be within
                  // that list's size.
                  String name = ((CardItem)home.getCardsAdapter().getItems().get(position)).getName();
                  params[0] = new Pair<>("card", name);
                  home.trackEvent("square cards view", params);
               }
            }
         }

         return Unit.INSTANCE;
      }
      case 6: {
         ApiClient client = (ApiClient)this.receiver;
         return client.getProductsByIds(((Number)first).longValue(), (String)second, (Continuation)third);
      }
      case 7: {
         ReminderScreenHolder holder = (ReminderScreenHolder)this.receiver;
         // Variant 7 and the default go through static helpers on ReminderScreenHolder, with the
         // holder passed in as the receiver, instead of instance methods.
         return ReminderScreenHolder.fetchHolderProducts(holder, ((Number)first).longValue(), (String)second, (Continuation)third);
      }
      case 8: {
         ApiClient client = (ApiClient)this.receiver;
         return client.fetchItems(((Number)first).longValue(), (String)second, (Continuation)third);
      }
      default: {
         ReminderScreenHolder holder = (ReminderScreenHolder)this.receiver;
         return ReminderScreenHolder.fetchHolderItems(holder, ((Number)first).longValue(), (String)second, (Continuation)third);
      }
      }
   }
}
