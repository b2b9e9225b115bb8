/*
 * Runs two startup steps in order for a QualityService: it posts a ContextTask carrying an event
 * name to TaskRunner, then sends an event with an empty JSON payload and two null arguments.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class StartupTask extends Task {
    public final QualityService service;

    public StartupTask(QualityService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        QualityService service = this.service;
        ExecutionContext context = service.executionContext;
        String event = StringFog.decrypt("", "");
        TaskRunner.post(new ContextTask(context, event));
        service.sendEvent(StringFog.decrypt("", ""), new JSONObject(), null, null);
    }
}
