/*
 * Connects one configured ad-quality unit to its session. It owns a child evaluation context
 * seeded with the config's keys, runs the configured handler when a bound event arrives, and
 * forwards ad events to the session dispatcher with the ad id, SDK version and session id merged
 * in. Parameters pass through processParams, which can add a token and secure flag from the
 * session state and replaces string values ending in a set suffix with class names loaded through
 * the resolver. handleCallback sends processed response extras to the screen checker as a screen
 * type update.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventBridge {

    /**
     * Tag used for the warnings this class logs.
     */
    public static final String TAG = StringFog.decrypt("", "");

    public static final String ACTION_LOAD = StringFog.decrypt("", "");
    public static final String ACTION_SHOW = StringFog.decrypt("", "");
    public static final String ACTION_CLICK = StringFog.decrypt("", "");
    public static final String KEY_SLOT = StringFog.decrypt("", "");
    public static final String PREFIX;
    public static final String KEY_FLAG;
    public static final String KEY_TOKEN;
    public static final String KEY_ID;

    public static final String KEY_SECURE;
    public static final String KEY_EXTRA;

    public static final String KEY_DATA;
    public static final String KEY_URL;
    public static final String KEY_ERROR;

    static {
        StringFog.decrypt("", "");
        PREFIX = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        KEY_FLAG = StringFog.decrypt("", "");
        KEY_TOKEN = StringFog.decrypt("", "");
        KEY_ID = StringFog.decrypt("", "");
        KEY_SECURE = StringFog.decrypt("", "");
        KEY_EXTRA = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        KEY_DATA = StringFog.decrypt("", "");
        KEY_URL = StringFog.decrypt("", "");
        KEY_ERROR = StringFog.decrypt("", "");
    }

    /**
     * Child context whose variables start as the config's keys mapped to null; handlers run
     * against it and its scope.
     */
    public final EvalContext registry;
    public final Session session;

    public final ResourceCache tracker;

    public final AppConfig config;
    public final Settings settings;
    public final AbstractBridge classResolver;
    public EventListener listener;
    public ExecutionContext helper;

    public JSONObject params;
    public PendingRequest pendingRequest = null;

    public EventBridge(Session session, Settings settings, AbstractBridge classResolver, AppConfig config, EvalContext parent) {
        this.config = config;

        // The context gets the given parent and points back to this bridge through its helper
        // field before any key is added.
        registry = new EvalContext(new HashMap<>(), parent, null, null, true);
        registry.helper = this;

        // Register all key names
        for (Object key : config.getKeys()) {
            // Each key starts with a null value, so handlers see it declared but unset; a repeated
            // key just maps to null again.
            registry.variables.put((String) key, null);
        }
        // Registration happens before settings, the resolver, helper and session are assigned, so
        // anything the parent does with the bridge during register sees those fields still null.
        parent.register(this, ((ConfigMeta) config.meta).id);

        this.settings = settings;
        this.classResolver = classResolver;
        this.helper = new ExecutionContext(this);
        this.session = session;
        this.tracker = new ResourceCache();
    }

    /**
     * Puts the ad id, SDK version and session id plus the activity's class name into a new object;
     * a JSONException only logs a warning, and the partly filled object is still returned.
     */
    public static JSONObject buildActivityParams(EventBridge eventBridge, Activity activity) {
        Session session = eventBridge.session;
        JSONObject data = new JSONObject();
        try {
            data.put(EventKeys.AD_ID, session.config.adId);
            data.put(EventKeys.SDK_VERSION, session.config.sdkVersion);
            data.put(EventKeys.SESSION_ID, session.settings.getSessionId());
            data.put(StringFog.decrypt("", ""), activity.getClass().getName());
        } catch (JSONException e) {
            String msg = StringFog.decrypt("", "");
            SdkLog.warn(TAG, msg);
        }
        return data;
    }

    /**
     * Looks up the binding for the event, then the handler it names, and runs the handler only
     * when both flags equal the binding's. No binding means nothing happens; a binding whose
     * handler is missing is reported as a HandlerFailure. Any throwable, including one from the
     * handler, is caught and reported with the session info, so none reaches the caller.
     */
    public static void runEventHandler(EventBridge eventBridge, String eventName, boolean firstFlag, boolean secondFlag, List args) {
        try {
            EventBinding binding = eventBridge.config.getBinding(eventName);
            if (binding != null) {
                String handlerName = binding.handlerName;
                EventAction action = eventBridge.config.getHandler(handlerName);
                if (action != null) {
                    // Runs only when both flags match the binding
                    if (firstFlag == binding.firstFlag && secondFlag == binding.secondFlag) {
                        DebugSettings debugSettings = DebugSettings.getInstance();
                        boolean verbose;
                        synchronized (debugSettings) {
                            verbose = debugSettings.verbose;
                        }
                        // When verbose debugging is on, each run is also logged with the session
                        // info before the handler runs.
                        if (verbose) {
                            String info = eventBridge.getSessionInfo();
                            int level = ErrorReports.level;
                            String message = StringFog.decrypt("", "") + info;
                            SdkLog.report(message, message, eventName, false);
                        }
                        EvalContext registry = eventBridge.registry;
                        // The handler gets this bridge's own context and scope, so it reads and
                        // writes the variables seeded in the constructor.
                        action.execute(registry, registry.scope, eventBridge, args);
                    }
                } else {
                    String message = StringFog.decrypt("", "") + eventName;
                    new HandlerFailure(eventBridge, null, handlerName, message).report(eventBridge.getSessionInfo());
                }
            }
        } catch (Throwable e) {
            ErrorReports.report(eventBridge.getSessionInfo(), TextJoiner.join("", "", eventName), e, null);
        }
    }

    public static boolean matchesActivity(EventBridge eventBridge, Activity activity, ArrayList activityNames) {
        // An empty name list matches every activity; otherwise the activity's full class name must
        // appear in the list exactly.
        return activityNames.isEmpty() || activityNames.contains(activity.getClass().getName());
    }

    /**
     * Joins the session config's label through TextJoiner and appends the config id, giving the
     * text that tags this bridge's logs and error reports.
     */
    public final String getSessionInfo() {
        StringBuilder sb = new StringBuilder();
        TextJoiner.joinInto(session.config.label, "", "", sb);

        return sb.append(((ConfigMeta) config.meta).id).toString();
    }

    /**
     * Cuts the suffix off the end and loads the remaining name through the resolver, returning the
     * loaded class's name, or null when loading throws or yields nothing. With a 20-character
     * input and a 6-character suffix, the first 14 characters are looked up. Callers check
     * endsWith first, since a string shorter than the suffix would make substring throw.
     */
    public final String resolveClassName(String className) {
        String suffix = StringFog.decrypt("", "");
        String className2 = className.substring(0, className.length() - suffix.length());
        AbstractBridge classResolver = this.classResolver;
        Class loadedClass = null;
        try {
            // Chooses between the two lookup methods of the class resolver
            if (uy3.class.getName().equals("")) {
                loadedClass = classResolver.loadByName(className2, false);
            } else {
                loadedClass = classResolver.findByName(className2);
            }
        } catch (Throwable e) {
            // A class that cannot be loaded resolves to null
        }

        if (loadedClass != null) {
            return loadedClass.getName();
        }

        return null;
    }

    /**
     * Keeps the input order: strings ending in the suffix are replaced by their resolved name or
     * dropped when they cannot be resolved, and all other elements, non-strings included, are
     * copied unchanged. For example, an unresolvable suffixed name followed by 5 and "a" gives a
     * list of 5 and "a".
     */
    public final ArrayList resolveClassNames(List classNames) {
        ArrayList<Object> arrayList = new ArrayList<>();

        for (Object className : classNames) {

            if (className instanceof String && ((String) className).endsWith(StringFog.decrypt("", ""))) {
                String resolvedName = resolveClassName((String) className);

                if (resolvedName != null) {
                    arrayList.add(resolvedName);
                }
            } else {
                arrayList.add(className);
            }
        }

        return arrayList;
    }

    /**
     * Same three fields as buildActivityParams without the activity name; here the warning also
     * carries the exception message.
     */
    public final JSONObject getBaseInfo() {
        Session session = this.session;
        JSONObject data = new JSONObject();
        try {
            data.put(EventKeys.AD_ID, session.config.adId);
            data.put(EventKeys.SESSION_ID, session.settings.getSessionId());
            data.put(EventKeys.SDK_VERSION, session.config.sdkVersion);
        } catch (JSONException e) {
            String msg = StringFog.decrypt("", "") + e.getLocalizedMessage();
            SdkLog.warn(TAG, msg);
        }

        return data;
    }

    /**
     * Edits data in place and returns it, or returns null as soon as a suffixed string value
     * cannot be resolved, by which point data may already be partly changed.
     */
    public final JSONObject processParams(JSONObject data) {
        // The id is removed first, so it never stays in the output; when absent, optString gives
        // an empty string and the token is the suffix alone.
        String id = data.optString(KEY_ID);
        data.remove(KEY_ID);

        if (data.optBoolean(KEY_FLAG)) {
            Session session = this.session;
            SessionState state;
            synchronized (session) {
                // The state is read under the session's lock and then used without it.
                state = session.state;
            }

            // Nothing is added when the session has no state yet.
            if (state != null) {
                if (!TextUtils.isEmpty(state.tokenSuffix)) {
                    // The flag key is removed only when a token is built, so with an empty suffix
                    // the flag stays in the data.
                    data.remove(KEY_FLAG);

                    try {
                        data.put(KEY_TOKEN, id + state.tokenSuffix);
                    } catch (JSONException e) {

                    }
                }

                // The secure flag is added independently of whether a token was built.
                if (state.secure) {
                    try {
                        data.put(KEY_SECURE, true);
                    } catch (JSONException e) {

                    }
                }
            }
        }

        // Values are only replaced under keys already present, so the key set being iterated does
        // not change.
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = data.opt(key);

            if (value instanceof String) {
                String str = (String) value;
                if (str.endsWith(StringFog.decrypt("", ""))) {
                    String resolved = resolveClassName(str);
                    if (resolved == null) {
                        String info = getSessionInfo();

                        StringBuilder sb = new StringBuilder();
                        TextBuilders.appendParts("", "", str, sb);

                        String log = BuilderTails.appendAndBuild(sb, "", "");
                        int level = ErrorReports.level;
                        String message = StringConcat.build("", "", info, new StringBuilder());
                        SdkLog.report(message, message, log, false);

                        // Returning null makes handleCallback drop the whole response.
                        return null;
                    }
                    try {
                        data.put(key, resolved);
                    } catch (JSONException e) {

                    }
                }
            } else if (value instanceof JSONArray) {
                try {
                    // Array values are rebuilt with unresolvable suffixed entries dropped, so one
                    // bad entry in an array does not fail the whole object.
                    ArrayList classNameList = resolveClassNames(JsonUtils.toList((JSONArray) value));
                    data.put(key, new JSONArray(classNameList));
                } catch (JSONException e) {
                }
            }
        }

        return data;
    }

    /**
     * First notifies the dispatcher's listener for the two events mapped to adDisplayed and
     * adClosed, passing the ad id and ad type code from the event. Then it posts the event to the
     * dispatcher's handler: known event names go under the dispatcher's own keys with the merged
     * copy carrying the base info, and any other name goes under itself with the JSON as passed
     * in.
     */
    public final void dispatchEvent(String event, JSONObject eventJson) {
        if (event.equals(StringFog.decrypt("", ""))) {
            EventDispatcher dispatcher = session.dispatcher;

            // optInt gives 0 when the type is missing, and that 0 goes to
            // ISAdQualityAdType.fromInt.
            int type = eventJson.optInt(EventKeys.AD_TYPE);
            AdEventListener listener = dispatcher.listener;

            if (listener != null) {
                listener.adDisplayed(eventJson.optString(EventKeys.AD_ID), ISAdQualityAdType.fromInt(type));
            }
        } else if (event.equals(StringFog.decrypt("", ""))) {
            AdEventListener listener = session.dispatcher.listener;
            if (listener != null) {
                listener.adClosed(eventJson.optString(EventKeys.AD_ID), ISAdQualityAdType.fromInt(eventJson.optInt(EventKeys.AD_TYPE)));
            }
        }

        JSONObject base = getBaseInfo();
        JsonUtils.merge(base, eventJson, false);

        JSONObject originalData = eventJson;

        JSONObject merged = JsonUtils.copy(base, false);

        if (event.equals(EventKeys.EVENT_DISPLAYED)) {
            EventDispatcher dispatcher = session.dispatcher;
            String key = EventDispatcher.DISPLAYED;
            DispatchRunnable op = new DispatchRunnable(dispatcher, key, merged);
            // Posting to the handler means the dispatcher runs the event on the handler's looper
            // and not inside this call.
            dispatcher.handler.post(op);
        } else if (event.equals(EventKeys.EVENT_CLICKED)) {
            EventDispatcher dispatcher = session.dispatcher;
            String key = EventDispatcher.CLICKED;
            DispatchRunnable op = new DispatchRunnable(dispatcher, key, merged);
            dispatcher.handler.post(op);
        } else if (event.equals(EventKeys.EVENT_LOADED)) {
            EventDispatcher dispatcher = session.dispatcher;
            String key = EventDispatcher.LOADED;
            DispatchRunnable op = new DispatchRunnable(dispatcher, key, merged);
            dispatcher.handler.post(op);
        } else if (event.equals(EventKeys.EVENT_CLOSED)) {
            EventDispatcher dispatcher = session.dispatcher;
            String key = EventDispatcher.CLOSED;
            DispatchRunnable op = new DispatchRunnable(dispatcher, key, merged);
            dispatcher.handler.post(op);
        } else if (event.equals(EventKeys.EVENT_FAILED)) {
            EventDispatcher dispatcher = session.dispatcher;
            String key = EventDispatcher.FAILED;
            DispatchRunnable op = new DispatchRunnable(dispatcher, key, merged);
            dispatcher.handler.post(op);
        } else if (event.equals(EventKeys.EVENT_REWARDED)) {
            EventDispatcher dispatcher = session.dispatcher;
            String key = EventDispatcher.REWARDED;
            DispatchRunnable op = new DispatchRunnable(dispatcher, key, merged);
            dispatcher.handler.post(op);
        } else if (event.equals(EventKeys.EVENT_LOAD_FAILED)) {
            EventDispatcher dispatcher = session.dispatcher;
            String key = EventDispatcher.LOAD_FAILED;
            DispatchRunnable op = new DispatchRunnable(dispatcher, key, merged);
            dispatcher.handler.post(op);
        } else {
            EventDispatcher dispatcher = session.dispatcher;
            String key = event;
            // Unknown events are posted with eventJson as passed in and not with the merged copy.
            DispatchRunnable op = new DispatchRunnable(dispatcher, key, originalData);
            dispatcher.handler.post(op);
        }
    }

    /**
     * Processes the response extras and, if they resolve and hold a required key, converts the
     * screen type string and posts it to the screen checker with a value chosen by slot id. Each
     * of the three known slot ids reads a different key; any other slot id sends null. When
     * fromString yields null, nothing is posted.
     */
    public final void handleCallback(String slotId, AdQualityAdResponse response) {
        JSONObject extras = response.extras;
        JSONObject data = processParams(extras);

        // A null from processParams means a suffixed class name failed to resolve, so the response
        // is ignored.
        if (data == null || !data.has(StringFog.decrypt("", ""))) {
            return;
        }

        String ext = StringFog.decrypt("", "");

        String value = null;

        ScreenType screenType = ScreenType.fromString(data.optString(ext, null));

        if (slotId.equals(ACTION_LOAD)) {
            value = data.optString(KEY_DATA, null);
        } else if (slotId.equals(ACTION_SHOW)) {
            value = data.optString(KEY_URL, null);
        } else if (slotId.equals(ACTION_CLICK)) {
            value = data.optString(KEY_ERROR, null);
        }

        if (screenType != null) {
            ScreenChecker checker = ScreenChecker.getInstance();

            synchronized (checker) {
                checker.handler.post(new ScreenTypeUpdate(checker, value, screenType));
            }
        }
    }
}
