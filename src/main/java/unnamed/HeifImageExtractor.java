/*
 * Extracts HEIF images by choosing a delegate extractor on the first read. It picks the
 * HeicExtractor when the input passes the HEIF check with the true flag, and otherwise a
 * single-image extractor for the image/heif type. Until that choice is made, setOutput and seek
 * only record their arguments; read hands them to the delegate once it exists. Sniffing accepts
 * input that passes the check with either flag value.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class HeifImageExtractor implements ContainerExtractor {
    public final HeicExtractor fallbackExtractor;
    public final SingleImageExtractor heifFormat = new SingleImageExtractor(-1, -1, "image/heif");
    /**
     * Null until the first read call; after that, every read and seek goes to it.
     */
    public ContainerExtractor delegate;
    public ExtractorSink output;
    public Pair pendingSeek;

    public HeifImageExtractor() {
        this.fallbackExtractor = new HeicExtractor();
    }

    @Override // unnamed.ContainerExtractor
    public final void release() {
        this.fallbackExtractor.release();
    }

    @Override // unnamed.ContainerExtractor
    public final boolean sniff(ExtractorSource extractorInput) throws IOException {
        if (HeifSniffer.isHeif(extractorInput, true)) {
            return true;
        }
        ((BufferedExtractorSource) extractorInput).peekPosition = 0;
        return HeifSniffer.isHeif(extractorInput, false);
    }

    @Override // unnamed.ContainerExtractor
    public final void seek(long j, long j2) {
        ContainerExtractor extractor = this.delegate;
        if (extractor != null) {
            extractor.seek(j, j2);
        } else {
            // Remembered until a delegate has been chosen in read().
            this.pendingSeek = Pair.create(Long.valueOf(j), Long.valueOf(j2));
        }
    }

    @Override // unnamed.ContainerExtractor
    public final int read(ExtractorSource extractorInput, SeekTarget positionHolder) throws IOException {
        ContainerExtractor selected;
        if (this.delegate == null) {
            HeicExtractor heicExtractor = this.fallbackExtractor;
            heicExtractor.getClass();
            if (HeifSniffer.isHeif(extractorInput, true)) {
                selected = heicExtractor;
            } else {
                selected = this.heifFormat;
            }
            this.delegate = selected;
            // Rewinds the peek made by the check, so the chosen delegate starts from the unpeeked
            // position.
            extractorInput.resetPeek();
            Pair pair = this.pendingSeek;
            if (pair != null) {
                // A seek requested before any read is replayed here, once, and then forgotten.
                this.delegate.seek(((Long) pair.first).longValue(), ((Long) this.pendingSeek.second).longValue());
                this.pendingSeek = null;
            }
            ContainerExtractor extractor = this.delegate;
            ExtractorSink extractorOutput = this.output;
            // setOutput must be called before the first read; with no output set, getClass on null
            // throws NullPointerException here.
            extractorOutput.getClass();
            extractor.setOutput(extractorOutput);
        }
        return this.delegate.read(extractorInput, positionHolder);
    }

    @Override // unnamed.ContainerExtractor
    public final void setOutput(ExtractorSink extractorOutput) {
        this.output = extractorOutput;
    }
}
