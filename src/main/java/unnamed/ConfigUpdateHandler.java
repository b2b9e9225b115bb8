/*
 * Bundles three untyped arguments behind three callback interfaces, and each method casts them to
 * different types. An instance therefore only works with the method matching how it was built.
 * showInAppMessage reports a native ad display. apply2 stores a messaging token in shared
 * preferences and broadcasts it when it is new. openConfigStream opens the HTTP connection for
 * config updates once the installation token and ID tasks have succeeded, and returns its failures
 * as failed task results instead of throwing.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigUpdateHandler implements Continuation2,Cancellable,Transformer {
    /**
     * The meaning of these three fields depends on the method in use; see the casts at the top of
     * each method.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public ConfigUpdateHandler(Object firstArg, Object secondArg, Object thirdArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public void showInAppMessage(AdDisplayContext adDisplayContext) {
        NativeAdHolder instance = (NativeAdHolder) firstArg;
        NativeAd2 nativeAd2 = (NativeAd2) secondArg;
        String str = (String) thirdArg;

        String activityName = instance.activity.getClass().getSimpleName();
        AdInfo adInfo = nativeAd2.getAdInfo();
        // When the ad has no info, a null meta is passed on to the report.
        AdMeta meta = adInfo != null ? adInfo.meta : null;

        Intrinsics.checkNotNullExpressionValue(activityName.toLowerCase(Locale.ROOT), "toLowerCase(...)");

        // The ad type "native" and the third argument are forwarded unchanged.
        AdEventReporter.reportEvent(
                instance.activity,
                meta,
                adDisplayContext,
                "native",
                str
        );
    }

    @Override
    public HttpRequest apply2(Object object){
        FirebaseMessaging firebaseMessaging=(FirebaseMessaging)firstArg;
        String str=(String)secondArg;
        TokenEntry tokenEntry=(TokenEntry) thirdArg;
        String token=(String) object;
        // Null when no previous entry exists, which forces the new-token branch below.
        String storedToken = tokenEntry == null ? null : tokenEntry.token;

        AttestationCallback attestationCallback=FirebaseMessaging.c(firebaseMessaging.b);
        AppInfo appInfo=firebaseMessaging.a;
        appInfo.checkNotDeleted();
        // The default app uses no prefix and other apps use their id; with str "s", the key is
        // "s|*" for the default app and "a1s|*" for an app whose id is "a1".
        String appKey = "[DEFAULT]".equals(appInfo.name) ? "" : appInfo.getId();
        String id=firebaseMessaging.h.getId();
        // Writes made under this same lock cannot interleave.
        synchronized (attestationCallback) {
            String entryToStore = TokenEntry.create(token, id, System.currentTimeMillis());
            // If the entry cannot be built, nothing is stored, but the broadcast check below still
            // runs.
            if (entryToStore != null) {
                SharedPreferences.Editor edit = ((SharedPreferences) attestationCallback.prefs).edit();
                edit.putString(appKey + "" + str + "|*", entryToStore);
                // commit writes synchronously, so the entry is on disk before the broadcast.
                edit.commit();
            }
        }

        // Broadcasts only if there was no stored entry or the token changed; non-default apps
        // never broadcast here.
        if(tokenEntry == null||!token.equals(storedToken)){
            AppInfo app=firebaseMessaging.a;
            app.checkNotDeleted();
            if ("[DEFAULT]".equals(app.name)) {
                // Level 3 is Log.DEBUG, so this log line only appears when debug logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    app.checkNotDeleted();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app.name);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new TokenBroadcaster(firebaseMessaging.b).send(intent);
            }
        }
        // The token is returned as a completed result whether or not it changed.
        return TaskResults.forResult(token);
    }

    @Override
    public Object openConfigStream(FetchContinuation fetchContinuation){
        RemoteConfigFetcher remoteConfigFetcher=(RemoteConfigFetcher)firstArg;
        FetchContinuation tokenContinuation=(FetchContinuation)secondArg;
        FetchContinuation idContinuation=(FetchContinuation) thirdArg;
        // The auth token task is checked before the ID task, so when both fail the token failure
        // is reported.
        if(!tokenContinuation.isSuccessful()) {
            return TaskResults.forException(new InstallationException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenContinuation.getException()));
        }
        if(!idContinuation.isSuccessful()){
            return TaskResults.forException(new InstallationException("Firebase Installations failed to get installation ID for config update listener connection.", idContinuation.getException()));
        }
        URL url=null;
        try{
            try{
                url=new URL(remoteConfigFetcher.buildUrl(remoteConfigFetcher.configUrl));
            }catch(MalformedURLException unused){
                Log.e("FirebaseRemoteConfig", "URL is malformed");
            }
            HttpURLConnection httpURLConnection=(HttpURLConnection)url.openConnection();
            String authToken=((InstallationToken)tokenContinuation.getResult()).token;
            // openConnection does not contact the server yet; the connection is configured with
            // the installation ID and auth token, then returned.
            remoteConfigFetcher.configureConnection(httpURLConnection,(String)idContinuation.getResult(),authToken);
            return TaskResults.forResult(httpURLConnection);
        }catch(IOException e) {
            // I/O errors become a failed result wrapped in InstallationException instead of being
            // thrown.
            return TaskResults.forException(new InstallationException("Failed to open HTTP stream connection", e));
        }
    }
}
