/*
 * Emits the SignalEvent object into the owner's signals flow, suspending if emit must wait.
 */
package unnamed

class SignalEmitter(private val owner: SignalHolder) {
    suspend operator fun invoke() {
        val signals = owner.signals
        signals.emit(SignalEvent)
    }
}
