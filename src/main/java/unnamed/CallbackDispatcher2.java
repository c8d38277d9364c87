/*
 * Routes Android handler messages to one of three targets chosen by kind: 0 drives a TimedUpdater,
 * 1 delivers pending finished events to the entries of a ListenerRegistry, and any other kind runs
 * one of four NodeChain step actions picked by message code. The target is stored as Object and
 * cast per kind, so a dispatcher built with a target of the wrong type fails with
 * ClassCastException on its first message. A false return lets the Handler fall back to its own
 * handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CallbackDispatcher2 implements Handler.Callback {

    public final int kind;
    public final Object target;

    public CallbackDispatcher2(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int currentKind = this.kind;
        boolean handled = true;
        Object currentTarget = this.target;
        switch(currentKind) {
            case 0: {
                TimedUpdater updater = (TimedUpdater)currentTarget;
                switch(msg.what) {
                    case 10: {
                        // Code 10 updates with no value, stamped with the current monotonic time
                        // in nanoseconds.
                        updater.update(null, SystemClock.elapsedRealtimeNanos());
                        break;
                    }
                    case 11: {
                        // Code 11 replays the value and timestamp the updater stored earlier.
                        updater.update(updater.pendingValue, updater.pendingTimeNanos);
                    }
                }

                // Kind 0 always reports the message as unhandled, even after an update has run.
                return false;
            }
            case 1: {
                ListenerRegistry registry = (ListenerRegistry)currentTarget;
                IterationCallback callback = registry.finishedCallback;
                callback.getClass();
                Iterator iterator = ((CopyOnWriteArraySet)registry.holders).iterator();
                while(iterator.hasNext()) {
                    Object next = iterator.next();
                    ListenerEntry entry = (ListenerEntry)next;
                    // Released entries and entries with nothing pending are skipped; for the rest
                    // the accumulated flags are built, the builder is replaced with a fresh one
                    // and the pending flag is cleared before the callback, so each batch of
                    // changes is reported once.
                    if(!entry.released && entry.needsFinishedEvent) {
                        FlagBits flags = entry.flagsBuilder.build();
                        entry.flagsBuilder = new BiChecker(5);
                        entry.needsFinishedEvent = false;
                        callback.onFinished(entry.listener, flags);
                    }

                    registry.handlerHolder.getClass();
                    // Stop early when another iteration has already been queued
                    if(registry.handlerHolder.handler.hasMessages(1)) {
                        return handled;
                    }
                }

                return handled;
            }
            default: {
                NodeChain chain = (NodeChain)currentTarget;
                switch(msg.what) {
                    case 1: {
                        ((FirstStepAction)chain.firstStep).run();
                        return handled;
                    }
                    case 2: {
                        ((SecondStepAction)chain.secondStep).run();
                        return handled;
                    }
                    case 3: {
                        ((ThirdStepAction)chain.thirdStep).run();
                        return handled;
                    }
                    case 4: {
                        ((FourthStepAction)chain.fourthStep).run();
                        return handled;
                    }
                }

                // Codes outside 1 to 4 are left unhandled.
                return false;
            }
        }
    }
}
