package unnamed

import android.content.DialogInterface
import android.os.Bundle
import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.utils.ScreenParams

class FavoritePharmacyModeDialog : BaseBottomSheetFragment(FavoritePharmacyModeBinding::class.java, "Choose favorite pharmacy mode") {
    var suggestTodayOnly: Boolean? by BundleArgument(argumentStore(), SuggestTodayOnlyToken(), 1)
    var screenParams: ScreenParams by ArgumentDelegate(argumentStore(), ScreenParamsToken())
    var pharmacyId: Long by IntProperty(argumentStore(), 5)
    var animateChanges: Boolean by IntProperty(argumentStore(), 0)
    var onAddedTarget: Target? by BundleArgument(argumentStore(), TargetToken(), 1)

    private val stateHolder = SerializerRegistry(
        SharedViewModel::class,
        ModeProvider(this, 0),
        ModeProvider(this, 2),
        ModeProvider(this, 1))

    companion object {
        // Exactly one option is activated and selected at a time, because both follow the same
        // flag with opposite values.
        fun applyToggleState(binding: FavoritePharmacyModeBinding, todayOnly: MutableFlag) {
            binding.todayOnlyOption.isActivated = todayOnly.enabled
            binding.todayOnlyOption.isSelected = todayOnly.enabled
            binding.anyDayOption.isActivated = !todayOnly.enabled
            binding.anyDayOption.isSelected = !todayOnly.enabled
        }
    }

    override fun setupView(viewBinding: BaseBinding, bundle: Bundle?) {
        val binding = viewBinding as FavoritePharmacyModeBinding
        binding.header.button.setOnClickListener(ClickAction(this, 20))
        // One flag is shared by both option listeners and the confirm listener, so confirming sees
        // the latest choice.
        val todayOnly = MutableFlag(0)
        // A null argument counts as true, so only an explicit false starts with the any-day option
        // chosen.
        todayOnly.enabled = suggestTodayOnly != false
        applyToggleState(binding, todayOnly)
        binding.todayOnlyOption.setOnClickListener(BottomSheetModeClickListener(todayOnly, binding, 2))
        binding.anyDayOption.setOnClickListener(BottomSheetModeClickListener(todayOnly, binding, 3))
        binding.confirmButton.setOnClickListener(ScreenActionClickListener(21, this, todayOnly))
    }

    /**
     * Only cancelling logs this event, tagged with the pharmacy id. Confirming goes through the
     * confirm listener instead.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        AppServices.events().logEvent(screenParams, "reset favorite pharmacy type window", *arrayOf(Pair("pharmacy_id", this.pharmacyId)))
    }
}
