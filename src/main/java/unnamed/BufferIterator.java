package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Reads items lazily from a buffer, keeping one item looked ahead.
 */
public abstract class BufferIterator implements Iterator, Closeable {

    public static final BinaryMessage eofMarker;

    public ItemParser parser;
    public ReadBuffer buffer;

    public Item current=null;
    public long position = 0;
    public long limit = 0;
    public final ArrayList items=new ArrayList();

    @Override
    public void close() {

    }

    public final boolean hasNext() {
        if (current == eofMarker) {
            return false;
        } else if (current != null) {
            return true;
        } else {
            try {
                current = next();
                return true;
            } catch (NoSuchElementException e) {
                current = eofMarker;
                return false;
            }
        }
    }

    public final Item next(){
        if (current != null && current != eofMarker) {
            // we did not call hasNext() or there are more elements after that call
            final Item i = current;
            current = null;
            return i;
        } else if (buffer == null || position >= limit) {
            // there are no more elements left: either reached limit,
            // or this method gets called after hasNext() returns false
            current = eofMarker;
            throw new NoSuchElementException();
        } else {
            try {
                synchronized (buffer) {
                    // make sure we are at buffer's position
                    ((Buffer) buffer.byteBuffer).position((int) position);
                    final Item element = ((DefaultItemParser) parser).decode(buffer,this);
                    position = buffer.getPosition();
                    return element;
                }
            } catch (EOFException e) {
                // reached EOF in the middle of the element that's being decoded
                throw new NoSuchElementException();
            } catch (IOException e) {
                throw new NoSuchElementException();
            }
        }
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        StringBuilder sbr=new StringBuilder();
        sbr.append(getClass().getSimpleName());
        sbr.append("[");
        for(int i=0;i<items.size();i++){
            if(i>0){
                sbr.append(";");
            }
            Item item=(Item) items.get(i);
            sbr.append(item.toString());
        }
        sbr.append("]");
        return sbr.toString();
    }

    static {
        eofMarker=new BinaryMessage("eof ");

        ThemeColors.registerClass(BufferIterator.class);
    }
}
