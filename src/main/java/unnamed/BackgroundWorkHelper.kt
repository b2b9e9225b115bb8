/*
 * Holds four untyped slots whose meaning depends on the constructor that built the instance. Each
 * method casts the slots to the types its own constructor stored, so a method works only on an
 * instance built for it. The no-arg instance, shared through getInstance, runs a queue of timed
 * records: tertiary is the current record, quaternary the next one, secondary a main-looper
 * Handler carrying timeouts, and primary the lock. Other constructors back view-model lookup, link
 * eligibility, dependency bundling, SystemIdInfo access, ping reporting and ViewPager2
 * accessibility actions.
 */
package unnamed

import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase_Impl
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.TreeMap

class BackgroundWorkHelper : ApplicationFactory, Callback, Listener
{
    // Every constructor sets it; cancelRequest and resumeRequest lock on it, and in the no-arg
    // instance it is a plain object.
    @JvmField val primary: Any?
    @JvmField var secondary: Any? = null
    @JvmField var quaternary: Any? = null
    // In the no-arg instance this is the current record, and dispatchNext replaces it with the
    // record queued in quaternary.
    @JvmField var tertiary: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?)
    {
        this.primary = first
        this.secondary = second
        this.tertiary = third
        this.quaternary = fourth
    }

    // The first argument goes to the last slot; the flag only selects this overload.
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, flag: Boolean)
    {
        this.primary = second
        this.secondary = third
        this.tertiary = fourth
        this.quaternary = first
    }

    constructor(source: ComponentSource)
    {
        this.primary = source
        this.secondary = null
        this.tertiary = UninitializedMarker.INSTANCE
        this.quaternary = null
    }

    // secondary is the adapter that insertSystemIdInfo writes through; getSystemIdInfo reads
    // through primary.
    constructor(database: WorkDatabase_Impl)
    {
        this.primary = database
        this.secondary = SystemIdInsertAdapter(database)
        this.tertiary = SystemIdDeleteStatement(database, 0)
        this.quaternary = SystemIdClearStatement(database, 0)
    }

    // The ArrayPool in quaternary is the lock in getViewModel, so a lookup and a replacement under
    // the same key on this instance cannot interleave.
    constructor(store: ModelStore, factory: ModelFactory, defaultExtras: ExtrasBase)
    {
        this.primary = store
        this.secondary = factory
        this.tertiary = defaultExtras
        quaternary = ArrayPool(14)
    }

    // Messages on this Handler go to Callback2, which receives this instance; tertiary and
    // quaternary start null, so dispatchNext does nothing until a record is queued.
    constructor()
    {
        primary = Any()
        secondary = Handler(Looper.getMainLooper(), Callback2(this))
    }

    // primary and secondary are the forward and backward commands that updateAccessibilityActions
    // attaches to the pager in quaternary.
    constructor(viewPager: ViewPager2)
    {
        quaternary = viewPager
        primary = Callback3(this, 17)
        secondary = Callback4(this, 13)
    }

    // Reuses the model cached under key when it is an instance of modelClass, otherwise creates
    // and caches a new one. If key holds an X and a Y is requested, a new Y replaces X in the
    // store and X is cleared.
    fun getViewModel(modelClass: ModelClass, key: String): StoredModel
    {
        var viewModel: StoredModel?

        synchronized(quaternary as ArrayPool)
        {
            val store = this.primary as ModelStore
            viewModel = store.models[key] as StoredModel?

            if (modelClass.isInstance(viewModel))
            {
                val factory = this.secondary as ModelFactory

                if (factory is SavedStateModelFactory)
                {
                    // Cannot be null here because isInstance is false for null, which sends a
                    // missing key to the create branch.
                    val model = viewModel!!
                    val lifecycle = factory.lifecycle

                    if (lifecycle != null)
                    {
                        val registry = factory.registry!!
                        // Only a SavedStateModelFactory that has a lifecycle reattaches saved
                        // state to a reused model.
                        SavedStateAttacher.attach(model, registry, lifecycle)
                    }
                }
            }
            else
            {
                val extras = MutableExtras(this.tertiary as ExtrasBase)
                // The requested key is added to the extras handed to the factory, on top of the
                // defaults in tertiary.
                extras.map.put(ModelKeys.modelKey, key)

                val factory = this.secondary as ModelFactory

                // Falls back to the older create methods when the factory does not implement the newer ones.
                val created: StoredModel = try
                {
                    factory.createFromKotlinClass(modelClass, extras)
                }
                catch (e: AbstractMethodError)
                {
                    try
                    {
                        factory.createWithExtras(StdlibHelpers.javaClassOf(modelClass), extras)
                    }
                    catch (e1: AbstractMethodError)
                    {
                        factory.create(StdlibHelpers.javaClassOf(modelClass))
                    }
                }
                viewModel = created

                // put returns what the key held before, and that model is cleared once replaced.
                val previous = store.models.put(key, created) as StoredModel?
                previous?.clear()
            }
        }

        return viewModel as StoredModel
    }

    // A filter that rejects the link returns false; a configured processor then decides; with
    // neither, the link is eligible.
    override fun isEligible(ignoredAction: ChainLink): Boolean
    {
        val config = (this.primary as ChainOwner).config
        val context = this.secondary as ChainContext
        val options = this.tertiary as ChainOptions
        val links = this.quaternary as List<*>

        val filter = config.filter as LinkFilter?
        if (filter != null && !filter.accepts(ignoredAction))
        {
            return false
        }

        if (config.processor as ChainProcessor? != null)
        {
            // The candidate goes at index 0 of a copy, leaving the stored list unchanged: links
            // [b, c] with candidate a reach the processor as [a, b, c].
            val extended: MutableList<Any?> = ArrayList<Any?>(links)
            extended.add(0, ignoredAction)
            val processor = config.processor as ChainProcessor
            return processor.process(context, context.target, options, extended).isAccepted()
        }

        return true
    }

    // Every call reads all four providers again, so each bundle holds their current values.
    override fun createResult(): DependencyBundle
    {
        val first = (primary as ValueProvider).get() as PrimaryDependency

        val second = (secondary as ModuleProvider).get()

        val third = (tertiary as ValueProvider).get() as TertiaryDependency

        val fourth = (quaternary as ValueProvider).get() as QuaternaryDependency

        return DependencyBundle(first, second, third, fourth)
    }

    fun insertSystemIdInfo(entry: SystemIdEntry)
    {
        val database = this.primary as WorkDatabase_Impl
        database.b()
        database.c()

        try
        {
            (secondary as SystemIdInsertAdapter).insert(entry)

            // s() is reached only when insert returns normally, while g() in the finally runs on
            // every path.
            database.s()
        }
        finally
        {
            database.g()
        }
    }

    // Binds the work spec id at position 1 and the generation at position 2 and reads only the
    // first row; with no matching row it returns null.
    fun getSystemIdInfo(id: GenerationalId): SystemIdEntry?
    {
        val workSpecId = id.workSpecId
        val generation = id.generation

        val queryPool: TreeMap<*, *> = BoundQuery.pool
        val query = BoundQueries.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")

        query.bindString(1, workSpecId)
        query.bindLong(2, generation.toLong())

        val database = this.primary as WorkDatabase_Impl
        database.b()

        val cursor: Cursor = DbQueries.query(database, query)

        try
        {
            val workSpecIdColumn = CursorColumns.indexOrThrow(cursor, "work_spec_id")
            val generationColumn = CursorColumns.indexOrThrow(cursor, "generation")
            val systemIdColumn = CursorColumns.indexOrThrow(cursor, "system_id")

            var entry: SystemIdEntry? = null

            if (cursor.moveToFirst())
            {
                val storedWorkSpecId = cursor.getString(workSpecIdColumn)
                val storedGeneration = cursor.getInt(generationColumn)
                val systemId = cursor.getInt(systemIdColumn)

                entry = SystemIdEntry(storedWorkSpecId, storedGeneration, systemId)
            }

            return entry
        }
        finally
        {
            // The cursor is closed and the query released even when a column lookup or read
            // throws.
            cursor.close()
            query.release()
        }
    }

    // When the record's reference yields null, returns false and leaves any pending timeout in
    // place. Otherwise removes the record's pending messages and sends what 1, with event as arg1
    // and the callback's bar as obj, to Bar.handler.
    fun dispatchMessage(record: ValueWrapper, event: Int): Boolean
    {
        val callback = record.reference.get() as BarCallback?

        if (callback != null)
        {
            (secondary as Handler).removeCallbacksAndMessages(record)

            val handler = Bar.handler
            handler.sendMessage(handler.obtainMessage(1, event, 0, callback.bar))

            return true
        }

        return false
    }

    fun isCurrentRequest(callback: BarCallback?): Boolean
    {
        // Compares by identity; false when there is no current record or callback is null.
        return tertiary as ValueWrapper? != null && callback != null && (tertiary as ValueWrapper?)!!.reference.get() === callback
    }

    // Pausing removes the current record's pending timeout; a second call finds paused already set
    // and does nothing.
    fun cancelRequest(callback: BarCallback?)
    {
        synchronized(this.primary!!) {
            if (isCurrentRequest(callback))
            {
                val record = tertiary as ValueWrapper

                if (!record.paused)
                {
                    record.paused = true
                    (this.secondary as Handler).removeCallbacksAndMessages(record)
                }
            }
        }
    }

    // Resuming schedules a full new timeout through scheduleTimeout, not the time that was left
    // when paused.
    fun resumeRequest(callback: BarCallback?)
    {
        synchronized(this.primary!!) {
            if (isCurrentRequest(callback))
            {
                val record = tertiary as ValueWrapper

                if (record.paused)
                {
                    record.paused = false
                    scheduleTimeout(record)
                }
            }
        }
    }

    // A duration of 4000 waits 4000 ms, -1 waits 1500, 0 or -3 wait 2750, and -2 returns without
    // touching any message already pending.
    fun scheduleTimeout(record: ValueWrapper)
    {
        val handler = secondary as Handler

        val duration = record.duration

        // -2 never times out; -1 and other non-positive values use fixed delays.
        if (duration == -2)
        {
            return
        }

        val delay = if (duration > 0)
            duration
        else if (duration == -1)
            1500
        else
            2750

        // Removing first keeps at most one timeout message pending per record.
        handler.removeCallbacksAndMessages(record)
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), delay.toLong())
    }

    // Promotes the queued record to current and empties the queue slot. If its callback is gone,
    // current becomes null and nothing is sent; otherwise what 0 with the callback's bar goes to
    // Bar.handler.
    fun dispatchNext()
    {
        val next = quaternary as ValueWrapper?

        if (next != null)
        {
            tertiary = next
            quaternary = null

            val callback = next.reference.get() as BarCallback?

            if (callback != null)
            {
                val handler = Bar.handler

                handler.sendMessage(handler.obtainMessage(0, callback.bar))
            }
            else
            {
                tertiary = null
            }
        }
    }

    // With no tracker nothing happens; otherwise the tracker completes as failed, then its report
    // goes through the task's reporter when there is no queue, or the tracker is queued and the
    // queue flushed.
    override fun onError(e: Throwable?)
    {
        val tracker: RequestTracker? = primary as RequestTracker?

        if (tracker == null)
        {
            return
        }

        tracker.complete(false)

        val queue: ReportQueue? = secondary as ReportQueue?

        if (queue == null)
        {
            val task = quaternary as PingTask
            task.reporter.submit(tracker.buildReport())
        }
        else
        {
            queue.add(tracker)
            queue.flush()
        }
    }

    // The tracker completes as successful only when outcome equals LoadOutcome.SUCCESS and is
    // reported as in onError. A paid-event listener also gets one revenue event built from the
    // task's revenue JSON.
    override fun onResult(brandingClickResult: Any?)
    {
        val task = quaternary as PingTask?
        val tracker: RequestTracker? = primary as RequestTracker?
        val outcome = brandingClickResult as LoadOutcome?

        tracker?.let {
            val value = if (outcome == LoadOutcome.SUCCESS)
                true
            else
                false

            tracker.complete(value)

            val queue: ReportQueue? = secondary as ReportQueue?

            if (queue == null)
            {
                val report = tracker.buildReport()
                task!!.reporter.submit(report)
            }
            else
            {
                queue.add(tracker)
                queue.flush()
            }
        }

        val listener: PaidEventListener? = tertiary as PaidEventListener?

        if (listener != null)
        {
            val revenueJson = task!!.settings.revenueJson
            if (!TextUtils.isEmpty(revenueJson))
            {
                try
                {
                    val obj = JSONObject(revenueJson)

                    // Missing fields read as empty strings and a value of 0, which map to code 0
                    // for type and precision.
                    val type = obj.optString("type")
                    val precision = obj.optString("precision")
                    val currency = obj.optString("currency")

                    val value = obj.optLong("value", 0L)

                    val used: Int =
                        when (type)
                        {
                            "CPM" -> 1
                            "CPC" -> 2
                            "ONE_PIXEL" -> 3
                            else -> 0
                        }

                    // ONE_PIXEL values are divided by 1000 with integer division, so 2500 becomes
                    // 2; other types keep their value.
                    val revenue = AdRevenueValue(used, if (used == 3) value / 1000 else value, when (precision)
                    {
                        "ESTIMATED" -> 1
                        "PUBLISHER_PROVIDED" -> 2
                        "PRECISE" -> 3
                        else -> 0
                    }, currency)

                    if ((AdFormats.classify(listener.owner.state.format as AdFormat) != 1) && listener.settings.paidEventsEnabled)
                    {
                        // compareAndSet lets only the first call here post an event for this
                        // listener.
                        val ok = listener.eventSent.compareAndSet(false, true)
                        if (ok)
                        {
                            listener.post(RevenueEventTask(revenue, 13))
                        }
                    }
                }
                catch (e: JSONException)
                {
                    // Malformed JSON is reported, and no event is posted.
                    AdRuntime.instance.errorReporter.report("UrlPinger.pingUrl", e)
                }
            }
        }
    }

    // Removes all four page actions, then adds back only those the pager can take now, so no stale
    // action remains. Nothing is added without an adapter, with zero items, or while r is false.
    fun updateAccessibilityActions() {
        val backwardCommand = this.secondary as Callback4
        val forwardCommand = this.primary as Callback3
        val viewPager = this.quaternary as ViewPager2
        var backwardAction = android.R.id.accessibilityActionPageLeft
        ViewAccessibility.removeActionWithId(android.R.id.accessibilityActionPageLeft, viewPager)
        ViewAccessibility.notifyStateChanged(0, viewPager)
        ViewAccessibility.removeActionWithId(android.R.id.accessibilityActionPageRight, viewPager)
        ViewAccessibility.notifyStateChanged(0, viewPager)
        ViewAccessibility.removeActionWithId(android.R.id.accessibilityActionPageUp, viewPager)
        ViewAccessibility.notifyStateChanged(0, viewPager)
        ViewAccessibility.removeActionWithId(android.R.id.accessibilityActionPageDown, viewPager)
        ViewAccessibility.notifyStateChanged(0, viewPager)
        val adapter = viewPager.adapter
        if (adapter == null) {
            return
        }
        val itemCount = adapter.itemCount
        if (itemCount != 0 && viewPager.r) {
            if (viewPager.orientation == 0) {
                // Layout direction 1 swaps the horizontal actions, making forward page left and
                // backward page right.
                val rtl = viewPager.g.getLayoutDirection() == 1
                val forwardAction = if (rtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
                if (rtl) {
                    backwardAction = android.R.id.accessibilityActionPageRight
                }
                // With 3 items, d at 0 adds only forward, d at 2 only backward, and d at 1 both.
                if (viewPager.d < itemCount - 1) {
                    ViewAccessibility.replaceAction(viewPager, AccessibilityActionItem(forwardAction, null as String?), forwardCommand)
                }
                if (viewPager.d > 0) {
                    ViewAccessibility.replaceAction(viewPager, AccessibilityActionItem(backwardAction, null as String?), backwardCommand)
                }
            } else {
                // Vertical pagers use page down as forward and page up as backward, with the same
                // bounds on d.
                if (viewPager.d < itemCount - 1) {
                    ViewAccessibility.replaceAction(viewPager, AccessibilityActionItem(android.R.id.accessibilityActionPageDown, null as String?), forwardCommand)
                }
                if (viewPager.d > 0) {
                    ViewAccessibility.replaceAction(viewPager, AccessibilityActionItem(android.R.id.accessibilityActionPageUp, null as String?), backwardCommand)
                }
            }
        }
    }

    companion object {
        @JvmField
        var instance: BackgroundWorkHelper? = null

        /**
         * Builds the no-arg instance on the first call and returns that same one while instance
         * stays set.
         */
        @JvmStatic
        fun getInstance(): BackgroundWorkHelper? {
            if (instance == null) {
                instance = BackgroundWorkHelper()
            }

            return instance
        }
    }
}
