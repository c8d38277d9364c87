package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {

    public final int kind;
    public final OnboardingHandle target;

    public ActionCallback(final OnboardingHandle target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // case 0: the onboarding pager's close of unnamed/DotsIndicatorInitializer.java (out of the build; nothing in the build creates this kind).
            default: {
                this.target.close();
                return Unit.INSTANCE;
            }
        }
    }
}
