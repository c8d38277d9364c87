/*
 * Extension checks on a Context that report which mobile service stacks the device can use. Google
 * Play and Huawei Mobile Services count only when their availability API returns SUCCESS, and
 * RuStore counts when it is installed.
 */
package ru.talvira.app.service

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import ru.rustore.sdk.core.util.RuStoreUtils

fun Context.isPlayServicesAvailable() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS

fun Context.isHuaweiServicesAvailable() = HuaweiApiAvailability.getInstance()
    .isHuaweiMobileServicesAvailable(this) == com.huawei.hms.api.ConnectionResult.SUCCESS

fun Context.isRuStoreServicesAvailable() = RuStoreUtils.isRuStoreInstalled(this)
