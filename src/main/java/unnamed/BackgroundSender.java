/*
 * Worker thread that, once started, builds a RequestSender from the stored context and a null
 * second argument, then sends the stored data with a null first argument.
 */
package unnamed;

import android.content.Context;

public final class BackgroundSender extends Thread {

    public final Context context;
    public final String data;

    public BackgroundSender( SenderHost owner, Context c, String data ) {
        super();
        this.context = c;
        this.data = data;
    }

    @Override
    public final void run() {

        new RequestSender( this.context, null ).send( null, this.data);

    }
}
