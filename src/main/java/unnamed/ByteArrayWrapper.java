/*
 * Compares and hashes a byte array by its content, so a wrapper of {1,2} equals another wrapper of
 * a separate {1,2} array and lands in the same hash bucket.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

//源码中如果使用到了byte[]数组作比较 直接用==不行 因为类型内部存储的是引用 需要实现比较方法
public final class ByteArrayWrapper{

    /**
     * Held without copying, so mutating the array changes equals and hashCode, and a wrapper
     * already used as a map key can no longer be found.
     */
    public final byte[] bytes;

    public ByteArrayWrapper(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ByteArrayWrapper)) return false;
        ByteArrayWrapper that = (ByteArrayWrapper) o;
        return Arrays.equals(bytes, that.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "")+Arrays.toString(bytes)+"";
    }
}
