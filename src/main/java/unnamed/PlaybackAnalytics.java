/*
 * Turns player, load and rendering callbacks into timestamped analytics events and sends them to a
 * ListenerSet. Each callback picks an EventTime through currentEventTime, lastEventTime,
 * eventTimeFor or eventTimeForWindow. All of these end in generateEventTime, which pairs the
 * event's timeline, window and period with the player's current ones. sendEvent records that
 * EventTime under the event flag, then enqueues and flushes. setPlayer must be called before any
 * callback, because the callbacks dereference player. It also moves the listeners onto the
 * player's looper.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PlaybackAnalytics
	implements PlayerEventListener,
	RequestEventListener,
	AnalyticsListener {

	/**
	 * Null-checked in generateEventTime, though the timestamp there comes from
	 * SystemClock.elapsedRealtime. setPlayer uses this clock to create the handler and the new
	 * ListenerSet.
	 */
	public final Clock clock;
	/**
	 * Scratch Period, shared with mediaPeriodQueue and reused by eventTimeFor when it looks up a
	 * period's window index.
	 */
	public final Period period;
	/**
	 * Scratch window that generateEventTime fills for windows other than the player's current one.
	 */
	public final Window2 window;
	/**
	 * Holds the playing, reading and last period ids and the timelines map by period id. Its
	 * playing id is recomputed on position discontinuities and on the first rendered frame.
	 */
	public final MediaPeriodQueue mediaPeriodQueue;
	/**
	 * Keeps the most recent EventTime for each event flag; each send overwrites the earlier entry
	 * for that flag.
	 */
	public final SparseArray eventTimes;

	/**
	 * Stays null until setPlayer runs. Every EventTime method reads from it.
	 */
	public ExoPlayerImpl player;
	public HandlerWrapper handler;
	public ListenerSet listeners;
	/**
	 * Cleared when a discontinuity with reason 1 arrives; this class never sets it to true.
	 */
	public boolean pendingSeek;

	public PlaybackAnalytics(Clock clock) {

		// Throws NullPointerException for a null clock before any field is assigned.
		clock.getClass();

		this.clock = clock;

		String name = MediaUtil.NAME;

		// Listeners start on the calling thread, or on the main thread when it has no looper
		Looper myLooper = Looper.myLooper();
		Thread thread = (myLooper == null ? Looper.getMainLooper() : myLooper).getThread();

		this.listeners = new ListenerSet(thread);

		this.period = new Period();
		this.window = new Window2();
		// The queue receives the same Period instance as the period field, so both refer to one
		// object.
		this.mediaPeriodQueue = new MediaPeriodQueue(period);
		this.eventTimes = new SparseArray<>();
	}

	public final EventTime currentEventTime() {
		return eventTimeFor((MediaPeriodId) mediaPeriodQueue.playingPeriodId);
	}

	/**
	 * Returns an EventTime with two halves. The first describes the event: its timeline, window,
	 * period id and a position. The second is a snapshot of the player: current timeline, item
	 * index, playing period id, position and total buffered duration.
	 */
	public final EventTime generateEventTime(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {

		MediaPeriodId currentPlayingPeriodId2;
		// An empty timeline can't hold a period, so the period id is dropped.
		if (timeline.isEmpty()) {
			currentPlayingPeriodId2 = null;
		} else {
			currentPlayingPeriodId2 = mediaPeriodId;
		}

		this.clock.getClass();

		long realtimeNow = SystemClock.elapsedRealtime();
		boolean isInCurrentTimeline = timeline.equals(this.player.getCurrentTimeline());
		long eventPosition = 0;

		// The event counts as current only when its timeline equals the player's and its window
		// index matches the current item.
		boolean isCurrentWindow = isInCurrentTimeline && windowIndex == this.player.getCurrentMediaItemIndex();

		// For an ad period, the player position is used only when the player is in that same ad.
		// For example, if the event is for ad group 1, index 0, while the player is in group 1,
		// index 1, the position stays 0.
		if (currentPlayingPeriodId2 != null && currentPlayingPeriodId2.isAd()) {
			if (isCurrentWindow
				&& player.getCurrentAdGroupIndex() == currentPlayingPeriodId2.adGroupIndex
				&& player.getCurrentAdIndexInAdGroup() == currentPlayingPeriodId2.adIndexInAdGroup
			) {
				eventPosition = player.getCurrentPosition();
			}
		} else if (isCurrentWindow) {

			ExoPlayerImpl currentPlayer = this.player;

			// Blocks on the player's gate before reading the engine. positionOf then derives the
			// content position from the engine's state.
			currentPlayer.gate.block();

			Engine currentEngineSession = currentPlayer.engine;
			currentEngineSession.checkThread();

			eventPosition = currentEngineSession.positionOf(currentEngineSession.state);

		} else if (!timeline.isEmpty()) {
			// For a non-current window in a non-empty timeline, the window is fetched into the
			// scratch field and null-checked, and the position comes from MediaUtil.scaleTime(0L).
			timeline.getWindow(windowIndex, this.window, 0L).getClass();
			eventPosition = MediaUtil.scaleTime(0L);
		}

		MediaPeriodId playingPeriodId3 = (MediaPeriodId) this.mediaPeriodQueue.playingPeriodId;

		Timeline timeline2 = player.getCurrentTimeline();

		int currentMediaItemIndex2 = player.getCurrentMediaItemIndex();

		long currentPlaybackPosition = player.getCurrentPosition();

		// Blocks on the gate again before reading the buffered duration from the engine.
		player.gate.block();

		long totalBufferedDurationMs = player.engine.getTotalBufferedDuration();

		return new EventTime(
			realtimeNow,
			timeline,
			windowIndex,
			currentPlayingPeriodId2,
			eventPosition,
			timeline2,
			currentMediaItemIndex2,
			playingPeriodId3,
			currentPlaybackPosition,
			totalBufferedDurationMs
		);
	}

	/**
	 * Finds the timeline stored for the period id. When one exists, the window index is taken from
	 * that timeline's period with the id's uid. When the id is null or unknown, the method uses
	 * the player's current item and timeline instead, with no period id.
	 */
	public final EventTime eventTimeFor(MediaPeriodId mediaPeriodId) {
		this.player.getClass();
		Timeline timeline = null;
		int windowIndex = 0;
		if (mediaPeriodId == null) {
			timeline = null;
		} else {
			timeline = (Timeline) ((PeriodMap) this.mediaPeriodQueue.timelines).get(mediaPeriodId);
		}

		if (mediaPeriodId != null && timeline != null) {
			Period period = this.period;
			windowIndex = timeline.getPeriodByUid(mediaPeriodId.periodUid, period).windowIndex;
			return generateEventTime(
				timeline,
				windowIndex,
				mediaPeriodId
			);
		} else {
			windowIndex = this.player.getCurrentMediaItemIndex();
			timeline = this.player.getCurrentTimeline();
			// An item index past the timeline's end selects Timeline.EMPTY. For example, index 3
			// in a 3-window timeline gives EMPTY.
			if (windowIndex >= timeline.getWindowCount()) {
				timeline = Timeline.EMPTY;
			}
			return generateEventTime(timeline, windowIndex, null);
		}
	}

	public final EventTime lastEventTime() {
		return eventTimeFor((MediaPeriodId) this.mediaPeriodQueue.lastPeriodId);
	}

	/**
	 * Used by the load callbacks. A period id with a stored timeline is handed to eventTimeFor,
	 * which derives the window index itself and ignores the one passed in. An id with no stored
	 * timeline uses Timeline.EMPTY with the caller's window index. A null id uses the player's
	 * current timeline, or EMPTY when the index is out of range.
	 */
	public final EventTime eventTimeForWindow(int windowIndex, MediaPeriodId mediaPeriodId) {

		Timeline timeline;

		this.player.getClass();

		if (mediaPeriodId != null) {
			PeriodMap periodMap = (PeriodMap) this.mediaPeriodQueue.timelines;
			timeline = (Timeline) periodMap.get(mediaPeriodId);
			if (timeline != null) {
				return eventTimeFor(mediaPeriodId);
			} else {
				timeline = Timeline.EMPTY;

				return generateEventTime(timeline, windowIndex, mediaPeriodId);
			}
		} else {
			timeline = this.player.getCurrentTimeline();
			if (windowIndex >= timeline.getWindowCount()) {
				timeline = Timeline.EMPTY;
			}
			return generateEventTime(timeline, windowIndex, null);
		}
	}

	public final void setPlayer(ExoPlayerImpl player, Looper looper) {

		// Allows a player to be set only when none is set yet or the period queue is empty, and
		// fails the state check otherwise.
		Base64Tables.checkState(this.player == null || ((PeriodList) this.mediaPeriodQueue.queue).isEmpty());

		this.player = player;

		Clock clock = this.clock;

		// Creates a handler on the given looper through the clock.
		this.handler = clock.createHandler(looper, null);

		ListenerSet listeners = this.listeners;

		CalendarPrefs g1 = new CalendarPrefs(this, player, false);

		listeners.getClass();

		Thread looperThread = looper.getThread();

		boolean checkThread = listeners.checkThread;

		CopyOnWriteArraySet listenerSet = listeners.listeners;

		// The new ListenerSet reuses the same CopyOnWriteArraySet, so listeners added earlier stay
		// registered. It is now bound to the looper's thread, carries over the checkThread flag,
		// and gets a CalendarPrefs built from this object and the player.
		ListenerSet listeners2 = new ListenerSet(
			listenerSet,
			looper,
			looperThread,
			clock,
			g1,
			checkThread
		);

		this.listeners = listeners2;
	}

	@Override
	public final void onPlaybackStateChanged(int playbackState) {
		EventTime eventTime = currentEventTime();
		StateEvent StateEvent = new StateEvent(
			eventTime,
			playbackState
		);
		int stateGroupEvent = 4;
		// Playback state changes are sent under flag 4, with the current playing period's
		// EventTime.
		sendEvent(eventTime, stateGroupEvent, StateEvent);
	}

	@Override
	public final void onPositionDiscontinuity(
		int reason,
		PositionInfo oldPositionInfo,
		PositionInfo newPositionInfo
	) {

		// Reason 1 cancels any pending seek before the event is built.
		if (reason == 1) {
			this.pendingSeek = false;
			reason = 1;
		}

		ExoPlayerImpl player = this.player;
		player.getClass();

		PeriodList queue = (PeriodList) this.mediaPeriodQueue.queue;

		MediaPeriodId readingPeriodId = (MediaPeriodId) this.mediaPeriodQueue.readingPeriodId;

		Period period = (Period) this.mediaPeriodQueue.period;

		// The playing period id is recomputed before currentEventTime is called, so the event uses
		// the period the player has just moved to.
		this.mediaPeriodQueue.playingPeriodId = MediaPeriodQueue.resolvePlayingPeriodId(
			player,
			queue,
			readingPeriodId,
			period
		);

		EventTime currentEventTime = currentEventTime();

		StateEvent StateEvent = new StateEvent(
			currentEventTime,
			reason,
			oldPositionInfo,
			newPositionInfo
		);

		reason = 11;
		// Discontinuity events are sent under flag 11.
		sendEvent(currentEventTime, reason, StateEvent);
	}

	@Override
	public final void onRequestSent(
		int windowIndex,
		MediaPeriodId mediaPeriodId,
		LoadEventInfo loadEventInfo,
		MediaLoadData mediaLoadData
	) {
		// The load-request callbacks time their events by the window and period where the load
		// happened, not by the playing period. They use flags 1002, 1000, 1001, 1003 and 1004.
		EventTime eventTime = eventTimeForWindow(windowIndex, mediaPeriodId);

		KeyTypeDispatcher2 eventListener =
			new KeyTypeDispatcher2(15);

		sendEvent(eventTime, 1002, eventListener);
	}

	@Override
	public final void onRequestProgress(
		int windowIndex,
		MediaPeriodId mediaPeriodId,
		LoadEventInfo loadEventInfo,
		MediaLoadData mediaLoadData,
		int bytesLoaded
	) {
		EventTime eventTime = eventTimeForWindow(windowIndex, mediaPeriodId);

		ActionEvent eventListener =
			new ActionEvent(23);

		sendEvent(eventTime, 1000, eventListener);
	}

	@Override
	public final void onRequestCancelled(
		int windowIndex,
		MediaPeriodId mediaPeriodId,
		LoadEventInfo loadEventInfo,
		MediaLoadData mediaLoadData
	) {
		EventTime eventTime = eventTimeForWindow(windowIndex, mediaPeriodId);

		TickEvent eventListener =
			new TickEvent(24);

		sendEvent(eventTime, 1001, eventListener);
	}

	@Override
	public final void onRequestFailed(
		int windowIndex,
		MediaPeriodId mediaPeriodId,
		LoadEventInfo loadEventInfo,
		MediaLoadData mediaLoadData,
		IOException error,
		boolean bytesLoaded
	) {

		EventTime eventTime = eventTimeForWindow(windowIndex, mediaPeriodId);

		IOException ex = error;

		// Only the failure event carries the load info, the media data, the IOException and the
		// boolean argument.
		FlowSource eventListener = new FlowSource(
			eventTime,
			loadEventInfo,
			mediaLoadData,
			ex,
			bytesLoaded
		);

		sendEvent(eventTime, 1003, eventListener);
	}

	@Override
	public final void onDownstreamFormatChanged(
		int windowIndex,
		MediaPeriodId mediaPeriodId,
		MediaLoadData mediaLoadData
	) {
		EventTime eventTime = eventTimeForWindow(windowIndex, mediaPeriodId);

		LoadDataEvent eventListener = new LoadDataEvent(eventTime, mediaLoadData);

		sendEvent(eventTime, 1004, eventListener);
	}

	@Override
	public final void onLoadingStarted() {
		EventTime eventTime = currentEventTime();

		ActionEvent eventListener = new ActionEvent(24);

		sendEvent(eventTime, 1, eventListener);
	}

	@Override
	public final void onLoadingFinished() {
		EventTime eventTime = currentEventTime();

		ActionEvent eventListener = new ActionEvent(25);

		sendEvent(eventTime, 5, eventListener);
	}

	@Override
	public final void onSeekStarted() {
		EventTime eventTime = currentEventTime();

		ContextKey eventListener = new ContextKey(27);

		sendEvent(eventTime, 3, eventListener);
	}

	@Override
	public final void onSeekProcessed() {
		EventTime eventTime = currentEventTime();

		DiscreteEvent eventListener = new DiscreteEvent(15);

		// Seek-processed events use flag -1, which gives them their own slot in eventTimes.
		sendEvent(eventTime, -1, eventListener);
	}

	@Override
	public final void onPlayerErrorChanged(
		MediaItem error
	) {
		MediaPeriodId mediaPeriodId;
		EventTime eventTime;
		// When the error names a period, the event is timed at that period; otherwise at the
		// current playing period.
		if (error != null && (mediaPeriodId = error.mediaPeriodId) != null) {
			eventTime = eventTimeFor(mediaPeriodId);
		} else {
			eventTime = currentEventTime();
		}

		Presenter eventListener = new Presenter(eventTime, error);

		sendEvent(eventTime, 10, eventListener);
	}

	@Override
	public final void onTracksChanged(
		DeviceInfo trackGroups
	) {
		// Track changes are timed at the queue's last period rather than the playing one, as are
		// surface size, renderer, cue and metadata events.
		EventTime eventTime = lastEventTime();

		FlowSource eventListener = new FlowSource(6, eventTime, trackGroups);

		sendEvent(eventTime, 25, eventListener);
	}

	@Override
	public final void onPlayerError(MediaItem error) {
		MediaPeriodId mediaPeriodId;
		EventTime eventTime;
		if (error != null && (mediaPeriodId = error.mediaPeriodId) != null) {
			eventTime = eventTimeFor(mediaPeriodId);
		} else {
			eventTime = currentEventTime();
		}

		IntEvent eventListener = new IntEvent(24);

		// Shares flag 10 with onPlayerErrorChanged, so whichever of the two runs later holds that
		// entry in eventTimes.
		sendEvent(eventTime, 10, eventListener);
	}

	@Override
	public final void onVolumeChanged() {
		EventTime eventTime = currentEventTime();

		ActionEvent eventListener = new ActionEvent(26);

		sendEvent(eventTime, 12, eventListener);
	}

	@Override
	public final void onSurfaceSizeChanged() {
		EventTime eventTime = lastEventTime();

		ResetEvent eventListener = new ResetEvent(16);

		sendEvent(eventTime, 24, eventListener);
	}

	@Override
	public final void onRendererEvent() {
		EventTime eventTime = lastEventTime();

		KeyTypeDispatcher2 eventListener = new KeyTypeDispatcher2(16);

		sendEvent(eventTime, 23, eventListener);
	}

	@Override
	public final void onRenderedFirstFrame() {
		ExoPlayerImpl player = this.player;
		player.getClass();

		MediaPeriodQueue mediaPeriodQueue = this.mediaPeriodQueue;

		// Recomputes the playing period and refreshes the queue's timeline before taking the
		// EventTime, so the first-frame event matches the timeline the player currently has.
		mediaPeriodQueue.playingPeriodId = MediaPeriodQueue.resolvePlayingPeriodId(
			player,
			(PeriodList) mediaPeriodQueue.queue,
			(MediaPeriodId) mediaPeriodQueue.readingPeriodId,
			(Period) mediaPeriodQueue.period
		);

		mediaPeriodQueue.updateTimeline(
			player.getCurrentTimeline()
		);

		EventTime eventTime = currentEventTime();

		CallbackEvent eventListener = new CallbackEvent(18);

		sendEvent(eventTime, 0, eventListener);
	}

	@Override
	public final void onSkipSilenceChanged() {
		EventTime eventTime = currentEventTime();

		TickEvent eventListener = new TickEvent(25);

		sendEvent(eventTime, 6, eventListener);
	}

	@Override
	public final void onMediaItemTransition() {
		EventTime eventTime = currentEventTime();

		ErrorEvent eventListener = new ErrorEvent(26);

		sendEvent(eventTime, 13, eventListener);
	}

	@Override
	public final void onEvents() {
		EventTime eventTime = currentEventTime();

		TickEvent eventListener = new TickEvent(26);

		sendEvent(eventTime, 14, eventListener);
	}

	@Override
	public final void onAvailableCommandsChanged() {
		EventTime eventTime = currentEventTime();

		PayloadEvent eventListener = new PayloadEvent(22, (byte) 0);

		sendEvent(eventTime, 2, eventListener);
	}

	@Override
	public final void onCues() {
		EventTime eventTime = lastEventTime();

		ActionEvent eventListener = new ActionEvent(22);

		sendEvent(eventTime, 22, eventListener);
	}

	@Override
	public final void onMetadata() {
		EventTime eventTime = lastEventTime();

		ContextKey eventListener = new ContextKey(28);

		sendEvent(eventTime, 21, eventListener);
	}

	@Override
	public final void onTimelineChanged() {
		EventTime eventTime = currentEventTime();

		ErrorEvent eventListener = new ErrorEvent(27);

		sendEvent(eventTime, 7, eventListener);
	}

	@Override
	public final void onEvent() {
	}

	/**
	 * Records the EventTime under its flag, then enqueues and immediately flushes. Each event is
	 * therefore delivered when it is sent, not batched with later ones.
	 */
	public final void sendEvent(
		EventTime eventTime,
		int eventFlag,
		ListenerEvent event
	) {
		this.eventTimes.put(eventFlag, eventTime);

		ListenerSet listeners = this.listeners;

		listeners.enqueue(eventFlag, event);

		listeners.flush();
	}
}
