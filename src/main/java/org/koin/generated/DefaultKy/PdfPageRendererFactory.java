package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.LambdaBase;

public final class PdfPageRendererFactory extends LambdaBase implements Function0 {
    public static final PdfPageRendererFactory INSTANCE = new PdfPageRendererFactory();

    public PdfPageRendererFactory() {
        super(0);
    }

    /**
     * Each invocation builds a new renderer. Nothing is cached or shared.
     */
    @Override
    public final Object invoke() {
        return new PdfPageRenderer();
    }
}
