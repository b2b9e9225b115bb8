/*
 * Looks up, once at class load, the offset of FileOutputStream's channel field for use with
 * UnsafeAccess.memoryAccessor. channelOffset is -1 if the class is missing, if field offsets are
 * unsupported, or if the lookup throws, so -1 marks that no offset is available.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class FileChannelHelper {
    public static final ThreadLocal threadLocalCache = new ThreadLocal<>();
    public static final Class fileOutputStreamClass;
    public static final long channelOffset;

    static {
        Class klass = null;
        try {
            klass = Class.forName("java.io.FileOutputStream");
        } catch (ClassNotFoundException e) {
            // the class is missing on this platform; the offset stays unknown
        }
        fileOutputStreamClass = klass;
        long offset;
        if (fileOutputStreamClass != null) {
            try {
                if (UnsafeAccess.supportsFieldOffsets) {
                    Field channelField = fileOutputStreamClass.getDeclaredField("channel");
                    offset = UnsafeAccess.memoryAccessor.objectFieldOffset(channelField);
                } else {
                    offset = -1L;
                }
            } catch (Throwable e) {
                offset = -1L;
            }
        } else {
            offset = -1L;
        }
        channelOffset = offset;
    }
}
