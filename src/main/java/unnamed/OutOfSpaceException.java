/*
 * IOException for a write into a flat byte array that ran past its end, wrapping the
 * IndexOutOfBoundsException that signalled it.
 */
package unnamed;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {

    /**
     * Appends the position, the limit and the write length to the fixed message.
     */
    public OutOfSpaceException(long position, long limit, int length, IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: "
                .concat(StringUtils3.labelled("Pos: ", ", limit: ", position).append(limit).append(", len: ").append(length).toString()), cause);
    }

    public OutOfSpaceException(IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
}
