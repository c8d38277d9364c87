/*
 * Gathers many small callback implementations in one class; the int type field picks the behaviour
 * of create and getFlagValue, and the preset instances fix it at construction. The other methods
 * ignore type. They cover a list-preference summary, root key setup in a static key store manager
 * chosen by initKeyStore, a bundle payload filter, and a local-versus-remote module version
 * comparison. They also set media data sources from a file descriptor and send GET and POST calls
 * through a fresh HTTP client. Two static helpers drop HTTP/1.0 from a protocol list and encode
 * the remaining names as length-prefixed bytes.
 */
package unnamed;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.gms.tasks.Task;
import com.huawei.wisesecurity.ucs.common.exception.UcsKeyStoreException;
import com.huawei.wisesecurity.ucs.common.log.LogUcs;
import com.huawei.wisesecurity.ucs.credential.entity.UcsKeyStoreProvider;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.text.Regex;

public final class UcsHelper implements PreferenceSummaryProvider, PayloadContinuation, SocketTypeChecker, NetworkCapability, MediaSourceInitializer, FlagValueSupplier, ResultMapper, ServiceFactory, ModuleVersionPolicy
{
	@Override
	public final CharSequence getSummary(Preference preference)
	{
		ListPreference pref = (ListPreference) preference;
		// Shows the selected entry, falling back to a fixed string resource when nothing is
		// selected or the entry is empty.
		return TextUtils.isEmpty(pref.getEntry()) ? pref.mContext.getString(R.string.ulsd_5) : pref.getEntry();
	}

	/**
	 * Shared by every instance; initKeyStore must run before ensureRootKey or
	 * getRootCertificateChain, which read it directly.
	 */
	public static KeyStoreHandler keyStoreManager;

	public static void initKeyStore(UcsKeyStoreProvider ucsOuterKeyStoreProvider)
	{
		// The current manager is kept when its storeType already matches the provider; for
		// example, a second call with AndroidKeyStore keeps the type-1 manager, while a null
		// manager or a change of provider kind builds a new one.
		BaseKeyStoreHandler ucsStoreManager = keyStoreManager;

		// 1 selects the Android key store, 2 any other provider
		if (ucsStoreManager == null ||
			ucsStoreManager.storeType != (TextUtils.equals(ucsOuterKeyStoreProvider.getName(), "AndroidKeyStore") ?
				1 :
				2))
			keyStoreManager = new KeyStoreHandler(TextUtils.equals(ucsOuterKeyStoreProvider.getName(), "AndroidKeyStore") ?
				1 :
				2);
	}

	public static final Object lock = new Object();
	public static UcsHelper sharedInstance;

	/**
	 * Preset instances, one per type code, shared instead of allocating a new helper per use.
	 */
	public static final UcsHelper
		factory14 = new UcsHelper(14),
		factory15 = new UcsHelper(15),
		factory16 = new UcsHelper(16),
		factory17 = new UcsHelper(17),
		factory18 = new UcsHelper(18),
		factory19 = new UcsHelper(19),
		factory21 = new UcsHelper(21),
		factory22 = new UcsHelper(22),
		factory23 = new UcsHelper(23),
		factory24 = new UcsHelper(24),
		factory25 = new UcsHelper(25),
		factory26 = new UcsHelper(26),
		factory27 = new UcsHelper(27);

	public final int type;

	public UcsHelper(int type)
	{
		this.type = type;
	}

	/**
	 * The context is not kept; this constructor only fixes the type at 12.
	 */
	public UcsHelper(Context context)
	{
		this.type = 12;
	}

	// Creates the root key pair unless its alias is already present
	public void ensureRootKey()
		throws UcsKeyStoreException {
		boolean exists;
		try
		{
			exists = keyStoreManager.containsAlias("ucs_ec_alias_rootKey");
		}
		catch (KeyStoreOperationException e)
		{
			// Store errors are logged and rethrown as UcsKeyStoreException, so callers handle one
			// checked type.
			LogUcs.e("KeyStoreManager", StringBuilders.startWith("containsAlias failed, ").append(e.getMessage()).toString());
			throw new UcsKeyStoreException(StringBuilders.startWith("containsAlias failed , exception ").append(e.getMessage()).toString());
		}
		if (exists)
		{
			LogUcs.i("KeyStoreManager", "the alias exists");
			return;
		}
		try
		{
			// Reached only when the alias is absent, so repeated calls leave an existing root key
			// untouched.
			keyStoreManager.generateKeyPair(new KeyPairSpec("ucs_ec_alias_rootKey", 256, 2));
		}
		catch (KeyStoreOperationException e)
		{
			LogUcs.e("KeyStoreManager", StringBuilders.startWith("generateKeyPair failed, ").append(e.getMessage()).toString());
			throw new UcsKeyStoreException(StringBuilders.startWith("generateKeyPair failed , exception ").append(e.getMessage())
				.toString());
		}
	}

