/*
 * Builds analytics events and hands each one to eventSender.send. Most events share the partner id
 * cache and partner id from actionHandler2, the session id from authStateHolder and the app
 * package name from AppInfo. Each public method builds one event type, usually with an action
 * label of "Show", "Click" or "Error". The class keeps no state of its own beyond its four
 * collaborators. sendDetailedShow and sendShowScreen only forward to sendDetailed and
 * sendScreenEvent with the error flag set to false.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

class DependencyQuad(
    val eventSender: EventSender,
    val actionHandler2: ActionHandler2,
    val authStateHolder: AuthStateHolder,
    val authSession2: AuthSession2
) {
    /**
     * Only TabItem entries count. tabNames is joinToString with its default ", " separator over
     * each TabItem's toString, so three tabs give tabCount "3" and three names separated by
     * commas.
     */
    fun sendWidgetShow(list: List<Any>) {
        val widgetList = list.filterIsInstance<TabItem>()

        // An empty list, or one with no TabItem, sends nothing.
        if (widgetList.size <= 0) {
            return
        }

        val event = ElkWidgetEvent(
            action = "Show",
            partnerIdCache = actionHandler2.getPartnerIdCache(),
            sessionId = authStateHolder.getSessionId(),
            issuePackage = AppInfo.getPackageName(),
            partnerId = actionHandler2.getPartnerId(),
            tabCount = widgetList.size.toString(),
            tabNames = widgetList.joinToString()
        )

        eventSender.send(event)
    }

    fun sendTabClick(tab: TabItem) {
        // Requires authSession2 to be a UiStateStore and its link state value to be a HashMap, or
        // the casts throw ClassCastException before any event is built.
        val map = ((authSession2 as UiStateStore).getLinkStatesView().value as HashMap<*, *>)

        var tabPosition: Int? = null

        // 1-based position of the tab in the first link model that holds it
        for (elkData in map.values) {
            val tabList = (elkData as ELKData).getWidgets()

            if (tabList?.contains(tab) == true) {
                // Example: a tab at index 2 of its widget list gets position 3. The break keeps
                // the first match when several models hold the same tab.
                tabPosition = tabList.indexOf(tab) + 1
                break
            }
        }

        // If no link model holds the tab, tabPosition stays null and soccerSection is sent as the
        // string "null".
        val event = ElkWidgetEvent(
            action = "Click",
            partnerIdCache = actionHandler2.getPartnerIdCache(),
            sessionId = authStateHolder.getSessionId(),
            issuePackage = AppInfo.getPackageName(),
            partnerId = actionHandler2.getPartnerId(),
            clickLabelOrHeroZone = ClickLabelResolver.resolveClickLabel(tab.clickSource),
            soccerSection = tabPosition.toString(),
            tabName = tab.tabName
        )

        eventSender.send(event)
    }

    /**
     * Sends a plain Show event carrying only the shared identifiers, with no screen name.
     */
    fun sendScreenShow() {
        val event = ElkSimpleEvent(
            action = "Show",
            partnerIdCache = actionHandler2.getPartnerIdCache(),
            sessionId = authStateHolder.getSessionId(),
            issuePackage = AppInfo.getPackageName(),
            partnerId = actionHandler2.getPartnerId()
        )

        eventSender.send(event)
    }

    /**
     * Unlike the other events, this one has no action field and uses fixed product, service,
     * version and page labels. A null prefs leaves both prefs and abTestName null.
     */
    fun sendRootShow(prefs: StringPrefs?) {
        val event = RootShowParams(
            rvPID = "SID",
            rvService = "app",
            rvGID = actionHandler2.getPartnerIdCache(),
            rvSID = authStateHolder.getSessionId(),
            rvCID = AppInfo.getPackageName(),
            rvPV = "android_1.8.17",
            rvMID = actionHandler2.getPartnerId(),
            prefs = prefs?.value,
            abTestName = prefs?.key,
            rootPage = "ELK"
        )

        eventSender.send(event)
    }

    /**
     * Feedback falls back to prefs.value only when the caller passes null. verdict comes from
     * prefs.token.
     */
    fun sendDetailed(screenName: String, feedback: String?, isError: Boolean, prefs: StringPrefs?) {
        val event = ElkDetailedEvent(
            action = if (isError) "Error" else "Show",
            partnerIdCache = actionHandler2.getPartnerIdCache(),
            sessionId = authStateHolder.getSessionId(),
            partnerId = actionHandler2.getPartnerId(),
            issuePackage = AppInfo.getPackageName(),
            screenName = screenName,
            feedback = feedback ?: prefs?.value,
            abTestName = prefs?.key,
            verdict = prefs?.token
        )

        eventSender.send(event)
    }

    fun sendDetailedShow(screenName: String, feedback: String?, prefs: StringPrefs?) {
        sendDetailed(screenName, feedback, false, prefs)
    }

    /**
     * Maps prefs differently from sendDetailed: value goes to verdict, key to abTestName and name
     * to placementConfig.
     */
    fun sendScreenEvent(screenName: String, isError: Boolean, prefs: StringPrefs?) {
        val action = if (isError) "Error" else "Show"

        val event = ElkScreenEvent(
            action = action,
            partnerIdCache = actionHandler2.getPartnerIdCache(),
            sessionId = authStateHolder.getSessionId(),
            issuePackage = AppInfo.getPackageName(),
            partnerId = actionHandler2.getPartnerId(),
            screenName = screenName,
            verdict = prefs?.value,
            abTestName = prefs?.key,
            placementConfig = prefs?.name
        )

        eventSender.send(event)
    }

    /**
     * Differs from sendClickScreen only in event type: this uses ElkSimpleEvent with a screen name
     * and has no prefs fields.
     */
    fun sendScreenClick(screenName: String) {
        val event = ElkSimpleEvent(
            action = "Click",
            partnerIdCache = actionHandler2.getPartnerIdCache(),
            sessionId = authStateHolder.getSessionId(),
            issuePackage = AppInfo.getPackageName(),
            partnerId = actionHandler2.getPartnerId(),
            screenName = screenName
        )

        eventSender.send(event)
    }

    /**
     * All three prefs-derived fields are set explicitly to null because there is no prefs
     * argument.
     */
    fun sendClickScreen(screenName: String) {
        val event = ElkScreenEvent(
            action = "Click",
            partnerIdCache = actionHandler2.getPartnerIdCache(),
            sessionId = authStateHolder.getSessionId(),
            issuePackage = AppInfo.getPackageName(),
            partnerId = actionHandler2.getPartnerId(),
            screenName = screenName,
            verdict = null,
            abTestName = null,
            placementConfig = null
        )

        eventSender.send(event)
    }

    fun sendShowScreen(screenName: String, prefs: StringPrefs?) {
        sendScreenEvent(screenName, false, prefs)
    }

    /**
     * isQRSuccess is sent as the text "true", "false" or "null", so a missing result stays
     * distinct from a failure.
     */
    fun sendDetailedClick(
        screenName: String,
        feedback: String?,
        isQRSuccess: Boolean?,
        prefs: StringPrefs?
    ) {
        val event = ElkDetailedEvent(
            action = "Click",
            partnerIdCache = actionHandler2.getPartnerIdCache(),
            sessionId = authStateHolder.getSessionId(),
            partnerId = actionHandler2.getPartnerId(),
            issuePackage = AppInfo.getPackageName(),
            screenName = screenName,
            feedback = feedback ?: prefs?.value,
            abTestName = prefs?.key,
            verdict = prefs?.token,
            extra = isQRSuccess.toString()
        )

        eventSender.send(event)
    }

    /**
     * Here rvCID is the fixed "app", while sendRootShow puts the package name in rvCID. The
     * package name is sent separately as issuePackage, and pagePosition carries the element's
     * type.
     */
    fun sendElementClick(element: ELKCustomElement) {
        val event = ElkElementEvent(
            action = "Click",
            rvPID = "SID",
            rvCID = "app",
            rvGID = actionHandler2.getPartnerIdCache(),
            rvMID = actionHandler2.getPartnerId(),
            rvSID = authStateHolder.getSessionId(),
            rvPV = "android_1.8.17",
            issuePackage = AppInfo.getPackageName(),
            rootPage = "ELK",
            pagePosition = element.getType()
        )

        eventSender.send(event)
    }

    /**
     * Builds the same fields as sendElementClick; only the action label differs.
     */
    fun sendElementShow(element: ELKCustomElement) {
        val event = ElkElementEvent(
            action = "Show",
            rvPID = "SID",
            rvCID = "app",
            rvGID = actionHandler2.getPartnerIdCache(),
            rvMID = actionHandler2.getPartnerId(),
            rvSID = authStateHolder.getSessionId(),
            rvPV = "android_1.8.17",
            issuePackage = AppInfo.getPackageName(),
            rootPage = "ELK",
            pagePosition = element.getType()
        )

        eventSender.send(event)
    }

    /**
     * Offer fields come straight from the handler: actionId becomes items, pkg becomes feedback
     * and extra becomes abTestName. The screen name is fixed.
     */
    fun sendOffersShow(handler: ActionHandler) {
        val event = OffersEvent(
            action = "Show",
            partnerIdCache = actionHandler2.getPartnerIdCache(),
            partnerId = actionHandler2.getPartnerId(),
            sessionId = authStateHolder.getSessionId(),
            issuePackage = AppInfo.getPackageName(),
            screenName = "PersonalOfferTypeMedium",
            items = handler.actionId,
            feedback = handler.pkg,
            abTestName = handler.extra
        )

        eventSender.send(event)
    }

    /**
     * Identical to sendOffersShow except for the Click action.
     */
    fun sendOffersClick(handler: ActionHandler) {
        val event = OffersEvent(
            action = "Click",
            partnerIdCache = actionHandler2.getPartnerIdCache(),
            partnerId = actionHandler2.getPartnerId(),
            sessionId = authStateHolder.getSessionId(),
            issuePackage = AppInfo.getPackageName(),
            screenName = "PersonalOfferTypeMedium",
            items = handler.actionId,
            feedback = handler.pkg,
            abTestName = handler.extra
        )

        eventSender.send(event)
    }

    /**
     * Sends an Error event with the fixed "SliderSection" screen name and no offer fields.
     */
    fun sendSliderError(state: StateValue) {
        val event = OffersEvent(
            action = "Error",
            partnerIdCache = actionHandler2.getPartnerIdCache(),
            partnerId = actionHandler2.getPartnerId(),
            sessionId = authStateHolder.getSessionId(),
            issuePackage = AppInfo.getPackageName(),
            screenName = "SliderSection"
        )

        eventSender.send(event)
    }
}
