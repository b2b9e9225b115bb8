/*
 * Adapts one set of four untyped fields to several unrelated roles, and each method casts the
 * fields to the types its own role needs. A method therefore works only on an instance built with
 * matching values. In the action-mode role, built from a Context and a framework
 * ActionMode.Callback, compat action-mode events go to the framework callback. There,
 * getActionMode finds or creates the ActionModeWrapper for a compat mode in a shared list, and
 * compat menus are wrapped once and cached in a map. Other roles send a JavaScript call tagged
 * with a pending-response id, write request params as JSON, assemble a SettingsRepository and
 * route an ad click to tracking.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ActionModeCallbackWrapper implements InstanceProvider, ActionModeCompatCallback, Bridge, FutureListener, JsonWritable {

    /**
     * Each field's type depends on the constructor used, and methods cast the fields without
     * checks, so a mismatch throws ClassCastException.
     */
    public final Object callback;
    public final Object context;
    public final Object actionModes;
    public final Object menuCache;

    /**
     * Stores the four values as given; the caller must supply values that match the casts of the
     * method that will run, such as a String uri, a String verb, a header Map and a byte[] body
     * for writeParams.
     */
    public ActionModeCallbackWrapper(Object callback, Object context, Object actionModes, Object menuCache) {
        this.callback = callback;
        this.context = context;
        this.actionModes = actionModes;
        this.menuCache = menuCache;
    }

    /**
     * Role for invokeJavascript: the engine handle, the function call, its arguments and the
     * future that receives the result or the failure; the parameter order differs from the field
     * order.
     */
    public ActionModeCallbackWrapper(JsFunctionCall menuCache, EngineHandle callback, Object context, ResultFuture actionModes) {
        this.callback = callback;
        this.context = context;
        this.actionModes = actionModes;
        this.menuCache = menuCache;
    }

    /**
     * Does nothing when the engine lookup fails.
     */
    @Override
    public void onFailure(Throwable th) {
    }

    /**
     * Runs once the engine is available. It registers a JsonCallback under a fresh UUID, then
     * calls the named function with a JSON payload holding that id and the serialized arguments.
     * On success the handle is passed to the callback and not released here. On any exception,
     * including one from the serializer, the future fails, the error is logged and the finally
     * block releases the handle.
     */
    @Override
    public void invokeJavascript(Object obj) {
        AdListenerRegistry engine = (AdListenerRegistry) obj;
        Logger2.debug("callJs > getEngine: Promise fulfilled");
        Object args = context;
        ResultFuture future = (ResultFuture) actionModes;
        JsFunctionCall call = (JsFunctionCall) menuCache;
        EngineHandle handle = (EngineHandle) callback;
        call.getClass();
        try {
            ConsentManager consentManager = AppServices.instance.consentManager;
            String uuid = UUID.randomUUID().toString();
            // Registered before callFunction, so the pending entry already exists when the engine
            // runs the call.
            PendingJsCalls.instance.register(uuid, new JsonCallback(handle, call, future));
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", uuid);
            jSONObject.put("args", call.argsSerializer.serialize(args));
            String str = call.functionName;
            WebViewJsEngine jsEngine = (WebViewJsEngine) engine;
            jsEngine.getClass();
            jsEngine.callFunction(str, jSONObject.toString());
        } catch (Exception e) {
            try {
                future.fail(e);
                int i = Logger2.level;
                Logger2.error("Unable to invokeJavascript", e);
            } finally {
                handle.release();
            }
        }
    }

    /**
     * Matches by identity, not equals, and skips null entries. On a miss a new wrapper is
     * appended, so every callback for the same compat mode gets the same wrapper.
     */
    public ActionModeWrapper getActionMode(ActionModeCompat mode) {
        int size = ((ArrayList) actionModes).size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) ((ArrayList) actionModes).get(i);
            if (wrapper != null && wrapper.actionMode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper created = new ActionModeWrapper((Context) context, mode);
        ((ArrayList) actionModes).add(created);
        return created;
    }

    /**
     * Writes a params object holding a firstline object with uri and verb, then the headers via
     * JsonHelper.writeHeaders, then the body as Base64 only when it is non-null; flag 0 is
     * Base64.DEFAULT, which wraps output at 76 characters.
     */
    @Override
    public void writeParams(JsonWriter jsonWriter) throws IOException {
        String uri = (String) callback;
        String verb = (String) context;
        Map headers = (Map) actionModes;
        byte[] body = (byte[]) menuCache;
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("uri").value(uri);
        jsonWriter.name("verb").value(verb);
        jsonWriter.endObject();
        JsonHelper.writeHeaders(jsonWriter, headers);
        if (body != null) {
            jsonWriter.name("body").value(Base64.encodeToString(body, 0));
        }
        jsonWriter.endObject();
    }

    @Override
    public boolean dispatchActionItemClick(ActionModeCompat mode, MenuItem menuItem) {
        // The menu item is wrapped in a new MenuItemMapper on each click; unlike menus, items are
        // not cached.
        return ((ActionMode.Callback) callback).onActionItemClicked(getActionMode(mode), new MenuItemMapper((Context) context, (CompatMenuItem) menuItem));
    }

    @Override
    public void dispatchDestroyActionMode(ActionModeCompat mode) {
        ((ActionMode.Callback) callback).onDestroyActionMode(getActionMode(mode));
    }

    /**
     * Builds a new SettingsRepository on each call. The config source comes from an instance
     * holder and the other three values come from providers.
     */
    @Override
    public Object get() {
        ConfigSource configSource = (ConfigSource) ((InstanceHolder) this.callback).value;
        SamplingRateResolver samplingRateResolver = (SamplingRateResolver) ((CachedProvider) this.context).get();
        DispatchContext dispatchContext = (DispatchContext) ((CachedProvider) this.actionModes).get();
        LocalStore localStore = (LocalStore) ((LazyProvider) this.menuCache).get();
        return new SettingsRepository(configSource, samplingRateResolver, dispatchContext, localStore);
    }

    /**
     * Routes a clicked string along one of three paths. With an enabled response, the preprocess
     * flag on and a supported string, the string is processed asynchronously under a flag-set
     * timeout and a ClickSignalListener handles the result. Otherwise an enabled response sends
     * the string straight to the TrackingSender. A null or disabled response instead needs a
     * common config and dispatches a TrackingEvent.
     */
    @Override
    public void handleClick(Object obj) {
        String str = (String) obj;
        WebViewHost host = (WebViewHost) this.callback;
        AdResponse2 response = host.getWebSettings();
        if (response != null && !response.isDisabled) {
            TrackingInfo trackingInfo = response.trackingInfo;
            BooleanFlag preprocessFlag = FlagKeys.CLICK_PREPROCESS_ENABLED;
            FlagsProvider flagsProvider = FlagsProvider.instance;
            if ((Boolean) flagsProvider.registry.get(preprocessFlag)) {
                ClickPreprocessor preprocessor = (ClickPreprocessor) this.context;
                if (preprocessor != null && ClickPreprocessor.isSupported(str)) {
                    TrackingSender sender = (TrackingSender) this.actionModes;
                    Random random = AdsRuntime.instance.random;
                    // Checked after isSupported, so an empty string on this path is dropped
                    // without any send.
                    if (TextUtils.isEmpty(str)) {
                        return;
                    }
                    AsyncResult result = preprocessor.process(str, preprocessor.config.value, random);
                    IntFlag timeoutFlag = FlagKeys.CLICK_PREPROCESS_TIMEOUT_MS;
                    long timeout = ((Integer) flagsProvider.registry.get(timeoutFlag)).intValue();
                    ScheduledExecutorService scheduler = preprocessor.scheduler;
                    AsyncResult timed = DiffUtilHelper.withTimeout(result, timeout, TimeUnit.MILLISECONDS, scheduler);
                    ClickSignalListener listener = new ClickSignalListener(preprocessor, sender, str, trackingInfo);
                    TaskExecutor executor = preprocessor.executor;
                    // The outcome, whether completed or timed out, is handled on the
                    // preprocessor's executor.
                    timed.whenDone(new DispatchTask3(0, timed, listener), executor);
                    return;
                }
            }
            ((TrackingSender) this.actionModes).send(str, trackingInfo, null, null);
            return;
        }
        CommonConfig commonConfig = host.getCommonConfig();
        if (commonConfig == null) {
            IllegalArgumentException e = new IllegalArgumentException("Common configuration cannot be null");
            // A missing config is reported and the click is dropped.
            AppServices.instance.runtimeInfo.reportException("BufferingGmsgHandlers.getBufferingClickGmsgHandler", e);
            return;
        }
        AppServices services = AppServices.instance;
        services.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        boolean contextFlagged = services.runtimeInfo.isContextFlagged(host.getContext());
        BooleanFlag flagCheck = FlagKeys.CLICK_FLAG_CHECK_ENABLED;
        boolean customClick = ((Boolean) FlagsProvider.instance.registry.get(flagCheck)).booleanValue() && response != null && response.isCustom;
        boolean hasExtension = response != null && response.extension != null;
        // The type is 2 if any of the three conditions holds, else 1. For example, with the check
        // flag on, a disabled response with isCustom true gives 2, while a null response in an
        // unflagged context gives 1.
        int type = contextFlagged || customClick || hasExtension ? 2 : 1;
        TrackingEvent trackingEvent = new TrackingEvent(type, currentTimeMillis, commonConfig.identifier, str);
        TaskDispatcher taskDispatcher = (TaskDispatcher) this.menuCache;
        taskDispatcher.getClass();
        taskDispatcher.dispatch(new SwitchRunnable(8, taskDispatcher, trackingEvent));
    }

    /**
     * Compat menus are wrapped once and cached by menu, so create and prepare for the same menu
     * hand the callback the same MenuWrapper.
     */
    @Override
    public boolean dispatchCreateActionMode(ActionModeCompat mode, Menu menu) {
        ActionMode.Callback callback2 = (ActionMode.Callback) callback;
        ActionModeWrapper actionMode = getActionMode(mode);
        CompactArrayMap cache = (CompactArrayMap) menuCache;
        Menu menu2 = (Menu) cache.get(menu);
        if (menu2 == null) {
            menu2 = new MenuWrapper((Context) context, (CompatMenu) menu);
            cache.put(menu, menu2);
        }
        return callback2.onCreateActionMode(actionMode, menu2);
    }

    @Override
    public boolean dispatchPrepareActionMode(ActionModeCompat mode, Menu menu) {
        ActionMode.Callback callback2 = (ActionMode.Callback) callback;
        ActionModeWrapper actionMode = getActionMode(mode);
        CompactArrayMap cache = (CompactArrayMap) menuCache;
        Menu menu2 = (Menu) cache.get(menu);
        if (menu2 == null) {
            menu2 = new MenuWrapper((Context) context, (CompatMenu) menu);
            cache.put(menu, menu2);
        }
        return callback2.onPrepareActionMode(actionMode, menu2);
    }

    /**
     * Action-mode role: starts with an empty wrapper list and an empty menu cache.
     */
    public ActionModeCallbackWrapper(Context context2, ActionMode.Callback callback) {
        this.context = context2;
        this.callback = callback;
        this.actionModes = new ArrayList();
        this.menuCache = new CompactArrayMap(0);
    }
}
