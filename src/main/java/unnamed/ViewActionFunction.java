/*
 * One-argument function whose kind picks one of three actions on an interop view holder. Kind 0
 * detaches the holder from its owner's Android views handler and empties it, kind 1 stores the
 * given callback on the holder, and any other kind routes a motion event into the holder's
 * dispatch methods. Kinds 0 and 1 return Unit, and the dispatching kind returns whether the event
 * was handled, as a Boolean.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewActionFunction extends Lambda implements Function1 {
    public final int kind;
    public final InteropViewHolder holder;

    public ViewActionFunction(InteropViewHolder holder, int i) {
        super(1);
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        InteropViewHolder holder = this.holder;
        switch (kind) {
            case 0: {
                Owner owner = (Owner) obj;
                AndroidComposeView androidComposeView = null;
                // An owner that is not an AndroidComposeView skips the handler cleanup; the
                // holder's children are still removed below.
                if (owner instanceof AndroidComposeView) {
                    androidComposeView = (AndroidComposeView) owner;
                }
                if (androidComposeView != null) {
                    androidComposeView.getAndroidViewsHandler$ui().removeViewInLayout(holder);
                    HashMap<UiLayoutNode, ViewHolderBase> layoutNodeToHolder = androidComposeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder();
                    // The holder-to-node entry is removed first, and the node it returns then keys
                    // the removal from the reverse map, so the two maps stay paired.
                    Object layoutNode = androidComposeView.getAndroidViewsHandler$ui().getHolderToLayoutNode().remove(holder);
                    TypeCasts.asMutableMap(layoutNodeToHolder).remove(layoutNode);
                    // 0 resets accessibility importance to the platform's auto setting.
                    holder.setImportantForAccessibility(0);
                }
                holder.removeAllViewsInLayout();
                return Unit.INSTANCE;
            }
            case 1:
                holder.callback = (Function1) obj;
                return Unit.INSTANCE;
            default: {
                MotionEvent event = (MotionEvent) obj;
                // Masked actions 0 to 6 (down, up, move, cancel, outside, pointer down and pointer
                // up) go through touch dispatch; anything else, such as hover or scroll, goes
                // through generic motion dispatch.
                switch (event.getActionMasked()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        return Boolean.valueOf(holder.dispatchTouchEvent(event));
                    default:
                        return Boolean.valueOf(holder.dispatchGenericMotionEvent(event));
                }
            }
        }
    }
}
