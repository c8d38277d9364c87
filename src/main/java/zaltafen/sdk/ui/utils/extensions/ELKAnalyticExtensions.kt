/*
 * Turns ELKData nodes into calls on e_2 for click, error reload, error hide and show analytics.
 * Each function branches on the node's subtype or root type; handled cases pass fields of the node
 * to a method of e_2, and the rest pass a tag and a message holding data.type to d_2.c. The error
 * functions build AnalyticModels events from e_2's b, c and d. They cast b to h_2 and d to ox.e_2
 * with as, so a call throws ClassCastException if those members hold other types.
 */
package zaltafen.sdk.ui.utils.extensions

import c0.h_2

import n.d_2

import p0.e_2

import zaltafen.sdk.global.analytics.models.AnalyticModels
import zaltafen.sdk.ui.models.root.ELKData
import zaltafen.sdk.ui.models.root.ELKRootTypes

import sx.c_2

internal const val clickTag: String = "parseELKClick"
internal const val showTag: String = "parseELKShow"
/**
 * These prefixes go before data.type; the first is used for section clicks, the second for
 * subtypes with no handling of their own.
 */
internal const val clickOnSectionMessage = "Нажато на секцию - "
internal const val notKnownMessage = "Не распределено - "

/**
 * link is used only by InfoCard, InfoCardLong and NATIVE roots, and isDeeplink, null by default,
 * is forwarded only for the two card types.
 */
internal fun e_2.parseELKClick(
    data: ELKData,
    link: String,
    isDeeplink: Boolean? = null
) {
    when (data) {
        is ELKData.ItemDataButtonBlock -> {
            d_2.c(clickTag, "$notKnownMessage${data.type}")
        }

        is ELKData.HotKey -> {
            g(data)
        }

        is ELKData.HotKeyPrime -> {
            d_2.c(clickTag, "$notKnownMessage${data.type}")
        }

        is ELKData.InfoCard -> {
            b(isDeeplink, link, data.elementName, data.widgetName)
        }

        is ELKData.InfoCardLong -> {
            b(isDeeplink, link, data.elementName, data.widgetName)
        }

        is ELKData.Spacer -> {
            d_2.c(clickTag, "$notKnownMessage${data.type}")
        }

        is ELKData.Root -> {
            // Clicks on a MAIN_SCREEN root record nothing.
            when (data.rootType) {
                ELKRootTypes.MAIN_SCREEN -> {}
                ELKRootTypes.NATIVE -> c(link)
            }
        }

        is ELKData.PhoneBlock -> {
            d(data.type, data.elementName)
        }

        is ELKData.UserInfo -> {
            d(data.type, data.elementName)
        }

        is ELKData.UserInfoMini -> {
            d(data.type, data.elementName)
        }

        is ELKData.TableSection, is ELKData.ListSection, is ELKData.NoScrollSection, is ELKData.ScrollSection -> {
            // All four section kinds share one message under clickTag.
            d_2.c(clickTag, "$clickOnSectionMessage${data.type}")
        }
    }
}
/**
 * Only Root nodes send an event; any other subtype returns with no effect.
 */
