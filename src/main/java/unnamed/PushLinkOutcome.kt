package unnamed

/** How registering a mailbox with the push backend ended (PushLinkRegisterSuspend's register). */
sealed class PushLinkOutcome

/** Linked (200, or 409: linked already). */
class LinkConnected(val connectionId: String?) : PushLinkOutcome()

/** The provider's consent is needed first, at url (202). */
class LinkFailure(val url: String, val connectionId: String?) : PushLinkOutcome()

/** A passing failure (no FCM token, network, 400/429/503); message is the backend's, if any. */
class LinkError(val message: String?) : PushLinkOutcome()

/** Cannot be linked, for this reason. */
class LinkFailed(val error: PushLinkError) : PushLinkOutcome()
