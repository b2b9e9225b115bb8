/*
 * Reads and writes primitive values in Java objects at given offsets, picking the big- or
 * little-endian byte helper in UnsafeAccess from its IS_BIG_ENDIAN flag. Booleans are stored as a
 * single byte. Floats and doubles pass through their raw int and long bits via getIntAt, putIntAt,
 * getLongAt and putLongAt. Access by raw address and bulk copies to or from memory throw
 * UnsupportedOperationException, and isUnsafeSupported returns false.
 */
package unnamed;

import sun.misc.Unsafe;

/** A {@link MemoryAccessor} using {@link Unsafe} directly. */
public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public byte getByteAt(long targetOffset, Object target) {
        // The helper is chosen on each call from the byte-order flag.
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            return UnsafeAccess.getByteBigEndian(targetOffset, target);
        } else {
            return UnsafeAccess.getByteLittleEndian(targetOffset, target);
        }
    }

    @Override
    public void putByteAt(Object target, long targetOffset, byte value) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(target, targetOffset, value);
        } else {
            UnsafeAccess.putByteLittleEndian(target, targetOffset, value);
        }
    }

    @Override
    public boolean getBooleanAt(long targetOffset, Object target) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            return UnsafeAccess.getByteBigEndian(targetOffset, target) != 0;
        } else {
            // Any nonzero stored byte reads as true.
            return UnsafeAccess.getByteLittleEndian(targetOffset, target) != 0;
        }
    }

    @Override
    public void putBooleanAt(Object target, long targetOffset, boolean value) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            // true is written as 1 and false as 0.
            UnsafeAccess.putByteBigEndian(target, targetOffset, (byte) (value ? 1 : 0));
        } else {
            UnsafeAccess.putByteLittleEndian(target, targetOffset, (byte) (value ? 1 : 0));
        }
    }

    @Override
    public float getFloatAt(long targetOffset, Object target) {
        // Reinterprets the stored bits without numeric conversion, so -0.0 round-trips;
        // floatToIntBits in putFloatAt collapses every NaN to a single canonical value.
        return Float.intBitsToFloat(getIntAt(targetOffset, target));
    }

    @Override
    public void putFloatAt(Object target, long targetOffset, float value) {
        putIntAt(target, targetOffset, Float.floatToIntBits(value));
    }

    @Override
    public double getDoubleAt(long targetOffset, Object target) {
        return Double.longBitsToDouble(getLongAt(targetOffset, target));
    }

    @Override
    public void putDoubleAt(Object target, long targetOffset, double value) {
        putLongAt(target, targetOffset, Double.doubleToLongBits(value));
    }

    @Override
    public byte getByteAddress(long address) {
        // Only object-relative offsets are supported; every raw-address method here throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void putByteAddress(byte value, long address) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getLongAddress(long address) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void copyMemoryToArray(
            long memoryAdress, byte[] buffer, long bufferOffset, long numBytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void copyArrayToMemory(
            byte[] buffer, long buff, long memoryAddress, long numBytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isUnsafeSupported() {
        return false;
    }
}
