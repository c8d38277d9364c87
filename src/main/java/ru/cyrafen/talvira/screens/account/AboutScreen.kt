/*
 * Builds the About screen: it shows the version text, links to the two agreement screens and the
 * website, and loads the address text after the view is built.
 */
package ru.cyrafen.talvira.screens.account

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.screens.profile.AgreementScreen
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.toSpanned

internal class AboutScreen:AppScreen(){
    override fun createView(): View {
        val view = requireActivity().inflate(R.layout.screen_about)
        view?.findViewById<TextView>(R.id.version)?.let { it.text = getString(R.string.about_version, "1.3.30") }
        // Both agreement entries open the same screen and differ only in the boolean passed to
        // with.
        childOnClickListener(view, R.id.confident) { goTo(AgreementScreen().with(false)) }
        childOnClickListener(view, R.id.agreement) { goTo(AgreementScreen().with(true)) }
        childOnClickListener(view, R.id.back_button) { goBack() }
        childOnClickListener(view,R.id.site){
            val uri = Uri.parse("http://www.pharmacy.example/")
            // Hands the link to any app that handles ACTION_VIEW.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        // The request starts here, but the result arrives later, after createView has returned the
        // view.
        getAddress()
        return view
    }

    private fun getAddress(){
        asyncUI {
            val address = App.data.getTalviraAddress().await()
            // If the screen's view is gone by the time the address arrives, nothing is updated.
            view?.findViewById<TextView>(R.id.talvira_address)?.let {
                if(address != null){
                    it.text = address.toSpanned()
                } else {
                    // Clears any earlier text so a failed load shows no address, then reports the
                    // error.
                    it.text = null
                    snackBar(R.string.data_error)
                }
            }
        }
    }
}
