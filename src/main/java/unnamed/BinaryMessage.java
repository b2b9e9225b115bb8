/*
 * Payload message that stores a string and does nothing with byte buffers.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BinaryMessage extends PayloadMessage {
  public BinaryMessage(String payload) {
    super(payload);
  }

  @Override
  public final void handleBuffer(ByteBuffer b) {
  }

}
