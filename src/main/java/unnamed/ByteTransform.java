package unnamed;

public interface ByteTransform {
    /**
     * Transforms a region of the input byte array.
     *
     * @param start of the region to transform.
     * @param count of data in the region.
     * @param input byte array
     * @return transformed byte array
     */
    byte[] transformBytes(int start, int count, byte[] input);
}
