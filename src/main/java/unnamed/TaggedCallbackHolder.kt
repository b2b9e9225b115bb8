/*
 * Acts as one catch-all adapter that implements many unrelated callback and service interfaces.
 * The integer kind picks a role, and target holds the object that role works on. Most overrides
 * cast target to the type their role needs and forward to it, so a method whose role does not
 * match the stored target fails with a cast exception. Shared state lives only in target: a latch
 * released by task listeners, a markable stream, a consent map, a scope stack, a version flow, a
 * digest buffer, or a download task fed chunk by chunk. Kind changes behaviour only in the
 * byte-marker constructor, consume and toString.
 */
package unnamed

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Parcel
import android.os.RemoteException
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar

import com.google.android.gms.tasks.OnFailureListener
import com.obmevik.emailavn.data.entity.Account
import com.obmevik.emailavn.data.entity.EmailSend
import com.obmevik.emailavn.service.EmailService
import com.obmevik.emailavn.utils.ResourceUtils
import com.bytedance.sdk.component.oa.uef.dz
import com.bytedance.sdk.component.oa.uef.oa_2
import com.bytedance.sdk.component.oa.uef.wk
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.emailonline.officemail.amoemail.R
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.formats.MediaView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.AuthenticationResult
import com.microsoft.identity.client.exception.MsalException

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import org.json.JSONObject

/**
 * Each instance serves one role. Nothing checks that a called override matches the constructor
 * used, so callers must pair them.
 */
class TaggedCallbackHolder : RewindableSource, DigestKeyUpdater, SuccessListener, OnFailureListener, MediaViewListener, CanceledListener, SizeSpec, AuthenticationCallback, PAGRewardedAdInteractionListener, ResultObserver, LoaderFactory, MenuCallback, BridgeCommandHandler, com.bytedance.sdk.component.oa.uef.yo, RemoteCall, ValueProvider, BridgeViewHandler, BridgeWebViewHandler, ThumbnailQuery, BlockTransform, StatusListener, MarkLimitAdjuster, VersionFlow, ValueConsumer {

	/**
	 * Role tag. The byte-marker constructor reads it to pick an empty container. Consume reads it
	 * to branch on 24, 27 or anything else, and toString reads it to render the consent map for
	 * 21.
	 */
	@JvmField
	val kind: Int

	/**
	 * The single object every override acts on, cast to the type its role expects. The reference
	 * never changes after construction, though the object it points to may be mutated.
	 */
	@JvmField
	val target: Any?

	constructor(kind: Int, owner: Any?, target: Any?) {
		this.kind = kind
		this.target = target
	}

	/**
	 * Same as the three-argument form, with target first and kind second.
	 */
	constructor(target: Any?, kind: Int) {
		this.kind = kind
		this.target = target
	}

	/**
	 * Wraps a remote native ad as kind 23. When the ad's context can be unwrapped, it hands the ad
	 * a fresh MediaView wrapped for the remote side.
	 */
	constructor(delegate: RemoteNativeAd) {
		kind = 23
		target = delegate
		var context: Context?
		try {
			// Null pointer and remote failures while fetching the context are logged and treated
			// as no context. Construction still succeeds, but no media view is attached.
			context = WrappedObject.unwrap(delegate.getContextWrapper()) as Context?
		} catch (e: NullPointerException) {
			AdLogger.error("", e)
			context = null
		} catch (e: RemoteException) {
			AdLogger.error("", e)
			context = null
		}
		if (context != null) {
			val view = MediaView(context)
			// A remote failure in setMediaView is only logged; the holder is still built.
			try {
				(target as RemoteNativeAd).setMediaView(WrappedObject(view))
			} catch (e: RemoteException) {
				AdLogger.error("", e)
			}
		}
	}

	/**
	 * Copies the given map into a new EnumMap instead of keeping the caller's map, so later
	 * setSource calls do not change the argument.
	 */
	constructor(map: EnumMap<ConsentType, ConsentSource>) {
		kind = 21
		target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
		(target as EnumMap<ConsentType, ConsentSource>).putAll(map)
	}

