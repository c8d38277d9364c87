/*
 * Base for screen view models that run coroutines in the view model's own scope and log user
 * actions as analytics events. Each instance holds event parameters, either built from a screen id
 * or inherited from a parent, and logEvent uses them to name the event after the owning screen or
 * dialog and to add their parameters. The simple class name is worked out lazily for
 * getScreenName.
 */
package unnamed;

import java.util.Arrays;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import ru.talvira.app.screens.Screen;
import ru.talvira.app.utils.DialogParams;
import ru.talvira.app.utils.Event;
import ru.talvira.app.utils.EventActionParams;
import ru.talvira.app.utils.ScreenParams;

public abstract class BaseScreen2 extends ViewModel implements CoroutineScope {
   /**
    * Computed once, on first access; getClass gives the runtime subclass, so each screen reports
    * its own simple name.
    */
   public final Lazy screenName$delegate = LazyKt.lazy(() -> getClass().getSimpleName());
   public volatile boolean isAttached;
   public final EventActionParams eventParams;

   public BaseScreen2(Screen screenId) {
      super();
      this.eventParams = new ScreenParams.Simple(screenId);
   }

   public BaseScreen2(EventActionParams parentEventParams) {
      super();
      this.eventParams = parentEventParams;
   }

   public final String getScreenName() {
      return (String) this.screenName$delegate.getValue();
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      // Coroutines launched from this scope are cancelled when the view model is cleared.
      return ViewModelKt.getViewModelScope(this).getCoroutineContext();
   }

   public final void logEvent(String eventName, Pair... params) {
      // The event is named "<screen or dialog> action: <eventName>", with the params' own pairs and these.
      Event events = ServiceLocator.getEvents();
      // Dialog parameters name the event by dialog name; any other parameter type is cast to
      // ScreenParams, so a third EventActionParams type would throw ClassCastException here.
      String owner = this.eventParams instanceof DialogParams
            ? ((DialogParams) this.eventParams).getDialogName()
            : ((ScreenParams) this.eventParams).getScreen().sourceName();
      // The varargs array is copied with Arrays.copyOf before it reaches collectParams, so the
      // caller's array is not passed along.
      events.logEvent(owner + " action: " + eventName, this.eventParams.collectParams((Pair[]) Arrays.copyOf(params, params.length)), false);
   }
}
