/*
 * Argument converter that ignores its arguments, wraps the current Chartboost delegate in a
 * DelegateWrapper, installs the wrapper and returns null.
 */
package unnamed;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;

public final class ChartboostDelegateSetter implements ArgumentConverter {

    @Override
    public final Object convert(ArrayList arrayList, ExecutionContext executionContext) {
        ChartboostDelegate chartboostDelegate = (ChartboostDelegate) (Object) Chartboost.getDelegate();
        // Each call wraps whatever delegate is current, so repeated calls nest wrappers.
        Chartboost.setDelegate(new DelegateWrapper(chartboostDelegate));
        return null;
    }
}
