/*
 * A message carrying a sender, a target, a looper, an int c and an object d. a() marks it sent
 * after passing !f to vda.F. It then queues this object with code 14 on the player's handler, or,
 * if the player is released or its thread is dead, logs and calls b(false).
 */
package unnamed;

import android.os.Looper;

public final class nva {
    public final zua b;
    public final bva a;
    public final Looper e;
    public int c;
    public Object d;
    public boolean f;

    public nva(zua sender, bva target, Looper looper) {
        this.b = sender;
        this.a = target;
        this.e = looper;
    }

    /**
     * Call at most once; f records that it has been sent.
     */
    public final void a() {
        vda.F(!this.f);
        this.f = true;
        osa player = (osa) this.b;
        if (!player.I && player.i.getThread().isAlive()) {
            player.g.b(14, this).a();
            return;
        }
        nf2.w("ExoPlayerImplInternal", "Ignoring messages sent after release.");
        b(false);
    }

    // Wakes up any thread waiting on this message.
    public final synchronized void b(boolean isDelivered) {
        notifyAll();
    }
}
