/*
 * Bundles four suspending jobs behind one function type, and each public constructor fixes the job
 * through kind: 0 streams DataStore data, 1 runs a coroutine block into a future completer, 2
 * produces network-request constraint states, and 3 tracks a work spec's constraints. invoke casts
 * receiver, target and spec as its branch needs, and treats param as the collector, scope or
 * producer that the caller supplies. Every branch ends by returning Unit. On API 30 and above,
 * branch 2 shares SharedNetworkCallback's request map and cached capabilities with all other
 * producers, and it touches them only under SharedNetworkCallback.lock.
 */
package unnamed

import android.net.NetworkCapabilities
import android.os.Build
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Suspending task whose behaviour is chosen by [kind]. */
class SuspendTask private constructor(
    @JvmField val kind: Int,
    @JvmField var receiver: Any?,
    @JvmField val target: Any?,
    @JvmField var spec: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Kind 3 reaches the else branch, with the tracker as receiver, the listener as target and the
     * work spec kept in spec.
     */
    constructor(tracker: ConstraintsTracker, spec: WorkSpecEntry, listener: ConstraintsListener) :
        this(3, tracker, listener, spec)

    constructor(constraints: WorkConstraints, controller: NetworkRequestController) :
        this(2, constraints, controller, null)

    constructor(dataStore: DataStoreCore) : this(0, null, dataStore, null)

    constructor(block: suspend CoroutineScope.() -> Any?, completer: FutureCompleter) :
        this(1, block, completer, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                val dataStore = target as DataStoreCore
                val collector = param as FlowCollector<Any?>
                // The current state is read on the DataStore's own scope context rather than the
                // collector's.
                val state = withContext(
                    dataStore.scope.coroutineContext,
                    DataStoreLambda(1, null, dataStore) as suspend CoroutineScope.() -> Any?,
                ) as DataState
                // A DataValue is emitted at once. An uninitialized state or a read failure throws,
                // and a final state ends the call without emitting anything. Any other state goes
                // straight on to the cache subscription.
                if (state is DataValue) {
                    collector.emit(state.value)
                } else {
                    if (state is UninitializedState) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (state is ReadFailure) {
                        throw state.error
                    }
                    if (state is FinalState) {
                        return Unit
                    }
                }
                val cacheFlow = dataStore.cache.flow as CacheFlow
                val startFlow = StartFlow(cacheFlow, DataStoreLambda(0, null, dataStore))
                val whileFlow = UpstreamFlow(startFlow, StateLambda(2, null))
                // The drop stage is handed the state read above.
                val dropFlow = DropFlow(whileFlow, StateFilterLambda(state, null, 0))
                val mappedFlow = MappedFlow(dropFlow)
                val completionFlow = CompletionFlow(mappedFlow, CompletionLambda(dataStore, null))
                // A FailingCollector makes the call throw its stored error before any collection
                // starts.
                if (collector is FailingCollector) {
                    throw collector.error
                }
                completionFlow.collect(collector)
            }
            1 -> {
                val completer = target as FutureCompleter
                try {
                    // The block runs with param as its CoroutineScope receiver, and its value
                    // completes the future.
                    val result = (receiver as suspend CoroutineScope.() -> Any?).invoke(param as CoroutineScope)
                    completer.set(result)
                } catch (e: CancellationException) {
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } catch (e: Throwable) {
                    // Any other failure completes the future exceptionally instead of propagating.
                    completer.setException(e)
                }
            }
            2 -> {
                val producer = param as ProducerScope<Any?>
                val request = (receiver as WorkConstraints).networkRequest()
                // Without a network request the producer closes normally and emits nothing.
                if (request == null) {
                    producer.close(null)
                    return Unit
                }
                val controller = target as NetworkRequestController
                // The launched child job and the producer are both handed to stateCallback.
                val job = producer.launch(
                    block = ConstraintLambda(controller, producer, null, 2) as suspend CoroutineScope.() -> Unit,
                )
                val stateCallback = StateCallback(job, producer)
                val unregister: () -> Any?
                if (Build.VERSION.SDK_INT >= 30) {
                    // One default-network callback serves all producers, and it is registered only
                    // when the request map goes from empty to its first entry.
                    val sharedCallback = SharedNetworkCallback.INSTANCE
                    val connectivityManager = controller.connectivityManager
                    synchronized(SharedNetworkCallback.lock) {
                        val requests = SharedNetworkCallback.requests
                        val empty = requests.isEmpty()
                        requests.put(stateCallback, request)
                        if (empty) {
                            WorkLogger.get().debug(NetworkConstraints.TAG, "NetworkRequestConstraintController register shared callback")
                            connectivityManager.registerDefaultNetworkCallback(sharedCallback)
                        }
                        WorkLogger.get().debug(NetworkConstraints.TAG, "NetworkRequestConstraintController send initial capabilities")
                        val capabilities: NetworkCapabilities?
                        if (SharedNetworkCallback.hasCapabilities) {
                            capabilities = SharedNetworkCallback.capabilities
                        } else {
                            // The first producer to find no cached capabilities queries the active
                            // network once. Later producers reuse that cached value.
                            capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                            SharedNetworkCallback.capabilities = capabilities
                            SharedNetworkCallback.hasCapabilities = true
                        }
                        // Each new producer receives an initial state at once: satisfied if its
                        // request can be met by the current capabilities, otherwise
                        // ConstraintsUnsatisfied(7).
                        stateCallback.invoke(
                            if (request.canBeSatisfiedBy(capabilities)) ConstraintsSatisfied.INSTANCE else ConstraintsUnsatisfied(7),
                        )
                    }
                    unregister = SharedCallbackRelease(stateCallback, connectivityManager, sharedCallback)
                } else {
                    val connectivityManager = controller.connectivityManager
                    val networkCallback = RequestNetworkCallback(stateCallback)
                    val registration = RegistrationFlag()
                    try {
                        WorkLogger.get().debug(NetworkConstraints.TAG, "NetworkRequestConstraintController register callback")
                        // Below API 30 each producer registers its own callback for its specific
                        // request.
                        connectivityManager.registerNetworkCallback(request, networkCallback)
                        registration.registered = true
                    } catch (e: RuntimeException) {
                        // Only exceptions whose class name ends in TooManyRequestsException are
                        // tolerated, matched by name. Those report an unsatisfied state and leave
                        // the registration flag false, and all other runtime exceptions propagate.
                        if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                            throw e
                        }
                        WorkLogger.get().error(NetworkConstraints.TAG, "NetworkRequestConstraintController couldn't register callback", e)
                        stateCallback.invoke(ConstraintsUnsatisfied(7))
                    }
                    // The release gets the registration flag, so it can tell whether registration
                    // actually happened.
                    unregister = CallbackRelease(registration, connectivityManager, networkCallback)
                }
                // Suspends until the producer is closed, then runs the chosen unregister action.
                producer.awaitClose(CloseAction(unregister))
            }
            else -> {
                val workSpec = spec as WorkSpecEntry
                val controllers = (receiver as ConstraintsTracker).controllers as ArrayList<ConstraintMonitor>
                // Only controllers whose hasConstraint accepts this spec contribute a flow. The
                // combined result passes through distinctUntilChanged, so the listener sees only
                // changes.
                val flows = controllers
                    .filter { it.hasConstraint(workSpec) }
                    .map { it.track(workSpec.constraints) }
                val combined = CombinedConstraintsFlow(flows.toList().toTypedArray()).distinctUntilChanged()
                combined.collect(ConstraintsCollector(target as ConstraintsListener, workSpec))
            }
        }
        // Every branch that does not return early ends here.
        return Unit
    }
}
