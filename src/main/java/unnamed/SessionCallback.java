/*
 * A base for receiving session start and end events, with a handler field that callers can set.
 */
package unnamed;

public abstract class SessionCallback {
   public SessionHandler handler;

   public abstract void onSessionStart(SessionInfo session);

   public abstract void onSessionEnd(SessionInfo session);
}
