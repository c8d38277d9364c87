/*
 * Listener for view transitions whose behaviour depends on mode: mode 1 tracks a
 * ViewTransitionSet's running children, starting the set on the first start and finishing it when
 * the last one ends; mode 2 starts the target once the watched transition finishes; mode 0 drops
 * removed transitions from the set's pending list and reports removal and finish once none remain.
 */
package unnamed;

public final class TransitionEventListener extends ViewItemBase {
    public final int mode;
    public ViewTransition target;

    public TransitionEventListener() {
        // The no-argument form uses mode 1 and leaves target null, so target must be set to a
        // ViewTransitionSet before any callback fires.
        this.mode = 1;
    }

    @Override
    public void onFinished(ViewTransition transition) {
        switch (this.mode) {
            case 1:
                ViewTransitionSet transitionSet = (ViewTransitionSet) this.target;
                // activeCount must start at the number of children being listened to; with 3
                // children the third finish brings it to 0 and finishes the set.
                int i = transitionSet.activeCount - 1;
                transitionSet.activeCount = i;
                if (i == 0) {
                    transitionSet.started = false;
                    transitionSet.finishTransition();
                }
                // The listener detaches after its finish, so each attach counts at most once.
                transition.removeListener(this);
                return;
            case 2:
                this.target.start();
                transition.removeListener(this);
                return;
            default:
        }
    }

    public TransitionEventListener(ViewTransition transition, int i) {
        this.mode = i;
        this.target = transition;
    }

    @Override
    public void onStarted(ViewTransition transition) {
        switch (this.mode) {
            case 1:
                ViewTransitionSet transitionSet = (ViewTransitionSet) this.target;
                // The started flag lets only the first child start the set; onFinished clears it
                // when the count reaches 0.
                if (!transitionSet.started) {
                    transitionSet.startTransition();
                    transitionSet.started = true;
                    return;
                }
                return;
            default:
        }
    }

    @Override
    public void onRemoved(ViewTransition transition) {
        switch (this.mode) {
            case 0:
                Object obj = this.target;
                Logger4 event = Logger4.REMOVED;
                ViewTransitionSet transitionSet = (ViewTransitionSet) obj;
                transitionSet.pending.remove(transition);
                if (!transitionSet.hasPending()) {
                    // REMOVED is sent before cancelled is set, and FINISHED after it.
                    transitionSet.notifyListeners(transitionSet, event, false);
                    transitionSet.cancelled = true;
                    transitionSet.notifyListeners(transitionSet, Logger4.FINISHED, false);
                    return;
                }
                return;
            default:
        }
    }
}