	/**
	 * The marker byte only selects this overload. Kind decides which empty container becomes the
	 * target: 15 gives the four-byte buffer used by updateDigest, 19 a latch, 21 an empty consent
	 * map, 29 the scope stack, and any other value a HashMap.
	 */
	constructor(kind: Int, marker: Byte) {
		this.kind = kind
		when (kind) {
			15 -> target = ByteBuffer.allocate(4)
			// A count of one means the first onSuccess, onFailure or onCanceled call releases any
			// waiting thread.
			19 -> target = CountDownLatch(1)
			21 -> target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
			// The capacity of 16 is only a sizing hint; the deque grows as scopes are added.
			29 -> target = ArrayDeque<Long>(16)
			else -> {
				target = HashMap<Any?, Any?>()
				HashMap<Any?, Any?>()
			}
		}
	}

	/**
	 * Kind 6 sets the mark before anything reads from the wrapper. That mark is the point rewind
	 * later resets to.
	 */
	constructor(stream: InputStream, pool: ByteArrayPool) {
		kind = 6
		target = MarkableInputStream(stream, pool)
		(target as MarkableInputStream).mark(5242880)
	}

	constructor(cache: NetworkCache, fetcher: NetworkFetcher) {
		// Kind 0 keeps only the cache. fromInputStream uses it to write temp files and to find the
		// cache directory.
		kind = 0
		target = cache
	}

	constructor(size: Int) {
		kind = 10
		// Kind 10 seeds the flow with size zero counters, one per table index. incrementVersions
		// and collect later cast this flow to VersionStateFlow.
		target = StateFlows.create(IntArray(size))
	}

	/**
	 * Ignores every status argument and only asks the observer to refresh.
	 */
	override fun onStatus(code: Int, text: String?, extra: String?, flag: Boolean) {
		(target as StatusObserver).refresh()
	}

	/**
	 * Success path of a mail send. It posts an EmailSend marked successful on the app event bus,
	 * then pushes true into the send result.
	 */
	override fun onResult(value: Any?) {
		val event = EmailSend()
		event.isSuccess = true
		AppEventBus.getDefault().post(event)
		(target as SendMailResult).postValue(true)
	}

	/**
	 * Failure path of a mail send. It broadcasts a failed EmailSend and posts an error built from
	 * the exception message. Only when the network is down does it also raise an outbox
	 * notification with cancel and retry actions.
	 */
	override fun onError(e: Throwable) {
		val send = EmailSend()
		send.isSuccess = false
		AppEventBus.getDefault().post(send)
		(target as SendMailResult).postError("Send mail error : " + e.message)
		// Errors while connected stop here and raise no notification.
		if (!NetworkState.isConnected()) {
			val context = AppHolder.instance.context
			val account: Account = AccountStore.getCurrentAccount()
			// The channel id must match the channel created before notify is called; on newer
			// Android versions a notification posted to a missing channel is not shown.
			val builder = NotificationBuilder(context, "chanel_outbox")
			builder.notification.icon = R.drawable.ic_warning
			builder.contentTitle = NotificationBuilder.limitLength(context.getString(R.string.str_error_sent_mail))
			builder.contentText = NotificationBuilder.limitLength("Kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i m\u1ea1ng. Ki\u1ec3m tra c\u00e0i \u0111\u1eb7t m\u1ea1ng v\u00e0 th\u1eed l\u1ea1i")
			builder.subText = NotificationBuilder.limitLength(account.accountEmail)
			builder.color = ResourceUtils.getColor(R.color.colorPrimary)
			builder.setFlag(16, true)
			// Both actions target EmailService and use request code 0. They stay distinct
			// PendingIntents because their action strings differ.
			val cancelIntent = Intent(context, EmailService::class.java)
			cancelIntent.action = "ACTION_CANCEL_NOTIFICATION"
			val retryIntent = Intent(context, EmailService::class.java)
			retryIntent.action = "ACTION_RETRY_SEND_MAIL"
			val cancelLabel = ResourceUtils.getString(R.string.str_action_cancel)
			builder.addAction(0, PendingIntent.getService(context, 0, cancelIntent, 1140850688), cancelLabel)
			val retryLabel = ResourceUtils.getString(R.string.str_retry)
			builder.addAction(0, PendingIntent.getService(context, 0, retryIntent, 1140850688), retryLabel)
			builder.priority = 4
			builder.setDefaults(-1)
			val notification: Notification = builder.build()
			val manager = context.getSystemService("notification") as NotificationManager
			// Creating a channel that already exists is allowed by the platform, so repeated
			// offline failures do not fail here.
			manager.createNotificationChannel(NotificationChannel("chanel_outbox", "Outbox", 4))
			// A fixed notification id makes each new offline failure replace the previous
			// notification instead of stacking.
			manager.notify(103, notification)
		}
	}

