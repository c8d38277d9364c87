/*
 * Packs several unrelated callbacks into one function object. caseIndex picks the behaviour, and
 * the three captured arguments mean different things in each case. Covered cases: drawing an
 * embedded view, a drag-and-drop target search, graphics-layer setup from animated states, picking
 * a transform origin per transition phase, a focus-search filter, and two image-loading state
 * handlers. Any caseIndex above 5 falls into the last branch, which rewrites image states.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import coil.compose.AsyncImagePainter
import kotlin.jvm.internal.Lambda

class ComposeLambdaDispatcher(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Argument order is swapped here: the layout node goes to thirdArg and the second holder goes
     * to secondArg, matching how case 0 reads them.
     */
    constructor(d: EmbeddedViewHolder, l: LayoutTreeNode, e: EmbeddedViewHolder) : this(d, e, l, 0)

    override fun invoke(c: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val drawScope = c as DrawingScope
                val d = firstArg as EmbeddedViewHolder
                val l = thirdArg as LayoutTreeNode
                val vr: View = secondArg as EmbeddedViewHolder
                val canvas = drawScope.drawContext().canvas()
                // Views marked GONE are skipped. Otherwise isDrawing stays true for the whole draw
                // and is reset afterwards. The view is drawn only when the owner is an
                // AndroidComposeView.
                if (d.view.visibility != View.GONE) {
                    d.isDrawing = true
                    val owner = l.owner
                    val view = owner as? AndroidComposeView
                    if (view != null) {
                        val nativeCanvas = toNativeCanvas(canvas)
                        view.`getAndroidViewsHandler$ui`()
                        vr.draw(nativeCanvas)
                    }
                    d.isDrawing = false
                }
                Unit
            }
            1 -> {
                val cr = c as CacheEntry
                val xh = cr as LayoutNode2
                // Visitor for a node traversal: the first node that is registered as a drop target
                // and contains the event position is stored in the holder, and the traversal
                // stops. All other nodes let it continue.
                val localAffectedNodes: TraversalDecision =
                    if ((requireOwner(secondArg as LayoutNode2).dragAndDropManager as DragDropManager).targets.contains(xh) &&
                        isInsideBounds(xh, eventPosition(thirdArg as DropEvent))
                    ) {
                        (firstArg as ObjectHolder2).value = cr
                        TraversalDecision.CancelTraversal
                    } else {
                        TraversalDecision.ContinueTraversal
                    }
                localAffectedNodes
            }
            2 -> {
                val scope = c as LayerScope
                val scaleState = secondArg as ValueState?
                val alphaState = firstArg as ValueState?
                scope.setAlpha(if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0F)
                scope.setScaleX(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0F)
                scope.setScaleY(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0F)
                val originState = thirdArg as ValueState?
                scope.setTransformOrigin(
                    if (originState != null) (originState.value as LayerOrigin).packed else LayerOrigin.UNSPECIFIED
                )
                Unit
            }
            3 -> {
                val lr = c as TransitionPhase
                val vr = secondArg as EnterSpec
                val hw = thirdArg as ExitSpec
                // Phase ordinal 0 prefers the enter spec's scale origin and falls back to the exit
                // spec. Ordinal 2 reverses that preference. Ordinal 1 uses the origin captured in
                // firstArg. Any other ordinal calls reportUnreachable and returns null.
                val f: LayerOrigin? = when (lr.ordinal) {
                    0 -> {
                        val i = (vr as EnterSpecImpl).data.scale
                        if (i != null) {
                            LayerOrigin(i.origin)
                        } else {
                            val j = (hw as ExitSpecImpl).data.scale
                            if (j != null) LayerOrigin(j.origin) else null
                        }
                    }

                    1 -> firstArg as LayerOrigin?
                    2 -> {
                        val i = (hw as ExitSpecImpl).data.scale
                        if (i != null) {
                            LayerOrigin(i.origin)
                        } else {
                            val j = (vr as EnterSpecImpl).data.scale
                            if (j != null) LayerOrigin(j.origin) else null
                        }
                    }
                    else -> {
                        reportUnreachable()
                        return null
                    }
                }
                // When no origin was found, an unspecified origin is returned rather than null.
                LayerOrigin(f?.packed ?: LayerOrigin.UNSPECIFIED)
            }
            4 -> {
                val node = c as FocusNode
                val vm = firstArg as FocusNode?
                if (node == vm) {
                    false
                } else if (node == (secondArg as FocusTree).savedFocusedChild as FocusNode?) {
                    throwIllegalState("Focus search landed at the root.")
                    return null
                } else {
                    (thirdArg as Function1<Any?, Any?>).invoke(node) as Boolean
                }
            }
            5 -> {
                val state = c as ImageState
                // Routes Loading, Success and Error to the first, second and third callback. Null
                // callbacks and any other state type are ignored.
                if (state is AsyncImagePainter.State.Loading) {
                    (firstArg as Function1<Any?, Any?>?)?.invoke(state)
                } else if (state is AsyncImagePainter.State.Success) {
                    (secondArg as Function1<Any?, Any?>?)?.invoke(state)
                } else if (state is AsyncImagePainter.State.Error) {
                    (thirdArg as Function1<Any?, Any?>?)?.invoke(state)
                }
                Unit
            }
            else -> {
                var state = c as ImageState
                // Loading gets the placeholder painter when one is given. Errors whose a.c is a
                // LoaderException take secondArg and other errors take thirdArg, each only when
                // non-null. Any other state is returned unchanged.
                if (state is AsyncImagePainter.State.Loading) {
                    val placeholder = firstArg as PainterBase?
                    state = if (placeholder != null) AsyncImagePainter.State.Loading(placeholder) else state
                } else if (state is AsyncImagePainter.State.Error) {
                    val copy = state
                    if (copy.a.c is LoaderException) {
                        val fallback = secondArg as PainterBase?
                        if (fallback != null) {
                            state = AsyncImagePainter.State.Error.b(copy, fallback)
                        }
                    } else {
                        val errorPainter = thirdArg as PainterBase?
                        if (errorPainter != null) {
                            state = AsyncImagePainter.State.Error.b(copy, errorPainter)
                        }
                    }
                }
                state
            }
        }
    }
}
