package unnamed;

import java.math.BigInteger;

/**
 * {@link SeekMap} that maps a seek position in microseconds to a corresponding position (byte
 * offset) in the underlying media file.
 */
public final class SeekMapWrapper implements SeekMap {
  public SeekMapWrapper(SeekSource extractor) {
    this.source = extractor;
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final long getDurationUs() {
    SeekSource extractor = this.source;
    StreamFormat format = extractor.format;
    return extractor.durationUs * 1000000L / format.bitrate;
  }

  @Override
  public final ValuePair getSeekPoints(long timeUs) {
    SeekSource extractor = this.source;
    BigInteger timeSecondsBig = BigInteger.valueOf(extractor.format.bitrate * timeUs / 1000000L);
    long durationUs = extractor.endPosition;
    long startPosition = extractor.startPosition;
    long endMinusStart = durationUs - startPosition;
    long estimatedPosition = timeSecondsBig.multiply(BigInteger.valueOf(endMinusStart))
            .divide(BigInteger.valueOf(extractor.durationUs)).longValue() + startPosition;

    String maxStr = ThreadNames.NAME;

    // Seek slightly before the estimate, kept within [start, end - 1].
    long seekToPositionUs = Math.max(startPosition, Math.min(estimatedPosition + -30000L, durationUs + -1L));
    SeekPoint seekPoint = new SeekPoint(timeUs, seekToPositionUs);
    return new ValuePair(seekPoint, seekPoint);
  }

  public final SeekSource source;
}
