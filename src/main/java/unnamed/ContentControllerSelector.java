package unnamed;

import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.ArrayList;

// Extracts the selected content controller from a unit controller.
public final class ContentControllerSelector implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList args, ExecutionContext context) {
        // Expects at least one argument, the first being an InneractiveUnitController; otherwise
        // the get or cast throws.
        return ((InneractiveUnitController) args.get(0)).getSelectedContentController();
    }
}
