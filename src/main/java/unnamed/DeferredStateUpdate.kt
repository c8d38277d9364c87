/*
 * Runs one of two deferred actions chosen by kind, casting its six stored values to the types that
 * branch needs. Kind 0 updates a holder's saver, registry, key, value and inputs. Any other kind
 * forwards the values to a NodeResolver and returns its result.
 */
package unnamed

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

class DeferredStateUpdate(val target: Any?, val input: Any?, val option: Any?, val key: Serializable?, val value: Any?, val extras: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder: tp9 = target as tp9;
                val saver: sq9 = input as sq9;
                val registry: yp9 = option as yp9;
                val keyValue: String = key as String;
                val inputs: Array<Any?> = extras as Array<Any?>;
                var changed: Boolean;
                // The registry is compared by identity, so an equal but distinct registry still
                // counts as a change.
                if (holder.b !== registry) {
                    holder.b = registry;
                    changed = true;
                } else {
                    changed = false;
                }
                // The key is compared by value, so a new but equal string is not a change.
                if (holder.c != keyValue) {
                    holder.c = keyValue;
                    changed = true;
                };
                // These three fields are overwritten on every call and never cause re-registration
                // on their own.
                holder.a = saver;
                holder.d = value;
                holder.e = inputs;
                // A changed registry or key needs the entry registered anew
                val entry: xp9? = holder.f;
                if (entry != null && changed) {
                    (entry as tv7).F();
                    holder.f = null;
                    holder.c();
                };
                return Unit;
            }
            else -> {
                return (target as NodeResolver).resolve(input as ResolverNode, option as ArrayList<*>, key as LinkedHashMap<*, *>, value as List<*>, extras as ArrayList<*>);
            }
        }
    }
}
