/*
 * Bottom sheet for choosing whether a favorite pharmacy is used for pickup or next day, and then
 * saving that choice. suggestTodayOnly and pharmacyId come through argument delegates, while
 * screenParams and onAddedTarget are assigned directly. setupView seeds a local flag and keeps the
 * two options in sync with it. On confirm it dismisses, logs, and asks the activity-scoped
 * MainViewModel to add the favorite, then navigates to onAddedTarget on success or shows an error.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import ru.talvira.app.MainViewModel
import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.utils.ScreenParams
import unnamed.SetFavoritePharmacyModeBinding as FavoritePharmacyModeBinding

class FavoritePharmacyModeDialog : BaseBottomSheetFragment<FavoritePharmacyModeBinding>(FavoritePharmacyModeBinding::class.java, "Choose favorite pharmacy mode") {
    var suggestTodayOnly: Boolean? by ArgumentDelegate(argumentsStore, object : com.google.gson.reflect.TypeToken<Boolean>() {}, 1)
    // Plain fields: the sealed ScreenParams and Target have no JSON form to come back from.
    var screenParams: ScreenParams? = null
    var pharmacyId: Long by ArgumentDelegate(argumentsStore, 5)
    var animateChanges: Boolean = false
    var onAddedTarget: Target? = null

    private val viewModel: MainViewModel by activityViewModels()

    companion object {
        fun applyToggleState(binding: FavoritePharmacyModeBinding, todayOnly: MutableFlag) {
            // Exactly one option ends up activated and selected, so the pair behaves as a radio
            // group.
            binding.enabledOption.isActivated = todayOnly.value
            binding.enabledOption.isSelected = todayOnly.value
            binding.disabledOption.isActivated = !todayOnly.value
            binding.disabledOption.isSelected = !todayOnly.value
        }
    }

    override fun setupView(binding: FavoritePharmacyModeBinding, savedInstanceState: Bundle?) {
        screenParams?.let { setScreenParams(it) }
        binding.header.root.setOnClickListener { dialog?.cancel() }
        val todayOnly = MutableFlag(0)
        // Null and true both preselect the enabled option; only an explicit false starts on the
        // other one.
        todayOnly.value = suggestTodayOnly != false
        applyToggleState(binding, todayOnly)
        binding.enabledOption.setOnClickListener { todayOnly.value = true; applyToggleState(binding, todayOnly) }
        binding.disabledOption.setOnClickListener { todayOnly.value = false; applyToggleState(binding, todayOnly) }
        binding.confirmButton.setOnClickListener {
            // The dialog is dismissed first; the choice is then saved in the activity's scope.
            dismiss()
            logEvent("choose favorite pharmacy", "pharmacy_id" to pharmacyId, "type" to if (todayOnly.value) "pickup" else "next day")
            // These values are copied to locals so the coroutine, which runs after dismissal, does
            // not read the fragment's properties.
            val pharmacyId = pharmacyId
            val target = onAddedTarget
            viewModel.launch {
                if (viewModel.addFavoritePharmacy(pharmacyId, todayOnly.value)) {
                    target?.let { viewModel.navigator.navigateTo(it) }
                } else {
                    viewModel.showErrorNotification()
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // This runs on cancel, such as a header tap, and not when confirm calls dismiss.
        logEvent("reset favorite pharmacy type window", "pharmacy_id" to this.pharmacyId)
        super.onCancel(dialog)
    }
}