internal fun e_2.parseELKClickErrorReload(
    data: ELKData
) {
    if (data is ELKData.Root) {
        when (data.rootType) {
            ELKRootTypes.MAIN_SCREEN -> {
                // errorType is null when elkErrorType is null, and the ErrorEvent is still sent.
                val errorType = (d as ox.e_2).b().c.elkErrorType?.named
                a.a(
                    AnalyticModels.ErrorEvent(
                        action = "Click",
                        errorType = errorType,
                        clientId = (b as h_2).g,
                        sessionId = c.a,
                        timestamp = c_2.c(),
                        sdkVersion = "android_4.2.2",
                        packageName = (b as h_2).c()
                    )
                )
            }
            // The popup error event has no errorType field, so no value is read from d here.
            ELKRootTypes.NATIVE -> {
                a.a(
                    AnalyticModels.PopupErrorEvent(
                        action = "Click",
                        clientId = (b as h_2).g,
                        sessionId = c.a,
                        timestamp = c_2.c(),
                        sdkVersion = "android_4.2.2",
                        packageName = (b as h_2).c()
                    )
                )
            }
        }
    }
}
internal fun e_2.hideELKError(
    data: ELKData.Root,
    isDeeplink: Boolean
) {
    // For MAIN_SCREEN and NATIVE exactly one branch matches, since the NATIVE branches split on
    // isDeeplink being false or true.
    when  {
        data.rootType == ELKRootTypes.MAIN_SCREEN -> {
            val errorType = (d as ox.e_2).b().c.elkErrorType?.named
            a.a(
                AnalyticModels.ErrorEvent(
                    action = "Hide",
                    errorType = errorType,
                    clientId = (b as h_2).g,
                    sessionId = c.a,
                    timestamp = c_2.c(),
                    sdkVersion = "android_4.2.2",
                    packageName = (b as h_2).c()
                )
            )
        }
        // A NATIVE root without a deeplink reports a plain PopupEvent rather than an error event.
        data.rootType == ELKRootTypes.NATIVE && !isDeeplink -> {
            a.a(
                AnalyticModels.PopupEvent(
                    action = "Hide",
                    clientId = (b as h_2).g,
                    sessionId = c.a,
                    timestamp = c_2.c(),
                    sdkVersion = "android_4.2.2",
                    packageName = (b as h_2).c()
                )
            )
        }

        data.rootType == ELKRootTypes.NATIVE && isDeeplink -> {
            a.a(
                AnalyticModels.PopupErrorEvent(
                    action = "Hide",
                    clientId = (b as h_2).g,
                    sessionId = c.a,
                    timestamp = c_2.c(),
                    sdkVersion = "android_4.2.2",
                    packageName = (b as h_2).c()
                )
            )
        }
    }
}
/**
 * With processInnerElements true only Root nodes act, calling a() or i(), and every other subtype
 * returns at once; with the default false every subtype is handled.
 */
internal fun e_2.parseShow(
    data: ELKData,
    processInnerElements: Boolean = false
) {
    if (processInnerElements) {
        when (data) {
            is ELKData.Root -> {
                when (data.rootType) {
                    ELKRootTypes.MAIN_SCREEN -> {
                        a()
                    }
                    ELKRootTypes.NATIVE -> {
                        i()
                    }
                }
            }
            else -> return
        }
    } else {
        when (data) {
            is ELKData.ItemDataButtonBlock -> {
                d_2.c(showTag, "$notKnownMessage${data.type}")
            }

            is ELKData.HotKey -> {
                d_2.c(showTag, "$notKnownMessage${data.type}")
            }

            is ELKData.InfoCard -> {
                // tryGetLink turns the card's click into a string, so a missing or empty click
                // still reports "Empty Click".
                e(
                    tryGetLink(data.click),
                    data.elementName,
                    data.widgetName
                )
            }

            is ELKData.InfoCardLong -> {
                e(
                    tryGetLink(data.click),
                    data.elementName,
                    data.widgetName
                )
            }

            is ELKData.PhoneBlock -> {
                j(data.type, data.elementName)
                // Widgets are forwarded only when the list is non-null; a null list skips f.
                data.widgets?.let { widgets -> f(widgets) }
            }

            is ELKData.UserInfo -> {
                j(data.type, data.elementName)
                data.widgets?.let { widgets -> f(widgets) }
            }

            is ELKData.UserInfoMini -> {
                j(data.type, data.elementName)
                data.widgets?.let { widgets -> f(widgets) }
            }

            is ELKData.Root -> {
                when (data.rootType) {
                    ELKRootTypes.MAIN_SCREEN -> {
                        // Default mode calls k() and h() for roots, not the a() and i() used when
                        // processInnerElements is true.
                        k()
                    }
                    ELKRootTypes.NATIVE -> {
                        h()
                    }
                }
            }

            is ELKData.Spacer -> {
                d_2.c(showTag, "$notKnownMessage${data.type}")
            }

            is ELKData.HotKeyPrime -> {
                d_2.c(showTag, "$notKnownMessage${data.type}")
            }

            is ELKData.TableSection, is ELKData.ListSection, is ELKData.NoScrollSection, is ELKData.ScrollSection -> {
                d_2.c(showTag, "$notKnownMessage${data.type}")
            }
        }
    }
}
