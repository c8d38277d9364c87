/*
 * A composite X509ExtendedTrustManager over a list of trust managers that is built lazily on first
 * use. Each client and server check asks the remembered manager in activeManager first, then every
 * other manager in list order. The first manager to accept ends the call and is remembered, and if
 * all of them reject, one CertificateException naming the first certificate is thrown. The
 * host-aware checkServerTrusted uses platform X509TrustManagerExtensions cached per manager,
 * returns the verified chain and leaves activeManager as it is. getAcceptedIssuers joins the
 * issuers of every manager.
 */
package unnamed;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;

// Tries the last trust manager that accepted a chain first, then falls back to the others.
public final class FallbackTrustManager extends X509ExtendedTrustManager {
   public final Context context;
   public final TrustConfig config;
   /**
    * Wraps the trust manager list in a lazy value, so the DispatchingFunction0 builds it only when
    * getTrustManagers is first called.
    */
   public final LazyValue trustManagerList;
   /**
    * Volatile so that a manager chosen on one thread is seen by checks on other threads; it stays
    * null until a check succeeds with some manager. Updates are plain writes, so when concurrent
    * checks succeed with different managers, whichever wrote last is kept.
    */
   public volatile X509ExtendedTrustManager activeManager;
   /**
    * Maps each trust manager to its X509TrustManagerExtensions wrapper, so a wrapper is built at
    * most once per manager that supports one.
    */
   public final ConcurrentHashMap extensionsCache;

   public FallbackTrustManager(Context context, TrustConfig config) {
      super();
      this.context = context;
      this.config = config;
      this.trustManagerList = LazyFactory2.lazy(new DispatchingFunction0(this, 20));
      this.extensionsCache = new ConcurrentHashMap();
   }

   /**
    * Reads the lazy holder on each call instead of caching the list in a field, so construction
    * stays deferred until the first check.
    */
   public final List getTrustManagers() {
      return (List)this.trustManagerList.getValue();
   }

   @Override
   public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      // Reading the volatile once into a local keeps the same manager for both the first try and
      // the skip below, even if another thread replaces activeManager in the meantime.
      X509ExtendedTrustManager active = this.activeManager;
      List errors = null;
      if (active != null) {
         try {
            active.checkClientTrusted(chain, authType);
            return;
         } catch (CertificateException e) {
            // The rejecting manager's message starts a mutable error list that later failures
            // extend.
            errors = Arrays2.mutableListOf(new String[]{e.getMessage()});
         }
      }

      Iterator iterator = this.getTrustManagers().iterator();

