/*
 * Packs thirty single-argument functions into one class, chooses the body by caseIndex, and
 * creates one shared instance per index in the static block. Indexes 0 to 14 are instanceof tests
 * that return a Boolean. Indexes 15 to 28 turn reflection objects, Kotlin types and descriptors
 * into strings, descriptors or types, and one of them fills an extension registry. Index 29, like
 * any index without a case, runs the default branch, which reads the first upper bound of a
 * product list source's filter.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import ru.talvira.api.model.ApiKitSummary;
import ru.talvira.api.model.ApiPartnerSummary;
import ru.talvira.api.model.ApiReadingLink;

/**
 * Shared function object; {@code caseIndex} selects which type check or formatter it performs.
 */
public final class SwitchPredicate implements Function1 {
    public static final SwitchPredicate CartridgeCheck;
    public static final SwitchPredicate ScreenCheck;
    public static final SwitchPredicate ActionCheck;
    public static final SwitchPredicate TabCheck;
    public static final SwitchPredicate BannerBlockCheck;
    public static final SwitchPredicate TalviraInfoCheck;
    public static final SwitchPredicate KitSummaryCheck;
    public static final SwitchPredicate OrderDetailsCheck;
    public static final SwitchPredicate PartnerSummaryCheck;
    public static final SwitchPredicate ReadingLinkCheck;
    public static final SwitchPredicate ProductCardCheck;
    public static final SwitchPredicate MoreItemCheck;
    public static final SwitchPredicate ProductSummaryCheck;
    public static final SwitchPredicate ProductFilterCheck;
    public static final SwitchPredicate NavigationEventCheck;
    public static final SwitchPredicate KotlinTypeString;
    public static final SwitchPredicate KotlinTypeStringRaw;
    public static final SwitchPredicate TypeArgumentCheck;
    public static final SwitchPredicate TypeAnnotationCheck;
    public static final SwitchPredicate ItemHashCheck;
    public static final SwitchPredicate ReturnTypeCheck;
    public static final SwitchPredicate ExtensionsCheck;
    public static final SwitchPredicate ParameterCheck;
    public static final SwitchPredicate FlagsCheck;
    public static final SwitchPredicate FunctionCheck;
    public static final SwitchPredicate MethodCheck;
    public static final SwitchPredicate ClassRefCheck;
    public static final SwitchPredicate ConstructorCheck;
    public static final SwitchPredicate FieldCheck;
    public static final SwitchPredicate ItemsCheck;
    /**
     * Set once in the constructor and switched on in every invoke call, so an instance always runs
     * the same branch.
     */
    public final int caseIndex;

    static {
        // Each index from 0 to 29 gets exactly one constant, assigned in ascending order.
        CartridgeCheck = new SwitchPredicate(0);
        ScreenCheck = new SwitchPredicate(1);
        ActionCheck = new SwitchPredicate(2);
        TabCheck = new SwitchPredicate(3);
        BannerBlockCheck = new SwitchPredicate(4);
        TalviraInfoCheck = new SwitchPredicate(5);
        KitSummaryCheck = new SwitchPredicate(6);
        OrderDetailsCheck = new SwitchPredicate(7);
        PartnerSummaryCheck = new SwitchPredicate(8);
        ReadingLinkCheck = new SwitchPredicate(9);
        ProductCardCheck = new SwitchPredicate(10);
        MoreItemCheck = new SwitchPredicate(11);
        ProductSummaryCheck = new SwitchPredicate(12);
        ProductFilterCheck = new SwitchPredicate(13);
        NavigationEventCheck = new SwitchPredicate(14);
        KotlinTypeString = new SwitchPredicate(15);
        KotlinTypeStringRaw = new SwitchPredicate(16);
        TypeArgumentCheck = new SwitchPredicate(17);
        TypeAnnotationCheck = new SwitchPredicate(18);
        ItemHashCheck = new SwitchPredicate(19);
        ReturnTypeCheck = new SwitchPredicate(20);
        ExtensionsCheck = new SwitchPredicate(21);
        ParameterCheck = new SwitchPredicate(22);
        FlagsCheck = new SwitchPredicate(23);
        FunctionCheck = new SwitchPredicate(24);
        MethodCheck = new SwitchPredicate(25);
        ClassRefCheck = new SwitchPredicate(26);
        ConstructorCheck = new SwitchPredicate(27);
        FieldCheck = new SwitchPredicate(28);
        // Index 29 has no case label, so ItemsCheck runs the default branch.
        ItemsCheck = new SwitchPredicate(29);
    }

