/*
 * Base for bridges that turn type names into Class objects, name themselves lazily and route calls
 * and events. Subclasses supply the name through createName, the method-to-converter table that
 * handlers holds (createHandlers builds such a table) and a fallback class lookup through
 * findClass. handleCall looks a method up in handlers and either converts the arguments or runs a
 * CallTask. dispatchEvent hands an event to EventBridge and then to two tasks, one dispatched at
 * once and one scheduled. loadClass sends marked names to Class.forName, checks the rest against
 * the primitive keys and leaves any other name to findClass.
 */
package unnamed;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public abstract class AbstractBridge extends Logger implements EventProxy {
    public static final String typeString = StringFog.decrypt("", "");
    public static final String typeObject = StringFog.decrypt("", "");
    public static final String typeArray = StringFog.decrypt("", "");
    public static final String typeInt = StringFog.decrypt("", "");
    public static final String typeLong = StringFog.decrypt("", "");
    public static final String typeDouble = StringFog.decrypt("", "");
    public static final String typeFloat = StringFog.decrypt("", "");
    public static final String typeBoolean = StringFog.decrypt("", "");
    public static final String typeChar = StringFog.decrypt("", "");
    public static final String typeByte = StringFog.decrypt("", "");
    public static final String typeVoid = StringFog.decrypt("", "");
    public static final String typeShort = StringFog.decrypt("", "");

    public final String logTag;

    /**
     * Maps a method name to its ArgumentConverter; handleCall reads it before its try block, so it
     * must be set before any call arrives.
     */
    public HashMap handlers;
    public String name;
    public String alias;

    public AbstractBridge(final String logTag) {
        this.logTag = logTag;
    }

    public boolean isAndroidBridge() {
        return this instanceof AndroidBridge;
    }

    public boolean isModuleBridge() {
        return this instanceof ModuleBridge;
    }

    public abstract String createName();

    /**
     * Synchronized so concurrent callers share one computed name; createName runs again while the
     * name is empty or equals the string it is compared with.
     */
    public final synchronized String getName() {
        if (TextUtils.isEmpty(name) || name.equals(StringFog.decrypt("", ""))) {
            name = createName();
        }
        return name;
    }

    public abstract HashMap createHandlers();

    public abstract Class findClass(String className);

    /**
     * Any failure gives null, including a null className, whose contains call throws inside the
     * try; reportErrors only decides whether the failure is logged. A marked name goes to
     * Class.forName and never reaches findClass.
     */
    public final Class loadClass(String className, boolean reportErrors) {
        try {
            if (className.contains(StringFog.decrypt("", ""))) {
                String resolverTag = ClassResolver.TAG;

                try {
                    return Class.forName(className);
                } catch (Throwable throwable) {
                    if (reportErrors) {
                        ErrorLogger.e(ClassResolver.TAG, StringFog.decrypt("", "") + className + StringFog.decrypt("", ""), throwable, null);
                    }
                    return null;
                }
            } else {
                // Primitive type keys map straight to their primitive classes
                if (className.equals(typeByte)) {
                    return byte.class;
                } else if (className.equals(typeChar)) {
                    return char.class;
                } else if (className.equals(typeShort)) {
                    return short.class;
                } else if (className.equals(typeInt)) {
                    return int.class;
                } else if (className.equals(typeLong)) {
                    return long.class;
                } else if (className.equals(typeDouble)) {
                    return double.class;
                } else if (className.equals(typeFloat)) {
                    return float.class;
                } else if (className.equals(typeBoolean)) {
                    return boolean.class;
                } else if (className.equals(typeVoid)) {
                    return void.class;
                }
            }
            // Reached only by names that are neither marked nor primitive keys.
            return findClass(className);
        } catch (Throwable throwable) {
            if (reportErrors) {
                StringBuilder builder = new StringBuilder();
                TextAppender.appendParts("", "", className, builder);
                ErrorLogger.e(logTag, TextBuilder.finish(builder, "", ""), throwable, null);
            }
        }
        return null;
    }

    public String getAlias() {
        // A null alias falls back to getName, which may call createName.
        return alias != null ? alias : getName();
    }

    public final void dispatchEvent(Caller caller, ExecutionContext executionContext, String event, Object... params) {
        try {
            // Copied because the list from Arrays.asList is fixed-size and would reject the insert
            // at index 0; params (a, b) become [caller, a, b].
            final ArrayList arrayList = new ArrayList(Arrays.asList(params));
            arrayList.add(0, caller);

            // If the context is not an EventBridge the cast throws, the outer catch logs it, and
            // no task is dispatched.
            EventBridge.loadInstance((EventBridge) executionContext.context, event, true, false, arrayList);
            // Both tasks share the list: the one with false goes to dispatch, the one with true to
            // a scheduled PostedTask, each in its own try so a failure of the first still lets the
            // second be scheduled.
            DispatchTask etTask = new DispatchTask(executionContext, event, false, arrayList);
            try {
                MainThreadPoster.dispatch(etTask);
            } catch (Throwable ignored) {}

            etTask = new DispatchTask(executionContext, event, true, arrayList);
            try {
                MainThreadPoster.schedule(new PostedTask(etTask));
            } catch (Throwable ignored) {}
        } catch (Throwable throwable) {
            ErrorLogger.e(logTag, StringFog.decrypt("", "") + this, throwable, null);
        }
    }

    @Override
    public final Object handleCall(EventBridge eventBridge, String method, ArrayList args, ExecutionContext executionContext, EvalContext evalContext) {
        final ArgumentConverter converter = (ArgumentConverter) handlers.get(method);

        final String tag = logTag;
        try {
            if (converter != null) {
                return converter.convert(args, executionContext);
            }
            new CallTask(eventBridge, evalContext, tag, method).execute(tag);
        } catch (Exception exception) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringFog.decrypt("", ""));
            builder.append(tag);
            TextAppender.appendParts("", "", method, builder);
            ErrorLogger.e(tag, TextBuilder.finish(builder, "", ""), exception, null);
        }
        return null;
    }
}
