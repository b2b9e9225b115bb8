/*
 * Wraps a target object whose methods are called by name through reflection to gather signals,
 * then packs the returned bytes into a SignalProto and Base64-encodes them. The query, view and
 * click collectors each take a parameter map from SignalParams, add a mode tag and context, and
 * pass it to computeSignals. Other methods forward the init, close, touch and status calls and
 * turn any failure into a SignalException with a fixed code. Every method except collectAsync and
 * the static encoder is synchronized, so reflective calls on one collector never overlap.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class SignalCollector2 implements CoroutineTask {
    public final Object target;
    public final Object config;
    public final Object settings;
    public final Object logger;
    public final boolean debug;

    /**
     * Used for collectAsync: target must be a SignalTaskRunner, config and settings strings and
     * logger a byte array, while the synchronous methods expect the types of the other
     * constructor.
     */
    public SignalCollector2(SignalTaskRunner target, String config, boolean debug, String settings, byte[] logger) {
        this.target = target;
        this.config = config;
        this.debug = debug;
        this.settings = settings;
        this.logger = logger;
    }

    public SignalCollector2(Object target, SignalConfig config, SignalParams settings, SignalLogger logger, boolean debug) {
        this.target = target;
        this.config = config;
        this.settings = settings;
        this.logger = logger;
        this.debug = debug;
    }

    /**
     * Null input, which computeSignals returns on failure, gives null. Otherwise the proto carries
     * type 5 and a copy of all of data, with copyOnWrite called before each setter on
     * builder.instance.
     */
    public static String encodeToBase64(byte[] data)
    {
        if(data == null)return null;
        ProtoBuilder builder = SignalProto.newBuilder();
        builder.copyOnWrite();
        ((SignalProto)builder.instance).setType(5);
        ArrayByteSequence byteString = ByteSequence.copyOf(0, data.length, data);
        builder.copyOnWrite();
        ((SignalProto)builder.instance).setPayload(byteString);
        SignalProto build = (SignalProto)builder.build();
        // 11 = URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.encodeToString(build.toByteArray(), 11);
    }

    public synchronized String collectSignals(Context context) {
        HashMap map = ((SignalParams)settings).queryParams();
        map.put("f", "q");
        map.put("ctx", context);
        map.put("aid", null);
        byte[] signals = computeSignals((Map)map);
        // With debug set, the map from SignalParams is emptied after computeSignals has used it.
        if (this.debug) {
            map.clear();
        }
        return encodeToBase64(signals);
    }

    public synchronized String collectViewSignals(Context context, View view, Activity activity) {
        HashMap map = ((SignalParams)settings).viewParams();
        map.put("f", "v");
        map.put("ctx", context);
        map.put("aid", null);
        map.put("view", view);
        map.put("act", activity);
        byte[] signals = computeSignals((Map)map);
        if (this.debug) {
            map.clear();
        }
        return encodeToBase64(signals);
    }

    @Override
    public Object collectAsync(InvokeScope completer) {
        SignalTaskRunner runner = (SignalTaskRunner)target;
        runner.executor.execute(new SignalTask(runner, (String)config, completer, debug, (String)settings, (byte[])logger));
        // Returns an empty string at once; the work runs as a SignalTask on the runner's executor,
        // with the completer passed along.
        return "";
    }

    public synchronized String collectClickSignals(Context context, String cs, View view, Activity activity) {
        HashMap map = (HashMap)((SignalParams)settings).clickParams();
        map.put("f", "c");
        map.put("ctx", context);
        map.put("cs", cs);
        map.put("aid", null);
        map.put("view", view);
        map.put("act", activity);
        byte[] signals = computeSignals((Map)map);
        if (this.debug) {
            map.clear();
        }
        return encodeToBase64(signals);
    }
    
    public synchronized void recordMotionEvent(MotionEvent event) throws SignalException {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // The map goes into a one-element array because Method.invoke takes its arguments as
            // an Object array.
            Object[] array = new Object[1];
            HashMap map;
            array[0] = (map = (HashMap)((SignalParams)settings).touchParams());
            map.put("aid", null);
            map.put("evt", event);
            // The target's methods are looked up by name at runtime.
            this.target.getClass().getDeclaredMethod("he", Map.class).invoke(this.target, array);
            ((SignalLogger)logger).logLatency(3003, System.currentTimeMillis() - currentTimeMillis);
        }
        catch (Exception e) {
            // Any failure, including a missing method or an exception thrown by "he", is rethrown
            // as SignalException 2005; latency is logged only on success.
            throw new SignalException(e, 2005);
        }
    }
    
    public synchronized boolean initialize () throws SignalException
    {
        try
        {
            // Unboxes the Boolean returned by init; a null return causes a NullPointerException
            // inside the try, so it also becomes SignalException 2001.
            return (Boolean) this.target.getClass().getDeclaredMethod("init", new Class[0]).invoke(this.target, new Object[0]);
        }
        catch(Exception e)
        {
            throw new SignalException(e, 2001);
        }
    }

    public synchronized void close () throws SignalException 
    {
        try
        {
            long qt = System.currentTimeMillis();
            this.target.getClass().getDeclaredMethod("close", new Class[]{}).invoke(this.target, new Object[0]);
            // The time logged under 3001 covers only the reflective close call.
            qt = System.currentTimeMillis() - qt;
            ((SignalLogger)this.logger).logLatency(3001, qt);
        }
        catch(Exception e)
        {
            throw new SignalException(e, 2003);
        }
    }
    
    public synchronized int getCachedSignalStatus() throws SignalException {
        try {
            // The cast unboxes an Integer, so a null or non-integer result, like any reflection
            // error, becomes SignalException 2006.
            return (int)this.target.getClass().getDeclaredMethod("lcs", new Class[0]).invoke(this.target, new Object[0]);
        }
        catch (Exception e) {
            throw new SignalException(e, 2006);
        }
    }

    public synchronized byte[] computeSignals(Map map) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // Calls "xss" with a null first map and the given map second. Unlike the other methods
            // it does not throw: errors are logged with code 2007 and the elapsed time, and null
            // is returned.
            return (byte[]) this.target.getClass().getDeclaredMethod("xss", Map.class, Map.class).invoke(this.target, null, map);
        }
        catch (Exception ex) {
            ((SignalLogger)this.logger).logError(2007, System.currentTimeMillis() - currentTimeMillis, ex);
            return null;
        }
    }
}
