/*
 * A two-variant suspend lambda that updates the chat screen only while its coroutine scope is
 * active. create makes a fresh copy bound to a new Continuation and stores the scope argument in
 * result, and invoke runs that copy's invokeSuspend. invokeSuspend rethrows a failed outcome and
 * returns early if the scope is no longer active. Otherwise it either swaps in a file message and
 * scrolls to the latest, or applies a dialog state to the input area and title.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.bradetro.sdk.entity.DialogState;
import ru.bradetro.sdk.entity.Employee;
import ru.bradetro.sdk.entity.FileMessage;
import ru.talvira.app.screens.chat.ChatScreen;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ChatUpdateCoroutine extends SuspendLambda implements Function2 {
   /**
    * Filled by create with the scope the coroutine runs in; invokeSuspend casts it back to
    * CoroutineScope.
    */
   public Object result;
   // 0 replaces a sent file message, any other value applies a dialog state
   public final int variant;
   public final ChatScreen screen;
   public final Object payload;
   public final Object item;

   public ChatUpdateCoroutine(ChatScreen screen, Object payload, Object item, Continuation continuation, int variant) {
      super(2, continuation);
      this.variant = variant;
      this.screen = screen;
      this.payload = payload;
      this.item = item;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch(this.variant) {
      case 0: {
         SentFileMessage sent = (SentFileMessage)this.payload;
         FileMessage message = (FileMessage)this.item;
         // Copying into a new instance keeps this lambda reusable, because each start gets its own
         // result field and continuation.
         ChatUpdateCoroutine coroutine = new ChatUpdateCoroutine(this.screen, sent, message, continuation, 0);
         coroutine.result = value;
         return coroutine;
      }
      default: {
         DialogState state = (DialogState)this.payload;
         Employee employee = (Employee)this.item;
         ChatUpdateCoroutine coroutine = new ChatUpdateCoroutine(this.screen, state, employee, continuation, 1);
         coroutine.result = value;
         return coroutine;
      }
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      switch(this.variant) {
         case 0 -> {
            return ((ChatUpdateCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         }
         default -> {
            return ((ChatUpdateCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      switch(this.variant) {
      case 0: {
         CoroutineScope scope = (CoroutineScope)this.result;
         ResultKt.throwOnFailure(outcome);
         // Nothing on the screen is touched once the scope has been cancelled.
         if(!CoroutineScopes.isActive(scope)) {
            return Unit.INSTANCE;
         }

         // The file message replaces the sent entry before scrolling, so the scroll runs over the
         // updated list.
         ChatScreen.replaceMessage(this.screen, (SentFileMessage)this.payload, (FileMessage)this.item);
         this.screen.scrollToLatest(false);
         return Unit.INSTANCE;
      }
      default: {
         Employee employee = (Employee)this.item;
         CoroutineScope scope = (CoroutineScope)this.result;
         ResultKt.throwOnFailure(outcome);
         if(!CoroutineScopes.isActive(scope)) {
            return Unit.INSTANCE;
         }

         View container = ((MainLayoutBinding)this.screen.getBinding()).linearContainer;
         Boolean showInput = ((DialogState)this.payload).showInput;
         // 0 is View.VISIBLE and 8 is View.GONE, so the input container appears only when
         // showInput is true; showInput is unboxed here and must not be null.
         container.setVisibility(showInput.booleanValue()?0:8);
         ((MainLayoutBinding)this.screen.getBinding()).title.setVisibility(employee == null?8:0);
         if(employee != null) {
            ((MainLayoutBinding)this.screen.getBinding()).title.setText(employee.name);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
