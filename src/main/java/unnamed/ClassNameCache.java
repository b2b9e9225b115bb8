/*
 * Memoizes the Java class name for each EventTarget in a process-wide concurrent map keyed by the
 * target itself.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public abstract class ClassNameCache {
    public static final ConcurrentHashMap nameCache = new ConcurrentHashMap();

    public static final String getJavaClassName(EventTarget eventTarget) {
        Intrinsics.checkNotNullParameter(eventTarget, "<this>");
        ConcurrentHashMap concurrentHashMap = nameCache;
        String str = (String) concurrentHashMap.get(eventTarget);
        if (str != null) {
            return str;
        }
        String name = ClassMapping.javaClassOf(eventTarget).getName();
        concurrentHashMap.put(eventTarget, name);
        return name;
    }
}