      while(true) {
         while(true) {
            if (!iterator.hasNext()) {
               if (errors == null || errors.isEmpty()) {
                  return;
               }

               // Reached when every manager that was tried rejected the chain. Only chain[0]
               // appears in the message, so an empty chain raises ArrayIndexOutOfBoundsException
               // here instead.
               throw new CertificateException("Certificate " + chain[0] + " wasn't trusted by any of the trust managers");
            }

            X509ExtendedTrustManager manager = (X509ExtendedTrustManager)iterator.next();
            // Skips the manager already tried above, compared by identity, so no manager is asked
            // twice.
            if (manager == active) {
               continue;
            }

            try {
               manager.checkClientTrusted(chain, authType);
               // Example: with managers A, B and C and A active, if A and B reject and C accepts,
               // activeManager becomes C, and the next check tries C first, then A and B.
               this.activeManager = manager;
               return;
            } catch (CertificateException e) {
               if (errors == null) {
                  // Created at the first failure only if the active manager did not already start
                  // the list.
                  errors = new ArrayList(3);
               }

               errors.add(e.getMessage());
            }
         }
      }
   }

   @Override
   public final void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
      // Same fallback as the two-argument form, with the socket passed to each manager so that
      // connection-aware checks apply.
      X509ExtendedTrustManager active = this.activeManager;
      List errors = null;
      if (active != null) {
         try {
            active.checkClientTrusted(chain, authType, socket);
            return;
         } catch (CertificateException e) {
            errors = Arrays2.mutableListOf(new String[]{e.getMessage()});
         }
      }

      Iterator iterator = this.getTrustManagers().iterator();

      while(true) {
         while(true) {
            if (!iterator.hasNext()) {
               if (errors == null || errors.isEmpty()) {
                  return;
               }

               throw new CertificateException("Certificate " + chain[0] + " wasn't trusted by any of the trust managers");
            }

            X509ExtendedTrustManager manager = (X509ExtendedTrustManager)iterator.next();
            if (manager == active) {
               continue;
            }

            try {
               manager.checkClientTrusted(chain, authType, socket);
               this.activeManager = manager;
               return;
            } catch (CertificateException e) {
               if (errors == null) {
                  errors = new ArrayList(3);
               }

               errors.add(e.getMessage());
            }
         }
      }
   }

   @Override
   public final void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
      // Same fallback again, with the SSLEngine passed through to each manager.
      X509ExtendedTrustManager active = this.activeManager;
      List errors = null;
      if (active != null) {
         try {
            active.checkClientTrusted(chain, authType, engine);
            return;
         } catch (CertificateException e) {
            errors = Arrays2.mutableListOf(new String[]{e.getMessage()});
         }
      }

      Iterator iterator = this.getTrustManagers().iterator();

      while(true) {
         while(true) {
            if (!iterator.hasNext()) {
               if (errors == null || errors.isEmpty()) {
                  return;
               }

               throw new CertificateException("Certificate " + chain[0] + " wasn't trusted by any of the trust managers");
            }

            X509ExtendedTrustManager manager = (X509ExtendedTrustManager)iterator.next();
            if (manager == active) {
               continue;
            }

            try {
               manager.checkClientTrusted(chain, authType, engine);
               this.activeManager = manager;
               return;
            } catch (CertificateException e) {
               if (errors == null) {
                  errors = new ArrayList(3);
               }

               errors.add(e.getMessage());
            }
         }
      }
   }

   @Override
   public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      // Server-side counterpart of checkClientTrusted with the same order: activeManager first,
      // then the rest, and whichever manager accepts is remembered.
      X509ExtendedTrustManager active = this.activeManager;
      List errors = null;
      if (active != null) {
         try {
            active.checkServerTrusted(chain, authType);
            return;
         } catch (CertificateException e) {
            errors = Arrays2.mutableListOf(new String[]{e.getMessage()});
         }
      }

      Iterator iterator = this.getTrustManagers().iterator();

      while(true) {
         while(true) {
            if (!iterator.hasNext()) {
               if (errors == null || errors.isEmpty()) {
                  return;
               }

               throw new CertificateException("Certificate " + chain[0] + " wasn't trusted by any of the trust managers");
            }

            X509ExtendedTrustManager manager = (X509ExtendedTrustManager)iterator.next();
            if (manager == active) {
               continue;
            }

            try {
               manager.checkServerTrusted(chain, authType);
               this.activeManager = manager;
               return;
            } catch (CertificateException e) {
               if (errors == null) {
                  errors = new ArrayList(3);
               }

               errors.add(e.getMessage());
            }
         }
      }
   }

   @Override
   public final void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
      // Socket-aware server check that follows the same pattern.
      X509ExtendedTrustManager active = this.activeManager;
      List errors = null;
      if (active != null) {
         try {
            active.checkServerTrusted(chain, authType, socket);
            return;
         } catch (CertificateException e) {
            errors = Arrays2.mutableListOf(new String[]{e.getMessage()});
         }
      }

      Iterator iterator = this.getTrustManagers().iterator();

      while(true) {
         while(true) {
            if (!iterator.hasNext()) {
               if (errors == null || errors.isEmpty()) {
                  return;
               }

               throw new CertificateException("Certificate " + chain[0] + " wasn't trusted by any of the trust managers");
            }

            X509ExtendedTrustManager manager = (X509ExtendedTrustManager)iterator.next();
            if (manager == active) {
               continue;
            }

            try {
               manager.checkServerTrusted(chain, authType, socket);
               this.activeManager = manager;
               return;
            } catch (CertificateException e) {
               if (errors == null) {
                  errors = new ArrayList(3);
               }

               errors.add(e.getMessage());
            }
         }
      }
   }

   @Override
   public final void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
      // SSLEngine-aware server check that follows the same pattern.
      X509ExtendedTrustManager active = this.activeManager;
      List errors = null;
      if (active != null) {
         try {
            active.checkServerTrusted(chain, authType, engine);
            return;
         } catch (CertificateException e) {
            errors = Arrays2.mutableListOf(new String[]{e.getMessage()});
         }
      }

      Iterator iterator = this.getTrustManagers().iterator();

      while(true) {
         while(true) {
            if (!iterator.hasNext()) {
               if (errors == null || errors.isEmpty()) {
                  return;
               }

               throw new CertificateException("Certificate " + chain[0] + " wasn't trusted by any of the trust managers");
            }

            X509ExtendedTrustManager manager = (X509ExtendedTrustManager)iterator.next();
            if (manager == active) {
               continue;
            }

            try {
               manager.checkServerTrusted(chain, authType, engine);
               this.activeManager = manager;
               return;
            } catch (CertificateException e) {
               if (errors == null) {
                  errors = new ArrayList(3);
               }

               errors.add(e.getMessage());
            }
         }
      }
   }

   @Override
   public final X509Certificate[] getAcceptedIssuers() {
      // Starting from an empty array means a manager list with no issuers yields an empty result
      // rather than null.
      X509Certificate[] issuers = new X509Certificate[0];
      int index = 0;

      // Issuers are appended in list order through ArrayOps.plus, and no filtering happens in this
      // loop.
      for(int size = this.getTrustManagers().size(); index < size; ++index) {
         X509Certificate[] acceptedIssuers = ((X509ExtendedTrustManager)this.getTrustManagers().get(index)).getAcceptedIssuers();
         issuers = (X509Certificate[])ArrayOps.plus(issuers, acceptedIssuers);
      }

      return issuers;
   }

   /**
    * Host-aware server check that returns the verified chain from X509TrustManagerExtensions.
    * Unlike the other checks it never writes activeManager, so it only benefits from a manager
    * chosen by those checks.
    */
   public final List<X509Certificate> checkServerTrusted(X509Certificate[] chain, String authType, String host) throws CertificateException {
      X509ExtendedTrustManager active = this.activeManager;
      List errors = null;
      if (active != null) {
         X509TrustManagerExtensions extensions = null;

         try {
            try {
               TrustExtensionsFactory factory = TrustExtensionsFactory.INSTANCE;
               // computeIfAbsent creates and caches the wrapper for each manager. An
               // IllegalArgumentException during creation is swallowed, which leaves extensions
               // null, stores nothing in the cache and becomes a CertificateException, so the
               // search moves on to the next manager.
               extensions = (X509TrustManagerExtensions)this.extensionsCache.computeIfAbsent(active, new IndexedFunction(2));
            } catch (IllegalArgumentException ignored) {
            }

            if (extensions == null) {
               throw new CertificateException("Couldn't find X509TrustManagerExtensions for " + active);
            }

            // Returns the chain as the extensions validated it for this host, which ends the
            // search.
            return extensions.checkServerTrusted(chain, authType, host);
         } catch (CertificateException e) {
            errors = Arrays2.mutableListOf(new String[]{e.getMessage()});
         }
      }

      Iterator iterator = this.getTrustManagers().iterator();

      while(iterator.hasNext()) {
         X509ExtendedTrustManager manager = (X509ExtendedTrustManager)iterator.next();
         if (manager == active) {
            continue;
         }

         X509TrustManagerExtensions extensions = null;

         try {
            try {
               // Fallback managers get the same wrapper lookup, and a manager without a wrapper
               // counts as a rejection.
               TrustExtensionsFactory factory = TrustExtensionsFactory.INSTANCE;
               extensions = (X509TrustManagerExtensions)this.extensionsCache.computeIfAbsent(manager, new IndexedFunction(2));
            } catch (IllegalArgumentException ignored) {
            }

            if (extensions == null) {
               throw new CertificateException("Couldn't find X509TrustManagerExtensions for " + manager);
            }

            return extensions.checkServerTrusted(chain, authType, host);
         } catch (CertificateException e) {
            if (errors == null) {
               errors = new ArrayList(3);
            }

            errors.add(e.getMessage());
         }
      }

      // Any recorded failure means every manager that was tried either rejected the chain or had
      // no extensions wrapper.
      if (errors != null && !errors.isEmpty()) {
         throw new CertificateException("Certificate " + chain[0] + " wasn't trusted by any of the trust managers");
      }

      // Reached only when no manager was tried at all, for example when there is no activeManager
      // and the list is empty.
      TaskDispatcher2.fail("Not possible");
      return null;
   }
}
