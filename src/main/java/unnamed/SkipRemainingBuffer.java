/*
 * Buffer section that skips what is left by moving the position forward by remaining(), which
 * lands it on the limit.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SkipRemainingBuffer extends BufferSection {

  @Override
  public final void skipRemaining(ByteBuffer buf) {
    int position = buf.position();
    ((Buffer) buf).position(buf.remaining() + position);
  }

  public SkipRemainingBuffer(String name) {
    super(name);
  }
}
