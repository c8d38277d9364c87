/*
 * Implements several unrelated interfaces in one class. Each method reads the shared, non-final
 * target field as the one type that method needs. Targets include a two-element array of schema
 * sources or class resolvers, telemetry data, a consent EnumMap, a location provider sink, a
 * logger, an event uploader, and a response handler. The mode is consulted only by toString and
 * provide. Every other method assumes the caller built the object with a target of the right type.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.location.LocationResult;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;

import java.lang.reflect.InvocationTargetException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Reflection;

public final class LocationResultHandler implements EventInterceptor, RemoteInvocation, ListenerNotifier, ClassResolver, InstanceProvider, ValueProvider, MessageSchemaSource, ConfigSource {
    public final int mode;
    public Object target;

    public LocationResultHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Copies the given map into a fresh EnumMap keyed by ConsentType, so later puts do not touch
     * the caller's map. The mode is fixed at 4 so that toString serializes the consents.
     */
    public LocationResultHandler(EnumMap map) {
        this.mode = 4;
        EnumMap enumMapCopyOf = new EnumMap(ConsentType.class);
        this.target = enumMapCopyOf;
        enumMapCopyOf.putAll(map);
    }

    @Override // unnamed.MessageSchemaSource
    public boolean supportsType(Class cls) {
        MessageSchemaSource[] sources = (MessageSchemaSource[]) this.target;
        boolean supported = true;
        int i = 0;
        while (true) {
            if (i >= 2) {
                supported = false;
                break;
            }
            if (sources[i].supportsType(cls)) {
                break;
            }
            i++;
        }
        return supported;
    }

    @Override // unnamed.ClassResolver
    public boolean supports(Class cls) {
        ClassResolver[] resolvers = (ClassResolver[]) this.target;
        boolean supported = true;
        int i = 0;
        while (true) {
            if (i >= 2) {
                supported = false;
                break;
            }
            if (resolvers[i].supports(cls)) {
                break;
            }
            i++;
        }
        return supported;
    }

    @Override
    public final ConfigResult buildConfig() {
        CityPicker cityPicker = new CityPicker();
        // The client type is chosen from the runtime environment, thick or thin. The target is
        // wrapped in an InstanceHolder and then a ProviderWrapper, so the picker reads it lazily.
        cityPicker.clientType = ClientEnvironment.isThickClient() ? ClientType.TYPE_THICK : ClientType.TYPE_THIN;
        Valid3 valid3 = (Valid3) this.target;
        InstanceHolder holder = new InstanceHolder();
        holder.instance = valid3;
        cityPicker.source = new ProviderWrapper(holder);
        return new ConfigResult(cityPicker, 0);
    }

    /**
     * Only mode 4 creates an empty consent map. Every other mode leaves the target null in this
     * constructor.
     */
    public LocationResultHandler(int mode) {
        this.mode = mode;
        int i = this.mode;
        if (i == 4) {
            this.target = new EnumMap(ConsentType.class);
        }
    }

    @Override
    public void onEvent(String origin, String eventName, Bundle bundle) {
        // TextUtils.isEmpty treats both null and "" as empty. Only then is the bundle logged as an
        // "_err" event under origin "auto", stamped with the current wall-clock time. Any
        // non-empty origin ends in an illegal-state failure.
        if (TextUtils.isEmpty(origin)) {
            EventUploader eventUploader = (EventUploader) this.target;
            // This only checks that the clock exists. The timestamp itself comes from
            // System.currentTimeMillis.
            Objects.requireNonNull(((MeasurementClient2) eventUploader.owner).clock);
            eventUploader.logInternalEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        EventUploader eventUploader2 = (EventUploader) this.target;
        Objects.requireNonNull(eventUploader2);
        TaskDispatcher2.throwIllegalState("Unexpected call on client side");
    }

    @Override
    public void accept(Object client, Object completion) throws RemoteException {
        ErrorCallback2 errorCallback2 = (ErrorCallback2) completion;
        BinderBase binderBase = (TelemetryServiceProxy) ((TelemetryClient) client).getService();
        TelemetryData telemetryData = (TelemetryData) this.target;
        // The telemetry data is written into a parcel and sent as transaction code 1 with flag 1,
        // which is IBinder.FLAG_ONEWAY, with no reply parcel.
        Parcel parcel = binderBase.obtainParcel();
        ParcelHelper.writeParcelable(parcel, telemetryData);
        try {
            binderBase.remote.transact(1, parcel, null, 1);
        } finally {
            // The parcel is recycled even if transact throws. In that case the RemoteException
            // propagates and the completion never receives a result.
            parcel.recycle();
        }
        errorCallback2.setResult(null);
    }

    @Override // unnamed.ClassResolver
    public ProtoRawInfo resolve(Class cls) {
        ClassResolver[] resolvers = (ClassResolver[]) this.target;
        // The first of the two resolvers that supports the class produces the result. If neither
        // does, the helper fails with the class name in the message. The null return is reached
        // only if that helper returns normally.
        for (int i = 0; i < 2; i++) {
            ClassResolver classResolver = resolvers[i];
            if (classResolver.supports(cls)) {
                return classResolver.resolve(cls);
            }
        }
        ErrorUtils.fail("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override // unnamed.MessageSchemaSource
    public RawMessageInfo schemaFor(Class cls) {
        MessageSchemaSource[] sources = (MessageSchemaSource[]) this.target;
        // Uses the same first-match-of-two lookup as resolve, but over the schema sources.
        for (int i = 0; i < 2; i++) {
            MessageSchemaSource source = sources[i];
            if (source.supportsType(cls)) {
                return source.schemaFor(cls);
            }
        }
        ErrorUtils.fail("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public final void logPayload(String name, int status, Throwable error, byte[] body, Map headers) {
        ((ResponseHandler) this.target).handleResponse(name, status, error, body, headers);
    }

    @Override
    public void deliverResult(Object obj) {
        ((LocationCallbackAdapter) obj).onLocationResult((LocationResult) this.target);
    }

    public void requestLocation(LocationUpdateEntry entry) {
        // A missing update request is only logged, and no location is requested.
        if (entry.updatesRequest == null) {
            LocationLog.info("NLPProvider", "locationRequest is invalid");
            return;
        }
        LocationLog.info("NLPProvider", "requestLocation, LocationRequest is " + entry.updatesRequest.getLocationRequest());
        FlowSink flowSink = (FlowSink) this.target;
        RequestLocationUpdatesRequest requestLocationUpdatesRequest = entry.updatesRequest;
        NativeLocationListener listener = entry.listener;
        // The work holds the sink's lock, so requests here and removals in removeLocationUpdates
        // on the same sink run one at a time.
        synchronized (flowSink) {
            if (requestLocationUpdatesRequest != null) {
                // A null listener skips this block and falls through to the illegal-argument log
                // after it.
                if (listener != null) {
                    LocationRequest locationRequest = requestLocationUpdatesRequest.getLocationRequest();
                    if (locationRequest != null) {
                        int priority = locationRequest.getPriority();
                        // Priorities 100, 102, 104, 300 and 400 map to the "network" provider. Any
                        // other priority leaves the provider empty and returns silently, with no
                        // log.
                        String provider = (priority == 100 || priority == 102 || priority == 104 || priority == 300 || priority == 400) ? "network" : "";
                        if (TextUtils.isEmpty(provider)) {
                            return;
                        }
                        long requestedInterval = locationRequest.getInterval();
                        // Math.min against the type's maximum always returns the requested value
                        // itself.
                        long interval = Math.min(requestedInterval, Long.MAX_VALUE);
                        float minDistance = Math.min(locationRequest.getSmallestDisplacement(), Float.MAX_VALUE);
                        try {
                            // The request is first made by reflection. The five reflection-related
                            // exceptions fall back to a direct LocationManager request. A
                            // SecurityException or any other exception is only logged, and no
                            // fallback is tried.
                            flowSink.requestByReflection(listener, locationRequest, provider, interval, minDistance);
                        } catch (ClassNotFoundException unused) {
                            LocationLog.error("NativeNetworkProvider", "requestLocationByNative ClassNotFoundException");
                            flowSink.requestByLocationManager(provider, interval, minDistance, listener);
                        } catch (IllegalAccessException unused2) {
                            LocationLog.error("NativeNetworkProvider", "requestLocationByNative IllegalAccessException");
                            flowSink.requestByLocationManager(provider, interval, minDistance, listener);
                        } catch (InstantiationException unused3) {
                            LocationLog.error("NativeNetworkProvider", "requestLocationByNative InstantiationException");
                            flowSink.requestByLocationManager(provider, interval, minDistance, listener);
                        } catch (NoSuchMethodException unused4) {
                            LocationLog.error("NativeNetworkProvider", "requestLocationByNative NoSuchMethodException");
                            flowSink.requestByLocationManager(provider, interval, minDistance, listener);
                        } catch (InvocationTargetException unused5) {
                            LocationLog.error("NativeNetworkProvider", "requestLocationByNative InvocationTargetException");
                            flowSink.requestByLocationManager(provider, interval, minDistance, listener);
                        } catch (SecurityException unused6) {
                            LocationLog.error("NativeNetworkProvider", "requestLocationByNative SecurityException");
                        } catch (Exception unused7) {
                            LocationLog.error("NativeNetworkProvider", "requestLocationByNative other exception");
                        }
                    } else {
                        LocationLog.error("NativeNetworkProvider", "requestLocationFromNative, illegal argument");
                    }
                    return;
                }
            }
            LocationLog.error("NativeNetworkProvider", "requestLocationFromNative, illegal argument");
        }
    }

    public void removeLocationUpdates(LocationUpdateEntry entry) {
        NativeLocationListener listener = entry.listener;
        // The listener is unregistered under the sink's lock. Any failure is logged and not
        // rethrown.
        if (listener != null) {
            FlowSink flowSink = (FlowSink) this.target;
            synchronized (flowSink) {
                try {
                    ((LocationManager) flowSink.locationManager).removeUpdates(listener);
                } catch (IllegalArgumentException unused) {
                    LocationLog.error("NativeNetworkProvider", "removeUpdates, IllegalArgumentException");
                } catch (SecurityException unused2) {
                    LocationLog.error("NativeNetworkProvider", "removeUpdates, SecurityException");
                } catch (Exception unused3) {
                    LocationLog.error("NativeNetworkProvider", "removeUpdates, other exception");
                }
            }
        }
        // The request is removed from the registry whether or not a listener was present and
        // whether or not removeUpdates succeeded.
        if (entry.updatesRequest != null) {
            RequestRegistry.getInstance().remove(entry.updatesRequest);
        }
    }

    public void reportEvent(int level, String message, List args, boolean monitored, boolean fromService) {
        MeasurementComponent component = (MeasurementLogger) this.target;
        // Maps level to a log channel: 1 goes to debug, 2 to an error channel, 4 to verbose, 5 to
        // a warning channel, and anything else, including 3, to info.
        int levelIndex = level - 1;
        call logCall;
        if (levelIndex != 0) {
            if (levelIndex != 1) {
                if (levelIndex != 3) {
                    if (levelIndex != 4) {
                        LogSink logSink = ((MeasurementClient2) component.owner).logSink;
                        MeasurementClient2.checkInitialized(logSink);
                        logCall = logSink.info;
                    } else if (monitored) {
                        LogSink logSink = ((MeasurementClient2) component.owner).logSink;
                        MeasurementClient2.checkInitialized(logSink);
                        logCall = logSink.monitoredWarning;
                    } else if (!fromService) {
                        LogSink logSink = ((MeasurementClient2) component.owner).logSink;
                        MeasurementClient2.checkInitialized(logSink);
                        logCall = logSink.localWarning;
                    } else {
                        LogSink logSink = ((MeasurementClient2) component.owner).logSink;
                        MeasurementClient2.checkInitialized(logSink);
                        logCall = logSink.warning;
                    }
                } else {
                    LogSink logSink = ((MeasurementClient2) component.owner).logSink;
                    MeasurementClient2.checkInitialized(logSink);
                    logCall = logSink.verbose;
                }
            } else if (monitored) {
                LogSink logSink = ((MeasurementClient2) component.owner).logSink;
                MeasurementClient2.checkInitialized(logSink);
                logCall = logSink.monitoredError;
            } else if (!fromService) {
                LogSink logSink = ((MeasurementClient2) component.owner).logSink;
                MeasurementClient2.checkInitialized(logSink);
                logCall = logSink.localError;
            } else {
                LogSink logSink = ((MeasurementClient2) component.owner).logSink;
                MeasurementClient2.checkInitialized(logSink);
                logCall = logSink.error;
            }
        } else {
            LogSink logSink = ((MeasurementClient2) component.owner).logSink;
            MeasurementClient2.checkInitialized(logSink);
            logCall = logSink.debug;
        }
        // The number of arguments picks the call. From one to three, the arguments are passed
        // along; logTriple takes the message first. With zero or more than three, only the message
        // is logged and the arguments are dropped.
        int size = args.size();
        if (size == 1) {
            logCall.logValue(args.get(0), message);
        } else if (size == 2) {
            logCall.logPair(args.get(0), args.get(1), message);
        } else if (size == 3) {
            logCall.logTriple(message, args.get(0), args.get(1), args.get(2));
        } else {
            logCall.log(message);
        }
    }

    public void setConsentValue(ConsentType consentType, int sourceCode) {
        EnumMap enumMap = (EnumMap) this.target;
        ConsentSource source;
        // Maps the source code to a consent source: -30 to TCF, -20 and 0 to API, -10 to MANIFEST,
        // and 30 to INITIALIZATION. Every other code is stored as UNSET, and the entry is still
        // written to the map.
        if (sourceCode != -30) {
            if (sourceCode != -20) {
                if (sourceCode == -10) {
                    source = ConsentSource.MANIFEST;
                } else if (sourceCode != 0) {
                    source = sourceCode != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION;
                } else {
                    source = ConsentSource.API;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        enumMap.put(consentType, source);
    }

    public void putConsent(ConsentType consentType, ConsentSource source) {
        ((EnumMap) this.target).put(consentType, source);
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.mode) {
            case 4:
                // Writes "1" followed by one source code for each ConsentType, in enum declaration
                // order. Types missing from the map count as UNSET. Example: with two types where
                // only the first is set, the output is "1", then that source's code, then UNSET's
                // code.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public Object provide() {
        switch (this.mode) {
            case 8:
                // Mode 8 delegates to the wrapped provider and rejects a null result with a
                // NullPointerException that names the @Provides rule.
                ProvidedInstance instance = (ProvidedInstance) ((InstanceProvider) this.target).provide();
                if (instance == null) {
                    TaskDispatcher2.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
                }
                return instance;
            default:
                // Every other mode builds a new CacheSizeCalculator on each call. It uses the
                // context held by the target holder's instance.
                Context context = ((ContextHolder) ((InstanceHolder) this.target).instance).context;
                return new CacheSizeCalculator(context);
        }
    }
}
