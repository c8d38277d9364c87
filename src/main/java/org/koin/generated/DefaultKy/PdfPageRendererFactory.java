/*
 * Shared factory whose invoke returns a new PdfPageRenderer on every call, so callers never share
 * a renderer through it.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PdfPageRendererFactory extends Lambda implements Function0 {
    public static final PdfPageRendererFactory INSTANCE = new PdfPageRendererFactory();

    public PdfPageRendererFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PdfPageRenderer();
    }
}
