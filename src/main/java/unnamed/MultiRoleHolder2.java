/*
 * Holds two untyped references, target and helper, whose meaning depends on which constructor ran,
 * and each interface method casts them to the types that one constructor stores. The Context
 * constructor with type 5 serves connect, and with any other type it serves getCacheFile. The
 * adapter-and-callback constructor serves onFailure and onSuccess, and the WorkDatabase_Impl
 * constructor serves getDependentWorkSpecIds, so every method assumes the instance came from its
 * matching constructor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Choreographer;
import android.view.animation.Animation;

import androidx.work.impl.WorkDatabase_Impl;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

public final class MultiRoleHolder2 implements ResultListener, MediationLoadListener, MediationCallback {

    /**
     * Not final because getCacheFile fills it in lazily; it starts null in the default Context
     * branch and in the Animator constructor.
     */
    public Object target;

    public final Object helper;

    public MultiRoleHolder2(Context context, int type) {
        // Type 5 builds a TaskClient and a shared AppServiceRegistry; any other type only keeps
        // the Context for getCacheFile.
        switch (type) {
            case 5: {
                ClientSettings settings = ClientSettings.DEFAULT;
                this.target = new TaskClient(context, settings);
                AppServiceRegistry registry;
                // Locking on the class object makes the null check and the creation one step, so
                // concurrent type-5 constructions share a single registry built from the
                // application Context rather than the passed one.
                synchronized (AppServiceRegistry.class) {
                    if (AppServiceRegistry.instance == null) {
                        AppServiceRegistry.instance = new AppServiceRegistry(context.getApplicationContext());
                    }
                    registry = AppServiceRegistry.instance;
                }
                this.helper = registry;
                return;
            }
            default:
                this.helper = context;
                this.target = null;
                return;
        }
    }

    public MultiRoleHolder2(AdAdapter adapter, AdCallback callback) {
        this.target = callback;
        this.helper = adapter;
    }

    public MultiRoleHolder2(WorkDatabase_Impl workDatabase) {
        this.target = workDatabase;
        this.helper = new ArrayListCompanion(workDatabase, false, 0);
    }

    public MultiRoleHolder2(Animation animation) {
        this.target = animation;
        this.helper = null;
    }

    public MultiRoleHolder2(Animator animator) {
        this.target = null;
        this.helper = new AnimatorSet();
        ((AnimatorSet) helper).play(animator);
    }

    public MultiRoleHolder2() {
        // Must run on a thread with a Looper, because Choreographer.getInstance requires one; both
        // values belong to the calling thread.
        this.target = Choreographer.getInstance();
        this.helper = Looper.myLooper();
    }

    public ArrayList getDependentWorkSpecIds(String id) {
        TreeMap pool = PooledQuery.pool;
        PooledQuery query = NotificationSettings.obtainQuery(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        // SQLite binding is one-based, so the single ? placeholder is index 1.
        query.bindString(1, id);
        BaseDatabase database = (WorkDatabase_Impl) this.target;
        database.acquire();

        // Each matching dependency row yields one id, and no rows yields an empty list.
        Cursor cursor = BundleUtils.query(database, query);

        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());

            // Column 0 is the only selected column, work_spec_id.
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            // The finally block closes the cursor and releases the pooled query even when reading
            // throws.
            cursor.close();
            query.release();
        }

        return list;
    }

    @Override
    public HttpRequest connect() {
        // The request's result is continued with an AppRepository bound to this holder, under the
        // shared default settings.
        HttpRequest request = ((TaskClient) this.target).connect();
        AppRepository continuation = new AppRepository(this, 19);
        return request.continueWith(SharedConstants.defaultSettings, continuation);
    }

    @Override
    public void onFailure(v8 adError) {
        try {
            // The adapter class name is joined to the warning with no separator. The callback then
            // gets the error through three calls in a fixed order.
            String name = ((AdAdapter) this.helper).adapter.getClass().getCanonicalName();
            int code = adError.a();
            String message = adError.b;
            String domain = adError.c;
            Logger2.warn(name + "failed to load mediation ad: ErrorCode = " + code
                    + ". ErrorMessage = " + message + ". ErrorDomain = " + domain);
            AdCallback callback = (AdCallback) this.target;
            callback.setResponseInfo(adError.b());
            callback.onError(adError.a(), message);
            callback.notifyError(adError.a());
        } catch (RemoteException e) {
            Logger2.error("", e);
        }
    }

    @Override
    public Object onSuccess(Object result) {
        AdCallback callback = (AdCallback) this.target;
        LoadedAd loadedAd = (LoadedAd) result;
        try {
            ((AdAdapter) this.helper).loadedAd = loadedAd;
            callback.onAdLoaded();
        } catch (RemoteException e) {
            Logger2.error("", e);
        }
        return new AdCallbackHandle(callback);
    }

    // Lazily resolves the "volley" directory inside the app cache.
    @Override
    public File getCacheFile() {
        // This relies on helper being the Context from the default branch; the file is built on
        // the first call and reused afterwards.
        if ((File) this.target == null) {
            Context context = (Context) this.helper;
            this.target = new File(context.getCacheDir(), "volley");
        }

        return (File) this.target;
    }

}
