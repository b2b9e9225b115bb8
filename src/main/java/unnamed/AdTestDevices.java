package unnamed;

import java.util.Collections;
import java.util.List;

/** Devices registered to get test ads: none are registered in this app. */
public final class AdTestDevices {
    public static final List<String> ids = Collections.emptyList();
}
