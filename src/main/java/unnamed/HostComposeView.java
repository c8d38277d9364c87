/*
 * Hosts Compose content held in a snapshot state that Content reads and invokes inside a restart
 * group. setContent stores the lambda, sets the creation flag, and creates the composition at once
 * when the view is attached or has a usable context. Otherwise creation is left for later. The
 * constructor registers an attach listener and a container listener and keeps a disposer for both.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class HostComposeView extends BaseComposeView {
    /**
     * False until setContent runs, so getShouldCreateCompositionOnAttachedToWindow reports no
     * content before then.
     */
    public boolean shouldCreateComposition;
    public final MutableState contentState;

    @Override // unnamed.BaseComposeView
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    public HostComposeView(Context context) {
        super(context, null, 0);
        setClipChildren(false);
        setClipToPadding(false);
        setImportantForAccessibility(1);
        AttachListener onAttach = new AttachListener(this, 7);
        addOnAttachStateChangeListener(onAttach);
        ContainerListener onDetach = new ContainerListener(this);
        ViewTreeUtils.getOrCreateState(this).listeners.add(onDetach);
        disposer = new ListenerDisposer(this, onAttach, onDetach, 2);
        // Structural equality means storing a lambda equal to the current one does not mark the
        // state changed.
        contentState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {}

    @Override // unnamed.BaseComposeView
    public CharSequence getAccessibilityClassName() {
        return HostComposeView.class.getName();
    }

    public final void setContent(Function2<? super Composer, ? super Integer, Unit> function2) {
        this.shouldCreateComposition = true;
        ((StateHolder3) this.contentState).setValue(function2);
        // With neither a window nor a compose view context, creation is deferred; the flag set
        // above remains reported through getShouldCreateCompositionOnAttachedToWindow.
        if (!isAttachedToWindow() && getComposeViewContext$ui() == null) {
            return;
        }
        // Without a parent reference and a window, a viewContext whose view is attached is
        // required; otherwise throwIllegalState is called with the reason.
        if (parentReference == null && !isAttachedToWindow()) {
            ViewContext context = this.viewContext;
            if (context == null) {
                TaskDispatcher2.throwIllegalState("createComposition requires a previous call to createComposition(ComposeViewContext), a parent reference, or the View to be attached to a window. Attach the View or call setParentCompositionReference.");
                return;
            }
            View view = context.view;
            if (view == null || !view.isAttachedToWindow()) {
                TaskDispatcher2.throwIllegalState("createComposition requires a previous call to createComposition(ComposeViewContext), a parent reference, or the View to be attached to a window. Attach the View or call setParentCompositionReference.");
                return;
            }
        }
        createComposition();
    }

    @Override // unnamed.BaseComposeView
    public final void Content(int i, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(420213850);
        // Adds 4 when this instance changed and 2 when it did not to the incoming bits; execution
        // is skipped only when the low two bits equal 2 and shouldExecute allows it.
        int i2 = (composerImpl.changedInstance(this) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            Function2 function2 = (Function2) ((StateHolder3) this.contentState).getValue();
            if (function2 == null) {
                // Different replace group keys for the empty and filled cases keep the composer
                // from mixing the groups of the two branches.
                composerImpl.startReplaceGroup(-1238823553);
            } else {
                composerImpl.startReplaceGroup(98585282);
                function2.invoke(composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ItemKey itemKey = composerImpl.endRestartGroup();
        if (itemKey == null) {
            return;
        }
        // A null from endRestartGroup means nothing can restart this scope; otherwise
        // ContentRestarter keeps this view and i to run Content again.
        itemKey.block = new ContentRestarter(this, i);
    }
}
