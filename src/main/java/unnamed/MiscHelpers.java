/*
 * Static helpers: focus-search geometry over Rects, index precondition checks with readable
 * messages, directory and file path preparation, a length-prefix encoder, JSON element-name lookup
 * with a cached fallback map, lifecycle scope creation, cursor column lookup, coroutine exception
 * dispatch and a request wait with a timeout. In the focus helpers, overlapsInDirection tests
 * beams, directionalDistance measures the gap on the major axis, and isBetterCandidate combines
 * both. Column lookup runs from getColumnIndexOrThrow to findColumnIndex to indexOfColumn. The
 * index checks share badPositionIndex for their messages. Besides the static fields,
 * requestWithTimeout writes RequestListener.lastStatus.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public abstract class MiscHelpers {
	/**
	 * Serves as the inner map key under which getJsonNameIndex caches each descriptor's
	 * name-to-index map.
	 */
	public static final ObjectPool3 descriptorCache = new ObjectPool3(8);
	public static final HandlerQueue handlerQueue = new HandlerQueue(17);
	public static final ThreadPool threadPool = new ThreadPool(5);

	/** Adds num to the value, saturating at Long.MAX_VALUE. */
	public static void addSaturated(AtomicLong atomicLong, long num) {
		long prev, next;
		// Retry loop: if another thread changes the value between get and compareAndSet, the sum
		// is recomputed from the new value.
		do {
			prev = atomicLong.get();
			if (prev == Long.MAX_VALUE)
				return;
			// A sum that wraps below zero is clamped to Long.MAX_VALUE; a value already at the
			// maximum returns without writing.
			if ((next = prev + num) < 0)
				next = Long.MAX_VALUE;
		} while (!atomicLong.compareAndSet(prev, next));
	}

	/**
	 * Whether dest, which lies in the source's beam, beats best, which does not. Best still wins
	 * when it lies in the given direction, is above or below the source and is nearer on the major
	 * axis than dest.
	 */
	public static boolean isBetterCandidate(int direction, Rect source, Rect dest, Rect best) {
		boolean destInBeam = overlapsInDirection(direction, source, dest);
		if (overlapsInDirection(direction, source, best) || !destInBeam) {
			return false;
		}
		// Best does not lie in the given direction, so dest wins.
		switch (direction) {
		case View.FOCUS_LEFT:
			// best.right beyond source.left means best is not wholly to the left, so dest, which
			// lies in the beam, wins.
			if (source.left < best.right) {
				return true;
			}
			break;
		case View.FOCUS_UP:
			if (source.top < best.bottom) {
				return true;
			}
			break;
		case View.FOCUS_RIGHT:
			if (source.right > best.left) {
				return true;
			}
			break;
		case View.FOCUS_DOWN:
			if (source.bottom > best.top) {
				return true;
			}
			break;
		default:
			throw new IllegalArgumentException("direction must be one of "
					+ "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
		}
		// Horizontal moves reach here only when best lies wholly past the source, and dest still
		// wins.
		if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
			return true;
		}
		// Distance to the far edge of best on the major axis
		int farEdgeDistance = direction == View.FOCUS_UP ? source.top - best.top : best.bottom - source.bottom;
		// Example for FOCUS_UP: source.top=100 and best.top=20 give 80; dest.bottom=50 gives
		// distance 50, which is under 80, so dest wins. The floor of 1 lets a dest at distance 0
		// win when best's far edge is not beyond the source.
		return directionalDistance(direction, source, dest) < Math.max(1, farEdgeDistance);
	}

	/**
	 * Do the "beams" w.r.t. the given direction's axis of rectangle1 and rectangle2 overlap?
	 *
	 * @param direction the direction (up, down, left, right)
	 * @param rect1     The first rectangle
	 * @param rect2     The second rectangle
	 * @return whether the beams overlap
	 */
	public static boolean overlapsInDirection(int direction, Rect rect1, Rect rect2) {
		switch (direction) {
		case View.FOCUS_LEFT:
		case View.FOCUS_RIGHT:
			// Edges are inclusive, so rectangles that only touch count as overlapping.
			return (rect2.bottom >= rect1.top) && (rect2.top <= rect1.bottom);
		case View.FOCUS_UP:
		case View.FOCUS_DOWN:
			return (rect2.right >= rect1.left) && (rect2.left <= rect1.right);
		}
		throw new IllegalArgumentException("direction must be one of "
				+ "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
	}

	/** Distance on the major axis from the edge of rect1 to the near edge of rect2, never negative. */
	public static int directionalDistance(int direction, Rect rect1, Rect rect2) {
		switch (direction) {
		case View.FOCUS_LEFT:
			// Overlapping rectangles give 0 rather than a negative gap.
			return Math.max(0, rect1.left - rect2.right);
		case View.FOCUS_RIGHT:
			return Math.max(0, rect2.left - rect1.right);
		case View.FOCUS_UP:
			return Math.max(0, rect1.top - rect2.bottom);
		case View.FOCUS_DOWN:
			return Math.max(0, rect2.top - rect1.bottom);
		}
		throw new IllegalArgumentException("direction must be one of "
				+ "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
	}

	/**
	 * Find the distance on the minor axis w.r.t the direction between the centers of the source
	 * and destination rectangles.
	 *
	 * @param direction  the direction (up, down, left, right)
	 * @param source     The source rectangle.
	 * @param dest       The destination rectangle.
	 */
	public static int getMinorDistance(int direction, Rect source, Rect dest) {
		switch (direction) {
		case View.FOCUS_LEFT:
		case View.FOCUS_RIGHT:
			// Centers use integer halves; for example, top=10 with height=5 gives a center of 12.
			return Math.abs(source.top + (source.height() / 2) - (dest.top + (dest.height() / 2)));
		case View.FOCUS_UP:
		case View.FOCUS_DOWN:
			return Math.abs(source.left + (source.width() / 2) - (dest.left + (dest.width() / 2)));
		}
		throw new IllegalArgumentException("direction must be one of "
				+ "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
	}
	public static NavResponse requestWithTimeout(Context context, RequestConfig config, String tag, String payload, RequestListener listener) {
		RequestTask task = new RequestTask(context, config, tag, payload, listener);
		NavResponse navResponse = null;
		try {
			// Blocks for up to 50 seconds; a null result means nothing arrived in time.
			navResponse = (NavResponse)task.responses.poll(50000L, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			// An interrupt is reported with code 2009 and the call carries on with a null
			// response.
			task.report(2009, task.startTime, e);
		}
		// Code 3004 is reported on every path, including after a timeout or an interrupt.
		task.report(3004, task.startTime, null);
		if (navResponse != null) {
			if (navResponse.status == 7) {
				// lastStatus is left unchanged when no response arrived.
				RequestListener.lastStatus = 3;
			} else {
				RequestListener.lastStatus = 2;
			}
		}
		// Callers always get a non-null NavResponse; an empty one stands for a timeout or an
		// interrupt.
		return navResponse == null ? new NavResponse() : navResponse;
	}

	/**
	 * Expects an index already found out of range: a negative index is reported first, and
	 * otherwise the index is taken to exceed size. A negative size throws IllegalArgumentException
	 * instead of returning a message.
	 */
	public static String badPositionIndex(int index, int size, String desc) {
		if (index < 0) {
			return StringUtils2.format("%s (%s) must not be negative", desc, index);
		} else if (size < 0) {
			throw new IllegalArgumentException(TextConcat.appendInt(size, "negative size: "));
		} else { // index > size
			return StringUtils2.format("%s (%s) must not be greater than size (%s)",
					desc, index, size);
		}
	}

	public static void checkElementIndex(int index, int size) {
		// Valid element indexes are 0 to size-1; for example, index 5 with size 5 fails with "must
		// be less than size".
		if (index >= 0 && index < size) {
			return;
		}
		String message;
		if (index >= 0) {
			if (size < 0) {
				throw new IllegalArgumentException(TextConcat.appendInt(size, "negative size: "));
			}
			message = StringUtils2.format("%s (%s) must be less than size (%s)", "index", index, size);
		} else {
			message = StringUtils2.format("%s (%s) must not be negative", "index", index);
		}
		throw new IndexOutOfBoundsException(message);
	}

	public static void checkPositionIndex(int index, int size) {
		// Unlike an element index, a position may equal size, so index 5 passes with size 5.
		if (index < 0 || index > size) {
			throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
		}
	}

	public static void checkPositionIndexes(int start, int end, int size) {
		if (start < 0 || end < start || end > size) {
			String message;
			// Start is blamed first, then end, and only then their order; for example, start 3,
			// end 2, size 5 gives the "must not be less than start index" message.
			if (start < 0 || start > size) {
				message = badPositionIndex(start, size, "start index");
			} else if (end < 0 || end > size) {
				message = badPositionIndex(end, size, "end index");
			} else {
				// end < start
				message = StringUtils2.format("end index (%s) must not be less than start index (%s)", end, start);
			}
			throw new IndexOutOfBoundsException(message);
		}
	}

	public static File getOrCreateFile(String str, String str2) {
		File file = new File(str);
		// A regular file sitting at the directory path is deleted so the directory can be made
		// there; the results of delete and mkdirs are not checked.
		if (file.isFile()) {
			file.delete();
		}
		if (!file.exists()) {
			file.mkdirs();
		}
		File file2 = new File(file, str2);
		// Only the path is returned; the child file itself is not created.
		return file2;
	}

	public static File getTempFile(String str, String str2) {
		File file = new File(str);
		if (file.isFile()) {
			file.delete();
		}
		if (!file.exists()) {
			file.mkdirs();
		}
		// The child name is built from str2 and ".temp".
		File file2 = new File(file, StringUtils3.concat(str2, ".temp"));
		return file2;
	}

	public static byte[] encodeLengthPrefix(int length) {
		byte[] prefix;
		// Only length 0x7e gets the one-byte form; any other length gets the marker 0x5f followed
		// by its low 16 bits, high byte first. For example, 300 gives 0x5f, 0x01, 0x2c.
		if (length == 0x7e) {
			prefix = new byte[]{(byte) 0x7e};
		} else {
			prefix = new byte[]{(byte) 0x5f, (byte) ((length >> 8) & 0xff), (byte) (length & 0xff)};
		}
		return prefix;
	}

	public static final int getJsonNameIndex(EventSource eventSource, JsonContext jsonContext, String str) {
		Object obj;
		Intrinsics.checkNotNullParameter(eventSource, "<this>");
		Intrinsics.checkNotNullParameter(jsonContext, "json");
		Intrinsics.checkNotNullParameter(str, "name");
		JsonConfig config = jsonContext.configuration;
		// getClass() here only forces a NullPointerException when the value is null.
		config.getClass();
		checkInlineKind(jsonContext, eventSource);
		int inst = eventSource.getElementIndex(str);
		// The slower cached map is consulted only when the descriptor returns -3 and fallback
		// lookup is enabled.
		if (inst != -3 || !config.fallbackLookupEnabled) {
			return inst;
		}
		DescriptorSchemaCache schemaCache = jsonContext.schemaCache;
		DispatchingCallable dispatchingCallable = new DispatchingCallable(5, eventSource, jsonContext);
		schemaCache.getClass();
		schemaCache.getClass();
		Intrinsics.checkNotNullParameter(eventSource, "descriptor");
		// The cache is two-level: descriptor, then descriptorCache as key, then the map from name
		// to index.
		Map map = (Map) ((ConcurrentHashMap) schemaCache.cache).get(eventSource);
		ObjectPool3 cacheKey = descriptorCache;
		Object obj2 = null;
		if (map != null) {
			obj = map.get(cacheKey);
		} else {
			obj = null;
		}
		if (obj != null) {
			obj2 = obj;
		}
		if (obj2 == null) {
			// The name-to-index map is built on a miss and stored, creating the per-descriptor
			// inner map if it is absent.
			obj2 = dispatchingCallable.invoke();
			ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) schemaCache.cache;
			Object obj3 = concurrentHashMap.get(eventSource);
			if (obj3 == null) {
				obj3 = new ConcurrentHashMap(2);
				concurrentHashMap.put(eventSource, obj3);
			}
			((Map) obj3).put(cacheKey, obj2);
		}
		Integer num = (Integer) ((Map) obj2).get(str);
		if (num != null) {
			return num.intValue();
		} else {
			// -3 is returned for a name that neither lookup knows.
			return -3;
		}
	}

	public static final LifecycleScope getLifecycleScope(LifecycleHolder owner) {
		Intrinsics.checkNotNullParameter(owner, "<this>");
		LifecycleBase lifecycle = owner.getLifecycle();
		Intrinsics.checkNotNullParameter(lifecycle, "<this>");
		AtomicHolder scopeHolder = lifecycle.scopeHolder;
		// Creates the scope once; a thread that loses the race returns the stored one.
		while (true) {
			LifecycleScope existing = (LifecycleScope) ((AtomicReference) scopeHolder.reference).get();
			if (existing != null) {
				return existing;
			}
			JobHandle job = NullChecks.createJob();
			// The new scope runs on a fresh job combined with the main immediate dispatcher.
			ExecutionContext context = ContextCombiner.combine(job, MainDispatcherHolder.main.immediate);
			LifecycleScope created = new LifecycleScope(lifecycle, context);
			AtomicReference reference = (AtomicReference) scopeHolder.reference;
			do {
				if (reference.compareAndSet(null, created)) {
					// Only the thread whose compareAndSet stores the scope launches
					// RegisterObserverTask, so that task starts at most once for each holder.
					CoroutineLauncher.launch(created, MainDispatcherHolder.main.immediate, null, new RegisterObserverTask(created, null, 1), 2);
					return created;
				}
			} while (reference.get() == null);
		}
	}

	public static final int getColumnIndexOrThrow(ColumnCursor cursor, String columnName) {
		Intrinsics.checkNotNullParameter(cursor, "stmt");
		int idx = findColumnIndex(cursor, columnName);
		if (idx >= 0) return idx;

		int columnCount = cursor.getColumnCount();
		List availableColumns = new ArrayList(columnCount);
		for (int i = 0; i < columnCount; i++) {
			availableColumns.add(cursor.getColumnName(i));
		}
		// On a miss, the message lists every column name the cursor reports.
		String availableColumnsList = CollectionsExt.joinToString(availableColumns, null, null, null, null, 63);
		throw new IllegalArgumentException("Column '" + columnName + "' does not exist. Available columns: [" + availableColumnsList + "]");
	}

	public static final int findColumnIndex(ColumnCursor cursor, String columnName) {
		Intrinsics.checkNotNullParameter(cursor, "<this>");
		int idx = indexOfColumn(cursor, columnName);
		if (idx >= 0) return idx;

		// A name stored in backquotes is also accepted; for example, "id" matches a column named
		// "`id`".
		String quotedColumnName = "`" + columnName + "`";
		idx = indexOfColumn(cursor, quotedColumnName);
		if (idx >= 0) return idx;

		return -1;
	}

	public static final void checkInlineKind(JsonContext jsonContext, EventSource eventSource) {
		Intrinsics.checkNotNullParameter(eventSource, "<this>");
		Intrinsics.checkNotNullParameter(jsonContext, "json");
		// For INLINE descriptors this only dereferences the configuration, so a null configuration
		// throws; other kinds pass with no effect.
		if (Intrinsics.areEqual(eventSource.getKind(), DescriptorKinds.INLINE)) {
			jsonContext.configuration.getClass();
		}
	}
	public static final void handleCoroutineException(ExecutionContext coroutineContext, Throwable th) {
		// Each registered handler is called in turn; a handler that throws does not stop the ones
		// after it.
		for (CoroutineErrorHandler handler : (List<CoroutineErrorHandler>) HandlerRegistry.handlers) {
			try {
				handler.handleException(coroutineContext, th);
			} catch (Throwable th2) {
				Throwable toReport;
				// A handler that rethrows the same exception has it reported as is; any other
				// failure is wrapped, with the original attached as suppressed.
				if (th == th2) {
					toReport = th;
				} else {
					toReport = new RuntimeException("Exception while trying to handle coroutine exception", th2);
					FontRequestCallback.addSuppressed(toReport, th);
				}
				Thread currentThread = Thread.currentThread();
				currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, toReport);
			}
		}
		try {
			// The coroutine context is attached as diagnostic information; any failure while
			// attaching it is ignored.
			FontRequestCallback.addSuppressed(th, new ContextDiagnosticException(coroutineContext));
		} catch (Throwable th3) {
		}
		Thread currentThread = Thread.currentThread();
		// The exception always reaches the current thread's uncaught-exception handler, whatever
		// the registered handlers did.
		currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th);
	}
	public static final int indexOfColumn(ColumnCursor cursor, String columnName) {
		Intrinsics.checkNotNullParameter(cursor, "<this>");
		Intrinsics.checkNotNullParameter(columnName, "name");

		int columnCount = cursor.getColumnCount();
		for (int i = 0; i < columnCount; i++) {
			// Matching is exact and case-sensitive, and the first matching column wins.
			if (columnName.equals(cursor.getColumnName(i))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Is the candidate rectangle to the direction of the source rectangle?
	 *
	 * @param direction the direction (up, down, left, right)
	 * @param source    The source rectangle.
	 * @param dest      The destination rectangle.
	 * @return Whether the candidate lies in the given direction from the source.
	 */
	public static boolean isPastInDirection(int direction, Rect source, Rect dest) {
		switch (direction) {
		case View.FOCUS_LEFT:
			// Example for FOCUS_LEFT: source 100 to 200 and dest 50 to 150 pass, because
			// source.right > dest.right and source.left > dest.left, even though the two overlap.
			return (source.left >= dest.right || source.right > dest.right)
					&& source.left > dest.left;
		case View.FOCUS_RIGHT:
			return (source.left < dest.left || source.right <= dest.left)
					&& source.right < dest.right;
		case View.FOCUS_UP:
			return (source.top >= dest.bottom || source.bottom > dest.bottom)
					&& source.top > dest.top;
		case View.FOCUS_DOWN:
			return (source.top < dest.top || source.bottom <= dest.top)
					&& source.bottom < dest.bottom;
		}
		throw new IllegalArgumentException("direction must be one of "
				+ "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
	}

	public static QueryResult buildQuery(String table, String orderDirection, String limitClause) {
		ArrayList conditions = ConditionLists.of(table, orderDirection, limitClause);
		QueryBuilder queryBuilder = new QueryBuilder();
		// The builder's position and depth start at zero before the base clause is added.
		queryBuilder.position = 0;
		queryBuilder.depth = 0;
		queryBuilder.addClause(QueryBuilder.BASE, StringFog.decrypt("", ""), conditions);
		return queryBuilder.build(conditions);
	}

	/** Maps 0..5 to 2..7; anything else to 0. */
	public static int toTypeCode(int value) {
		switch (value) {
		case 0:
			return 2;
		case 1:
			return 3;
		case 2:
			return 4;
		case 3:
			return 5;
		case 4:
			return 6;
		case 5:
			return 7;
		default:
			// Negative values and values above 5 end up here.
			return 0;
		}
	}
}
