/*
 * Custom list whose header title comes from a typed Text argument and also counts in screen
 * sameness.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.model.local.Text
import unnamed.AScreen
import unnamed.ProductListBinding
import com.google.gson.reflect.TypeToken
import unnamed.TypedArgumentDelegate
import unnamed.setTextOrGone

class CustomFixedTitleProductListScreen : CustomProductListScreen() {
    private var title: Text by TypedArgumentDelegate(args, object : TypeToken<Text>() {})

    /**
     * True only if the base check passes and titles are equal; same baseUrl with another title
     * gives false.
     */
    override fun isTheSame(other: AScreen): Boolean {
        if (super.isTheSame(other)) {
            (other as? CustomFixedTitleProductListScreen)?.let {
                return it.title == this.title
            }
        }
        return false
    }

    override fun ProductListBinding.onBindContent() {
        // Needs headerBinding from onBindHeader, otherwise lateinit throws. Replaces the parent
        // body, so urlScreen is not observed here.
        headerBinding.title.setTextOrGone(title, true)
    }
}
