/*
 * Runs one of two background jobs picked by kind, with its inputs kept in four untyped slots whose
 * meaning depends on that kind. Kind 0 cancels a work item on every scheduler in a list and then
 * has the whole list schedule again from the database. Any other kind runs an on-device prediction
 * on a clicked button's text and page features. It records the predicted label and, unless the
 * label is "other", hands it on for processing.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import com.facebook.appevents.ml.ModelManager$Task;

import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BackgroundTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (kind) {
            case 0:
                List<WorkScheduler> list = (List) obj4;
                WorkId workId = (WorkId) obj3;
                WorkConfiguration configuration = (WorkConfiguration) obj2;
                WorkDatabase workDatabase = (WorkDatabase) obj;
                // Every scheduler drops the work id before the shared reschedule call runs.
                for (WorkScheduler scheduler : list) {
                    scheduler.cancel(workId.workSpecId);
                }
                WorkSchedulers.schedule(configuration, workDatabase, list);
                return;
            default:
                JSONObject jsonObject = (JSONObject) obj4;
                String str = (String) obj3;
                SuggestedEventClickListener listener = (SuggestedEventClickListener) obj2;
                String str2 = (String) obj;
                Class<SuggestedEventClickListener> cls = SuggestedEventClickListener.class;
                // The whole prediction is skipped while the crash guard marks this listener class
                // as crashing. Any throwable from the outer block is reported to that guard
                // instead of escaping the thread.
                if (!CrashGuard.isObjectCrashing(cls)) {
                    try {
                        Checks.checkNotNullParameter(str, "$buttonText");
                        // Exceptions from feature extraction or prediction end the job silently,
                        // with nothing recorded.
                        try {
                            String appName = com.facebook.internal.Utility.getAppName(com.facebook.FacebookSdk.getApplicationContext()).toLowerCase();
                            Checks.checkNotNullExpressionValue(appName, "this as java.lang.String).toLowerCase()");
                            float[] denseFeatures = FeatureExtractor.getDenseFeatures(appName, jsonObject);
                            String textFeature = FeatureExtractor.getTextFeature(str, listener.activityName, appName);
                            // Without dense features no prediction is attempted; the app name is
                            // lowercased before it feeds both feature sets.
                            if (denseFeatures != null) {
                                ModelManager$Task modelManager$Task = ModelManager$Task.MTML_APP_EVENT_PREDICTION;
                                String[] predictions = ModelPredictor.predict(modelManager$Task, new float[][]{denseFeatures}, new String[]{textFeature});
                                if (predictions != null) {
                                    // Only the first label is read, since the model is given a
                                    // single row of features.
                                    String str3 = predictions[0];
                                    // The label is recorded against the fourth slot's string even
                                    // when it is "other".
                                    PredictionHistory.addPrediction(str2, str3);
                                    if (!Checks.areEqual(str3, "other")) {
                                        HashSet attachedViews = SuggestedEventClickListener.attachedViews;
                                        PredictedEventProcessor.process(str3, str, denseFeatures);
                                    }
                                }
                            }
                            return;
                        } catch (Exception unused) {
                            return;
                        }
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(cls, th);
                        return;
                    }
                }
                return;
        }
    }
}
