/*
 * Packs many unrelated two-argument callbacks into one Function2, where the integer kind picks a
 * branch inside invoke, so each instance always runs the same branch. The branches fall into
 * groups: adjusting margins, padding and background of a wrapped item view; sizing image requests;
 * resolving text from a Context; merging coroutine contexts or rendering them as text; an empty
 * Compose body; and building small lists or checks from state holders. Every branch casts its
 * arguments to the types it expects, so a mismatched argument throws ClassCastException. View
 * branches return Unit and the rest return a computed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2
import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiImageInfo
import ru.talvira.app.R
import ru.talvira.app.screens.catalog.CatalogCategoryScreen
import ru.talvira.app.screens.catalog.CatalogSubCategoryScreen

/** Several two-argument lambdas in one class; [kind] selects which one runs. */
class LayoutLambda(
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Any kind outside 0 to 28, negatives included, falls to the else branch, which expects a
     * ViewWrapper3 and a SectionHolder.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // Only checks the first argument's type; the result is Unit and the second
                // argument is ignored.
                first as ViewWrapper
                return Unit
            }

            1 -> {
                val itemView: ViewWrapper = first as ViewWrapper
                val availableWidth = CatalogCategoryScreen.DEFAULT_INDEX
                val units: View = itemView.view
                // Throws if the view's layout params are not margin params.
                val marginLayoutParams = units.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin = BuilderUtils.dp(2)
                marginLayoutParams.topMargin = BuilderUtils.dp(16)
                // Setting the params back on the view makes it request a layout pass with the new
                // margins.
                units.layoutParams = marginLayoutParams
                return Unit
            }

            2 -> {
                val itemView: ViewWrapper = first as ViewWrapper
                // Same margins as kind 1; only the referenced screen constant differs.
                val availableWidth = CatalogSubCategoryScreen.DEFAULT_INDEX
                val units: View = itemView.view
                val marginLayoutParams = units.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin = BuilderUtils.dp(2)
                marginLayoutParams.topMargin = BuilderUtils.dp(16)
                units.layoutParams = marginLayoutParams
                return Unit
            }

            3 -> {
                val availableWidth = first as ImageRequestBuilder
                val itemView: ApiCategory = second as ApiCategory
                // Both dimensions are passed as Int.MIN_VALUE; the category argument is only
                // type-checked.
                return availableWidth.withSize(Int.MIN_VALUE, Int.MIN_VALUE)
            }

            4 -> {
                val item: String = first as String
                val bottom: CoroutineContext.Element = second as CoroutineContext.Element
                // Joins context elements into a comma-separated string: an empty accumulator lets
                // the element's text stand alone, so folding A and then B yields "A, B".
                return if (item.isEmpty()) bottom.toString()
                else item + ", " + bottom
            }

            5, 6 -> {
                // Empty composable body: skips to the group end when nothing changed.
                val composer = first as Composer
                val changed = second as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                // Adds an element to a context, keeping the continuation interceptor last.
                val leftMargin = first as CoroutineContext
                val rightMargin: CoroutineContext.Element = second as CoroutineContext.Element
                // Dropping any element with the same key first lets the new element replace it
                // rather than sit beside it.
                val leftRemoved = leftMargin.minusKey(rightMargin.key)
                if (leftRemoved === EmptyCoroutineContext) {
                    // The new element replaced the only one present, so it is returned alone.
                    return rightMargin
                }
                val dispatcher = leftRemoved[ContinuationInterceptor]
                if (dispatcher == null) {
                    return CombinedContext(leftRemoved, rightMargin)
                }
                val finalRemoved = leftRemoved.minusKey(ContinuationInterceptor)
                // For a context of a Job and a dispatcher plus a name element, finalRemoved is the
                // Job and the result nests as Job, name, dispatcher; if the context held only the
                // dispatcher, the result is name then dispatcher.
                return if (finalRemoved === EmptyCoroutineContext) {
                    CombinedContext(rightMargin, dispatcher)
                } else {
                    CombinedContext(CombinedContext(finalRemoved, rightMargin), dispatcher)
                }
            }

            8 -> {
                val bindingAdapterPosition: Boolean = first as Boolean
                // Returns the Boolean unchanged; the second argument is ignored.
                return bindingAdapterPosition
            }

            9 -> {
                // Kinds 9 and 10 both delegate to CoroutineContext.plus, which merges with the
                // same interceptor-last ordering as kind 7.
                return (first as CoroutineContext).plus(second as CoroutineContext.Element)
            }

            10 -> {
                return (first as CoroutineContext).plus(second as CoroutineContext.Element)
            }

            11 -> {
                val newCategory = second as TransformHolder
                // Builds a three-item list: the transform's index, its offset passed through
                // MathUtils.clamp with bounds -0.5 and 0.5, and the holder's count.
                return Arrays2.listOf(
                    newCategory.transform.index,
                    MathUtils.clamp(newCategory.transform.offset, -0.5f, 0.5f),
                    newCategory.count
                )
            }

            12 -> {
                val availableWidth = first as ImageRequestBuilder
                val itemView = second as MapStateType
                // Unlike the other image branches, this requests a fixed 180 by 180 size; the
                // state argument is only type-checked.
                return availableWidth.withSize(180, 180)
            }

            13 -> {
                val availableWidth = first as Context
                val itemView = second as TitleHolder
                // Kinds 13 to 18 map a holder type to text; getText keeps any styling from the
                // resource, while kinds 15 and 16 use getString and return a plain String.
                return availableWidth.getText(R.string.error)
            }

            14 -> {
                val availableWidth = first as Context
                val itemView = second as SubtitleHolder
                return availableWidth.getText(R.string.duration_min)
            }

            15 -> {
                val availableWidth = first as Context
                val itemView = second as Category
                return availableWidth.getString(R.string.button_repeat_text)
            }

            16 -> {
                val availableWidth = first as Context
                val itemView = second as MainProperty
                return availableWidth.getString(R.string.error_content)
            }

            17 -> {
                val availableWidth = first as Context
                val itemView = second as LabelHolder
                // Returns the holder's own text instead of a resource; the Context is only
                // type-checked.
                return itemView.text
            }

            18 -> {
                val availableWidth = first as Context
                val itemView = second as HintHolder
                return availableWidth.getText(R.string.error_repeat)
            }

            19 -> {
                val itemView: ViewWrapper = first as ViewWrapper
                val units: View = itemView.view
                val marginLayoutParams = units.layoutParams as ViewGroup.MarginLayoutParams
                // Sets only the top margin and leaves the bottom margin as it was, unlike kinds 1
                // and 2.
                marginLayoutParams.topMargin = BuilderUtils.dp(16)
                units.layoutParams = marginLayoutParams
                return Unit
            }

            20 -> {
                val itemView: ViewWrapper = first as ViewWrapper
                val availableWidth = second as PaddingStyle
                val onDecorationReadyListener: View = itemView.view
                onDecorationReadyListener.setBackgroundResource(availableWidth.backgroundRes)
                // Top padding comes from BadgeFormatter.toPx(16) rounded by DensityMath, bottom
                // padding comes from the style, and left and right padding are kept.
                val left = DensityMath.round(BadgeFormatter.toPx(16))
                onDecorationReadyListener.setPadding(
                    onDecorationReadyListener.paddingLeft,
                    left,
                    onDecorationReadyListener.paddingRight,
                    availableWidth.bottomPadding
                )
                return Unit
            }

            21 -> {
                val itemView: ViewWrapper2 = first as ViewWrapper2
                val availableWidth = second as PaddingStyle
                val units: View = itemView.view
                units.setBackgroundResource(availableWidth.backgroundRes)
                // Top padding is cleared to 0 and bottom padding comes from Insets.bottom() rather
                // than from the style; kind 22 does the same for a ViewWrapper.
                val itemView2 = Insets.bottom()
                units.setPadding(
                    units.paddingLeft,
                    0,
                    units.paddingRight,
                    itemView2
                )
                return Unit
            }

            22 -> {
                val itemView: ViewWrapper = first as ViewWrapper
                val availableWidth = second as PaddingStyle
                val units: View = itemView.view
                units.setBackgroundResource(availableWidth.backgroundRes)
                val itemView2 = Insets.bottom()
                units.setPadding(
                    units.paddingLeft,
                    0,
                    units.paddingRight,
                    itemView2
                )
                return Unit
            }

            23 -> {
                val availableWidth = first as ImageRequestBuilder
                val view = second as String
                // Kinds 23, 24 and 25 match kind 3 and differ only in the type checked for the
                // second argument.
                return availableWidth.withSize(Int.MIN_VALUE, Int.MIN_VALUE)
            }

            24 -> {
                val availableWidth = first as ImageRequestBuilder
                val view = second as ApiImageInfo
                return availableWidth.withSize(Int.MIN_VALUE, Int.MIN_VALUE)
            }

            25 -> {
                val availableWidth = first as ImageRequestBuilder
                val view = second as String
                return availableWidth.withSize(Int.MIN_VALUE, Int.MIN_VALUE)
            }

            26 -> {
                val itemView = second as DragScrollState
                val allLimits = itemView.state
                // Produces a two-item list holding the state's minimum, then its maximum.
                return Arrays2.listOf(
                    allLimits.min(),
                    allLimits.max()
                )
            }

            27 -> {
                val itemView: StateRegistry = second as StateRegistry
                val availableWidth = itemView.snapshot()
                // An empty snapshot becomes null, so callers get either a non-empty snapshot or
                // null.
                return if (availableWidth.isNotEmpty()) availableWidth else null
            }

            28 -> {
                first as Int
                // The first argument must be an Int but is not read further; the result is true
                // only for a non-null list of exactly 30 items, so null, 29 or 31 items all give
                // false.
                val availableWidth = second as List<*>?
                return availableWidth != null && availableWidth.size == 30
            }

            else -> {
                // Sets the top margin like kind 19, but for a ViewWrapper3, with a SectionHolder
                // second argument that is only type-checked.
                val itemView: ViewWrapper3 = first as ViewWrapper3
                val availableWidth = second as SectionHolder
                val units: View = itemView.view
                val marginLayoutParams = units.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin = BuilderUtils.dp(16)
                units.layoutParams = marginLayoutParams
                return Unit
            }
        }
    }
}
