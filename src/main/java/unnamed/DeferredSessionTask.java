/*
 * Runs as a task that first posts a ContextRunnable to the main thread and then sends one report
 * with an empty JSON object through the ReportClient. The post is not awaited, so the send on the
 * task's thread may happen before the runnable runs.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class DeferredSessionTask extends Task {

	public final ReportClient client;

	public DeferredSessionTask(ReportClient client) {
		this.client = client;
	}

	@Override
	public final void execute() {

		ReportClient client = this.client;

		RequestContext context = client.context;

		String decoded = StringFog.decrypt("", "");

		// Throws NullPointerException here if the client has no context, before anything is
		// posted.
		context.getClass();

		MainThreadPoster.post(new ContextRunnable(context, decoded));

		String decoded2 = StringFog.decrypt("", "");

		JSONObject eventData = new JSONObject();

		// Passes null for both trailing arguments, so this report carries only the event name and
		// the empty payload.
		client.send(decoded2, eventData, null, null);
	}
}
