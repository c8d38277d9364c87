/*
 * Zero-argument function whose invoke runs one of many unrelated actions, chosen by the mode fixed
 * at construction and applied to the single target object. Many modes just return the target cast
 * to a screen type. Others call a nested function's invoke and cast its result to StoreOwner, so
 * instances can be chained. The remaining modes act on the target and return Unit.INSTANCE or a
 * computed value: a list of three X509 trust managers, an app version name, or a checked
 * Preferences file. Any Throwable thrown inside invoke leaves it unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import ru.talvira.app.screens.feed.FeedScreen;
import ru.talvira.app.screens.home.HomeScreen;
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardListScreen;
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardTypeListScreen;
import ru.talvira.app.screens.menu.LicenseAndPermissionsInfoScreen;
import ru.talvira.app.screens.menu.LicenseInfoScreen;
import ru.talvira.app.screens.order.OrderListScreen;
import ru.talvira.app.screens.partner.PartnerListScreen;
import kotlin.jvm.internal.Lambda;
import kotlin.Result.Failure;

public final class DispatchingFunction0 extends Lambda implements Function0 {
    /**
     * Selects the case in invoke, and any value outside 0 to 28 ends in IllegalStateException.
     */
    public final int mode;
    /**
     * Object the selected case works on, and its expected type depends on mode, so a mismatch
     * raises ClassCastException inside invoke.
     */
    public final Object target;

    public DispatchingFunction0(Object target, int mode) {
        super(0);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Every case runs inside this try, so checked exceptions from the key store, certificate
        // and stream calls can leave invoke, which declares none.
        try {
            // Stays null unless a case assigns it, so cases 8, 20 and 28 return null when their
            // checks fail and the helper they call returns.
            Object result = null;
            switch (this.mode) {
                case 0:
                    return (StoreOwner) ((OwnerProducer) this.target).invoke();
                case 1:
                    return (FeedScreen) this.target;
                case 2:
                    // Runs another DispatchingFunction0 and casts its result, so the nested mode
                    // must produce a StoreOwner.
                    return (StoreOwner) ((DispatchingFunction0) this.target).invoke();
                case 3: {
                    Object lock = FileRegistry.lock;
                    File file = (File) this.target;
                    // Holding FileRegistry.lock orders this removal against other code that guards
                    // activePaths with the same lock, and the key is the file's absolute path.
                    synchronized (lock) {
                        FileRegistry.activePaths.remove(file.getAbsolutePath());
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ((DismissTarget) this.target).dismiss();
                    return Unit.INSTANCE;
                }
                case 5:
                    return (HomeScreen) this.target;
                case 6:
                    return (StoreOwner) ((DispatchingFunction0) this.target).invoke();
                case 7: {
                    Object systemService = ((ViewRef) this.target).view.getContext().getSystemService("input_method");
                    return (InputMethodManager) systemService;
                }
                case 8: {
                    Context context = (Context) ((PackageInfoHelper) this.target).context;
                    Object versionName;
                    // Any Throwable from the package lookup is captured as a Failure instead of
                    // propagating.
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        String packageName = context.getPackageName();
                        versionName = PackageInfoHelper.getPackageInfo(packageManager, packageName).versionName;
                    } catch (Throwable e) {
                        versionName = new Failure(e);
                    }
                    // A Failure turns into null, so callers get either the version name or null.
                    return (String) (!(versionName instanceof Failure) ? versionName : result);
                }
                case 9: {
                    LayoutState state = ((NodeHolder) this.target).getNode();
                    // Both passes of the node's layout state are flagged dirty, and an absent
                    // secondary pass is simply skipped.
                    state.measurePass.dirty = true;
                    SecondaryPass pass = state.secondaryPass;
                    if (pass != null) {
                        pass.dirty = true;
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    ActiveSession session = (ActiveSession) this.target;
                    // The pending job is cancelled only while the session's finished state reads
                    // false, and a null pending leaves nothing to do.
                    if (!((Boolean) ((ValueState) session.finished).getValue())) {
                        Cancellable pending = session.pending;
                        if (pending != null) {
                            pending.cancel();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 11:
                    return (LicenseAndPermissionsInfoScreen) this.target;
                case 12:
                    return (StoreOwner) ((DispatchingFunction0) this.target).invoke();
                case 13:
                    return (LicenseInfoScreen) this.target;
                case 14:
                    return (StoreOwner) ((DispatchingFunction0) this.target).invoke();
                case 15: {
                    ValuesStore store = (ValuesStore) ((StoreHolder) this.target).owner.store;
                    // A disposed store is ignored. Otherwise a store already marked entered
                    // reaches the error helper, and a first call installs the store and then marks
                    // it entered, so a second install on the same store is caught.
                    if (!store.disposed) {
                        if (store.entered) {
                            ErrorUtils.throwIllegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        store.install();
                        store.entered = true;
                    }
                    return Unit.INSTANCE;
                }
                case 16:
                    return (LoyaltyCardListScreen) this.target;
                case 17:
                    return (StoreOwner) ((DispatchingFunction0) this.target).invoke();
                case 18:
                    return (LoyaltyCardTypeListScreen) this.target;
                case 19:
                    return (StoreOwner) ((DispatchingFunction0) this.target).invoke();
                case 20: {
                    // Trust managers for the bundled certificates, the extra certificate and the platform default.
                    TrustManagerSource source = (TrustManagerSource) this.target;
                    Context context = source.context;
                    ArrayList list = new ArrayList<>();
                    // Certificates are read from each raw resource id in this list, in order, and
                    // kept in list order.
                    for (Number number : (List<Number>) SingletonLists.listOf(2131886121)) {
                        int resId = number.intValue();
                        InputStream stream = context.getResources().openRawResource(resId);
                        BufferedInputStream buffered;
                        // An already buffered stream is reused, and any other stream is wrapped
                        // with an 8192-byte buffer.
                        if (stream instanceof BufferedInputStream) {
                            buffered = (BufferedInputStream) stream;
                        } else {
                            buffered = new BufferedInputStream(stream, 8192);
                        }
                        Certificate certificate;
                        try {
                            certificate = CertificateFactory.getInstance("").generateCertificate(buffered);
                        } catch (Throwable e) {
                            // On a parse failure the stream is closed with the error attached and
                            // the original throwable is rethrown, while on success it is closed
                            // right after parsing.
                            try {
                                throw e;
                            } finally {
                                CloseUtils.closeFinally(buffered, e);
                            }
                        }
                        buffered.close();
                        list.add(certificate);
                    }
                    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    // Loading with null input creates an empty key store that can then take
                    // certificate entries.
                    keyStore.load(null, null);
                    int i = 0;
                    for (Object item : list) {
                        int next = i + 1;
                        Certificate certificate = (Certificate) item;
                        // Aliases are the decimal index, 0 for the first certificate and 1 for the
                        // next, so each entry gets a distinct name.
                        keyStore.setCertificateEntry("" + i, certificate);
                        i = next;
                    }
                    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    factory.init(keyStore);
                    TrustManager[] trustManagers = factory.getTrustManagers();
                    // Each factory must yield exactly one X509 trust manager, and any other result
                    // reaches StateChecks.fail and returns null if that call returns.
                    if (trustManagers.length == 1) {
                        TrustManager manager = trustManagers[0];
                        if (manager instanceof X509TrustManager) {
                            X509ExtendedTrustManager bundledManager = (X509ExtendedTrustManager) (X509TrustManager) manager;
                            InputStream stream = context.getResources().openRawResource(2131886101);
                            BufferedInputStream buffered;
                            if (stream instanceof BufferedInputStream) {
                                buffered = (BufferedInputStream) stream;
                            } else {
                                buffered = new BufferedInputStream(stream, 8192);
                            }
                            Certificate certificate;
                            try {
                                certificate = CertificateFactory.getInstance("").generateCertificate(buffered);
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    CloseUtils.closeFinally(buffered, e);
                                }
                            }
                            buffered.close();
                            // The extra certificate gets its own key store and factory, which
                            // gives a separate trust manager built from that one certificate.
                            KeyStore extraStore = KeyStore.getInstance(KeyStore.getDefaultType());
                            extraStore.load(null, null);
                            extraStore.setCertificateEntry("", certificate);
                            TrustManagerFactory extraFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                            extraFactory.init(extraStore);
                            TrustManager[] extraManagers = extraFactory.getTrustManagers();
                            if (extraManagers.length == 1) {
                                TrustManager extraManager = extraManagers[0];
                                if (extraManager instanceof X509TrustManager) {
                                    X509ExtendedTrustManager extraTrustManager = (X509ExtendedTrustManager) (X509TrustManager) extraManager;
                                    TrustManagerFactory defaultFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                                    // Initializing with a null key store makes the factory use the
                                    // platform's default trusted certificates.
                                    defaultFactory.init((KeyStore) null);
                                    TrustManager[] defaultManagers = defaultFactory.getTrustManagers();
                                    if (defaultManagers.length == 1) {
                                        TrustManager defaultManager = defaultManagers[0];
                                        if (defaultManager instanceof X509TrustManager) {
                                            // The order is bundled, extra, then platform default.
                                            return ListFactory.listOf(new X509ExtendedTrustManager[]{bundledManager, extraTrustManager,
                                                    (X509ExtendedTrustManager) (X509TrustManager) defaultManager});
                                        }
                                    }
                                    StateChecks.fail("Expected a single X509TrustManager");
                                    return result;
                                }
                            }
                            StateChecks.fail("Expected a single X509TrustManager");
                            return result;
                        }
                    }
                    StateChecks.fail("Expected a single X509TrustManager");
                    return result;
                }
                case 21:
                    ((DisposableResource) this.target).dispose();
                    return Unit.INSTANCE;
                case 22:
                    return ((ValueBox) this.target).value;
                case 23:
                    return ((ValueSource) this.target).provideValue();
                case 24:
                    return (OrderListScreen) this.target;
                case 25:
                    return (StoreOwner) ((DispatchingFunction0) this.target).invoke();
                case 26:
                    return (PartnerListScreen) this.target;
                case 27:
                    return (StoreOwner) ((DispatchingFunction0) this.target).invoke();
                case 28: {
                    File file = (File) ((FileProducer) this.target).invoke();
                    String name = file.getName();
                    // The value StringsKt.V derives from the name with the '.' separator must
                    // equal preferences_pb, and on a match the absolute file is returned.
                    if (StringsKt.V('.', name, "").equals("preferences_pb")) {
                        result = file.getAbsoluteFile();
                    } else {
                        // A mismatch reports the file through MessageUtils.failWithFile, and if
                        // that call returns, result is still null.
                        MessageUtils.failWithFile(file, " does not match required extension for Preferences file: preferences_pb",
                                "File extension for file: ");
                    }
                    return result;
                }
                // default (left out): screens.prescription's PrescriptionListScreen as view model store owner (another version, out of the build); the program's prescriptions are screens/profile's PrescriptionListScreen.
                default:
                    // Unknown modes fail with the mode in the message, for example "mode 29".
                    throw new IllegalStateException("mode " + this.mode);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the key store and certificate APIs without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
