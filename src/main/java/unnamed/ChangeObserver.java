/*
 * A ContentObserver whose reaction to a change depends on which constructor built it. Kind 0
 * offers Unit to a channel, kind 1 sets an atomic flag, and kind 2 runs a holder's callback under
 * its lock.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class ChangeObserver extends ContentObserver {
   /**
    * Set only by the constructors, so it always matches the type stored in target.
    */
   public final int kind;
   public final Object target;

   public ChangeObserver(SignalHolder holder) {
      super((Handler)null);
      this.kind = 2;
      this.target = holder;
   }

   public ChangeObserver(BufferedChannel channel, Handler handler) {
      super(handler);
      this.kind = 0;
      this.target = channel;
   }

   @Override
   public void onChange(boolean selfChange, Uri uri) {
      switch(this.kind) {
      case 0:
         ((BufferedChannel)this.target).offer(Unit.INSTANCE);
         break;
      default:
         // For kinds 1 and 2, the platform's default onChange(boolean, Uri) forwards to
         // onChange(boolean), where their work is done.
         super.onChange(selfChange, uri);
      }
   }

   public ChangeObserver(FlagHolder holder) {
      super((Handler)null);
      this.kind = 1;
      Objects.requireNonNull(holder);
      this.target = holder;
   }

   @Override
   public void onChange(boolean selfChange) {
      switch(this.kind) {
      case 1:
         ((AtomicBoolean)((FlagHolder)this.target).flag).set(true);
         break;
      case 2:
         SignalHolder holder = (SignalHolder)this.target;
         synchronized(holder.lock) {
            // Clearing pending and running the callback under the same lock keeps the two steps
            // atomic with respect to other code that holds holder.lock.
            holder.pending = null;
            holder.callback.run();
         }

         synchronized(holder) {
            Iterator iterator = holder.listeners.iterator();
            if (iterator.hasNext()) {
               iterator.next();
               throw new ClassCastException();
            }
            break;
         }
      default:
         super.onChange(selfChange);
      }

   }
}
