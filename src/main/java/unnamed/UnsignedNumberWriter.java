/*
 * Writes bytes, shorts, ints and longs as their unsigned decimal text. The flag only decides
 * whether the text goes through writeUnsignedText or writeText; the digits are the same either
 * way.
 */
package unnamed;

public final class UnsignedNumberWriter extends NumberWriter {

    public final boolean unsigned;

    public UnsignedNumberWriter(AlertDialogBuilder view, boolean unsigned) {
        super(view);
        this.unsigned = unsigned;
    }

    @Override
    public final void writeByte(byte value) {
        boolean unsigned = this.unsigned;
        // Masking reads the byte as 0 to 255; for example, byte -1 becomes "255".
        String valueOf = String.valueOf(value & 0xff);
        if (unsigned) {
            writeUnsignedText(valueOf);
        } else {
            writeText(valueOf);
        }
    }

    @Override
    public final void writeInt(int value) {
        boolean unsigned = this.unsigned;
        // For example, -1 becomes "4294967295".
        String unsignedString = Integer.toUnsignedString(value);
        if (unsigned) {
            writeUnsignedText(unsignedString);
        } else {
            writeText(unsignedString);
        }
    }

    @Override
    public final void writeLong(long value) {
        boolean unsigned = this.unsigned;
        // For example, -1 becomes "18446744073709551615".
        String unsignedString = Long.toUnsignedString(value);
        if (unsigned) {
            writeUnsignedText(unsignedString);
        } else {
            writeText(unsignedString);
        }
    }

    @Override
    public final void writeShort(short value) {
        boolean unsigned = this.unsigned;
        // Masking with 0xffff turns short -1 into "65535".
        String valueOf = String.valueOf(value & 0xffff);
        if (unsigned) {
            writeUnsignedText(valueOf);
        } else {
            writeText(valueOf);
        }
    }
}
