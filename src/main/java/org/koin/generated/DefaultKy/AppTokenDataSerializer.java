/*
 * Reads and writes AppTokenData records that have three string elements: code, state and token.
 * They share one descriptor, built once in the static block. deserialize loops over the element
 * indices the decoder reports and records each one that arrived in a bit mask. serialize hands the
 * element writes to AppTokenData.writeSelf. Both open a composite on the descriptor first and
 * close it with a() once every element is handled.
 */
package org.koin.generated.DefaultKy;

import unnamed.a3a;
import unnamed.bw2;
import unnamed.cdb;
import unnamed.ggc;
import unnamed.gl4;
import unnamed.ju5;
import unnamed.k7d;
import unnamed.qd2;
import unnamed.r78;
import unnamed.sd2;
import unnamed.xp3;
import unnamed.zoa;

public final class AppTokenDataSerializer implements gl4 {
    public static final AppTokenDataSerializer INSTANCE;
    public static final r78 descriptor;

    static {
        AppTokenDataSerializer appTokenDataSerializer = new AppTokenDataSerializer();
        INSTANCE = appTokenDataSerializer;
        // The order of the j calls fixes indices 0, 1 and 2, which deserialize maps to code, state
        // and token. Reordering these calls would break that mapping.
        r78 desc = new r78("sid.sdk.app_token.domain.models.network.AppTokenData", appTokenDataSerializer, 3);
        desc.j("code", true);
        desc.j("state", true);
        desc.j("token", true);
        descriptor = desc;
    }

    @Override
    public final ju5[] childSerializers() {
        zoa stringSerializer = zoa.a;
        // Returns one entry per element, in descriptor order, each built by k7d.a from the same
        // zoa.a object.
        return new ju5[]{k7d.a(stringSerializer), k7d.a(stringSerializer), k7d.a(stringSerializer)};
    }

    @Override
    public final Object deserialize(bw2 decoder) {
        r78 desc = AppTokenDataSerializer.descriptor;
        qd2 composite = decoder.b(desc);

        String code = null;
        String state = null;
        String token = null;
        // Bit mask of the fields that were present.
        int mask = 0;
        boolean reading = true;
        while (reading) {
            // v gives the next element index, or -1 when none remain, and the loop stops only on
            // that -1.
            int index = composite.v(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                code = (String) composite.n(desc, 0, zoa.a, code);
                // Example: if only code and token arrive, mask ends as 1 | 4 = 5, and state stays
                // null.
                mask |= 1;
            } else if (index == 1) {
                state = (String) composite.n(desc, 1, zoa.a, state);
                mask |= 2;
            } else if (index != 2) {
                cdb.f(index);
                return null;
            } else {
                token = (String) composite.n(desc, 2, zoa.a, token);
                mask |= 4;
            }
        }
        composite.a(desc);
        return new AppTokenData(mask, code, state, token);
    }

    @Override
    public final a3a getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(xp3 encoder, Object obj) {
        AppTokenData appTokenData = (AppTokenData) obj;
        r78 desc = AppTokenDataSerializer.descriptor;
        sd2 output = encoder.b(desc);
        AppTokenData.writeSelf(appTokenData, output, desc);
        output.a(desc);
    }

    @Override
    public final ju5[] typeParametersSerializers() {
        return ggc.a;
    }
}
