/*
 * Writes a device-info value into a FieldWriter as four named fields: platform as an int, version
 * and buildVersion as objects, and jailbroken as a boolean. The keys are created once in the
 * static initializer, and the single INSTANCE is shared.
 */
package unnamed;

import java.io.IOException;

public final class DeviceInfoEncoder implements Action {
   public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
   public static final FieldKey PLATFORM;
   public static final FieldKey VERSION;
   public static final FieldKey BUILD_VERSION;
   public static final FieldKey JAILBROKEN;

   @Override
   public void encode(Object value, Object context) throws IOException {
      DeviceInfoModel model = (DeviceInfoModel)value;
      FieldWriter writer = (FieldWriter)context;
      FieldKey platformKey = PLATFORM;
      // Only DeviceInfoImpl can be read here, and any other DeviceInfoModel fails with
      // ClassCastException.
      DeviceInfoImpl info = (DeviceInfoImpl)model;
      writer.writeInt(platformKey, info.platform);
      writer.writeObject(VERSION, info.version);
      writer.writeObject(BUILD_VERSION, info.buildVersion);
      writer.writeBoolean(JAILBROKEN, info.jailbroken);
   }

   static {
      PLATFORM = FieldKey.of("platform");
      VERSION = FieldKey.of("version");
      BUILD_VERSION = FieldKey.of("buildVersion");
      JAILBROKEN = FieldKey.of("jailbroken");
   }
}