	override fun onSubscribe(subscription: SubscriptionHandle?) {

	}

	/**
	 * Every web bridge callback below forwards to the target handler. Each narrows the view to
	 * WebView and the extra object to Activity, so a non-null value of another type fails the
	 * cast.
	 */
	override fun onCommand(object_: JSONObject?, view: View?, `object`: Any?) {
		(target as WebBridgeHandler).onCommand(object_, view as WebView?, `object` as Activity?)
	}

	override fun cleanup() {

	}

	override fun onQuery(object_: JSONObject?, view: View?, `object`: Any?) {
		(target as WebBridgeHandler).onQuery(object_, view as WebView?, `object` as Activity?)
	}

	override fun onResultCallback(object_: JSONObject?, view: View?, callback: BridgeResultCallback?, `object`: Any?) {
		(target as WebBridgeHandler).onResultCallback(object_, view as WebView?, callback, `object` as Activity?)
	}

	override fun onUpdate(object_: JSONObject?, view: View?, `object`: Any?) {
		(target as WebBridgeHandler).onUpdate(object_, view as WebView?, `object` as Activity?)
	}

	override fun onCallback(object_: JSONObject?, view: View?, callback: BridgeCallback?, `object`: Any?) {
		(target as WebBridgeHandler).onCallback(object_, view as WebView?, callback, `object` as Activity?)
	}

	override fun onWebCommand(object_: JSONObject?, view: WebView?, `object`: Any?) {
		(target as WebBridgeHandler).onWebCommand(object_, view, `object` as Activity?)
	}

	override fun onWebCallback(object_: JSONObject?, view: WebView?, callback: BridgeCallback?, `object`: Any?) {
		(target as WebBridgeHandler).onWebCallback(object_, view, callback, `object` as Activity?)
	}

	override fun onOpen(object_: JSONObject?, view: View?, `object`: Any?) {
		(target as WebBridgeHandler).onOpen(object_, view as WebView?, `object` as Activity?)
	}

	/**
	 * Cancel, failure and success all release the kind 19 latch, so a thread waiting on it
	 * continues whichever way the task ends.
	 */
	override fun onCanceled() {
		(target as CountDownLatch).countDown()
	}

	override fun onFailure(exception: Exception?) {
		(target as CountDownLatch).countDown()
	}

	override fun onSuccess(t: Any?) {
		(target as CountDownLatch).countDown()
	}

	/**
	 * Returns the same wrapper after reset, so the caller reads again from the mark set in the
	 * constructor.
	 */
	override fun rewind(): Any {
		(target as MarkableInputStream).reset()
		return (target as MarkableInputStream)
	}

	override fun adjustMarkLimit() {
		(target as MarkableInputStream).adjustMarkLimit()
	}

	/**
	 * Sends the stored request to a remote service. It builds a callback binder that completes the
	 * given task source, writes the binder and then the request into the parcel, and transacts
	 * with code 3. The receiving side must read the fields in this same order, because a Parcel is
	 * read sequentially.
	 */
	override fun accept(t: Any?, u: Any?) {
		val request = target as ParcelableRequest
		val client = t as ServiceClient
		val source = u as TaskSource
		val callback = ResultCallbackStub(source)
		val proxy = client.getService() as ServiceProxy
		val parcel: Parcel = proxy.obtainData()
		ParcelHelper.initMarker
		parcel.writeStrongBinder(callback)
		ParcelHelper.writeParcelable(parcel, request)
		proxy.transact(parcel, 3)
	}

	/**
	 * When no overflow menu is showing, every registered menu provider's host rebuilds its menu.
	 * The change is then passed on to the toolbar's own listener, if one is set.
	 */
	override fun onMenuModeChange(menu: MenuModel?) {
		val toolbar: Toolbar = target as Toolbar
		val presenter = toolbar.a.t
		if (presenter == null || !presenter.isOverflowShowing()) {
			for (provider in toolbar.G.b as CopyOnWriteArrayList<MenuContributor>) {
				(provider as HostMenuProvider).host.invalidateMenu()
			}
		}
		toolbar.O?.onMenuModeChange(menu)
	}

