/*
 * Classic Android view that hosts the ELK Compose screen inside a FrameLayout. Configuration is
 * held in Compose mutable states, which XML attributes fill at construction and public setters
 * change later. renderContent swaps in a fresh HostComposeView whose content calls
 * composeContainer. That composable finds the FragmentActivity, builds ELKContainerParameters from
 * the states and renders ELKContainer while the visible flag holds. Setters re-render only when a
 * value actually changes, while window visibility changes flip the flag without rebuilding the
 * view.
 */
package sid.sdk.elk.presentation.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import unnamed.SizeModifiers
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import org.koin.generated.DefaultKy.FragmentUtils
import sid.sdk.auth.R
import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.global.models.SIDErrorTypes
import unnamed.HostComposeView
import androidx.compose.runtime.MutableState
class ELKContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    /**
     * These fields are MutableState so that changing them is observed by the composition that
     * reads them.
     */
    private val containerName = mutableStateOf<String?>(null)

    private val containerVersion = mutableStateOf<Int?>(null)

    private val loaderMinimalHeight = mutableStateOf<Int?>(null)

    private val visible = mutableStateOf(true)

    /**
     * The initial value is NONE, and the field is one of the remember keys in composeContainer.
     */
    private val errorType = mutableStateOf(SIDErrorTypes.NONE)

    companion object {

        @Composable
        fun composeContainer(
            container: ELKContainerView,
            containerName: MutableState<String?>,
            containerVersion: MutableState<Int?>,
            loaderMinimalHeight: MutableState<Int?>,
            visible: MutableState<Boolean>
        ) {
            // When the context does not resolve to a FragmentActivity, nothing is composed.
            FragmentUtils.findFragmentActivity(container.context)?.let { activity ->
                val containerParameters = remember(
                    containerName,
                    containerVersion,
                    loaderMinimalHeight,
                    container.errorType
                ) {
                    mutableStateOf(
                        ELKContainerParameters(
                            containerName = containerName.value,
                            containerVersion = containerVersion.value,
                            loaderHeightDp = loaderMinimalHeight.value
                        )
                    )
                }

                // This value is read during composition, so a change from
                // onWindowVisibilityChanged shows or hides the content without rebuilding the
                // view.
                if (visible.value) {
                    ELKContainer(
                        modifier = SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth),
                        activityProvider = { activity },
                        parameters = containerParameters.value
                    )
                }
            }
        }
    }

    init {
        // The typed array is recycled right after the attributes are read.
        context.obtainStyledAttributes(
            attrs, R.styleable.ELKContainerView
        ).apply {
            containerName.value = getString(
                R.styleable.ELKContainerView_containerName
            )
            // 0 means the attribute is not set
            containerVersion.value = getInt(
                R.styleable.ELKContainerView_containerVersion, 0
            ).let {
                if (it == 0) null else it
            }
            // The loader height uses the same rule as the version: 0 becomes null and 120 stays
            // 120.
            loaderMinimalHeight.value = getInt(
                R.styleable.ELKContainerView_elkLoaderContainerMinimalHeight, 0
            ).let {
                if (it == 0) null else it
            }
            // The initial flag mirrors the view's own visibility, so a view declared GONE or
            // INVISIBLE starts hidden.
            visible.value = this@ELKContainerView.visibility == View.VISIBLE
        }.recycle()
        renderContent()
    }

    /**
     * Removing all children first leaves the new HostComposeView as the only child.
     */
    fun renderContent() {
        removeAllViews()
        addView(
            HostComposeView(context).apply {
                setContent {
                    composeContainer(
                        this@ELKContainerView,
                        containerName,
                        containerVersion,
                        loaderMinimalHeight,
                        visible
                    )
                }
            }
        )
    }

    /**
     * VISIBLE and INVISIBLE keep the content composed, while GONE removes it from composition.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        visible.value = visibility == VISIBLE || visibility == INVISIBLE
    }

    /**
     * Passing the current name returns early, which avoids a rebuild.
     */
    fun setContainerName(name: String) {
        if (containerName.value == name) return

        containerName.value = name

        renderContent()
    }

    /**
     * The view re-renders when no version was set yet or the new one differs, and repeating the
     * same version does nothing.
     */
    fun setContainerVersion(version: Int) {
        val containerVersion = containerVersion.value
        if (containerVersion == null || containerVersion != version) {
            this.containerVersion.value = version
            renderContent()
        }
    }

    /**
     * Like setContainerVersion, it re-renders only for a first or different height.
     */
    fun setLoaderMinimalHeights(height: Int) {
        val loaderHeight = loaderMinimalHeight.value
        if (loaderHeight == null || loaderHeight != height) {
            loaderMinimalHeight.value = height
            renderContent()
        }
    }
}
