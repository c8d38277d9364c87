/*
 * Details screen for a prescription identified by a string id, which is set through
 * withPrescriptionId or read back from the saved bundle. Saved state, screen params and screen
 * matching all rely on this one id.
 */
package ru.talvira.app.screens.profile

import android.os.Bundle
import ru.talvira.api.model.ApiPrescription
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import unnamed.BaseScreenFragment

/** детали рецепта */
class VSKPrescriptionScreen: APrescriptionDetailsScreen(Screen.VSKDetails, true)
{
    /** идентификатор рецепта */
    private lateinit var id: String

    /** загрузка рецепта по идентификатору */
    override suspend fun loadPrescription(): ApiPrescription?
    {
        // An empty id, such as one restored from a bundle without the "id" key, skips the request
        // and yields null.
        return if(id.isEmpty()) null else App.rpc.getPrescription(id)
    }

    /** установка идентификатора рецепта */
    fun withPrescriptionId(id: String): AppScreen<*>
    {
        this.id = id
        return this
    }

    override fun restoreState(bundle: Bundle)
    {
        super.restoreState(bundle)
        id = bundle.getString("id", "")
    }

    override fun saveState(): Bundle
    {
        // The saved bundle holds only the id, under the same key that restoreState reads.
        val bundle = Bundle()
        bundle.putString("id", id)
        return bundle
    }

    /** параметры экрана */
    override fun getScreenParams(source: Boolean): Map<String, String>
    {
        // The id is returned as the only param, whatever the value of source.
        return mapOf("id" to id)
    }

    override fun getScreenTitle(): CharSequence = getText(R.string.vsk_prescription_title)

    /** проверка равенства текущего экрана с переданным */
    override fun isSameScreen(other: BaseScreenFragment<*>): Boolean
    {
        return if (other is VSKPrescriptionScreen) other.id == id else false
    }
}
