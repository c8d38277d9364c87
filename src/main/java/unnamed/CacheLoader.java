/*
 * Maps a name to members loaded from the serialized protos held in a MemberProtoCache, with the
 * kind chosen by mode: 0 gives functions, 1 gives properties, and any other value gives a single
 * type alias. Each branch looks the name up in the store's byte-array map, parses the bytes with
 * the matching proto parser, and converts each proto through the scope context's MemberLoader.
 * Function and property lists are also passed to the scope's addExtra hook before a compacted
 * collection is returned. A name with no stored bytes gives an empty collection, or null in the
 * type-alias branch.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CacheLoader implements Function1 {
    public final int mode;
    public final MemberProtoCache store;

    /**
     * mode is fixed at construction, so one instance always serves a single member kind; store
     * supplies both the byte maps and the scope.
     */
    public CacheLoader(MemberProtoCache memberProtoCache, int i) {
        this.mode = i;
        this.store = memberProtoCache;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the default branch assigns this, and only after its bytes parse to a non-null
        // proto, so an absent or empty entry returns null.
        LoadedTypeAlias typeAlias = null;
        switch (this.mode) {
            case 0: {
                // Functions stored under the name
                ErrorClassName name = (ErrorClassName) obj;
                LinkedHashMap functionProtos = this.store.functionProtos;
                ProtoParser parser = FunctionProto.PARSER;
                DeserializedScope scope = this.store.scope;
                // A name missing from the map gives null here and takes the EmptyItems path, so
                // the loop below runs zero times.
                byte[] bytes = (byte[]) functionProtos.get(name);
                Collection protos;
                if (bytes != null) {
                    ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                    // The reader is turned into a sequence and collected to a list; a null list
                    // also falls back to EmptyItems rather than failing later on size().
                    List parsed = SequenceCollector.toList(SequenceFactory.generate(new ProtoStreamReader(parser, stream, scope, 1)));
                    if (parsed != null) {
                        protos = (Collection) parsed;
                    } else {
                        protos = EmptyItems.INSTANCE;
                    }
                } else {
                    protos = EmptyItems.INSTANCE;
                }
                // Capacity equals the proto count, but rejected functions are skipped, so the list
                // can be shorter: three protos with one unavailable give two functions.
                ArrayList result = new ArrayList<>(protos.size());
                for (FunctionProto proto : (Iterable<FunctionProto>) protos) {
                    MemberLoader loader = (MemberLoader) scope.context.memberLoader;
                    LoadedFunction function = loader.loadFunction(proto);
                    // A function the scope reports as unavailable is nulled, and the null check
                    // below keeps it out of the result.
                    if (!scope.isAvailable(function)) {
                        function = null;
                    }
                    if (function != null) {
                        result.add(function);
                    }
                }
                // The scope sees the filtered list before compaction; the caller gets
                // ListCompaction.compact of the same list.
                scope.addExtraFunctions(name, result);
                return (Collection) ListCompaction.compact(result);
            }
            case 1: {
                // Properties stored under the name
                ErrorClassName name = (ErrorClassName) obj;
                LinkedHashMap propertyProtos = this.store.propertyProtos;
                ProtoParser parser = PropertyProto.PARSER;
                DeserializedScope scope = this.store.scope;
                byte[] bytes = (byte[]) propertyProtos.get(name);
                Collection protos;
                if (bytes != null) {
                    ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                    List parsed = SequenceCollector.toList(SequenceFactory.generate(new ProtoStreamReader(parser, stream, scope, 1)));
                    if (parsed != null) {
                        protos = (Collection) parsed;
                    } else {
                        protos = EmptyItems.INSTANCE;
                    }
                } else {
                    protos = EmptyItems.INSTANCE;
                }
                ArrayList result = new ArrayList<>(protos.size());
                for (PropertyProto proto : (Iterable<PropertyProto>) protos) {
                    MemberLoader loader = (MemberLoader) scope.context.memberLoader;
                    // Unlike functions, every parsed property is kept with no availability check,
                    // so the result has exactly one entry per proto.
                    result.add(loader.loadProperty(proto, false));
                }
                scope.addExtraProperties(name, result);
                return (Collection) ListCompaction.compact(result);
            }
            default: {
                // Type alias stored under the name, or null when there is none
                ErrorClassName name = (ErrorClassName) obj;
                ProtoContext context = this.store.scope.context;
                byte[] bytes = (byte[]) this.store.typeAliasProtos.get(name);
                if (bytes != null) {
                    ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                    ProtoExtensions extensions = ((ComponentSet) context.components).extensionRegistry;
                    // parseDelimitedFrom reads one length-prefixed message using the components'
                    // extension registry; a null proto skips building and leaves typeAlias null.
                    TypeAliasProto proto = (TypeAliasProto) TypeAliasProto.PARSER.parseDelimitedFrom(stream, extensions);
                    if (proto != null) {
                        MemberLoader loader = (MemberLoader) context.memberLoader;
                        ProtoContext loaderContext = loader.context;
                        NameTable nameTable = (NameTable) loaderContext.nameTable;
                        ProtoTypeTable typeTable = (ProtoTypeTable) loaderContext.typeTable;
                        Iterable annotationProtos = (Iterable) proto.annotations;
                        ArrayList annotations = new ArrayList<>(IterableSizes.sizeOrDefault(annotationProtos, 10));
                        for (AnnotationProto annotationProto : (Iterable<AnnotationProto>) annotationProtos) {
                            AnnotationLoader annotationLoader = loader.annotationLoader;
                            annotations.add(annotationLoader.loadAnnotation(annotationProto, nameTable));
                        }
                        // An empty annotation list is replaced by the shared NoAnnotations
                        // instance instead of wrapping an empty list.
                        Annotations annotationSet = annotations.isEmpty() ? NoAnnotations.INSTANCE : new AnnotationList(annotations, 0);
                        VisibilityProto visibilityProto = (VisibilityProto) ProtoFlags.VISIBILITY.get(proto.flags);
                        DeclarationVisibility visibility;
                        // A null visibility flag maps to -1 and falls into the default case, so a
                        // missing or unmapped flag gives PRIVATE, the same value as case 2.
                        switch (visibilityProto == null ? -1 : VisibilitySwitchMap.$SwitchMap$unnamed$VisibilityProto[visibilityProto.ordinal()]) {
                            case 1:
                                visibility = VisibilityValues.INTERNAL;
                                break;
                            case 2:
                                visibility = VisibilityValues.PRIVATE;
                                break;
                            case 3:
                                visibility = VisibilityValues.PRIVATE_TO_THIS;
                                break;
                            case 4:
                                visibility = VisibilityValues.PROTECTED;
                                break;
                            case 5:
                                visibility = VisibilityValues.PUBLIC;
                                break;
                            case 6:
                                visibility = VisibilityValues.LOCAL;
                                break;
                            default:
                                visibility = VisibilityValues.PRIVATE;
                                break;
                        }
                        // The alias is built from the loader's context, with its name resolved
                        // through the name table from proto.nameId.
                        typeAlias = new LoadedTypeAlias(((ComponentSet) loaderContext.components).storageManager, (DeclarationContainer) loaderContext.container, annotationSet, NameLookup.nameOf(nameTable, proto.nameId), visibility, proto, (NameTable) loaderContext.nameTable, typeTable, (VersionRequirements) loaderContext.versionRequirements, (ContainerSource) loaderContext.containerSource);
                        List typeParameters = proto.typeParameters;
                        // A child context with the new alias as container and the proto's type
                        // parameters gives a TypeLoader that can resolve the alias's own
                        // parameters.
                        TypeLoader typeLoader = (TypeLoader) ProtoContext.childContext(loaderContext, typeAlias, typeParameters).typeLoader;
                        // initialize has to run after construction because the TypeLoader it needs
                        // is created from the alias itself; the underlying type comes before the
                        // expanded type.
                        typeAlias.initialize(typeLoader.ownTypeParameters(), typeLoader.loadType(TypeAliasProtos.underlyingType(proto, typeTable), false), typeLoader.loadType(TypeAliasProtos.expandedType(proto, typeTable), false));
                    }
                }
                return typeAlias;
            }
        }
    }
}
