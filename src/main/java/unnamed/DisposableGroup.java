/*
 * Lock-guarded group of w51 objects on which a() can be called all at once. A volatile disposed
 * flag is read outside the lock for a fast exit and rechecked inside synchronized(this) before the
 * lazily created wo3 table is touched. a() marks the group disposed and calls a() on every stored
 * element; clear() does the same to the elements but leaves the group open; once disposed, b()
 * calls a() on newcomers immediately instead of storing them. disposeAll runs after the lock is
 * released, so element callbacks never run while it is held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DisposableGroup implements w51, x51 {

    public wo3 disposables;
    public volatile boolean disposed;

    public static void disposeAll(wo3 disposables) {
        if (disposables == null) {
            return;
        }
        List list = null;
        // Scans the raw table slots, skipping null and non-w51 entries, and keeps going after a
        // failure so every element still gets its a() call.
        for (Object obj : disposables.d) {
            if (obj instanceof w51) {
                try {
                    ((w51) obj).a();
                } catch (Throwable th) {
                    w44.i(th);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(th);
                }
            }
        }
        // A single failure is rethrown through ck1.a; two or more are thrown together in one pi0.
        if (list != null) {
            if (list.size() == 1) {
                throw ck1.a((Throwable) list.get(0));
            }
            throw new pi0(list);
        }
    }

    @Override
    public final void a() {
        if (disposed) {
            return;
        }
        wo3 disposables;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Setting the flag and detaching the table in one synchronized block means only one
            // caller ever receives the table, so no element is processed twice.
            disposed = true;
            disposables = this.disposables;
            this.disposables = null;
        }
        disposeAll(disposables);
    }

    @Override
    public final boolean b(w51 disposable) {
        e16.n(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    wo3 disposables = this.disposables;
                    if (disposables == null) {
                        disposables = new wo3();
                        // Table size is the next power of two above 15: numberOfLeadingZeros(15)
                        // is 28, so 1 << (32 - 28) = 16, giving a = 15 and c = (int) (16 * 0.75) =
                        // 12.
                        int requiredCapacity = 15;
                        int capacity = 1 << (32 - Integer.numberOfLeadingZeros(requiredCapacity));
                        disposables.a = capacity - 1;
                        disposables.c = (int) ((float) capacity * 0.75f);
                        disposables.d = new Object[capacity];
                        this.disposables = disposables;
                    }
                    disposables.a(disposable);
                    return true;
                }
            }
        }
        // Reached only when the group is already disposed: the disposable gets a() at once, and
        // false tells the caller it was not kept.
        disposable.a();
        return false;
    }

    @Override
    public final boolean c(w51 disposable) {
        // Only an element that was found and removed gets its a() call; an absent one is left
        // untouched.
        if (d(disposable)) {
            disposable.a();
            return true;
        }
        return false;
    }

    @Override
    public final boolean d(w51 disposable) {
        e16.n(disposable, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            wo3 disposables = this.disposables;
            if (disposables != null) {
                Object[] table = disposables.d;
                int mask = disposables.a;
                // open-addressing lookup: spread the hash, then probe linearly
                int hash = disposable.hashCode();
                // Spreads the hash by multiplying it and xoring in its upper 16 bits, so close
                // hash codes land in different slots; & mask keeps the index inside the table.
                int spread = (hash * -1640531527) ^ ((hash * -1640531527) >>> 16);
                int index = spread & mask;

                Object key = table[index];
                if (key == null) {
                    return false;
                } else if (key.equals(disposable)) {
                    disposables.b(index, mask, table);
                    return true;
                } else {
                    // Linear probing wraps around with & mask; a null slot ends the chain, so the
                    // loop stops as long as the table holds at least one empty slot.
                    while (true) {
                        index = (index + 1) & mask;
                        key = table[index];
                        if (key == null) {
                            return false;
                        }
                        if (key.equals(disposable)) {
                            disposables.b(index, mask, table);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unlike a(), leaves disposed false, so the group accepts new entries afterward.
     */
    public final void clear() {
        if (disposed) {
            return;
        }
        wo3 disposables;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposables = this.disposables;
            this.disposables = null;
        }
        disposeAll(disposables);
    }
}
