package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

/**
 * The remote-config fetcher that ImapFlagTask's continuation branch hands a finished task to
 * (a Firebase internal; the library hands it in, nothing in the app implements it).
 */
public interface ImapFetcher {
    Object fetch(Task task, long minimumFetchIntervalSeconds, HashMap customHeaders);
}