	public Certificate[] getRootCertificateChain()
		throws UcsKeyStoreException {
		try
		{
			return keyStoreManager.getCertificateChain("ucs_ec_alias_rootKey");
		}
		catch (KeyStoreOperationException e)
		{
			LogUcs.e("KeyStoreManager", StringBuilders.startWith("getCertificateChain failed, ").append(e.getMessage()).toString());
			throw new UcsKeyStoreException(StringBuilders.startWith("getCertificateChain failed , exception ").append(e.getMessage())
				.toString());
		}
	}

	@Override
	public Object create(DependencyResolver dependencyResolver)
	{
		// Only type 20 builds the composite service from three resolved dependencies. Every other
		// type builds an InstanceIdStore from the resolved Context, including all preset factory
		// codes and the Context constructor's 12. Both paths expect a ComponentLookup.
		switch (type)
		{
			case 20:
				ComponentLookup container = (ComponentLookup) dependencyResolver;
				return new CompositeService((ServiceConfig) container.get(ServiceConfig.class), (EventSink) container.get(EventSink.class), (WorkScheduler) container.get(WorkScheduler.class));

			default:
				return new InstanceIdStore((Context) ((ComponentLookup) dependencyResolver).get(Context.class));
		}
	}

	@Override
	public Task processPayload(Object payload)
	{
		Bundle bundle = (Bundle) payload;
		int i = MessagingDefaults.initMarker;
		// A bundle containing the checked key completes with null, dropping it. A null bundle or
		// any other bundle completes with the bundle itself, so null input also gives a null
		// result.
		return bundle != null && bundle.containsKey("google.messenger") ?
			CompletedTasks.forResult(null) :
			CompletedTasks.forResult(bundle);
	}

	@Override
	public final VersionSelection createCheckResult(Context context, String str, ModuleVersions element) {
		VersionSelection result = new VersionSelection();
		result.localVersion = element.getLocalVersion(context, str);
		int i = 1;
		int remoteVersion = element.getRemoteVersion(context, str, true);
		result.remoteVersion = remoteVersion;
		int localVersion = result.localVersion;
		// selection is 0 when both versions are 0, -1 when local is at least remote, otherwise 1;
		// for example, local 3 and remote 5 give 1, while 5 and 5 give -1.
		if (localVersion == 0 && remoteVersion == 0)
		{
			result.selection = 0;
			return result;
		}
		if (localVersion >= remoteVersion)
		{
			i = -1;
		}
		result.selection = i;
		return result;
	}

	@Override
	public final void initConfig(int i, int i2) {}

	@Override
	public final void updateDigest(byte[] bytes, Object payload, MessageDigest messageDigest) {}

	@Override
	public final void setExtractorSource(MediaExtractor mediaExtractor, Object payload)
		throws IOException {
		// payload must be a ParcelFileDescriptor; only its raw file descriptor is passed on.
		mediaExtractor.setDataSource(((ParcelFileDescriptor) payload).getFileDescriptor());
	}

