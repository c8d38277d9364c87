/*
 * Declares the calls of a remote measurement service as an IInterface. Most calls identify the app
 * through a zzr argument, while onEventOccurred, computeEventDigest and the two query methods take
 * an app id string instead. Each call that returns a value declares RemoteException and the void
 * calls do not. setConsentSettings and fetchAppConfig pass their outcome to a callback instead of
 * returning it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzon;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

public interface MeasurementServiceApi extends IInterface {

   void setDefaultEventParameters(Bundle parameters, zzr app);

   List getUserProperties(String origin, String name, boolean includeInternal, zzr app) throws RemoteException;

   List getConditionalUserProperties(String origin, String name, zzr app) throws RemoteException;

   void onEventOccurred(long timestamp, String name, String origin, String appId);

   String getAppInstanceId(zzr app) throws RemoteException;

   void endSession(zzr app);

   void startAppSession(zzr app);

   void setConditionalUserProperty(zzr app, zzaf property);

   void logEvent(zzah event, zzr app);

   void disconnectFromService(zzr app);

   void setUserProperty(zzpk property, zzr app);

   byte[] computeEventDigest(zzbg event, String appId) throws RemoteException;

   void resetData(zzr app);

   void uploadEventBatch(zzbg event, zzr app);

   zzao getAppMetadata(zzr app) throws RemoteException;

   void beginAdUnitSession(zzr app);

   void setConsentSettings(zzr app, zzon consent, ConsentCallback callback);

   void clearStoredData(zzr app);

   void uploadQueuedData(zzr app);

   void fetchAppConfig(zzr app, Bundle options, AppConfigCallback callback);

   /**
    * String-keyed counterpart of getConditionalUserProperties, taking appId where that method
    * takes zzr.
    */
   List queryConditionalUserProperties(String appId, String origin, String name) throws RemoteException;

   /**
    * String-keyed counterpart of getUserProperties, with the same includeInternal flag but appId
    * in place of zzr.
    */
   List queryUserProperties(String appId, String origin, String name, boolean includeInternal) throws RemoteException;
}
