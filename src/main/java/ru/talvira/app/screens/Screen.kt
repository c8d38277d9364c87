/*
 * Lists every screen of the app as a constant with a human-readable label, and makes each constant
 * an Event.Source whose strings are all built from that label. Labels are free text and not
 * unique, so only the constant's name, exposed as key, identifies a screen exactly. Labels also
 * often differ in wording from the constant names, as with CartRecommendationsList labelled
 * "BuyWithThis" or Tutorial labelled "Onboarding".
 */
package ru.talvira.app.screens

import ru.talvira.app.utils.Event

/**
 * Список экранов в приложении
 *
 * Screen: label + " screen" (Example: Home screen, Cart screen, etc.)
 */
enum class Screen(val label: String) : Event.Source {
    Splash("Splash"),
    MandatoryUpdate("Mandatory update"),
    ChangeRegion("Change region"),
    LocationSelector("Location selector"),

    ReminderBarcodeScan("Barcode (reminder)"),
    BarcodeScan("Barcode"),

    Home("Home"),
    Search("Search"),
    /**
     * These list screens use compact labels with no spaces, so UsefulProductList reports itself as
     * "UsefulProducts screen".
     */
    UsefulProductList("UsefulProducts"),
    ProductsOfTheDayList("ProductsOfTheDay"),
    CartRecommendationsList("BuyWithThis"),
    SeasonalProductList("SeasonalProducts"),
    CanBeUsefulProductList("MightNeeding"),
    Cart("Cart"),
    OrderedProductList("Ordered products"),
    OrderList("Orders"),
    Menu("Menu"),

    Catalog("Catalog"),
    CatalogCategory("Category"),
    SubCategory("SubCategory"),
    /**
     * Shares the label "Category" with CatalogCategory, so both produce "Category screen" and can
     * be told apart only by name or key.
     */
    Category("Category"),
    Product("Product"),
    ProductGallery("Product picture"),
    ProductReviewGallery("Review picture"),
    PharmacyReviewGallery("Pharmacy review picture"),
    AddProductReview("Add product review"),
    AddPharmacyReview("Add partner review"),
    EditProductReview("Edit product review"),
    EditPharmacyReview("Edit partner review"),
    OwnProductReview("My product review"),
    OwnPharmacyReview("My partner review"),
    ReportReview("Report review"),
    /**
     * Shares "Product list" with ProductList, so their sourceName strings are identical.
     */
    Trades("Product list"),
    MedicalKit("Kit"),
    Brand("Partner"),
    AnalogsList("Analogs"),
    SearchResults("Search results"),
    Favorites("Favorites"),
    Profile("Profile"),
    RemoveAccount("Remove account"),

    QRCodeScan("QR-code scan"),
    EnterQRCode("Enter receipt"),

    AuthorizationByCode("Authorization by code"),
    AuthorizationVariants("PreSign in"),
    GetPhone("Side service phone"),

    SelectPharmaciesMap("Pharmacy Selection"),
    ChosenPharmaciesList("Chosen pharmacies list"),
    Map("Map"),
    PharmacyList("Pharmacy list"),
    PaymentOnline("Payment online"),
    PickupConfirm("Order confirmation"),

    SettingsNotification("Notifications"),
    SignIn("SignIn"),
    SignUp("Registration"),
    ResetPassword("PasswordRecreation"),
    RegistrationCode("Registration code"),
    ResetPasswordCode("Reset password code"),
    Confidence("Confidence"),

    Licence("Licence"),
    LicenceAndPermissions("Licence and permissions"),

    ReferralRules("Referral Rules"),
    ReferralTransactionList("Bonuses"),
    SharePromoCode("Share promocode"),
    PromoCode("Referral promo code"),
    ReferralPromoRules("Referral promo rules"),
    PromoRules("Promo rules"),
    /**
     * Uses the same label as ReferralRules, so both report "Referral Rules screen".
     */
    RemoteTradingRules("Referral Rules"),
    BlockReason("Block Reason"),
    BlockForeverReason("Block Forever Reason"),
    Agreement("Agreement"),
    Chat("Chat"),
    OrderDetail("Order details"),
    CancelOrder("Order cancel"),
    About("About"),
    SberPrimeLanding("SberPrime landing"),
    Tutorial("Onboarding"),
    PaymentError("Payment error"),
    ProductList("Product list"),
    PromotedProductList("Promoted product list"),

    PartnerList("PartnerList"),
    /**
     * Shares "Partner" with Brand, so label-based strings do not tell these two screens apart.
     */
    PartnerDetails("Partner"),

    ReminderDetails("Reminder"),
    ReminderCreate("Reminder set"),
    ReminderCreateOrderedProductList("Reminder create from ordered"),
    ReminderEdit("Reminder edit"),
    ReminderList("Reminder list"),
    /**
     * ReminderProductSelect, ReminderProductSearch and ReminderProductSearchResult all use
     * "Reminder product search", so these three produce the same label-based strings.
     */
    ReminderProductSelect("Reminder product search"),
    ReminderProductSearch("Reminder product search"),
    ReminderProductSearchResult("Reminder product search"),

    FAQ("FAQ"),

    PrescriptionList("Prescription list"),
    PrescriptionDetails("Prescription details"),
    EMIASDetails("EMIAS details"),
    VSKDetails("VSK details"),
    PrescriptionAnalogList("Prescription analogs"),

    ChangePassword("Change password"),
    SetNewPassword("Set new password"),
    SetPassword("Set password"),

    AddLoyaltyCard("Add Discount card"),
    LoyaltyCardDetails("Discount card details"),
    ChooseLoyaltyCardType("Choose discount card type"),
    LoyaltyCardList("Discount card list"),
    LoyaltyCardBarcode("Discount card barcode"),

    /**
     * The four delivery confirmation steps are labelled by spelled-out numbers, for example
     * DeliveryConfirmStep3 gives "DeliveryThree screen".
     */
    DeliveryConfirmStep1("DeliveryOne"),
    DeliveryConfirmStep2("DeliveryTwo"),
    DeliveryConfirmStep3("DeliveryThree"),
    DeliveryConfirmStep4("DeliveryFour"),

    NotificationRequest("Notifications selector"),

    DeliveryFilters("DeliveryFilters"),
    DeliveryFilterElement("DeliveryFilterDetails"),

    ProductFilters("Filters"),
    ProductFilterElement("FilterDetails"),

    PartnerReviewList("Partner reviews"),
    UserReviewList("My reviews"),

    ReportInvalidDescriptionProduct("Report invalid product description"),
    ReportInvalidDescriptionPharmacy("Report invalid pharmacy description"),
    PromotionList("Promotion list"),
    PromotionDetails("Promotion details"),

    Feed("Feed"),
    ProductInstruction("Product instruction"),
    ProductReviews("Product reviews"),
    DeliveryRules("Delivery rules"),
    DeliveryCheckout("Delivery checkout"),
    DeliveryChooseAddress("Delivery address"),
    /**
     * The semicolon closes the constant list, which Kotlin requires before the members that
     * follow.
     */
    DeliveryChooseOption("Delivery option");

    /** Saved in arguments and read back with valueOf. */
    val key: String get() = name

    /**
     * Appends " screen" to the label, so Cart gives "Cart screen" and Tutorial gives "Onboarding
     * screen".
     */
    override fun sourceName(): String = "$label screen"
    /**
     * Built on each read from the label, so Favorites gives "Favorites selected".
     */
    override val selectedTitle: String get() = "$label selected"
    /**
     * Returns the bare label with no suffix, for example "Discount card list" for LoyaltyCardList.
     */
    override val sourceLabel: String get() = label
}
