/*
 * Static helpers that share no state. One builds the parameter list for a Java constructor or
 * static method by reflection. One appends a subscriber element to a Compose Modifier chain. One
 * sets the status-bar appearance of a window according to the API level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class ReflectHelper {
    /**
     * Returns null in two cases: after reporting a member that is neither a constructor nor
     * static, and after reporting a parameter whose name is missing. Parameter indexes come from
     * the result's running size, so they stay consecutive and are shifted by one when an outer
     * instance parameter is added first.
     */
    public static final MutableCartItems buildParameters(JavaCallable descriptor, boolean withOuterInstance) {
        int i;
        int i2;
        Member mmb = descriptor.member;
        MutableCartItems result = CartItemsBuilder.create();
        if (!(descriptor instanceof JavaConstructorCallable) && !Modifier.isStatic(mmb.getModifiers())) {
            ReflectionErrors.unsupported(mmb, "Only Java constructors and static functions are supported for now: ");
            return null;
        }
        i = 0;
        boolean behavioralConstructor = mmb instanceof Constructor;
        if (behavioralConstructor) {
            Class klas3 = ((Constructor) mmb).getDeclaringClass();
            if (klas3.getDeclaringClass() != null) {
                // i becomes 1 only for a constructor of a nested class that is not static, meaning
                // the constructor takes an enclosing instance.
                i = Modifier.isStatic(klas3.getModifiers()) ? 0 : 1;
            }
        }
        Type[] originalTypes = descriptor.parameterTypes();
        // The outer instance is prepended only on request; it is typed by the enclosing class's
        // Kotlin reference.
        if (withOuterInstance && i != 0) {
            Class klas = ((Constructor) mmb).getDeclaringClass().getDeclaringClass();
            ClassReferences classReferences = ClassReferences.INSTANCE;
            KClassRef classRef = classReferences.kotlinClass(klas);
            InstanceParameter outerParameter = new InstanceParameter(descriptor, classRef);
            result.add(outerParameter);
        }

        ArrayList u = ParameterNames.reader.read(mmb);
        if (u != null) {
            // Recorded names can outnumber the generic parameter types. For example, 3 names and 2
            // types give an offset of 1, so type 0 reads name 1.
            i2 = u.size() - originalTypes.length;
        } else {
            i2 = 0;
        }

        TypeVariable[] variables = descriptor.typeVariables();

        Iterable typeProjections = (Iterable) descriptor.getTypeParameters();

        int typeVariableCount = variables.length;
        // Used only as the initial capacity, capped at the number of type variables.
        int a = ListUtils.sizeOrDefault(typeProjections, 10);
        ArrayList pairs = new ArrayList(Math.min(a, typeVariableCount));
        int i3 = 0;

        // Type variables are paired with the type parameters in order. The pairing stops at the
        // shorter of the two, so extra entries on either side are dropped.
        for (Object typeProjection : typeProjections) {
            if (i3 >= typeVariableCount) {
                break;
            }
            TypeVariable variable = variables[i3];

            Pair pair = new Pair(variable, typeProjection);
            pairs.add(pair);
            i3++;
        }

        Map typeVariablesMap = MapBuilders.toMap(pairs);

        int originalTypesLength = originalTypes.length;

        for (int i5 = 0; i5 < originalTypesLength; i5++) {
            Type javaType = originalTypes[i5];

            // The outer instance of an inner class and the name/ordinal of an enum are not declared parameters
            if ((i5 == 0 && i != 0 && originalTypes.length == descriptor.rawParameterTypes().length) || (i5 < 2 && mmb.getDeclaringClass().isEnum() && behavioralConstructor && originalTypes.length == descriptor.rawParameterTypes().length)) {
                continue;
            } else {
                String s;
                if (u != null) {
                    s = (String) CollectionsKt.getOrNull(u, i5 + i2);
                    if (s == null) {
                        MissingNameErrors.report(i5, i2, descriptor.getName(), javaType, mmb);
                        return null;
                    }
                } else {
                    s = Errors.indexed(i5, "arg");
                }

                // The same nullability, taken from the member, is applied to every parameter type.
                Nullability ts = (JavaTypes.isNotNull(mmb) ? Nullability.NOT_NULL : Nullability.FLEXIBLE);
                KotlinTypeRef ku = JavaTypes.toKotlinType(javaType, typeVariablesMap, ts, false, false, null, 28);

                int size1 = result.getSize();
                EmptyAnnotations annotations = EmptyAnnotations.INSTANCE;
                boolean z8 = false;
                // Only the last parameter can take the member's varargs flag.
                if (i5 == originalTypes.length - 1) {
                    z8 = descriptor.isVarArgs();
                }
                ValueParameter p2 = new ValueParameter(descriptor, s, ku, size1, z8);
                result.add(p2);
            }
        }

        return CartItemsBuilder.build(result);
    }

    public static final androidx.compose.ui.Modifier wrapSubscriber(androidx.compose.ui.Modifier modifier, SubscriberKey key, SubscriberState state, SubscriberHandler handler,
                                                 boolean enabled) {
        // then adds the element after the modifiers already in the chain.
        return modifier.then(new SubscriberElement(key, state, handler, enabled));
    }

    public static void setLightStatusBar(final Window window, final boolean z) {
        int i = Build.VERSION.SDK_INT;
        // API 35 and up, and API 30 to 34, are handed to SystemBarsCompat. Only older versions
        // edit the decor view flags here.
        if (i >= 35) {
            SystemBarsCompat.updateApi35(window, z);
            return;
        }
        if (i >= 30) {
            SystemBarsCompat.updateApi30(window, z);
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // True clears the 0x700 bits and false sets them; other flags are kept. For example,
        // 0x2000 becomes 0x2700 when z is false.
        decorView.setSystemUiVisibility(z ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
    }
}
