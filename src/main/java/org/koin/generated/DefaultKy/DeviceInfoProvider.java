/*
 * Gathers device and app facts into a DeviceInfo record. The constructor wraps four providers,
 * each built around this instance, in synchronized lazies, so those values are computed at most
 * once. deviceInfo reads them together with live Build, locale and timestamp values on every call.
 * The static helpers fall back to UNKNOWN when a value cannot be read.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.StatFs;
import android.util.DisplayMetrics;

import java.util.Locale;

import unnamed.DeferredValue;
import unnamed.LazyFactory2;

public final class DeviceInfoProvider implements DeviceInfoSource {
   public final Context context;
   public final RequestConfig requestConfig;
   public final DeferredValue lazyPrimaryAbi;
   public final DeferredValue lazyTotalStorage;
   public final DeferredValue lazyAppName;
   public final DeferredValue lazyScreenResolution;

   public static final String primaryAbi(DeviceInfoProvider provider) {
      String[] abis = Build.SUPPORTED_ABIS;
      // Takes the first, preferred ABI; a null or empty array yields UNKNOWN.
      return abis != null && abis.length != 0 ? abis[0] : "UNKNOWN";
   }

   public static final String totalStorage(DeviceInfoProvider provider) {
      // getExternalFilesDir can return null. The exception that follows, like any StatFs failure,
      // is caught and reported as UNKNOWN. A negative byte count also maps to UNKNOWN, while zero
      // is returned as "0".
      try {
         StatFs stat = new StatFs(provider.context.getExternalFilesDir((String)null).getPath());
         long bytes = stat.getTotalBytes();
         return bytes > -1L ? String.valueOf(bytes) : "UNKNOWN";
      } catch (Exception e) {
         return "UNKNOWN";
      }
   }

   public static final String appName(DeviceInfoProvider provider) {
      ApplicationInfo applicationInfo = provider.context.getApplicationInfo();
      // A labelRes of 0 means there is no string resource, so the raw nonLocalizedLabel is used
      // instead.
      if (applicationInfo.labelRes == 0) {
         return applicationInfo.nonLocalizedLabel != null ? applicationInfo.nonLocalizedLabel.toString() : "UNKNOWN";
      } else {
         String label = provider.context.getString(applicationInfo.labelRes);
         label.getClass();
         return label;
      }
   }

   public final String screenResolution() {
      DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
      // Height comes first: a screen 1080 pixels wide and 2400 pixels tall gives "2400x1080".
      return metrics.heightPixels + "x" + metrics.widthPixels;
   }

   public DeviceInfoProvider(Context context, RequestConfig requestConfig) {
      super();
      context.getClass();
      requestConfig.getClass();
      this.context = context;
      this.requestConfig = requestConfig;
      this.lazyPrimaryAbi = LazyFactory2.createSynchronizedLazy(new ProxyInvoker(this));
      this.lazyTotalStorage = LazyFactory2.createSynchronizedLazy(new TotalStorageProvider(this));
      this.lazyAppName = LazyFactory2.createSynchronizedLazy(new ValueProvider(this));
      this.lazyScreenResolution = LazyFactory2.createSynchronizedLazy(new ValueProviderLambda(this));
   }

   public final DeviceInfo deviceInfo() {
      // The timestamp is taken fresh on each call, unlike the four cached lazy values.
      return new DeviceInfo(this.requestConfig.path, "MOBILE", "Android", "Android", String.valueOf(Build.VERSION.SDK_INT), Locale.getDefault().toString(), Build.MANUFACTURER, Build.MODEL, (String)this.lazyPrimaryAbi.getValue(), (String)this.lazyTotalStorage.getValue(), (String)this.lazyAppName.getValue(), (String)this.lazyScreenResolution.getValue(), TimestampFormatter.currentTimestamp());
   }
}
