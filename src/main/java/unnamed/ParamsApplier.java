/*
 * Reflective call that packs nine Long values from a map into an array and passes it, with the
 * report mode's ordinal, to the target method. It then writes the first eight returned values into
 * the held recorder. Absent values travel as -1. The writes run under a lock on the connection
 * holder, each preceded by a prepare-write call.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

public final class ParamsApplier extends ReflectiveMethodCallable {
    public final ReportMode mode;
    public final Map valueMap;

    public ParamsApplier(ConnectionHolder connectionHolder, Descriptor descriptor, ReportMode mode, Map map, StringProvider stringProvider) {
        // The final base argument is taken from the string provider rather than passed in.
        super("", "", connectionHolder, descriptor, stringProvider.get(122));
        this.valueMap = map;
        this.mode = mode;
    }

    @Override
    public final void invokeMethod(Method method, ConnectionHolder connectionHolder) throws IllegalAccessException, InvocationTargetException {
        Long[] lArr = new Long[9];
        // Pre-filling with -1 makes -1 the value of any slot that stays unset.
        Arrays.fill(lArr, -1L);
        Map map = this.valueMap;
        // Each lookup that yields null, whether the key is absent or maps to null, stores -1
        // instead.
        Long l = (Long) map.get("");
        if (l == null) {
            l = -1L;
        }
        lArr[0] = l;
        Long l2 = (Long) map.get("");
        if (l2 == null) {
            l2 = -1L;
        }
        lArr[1] = l2;
        Long l3 = (Long) map.get("");
        if (l3 == null) {
            l3 = -1L;
        }
        lArr[2] = l3;
        Long l4 = (Long) map.get("");
        if (l4 == null) {
            l4 = -1L;
        }
        lArr[3] = l4;
        Long l5 = (Long) map.get("");
        if (l5 == null) {
            l5 = -1L;
        }
        lArr[4] = l5;
        Long l6 = (Long) map.get("");
        if (l6 == null) {
            l6 = -1L;
        }
        lArr[5] = l6;
        Long l7 = (Long) map.get("");
        if (l7 == null) {
            l7 = -1L;
        }
        lArr[6] = l7;
        Long l8 = (Long) map.get("");
        if (l8 == null) {
            l8 = -1L;
        }
        lArr[7] = l8;
        Long l9 = (Long) map.get("");
        if (l9 == null) {
            l9 = -1L;
        }
        lArr[8] = l9;
        // A final pass replaces any remaining null slot with -1, so the callee never sees a null
        // element.
        for (int i = 0; i < 9; i++) {
            if (lArr[i] == null) {
                lArr[i] = -1L;
            }
        }
        // The target receives a string receiver, the filled array and the mode's ordinal, and its
        // result is read as a Long array.
        Long[] lArr2 = (Long[]) method.invoke("", lArr, this.mode.ordinal());
        // Locking the holder keeps the eight writes together against other code that synchronizes
        // on the same holder, and prepareWrite is called before every setter.
        synchronized (connectionHolder) {
            // Indexes 0 to 7 map in order to the first through eighth recorder values, with each
            // Long unboxed to long.
            long longValue = lArr2[0];
            connectionHolder.prepareWrite();
            ((Recorder) connectionHolder.instance).setFirstValue(longValue);
            long longValue2 = lArr2[1];
            connectionHolder.prepareWrite();
            ((Recorder) connectionHolder.instance).setSecondValue(longValue2);
            long longValue3 = lArr2[2];
            connectionHolder.prepareWrite();
            ((Recorder) connectionHolder.instance).setThirdValue(longValue3);
            long longValue4 = lArr2[3];
            connectionHolder.prepareWrite();
            ((Recorder) connectionHolder.instance).setFourthValue(longValue4);
            long longValue5 = lArr2[4];
            connectionHolder.prepareWrite();
            ((Recorder) connectionHolder.instance).setFifthValue(longValue5);
            long longValue6 = lArr2[5];
            connectionHolder.prepareWrite();
            ((Recorder) connectionHolder.instance).setSixthValue(longValue6);
            long longValue7 = lArr2[6];
            connectionHolder.prepareWrite();
            ((Recorder) connectionHolder.instance).setSeventhValue(longValue7);
            long longValue8 = lArr2[7];
            connectionHolder.prepareWrite();
            ((Recorder) connectionHolder.instance).setEighthValue(longValue8);
        }
    }
}
