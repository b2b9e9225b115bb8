/*
 * Funnels every r74 callback into a(), which calls b(true) on the ux1 listener given at
 * construction.
 */
package unnamed;

public final class ChangeObserver extends r74 {
   public final ux1 listener;

   public ChangeObserver(ux1 listener) {
      this.listener = listener;
   }

   @Override
   public final void a() {
      this.listener.b(true);
   }

   @Override
   public final void b() {
      // The range and payload arguments of the callbacks below are ignored, so every kind of
      // change triggers the same single listener call.
      this.a();
   }

   @Override
   public final void c(int start, int count, Object payload) {
      this.a();
   }

   @Override
   public final void d(int start, int count) {
      this.a();
   }

   @Override
   public final void e(int start, int count) {
      this.a();
   }

   @Override
   public final void f(int start, int count) {
      this.a();
   }
}
