/*
 * Provides a depth-first reachability check and a bound check over the bdb scope held in a qbb,
 * plus reflective creation of an OkHttpGlideModule. hasPathToTarget brackets its search with
 * touchState.b() and touchState.a() and uses the stack and visited set stored on touchState.
 */
package unnamed;

import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.Collection;

public abstract class OkHttpModuleLoader {
    public static boolean hasPathToTarget(qbb touchState, ej9 targetState,
                                            tvd destinationResolver) {
        tvd skipResolver = pbb.c;
        bdb scope = touchState.c;
        // These tests on the start state return before b() is called, so a() is not called on
        // these paths either.
        if (scope.r(targetState) && !scope.B0(targetState)) return true;
        if (scope.z(targetState)) return true;

        touchState.b();
        ArrayDeque stack = touchState.g; stack.getClass();
        wfa visited = touchState.h; visited.getClass();
        stack.push(targetState);
        while (!stack.isEmpty()) {
            ej9 gate = (ej9) stack.pop(); gate.getClass();
            // add returning false marks a state already seen, so cycles end.
            if (!visited.add(gate)) continue;
            // States where B0 holds get skipResolver, which is then cleared to null, so only other
            // states are expanded, and only through destinationResolver.
            tvd resolver = scope.B0(gate) ? skipResolver : destinationResolver;
            if (resolver.equals(skipResolver)) resolver = null;
            if (resolver == null) continue;
            for (l26 link : (Collection<l26>) scope.f0(scope.h0(gate))) {
                ej9 reached = resolver.b(touchState, link);
                if (scope.r(reached) && !scope.B0(reached) || scope.z(reached)) {
                    // a() runs before each return that follows b(), keeping the two calls paired.
                    touchState.a();
                    return true;
                }
                stack.add(reached);
            }
        }
        touchState.a();
        return false;
    }

    public static boolean checkSubtypeBound(
            qbb touchState, ej9 source,
            tbb targetType) {
        bdb scope = touchState.c;
        if (scope.q(source)) return true;
        if (scope.B0(source)) return false;
        // B is called on the source only when touchState's b flag is set, before the bound is
        // compared.
        if (touchState.b) {
            scope.B(source);
        }
        tbb sourceType = scope.h0(source);
        return scope.r0(sourceType, targetType);
    }

    public static OkHttpGlideModule instantiateModule(String className) {
        Class<?> clazz;
        try { clazz = Class.forName(className); }
        catch (ClassNotFoundException e) { throw new IllegalArgumentException("Unable to find GlideModule implementation", e); }

        Object instance;
        try { instance = clazz.getDeclaredConstructor().newInstance(); }
        catch (InstantiationException e) { throwModuleInstantiationError(clazz, e); return null; }
        catch (IllegalAccessException e) { throwModuleInstantiationError(clazz, e); return null; }
        catch (NoSuchMethodException e) { throwModuleInstantiationError(clazz, e); return null; }
        catch (InvocationTargetException e) { throwModuleInstantiationError(clazz, e); return null; }

        // An instance of another type is logged and yields null instead of an exception.
        if (instance instanceof OkHttpGlideModule) return (OkHttpGlideModule) instance;
        Logger4.logError(BuilderUtils.concatMessage(instance, "Expected instanceof GlideModule, but found: "));
        return null;
    }

    public static void throwModuleInstantiationError(
            Class<?> clazz,
            ReflectiveOperationException operationException) {
        throw new RuntimeException(
                CommonUtils3.appendClassToString(
                        clazz, "Unable to instantiate GlideModule implementation for "),
                operationException);
    }
}
