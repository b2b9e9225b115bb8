package unnamed;

/**
 * The steps the signing-in view shows, in order. PROVIDER_CONSENT is listed only for Microsoft
 * accounts (un/ActionHandler2).
 */
public enum SignInStage {
    CONNECT, PROVIDER_CONSENT, MAILBOX, PREPARE
}
