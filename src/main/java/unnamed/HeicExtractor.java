/*
 * Walks the input box by box, skipping each box until it reaches the one marked as the target. It
 * then publishes an image/heic track and hands reading to a child extractor that sees the input
 * shifted by the payload start. The states are: 0 reads a header, 1 skips a body, 2 sets up the
 * child, 3 delegates, and 4 is done. seek to 0 restarts header reading; any other seek reaches the
 * child only in state 3.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class HeicExtractor implements Extractor {

    /**
     * Scratch space for a 16-byte header: 8 bytes of size and type, plus 8 more for a 64-bit size.
     */
    public final Mp4BoxReader headerBuffer;
    /**
     * Stays -1 until the target box is found; after that it is the absolute payload start, added
     * to the child's positions.
     */
    public long dataStart;
    public int state;
    /**
     * Header bytes consumed for the current box: 0 before the next header is read, then 8 or 16.
     */
    public int headerSize;
    public int atomType;
    public long atomSize;
    public ExtractorOutput output;
    public ChildExtractor childExtractor;
    public OffsetInput reader;
    public ExtractorInput input;

    public HeicExtractor(){
        headerBuffer=new Mp4BoxReader(16);
        dataStart=-1;
        state=0;
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException{
        return DrawableUtils.sniff(extractorInput,true);
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        output=extractorOutput;
    }

    @Override
    public final void seek(long j,long j2){
        if(j==0){
            state=0;
            headerSize=0;
            dataStart=-1;
            if(childExtractor!=null){
                childExtractor=null;
            }
        }else if(state==3){
            Objects.requireNonNull(childExtractor);
            childExtractor.seek(j,j2);
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput,PositionHolder positionHolder) throws IOException{
        while(true){
            int state=this.state;
            if(state==0){
                if(headerSize==0){
                    // A false return means no header could be read, so the stream ends without the
                    // target box, with no media and state 4.
                    if(!extractorInput.readFullyOptional(headerBuffer.data,0,8,true)){
                        Objects.requireNonNull(output);
                        output.endTracks();
                        output.setSeekMap(new UnseekableMap(-9223372036854775807L,0L));
                        this.state=4;
                        break;
                    }
                    headerSize=8;
                    headerBuffer.setPosition(0);
                    // The size is read as big-endian unsigned 32 bits, then the type as a 32-bit
                    // int.
                    atomSize=headerBuffer.readUnsignedInt();
                    atomType=headerBuffer.readInt();
                }
                long j=atomSize;
                // Size 1 means a 64-bit size follows; it is peeked into bytes 8 to 15, and
                // readLong reads those because the two earlier reads left the position at 8.
                if(j==1){
                    extractorInput.peekFully(8,8,headerBuffer.data);
                    headerSize+=8;
                    j=headerBuffer.readLong();
                    atomSize=j;
                }
                // 'mpvd' box
                if(atomType==1836086884){
                    long peekPosition=extractorInput.getPeekPosition();
                    dataStart=peekPosition;
                    // For a 1000-byte box with an 8-byte header at offset 200, dataStart is 208,
                    // the box start is 200 and the payload length is 992.
                    StreamSeekMap chunkIndex=new StreamSeekMap(0,peekPosition-headerSize,-9223372036854775807L,peekPosition,atomSize-headerSize);
                    Objects.requireNonNull(output);
                    TrackOutput track=output.track(1024,4);
                    FormatBuilder builder=new FormatBuilder();
                    builder.setMimeType("image/heic");
                    builder.metadata=new SeekWrapper(chunkIndex);
                    track.format(new TrackFormat(builder));
                    this.state=2;
                }else{
                    this.state=1;
                }
            }else if(state==1){
                // Skips the rest of the box; e.g. a 500-byte box with an 8-byte header skips 492
                // bytes.
                extractorInput.skipFully((int)(atomSize-headerSize));
                headerSize=0;
                this.state=0;
            }else if(state==2){
                if(childExtractor==null){
                    // The child is created once and reused if state 2 is entered again.
                    childExtractor=new ChildExtractor(ChildFactories.DEFAULT,8);
                }
                reader=new OffsetInput(extractorInput,dataStart);
                // If the child does not recognise the payload, the stream ends with no media, just
                // as when the input ends before the target box.
                if(childExtractor.sniff(reader)){
                    childExtractor.init(new ChunkSeeker(dataStart,Objects.requireNonNull(output)));
                    this.state=3;
                }else{
                    Objects.requireNonNull(output);
                    output.endTracks();
                    output.setSeekMap(new UnseekableMap(-9223372036854775807L,0L));
                    this.state=4;
                }
            }else{
                // Only state 4 reaches this point, and it reports the end of input.
                if(state!=3){
                    return -1;
                }
                // The wrapper holds the input it was given, so it is rebuilt whenever a different
                // input object arrives.
                if(reader==null||extractorInput!=input){
                    input=extractorInput;
                    reader=new OffsetInput(extractorInput,dataStart);
                }
                Objects.requireNonNull(childExtractor);
                int read=childExtractor.read(reader,positionHolder);
                // On result 1, the position the child set is relative to the payload, so dataStart
                // makes it absolute; e.g. 50 becomes 258 when dataStart is 208.
                if(read==1){
                    positionHolder.position+=dataStart;
                }
                return read;
            }
        }
        return -1;
    }

    @Override
    public final void release(){
        // Only drops the child reference, so a later state 2 creates a new child.
        if(childExtractor!=null){
            childExtractor=null;
        }
    }
}
