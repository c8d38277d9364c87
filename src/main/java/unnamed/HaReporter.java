/*
 * Sends analytics events through a HiAnalytics instance set up for a collection URL and gated by a
 * device user-experience check. The constructor logs whether the URL is present, then builds the
 * instance; if the library returns no instance, every later onEvent call logs and returns without
 * reporting. onEvent first asks the BiChecker whether reporting is allowed, deciding by the
 * checker's switch, the device manufacturer, the ROM region and a secure system setting, then
 * hands the event to the instance and logs, rather than throws, any failure.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;
import com.huawei.wisesecurity.ucs.common.report.BaseReporter;

import java.util.Locale;

public final class HaReporter {
    public final String appId;
    public final BaseReporter.UcsLog log;
    public final BiChecker checker;
    public HiAnalyticsInstance analyticsInstance;

    public HaReporter(Context context, String appName, String hiAnalyticsUrl, BaseReporter.UcsLog log) {
        if (TextUtils.isEmpty(hiAnalyticsUrl)) {
            // An empty URL does not stop construction; the instance is still built and only the
            // warning records that data will not be reported.
            log.w("HaReporter", "hiAnalyticsUrl has not been initialized, and the report data will not be reported.");
        } else {
            log.i("HaReporter", "hiAnalyticsUrl is " + hiAnalyticsUrl);
        }
        this.appId = appName;
        this.log = log;
        this.checker = new BiChecker(log, 0);

        // Runs last, so appId is already set when the instance is refreshed with it.
        initInstance(context, hiAnalyticsUrl);
    }

    /**
     * 初始化HiAnalytics实例
     */
    public void initInstance(Context context, String hiAnalyticsUrl) {
        // The same config object serves both configuration slots of the instance, with UUID
        // generation switched off.
        HiAnalyticsConfig config =
                new HiAnalyticsConfig.Builder()
                        .setCollectURL(hiAnalyticsUrl)
                        .setEnableUUID(false)
                        .build();

        analyticsInstance =
                new HiAnalyticsInstance.Builder(context)
                        .setMaintConf(config)
                        .setOperConf(config)
                        .refresh(appId);

        if (null == analyticsInstance) {
            log.i("HaReporter", "The analytics instance was not successfully obtained, and the analytics capability cannot be used");
            return;
        }

        // Only reached with a non-null instance; the app id set here is a fixed string, not the
        // appId field.
        analyticsInstance.setAppid("com.huawei.wisesecurity.common");
    }

    /**
     * 上报埋点事件
     *
     * @param event {@link MapReportEvent}
     */
    public void onEvent(Context context, ReportEvent event) {
        if (null == analyticsInstance) {
            log.i("HaReporter", "onEvent null == analyticsInstance");
            return;
        }
        BaseReporter.UcsLog checkerLog = (BaseReporter.UcsLog) checker.log;
        // With the checker's switch off, or on a device whose manufacturer is not HUAWEI in any
        // letter case, the user-experience check is skipped and the event is sent.
        if (!checker.oobeCheckEnabled) {
            checkerLog.i("BIChecker", "oobe check is off, report is on");
        } else if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            checkerLog.i("BIChecker", "not huawei device, report is on");
        } else {
            // On Huawei devices the user experience setting decides whether events are reported
            boolean enabled = false;
            // A null context leaves enabled false, so the event is dropped.
            if (context != null) {
                // The region comes from the first non-empty of the region property, the locale
                // property and the default locale's country; for example a locale property of
                // zh-CN lowercases to zh-cn, which contains cn, so the ROM counts as a China ROM.
                String region = SystemPropertyReader.get("ro.product.locale.region");
                boolean chinaRom;
                if (TextUtils.isEmpty(region)) {
                    String locale = SystemPropertyReader.get("ro.product.locale");
                    if (!TextUtils.isEmpty(locale)) {
                        chinaRom = locale.toLowerCase(Locale.US).contains("cn");
                    } else {
                        region = Locale.getDefault().getCountry();
                        if (TextUtils.isEmpty(region)) {
                            chinaRom = false;
                        } else {
                            chinaRom = "cn".equalsIgnoreCase(region);
                        }
                    }
                } else {
                    chinaRom = "cn".equalsIgnoreCase(region);
                }
                if (!chinaRom) {
                    checkerLog.i("BIChecker", "not ChinaROM");
                    try {
                        // The value read is stored in a static field shared by every instance, and
                        // the China branch below reads that stored value.
                        BiChecker.analyticsState = Settings.Secure.getInt(context.getContentResolver(), "hw_app_analytics_state");
                        checkerLog.i("BIChecker", "hw_app_analytics_state value is " + BiChecker.analyticsState);
                    } catch (Settings.SettingNotFoundException e) {
                        checkerLog.i("BIChecker", "Get OOBE failed");
                        log.i("HaReporter", "onEvent isEnabledUserExperience is false");
                        // A missing setting drops the event.
                        return;
                    }
                    // Outside a China ROM only a setting value of 1 allows reporting.
                    enabled = BiChecker.analyticsState == 1;
                } else {
                    // On a China ROM the setting is not read here; reporting is allowed unless the
                    // shared static value is 0.
                    enabled = BiChecker.analyticsState != 0;
                }
            }
            if (!enabled) {
                log.i("HaReporter", "onEvent isEnabledUserExperience is false");
                return;
            }
        }
        try {
            // The cast sits inside the try, so an event that is not a MapReportEvent fails with a
            // ClassCastException that is logged as a warning instead of propagating.
            this.analyticsInstance.onEvent(1, event.getEventId(), ((MapReportEvent)event).values);
            log.i("HaReporter", "onEvent success");
        } catch (Exception e) {
            log.w("HaReporter", StringBuilders.newBuilder("onEvent fail : ").append(e.getMessage()).toString());
        }
    }
}
