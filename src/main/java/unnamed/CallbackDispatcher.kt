package unnamed

/**
 * A single-argument callback whose behaviour is selected by [_tag];
 * [_dispatchReceiver] and [_containerField] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    @JvmField val _tag: Int,
    @JvmField val _dispatchReceiver: Any?,
    @JvmField val _containerField: Any?,
) : (Any?) -> Any? {
    /**
     * Every tag's body now lives elsewhere (each line below says where), so any tag ends in
     * ErrorReporter.report().
     */
    override fun invoke(p0: Any?): Any? {
        return when (_tag) {
            // 0: the property matcher of ProductFilter.applyPropertyFilter; the program's ProductFilter has it as its own lambdas.
            // 1: another version's ProductFiltersScreen state observer (ProductFiltersBinding, FilterEvent exist nowhere; nothing creates this kind); the program's product_filter/ProductFiltersScreen observes through FiltersStateConsumer.
            // 2: a product's regular-price badge (ProductInfoProvider exists nowhere; nothing creates this kind).
            // 3: a product profile action observer (ProfileActionHandler, ProductProfileViewModel exist nowhere; nothing creates this kind).
            // 4: PromoCodeScreen's state observer (loading, loaded, error); its body is in that screen (status-referral).
            // 5: a product's discount percentage label (nothing creates this kind).
            // 6: PromotionListScreen's load state observer; the program's PromotionListScreen observes its state itself.
            // 7: a value forwarder (ActiveWrapper exists nowhere; nothing creates this kind).
            // 8: Compose runtime code (Recomposer shutdown once the effect job completes), merged in by R8; the library provides it.
            // 9: ReferralTransactionsScreen's bonus balance hint; its body is in that screen (status-referral; only the other version's ReferralItemBinder creates this kind).
            // 10: ReferralTransactionsScreen's transactions loader reset; its body is in that screen (status-referral).
            // 11: another version's RegisterScreen state observer (RegisterBinding, RegisterScreenState exist nowhere); the program's account/RegisterScreen observes through PairCallback 11.
            // 12: a Room-generated insert of reminder_progress rows (ReminderDatabase exists nowhere; nothing creates this kind).
            // 13: another version's reminder schedule time pick (ReminderScheduleItemBinding exists nowhere); the program's ReminderScheduleItemBottomSheet sets its schedule itself.
            // 14: another version's ReminderSearchScreen state observer (ReminderSearchBinding, SearchQuery exist nowhere); the program's reminder/ReminderSearchScreen observes its state itself.
            // 15: RemoveAccountConfirmScreen's state observer; its body is in that screen (status-menu).
            // 16: Compose foundation code (a drag delta dispatched along the orientation, reversed or not), merged in by R8; the library provides it.
            // 17: the seamless MobileID URL opened over a mobile network (SeamlessAuthState exists nowhere; nothing creates this kind; the program's MobileID is APhoneCodeScreen's).
            // 18: the seamless MobileID support check over a mobile network (SeamlessAuthState, SeamlessChecker exist nowhere; nothing creates this kind).
            // 19: another version's SelectPharmMapScreen map state observer (SelectPharmMapBinding, MapState exist nowhere; nothing creates this kind); the program's screens observe through SelectPharmMapCallback.
            // 20: load state rendering of the search view model of another version (unnamed.SearchScreen, out of the build; screens.search.SearchViewModel is built)
            // 21: an option picked by its id (OptionKind exists nowhere; nothing creates this kind).
            // 22: another version's SetEmailFragment state observer (EditTextFormBinding's UiState); the program's SetEmailFragment handles its submit itself.
            // 23: another version's SetNewPasswordScreen result (PasswordResult, ServiceHolder's AuthParams); the program's account/SetNewPasswordScreen submits itself.
            // 24: another version's SetPasswordScreen event observer (SetPasswordBinding, PasswordEvent exist nowhere); the program's account/SetPasswordScreen submits itself.
            // 25: the same version's password event reset (ViewModelState, PasswordEvent exist nowhere; nothing creates this kind).
            // 26: SharePersonalPromoCodeScreen's state observer; its body is in that screen (status-referral).
            // 27: VK ID SDK code (SilentAuthServicesProvider's service filter), merged in by R8; the library provides it.
            // 28: clearing a job holder's finished job; now a lambda in DebouncedJobLauncher (status-home).
            // else: camera2 capture code (CameraX camera-pipe: waiters resumed when a parameter submit completes; SuspendLambdaTask3 creates it), merged in by R8; the library provides it.
            else -> ErrorReporter.report()
        }
    }
}
