package unnamed

import android.os.Bundle
import ru.talvira.api.model.ApiReleaseForm
import com.google.gson.reflect.TypeToken

class SettingsPresenter :
    BaseBottomSheetFragment<ReleaseFormSelectorBinding>(ReleaseFormSelectorBinding::class.java, "Release form selector") {

    lateinit var resultListener: ResultListener

    /**
     * The subclass keeps the list's element type for reading the typed argument.
     */
    private val releaseForms: List<ApiReleaseForm> by TypedArgumentDelegate(argumentStore(), ReleaseFormListType())
    private val selectedProductId: Long by ArgumentDelegate(argumentStore(), 5)

    /**
     * It is lazy so arguments are read on first use. The adapter's callback hands the picked form to
     * resultListener and then dismisses the sheet.
     */
    private val adapter by lazy {
        releaseForms.createAdapter(selectedProductId) { form: ApiReleaseForm ->
            resultListener.onValue(form)
            dismiss()
        }
    }

    override fun ReleaseFormSelectorBinding.setupView(savedInstanceState: Bundle?) {
        listTitle.setText(2131953306)
        // Tapping the already-selected item only closes the sheet.
        selectedItem.root.setOnClickListener { dismiss() }
        list.setAdapter(adapter)
    }

    class ReleaseFormListType : TypeToken<List<ApiReleaseForm>>()

}
