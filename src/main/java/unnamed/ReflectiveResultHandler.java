/*
 * Calls a reflected method and copies its result array into the Recorder held by the operation.
 * Under the operation's lock, the name, timestamp and value are first reset to empty and zero. The
 * method then runs outside the lock, and its name, timestamp and value are written back under the
 * lock again. open is called before each access to the target.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveResultHandler extends ReflectiveMethodCallable {
    public ReflectiveResultHandler(String str, String str2, ConnectionHolder operation, Descriptor response, CallGuard request) {
        super(str, str2, operation, response, request);
    }

    @Override
    public final void invokeMethod(Method method, ConnectionHolder operation) throws IllegalAccessException, InvocationTargetException {
        // The reset happens before the call, so an exception from the method leaves cleared values
        // rather than earlier ones.
        synchronized (operation) {
            operation.open();
            ((Recorder) operation.target).setName("");
            operation.open();
            ((Recorder) operation.target).setTimestamp(0L);
            operation.open();
            ((Recorder) operation.target).setValue("");
        }
        // The call runs with the empty string as receiver and no arguments, outside the lock; a
        // null result throws at getClass.
        Object[] objArr = (Object[]) method.invoke("", null);
        objArr.getClass();
        synchronized (operation) {
            // Element 0 must be a String, 1 a Long and 2 a String; any other type throws
            // ClassCastException.
            String str = (String) objArr[0];
            operation.open();
            ((Recorder) operation.target).setName(str);
            long jLongValue = ((Long) objArr[1]).longValue();
            operation.open();
            ((Recorder) operation.target).setTimestamp(jLongValue);
            String str2 = (String) objArr[2];
            operation.open();
            ((Recorder) operation.target).setValue(str2);
        }
    }
}
