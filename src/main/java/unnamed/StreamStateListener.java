/*
 * Receives stream callbacks for state changes with a received byte count, for incoming data chunks
 * and for closing.
 */
package unnamed;

public interface StreamStateListener {

  void onStateChanged(StreamHandle stream, boolean fin, int bytesReceived);

  void onDataReceived(DataChunk data, StreamHandle stream, boolean fin);

  void onClosed(StreamHandle stream, boolean fin);
}
