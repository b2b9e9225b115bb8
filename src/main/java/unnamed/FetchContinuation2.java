/*
 * Continuation that reads the outcomes of the installation ID and auth token tasks, then runs a
 * fetch with the ID, the token, the fetch time and the custom headers. A fetch result with a
 * non-zero code completes at once. Code 0 starts a second lookup of the payload through the
 * client, continued on the handler's dispatcher. A failure of either task, or a FetchException,
 * becomes a failed task rather than a thrown exception.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class FetchContinuation2 implements Continuation2 {
	public final Installations installations;
	public final FetchContinuation installationIdTask;
	public final FetchContinuation authTokenTask;
	public final Date fetchTime;
	public final HashMap customHeaders;

	public FetchContinuation2(
			Installations installations,
			TaskImpl installationIdTask,
			TaskImpl authTokenTask,
			Date fetchTime,
			HashMap customHeaders
	) {
		this.installations = installations;
		this.installationIdTask = installationIdTask;
		this.authTokenTask = authTokenTask;
		this.fetchTime = fetchTime;
		this.customHeaders = customHeaders;
	}

	/**
	 * The task passed in is never read; every input comes from the fields captured at
	 * construction.
	 */
	@Override
	public Object then(FetchContinuation f) {
		Installations handler = installations;
		Date date = fetchTime;
		HashMap headers = customHeaders;
		FetchContinuation pongResponse = installationIdTask;
		// The ID task is checked first, so when both tasks failed the reported cause is the ID
		// failure; each failure keeps the failed task's exception as its cause.
		if (!pongResponse.isSuccessful()) {
			return TaskResults.failed(new InstallationException("Firebase Installations failed to get installation ID for fetch.", pongResponse.getException()));
		}
		FetchContinuation authResponse = authTokenTask;
		if (!authResponse.isSuccessful()) {
			return TaskResults.failed(new InstallationException("Firebase Installations failed to get installation auth token for fetch.", authResponse.getException()));
		}
		String id = (String) pongResponse.getResult();
		String token = ((AuthToken) authResponse.getResult()).token;
		TaskImpl result;
		try {
			ValueHolder fetchResult = handler.fetch(id, token, date, headers);
			// Only code 0 goes on to fetch the payload through handler.client; the outcome of that
			// lookup is continued with a DialogHost holding the original fetch result.
			if (fetchResult.code != 0) {
				result = TaskResults.success(fetchResult);
			} else {
				result = handler.client.get(fetchResult.payload).continueWith(handler.dispatcher, new DialogHost(fetchResult));
			}
		} catch (FetchException exception) {
			result = TaskResults.failed(exception);
		}
		return result;
	}
}
