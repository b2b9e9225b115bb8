/*
 * ByteArrayOutputStream whose getBuffer returns the internal array itself; only the first size()
 * bytes of it hold written data.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
  public ExposedByteArrayOutputStream(int sizeInBytes) {
    super(sizeInBytes);
  }

  public byte[] getBuffer() {
    byte buf[] = this.buf;
    return buf;
  }
}
