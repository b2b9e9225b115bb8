package unnamed

/** Why a push link failed, as the link screen and the stored result name it. */
enum class PushLinkError {
    UNKNOWN_ERROR,
    INVALID_LINK,
    LINK_TIMEOUT,
    CONSENT_DENIED
}
