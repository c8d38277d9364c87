/*
 * Holds two separate groups of static helpers. Drawable loading tries a themed path first, where
 * createThemedDrawable wraps the context in a ThemedContext carrying the theme, and falls back to
 * Resources.getDrawable; a shared volatile flag turns the themed path off for later calls once its
 * classes turn out to be missing. The member helpers find the special declaration that a built-in
 * member overrides and look up its JVM name in the SpecialProperties or SpecialSignatures tables.
 * declaredInNonBuiltInSuperclass walks the superclass chain and searches each superclass's
 * supertypes breadth-first for the member's declaring class.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Objects;

public abstract class DrawableLoader {
    /**
     * Starts true; loadDrawable sets it to false on NoClassDefFoundError, and volatile makes that
     * switch visible to other threads.
     */
    public static volatile boolean useThemedLoading = true;

    /**
     * caller is used only to compare package names with context when the themed path throws
     * IllegalStateException; context supplies the resources in every case.
     */
    public static Drawable loadDrawable(
            Context caller,
            Context context,
            int drawableResId,
            Resources.Theme theme) {
        try {
            // With the flag off, the try block does nothing and execution goes straight to the
            // plain Resources lookup.
            if (useThemedLoading) {
                return createThemedDrawable(context, drawableResId, theme);
            }
        } catch (NoClassDefFoundError ignored) {
            // Missing classes disable the themed path for all later calls, and this call falls
            // through to the plain lookup.
            useThemedLoading = false;
        } catch (IllegalStateException e) {
            // For a context from another package, the drawable is fetched through that context
            // directly; for the same package, the exception propagates.
            if (!caller.getPackageName().equals(context.getPackageName())) {
                return context.getDrawable(drawableResId);
            }
            throw e;
        } catch (Resources.NotFoundException ignored) {
        }

        // A NotFoundException from the themed path also ends up here, so the same ID is tried
        // again through Resources. A null theme is replaced by the context's own theme.
        if (theme == null) {
            theme = context.getTheme();
        }

        Resources resources = context.getResources();
        // reading the field makes sure its class is initialised
        ThreadLocal<?> tempValue = ResourceLookup.tempValue;
        // Passing the theme to Resources.getDrawable lets theme attributes inside the drawable
        // resolve.
        return resources.getDrawable(drawableResId, theme);
    }

    /**
     * Returns the JVM name of a built-in member that overrides a special property or function, or
     * null otherwise. Only declarations that BuiltInChecks reports as built-in are considered. The
     * overridden special member is unwrapped from any accessor; a property is then mapped through
     * its fully qualified name and a function through its computed signature.
     */
    public static final String getSpecialJvmName(MemberDeclaration declaration) {
        CallableMember special;
        if (BuiltInChecks.isBuiltIn(declaration)) {
            special = findSpecialOverridden(declaration);
        } else {
            special = null;
        }
        if (special != null) {
            CallableMember unwrapped = DescriptorSearch.unwrapAccessor(special);
            if (unwrapped != null) {
                if (unwrapped instanceof PropertyMember) {
                    BuiltInChecks.isBuiltIn(unwrapped);
                    // Searches the unwrapped property's overrides for one matching
                    // specialProperty; the name table is keyed by that overridden member's fully
                    // qualified name.
                    CallableMember overridden = DescriptorSearch.findOverridden(
                            DescriptorSearch.unwrapAccessor(unwrapped), OverridePredicates.specialProperty);
                    if (overridden != null) {
                        MemberName jvmName = (MemberName) SpecialProperties.jvmNameByFqName
                                .get(DescriptorSearch.fqName(overridden));
                        if (jvmName != null) {
                            return jvmName.asString();
                        }
                    }
                } else if (unwrapped instanceof FunctionMember) {
                    // reading the field makes sure its class is initialised
                    int loaderState = FunctionNamesLoader.state;
                    FunctionMember function = (FunctionMember) unwrapped;
                    LinkedHashMap jvmNames = SpecialSignatures.jvmNamesBySignature;
                    // A function with no computable signature gets no name, and the method returns
                    // null.
                    String signature = SignatureBuilder.computeSignature(function);
                    MemberName jvmName;
                    if (signature == null) {
                        jvmName = null;
                    } else {
                        jvmName = (MemberName) jvmNames.get(signature);
                    }
                    if (jvmName != null) {
                        return jvmName.asString();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Only members whose name is a special function name, or whose property (after unwrapping an
     * accessor) has a special short name, are searched. Properties and their accessors use
     * propertyFilter, functions use functionFilter, and any other member kind yields null.
     */
    public static final CallableMember findSpecialOverridden(CallableMember member) {
        if (SpecialSignatures.specialNames.contains(member.getName())
                || SpecialProperties.shortNames.contains(DescriptorSearch.unwrapAccessor(member).getName())) {
            if (member instanceof PropertyMember || member instanceof PropertyAccessorMember) {
                return DescriptorSearch.findOverridden(member, SpecialMemberPredicates.propertyFilter);
            }
            if (member instanceof FunctionMember) {
                return DescriptorSearch.findOverridden(member, SpecialMemberPredicates.functionFilter);
            }
        }
        return null;
    }

    /**
     * A special override wins; otherwise the member is searched only if its name is in
     * overriddenNames, using builtinOverrideFilter.
     */
    public static final CallableMember findOverriddenBuiltin(CallableMember member) {
        CallableMember special = findSpecialOverridden(member);
        if (special != null) {
            return special;
        }
        // reading the field makes sure its class is initialised
        int loaderState = PropertyNamesLoader.state;
        MemberName name = member.getName();
        if (!SpecialSignatures.overriddenNames.contains(name)) {
            return null;
        }
        return DescriptorSearch.findOverridden(member, SpecialMemberPredicates.builtinOverrideFilter);
    }

    /**
     * Reports whether member's declaring class is reached through a superclass of classNode that
     * is not built-in. The chain is walked from the nearest superclass upward, excluded classes
     * are skipped, and the first superclass whose supertype graph contains the declaring class
     * decides the answer. For example, with C extends B and B extends A, and member declared in A,
     * the search from B finds A, so the result is true exactly when B is not built-in. If no
     * superclass reaches it, the result is false.
     */
    public static final boolean declaredInNonBuiltInSuperclass(ClassNode classNode, CallableMember member) {
        DeclarationNode container = member.getContainingDeclaration();
        // The container is cast to ClassNode, so member must be declared in a class.
        TypeNode targetType = ((ClassNode) container).getDefaultType();
        for (ClassNode superClass = ClassHierarchy.superClassOf(classNode); superClass != null;
                superClass = ClassHierarchy.superClassOf(superClass)) {
            if (!(superClass instanceof ExcludedClassNode)) {
                SimpleTypeNode superType = superClass.getDefaultType();
                if (superType != null) {
                    // breadth-first search for the supertype of superType that has the target's constructor
                    ArrayDeque<SupertypePath> queue = new ArrayDeque<>();
                    // Set to the substituted supertype once the target is found; stays null if the
                    // search runs out.
                    ResolvedType found = null;
                    // Each SupertypePath links to the path it was reached from, so a found entry
                    // can be walked back to superType; the root entry has a null parent.
                    queue.add(new SupertypePath(superType, null));
                    TypeConstructorNode targetConstructor = targetType.getConstructor();
                    // Polling from the head of the FIFO queue makes the search breadth-first, so
                    // the shortest path to the target is found first. There is no visited set, so
                    // a type reached by several paths is queued more than once.
                    while (!queue.isEmpty()) {
                        SupertypePath path = queue.poll();
                        TypeNode current = path.type;
                        TypeConstructorNode constructor = current.getConstructor();
                        if (constructor == null) {
                            NullArgumentErrors.report(3);
                            throw null;
                        }
                        if (targetConstructor == null) {
                            NullArgumentErrors.report(4);
                            throw null;
                        }
                        if (!constructor.equals(targetConstructor)) {
                            // This type is not the target, so each of its direct supertypes is
                            // queued with the current path as its parent.
                            for (TypeNode supertype : (Collection<TypeNode>) constructor.getSupertypes()) {
                                queue.add(new SupertypePath(Objects.requireNonNull(supertype), path));
                            }
                            continue;
                        }
                        // Nullability starts from the found type and becomes true if any type on
                        // the path back is marked nullable.
                        boolean nullable = current.isMarkedNullable();
                        // substitute the found type back down the path to superType
                        for (SupertypePath step = path.parent; step != null; step = step.parent) {
                            TypeNode stepType = step.type;
                            Iterable<?> arguments = (Iterable<?>) stepType.getArguments();
                            SubstitutionFactory factory = SubstitutionFactories.factory;
                            boolean hasProjection = false;
                            for (Object argument : arguments) {
                                if (((TypeArgumentNode) argument).getProjectionKind() != ProjectionKind.INVARIANT) {
                                    hasProjection = true;
                                    break;
                                }
                            }
                            // When any argument is projected, the substitution is wrapped for
                            // capturing and the result is approximated, keeping its bound; with
                            // only invariant arguments, substitution is direct.
                            if (hasProjection) {
                                Substitution substitution = CapturedTypes.wrapWithCapturing(
                                        factory.create(stepType.getConstructor(), stepType.getArguments()));
                                current = (TypeNode) TypeApproximation.approximate(
                                        new Substitutor(substitution).substitute(current, ProjectionKind.INVARIANT)).bound;
                            } else {
                                Substitution substitution = factory.create(stepType.getConstructor(), stepType.getArguments());
                                current = new Substitutor(substitution).substitute(current, ProjectionKind.INVARIANT);
                            }
                            nullable = nullable || stepType.isMarkedNullable();
                        }
                        TypeConstructorNode substitutedConstructor = current.getConstructor();
                        if (substitutedConstructor == null) {
                            NullArgumentErrors.report(3);
                            throw null;
                        }
                        // Substitution must keep the constructor; otherwise an AssertionError
                        // reports both constructors.
                        if (!substitutedConstructor.equals(targetConstructor)) {
                            throw new AssertionError("Type constructors should be equals!\nsubstitutedSuperType: "
                                    + DebugText.describe(substitutedConstructor) + ", \n\nsupertype: "
                                    + DebugText.describe(targetConstructor) + " \n"
                                    + substitutedConstructor.equals(targetConstructor));
                        }
                        found = TypeNullability.withNullability(current, nullable);
                        break;
                    }
                    // The first superclass that reaches the target ends the walk; a superclass
                    // that does not reach it lets the loop try the next one up.
                    if (found != null) {
                        return !BuiltInChecks.isBuiltIn(superClass);
                    }
                    continue;
                }
                Object[] args = new Object[3];
                switch (0) {
                    case 1:
                    case 3:
                    case 18:
                    case 20:
                        args[0] = "supertype";
                        break;
                    case 4:
                        args[0] = "typeCheckingProcedureCallbacks";
                        break;
                    case 5:
                    case 8:
                    case 23:
                        args[0] = "parameter";
                        break;
                    case 6:
                    case 9:
                        args[0] = "argument";
                        break;
                    case 7:
                    case 10:
                        args[0] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure";
                        break;
                    case 11:
                        args[0] = "type1";
                        break;
                    case 12:
                        args[0] = "type2";
                        break;
                    case 13:
                        args[0] = "typeParameter";
                        break;
                    case 14:
                        args[0] = "typeArgument";
                        break;
                    case 15:
                        args[0] = "typeParameterVariance";
                        break;
                    case 16:
                        args[0] = "typeArgumentVariance";
                        break;
                    case 21:
                        args[0] = "subtypeArgumentProjection";
                        break;
                    case 22:
                        args[0] = "supertypeArgumentProjection";
                        break;
                    default:
                        args[0] = "subtype";
                        break;
                }
                args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure";
                switch (0) {
                    case 5:
                    case 6:
                        args[2] = "getOutType";
                        break;
                    case 7:
                    case 10:
                        break;
                    case 8:
                    case 9:
                        args[2] = "getInType";
                        break;
                    case 11:
                    case 12:
                        args[2] = "equalTypes";
                        break;
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                        args[2] = "getEffectiveProjectionKind";
                        break;
                    case 17:
                    case 18:
                        args[2] = "isSubtypeOf";
                        break;
                    case 19:
                    case 20:
                        args[2] = "checkSubtypeForTheSameConstructor";
                        break;
                    case 21:
                    case 22:
                    case 23:
                        args[2] = "capture";
                        break;
                    default:
                        args[2] = "findCorrespondingSupertype";
                        break;
                }
                String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
                throw new IllegalArgumentException(message);
            }
        }
        return false;
    }

    /**
     * With a theme, a ThemedContext carrying that theme and its resources' configuration is used
     * in place of context. With no theme, the drawable is loaded from context as given.
     */
    public static Drawable createThemedDrawable(
            Context context,
            int drawableResId,
            Resources.Theme theme) {
        if (theme != null) {
            ThemedContext themedContext = new ThemedContext(context);
            themedContext.theme = theme;
            themedContext.updateConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }
        return AppCompatDrawables.getDrawable(drawableResId, context);
    }
}
