/*
 * Static helpers that build sequences: from an iterator, by flattening a sequence of sequences,
 * from a supplier function, and from a seed plus a next-value function.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class SequenceUtilsKt extends SequenceUtilsBase {
    public SequenceUtilsKt() {
        super(0);
    }

    public static WrappedSequence fromIterator(Iterator iterator) {
        iterator.getClass();
        IteratorFactory factory = new IteratorFactory(iterator, 3);
        return new WrappedSequence(factory);
    }

    public static final NestedSequence flatten(Sequence sequence) {
        sequence.getClass();
        ValueFactory valueFactory = new ValueFactory(25);
        // A mapped sequence is flattened directly from its source and transformer
        if (sequence instanceof MappingSequence) {
            MappingSequence mappingSequence = (MappingSequence) sequence;
            return new NestedSequence(mappingSequence.source, mappingSequence.transformer, valueFactory);
        }
        // Any other sequence is wrapped with a separate ValueFactory as its transformer.
        return new NestedSequence(sequence, new ValueFactory(26), valueFactory);
    }

    public static WrappedSequence asSequence(Function0 function0) {
        // function0 is used twice: directly as the seed supplier and, wrapped in an adapter, as
        // the step function.
        GeneratingSequence generator = new GeneratingSequence(new Function0Adapter(function0, 1), function0);
        return new WrappedSequence(generator);
    }

    public static Sequence generateUntilNull(Object obj, Function1 function1) {
        function1.getClass();
        // A null seed yields the empty sequence, and function1 is never called.
        if (obj == null) {
            return NoItemsSequence.INSTANCE;
        }
        return new GeneratingSequence(function1, new SeedFunction(obj, 1));
    }

    public SequenceUtilsKt(int i) {
        super(0);
    }
}
