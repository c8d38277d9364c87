/*
 * Accessibility delegate that routes each callback to the delegate registered for the host view in
 * itemDelegates, and otherwise falls back to the inherited handling. Node-info setup and actions
 * first check the RecyclerView held by holder. Only when S() returns false and a layout manager is
 * present does the layout manager add node info, and only then do actions reach the registered
 * delegate. Registered delegates sit in a WeakHashMap keyed by view, so an entry goes away once
 * its view is no longer referenced elsewhere.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerAccessibilityDelegate extends am {
   public final q49 holder;
   /**
    * Weak keys let an unreachable view drop its delegate; lookup for an unregistered view returns
    * null and takes the fallback path.
    */
   public final WeakHashMap<View, am> itemDelegates = new WeakHashMap<>();

   public RecyclerAccessibilityDelegate(q49 holder) {
      super();
      this.holder = holder;
   }

   @Override
   public final boolean a(View host, AccessibilityEvent event) {
      // Each callback repeats this lookup, and the key is the view object itself.
      am delegate = (am) this.itemDelegates.get(host);
      boolean handled;
      if (delegate != null) {
         handled = delegate.a(host, event);
      } else {
         handled = this.a.dispatchPopulateAccessibilityEvent(host, event);
      }

      return handled;
   }

   @Override
   public final n2b b(View host) {
      am delegate = (am) this.itemDelegates.get(host);
      n2b provider;
      if (delegate != null) {
         provider = delegate.b(host);
      } else {
         provider = super.b(host);
      }

      return provider;
   }

   @Override
   public final void c(View host, AccessibilityEvent event) {
      am delegate = (am) this.itemDelegates.get(host);
      if (delegate != null) {
         delegate.c(host, event);
      } else {
         super.c(host, event);
      }

   }

   @Override
   public final void d(View host, om info) {
      AccessibilityNodeInfo nodeInfo = info.a;
      q49 holder = this.holder;
      RecyclerView recyclerView = holder.d;
      // When S() is true or there is no layout manager, only the inherited node info is filled in;
      // otherwise the layout manager's i0 runs first, then either the registered delegate or the
      // inherited call fills in the info.
      if (!recyclerView.S() && holder.d.getLayoutManager() != null) {
         holder.d.getLayoutManager().i0(host, info);
         am delegate = (am) this.itemDelegates.get(host);
         if (delegate != null) {
            delegate.d(host, info);
            // Returning here skips the inherited call, leaving the node info to the registered
            // delegate.
            return;
         }

         this.a.onInitializeAccessibilityNodeInfo(host, nodeInfo);
      } else {
         this.a.onInitializeAccessibilityNodeInfo(host, nodeInfo);
      }

   }

   @Override
   public final void e(View host, AccessibilityEvent event) {
      am delegate = (am) this.itemDelegates.get(host);
      if (delegate != null) {
         delegate.e(host, event);
      } else {
         super.e(host, event);
      }

   }

   @Override
   public final boolean f(ViewGroup group, View child, AccessibilityEvent event) {
      // This lookup is keyed by the parent group, not by the child the event comes from.
      am delegate = (am) this.itemDelegates.get(group);
      boolean handled;
      if (delegate != null) {
         handled = delegate.f(group, child, event);
      } else {
         handled = this.a.onRequestSendAccessibilityEvent(group, child, event);
      }

      return handled;
   }

   @Override
   public final boolean g(View host, int action, Bundle args) {
      q49 holder = this.holder;
      RecyclerView recyclerView = holder.d;
      boolean handled;
      // The registered delegate, or the inherited handling, gets the action first, and a true
      // result ends the call.
      if (!recyclerView.S() && holder.d.getLayoutManager() != null) {
         am delegate = (am) this.itemDelegates.get(host);
         if (delegate != null) {
            handled = delegate.g(host, action, args);
         } else {
            handled = super.g(host, action, args);
         }

         if (handled) {
            return true;
         }

         g49 recycler = holder.d.getLayoutManager().b_2.c;
         // An action that neither handled reports false in this branch, with no second fallback.
         handled = false;
      } else {
         // With S() true or no layout manager, any registered delegate is bypassed and only the
         // inherited handling runs.
         handled = super.g(host, action, args);
      }

      return handled;
   }

   @Override
   public final void h(View host, int eventType) {
      am delegate = (am) this.itemDelegates.get(host);
      if (delegate != null) {
         delegate.h(host, eventType);
      } else {
         super.h(host, eventType);
      }

   }

   @Override
   public final void i(View host, AccessibilityEvent event) {
      am delegate = (am) this.itemDelegates.get(host);
      if (delegate != null) {
         delegate.i(host, event);
      } else {
         super.i(host, event);
      }

   }
}
