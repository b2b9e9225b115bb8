/*
 * Runs a reflected method with the stored Android Context as its argument and copies the two long
 * values it returns into the holder's Recorder target, all under the holder's lock.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ContextMethodInvoker extends ReflectiveMethodCallable {

    public final Context context;

    public ContextMethodInvoker(ConnectionHolder holder, Descriptor descriptor, Context context, StringProvider provider) {
        super("", "", holder, descriptor, provider.get(119));
        this.context = context;
    }

    @Override
    public final void invokeMethod(Method method, ConnectionHolder holder) throws IllegalAccessException, InvocationTargetException {

         // The result must be an array whose first two slots hold Long values; a shorter array or
         // other element types fail inside the lock.
         Object[] values = (Object[]) method.invoke("", context);
         // Throws NullPointerException here when the call returns null, before the lock is taken.
         values.getClass();
         synchronized (holder) {
             long first = (Long) values[0];
             // ensureMutable is called before each of the two writes, not once for both.
             holder.ensureMutable();
             ((Recorder) holder.target).setPrimaryValue(first);
             long second = (Long) values[1];
             holder.ensureMutable();
             ((Recorder) holder.target).setSecondaryValue(second);
         }
    }

}
