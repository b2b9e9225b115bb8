/*
 * Takes the current counter from the session, writes the value, and can post its hash, counter and
 * value.
 */
package unnamed

internal suspend fun ScopedFileWriter.updateValue(counter: CounterHolder, session: Session2, value: Any?, notify: Boolean) {
    val counterProvider = session.counterSource()
    counter.value = counterProvider.current()
    writeTo(value)
    if (notify) {
        // A null value hashes to 0.
        session.events.post(HashResult(value?.hashCode() ?: 0, counter.value, value))
    }
}
