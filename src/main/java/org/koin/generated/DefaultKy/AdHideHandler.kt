/*
 * Splits list-item clicks between hiding an ad and one other action.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class AdHideHandler(
    private val onAdHide: () -> Unit,
    private val onOther: ((ActionHandler, Click?) -> Unit)?,
    private val template: ActionHandler,
) : Lambda<Unit>(2),
    Function2<ListItem, Click?, Unit> {
    override fun invoke(
        p1: ListItem,
        p2: Click?,
    ) {
        // Any other callback, or a null click, sends onOther (if set) a template copy with
        // siteCode "reverse" and the item's data as url.
        if (p2?.callback == "adHide") {
            onAdHide.invoke()
        } else {
            onOther?.invoke(
                template.copy(siteCode = "reverse", url = p1.data),
                p2,
            )
        }
    }
}
