/*
 * Base for media sources shared by several callers: it tracks which callers have prepared the
 * source and which are enabled, and calls the subclass hooks only on the transitions that matter.
 * The first prepare binds the source to the calling thread's looper and starts subclass
 * preparation; later prepares are enabled and, if a timeline already exists, receive it at once.
 * refreshTimeline sends a new timeline to every prepared caller, and the last release resets all
 * shared state and calls releaseInternal. Event and DRM listeners live in copy-on-write lists, so
 * removing them while iterating is allowed.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediaSourceBase {
   public Looper looper;
   public s3b timeline;
   public g78 playerId;
   /**
    * Every caller that has prepared and not yet released; being a list, it keeps duplicates, and
    * release removes one occurrence at a time.
    */
   public final ArrayList<jz6> callers = new ArrayList<>(1);
   /**
    * Callers currently enabled; enableInternal and disableInternal fire only when this set changes
    * between empty and non-empty.
    */
   public final HashSet<jz6> enabledCallers = new HashSet<>(1);
   public final uj3 mediaSourceEventDispatcher = new uj3(new CopyOnWriteArrayList<>(), 0, null);
   public final uj3 drmEventDispatcher = new uj3(new CopyOnWriteArrayList<>(), 0, null);

   public abstract cz6 createPart(iz6 partId, kcd resources, long startTime);

   public final void disable(jz6 caller) {
      boolean wasEmpty = this.enabledCallers.isEmpty();
      this.enabledCallers.remove(caller);
      // disableInternal fires only when this call empties the set; for example, with {A, B}
      // enabled, disable(A) does nothing more, then disable(B) calls disableInternal.
      if (!wasEmpty && this.enabledCallers.isEmpty()) {
         this.disableInternal();
      }
   }

   public void disableInternal() {
   }

   public final void enable(jz6 caller) {
      // Requires the source to have been prepared on a looper.
      this.looper.getClass();
      // Only the first enabled caller triggers enableInternal; enabling a caller that is already
      // in a non-empty set changes nothing.
      boolean wasEmpty = this.enabledCallers.isEmpty();
      this.enabledCallers.add(caller);
      if (wasEmpty) {
         this.enableInternal();
      }
   }

   public void enableInternal() {
   }

   public s3b getInitialTimeline() {
      return null;
   }

   public abstract uy6 getItem();

   public boolean isSingleTimeline() {
      return true;
   }

   public abstract void checkSourceError();

   public final void prepare(jz6 caller, gx2 transferListener, g78 playerId) {
      Looper current = Looper.myLooper();
      Looper prepared = this.looper;
      // ccd.f receives the condition that the source is either unprepared or already bound to this
      // thread's looper.
      ccd.f(prepared == null || prepared == current);
      this.playerId = playerId;
      s3b timeline = this.timeline;
      this.callers.add(caller);
      if (this.looper == null) {
         this.looper = current;
         // The first caller goes straight into the enabled set, so enableInternal is not called
         // for it; prepareInternal runs instead.
         this.enabledCallers.add(caller);
         this.prepareInternal(transferListener);
      } else if (timeline != null) {
         this.enable(caller);
         caller.a(this, timeline);
      }
   }

   public abstract void prepareInternal(gx2 transferListener);

   public final void refreshTimeline(s3b timeline) {
      this.timeline = timeline;
      for (jz6 caller : this.callers) {
         caller.a(this, timeline);
      }
   }

   public abstract void releasePart(cz6 part);

   public final void release(jz6 caller) {
      this.callers.remove(caller);
      if (this.callers.isEmpty()) {
         // Clearing the looper on the last release lets the source be prepared again on a
         // different thread.
         this.looper = null;
         this.timeline = null;
         this.playerId = null;
         this.enabledCallers.clear();
         this.releaseInternal();
      } else {
         // Other callers remain, so this one is only disabled; disableInternal fires if it was the
         // last enabled caller.
         this.disable(caller);
      }
   }

   public abstract void releaseInternal();

   public final void removeDrmEventListener(vj3 listener) {
      CopyOnWriteArrayList listeners = this.drmEventDispatcher.c;
      // Iteration walks a snapshot of the copy-on-write list, so removing entries inside the loop
      // is allowed, and every entry whose listener is this same object is removed.
      for (tj3 entry : (CopyOnWriteArrayList<tj3>) listeners) {
         if (entry.a == listener) {
            listeners.remove(entry);
         }
      }
   }

   public final void removeEventListener(nz6 listener) {
      CopyOnWriteArrayList listeners = this.mediaSourceEventDispatcher.c;
      for (mz6 entry : (CopyOnWriteArrayList<mz6>) listeners) {
         if (entry.b == listener) {
            listeners.remove(entry);
         }
      }
   }

   public abstract void updateItem(uy6 item);
}