	/**
	 * Never consumes the selected item.
	 */
	override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem?): Boolean {
		return false
	}

	override fun onVolumeChange(mediaView: com.facebook.ads.MediaView?, volume: Float) {

	}

	override fun onFullscreenForeground(mediaView: com.facebook.ads.MediaView?) {

	}

	override fun onFullscreenBackground(mediaView: com.facebook.ads.MediaView?) {

	}

	/**
	 * Of all the media view events, only video completion is relayed, and only when an ad callback
	 * is set.
	 */
	override fun onComplete(mediaView: com.facebook.ads.MediaView?) {
		(target as FacebookNativeAd).adCallback?.onVideoComplete()
	}

	override fun onEnterFullscreen(mediaView: com.facebook.ads.MediaView?) {

	}

	override fun onExitFullscreen(mediaView: com.facebook.ads.MediaView?) {

	}

	override fun onPause(mediaView: com.facebook.ads.MediaView?) {

	}

	override fun onPlay(mediaView: com.facebook.ads.MediaView?) {

	}

	/**
	 * Kind 24 sets the holder's state to 1 when an update carries no payload, or an empty one; a
	 * non-empty payload changes nothing. Kind 27 delivers the stored client event to the given
	 * listener. Every other kind delivers the stored app event.
	 */
	override fun consume(value: Any?) {
		when (kind) {
			24 -> {
				val holder = target as StateHolder
				val update = value as StateUpdate
				val payload = update.payload
				if (payload == null || payload.isEmpty()) {
					holder.state = 1
				}
			}
			27 ->
				(value as ClientListener).onClientEvent(target as ClientEvent)
			else ->
				(value as AppEventListener).onEvent(target as AppEvent)
		}
	}

	/**
	 * Each sign-in callback resumes the pending continuation. Errors become failures, cancel
	 * becomes a failure wrapping a CancellationException, and success passes the possibly null
	 * result.
	 */
	override fun onError(msalException: MsalException) {
		(target as PendingContinuation<AuthenticationResult?>).resumeWith(Result.failure(msalException))
	}

	override fun onCancel() {
		(target as PendingContinuation<AuthenticationResult?>).resumeWith(Result.failure(CancellationException("Silent auth cancelled")))
	}

	override fun onSuccess(p0: AuthenticationResult?) {
		(target as PendingContinuation<AuthenticationResult?>).resumeWith(Result.success(p0))
	}

	/**
	 * Streams a range download response into the task's file. Writing starts at startOffset, and
	 * each flush happens under the task lock. Any non-success status, missing body or thrown error
	 * fails the task with a code. The task completes only if the target file's final length equals
	 * totalLength.
	 */
	override fun uef(call: oa_2?, response: dz?) {
		if (response != null) {
			val task = target as RangeDownloadTask
			var stream: InputStream? = null
			var body: wk? = null
			try {
				task.responseOk = response.moa()
				if (!task.responseOk) {
					RangeDownloadTask.fail(task, response.yo(), response.lw())
				} else {
					body = response.ivm()
					if (task.responseOk && body != null) {
						// totalLength is an absolute file size that adds startOffset. For example,
						// a value of 1000 with startOffset 500 gives 1500, which the final length
						// check compares against.
						task.totalLength = body.uef() + task.startOffset
						stream = body.yo()
					}
					if (stream != null) {
						val bufferSize = DownloadConfig.bufferSize
						// filled counts bytes waiting in the buffer, downloadLength counts every
						// byte read from this response, and writeOffset is where the next flush
						// lands in the file.
						val buffer = ByteArray(bufferSize)
						var writeOffset: Long = task.startOffset
						task.tracker.ab()
						var downloadLength: Long = 0
						var filled = 0
						while (true) {
							// Reads only into the unfilled tail of the buffer, so a short read
							// keeps the earlier bytes in place.
							val read = stream.read(buffer, filled, bufferSize - filled)
							if (read == -1) {
								break
							}
							filled += read
							downloadLength += read.toLong()
							// Flush once the buffer is full or the whole body has arrived
							if (downloadLength % bufferSize == 0L || downloadLength == task.totalLength - task.startOffset) {
								// For example, with bufferSize 8192 and a 10000-byte body, the
								// first flush happens at 8192 and the last 1808 bytes flush when
								// downloadLength reaches 10000. Seek and write stay paired against
								// other code that synchronizes on the same lock.
								synchronized(task.lock) {
									val file: RandomAccessFile = task.randomAccessFile
									val position = writeOffset.toInt()
									task.tracker.bs()
									try {
										file.seek(position.toLong())
										file.write(buffer, 0, filled)
									} catch (thr: Throwable) {
										throw thr
									}
									// When notifying is enabled and a threshold is set, one thread
									// waiting on the lock is woken once startOffset plus the bytes
									// downloaded reaches the threshold. notify requires holding
									// the lock, which this synchronized block provides.
									if (task.notifyEnabled && task.notifyThreshold > -1L) {
										if (task.startOffset + downloadLength >= task.notifyThreshold) {
											(task.lock as java.lang.Object).notify()
										}
									}
									writeOffset += filled.toLong()
									filled = 0
								}
							}
						}
					} else {
						RangeDownloadTask.fail(task, 30003, "input_stream is empty")
					}
				}
			} catch (thr: Throwable) {
				// Any error while reading or writing, including a rethrown write error, fails the
				// task with 30001 and the thrown message.
				RangeDownloadTask.fail(task, 30001, thr.message)
			} finally {
				// Closes the stream, body and response in that order. The completion check runs
				// only if none of these closes throws, and an error here is swallowed so any
				// failure already reported stands.
				try {
					stream?.close()
					body?.close()
					response.close()
					if (task.responseOk && task.targetFile.length() == task.totalLength) {
						RangeDownloadTask.complete(task)
					}
				} catch (thr: Throwable) {
				}
			}
		} else {
			// A missing response fails the task with 30002.
			RangeDownloadTask.fail(target as RangeDownloadTask, 30002, "response is empty")
		}
	}

	/**
	 * A transport failure before any response fails the task with 30000 and the exception's
	 * message.
	 */
	override fun uef(call: oa_2?, exception: IOException) {
		RangeDownloadTask.fail(target as RangeDownloadTask, 30000, exception.message)
	}

	/**
	 * Builds a new component from the spec's two parts on every call; nothing is cached.
	 */
	override fun provide(): Any? {
		return BuiltComponent((target as ComponentSpec).primary, (target as ComponentSpec).secondary)
	}

	/**
	 * Reports the ad as opened and then records an impression, in that order, only when a callback
	 * is set.
	 */
	override fun onAdShowed() {
		val ad = target as RewardedAdLoader
		val callback = ad.callback
		if (callback != null) {
			callback.onAdOpened()
			ad.callback!!.reportImpression()
		}
	}

	override fun onAdDismissed() {
		(target as RewardedAdLoader).callback?.onAdClosed()
	}

	override fun onAdClicked() {
		(target as RewardedAdLoader).callback?.reportClick()
	}

	override fun onUserEarnedReward(rewardItem: PAGRewardItem) {
		(target as RewardedAdLoader).callback?.onRewardEarned()
	}

	/**
	 * A failed reward is only logged under the adapter's tag; the callback is not told.
	 */
	override fun onUserEarnedRewardFail(errorCode: Int, errorMsg: String?) {
		val adError = AdErrors.create(
			errorCode, "Failed to reward user: $errorMsg"
		)
		Log.d(PangleMediationAdapter.TAG, adError.toString())
	}

	/**
	 * Measured sizes come from the last measure pass, so they read as zero before the button has
	 * been measured.
	 */
	override fun getHeight(): Int {
		return (target as ExtendedFloatingActionButton).measuredHeight
	}

	override fun getLayoutParams(): ViewGroup.LayoutParams {
		// Both dimensions are wrap content.
		return ViewGroup.LayoutParams(-2, -2)
	}

	override fun getPaddingEnd(): Int {
		return (target as ExtendedFloatingActionButton).Q
	}

	override fun getPaddingStart(): Int {
		return (target as ExtendedFloatingActionButton).P
	}

	override fun getWidth(): Int {
		val fab = target as ExtendedFloatingActionButton
		// Swaps the view's current horizontal padding for P and Q. For example, measured width 200
		// with padding 16 and 16, P 24 and Q 20 gives 200 - 32 + 44 = 212.
		return fab.measuredWidth - fab.paddingStart - fab.paddingEnd + fab.P + fab.Q
	}

	/**
	 * Feeds the key bytes, then the integer as four big-endian bytes, into the digest; for
	 * example, 1 adds 0,0,0,1. A null value adds nothing, not even the key. The shared buffer is
	 * rewound and filled under its own lock so concurrent callers cannot interleave writes.
	 */
	override fun updateDigest(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
		val integer = value as Int? ?: return
		digest.update(keyBytes)
		synchronized(target as ByteBuffer) {
			(target as Buffer).position(0)
			digest.update((target as ByteBuffer).putInt(integer).array())
		}
	}

	/**
	 * Uses the URI's last path segment as the video id, so a URI ending in 42 selects rows with
	 * video_id 42 and kind 1, the platform's mini thumbnail kind. Only the _data column is
	 * returned.
	 */
	override fun query(uri: Uri): Cursor? {
		val args = arrayOf(uri.lastPathSegment)
		return (target as ContentResolver)
			.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, "kind = 1 AND video_id = ?", args, null)
	}

	/**
	 * Pairs the stored Resources with the registry's loader from Uri to AssetFileDescriptor.
	 */
	override fun build(registry: LoaderRegistry): DataLoader {
		return ResourceUriLoader(target as Resources, registry.build(Uri::class.java, AssetFileDescriptor::class.java))
	}

	// Advances the cipher state one step and writes all 64 state words little-endian into output.
	override fun transform(input: ByteArray?, output: ByteArray) {
		// Output must hold at least 256 bytes, or writeWord throws. Word n lands at offset 4n, so
		// word 26 goes to 104. Words changed in this step are written from the locals that hold
		// their new values.
		val st = target as CipherState
		val t0 = st.w26.inv()
		st.w26 = t0
		val t1 = st.aux0 xor st.aux1
		val y = st.aux2
		val t2 = (t1 or y) xor st.aux3 xor st.aux4 xor st.aux5 xor st.w40
		st.w40 = t2
		val t3 = st.w33
		val t4 = st.aux6
		val t5 = t4.inv()
		val t6 = t3 and t5
		val t7 = t3 xor t6
		st.aux5 = t7
		val b = st.aux7
		val s = st.w49
		val x = st.aux8
		val t8 = ((t6 xor b) or s) xor x xor st.aux9
		st.aux9 = t8
		val t9 = b xor t3
		st.aux4 = t9
		val t10 = t5 and t9
		val t11 = (s or t10) xor st.aux10
		st.aux3 = t11
		val t12 = (t4 or t9) xor b
		val t13 = s or t12
		val t14 = st.aux11 xor t13
		st.aux7 = t14
		val t15 = st.aux12 xor t14
		val z = st.aux13
		val t16 = (t15 or z) xor t8 xor st.w36
		st.w36 = t16
		val t17 = st.aux14 xor (((s and t12) xor t12) or y)
		st.aux12 = t17
		st.aux1 = t12 xor (s and t10)
		val t18 = st.aux1 xor ((x xor (t10.inv() and s)) or y)
		st.aux10 = t18
		val t19 = y.inv()
		val t20 = t17 xor ((((t7 xor t13) and t19) xor st.aux15) or z) xor st.w0
		st.w0 = t20
		val t21 = st.aux16 xor t10 xor st.aux17
		st.aux17 = t21
		st.aux8 = ((t21 xor (t21 and t19)) or z) xor st.aux18
		val t22 = st.aux8 xor st.w14
		st.w14 = t22
		val t23 = ((((((t10 xor st.aux19) or s) xor t3) and t19) xor t11) or z) xor t18 xor st.w18
		st.w18 = t23
		val t24 = st.w9
		st.aux6 = (t3.inv() and t24) xor st.aux20
		val t25 = (((y and st.aux6) xor st.aux21) or st.aux22) xor st.aux23
		val t26 = st.w63
		st.aux2 = (t25 and t26) xor st.aux24
		val t27 = st.aux2 xor st.w30
		st.w30 = t27
		writeWord(output, 0, t20)
		writeWord(output, 4, st.w1)
		writeWord(output, 8, st.w2)
		writeWord(output, 12, st.w3)
		writeWord(output, 16, st.w4)
		writeWord(output, 20, st.w5)
		writeWord(output, 24, st.w6)
		writeWord(output, 28, st.w7)
		writeWord(output, 32, st.w8)
		writeWord(output, 36, t24)
		writeWord(output, 40, st.w10)
		writeWord(output, 44, st.w11)
		writeWord(output, 48, st.w12)
		writeWord(output, 52, st.w13)
		writeWord(output, 56, t22)
		writeWord(output, 60, st.w15)
		writeWord(output, 64, st.w16)
		writeWord(output, 68, st.w17)
		writeWord(output, 72, t23)
		writeWord(output, 76, st.w19)
		writeWord(output, 80, st.w20)
		writeWord(output, 84, st.w21)
		writeWord(output, 88, st.w22)
		writeWord(output, 92, st.w23)
		writeWord(output, 96, st.w24)
		writeWord(output, 100, st.w25)
		writeWord(output, 104, t0)
		writeWord(output, 108, st.w27)
		writeWord(output, 112, st.w28)
		writeWord(output, 116, st.w29)
		writeWord(output, 120, t27)
		writeWord(output, 124, st.w31)
		writeWord(output, 128, st.w32)
		writeWord(output, 132, t3)
		writeWord(output, 136, st.w34)
		writeWord(output, 140, st.w35)
		writeWord(output, 144, t16)
		writeWord(output, 148, st.w37)
		writeWord(output, 152, st.w38)
		writeWord(output, 156, st.w39)
		writeWord(output, 160, t2)
		writeWord(output, 164, st.w41)
		writeWord(output, 168, st.w42)
		writeWord(output, 172, st.w43)
		writeWord(output, 176, st.w44)
		writeWord(output, 180, st.w45)
		writeWord(output, 184, st.w46)
		writeWord(output, 188, st.w47)
		writeWord(output, 192, st.w48)
		writeWord(output, 196, s)
		writeWord(output, 200, st.w50)
		writeWord(output, 204, st.w51)
		writeWord(output, 208, st.w52)
		writeWord(output, 212, st.w53)
		writeWord(output, 216, st.w54)
		writeWord(output, 220, st.w55)
		writeWord(output, 224, st.w56)
		writeWord(output, 228, st.w57)
		writeWord(output, 232, st.w58)
		writeWord(output, 236, st.w59)
		writeWord(output, 240, st.w60)
		writeWord(output, 244, st.w61)
		writeWord(output, 248, st.w62)
		writeWord(output, 252, t26)
	}

	/**
	 * Little-endian, low byte first: 0x11223344 is written as 44 33 22 11.
	 */
	private fun writeWord(output: ByteArray, offset: Int, value: Int) {
		output[offset] = (value and 0xff).toByte()
		output[offset + 1] = (value ushr 8 and 0xff).toByte()
		output[offset + 2] = (value ushr 16 and 0xff).toByte()
		output[offset + 3] = (value shr 24).toByte()
	}

	/**
	 * For kind 21, returns "1" followed by one source code per ConsentType in declaration order,
	 * with a missing entry shown as UNSET's code. Other kinds use the default string.
	 */
	override fun toString(): String {
		when (kind) {
			21 -> {
				val builder = StringBuilder("1")
				for (type in ConsentType.values()) {
					var source = (target as EnumMap<ConsentType, ConsentSource>)[type]
					if (source == null) {
						source = ConsentSource.UNSET
					}
					builder.append(source.code)
				}
				return builder.toString()
			}
			else -> return super.toString()
		}
	}

	// Maps a numeric priority code to the source it stands for.
	fun setSourceFromCode(type: ConsentType, code: Int) {
		// Any unlisted code, including every positive value except 30, becomes UNSET. Both -20 and
		// 0 give API.
		val source = when (code) {
			-30 -> ConsentSource.TCF
			-20 -> ConsentSource.API
			-10 -> ConsentSource.MANIFEST
			0 -> ConsentSource.API
			30 -> ConsentSource.INITIALIZATION
			else -> ConsentSource.UNSET
		}
		(target as EnumMap<ConsentType, ConsentSource>).put(type, source)
	}

	/**
	 * Overwrites any source already stored for the type.
	 */
	fun setSource(type: ConsentType, source: ConsentSource) {
		(target as EnumMap<ConsentType, ConsentSource>).put(type, source)
	}

	@Throws(IOException::class)
	fun requireScope(argument: Long) {
		// Passes when the top scope equals the argument, or when the top is any value other than
		// -1 and -2. For example, argument 5 with top 7 returns, while argument 5 with top -1
		// throws and reports -1. An empty stack reads as 0 and passes.
		val topScope: Long = currentScope()
		if (topScope != argument) {
			var accumulator = topScope
			if (accumulator != -1L) {
				if (accumulator != -2L) {
					return
				}
				accumulator = -2L
			}
			throw IOException("expected non-string scope or scope $argument but found $accumulator")
		}
	}

	fun currentScope(): Long {
		// An empty stack reads as scope 0; otherwise the result is the head of the deque, which is
		// where push adds.
		return if ((target as ArrayDeque<Long>).isEmpty()) {
			0L
		} else {
			(target as ArrayDeque<Long>).peek()
		}
	}

	/**
	 * Delegates to the version flow. The Nothing return type means this call never completes
	 * normally.
	 */
	suspend fun collect(collector: ValueCollector): Nothing {
		(target as VersionStateFlow).collect(collector)
	}

	@Throws(IOException::class)
	fun fromInputStream(context: Context?, url: String, inputStream: InputStream, contentType: String?, cacheKey: String?): CompositionResult
	{
		// Picks the format from the content type or the URL path with its query stripped. Zip
		// types or a .lottie path parse as zip, gzip types or a .tgs path parse as gzipped JSON,
		// and anything else parses as plain JSON. A missing content type counts as JSON. With a
		// cache key, the stream is first written to a temp cache file and parsed from that file.
		val cache = target as NetworkCache
		val type = contentType ?: "application/json"
		val source: FileExtension
		val result: CompositionResult
		// For example, type text/plain with the URL a/b.lottie?x=1 still takes the zip branch,
		// because only the part before '?' is checked.
		if (!type.contains("application/zip") && !type.contains("application/x-zip")
			&& !type.contains("application/x-zip-compressed") && !url.split("?")[0].endsWith(".lottie")) {
			if (!type.contains("application/gzip") && !type.contains("application/x-gzip")
				&& !url.split("?")[0].endsWith(".tgs")) {
				DebugLog.trace()
				source = FileExtension.JSON
				if (cacheKey != null) {
					val file = cache.writeTempCacheFile(url, inputStream, source)
					result = CompositionFactory.fromJsonStream(FileInputStream(file.absolutePath), url)
				} else {
					result = CompositionFactory.fromJsonStream(inputStream, null)
				}
			} else {
				DebugLog.trace()
				source = FileExtension.GZIP
				if (cacheKey != null) {
					val file = cache.writeTempCacheFile(url, inputStream, source)
					result = CompositionFactory.fromJsonStream(GZIPInputStream(FileInputStream(file)), url)
				} else {
					result = CompositionFactory.fromJsonStream(GZIPInputStream(inputStream), null)
				}
			}
		} else {
			DebugLog.trace()
			source = FileExtension.ZIP
			if (cacheKey != null) {
				val file = cache.writeTempCacheFile(url, inputStream, source)
				result = CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
			} else {
				result = CompositionFactory.fromZipStream(context, ZipInputStream(inputStream), null)
			}
		}
		// The rename happens only after a non-null parse, so a failed parse leaves the temp file
		// under its temp name.
		if (cacheKey != null && result.value != null) {
			val internalCacheFile = NetworkCache.filenameForUrl(url, source, true)
			val restCacheFile = File(cache.parentDir(), internalCacheFile)
			// replace drops every ".temp" in the whole path, not only a trailing one.
			val renamed = restCacheFile.absolutePath.replace(".temp", "")
			val newFile = File(renamed)
			val i = restCacheFile.renameTo(newFile)
			newFile.toString()
			DebugLog.trace()
			// A failed rename is only logged; the parsed result is still returned.
			if (!i) {
				DebugLog.warning("Unable to rename cache file " + restCacheFile.absolutePath + " to " + newFile.absolutePath + ".")
			}
		}
		return result
	}

	fun incrementVersions(tableIds: Set<Int>) {
		// Lock-free update. It copies the current array, bumps each index listed in tableIds, and
		// retries with compareAndSet until no other writer changed the value in between. Ids
		// outside the array are ignored, and an empty set writes nothing. For example, [0,2,5]
		// with ids {1} becomes [0,3,5].
		if (!tableIds.isEmpty()) {
			val flow = target as VersionStateFlow
			var current: Any?
			var updated: IntArray
			do {
				val value = flow.value
				current = value
				val versions = value as IntArray
				val length = versions.size
				updated = IntArray(length)
				for (i in 0 until length) {
					updated[i] = if (tableIds.contains(i)) versions[i] + 1 else versions[i]
				}
			} while (!flow.compareAndSet(current, updated))
		}
	}

	/**
	 * Remote failures are logged and swallowed, so callers never see them.
	 */
	fun postMessage(message: String?) {
		try {
			(target as RemoteMessenger).postMessage(message)
		} catch (e: RemoteException) {
			AdLogger.error("", e)
		}
	}

	@Throws(IOException::class)
	fun ensureComplete() {
		val scopes = target as ArrayDeque<Long>
		// Throws while any scope is still open, reporting the depth and the current top, for
		// example "stackSize: 2 scope: 7".
		if (!scopes.isEmpty()) {
			throw IOException("data item not completed, stackSize: " + scopes.size + " scope: " + currentScope())
		}
	}

	companion object {

		/**
		 * Single-column projection passed to the thumbnail query.
		 */
		@JvmField
		val DATA_PROJECTION = arrayOf("_data")
	}

}
