/*
 * Lists the user's prescriptions page by page and opens a detail screen when one is tapped.
 * LoadableListController requests pages through App.rpc.getPrescriptions and uses the shared
 * placeholder as the loading row. The first presenter recognises that row by its id of -1 and
 * draws it with the loader layout. Real summaries are drawn by the second presenter with
 * organization, address, local date and a numbered list of titles.
 */
package ru.talvira.app.screens.profile

import java.time.ZonedDateTime
import ru.talvira.api.model.ApiPrescriptionSummary
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemLoaderBinding
import ru.talvira.app.databinding.ItemPrescriptionListBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.AListScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.LoadableListController
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.utils.setTextFromProvider

class PrescriptionListScreen : AListScreen<ApiPrescriptionSummary>(
    Screen.PrescriptionList,
    titleResId = R.string.j,
    group = ScreenGroup.Menu
) {
    override val botMenuItem: BotMenuItem = BotMenuItem.Menu

    /**
     * The loader presenter matches only items whose id is -1, as the companion placeholder has.
     * Its bind lambda is empty because the loader layout shows no item data.
     */
    override fun createContentAdapter(): ListRecyclerViewAdapter<ApiPrescriptionSummary> = ListRecyclerViewAdapter(
        CommonRecyclerViewAdapter.StrictPresenter<ApiPrescriptionSummary, ItemLoaderBinding>(
            { it is ApiPrescriptionSummary && it.prescriptionId == -1L },
            ItemLoaderBinding::class.java,
            { it!!.prescriptionId }
        ) { _, _, _, _ -> },
        CommonRecyclerViewAdapter.presenterOf<ApiPrescriptionSummary, ItemPrescriptionListBinding>(
            { prescriptionId }
        ) { _, _, item ->
            organization.text = item.organization
            address.setTextOrHide(item.address, true)
            date.text = getString(
                R.string.Xa,
                item.createdAt.withZoneSameInstant(App.localData.timeZone).format(Format.dateFormatter)
            )
            prescriptionContent.setTextFromProvider {
                // Numbers titles from 1, one per line. For example, titles A and B become two
                // lines formatted by R.string.e3 with 1 and 2.
                item.titles.mapIndexed { i, t -> getString(R.string.e3, i + 1, t) }.joinToString("\n")
            }
            root.setOnClickListener {
                // Navigation receives the whole summary rather than only its id.
                navigateTo(TargetScreen.Prescription(item), null)
            }
        },
    )

    override fun createListController(
        contentAdapter: ListRecyclerViewAdapter<ApiPrescriptionSummary>
    ) = LoadableListController(
        this,
        listAdapter = contentAdapter,
        loaderElement = placeholder,
    ) {
        // Integer division by 30 turns the lambda argument into the page index: 0 to 29 give 0, 45
        // gives 1 and 60 gives 2.
        App.rpc.getPrescriptions(it / 30)
    }

    companion object {
        // Item with id -1 is shown as the loading row
        private val placeholder = ApiPrescriptionSummary(
            -1L,
            ZonedDateTime.now(),
            "",
            "",
            null,
            emptyList()
        )
    }

}
