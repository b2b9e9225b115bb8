/*
 * Work item tied to future d. a() calls the callable and requires a non-null future, throwing
 * NullPointerException that names the callable otherwise. d() reports whether d is done. e() hands
 * a result to d.n and f() hands a failure to d.f.
 */
package unnamed;

public final class nv9 extends bv9 {
    public final ku9 c;
    public final pv9 d;

    public nv9(pv9 future, ku9 callable) {
        super();
        this.d = future;
        this.c = callable;
    }

    @Override
    public final Object a() throws kv7 {
        ku9 callable = this.c;
        au2 future = callable.zza_3();
        if (future != null) {
            return future;
        }
        // The message is formatted by ola.p with the callable's string form.
        throw new NullPointerException(ola.p("AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s",
                callable));
    }

    @Override
    public final String c() {
        return this.c.toString();
    }

    @Override
    public final boolean d() {
        return this.d.isDone();
    }

    @Override
    public final void e(Object obj) {
        this.d.n((au2) obj);
    }

    @Override
    public final void f(Throwable th) {
        this.d.f(th);
    }
}
