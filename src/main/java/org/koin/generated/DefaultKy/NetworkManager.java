/*
 * Owns the network client that sends reports, and starts listening to stand data as soon as it is
 * built. The constructor makes an initial client from the default request and launches collection
 * of two storage flows. sendRequest launches each report as its own coroutine on that same scope
 * service. createClient assembles the sending and reporting chain around one RequestConfig and
 * shares some of its parts through SharedState.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import unnamed.ClickStreamRef;
import unnamed.CoroutineBuildersKt;
import unnamed.DeferredValue;
import unnamed.FlowCollection;
import unnamed.FlowUtils2;
import unnamed.StateFlowRef;
import unnamed.TaskDispatcher2;

public final class NetworkManager {
   public final Context context;
   public final ClientConfig clientConfig;
   public final AppScopeHolder scope;
   /**
    * These are public and non-final, so the request and the client can be swapped after
    * construction.
    */
   public Element clientRequest;
   public ClientHolder clientHolder;
   public String sessionKey;

   public final void sendRequest(AuthResultSource report) {
      // Returns once the coroutine is launched, not when the report is sent. The scope must be an
      // AppScopeHolderImpl or the cast fails.
      CoroutineBuildersKt.launch(((AppScopeHolderImpl) this.scope).getAlphaService(), null, null, new SendReportCoroutine(this, report, null), 3);
   }

   public NetworkManager(Context context, ActionHandler2 standsStorage, ClientConfig clientConfig, AppScopeHolder scope) {
      this.context = context;
      this.clientConfig = clientConfig;
      this.scope = scope;
      this.clientRequest = RequestDefaults.defaultRequest;
      // context and clientConfig must already be assigned here, because createClient reads both.
      this.clientHolder = this.createClient(this.clientRequest);
      this.sessionKey = "";
      // standsStorage must be a StandsStorage at runtime.
      StateFlowRef remoteDataFlow = ((StandsStorage) standsStorage).getStandFlow();
      ClickStreamRef defaultStandsFlow = ((StandsStorage) standsStorage).getClickStreamStandsFlow();
      StandsCollector collector = new StandsCollector(this, null);
      // StandsCollector receives this manager and handles both flows together, on the same service
      // that sendRequest uses.
      FlowUtils2.launchCollection(new FlowCollection(remoteDataFlow, defaultStandsFlow, collector, 0), ((AppScopeHolderImpl) scope).getAlphaService());
   }

   public final ClientHolder createClient(Element request) {
      String host = UrlFormatter.format(request.host);
      String uri = UrlFormatter.format(request.path);
      Context context = this.context;
      ClientConfig clientConfig = this.clientConfig;
      RequestConfig requestConfig = new RequestConfig(uri, host);

      // These are fixed for every client: a 10000 ms timeout and 10 retries.
      requestConfig.timeoutMillis = 10000L;
      requestConfig.retryCount = 10;
      DeferredValue lazyValue = SharedState.lazyValue;
      if (clientConfig == null) {
         TaskDispatcher2.throwIllegalState("NetworkClientBuilder must be set");
      } else {
         Context applicationContext = context.getApplicationContext();
         SchedulerHandler scheduler = (SchedulerHandler) SharedState.lazyValue.getValue();
         EventBatcher batchedSender = new EventBatcher(requestConfig, scheduler);
         // clientConfig must be a DefaultClientConfig; its host becomes the endpoint for the
         // direct DataSender.
         ServerEndpoint endpoint = ((DefaultClientConfig) clientConfig).host;
         DataSender reportSender = new DataSender(requestConfig, endpoint);
         DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(applicationContext, requestConfig);
         // The shared identifier manager is created lazily on first use
         if (SharedState.sharedConfig == null) {
            DeviceIdStore store = new DeviceIdStore();
            SharedState.sharedConfig = new IdentifierManager(applicationContext, store);
         }

         // An identifier manager already held in SharedState is reused, so deviceIdProvider and
         // identifierManager are the same object.
         IdentifierManager deviceIdProvider = SharedState.sharedConfig;
         if (SharedState.sharedConfig == null) {
            DeviceIdStore store = new DeviceIdStore();
            SharedState.sharedConfig = new IdentifierManager(applicationContext, store);
         }

         IdentifierManager identifierManager = SharedState.sharedConfig;
         ValidatedServer generator = new ValidatedServer(identifierManager);
         // A new LocaleProvider replaces SharedState.sharedInstance on each call, so the provider
         // of the latest client is the shared one.
         LocaleProvider localeProvider = SharedState.sharedInstance = new LocaleProvider(applicationContext, deviceIdProvider, generator);
         ServicePair servicePair = new ServicePair(deviceInfoProvider, localeProvider);
         CompositeSender compositeSender = new CompositeSender(batchedSender, reportSender, servicePair);
         ReportSender config = new ReportSender(applicationContext);
         DataSerializer attachments = new DataSerializer();
         ReportFormatter interceptors = new ReportFormatter(applicationContext, requestConfig);
         DataCompressor reports = new DataCompressor(applicationContext, config, attachments, interceptors);
         ReportPipeline pipeline = new ReportPipeline(reports);
         SourceTargetPair sourceTarget = new SourceTargetPair(compositeSender, pipeline);
         LocaleProvider sharedInstance = SharedState.sharedInstance;
         return new ClientHolder(sourceTarget, sharedInstance);
      }

      return null;
   }
}
