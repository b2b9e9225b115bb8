package unnamed

import com.obmevik.emailavn.data.push.PushEnvelope

/** What the push backend answered: the HTTP code and the parsed envelope (null when the body was blank or unreadable). */
data class PushLinkResponse(val code: Int, val envelope: PushEnvelope<*>?)
