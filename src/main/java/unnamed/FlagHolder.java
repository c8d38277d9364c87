/*
 * FlagHolder bundles many small, unrelated interface implementations behind one class, and the int
 * kind picks which behavior applies where it matters. The twelve static instances with kinds 16 to
 * 27 act as typed flag accessors: getFlagValue switches on kind to read one stored setting and box
 * it, and toString switches on kind as well. The static helpers stand alone: they build
 * cache-validation headers, GRS requests, TLS versions and path names. Most interface methods
 * return a constant, throw, or do nothing, so only kind-dependent methods differ between
 * instances.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import com.huawei.wisesecurity.ucs.common.utils.SpUtil;
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.text.CharsKt;

public final class FlagHolder implements SupplierProvider, LongCursor, TransformerFactory, ValueIterator, ElapsedProvider, GrsCapability, DataSourceSetter, TimeSupplier, Resettable, EventReceiver, ObjectFactory {
   /**
    * Each static holder's kind matches one case of getFlagValue, so changing a number here changes
    * which setting that holder reads.
    */
   public static final FlagHolder booleanSetting = new FlagHolder(16);
   public static final FlagHolder intSettingA = new FlagHolder(17);
   public static final FlagHolder stringSetting = new FlagHolder(18);
   public static final FlagHolder longSettingA = new FlagHolder(19);
   public static final FlagHolder longSettingB = new FlagHolder(20);
   public static final FlagHolder intSettingB = new FlagHolder(21);
   public static final FlagHolder intSettingC = new FlagHolder(22);
   public static final FlagHolder stringSettingB = new FlagHolder(23);
   public static final FlagHolder intSettingD = new FlagHolder(24);
   public static final FlagHolder booleanSettingB = new FlagHolder(25);
   public static final FlagHolder booleanSettingC = new FlagHolder(26);
   public static final FlagHolder booleanSettingD = new FlagHolder(27);
   /**
    * kind selects the branch in toString and getFlagValue; any value without its own case falls to
    * the default branch in both.
    */
   public final int kind;

   public FlagHolder(int value) {
      this.kind = value;
   }

   /**
    * Both arguments are ignored and kind becomes 0, so getFlagValue on such an instance takes the
    * default branch and reads the fallback boolean key.
    */
   public FlagHolder(DatabaseHolder value, androidx.fragment.app.FragmentManager fragmentManager) {
      this(0);
   }

   /**
    * Reads the saved ETag and Last-Modified values from shared preferences, with an empty-string
    * default, and returns them under the HTTP header names a conditional request uses.
    */
   public static HashMap cacheHeaders(Context context) {
      HashMap headerMap = new HashMap();
      String etag = SpUtil.getString("ETag_ucscomponent", "", context);
      String lastModified = SpUtil.getString("Last-Modified_ucscomponent", "", context);
      headerMap.put("ETag", etag);
      headerMap.put("If-Modified-Since", lastModified);
      return headerMap;
   }

   /**
    * Same as newRequestFromStrings but with an already parsed error class name and empty static
    * data.
    */
   public static final GrsRequest newRequest(String url, ErrorClassName errorClassName, String appId) {
      List items = SharedLists.items;
      return new GrsRequest(url, errorClassName, "", appId);
   }

   /**
    * The error class name string is parsed before the request is built, so a parse failure stops
    * construction.
    */
   public static final GrsRequest newRequestFromStrings(String url, String errorClassNameString, String staticData, String appId) {
      List items = SharedLists.items;
      ErrorClassName errorClassName = ErrorClassName.parse(errorClassNameString);
      return new GrsRequest(url, errorClassName, staticData, appId);
   }

   public static TlsProtocolVersion parseTlsVersion(String javaName) {
      // getClass() makes a null name throw NullPointerException before the switch.
      javaName.getClass();
      // The case labels are the String.hashCode values of the names; the equals check in each
      // branch guards against another string with the same hash. For example, "TLSv1.2" hits the
      // second case and returns TLS_1_2.
      switch(javaName.hashCode()) {
      case -503070503:
         if (javaName.equals("TLSv1.1")) {
            return TlsProtocolVersion.TLS_1_1;
         }
         break;
      case -503070502:
         if (javaName.equals("TLSv1.2")) {
            return TlsProtocolVersion.TLS_1_2;
         }
         break;
      case -503070501:
         if (javaName.equals("TLSv1.3")) {
            return TlsProtocolVersion.TLS_1_3;
         }
         break;
      case 79201641:
         if (javaName.equals("SSLv3")) {
            return TlsProtocolVersion.SSL_3_0;
         }
         break;
      case 79923350:
         if (javaName.equals("TLSv1")) {
            return TlsProtocolVersion.TLS_1_0;
         }
      }

      // Any name that no branch matches, such as "TLSv1.4", ends here with an illegal-argument
      // error that quotes the name.
      TaskDispatcher2.throwIllegalArgumentMessage("Unexpected TLS version: ".concat(javaName));
      return null;
   }

   /**
    * The string is written into a fresh buffer and then decoded by PathCodec, which produces the
    * PathName. The false argument is passed through unchanged.
    */
   public static PathName fromString(String paramString) {
      paramString.getClass();
      ByteSequence separators = PathCodec.encodings;
      Buffer2 buffer = new Buffer2();
      buffer.writeString(paramString);
      PathName result = PathCodec.decode(buffer, false);
      return result;
   }

   /**
    * Converts the File through its toString path, so relative files stay relative.
    */
   public static PathName fromFile(File file) {
      String separator = PathName.DIRECTORY_SEPARATOR;
      String path = file.toString();
      path.getClass();
      PathName result = fromString(path);
      return result;
   }

   /**
    * Picks the render size in this order. First, width and height, if both are present and neither
    * has type 9. Next, width plus aspect ratio. Next, height plus aspect ratio. Last, a fixed 512
    * by 512. Each size is rounded up.
    */
   @Override
   public ValueHolder drawPictureToDrawable(ValueHolder input, LoadOptions options) {
      Picture picture;
      PictureSource data = (PictureSource)input.get();
      PictureInfo info = data.info;
      AspectRatio ratio = info.aspect;
      TextDimension width = info.width;
      // A width or height of type 9 skips this exact-size branch only. Such a width can still be
      // used below together with the aspect ratio.
      if (width != null && width.type != 9) {
         TextDimension height = data.info.height;
         if (height != null && height.type != 9) {
            float w = (float)((int)Math.ceil(width.toPixels()));
            float h = (float)((int)Math.ceil(data.info.height.toPixels()));
            picture = data.render((int)w, (int)h);
            return new ValueResource(new PictureDrawable(picture));
         }
      }

      if (width != null && ratio != null) {
         float w = width.toPixels();
         // Height follows the ratio: with width 100 and a ratio of width 4 to height 3, h = 100 *
         // 3 / 4 = 75, so the picture renders at 100 by 75.
         float h = w * (float)ratio.height / (float)ratio.width;
         picture = data.render((int)Math.ceil(w), (int)Math.ceil(h));
         return new ValueResource(new PictureDrawable(picture));
      } else {
         width = info.height;
         if (width != null && ratio != null) {
            float h = width.toPixels();
            // Mirror of the width case: height 90 with ratio width 4 to height 3 gives w = 90 * 4
            // / 3 = 120.
            float w = h * (float)ratio.width / (float)ratio.height;
            picture = data.render((int)Math.ceil(w), (int)Math.ceil(h));
            return new ValueResource(new PictureDrawable(picture));
         } else {
            picture = data.render(512, 512);
            return new ValueResource(new PictureDrawable(picture));
         }
      }
   }

   @Override
   public Object createIntegrityService() {
      return new ServiceRef("IntegrityService");
   }

   @Override
   public long getElapsed() {
      // Returns wall-clock time in milliseconds, not a monotonic elapsed count.
      return System.currentTimeMillis();
   }

   /**
    * Acts as an empty cursor: both first and last access always throw NoSuchElementException.
    */
   @Override
   public long nextLongOrFail() {
      throw new NoSuchElementException();
   }

   @Override
   public Object create(DependencyResolver resolver) {
      return new ServiceWrapper(((ServiceContainer)resolver).getService(DaoConverters.class));
   }

   @Override
   public long lastLongOrFail() {
      throw new NoSuchElementException();
   }

   @Override
   public void setExtractorDataSource(MediaExtractor mediaExtractor, Object referrer) throws IOException {
      // referrer must be an AssetFileDescriptor, or the cast throws. Passing its start offset and
      // length limits reading to that asset's byte range within the shared file.
      AssetFileDescriptor fd = (AssetFileDescriptor)referrer;
      mediaExtractor.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
   }

   @Override
   public void setRetrieverDataSource(MediaMetadataRetriever retriever, Object referrer) {
      AssetFileDescriptor fileDescriptor = (AssetFileDescriptor)referrer;
      retriever.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
   }

   @Override
   public void receive(EventData event) {
   }

   @Override
   public boolean next() {
      return false;
   }

   @Override
   public void reset() {
   }

   @Override
   public String synGetGrsUrl(String appId, String service) {
      // Initialization runs before the URL is built on every call, so the builder never runs
      // before GRS is set up.
      GrsInitializer.init();
      Context context = AppContextHolder.get();
      String url = GrsUrlBuilder.buildUrl(context, appId, service);
      return url;
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 6:
            // For kind 6, the identity hash is printed in base 16 to give a key-style label naming
            // EmptyResult.
            String hexString = Integer.toString(this.hashCode(), CharsKt.checkRadix(16));
            hexString.getClass();
            return StringConcat.concat("CreationExtras.Key@", hexString, "<", Reflection.getOrCreateKotlinClass(EmptyResult.class).getSimpleName(), ">");
         default:
            return super.toString();
      }
   }

   @Override
   public CeaTrackOutput createTransformer(int track, int mediaTrackType) {
      return new CeaTrackOutputImpl();
   }

   @Override
   public Object getFlagValue() {
      switch (this.kind) {
         case 16: {
            // The cast of the stored holder value checks its type, but the result comes from the
            // static provider read.
            BooleanSetting setting = (BooleanSetting)SettingsRegistry.store.holder.value;
            boolean booleanValue = (Boolean)BooleanSetting.provider.read();
            return new Boolean(booleanValue);
         }
         case 17: {
            List flags = FlagRegistry.flags;
            FlagSource.instance.get();
            // The stored Long is narrowed to int, so values outside the int range wrap.
            return (int)((Long)FlagKeys.retryLimit.read()).longValue();
         }
         case 18: {
            List flags = FlagRegistry.flags;
            FlagSource.instance.get();
            return (String)FlagKeys.tokenKey.read();
         }
         case 19: {
            List flags = FlagRegistry.flags;
            FlagSource.instance.get();
            Long value = (Long)FlagKeys.timeoutKey.read();
            // getClass() here turns a null stored value into an immediate NullPointerException
            // instead of returning null.
            value.getClass();
            return value;
         }
         case 20: {
            List flags = FlagRegistry.flags;
            FlagSource.instance.get();
            Long value = (Long)FlagKeys.pollKey.read();
            value.getClass();
            return value;
         }
         case 21: {
            List flags = FlagRegistry.flags;
            FlagSource.instance.get();
            return (int)((Long)FlagKeys.delayKey.read()).longValue();
         }
         case 22: {
            List flags = FlagRegistry.flags;
            FlagSource.instance.get();
            return (int)((Long)FlagKeys.delayMaxKey.read()).longValue();
         }
         case 23: {
            List flags = FlagRegistry.flags;
            FlagSource.instance.get();
            return (String)FlagKeys.label.read();
         }
         case 24: {
            List flags = FlagRegistry.flags;
            FlagSource.instance.get();
            return (int)((Long)FlagKeys.batchKey.read()).longValue();
         }
         case 25: {
            List flags = FlagRegistry.flags;
            BooleanFlag flag = (BooleanFlag)SettingsGroup.store.holder.value;
            Boolean value = (Boolean)BooleanFlag.provider.read();
            value.getClass();
            return value;
         }
         case 26: {
            List flags = FlagRegistry.flags;
            BooleanSettingsRegistry.instance.get();
            Boolean value = (Boolean)BooleanSettingsKeys.primaryKey.read();
            value.getClass();
            return value;
         }
         // Reached for kind 27 and for any kind without its own case, including 0 and 6.
         default: {
            List flags = FlagRegistry.flags;
            BooleanSettingsRegistry.instance.get();
            Boolean value = (Boolean)BooleanSettingsKeys.fallbackKey.read();
            value.getClass();
            return value;
         }
      }
   }
}