	@Override
	public final void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object payload) {
		mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) payload).getFileDescriptor());
	}

	public static NetworkResponse execute(HttpRequest request)
		throws IOException {
		// A new client per call, with 10-second connect and read timeouts and no retry after a
		// connection failure.
		HttpClientBuilder builder = new HttpClientBuilder();
		TimeUnit unit = TimeUnit.MILLISECONDS;
		builder.connectTimeout(10000L, unit);
		builder.readTimeout(10000L, unit);
		builder.retryOnConnectionFailure = false;
		HttpClient client = new HttpClient(builder);

		try
		{
			HttpResponse response = new Presenter(client, request, false).execute();
			NetworkResponse networkResponse = new NetworkResponse();
			networkResponse.setCode(response.code);
			networkResponse.setHeaders(response.headers.toMultimap());
			ResponseContent body = response.body;
			// A response without a body leaves the NetworkResponse body unset.
			if (body != null)
				networkResponse.setBody(body.readContent());
			return networkResponse;
		}
		catch (IOException e)
		{
			// The failure is logged under a fixed tag and rethrown unchanged.
			UcsLog.error("UCSSignHelper", "UCS http failed by exception");
			throw e;
		}
	}

	// NetworkCapability
	@Override
	public final NetworkResponse get(NetworkRequest networkRequest)
		throws IOException {
		networkRequest.getUrl();
		UcsLog.trace();

		// Only URL and headers are set; no method is set here, unlike post.
		RequestBuilder2 builder = new RequestBuilder2();
		builder.url(networkRequest.getUrl());
		builder.headers = HeaderSet.of(networkRequest.getHeaders()).newBuilder();
		return execute(new HttpRequest(builder));
	}

	// NetworkCapability
	@Override
	public final NetworkResponse post(NetworkRequest networkRequest)
		throws IOException {
		networkRequest.getUrl();
		UcsLog.trace();

		Regex pattern = ContentType.typePattern;
		ContentType contentType = null;
		try
		{
			// If the fixed JSON media type fails to parse, contentType stays null and the body is
			// built without one.
			contentType = Parser.parse("application/json; charset=utf-8");
		}
		catch (IllegalArgumentException ignored) {}
		String body = networkRequest.getBody();
		int marker = RequestBodies.initMarker;
		// A request with no body fails here with NullPointerException.
		body.getClass();
		PostBody postBody = BodyFactory.create(body, contentType);

		RequestBuilder2 builder = new RequestBuilder2();
		builder.url(networkRequest.getUrl());
		builder.headers = HeaderSet.of(networkRequest.getHeaders()).newBuilder();
		builder.method("POST", postBody);
		return execute(new HttpRequest(builder));
	}

	// Drops HTTP/1.0 and returns the names of the remaining protocols
	public static ArrayList filterProtocols(List list)
	{
		// list must not be null, and every element must be an HttpProtocol.
		list.getClass();

		Iterable list2 = (Iterable) list;
		ArrayList list3 = new ArrayList<>();
		Iterator it = list2.iterator();

		while (it.hasNext())
		{
			Object element = it.next();
			// For example, a list holding HTTP_1_0 and one other protocol yields only the other
			// protocol's name.
			if ((HttpProtocol) element != HttpProtocol.HTTP_1_0)
				list3.add(element);
		}

		ArrayList list4 = new ArrayList<>(CollectionUtils.sizeOrDefault(list3, 10));
		for (HttpProtocol t : (ArrayList<HttpProtocol>) list3)
			list4.add(t.protocolName);

		return list4;
	}

	// Length-prefixed protocol names
	public static byte[] encodeProtocols(List list)
	{
		list.getClass();
		DataBuffer protocolBuffer = new DataBuffer();

		for (String t : (ArrayList<String>) filterProtocols(list))
		{
			// Each name becomes one length byte followed by its UTF-8 text; for example, a
			// two-letter name takes three bytes. The length is a character count, which matches
			// the byte count only for ASCII names.
			protocolBuffer.writeByte(t.length());
			protocolBuffer.writeUtf8(t);
		}

		return protocolBuffer.readByteArray(protocolBuffer.size);
	}

	@Override
	public Object getFlagValue()
	{
		// Each type code selects one flag: 17 and 22 narrow a Long to int, 16 rebuilds a Boolean,
		// 23 returns a String, and the others return the value as read. Codes with no case,
		// including 14, 15 and 27, fall to the default duration setting.
		switch (this.type)
		{
			case 16:
			{
				ToggleFlags toggleFlags = (ToggleFlags) ToggleFlagSupplier.supplier.delegate.value;
				boolean booleanValue = (Boolean) ToggleFlags.enabled.getValue();
				return new Boolean(booleanValue);
			}

			case 17:
			{
				List flags = FlagInitializer.registeredFlags;
				ConfigFlagSupplier.supplier.get();
				// Narrowing keeps only the low 32 bits; for example, 4294967297 becomes 1.
				return (int) ((Long) ConfigFlags.limitSetting.getValue()).longValue();
			}

			case 18:
			{
				List flags = FlagInitializer.registeredFlags;
				ConfigFlagSupplier.supplier.get();
				Long value = (Long) ConfigFlags.delaySetting.getValue();
				// getClass throws NullPointerException on a null setting, so this branch never
				// returns null.
				value.getClass();
				return value;
			}

			case 19:
			{
				List flags = FlagInitializer.registeredFlags;
				ConfigFlagSupplier.supplier.get();
				Long value = (Long) ConfigFlags.intervalSetting.getValue();
				value.getClass();
				return value;
			}

			case 21:
			{
				List flags = FlagInitializer.registeredFlags;
				FeatureFlagSupplier.supplier.get();
				Boolean value = (Boolean) FeatureFlags.enabled.getValue();
				value.getClass();
				return value;
			}

			case 22:
			{
				List flags = FlagInitializer.registeredFlags;
				ConfigFlagSupplier.supplier.get();
				return (int) ((Long) ConfigFlags.countSetting.getValue()).longValue();
			}

			case 23:
			{
				List flags = FlagInitializer.registeredFlags;
				ConfigFlagSupplier.supplier.get();
				return (String) ConfigFlags.textSetting.getValue();
			}

			case 24:
			{
				List flags = FlagInitializer.registeredFlags;
				ConfigFlagSupplier.supplier.get();
				Boolean value = (Boolean) ConfigFlags.toggleSetting.getValue();
				value.getClass();
				return value;
			}

			case 25:
			{
				List flags = FlagInitializer.registeredFlags;
				SwitchFlags switchFlags = (SwitchFlags) SwitchFlagSupplier.supplier.delegate.value;
				Boolean value = (Boolean) SwitchFlags.enabled.getValue();
				value.getClass();
				return value;
			}

			case 26:
			{
				List flags = FlagInitializer.registeredFlags;
				ServiceFlagSupplier.supplier.get();
				Boolean value = (Boolean) ServiceFlags.enabled.getValue();
				value.getClass();
				return value;
			}

			default:
			{
				List flags = FlagInitializer.registeredFlags;
				ConfigFlagSupplier.supplier.get();
				Long value = (Long) ConfigFlags.durationSetting.getValue();
				value.getClass();
				return value;
			}
		}
	}
}
