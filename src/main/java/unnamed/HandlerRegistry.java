/*
 * Tracks handler registrations and listeners in insertion-ordered sets and forwards each new one
 * to a shared HandlerQueue. The sets act as guards, so a repeated registration or listener is
 * dropped before the queue sees it. Dispatch goes through the same queue and starts only when the
 * queue's phase is 0.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class HandlerRegistry {
    public final HandlerHost host;
    public final LinkedHashSet listeners;
    public final LinkedHashSet owners;
    public final HandlerQueue queue;

    public HandlerRegistry(HandlerHost host) {
        this.host = host;
        this.queue = new HandlerQueue();
        new LinkedHashSet();
        this.owners = new LinkedHashSet();
        this.listeners = new LinkedHashSet();
    }

    /**
     * Puts the handler at the front of the queue and binds it to this registry. A handler whose
     * dispatcher is already set goes to Errors.fail instead.
     */
    public static void register(HandlerRegistry handlerRegistry, HandlerRegistration handlerRegistration) {
        handlerRegistry.getClass();
        handlerRegistration.getClass();
        if (handlerRegistry.owners.add(handlerRegistration)) {
            HandlerQueue queue = handlerRegistry.queue;
            if (handlerRegistration.dispatcher == null) {
                queue.handlers.addFirst(handlerRegistration);
                handlerRegistration.dispatcher = handlerRegistry;
                queue.refresh();
                return;
            }
            Errors.fail(handlerRegistration, "' is already registered with a dispatcher", "Handler '");
        }
    }

    public final void addListener(Listener listener) {
        if (listeners.add(listener)) {
            // Plain listeners go to the queue with priority -1.
            queue.addInput(this, listener, -1);
        }
    }

    public final void addListenerWithPriority(ListenerWithPriority listener, int priority) {
        // Only 0 and 1 are accepted. For example, 2 reports an error and adds nothing.
        if (priority != 1 && priority != 0) {
            TaskDispatcher2.reportError(Strings.withPrefix(priority, "Unsupported priority value: "));
            return;
        }
        if (listeners.add(listener)) {
            queue.addInput(this, listener, priority);
        }
    }

    public final void dispatchTo(Listener listener, ListenerCallback callback) {
        HandlerQueue entry = queue;
        entry.getClass();
        // Acts only when the queue's phase is 0; otherwise the call does nothing. It then sets
        // phase to -1, records the handler from nextHandler(-1) as current and stores the listener
        // as pending.
        if (entry.phase == 0) {
            HandlerRegistration next = entry.nextHandler(-1);
            entry.current = next;
            entry.phase = -1;
            entry.pending = listener;
            // With a null callback, no handler is attached and the state reference is left
            // untouched.
            if (callback != null) {
                if (next != null) {
                    next.attach(callback);
                }
                MutableStateRef stateRef = entry.stateRef;
                CallbackWrapper wrapper = new CallbackWrapper(callback);
                stateRef.getClass();
                stateRef.set(null, wrapper);
            }
        }
    }
}
