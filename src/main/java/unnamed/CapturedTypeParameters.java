/*
 * Builds one m97 descriptor when the class loads and publishes it in constructor. It gets a kp3
 * container from lt3.b and vka.f, a name from vka.g.a.g(), h of n57.ABSTRACT, i of gb3.e and one
 * type parameter T at index 0 with in-variance; j is built from that parameter list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class CapturedTypeParameters {
    public static final m97 constructor;

    static {
        final lt3 holder = lt3.a;
        final at3 owner = lt3.b;
        final af4 path = vka.f;
        final kp3 container = new kp3(owner, path, 0);
        final o32 classKind = o32.CLASS;
        final ec7 className = vka.g.a.g();
        final th6 storage = ci6.e;
        final m97 descriptor = new m97(container, className, storage);
        descriptor.h = n57.ABSTRACT;
        final fb3 access = gb3.e;
        // A null gb3.e aborts the static initializer, so the class fails to load.
        if (access == null) {
            m97.o0(9);
            throw null;
        }
        descriptor.i = access;
        List list = f72.c(mcb.D0(descriptor, Variance.IN_VARIANCE, ec7.e("T"), 0, storage));
        if (list == null) {
            m97.o0(14);
            throw null;
        }
        // Parameters can be set only once; if k is already filled, el7.A receives the name and
        // constructor stays null.
        if (descriptor.k == null) {
            ArrayList parameters = descriptor.k = new ArrayList<>(list);
            ArrayList l = descriptor.l;
            ci6 m = descriptor.m;
            descriptor.j = new v32(descriptor, parameters, l, m);
            final Set set = Collections.EMPTY_SET;
            if (set == null) {
                m97.o0(13);
                throw null;
            }
            final Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                ((c32)(aj4)iterator.next()).h = descriptor.H();
            }
            constructor = descriptor;
        } else {
            el7.A(descriptor.getName(), "Type parameters are already set for ");
            constructor = null;
        }
    }
}
