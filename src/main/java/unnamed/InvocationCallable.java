/*
 * Adapts a mode and two untyped operands into a Kotlin no-argument function. invoke() casts the
 * operands by mode and returns whatever the chosen static call returns. Modes 0 and 1 both
 * delegate to HandleInvocationsFromAdViewer, and every other mode delegates to LegacyShowUseCase.
 */
package unnamed;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.model.Listeners;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.unity3d.ads.core.domain.LegacyShowUseCase;
import kotlin.jvm.functions.Function0;

public final class InvocationCallable implements Function0 {
    public final int mode;
    public final Object target;
    public final Object argument;

    public InvocationCallable(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                HandleInvocationsFromAdViewer handleInvocationsFromAdViewer = (HandleInvocationsFromAdViewer) this.target;
                AdObject adObject = (AdObject) this.argument;
                // The static call takes the ad object first and the handler second, the reverse of
                // the field order.
                return HandleInvocationsFromAdViewer.g(adObject, handleInvocationsFromAdViewer);
            case 1:
                HandleInvocationsFromAdViewer handleInvocationsFromAdViewer2 = (HandleInvocationsFromAdViewer) this.target;
                AdObject adObject2 = (AdObject) this.argument;
                return HandleInvocationsFromAdViewer.p(adObject2, handleInvocationsFromAdViewer2);
            default:
                // Any mode other than 0 or 1 arrives here and needs a Listeners target and a
                // String argument.
                return LegacyShowUseCase.b((Listeners) this.target, (String) this.argument);
        }
    }
}
