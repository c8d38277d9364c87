/*
 * Pushes changes in a node's semantics properties to the platform AutofillManager for each
 * registered entry. syncAutofillValues compares the old configuration passed in with the one from
 * semanticsOwner.G() on four keys: text, toggle, an AutofillValueHolder and a key whose presence
 * alone counts. When a value appears or disappears, notifyVirtualView is called with true or
 * false. When it changes in place, notifyValueChanged is called, after a type check for text and
 * toggle.
 */
package unnamed

import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue

class AutofillSyncer(
    val semanticsOwner: n46,
    val androidHost: ViewConfiguration2,
    platformContext: PlatformContext
) {

    val platformContext: BasePlatformContext = platformContext

    /**
     * Only the first size slots of elements are read, so slots beyond size are ignored.
     */
    val entries = ChildEntry(2)

    fun createNodeHandle() = SemanticsHolder(
        androidHost,
        false,
        semanticsOwner,
        SemanticsConfigHolder()
    )

    fun syncAutofillValues(
        semanticsOwner: n46,
        oldNode: SemanticsConfigHolder?
    ) {
        val elements = entries.elements
        val size = entries.size
        for (index in 0 until size) {
            val entry = elements[index] as NodeEntry
            val handle = entry.platformAutofill
            val autofillManager = handle.autofillManager as AutofillManager
            val view = entry.view
            val oldSemanticsNode = semanticsOwner.G()
            val id = semanticsOwner.b

            // A missing property map or key gives null on either side, and that null is what marks
            // appearance or disappearance below.
            val oldText = (oldNode?.properties?.get(u1a.D) as TextValue?)?.text
            val newText = (oldSemanticsNode?.properties?.get(u1a.D) as TextValue?)?.text
            if (oldText !== newText) {
                if (oldText == null) {
                    handle.notifyVirtualView(view, id, true)
                } else if (newText == null) {
                    handle.notifyVirtualView(view, id, false)
                } else {
                    // Only a node whose type entry equals textType reports the new text; other
                    // nodes get no value update.
                    if (oldSemanticsNode!!.getOrNull(u1a.s) == DaoConverters.textType) {
                        var text = newText
                        // Long text is cut to 5000 characters, or to 4999 when index 4999 starts a
                        // surrogate pair. A 6000-char string with a pair at 4999..5000 is sent as
                        // 4999 chars.
                        if (text.length >= 5000) {
                                // Avoid cutting a surrogate pair in half
                                if (text[4999].isHighSurrogate() && text[5000].isLowSurrogate()) {
                                    text = text.substring(0, 4999)
                                } else
                                    text = text.substring(0, 5000)
                        }
                        autofillManager.notifyValueChanged(
                            view, id,
                            AutofillValue.forText(text)
                        )
                    }
                }
            }

            val oldToggle = oldNode?.properties?.get(u1a.H) as ToggleState?
            val newToggle = oldSemanticsNode?.properties?.get(u1a.H) as ToggleState?
            if (oldToggle != newToggle) {
                if (oldToggle == null) {
                    handle.notifyVirtualView(view, id, true)
                } else if (newToggle == null) {
                    handle.notifyVirtualView(view, id, false)
                } else {
                    if (oldSemanticsNode!!.getOrNull(u1a.s) == DaoConverters.toggleType) {
                        // Ordinal 0 sends true and 1 sends false; any other ordinal gives null and
                        // sends nothing.
                        val state = when (newToggle.ordinal) {
                            0 -> true
                            1 -> false
                            else -> null
                        }
                        if (state != null)
                            autofillManager.notifyValueChanged(
                                view, id,
                                AutofillValue.forToggle(state))
                    }
                }
            }

            val oldDate = oldNode?.properties?.get(u1a.t) as AutofillValueHolder?
            val newDate = oldSemanticsNode?.properties?.get(u1a.t) as AutofillValueHolder?
            if (oldDate != newDate) {
                if (oldDate == null) {
                    handle.notifyVirtualView(view, id, true)
                } else if (newDate == null) {
                    handle.notifyVirtualView(view, id, false)
                } else {
                    // Unlike text and toggle, the held value is passed on with no type check.
                    autofillManager.notifyValueChanged(
                        view, id,
                        newDate.value
                    )
                }
            }

            // A change in this key's presence adds the id to, or removes it from, the entry's
            // autofillWrapper.
            val oldFocus = oldNode?.properties?.contains(u1a.r) ?: false
            val newFocus = oldSemanticsNode?.properties?.contains(u1a.r) ?: false
            if (oldFocus != newFocus) {
                val autofillWrapper = entry.autofillWrapper
                if (newFocus) autofillWrapper.add(id) else autofillWrapper.remove(id)
            }
        }
    }
}
