/*
 * Reads the Android SDK level once, by reflection, at class load; it is null off Android, on any
 * reflection failure, or when the value is not positive.
 */
package unnamed;

public abstract class AndroidVersion {
    public static final Integer SDK_INT = computeSdkInt();

    private static Integer computeSdkInt() {
        Integer sdkInt;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            sdkInt = obj instanceof Integer ? (Integer) obj : null;
        } catch (Throwable unused) {
            sdkInt = null;
        }
        return (sdkInt == null || sdkInt.intValue() <= 0) ? null : sdkInt;
    }
}
