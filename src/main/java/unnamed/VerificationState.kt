package unnamed

/** The push-link screen's phases, in the order its back handling maps them. */
enum class VerificationState {
    INVITE,
    LOADING,
    VERIFYING,
    SUCCESS,
    FAILED
}
