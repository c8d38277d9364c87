/*
 * ValueSink implementation that keeps the ProducerScope passed to its constructor in a public
 * final field.
 */
package org.koin.generated.DefaultKy;

import kotlinx.coroutines.channels.ProducerScope;

public final class ValueHolder3 implements ValueSink {
    public final ProducerScope source;

    public ValueHolder3(ProducerScope producerScope) {
        this.source = producerScope;
    }
}
