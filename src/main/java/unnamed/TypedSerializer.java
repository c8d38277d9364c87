/*
 * Collects many unrelated small behaviours in one class. Each shared instance carries an integer
 * type, which writeTo, readFrom, getDefaultValue and toString branch on; the other interface
 * methods act the same for every type. Type 9 stores a preferences snapshot as a protocol-buffer
 * map and reads it back, and every other type stores a session configuration as text encoded by
 * SerializerContext.DEFAULT. Two static helpers stand apart: appendQueryParams writes name/value
 * pairs into a builder, and createOutputConfig builds a camera OutputConfiguration. getInstance
 * shares one lazily created ContextSingleton through its static field.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public class TypedSerializer implements ColorSource, ValueInterpolator, HexDecoder, FlexibleTypeFactory,
        VisibilityErrorReporter, ItemMetrics, StreamOutputFactory, DirectionalArrangement, PlainArrangement,
        ValueSupplier, Shutdownable, FileSerializer, IdentityTransform, ItemCollector, NeighborSource,
        ConscryptProvider {

    /**
     * The type given here picks the branch in the type-switched methods. Only 9, 7 and 15 are
     * tested by the switches in this class, so every other value takes the default branches.
     */
    public static final TypedSerializer serializerOne = new TypedSerializer(1);
    public static final IoConverter ioConverter = new IoConverter(10);
    public static final TypedSerializer serializerThree = new TypedSerializer(3);
    public static final TypedSerializer serializerFour = new TypedSerializer(4);
    public static final TypedSerializer serializerFive = new TypedSerializer(5);
    public static final TypedSerializer serializerSix = new TypedSerializer(6);
    public static final TypedSerializer serializerSeven = new TypedSerializer(7);
    public static final FlagValue trueFlag = new FlagValue(1);
    public static final FlagValue falseFlag = new FlagValue(0);
    public static final TypedSerializer serializerNine = new TypedSerializer(9);
    public static final TypedSerializer serializerTen = new TypedSerializer(10);
    /**
     * getDefaultValue returns this for every type except 9, so all of those callers share the one
     * instance built from five null arguments.
     */
    public static final SelfReturningWrapper defaultSessionConfig = new SelfReturningWrapper(null, null, null, null, null);
    public static final TypedSerializer serializerEleven = new TypedSerializer(11);
    public static final TypedSerializer serializerTwelve = new TypedSerializer(12);
    /**
     * Fixed at construction; the SourceMarker constructor ignores its argument and always sets 27.
     */
    public final int type;

    public TypedSerializer(int type) {
        this.type = type;
    }

    public TypedSerializer(SourceMarker marker) {
        this.type = 27;
    }

    // The list holds alternating parameter names and (nullable) values.
    public static final void appendQueryParams(StringBuilder builder, List list) {
        // Visits only even indices. For a list of size 4, the progression is 0 until 4 with step
        // 2: first 0, last 2, step 2, so it reads pairs at 0 and 2.
        kotlin.ranges.IntProgression progression = kotlin.ranges.RangesKt.step(kotlin.ranges.RangesKt.until(0, list.size()), 2);
        int index = progression.getFirst();
        int last = progression.getLast();
        int step = progression.getStep();
        // An empty list gives an empty progression and appends nothing. The list must have even
        // length: with size 3, last is 2, and index 2 reads element 3, which throws
        // IndexOutOfBoundsException.
        if (step > 0 && index <= last || step < 0 && last <= index) {
            while (true) {
                String name = (String) list.get(index);
                String value = (String) list.get(index + 1);
                // The separator goes only between pairs, and no leading '?' is written, so
                // ["a","1","b",null] becomes a=1&b.
                if (index > 0) {
                    builder.append('&');
                }
                builder.append(name);
                // A null value writes the bare name without '='. Names and values are appended
                // exactly as given, with no escaping.
                if (value != null) {
                    builder.append('=');
                    builder.append(value);
                }
                if (index == last) {
                    return;
                }
                index += step;
            }
        }
    }

    // Bits set in defaultsMask select the default value of the matching parameter.
    public static OutputConfigurationWrapper createOutputConfig(Surface surface, Integer format,
            MiscProviders outputType, MirrorMode mirrorMode, DynamicRangeProfile dynamicRangeProfile,
            StreamUseCase streamUseCase, List sensorPixelModes, Size size, boolean surfaceSharing,
            int surfaceGroupId, String physicalCameraId, int defaultsMask) {
        MiscProviders surfaceType = MiscProviders.SURFACE;
        Integer resolvedFormat;
        // Only bits 2, 4, 0x200 and 0x400 of the mask are read. They reset the format to null, the
        // output type to SURFACE, surface sharing to false and the group id to -1. For example,
        // 0x604 keeps the format but forces SURFACE, no sharing and no group.
        if ((defaultsMask & 2) != 0) {
            resolvedFormat = null;
        } else {
            resolvedFormat = format;
        }
        MiscProviders resolvedType;
        if ((defaultsMask & 4) != 0) {
            resolvedType = surfaceType;
        } else {
            resolvedType = outputType;
        }
        boolean shareSurface = (defaultsMask & 0x200) != 0 ? false : surfaceSharing;
        if ((defaultsMask & 0x400) != 0) {
            surfaceGroupId = -1;
        }
        resolvedType.getClass();
        OutputConfiguration configuration;
        // On API 35+ an IMAGE_READER output is built from format and size. Below 35 it takes the
        // deferred path, where it first needs a size and then matches none of the four types,
        // reaching the unsupported-type failure.
        if (resolvedType != MiscProviders.IMAGE_READER || Build.VERSION.SDK_INT < 35) {
            // Every type other than SURFACE builds a deferred configuration from a size and the
            // consumer class, so size is mandatory here.
            if (resolvedType != surfaceType) {
                if (size == null) {
                    TaskDispatcher2.throwIllegalState("Size must defined when creating a deferred OutputConfiguration.");
                    return null;
                }
                Class surfaceClass;
                if (resolvedType != MiscProviders.SURFACE_TEXTURE) {
                    if (resolvedType != MiscProviders.SURFACE_VIEW) {
                        if (resolvedType != MiscProviders.MEDIA_CODEC) {
                            if (resolvedType != MiscProviders.MEDIA_RECORDER) {
                                ExceptionThrower.failWithValue(resolvedType, "Unsupported OutputType: ");
                                return null;
                            }
                            // Deferred MEDIA_RECORDER and MEDIA_CODEC outputs both require API 35.
                            if (Build.VERSION.SDK_INT < 35) {
                                TaskDispatcher2.throwIllegalState("OutputType.MEDIA_RECORDER requires API 35 or higher.");
                                return null;
                            }
                            surfaceClass = MediaRecorder.class;
                        } else {
                            if (Build.VERSION.SDK_INT < 35) {
                                TaskDispatcher2.throwIllegalState("OutputType.MEDIA_CODEC requires API 35 or higher.");
                                return null;
                            }
                            surfaceClass = MediaCodec.class;
                        }
                    } else {
                        surfaceClass = SurfaceHolder.class;
                    }
                } else {
                    surfaceClass = SurfaceTexture.class;
                }
                configuration = new OutputConfiguration(size, surfaceClass);
            } else {
                // The SURFACE type needs a real surface; no size is consulted on this path.
                if (surface == null) {
                    TaskDispatcher2.throwIllegalState("non-null surface!");
                    return null;
                }
                try {
                    // A group id of -1, which bit 0x400 forces, means no group and selects the
                    // single-argument constructor.
                    configuration = surfaceGroupId != -1
                            ? new OutputConfiguration(surfaceGroupId, surface)
                            : new OutputConfiguration(surface);
                } catch (Throwable e) {
                    io.sentry.android.core.SentryLogcatAdapter.w("CXCP", "Failed to create an OutputConfiguration for " + surface + "!", e);
                    return null;
                }
            }
        } else {
            // The API 35 image-reader path needs both a format and a size, so bit 2 of the mask
            // makes this branch fail.
            if (resolvedFormat == null) {
                TaskDispatcher2.throwIllegalState("Required value was null.");
                return null;
            }
            if (size == null) {
                TaskDispatcher2.throwIllegalState("Required value was null.");
                return null;
            }
            configuration = CameraApi35.createForFormat(resolvedFormat, size);
        }

        // Sharing is enabled on whichever configuration was built, before any of the later
        // settings are applied.
        if (shareSurface) {
            configuration.enableSurfaceSharing();
        }

        if (physicalCameraId != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // A physicalCameraId below API 28 is a hard failure, unlike mirrorMode and dynamic
            // range, which only warn.
            if (sdkInt < 28) {
                ApiChecks.fail(StringFormatter.format(sdkInt, "physicalCameraId is not supported on API ", " (requires API 28)"));
                return null;
            }
            if (sdkInt >= 28) {
                CameraApi28.setPhysicalCameraId(configuration, physicalCameraId);
            }
        }

        if (mirrorMode != null) {
            int mode = mirrorMode.mode;
            int sdkInt = Build.VERSION.SDK_INT;
            // Below API 33 the mode cannot be applied. A warning is logged only for a mode other
            // than 0, so mode 0 passes silently.
            if (sdkInt >= 33) {
                CameraApi33.setMirrorMode(configuration, mode);
            } else if (mode != 0) {
                io.sentry.android.core.SentryLogcatAdapter.w("CXCP",
                        CommonUtils.buildIntString(sdkInt, "Cannot set mirrorMode to a non-default value on API ",
                        ". This may result in unexpected behavior. Requested ").append((Object) MirrorMode.modeName(mode)).toString());
            }
        }

        if (dynamicRangeProfile != null) {
            long profile = dynamicRangeProfile.value;
            int sdkInt = Build.VERSION.SDK_INT;
            // Below API 33 only a profile other than 1 logs a warning; profile 1 is skipped
            // without a message.
            if (sdkInt >= 33) {
                CameraApi33.setDynamicRangeProfile(configuration, profile);
            } else if (profile != 1L) {
                io.sentry.android.core.SentryLogcatAdapter.w("CXCP",
                        CommonUtils.buildIntString(sdkInt, "Cannot set dynamicRangeProfile to a non-default value on API ",
                        ". This may result in unexpected behavior. Requested ").append((Object) DynamicRangeProfile.format(profile)).toString());
            }
        }

        // A stream use case is dropped without any warning below API 33.
        if (streamUseCase != null && Build.VERSION.SDK_INT >= 33) {
            CameraApi33.setStreamUseCase(configuration, streamUseCase.value);
        }

        if (!sensorPixelModes.isEmpty()) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 31) {
                Iterator iterator = sensorPixelModes.iterator();
                if (iterator.hasNext()) {
                    throw ApplicationValidator.unexpectedElement(iterator);
                }
            } else {
                io.sentry.android.core.SentryLogcatAdapter.w("CXCP", "Cannot add sensorPixelModeUsed value on API " + sdkInt
                        + ". This may result in unexpected behavior. Requested " + sensorPixelModes);
            }
        }

        // Runs last, after every option has been applied, and only on API 28+.
        if (Build.VERSION.SDK_INT >= 28) {
            CameraApi28.finishConfiguration(configuration);
        }

        return new OutputConfigurationWrapper(configuration);
    }

    @Override
    public Object evaluate(SpanInfo span, float f) {
        // Scales the span's length by f: a length of 10 with f = 0.5 gives 5.
        return SpanInfos.lengthOf(span) * f;
    }

    @Override
    public float getScale() {
        return Float.NaN;
    }

    @Override
    public float getDefaultAlpha() {
        return 0.0F;
    }

    @Override
    public long getColor() {
        ColorValueCompanion companion = ColorValue.Companion;
        return ColorValue.DEFAULT_VALUE;
    }

    @Override
    public void arrange(DensityScope density, int totalSize, int[] sizes, Context2 layoutDirection, int[] outPositions) {
        // Only Ltr passes false; every other direction passes true to the same space-evenly
        // placement.
        if (layoutDirection == Context2.Ltr) {
            FlowArrangements.arrangeSpaceEvenly(totalSize, sizes, outPositions, false);
            return;
        }
        FlowArrangements.arrangeSpaceEvenly(totalSize, sizes, outPositions, true);
    }

    @Override
    public long passthrough(long confidence) {
        return confidence;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Unit writeTo(Object data, ByteSink sink) throws IOException {
        switch (type) {
            case 9:
                {
                    // Each entry's StringValue key contributes its value string as the proto map
                    // key, and the runtime class of the value picks the proto field.
                    Map map = ((PreferencesSnapshot) data).toMap();
                    ProtoBuilder mapBuilder = PreferenceMapProto.newBuilder();
                    Iterator iterator = map.entrySet().iterator();
                    Unit unit;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        unit = null;
                        if (!hasNext) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        StringValue key = (StringValue) entry.getKey();
                        Object value = entry.getValue();
                        String name = key.value;
                        ValueProto proto;
                        // Boolean is tested first, then Float, Double, Integer and Long by exact
                        // class, so a Short or Byte value reaches the unsupported-type error.
                        if (value instanceof Boolean) {
                            ProtoBuilder builder = ValueProto.newBuilder();
                            boolean booleanValue = (Boolean) value;
                            builder.copyOnWrite();
                            ValueProto.setBoolean((ValueProto) builder.instance, booleanValue);
                            proto = (ValueProto) builder.build();
                        } else if (value instanceof Float) {
                            ProtoBuilder builder = ValueProto.newBuilder();
                            float floatValue = ((Number) value).floatValue();
                            builder.copyOnWrite();
                            ValueProto.setFloat((ValueProto) builder.instance, floatValue);
                            proto = (ValueProto) builder.build();
                        } else if (value instanceof Double) {
                            ProtoBuilder builder = ValueProto.newBuilder();
                            double doubleValue = ((Number) value).doubleValue();
                            builder.copyOnWrite();
                            ValueProto.setDouble((ValueProto) builder.instance, doubleValue);
                            proto = (ValueProto) builder.build();
                        } else if (value instanceof Integer) {
                            ProtoBuilder builder = ValueProto.newBuilder();
                            int intValue = ((Number) value).intValue();
                            builder.copyOnWrite();
                            ValueProto.setInteger((ValueProto) builder.instance, intValue);
                            proto = (ValueProto) builder.build();
                        } else if (value instanceof Long) {
                            ProtoBuilder builder = ValueProto.newBuilder();
                            long longValue = ((Number) value).longValue();
                            builder.copyOnWrite();
                            ValueProto.setLong((ValueProto) builder.instance, longValue);
                            proto = (ValueProto) builder.build();
                        } else if (value instanceof String) {
                            ProtoBuilder builder = ValueProto.newBuilder();
                            String stringValue = (String) value;
                            builder.copyOnWrite();
                            ValueProto.setString((ValueProto) builder.instance, stringValue);
                            proto = (ValueProto) builder.build();
                        } else if (value instanceof Set) {
                            ProtoBuilder builder = ValueProto.newBuilder();
                            ProtoBuilder setBuilder = StringSetProto.newBuilder();
                            Iterable strings = (Iterable) value;
                            setBuilder.copyOnWrite();
                            StringSetProto.addAllStrings((StringSetProto) setBuilder.instance, strings);
                            builder.copyOnWrite();
                            ValueProto.setStringSet((ValueProto) builder.instance, (StringSetProto) setBuilder.build());
                            proto = (ValueProto) builder.build();
                        } else {
                            // Of the remaining cases only byte[] is accepted; any other class,
                            // such as a List, fails with its class name in the message. A null
                            // value fails every instanceof test and then throws
                            // NullPointerException at value.getClass().
                            if (!(value instanceof byte[])) {
                                TaskDispatcher2.throwIllegalState("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                                return unit;
                            }
                            ProtoBuilder builder = ValueProto.newBuilder();
                            byte[] bytes = (byte[]) value;
                            ProtoBytes protoBytes = ProtoBytes.copyFrom(bytes, 0, bytes.length);
                            builder.copyOnWrite();
                            ValueProto.setBytes((ValueProto) builder.instance, protoBytes);
                            proto = (ValueProto) builder.build();
                        }
                        mapBuilder.getClass();
                        name.getClass();
                        mapBuilder.copyOnWrite();
                        PreferenceMapProto.mutablePreferences((PreferenceMapProto) mapBuilder.instance).put(name, proto);
                    }
                    ProtoMessage message = (PreferenceMapProto) mapBuilder.build();
                    int serializedSize = message.getSerializedSize(null);
                    Logger logger = ProtoOutput.LOGGER;
                    // The output buffer is capped at 4096 bytes: a 100-byte message gets a
                    // 100-byte buffer, and a 10000-byte message gets 4096.
                    int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
                    ProtoOutput output = new ProtoOutput(sink, bufferSize);
                    message.writeTo(output);
                    // Flushes whatever the output still holds, and only when it holds something.
                    if (output.position > 0) {
                        output.flush();
                    }
                    unit = Unit.INSTANCE;
                    return unit;
                }
            default:
                {
                    SelfReturningWrapper config = (SelfReturningWrapper) data;
                    // Every type other than 9 treats data as a SelfReturningWrapper and writes its
                    // encoded text to the sink as UTF-8 bytes.
                    sink.write(kotlin.text.StringsKt.encodeToByteArray(SerializerContext.DEFAULT.encode(SelfReturningWrapper.Companion.serializer(), config)));
                    return Unit.INSTANCE;
                }
        }
    }

    @Override
    public Object get() {
        return EmptyResult.INSTANCE;
    }

    @Override
    public Object getDefaultValue() {
        switch (type) {
            case 9:
                // Type 9 gets a fresh snapshot on every call, while the other types all share
                // defaultSessionConfig.
                return new PreferencesSnapshot(true);
            default:
                return defaultSessionConfig;
        }
    }

    @Override
    public Object readFrom(FileInputStream stream) {
        try {
            switch (type) {
                case 9:
                    {
                        stream.getClass();
                        PreferenceMapProto preferences;
                        try {
                            if (false) {
                                throw (ProtoParseException) null;
                            }
                            // A ProtoParseException from parsing is rewrapped as CorruptionEvent,
                            // with the parse error as its cause.
                            preferences = PreferenceMapProto.parseFrom(stream);
                        } catch (ProtoParseException e) {
                            throw new CorruptionEvent("Unable to parse preferences proto.", e);
                        }
                        PreferencePair[] pairs = new PreferencePair[0];
                        PreferencesSnapshot snapshot = new PreferencesSnapshot(false);
                        PreferencePair[] pairsCopy = Arrays.copyOf(pairs, 0);
                        snapshot.warnIfEditing();
                        int length = pairsCopy.length;
                        PreferencesSnapshot result = null;
                        if (length > 0) {
                            PreferencePair pair = pairsCopy[0];
                            throw null;
                        }
                        Map map = preferences.getPreferences();
                        map.getClass();
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            String key = (String) entry.getKey();
                            ValueProto value = (ValueProto) entry.getValue();
                            key.getClass();
                            value.getClass();
                            // valueCase 0 maps to -1 and fails as a null case; every other case
                            // goes through the ordinal table. Cases 1 to 8 then read the boolean,
                            // float, double, integer, long, string, string-set and bytes fields,
                            // and case 9 fails as an unset value.
                            int valueCase = value.getValueCase();
                            switch (valueCase == 0 ? -1 : EnumOrdinalMap.ordinalMap[ApplicationValidator.ordinalOf(valueCase)]) {
                                case -1:
                                    throw new CorruptionEvent("Value case is null.", null);
                                case 1:
                                    snapshot.putValue(new StringValue(key), value.getBoolean());
                                    continue;
                                case 2:
                                    snapshot.putValue(new StringValue(key), value.getFloat());
                                    continue;
                                case 3:
                                    snapshot.putValue(new StringValue(key), value.getDouble());
                                    continue;
                                case 4:
                                    snapshot.putValue(new StringValue(key), value.getInteger());
                                    continue;
                                case 5:
                                    snapshot.putValue(new StringValue(key), value.getLong());
                                    continue;
                                case 6:
                                    {
                                        StringValue preferenceKey = new StringValue(key);
                                        String text = value.getString();
                                        text.getClass();
                                        snapshot.putValue(preferenceKey, text);
                                        continue;
                                    }
                                case 7:
                                    {
                                        StringValue preferenceKey = new StringValue(key);
                                        ProtoStringList strings = value.getStringSet().getStrings();
                                        strings.getClass();
                                        snapshot.putValue(preferenceKey, CollectionsKt.s0(strings));
                                        continue;
                                    }
                                case 8:
                                    {
                                        StringValue preferenceKey = new StringValue(key);
                                        ProtoBytes protoBytes = value.getBytes();
                                        int size = protoBytes.size();
                                        byte[] bytes;
                                        // An empty bytes field reuses the shared EMPTY_BYTES array
                                        // instead of allocating; otherwise the bytes are copied
                                        // into a new array of the same size.
                                        if (size == 0) {
                                            bytes = ProtoInternals.EMPTY_BYTES;
                                        } else {
                                            bytes = new byte[size];
                                            protoBytes.copyTo(size, bytes);
                                        }
                                        bytes.getClass();
                                        snapshot.putValue(preferenceKey, bytes);
                                        continue;
                                    }
                                case 9:
                                    throw new CorruptionEvent("Value not set.", null);
                                default:
                                    WhenHelpers.noBranchMatched();
                                    break;
                            }
                            return result;
                        }
                        Map entries = snapshot.toMap();
                        // The collected entries are copied into a LinkedHashMap, which keeps the
                        // order they were added in, and wrapped in a new snapshot.
                        LinkedHashMap copy = new LinkedHashMap<>(entries);
                        result = new PreferencesSnapshot(copy, true);
                        return result;
                    }
                default:
                    try {
                        SerializerContext format = SerializerContext.DEFAULT;
                        // Reads the entire stream into memory and decodes it to text before
                        // parsing.
                        String text = kotlin.text.StringsKt.decodeToString(StreamUtils.readBytes(stream));
                        format.getClass();
                        return (SelfReturningWrapper) format.decode(SelfReturningWrapper.Companion.serializer(), text);
                    } catch (Exception e) {
                        throw new CorruptionEvent("Cannot parse session configs", e);
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was thrown unchanged, so CorruptionEvent and checked exceptions
            // pass through unwrapped even though readFrom declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void clearList(DeclarationOwner owner, ArrayList list) {
    }

    @Override
    public StreamAdapters getBounds() {
        return null;
    }

    @Override
    public byte[] hexToBytes(String hexString) throws HexFormatException {
        char[] chars = hexString.toCharArray();
        int length = chars.length;
        // Odd length is rejected before any digit is read; an empty string yields an empty array.
        if ((length & 1) != 0) {
            throw new HexFormatException("Odd number of characters.");
        }
        byte[] bytes = new byte[length >> 1];
        int i = 0;
        int index = 0;
        while (index < length) {
            // Character.digit accepts both letter cases, so "1aF0" gives 0x1A and 0xF0. index is
            // advanced only after a digit is accepted, so the error names the bad character's
            // position: for "1g" it is 1.
            int high = Character.digit(chars[index], 16);
            if (high == -1) {
                throw new HexFormatException(CommonUtils3.concatIntToString(index, "Illegal hexadecimal character at index "));
            }
            index++;
            int low = Character.digit(chars[index], 16);
            if (low == -1) {
                throw new HexFormatException(CommonUtils3.concatIntToString(index, "Illegal hexadecimal character at index "));
            }
            index++;
            // high << 4 | low stays within 0 to 255; for example, 15 and 0 give 240, which is
            // stored as the byte -16.
            bytes[i] = (byte) ((high << 4 | low) & 0xff);
            i++;
        }
        return bytes;
    }

    @Override
    public void unsupportedOp(OperationTarget target) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void attach(ReflectOwner descriptor) {
        // Only a null descriptor has an effect, throwing IllegalArgumentException; any other
        // argument returns at once.
        if (descriptor == null) {
            String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "descriptor",
                    "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1",
                    "reportCannotInferVisibility");
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public void arrangeHorizontal(int totalSize, MeasureDensity density, int[] sizes, int[] outPositions) {
        FlowArrangements.arrangeSpaceEvenly(totalSize, sizes, outPositions, false);
    }

    @Override
    public ResolvedType createFlexibleType(ClientMessageOptions proto, String flexibleId, DefaultType lowerBound,
            DefaultType upperBound) {
        proto.getClass();
        flexibleId.getClass();
        lowerBound.getClass();
        upperBound.getClass();
        // Only the id kotlin.jvm.PlatformType builds a real flexible type. Any other id gives an
        // error type carrying the id and both bounds as text.
        if (!flexibleId.equals("kotlin.jvm.PlatformType")) {
            return ErrorTypes.createErrorType(ErrorTypeConstructorKind.ERROR_FLEXIBLE_TYPE, flexibleId,
                    lowerBound.toString(), upperBound.toString());
        }
        // With the RAW flag set, the bounds form a raw flexible type; without it, the general
        // flexible type is created.
        if (proto.hasFlag(TypeFlags.RAW)) {
            return new RawFlexibleType(lowerBound, upperBound);
        }
        return FlexibleTypes.create(lowerBound, upperBound);
    }

    @Override
    public Iterable collectValues(Object item) {
        ItemWrapper wrapper = (ItemWrapper) item;
        int marker = GraphDefaults.MARKER;
        Collection children = wrapper.getChildren();
        // Produces one value per child, in the children's iteration order.
        ArrayList values = new ArrayList<>(CollectionUtils.sizeOrDefault(children, 10));
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            ItemWrapper child = (ItemWrapper) iterator.next();
            values.add(child.getValue());
        }
        return values;
    }

    @Override
    public void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void shutdown() {
    }

    public boolean isVariant() {
        // Decided by the runtime class, so the answer can differ between subclasses that share the
        // same type value.
        return this instanceof VariantMarker;
    }

    @Override
    public String toString() {
        // Types 7 and 15 have fixed names; all others fall back to Object's class-name-and-hash
        // form.
        switch (type) {
            case 7:
                return "NoDeclaredBrand";
            case 15:
                return "Arrangement#SpaceEvenly";
            default:
                return super.toString();
        }
    }

    public void placeItem(float size, float arrangement, float screenSize, ItemPlacer placementScope) {
        // Only size is passed on, with 0 as the second argument; arrangement and screenSize are
        // not used.
        placementScope.place(size, 0.0F);
    }

    public ContextSingleton getInstance(Context context) {
        context.getClass();
        ContextSingleton instance = ContextSingleton.instance;
        // The fast path returns an existing instance without locking. Otherwise the field is read
        // again under the lock, so callers synchronizing on this object create at most one
        // instance.
        if (instance == null) {
            ContextSingleton created;
            synchronized (this) {
                created = ContextSingleton.instance;
                if (created == null) {
                    // Built from the cached context for the argument; a null result from the cache
                    // throws NullPointerException in requireNonNull before anything is stored.
                    created = new ContextSingleton(Objects.requireNonNull(ContextCache.getCachedContext(context)));
                    ContextSingleton.instance = created;
                }
            }
            return created;
        }
        return instance;
    }

    @Override
    public OutputTrack createUnsupported(int first, int second) {
        throw new UnsupportedOperationException();
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original throwable is
        // thrown as-is and the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
