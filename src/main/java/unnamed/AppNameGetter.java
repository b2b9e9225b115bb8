package unnamed;

import com.chartboost.sdk.InPlay.CBInPlay;

import java.util.ArrayList;

// Converter that extracts the app name string from a CBInPlay object.
public final class AppNameGetter implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList arrayList, ExecutionContext executionContext) {
        return ((CBInPlay) arrayList.get(0)).getAppName();
    }
}
