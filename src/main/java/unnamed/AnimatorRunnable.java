/*
 * Runs one of two view-side jobs for a RecyclerView on a later pass. Kind 0 makes a guarded layout
 * decision. Any other kind flushes the item animator's pending removals, moves, changes and
 * additions in phases. Removals start at once. Moves and changes wait for the removals. Additions
 * wait for whichever of the earlier phases actually had items.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class AnimatorRunnable implements Runnable {

    public final RecyclerView recyclerView;

    /**
     * Selects the branch of run: 0 performs the guarded layout step, and any other value starts
     * the pending item animations.
     */
    public final int switching_field;

    public AnimatorRunnable(RecyclerView recyclerView, int kind) {
        this.switching_field = kind;
        this.recyclerView = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch(this.switching_field) {
            case 0:
                RecyclerView recyclerView = this.recyclerView;
                // Nothing happens unless u is set and no layout is already requested; then s and x
                // pick one of three outcomes: requestLayout, setting w, or calling q.
                if (recyclerView.u && !recyclerView.isLayoutRequested()) {
                    if (!recyclerView.s) {
                        recyclerView.requestLayout();
                    } else if (recyclerView.x) {
                        recyclerView.w = true;
                    } else {
                        recyclerView.q();
                    }
                }
                break;
            default:
                // With no item animator set, this branch skips straight to resetting H1.
                w39 itemAnimator = this.recyclerView.j1;
                if (itemAnimator != null) {
                    // The cast assumes the animator is a PendingAnimationsAnimator; any other w39
                    // would throw ClassCastException here.
                    PendingAnimationsAnimator pendingAnimationsAnimator = (PendingAnimationsAnimator) itemAnimator;
                    long j = pendingAnimationsAnimator.removeDuration;
                    ArrayList<AnimatableViewHolder> arrayList = pendingAnimationsAnimator.pendingRemovals;
                    boolean isEmpty = arrayList.isEmpty();
                    ArrayList<ChangeInfo2> arrayList2 = pendingAnimationsAnimator.pendingMoves;
                    boolean isEmpty2 = arrayList2.isEmpty();
                    ArrayList<ChangeInfo> arrayList3 = pendingAnimationsAnimator.pendingChanges;
                    boolean isEmpty3 = arrayList3.isEmpty();
                    ArrayList<AnimatableViewHolder> arrayList4 = pendingAnimationsAnimator.pendingAdditions;
                    boolean isEmpty4 = arrayList4.isEmpty();
                    // The four emptiness flags are captured before any pending list is cleared, so
                    // every later delay choice reflects what was pending when run started.
                    if (!isEmpty || !isEmpty2 || !isEmpty4 || !isEmpty3) {
                        // Removals start immediately: each view fades to alpha 0 over
                        // removeDuration and is tracked in removeAnimations until its fade
                        // listener runs.
                        Iterator<AnimatableViewHolder> it = arrayList.iterator();
                        while (it.hasNext()) {
                            AnimatableViewHolder next = it.next();
                            View view = next.itemView;
                            ViewPropertyAnimator animate = view.animate();
                            pendingAnimationsAnimator.removeAnimations.add(next);
                            animate.setDuration(j).alpha(0.0f).setListener(new AnimatorFadeListener(pendingAnimationsAnimator, next, animate, view)).start();
                        }
                        arrayList.clear();
                        if (!isEmpty2) {
                            // Moves are copied into a fresh batch so the pending list can be
                            // cleared and refilled while this batch animates; the batch is
                            // registered in movesList.
                            ArrayList<ChangeInfo2> arrayList5 = new ArrayList<>();
                            arrayList5.addAll(arrayList2);
                            pendingAnimationsAnimator.movesList.add(arrayList5);
                            arrayList2.clear();
                            AnimatorTask animatorTask = new AnimatorTask(pendingAnimationsAnimator, arrayList5, 0);
                            // When removals exist, the batch waits removeDuration, posted on the
                            // first item's view; otherwise it starts at once.
                            if (!isEmpty) {
                                View view2 = arrayList5.get(0).holder.itemView;
                                WeakHashMap weakHashMap = cqb.viewMap;
                                view2.postOnAnimationDelayed(animatorTask, j);
                            } else {
                                animatorTask.run();
                            }
                        }
                        if (!isEmpty3) {
                            // Changes follow the same copy, register and delay rule as moves.
                            ArrayList<ChangeInfo> arrayList6 = new ArrayList<>();
                            arrayList6.addAll(arrayList3);
                            pendingAnimationsAnimator.changesList.add(arrayList6);
                            arrayList3.clear();
                            AnimationStartTask animationStartTask = new AnimationStartTask(6, pendingAnimationsAnimator, arrayList6, false);
                            if (!isEmpty) {
                                View view3 = arrayList6.get(0).holder.itemView;
                                WeakHashMap weakHashMap2 = cqb.viewMap;
                                view3.postOnAnimationDelayed(animationStartTask, j);
                            } else {
                                animationStartTask.run();
                            }
                        }
                        if (!isEmpty4) {
                            ArrayList<AnimatableViewHolder> arrayList7 = new ArrayList<>();
                            arrayList7.addAll(arrayList4);
                            pendingAnimationsAnimator.additionsList.add(arrayList7);
                            arrayList4.clear();
                            AnimatorTask animatorTask2 = new AnimatorTask(pendingAnimationsAnimator, arrayList7, 1);
                            // Additions start at once only when nothing else was pending.
                            if (isEmpty && isEmpty2 && isEmpty3) {
                                animatorTask2.run();
                            } else {
                                if (isEmpty) {
                                    j = 0;
                                }
                                // Otherwise additions wait for the longer of the move and change
                                // durations plus the removal duration, each counted only if that
                                // phase had items. For example, removeDuration 120, moveDuration
                                // 250 and no changes give 250 + 120 = 370 ms; with no removals j
                                // becomes 0 and the delay is 250.
                                long max = Math.max(isEmpty2 ? 0 : pendingAnimationsAnimator.moveDuration, isEmpty3 ? 0 : pendingAnimationsAnimator.changeDuration) + j;
                                View view4 = arrayList7.get(0).itemView;
                                WeakHashMap weakHashMap3 = cqb.viewMap;
                                view4.postOnAnimationDelayed(animatorTask2, max);
                            }
                        }
                    }
                }
                // H1 is reset at the end of every pass through this branch, including when no
                // animator is set.
                this.recyclerView.H1 = false;
                break;
        }
    }
}
