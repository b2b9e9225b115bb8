/*
 * Keeps one SessionEntry per session ID, built on first registration from the session's two tokens
 * and an optional verification result. Both methods lock the registry, so registration and lookup
 * never interleave.
 */
package unnamed;

import java.util.HashMap;

public final class SessionRegistry {

    public final HashMap sessions = new HashMap();

    public final synchronized void register(String sessionId, SessionHandle session) {
        // First registration wins; later calls with the same ID change nothing.
        if (sessions.containsKey(sessionId))
            return;

        SessionToken sessionToken1 = null;
        SessionToken sessionToken2 = null;
        try {
            sessionToken1 = session != null ? session.connection.getPrimaryToken() : null;
        } catch (Throwable e) {
            try {
                throw new WrappedException(e);
            } catch (WrappedException ignored) {
            }
        }
        try {
            sessionToken2 = session != null ? session.connection.getSecondaryToken() : null;
        } catch (Throwable e) {
            try {
                throw new WrappedException(e);
            } catch (WrappedException ignored) {
            }
        }

        FlagKey2 flag = FlagKeys.VERIFY_ON_REGISTER;
        boolean verified = true;
        // With the flag off, verified stays true even for a null session. With it on, a null
        // session or a WrappedException from verify gives false; any other exception from verify
        // escapes, and no entry is stored.
        if ((Boolean) FlagsProvider.current.flagStore.get(flag)) {
            if (session != null) {
                try {
                    session.verify();
                } catch (WrappedException ignored) {
                    verified = false;
                }
            } else {
                verified = false;
            }
        }
        SessionEntry entry = new SessionEntry(sessionId, sessionToken1, sessionToken2, verified);
        sessions.put(sessionId, entry);
    }

    public final synchronized SessionEntry getSession(String sessionId) {
        // Null for an ID that was never registered.
        return (SessionEntry) sessions.get(sessionId);
    }
}
