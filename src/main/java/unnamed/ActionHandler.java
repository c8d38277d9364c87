/*
 * A one-argument function object whose action is chosen by the kind code fixed at construction.
 * Each call to invoke casts both its argument and the captured target to the types that kind
 * expects, then performs one small task, such as merging alignment lines, applying insets,
 * clamping and converting a color, copying layer properties or cancelling pending work. An
 * argument of the wrong type for the kind fails with a ClassCastException when invoke is called.
 * Kinds 0 to 28 have their own branches, and every other value falls to the default. Kind 13
 * builds more instances of itself to follow linked nodes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.view.View;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.AndroidComposeView;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActionHandler extends Lambda implements Function1 {
    /**
     * Selects the branch that invoke runs; it is set once in the constructor and never changes.
     */
    public final int kind;
    /**
     * The captured receiver for the chosen branch; its real type depends on kind, and it is cast
     * again on every call.
     */
    public final Object target;

    /**
     * Side-effect branches return Unit; the other branches return a computed value, a lookup
     * result, a new object, a Boolean or a TraversalAction, so the caller must know which kind it
     * built.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AlignmentLinesOwner viewModel = (AlignmentLinesOwner) obj;
                AlignmentLines collector = (AlignmentLines) this.target;
                // A place order of Integer.MAX_VALUE skips the whole merge, so only children with
                // any other order contribute lines.
                int intValue = viewModel.getPlaceOrder();
                if (intValue != Integer.MAX_VALUE) {
                    // A child with dirty alignment lines is laid out first, so the map read below
                    // holds current values.
                    if (viewModel.getAlignmentLines().dirty) {
                        viewModel.layoutChildren();
                    }
                    for (Map.Entry next : (Set<Map.Entry>) viewModel.getAlignmentLines().alignmentLineMap.entrySet()) {
                        // Each line the child reports is added in the child's inner coordinator
                        // space before the walk up the chain starts.
                        AlignmentLines.addAlignmentLine(collector, (AlignmentLine) next.getKey(), ((Number) next.getValue()).intValue(), viewModel.getInnerCoordinator());
                    }
                    NodeCoordinator node = viewModel.getInnerCoordinator().wrappedBy;
                    // Walk up the coordinator chain until the collector's own coordinator is reached
                    while (!node.equals(collector.owner.getInnerCoordinator())) {
                        // At each intermediate coordinator, every line it holds is added again at
                        // the position computed for that coordinator, so lines declared along the
                        // chain also reach the collector.
                        for (AlignmentLine owner : (Set<AlignmentLine>) collector.getAlignmentLinesMap(node).keySet()) {
                            AlignmentLines.addAlignmentLine(collector, owner, collector.getPositionFor(node, owner), node);
                        }
                        node = node.wrappedBy;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
                return ((ValueConverter) obj).convert(((ValueHolder) this.target).value);
            case 2: {
                ViewStateApplier viewStateApplier = (ViewStateApplier) obj;
                AndroidComposeView androidComposeView = ((ComposeViewOwner) this.target).view;
                // Insets are applied only while the listener's integer state is above zero;
                // otherwise nothing changes and Unit is returned.
                if (((IntStateHolder) androidComposeView.getInsetsListener().g).getIntValue() > 0) {
                    PlatformContext platformContext = InsetsRulesApplier.platformContext;
                    viewStateApplier.applied = true;
                    LayoutModifierNode contentInsetsModifierNode = viewStateApplier.node;
                    Coordinates layoutResult = contentInsetsModifierNode.getCoordinates();
                    // The stored position is compared with a fixed packed value; only on a match
                    // are the root position and size captured, so later calls keep the first
                    // captured values.
                    if (PackedOffsets.areEqual(viewStateApplier.position, 9223372034707292159L)) {
                        viewStateApplier.position = IntOffsets.round(layoutResult.localToRoot(0L));
                        viewStateApplier.size = layoutResult.getSize();
                    }
                    contentInsetsModifierNode.getLayoutNode().getOwner().requestRelayout();
                    long size = layoutResult.getSize();
                    HashStorage insetsValues = androidComposeView.getInsetsListener().f;
                    // Width and height are packed into the high and low 32 bits
                    int i = (int) (size >> 32);
                    int i2 = (int) (size & 0xffffffffL);
                    // For each insets type, the before and after values are always applied; the
                    // source and target values are applied between them only while that type's
                    // animating state is true.
                    for (InsetsRule rule : InsetsRulesApplier.insetsTypes) {
                        InsetsValues values = (InsetsValues) insetsValues.get(rule);
                        InsetsRulesApplier.applyInsets(viewStateApplier, ((InsetsRulePair) rule).beforeRule, values.beforeValue, i, i2);
                        if ((Boolean) ((StateValue) values.animating).getValue()) {
                            InsetsRulesApplier.applyInsets(viewStateApplier, values.sourceRule, values.sourceValue, i, i2);
                            InsetsRulesApplier.applyInsets(viewStateApplier, values.targetRule, values.targetValue, i, i2);
                        }
                        InsetsRulesApplier.applyInsets(viewStateApplier, ((InsetsRulePair) rule).afterRule, values.afterValue, i, i2);
                    }
                    // Child rect states and the rule list are read together by index, so the list
                    // must hold at least childEntry.size entries.
                    ChildEntry childEntry = androidComposeView.getInsetsListener().h;
                    if (childEntry.isNotEmpty()) {
                        SnapshotStateList list = androidComposeView.getInsetsListener().i;
                        Object[] objArr = childEntry.content;
                        int i3 = childEntry.size;
                        for (int i4 = 0; i4 < i3; i4++) {
                            ValueState rectState = (MutableValueState) objArr[i4];
                            RectRules insets = (RectRules) list.get(i4);
                            Rect rect = (Rect) rectState.getValue();
                            int i5 = rect.left;
                            // Each rect edge goes to the matching side of the rule at the same
                            // index: left, top, right, then bottom.
                            viewStateApplier.setInset(insets.getLeft(), i5);
                            viewStateApplier.setInset(insets.getTop(), rect.top);
                            viewStateApplier.setInset(insets.getRight(), rect.right);
                            viewStateApplier.setInset(insets.getBottom(), rect.bottom);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3:
                return ((AccessibilityNodes) this.target).get(((SemanticsHolder) obj).id);
            case 4:
                return SemanticsDescriptions.describe((SemanticsHolder) obj, (Resources) this.target);
            case 5: {
                StateEvent stateEvent = (StateEvent) obj;
                ((EventTarget) this.target).onEvent(stateEvent);
                return Unit.INSTANCE;
            }
            case 6: {
                BoundsRect bounds = (BoundsRect) obj;
                ScopedNode layoutNode = (SwitchingLayoutNode) this.target;
                // Bounds arriving while the node is detached are dropped, and no coroutine is
                // launched.
                if (layoutNode.isAttached) {
                    Launcher.launch(layoutNode.getCoroutineScope(), null, null, new SwitchingSuspendLambda(layoutNode, bounds, null, 16), 3);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                LabColor color = (LabColor) obj;
                // Clamp every component into its valid range before conversion
                float lightness = color.lightness;
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 1.0f) {
                    lightness = 1.0f;
                }
                float aAxis = color.aAxis;
                if (aAxis < -0.5f) {
                    aAxis = -0.5f;
                }
                if (aAxis > 0.5f) {
                    aAxis = 0.5f;
                }
                float bAxis = color.bAxis;
                if (bAxis < -0.5f) {
                    bAxis = -0.5f;
                }
                if (bAxis > 0.5f) {
                    bAxis = 0.5f;
                }
                float alpha = color.alpha;
                if (alpha < 0.0f) {
                    alpha = 0.0f;
                }
                if (alpha > 1.0f) {
                    alpha = 1.0f;
                }
                // Ranges used: lightness and alpha 0 to 1, a and b -0.5 to 0.5. For example, (1.2,
                // -0.7, 0.3, 0.5) becomes (1.0, -0.5, 0.3, 0.5), is built in the oklab model and
                // is then converted to the target color model.
                long converted = PackedColor.convert(ColorFactory.fromComponents(lightness, aAxis, bAxis, alpha, ColorModels.oklab), (ColorModel) this.target);
                return new PackedColor(converted);
            }
            case 8:
                Throwable th = (Throwable) obj;
                // A null throwable means normal completion, so the signal is cancelled only on
                // failure.
                if (th != null) {
                    ((CancellationSignal) this.target).cancel();
                }
                return Unit.INSTANCE;
            case 9:
                return new DeferredCollector((DeferredSource) this.target, 0);
            case 10: {
                Throwable th2 = (Throwable) obj;
                ProductRepository productRepository = (ProductRepository) this.target;
                SynchronizedLazy synchronizedLazy = productRepository.lazyConnection;
                // A failure is sent to the error channel first; the connection is closed whether
                // or not there was an error.
                if (th2 != null) {
                    productRepository.errorChannel.offer(new FailureEvent(th2));
                }
                // Checking isInitialized first avoids creating a connection just to close it.
                if (synchronizedLazy.isInitialized()) {
                    ((ConnectionClient) synchronizedLazy.getValue()).close();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Map.Entry entry = (Map.Entry) obj;
                Iterable names = (Iterable) (Collection) this.target;
                View view = (View) entry.getValue();
                WeakHashMap animatorMap = ViewCompatHelper.animatorMap;
                // Passes the captured names and the view's transition name to CollectionsKt.C and
                // returns its result; the entry key is never read.
                return CollectionsKt.C(names, view.getTransitionName());
            }
            case 12:
                ((DiskJournalCache) this.target).hasIoError = true;
                return Unit.INSTANCE;
            case 13: {
                LinkedTraversalNode layoutNode = (LinkedTraversalNode) obj;
                // A detached node ends traversal of its own subtree but lets sibling traversal
                // continue.
                if (!layoutNode.node.isAttached) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal;
                }
                LinkedTraversalNode nextNode = layoutNode.next;
                if (nextNode != null) {
                    // A fresh handler with the same kind and target checks the next node and walks
                    // its descendants only if it returns ContinueTraversal, so the recursion
                    // follows the next chain.
                    ActionHandler childHandler = new ActionHandler((TraversalTarget) this.target, 13);
                    if (childHandler.invoke(nextNode) == TraversalAction.ContinueTraversal) {
                        NodeTraversal.traverseDescendants(nextNode, childHandler);
                    }
                }
                // Both links are cleared after the next node is handled, so every visited node
                // ends up unlinked.
                layoutNode.next = null;
                layoutNode.previous = null;
                return TraversalAction.ContinueTraversal;
            }
            case 14:
                // Only the first invocation completes the signal
                if (OnceFlags.triggered.compareAndSet(false, true)) {
                    ((CompletableSignal) this.target).complete(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 15: {
                DrawingReceiver drawReceiver = (DrawingReceiver) obj;
                ContainerDrawNode uIContainerModifierNode = (ContainerDrawNode) this.target;
                ClipPath clipPath = uIContainerModifierNode.clipPath;
                // Clipping is used only when the node is attached, clipToBounds is set and a clip
                // path exists; otherwise the content draws unclipped.
                if (uIContainerModifierNode.isAttached && uIContainerModifierNode.clipToBounds && clipPath != null) {
                    DrawingContext drawContext = drawReceiver.getDrawContext();
                    long savedSize = drawContext.getSize();
                    // This save pairs with the restore in finally, and the saved size is set back
                    // there, so an exception in drawContent still undoes the clip and the size.
                    drawContext.getCanvas().save();
                    try {
                        ((DrawingContext) ((DrawingScope) drawContext.owner).context).getCanvas().clip(clipPath);
                        uIContainerModifierNode.drawContent(drawReceiver);
                    } finally {
                        drawContext.getCanvas().restore();
                        drawContext.setSize(savedSize);
                    }
                } else {
                    uIContainerModifierNode.drawContent(drawReceiver);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                DrawingReceiver drawReceiver2 = (DrawingReceiver) obj;
                ContainerDrawer drawer = (ContainerDrawer) this.target;
                DrawingCanvas canvas = drawReceiver2.getDrawContext().getCanvas();
                Function2 onDraw = drawer.onDraw;
                // With no draw callback, nothing is drawn.
                if (onDraw != null) {
                    onDraw.invoke(canvas, (ContainerDrawNode) drawReceiver2.getDrawContext().currentNode);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                UpdateEvent event = (UpdateEvent) obj;
                EventDispatcher dispatcher = (EventDispatcher) this.target;
                // The dispatcher handles the event before its optional listener sees it.
                dispatcher.handle(event);
                Function1 function1 = dispatcher.listener;
                if (function1 != null) {
                    function1.invoke(event);
                }
                return Unit.INSTANCE;
            }
            case 18:
                ((PendingFuture) this.target).cancel(false);
                return Unit.INSTANCE;
            case 19:
                return new ContextBinding((Context) this.target, 0);
            case 20: {
                File ext = (File) obj;
                // Each call creates a new FileStore for the given file that shares the factory's
                // settings.
                return new FileStore(((FileStoreFactory) this.target).settings, ext);
            }
            case 21: {
                TrackedItem entry = (TrackedItem) obj;
                ((ItemRegistry) this.target).add(entry);
                // Always returns true after the add, whatever the registry did with the entry.
                return Boolean.TRUE;
            }
            // Cases 22-24 print the owning collection itself as "(this)"
            case 22:
                // Identity, not equals, selects the "(this)" case, so a collection that contains
                // itself prints without recursing.
                return obj != (ChildEntry) this.target ? String.valueOf(obj) : "(this)";
            case 23:
                return obj != (ObjectListing) this.target ? String.valueOf(obj) : "(this)";
            case 24:
                return obj != (ObjectSet) this.target ? String.valueOf(obj) : "(this)";
            case 25:
                SettingsApplier.apply((SettingsTarget) obj, ((SettingsHolder) this.target).settings);
                return Unit.INSTANCE;
            case 26:
                ((List) obj).add((Float) ((FloatProvider) this.target).invoke());
                return true;
            case 27: {
                LayerProperties graphicsLayerNode = (LayerProperties) obj;
                ShadowSpec element = (ShadowSpec) this.target;
                float elevation = element.elevation;
                // Elevation is scaled by the layer's density, so 4 at density 2.5 gives a shadow
                // elevation of 10; clipping is always turned off.
                graphicsLayerNode.setShadowElevation(graphicsLayerNode.graphicsDensity.getDensity() * elevation);
                graphicsLayerNode.setShape(element.shape);
                graphicsLayerNode.setClip(false);
                graphicsLayerNode.setAmbientShadowColor(element.ambientColor);
                graphicsLayerNode.setSpotShadowColor(element.spotColor);
                return Unit.INSTANCE;
            }
            case 28: {
                LayerProperties node2 = (LayerProperties) obj;
                LayerModifierSpec otherLayer = (LayerModifierSpec) this.target;
                node2.setScaleX(otherLayer.scaleX);
                node2.setScaleY(otherLayer.scaleY);
                node2.setAlpha(otherLayer.alpha);
                float translationX = otherLayer.translationX;
                // Translation is written straight to the fields, so each axis sets its own change
                // bit (8 for X, 0x10 for Y) only when the value actually differs.
                if (node2.translationX != translationX) {
                    node2.changedFlags |= 8;
                    node2.translationX = translationX;
                }
                float translationY = otherLayer.translationY;
                if (node2.translationY != translationY) {
                    node2.changedFlags = 0x10 | node2.changedFlags;
                    node2.translationY = translationY;
                }
                node2.setShadowElevation(otherLayer.shadowElevation);
                // Rotation about X and Y is reset to zero on every copy; only rotationZ comes from
                // the spec.
                node2.setRotationX(0.0f);
                node2.setRotationY(0.0f);
                node2.setRotationZ(otherLayer.rotationZ);
                node2.setCameraDistance(otherLayer.cameraDistance);
                node2.setTransformOrigin(otherLayer.transformOrigin);
                node2.setShape(otherLayer.shape);
                node2.setClip(otherLayer.clip);
                node2.setAmbientShadowColor(otherLayer.ambientShadowColor);
                node2.setSpotShadowColor(otherLayer.spotShadowColor);
                int i6 = otherLayer.compositingStrategy;
                // Compositing strategy follows the same compare-then-flag pattern with its own
                // bit.
                if (node2.compositingStrategy != i6) {
                    node2.changedFlags |= 524288;
                    node2.compositingStrategy = i6;
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable th3 = (Throwable) obj;
                SubscriptionHolder subscriber = (SubscriptionHolder) this.target;
                CompletionHandle pending = subscriber.pending;
                // Any pending completion is failed with the throwable and then dropped, so a
                // second call finds null and does nothing.
                if (pending != null) {
                    pending.fail(th3);
                }
                subscriber.pending = null;
                return Unit.INSTANCE;
            }
        }
    }

    public ActionHandler(Object obj, int kind) {
        // The base class is given an arity of one, matching Function1.
        super(1);
        this.kind = kind;
        this.target = obj;
    }
}
