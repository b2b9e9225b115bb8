package unnamed

/** Kotlin access to the calendar's host; reading it before the app sets one throws. */
object HostHolder {
    @JvmStatic
    val host: MailSender
        get() = BaseSized.host ?: throw UninitializedPropertyAccessException("host")
}