    /**
     * Accepts any int, and values without a case label reach the default branch.
     */
    public SwitchPredicate(final int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * The type the argument must have depends on caseIndex: the casting cases throw
     * ClassCastException on a wrong type, while the instanceof cases just return false.
     */
    @Override
    public final Object invoke(final Object object) {
        // Labels are matched by value, so placing default first does not make it win over any
        // listed case.
        switch (this.caseIndex) {
            // Returns the first upper bound in list order if the filter is a TypeProjection with
            // at least one bound, and null in every other case.
            default: {
                final ProductListSource productListSource = (ProductListSource)object;
                final ListFilter filter = productListSource.getFilter();
                TypeProjection o;
                // A filter of another type, or a null filter, is not cast and simply yields null.
                if (filter instanceof TypeProjection) {
                    o = (TypeProjection)filter;
                }
                else {
                    o = null;
                }
                Object firstOrNull;
                if (o != null) {
                    firstOrNull = CollectionsKt.firstOrNull(o.getUpperBounds());
                }
                else {
                    firstOrNull = null;
                }
                return firstOrNull;
            }
            case 28: {
                final Field field = (Field)object;
                final Regex numericRegex = TypeStrings.numericRegex;
                // Example: a field count of type int gives "count int"; for a class type,
                // Class.toString adds a "class " or "interface " prefix, as in "name class
                // java.lang.String".
                return field.getName() + " " + field.getType();
            }
            case 27: {
                final Constructor constructor = (Constructor)object;
                final Regex numericRegex2 = TypeStrings.numericRegex;
                // Leaves the rendering of the constructor to CookieParser.constructorSignature;
                // case 25 does the same for methods.
                return CookieParser.constructorSignature(constructor);
            }
            case 26: {
                final TypeRefHolder typeRefHolder = (TypeRefHolder)object;
                final Regex numericRegex3 = TypeStrings.numericRegex;
                final ExtensionKey extensionKey = ValueHolder.KEY;
                // The extension found under ValueHolder.KEY is cast to ValueHolder, and
                // String.valueOf renders a null value as "null".
                return String.valueOf(((ValueHolder)KotlinSerializationAnnotations.findExtension(typeRefHolder.extensions, extensionKey)).value);
            }
            case 25: {
                final Method method = (Method)object;
                final Regex numericRegex4 = TypeStrings.numericRegex;
                return CookieParser.methodSignature(method);
            }
            case 24: {
                final FunctionDescriptor functionDescriptor = (FunctionDescriptor)object;
                final Regex numericRegex5 = TypeStrings.numericRegex;
                // Cases 24, 23 and 22 share one format: a rendered form, then " | ", then a
                // signature. Here both parts come from the function descriptor.
                return NavigationKit.DEFAULT.render(functionDescriptor) + " | " + JvmSignatures.forFunction(functionDescriptor).asString();
            }
            case 23: {
                final FlagsHolder flagsHolder = (FlagsHolder)object;
                final Regex numericRegex6 = TypeStrings.numericRegex;
                // The flags holder's name comes first, then the signature SignatureTable finds for
                // it.
                return flagsHolder.name + " | " + SignatureTable.lookup(flagsHolder).signature;
            }
            case 22: {
                final ParameterSpec parameterSpec = (ParameterSpec)object;
                final Regex numericRegex7 = TypeStrings.numericRegex;
                return NavigationKit.DEFAULT.render(parameterSpec) + " | " + JvmSignatures.forParameter(parameterSpec).asString();
            }
            case 21: {
                final ExtensionRegistry extensionRegistry = (ExtensionRegistry)object;
                final ExtensionRegistry defaultRegistry = JvmRegistry.EXTENSIONS;
                // Mutates the registry passed in and returns Unit, not a value; it adds thirteen
                // extensions, always in this order.
                extensionRegistry.add(JvmExtensions.constructorSignature);
                extensionRegistry.add(JvmExtensions.methodSignature);
                extensionRegistry.add(JvmExtensions.lambdaClassOriginName);
                extensionRegistry.add(JvmExtensions.propertySignature);
                extensionRegistry.add(JvmExtensions.flags);
                extensionRegistry.add(JvmExtensions.typeAnnotation);
                extensionRegistry.add(JvmExtensions.isRaw);
                extensionRegistry.add(JvmExtensions.typeParameterAnnotation);
                extensionRegistry.add(JvmExtensions.classModuleName);
                extensionRegistry.add(JvmExtensions.classLocalVariable);
                extensionRegistry.add(JvmExtensions.anonymousObjectOriginName);
                extensionRegistry.add(JvmExtensions.jvmClassFlags);
                extensionRegistry.add(Int32Descriptor.EXTENSION);
                return Unit.INSTANCE;
            }
            case 20: {
                final Method method2 = (Method)object;
                final Class<?> returnType = method2.getReturnType();
                // getReturnType gives the erased class, so any generic arguments of the return
                // type are not part of the result.
                return TypeDescriptors.descriptorOf(returnType);
            }
            case 19: {
                final BindingContext bindingContext = (BindingContext)object;
                final CoroutineKey key = ContextKeys.defaultKey;
                // The module component's entries come through a lazy accessor, and only
                // ClassDescriptorEntry items are kept, in iteration order, for the final pick.
                final Iterable iterable = (Iterable)(List)LazyAccess.getValue(bindingContext.getComponent(ContextKeys.moduleKey).entries, IZeroConfigurable.properties[0]);
                final ArrayList list = new ArrayList();
                for (final Object next : iterable) {
                    if (next instanceof ClassDescriptorEntry) {
                        list.add(next);
                    }
                }
                return (DescriptorEntry)CollectionsKt.I(list);
            }
            case 18: {
                final BindingContext bindingContext2 = (BindingContext)object;
                final Map targetMap = AnnotationTargets.targetMap;
                final TargetMapping inst = TargetMapping.INSTANCE;
                // The descriptor's TARGET argument is resolved through TargetMapping; a missing
                // argument or a null type falls back to an error type of kind
                // UNMAPPED_ANNOTATION_TARGET_TYPE.
                final TypedArgument argument = DefaultJsonSerializers.resolve(inst, bindingContext2.getDescriptor().argument(NameConstants.TARGET));
                KotlinType type = null;
                if (argument != null) {
                    type = argument.getType();
                }
                if (type == null) {
                    type = ErrorTypes.createErrorType(ErrorKind.UNMAPPED_ANNOTATION_TARGET_TYPE);
                }
                return type;
            }
            case 17: {
                final TypeHolder typeHolder = (TypeHolder)object;
                // Goes from the held type to its classifier, then to its Java class, then to that
                // class's descriptor, using the same helper as case 20.
                return TypeDescriptors.descriptorOf(JavaClasses.javaClassOf(Classifiers.classifierOf(typeHolder.getType())));
            }
            case 16: {
                final KotlinType kotlinType = (KotlinType)object;
                // Cases 16 and 15 both return the type's toString, so KotlinTypeString and
                // KotlinTypeStringRaw give the same result.
                return kotlinType.toString();
            }
            case 15: {
                final KotlinType kotlinType2 = (KotlinType)object;
                return kotlinType2.toString();
            }
            case 14: {
                // From here down, each case is a plain instanceof test that returns a boxed
                // Boolean; a null argument gives false, not an exception.
                return object instanceof NavigationEvent;
            }
            case 13: {
                return object instanceof ProductFilterItem;
            }
            case 12: {
                return object instanceof ProductSummaryItem;
            }
            case 11: {
                return object instanceof MoreItem;
            }
            case 10: {
                return object instanceof ProductCardData;
            }
            case 9: {
                return object instanceof ApiReadingLink;
            }
            case 8: {
                return object instanceof ApiPartnerSummary;
            }
            case 7: {
                return object instanceof OrderDetails;
            }
            case 6: {
                return object instanceof ApiKitSummary;
            }
            case 5: {
                return object instanceof TalviraInfoBlock;
            }
            case 4: {
                return object instanceof ContentItem;
            }
            case 3: {
                return object instanceof HorizontalListItem;
            }
            case 2: {
                return object instanceof UpdateBannerBlock;
            }
            case 1: {
                return object instanceof PlaceholderItem;
            }
            case 0: {
                return object instanceof PromocodeBannerItem;
            }
        }
    }
}
