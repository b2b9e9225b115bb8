package unnamed;

import android.util.Log;

import com.obmevik.emailavn.ui.compose.ComposeMailActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Library callbacks that R8 merged into CallbackAdapter4, moved here whole: an ad's paid event for
 * the compose screen's rewarded interstitial, the full-screen native pool's ad-loaded callback,
 * Crashlytics' analytics-connector set-up, a dispatch hand-over and kotlinx-coroutines' future
 * adapter (from TaskDispatcher4). The ad SDK and Crashlytics internals they use are not in
 * this build, and nothing creates this class.
 */
public final class MergedLibraryCallbacks implements ValueAcceptor, AdLoadedListener, DeferredListener, PaidEventListener, CoroutineTask, ItemConsumer {
    public final Object target;
    public Object secondary;
    public Object tertiary;

    public MergedLibraryCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onPaidEvent(AdDisplayContext displayContext) {
        InterstitialAdContext adContext = (InterstitialAdContext) this.target;
        ComposeMailActivity activity = adContext.activity;
        RewardedInterstitialAdLoader rewardedInterstitialAdLoader = adContext.adLoader;
        // adapterInfo stays null when no ad loader is set.
        AdapterInfo adapterInfo = rewardedInterstitialAdLoader != null ? rewardedInterstitialAdLoader.getResponseInfo().adapterInfo : null;
        String id = adContext.adId;
        String simpleName = adContext.activity.getClass().getSimpleName().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(simpleName, "toLowerCase(...)");
        AdEventReporter.logPaidEvent(activity, adapterInfo, displayContext, "interstitial", id);
    }

    @Override
    public void onNativeAdLoaded(LoadedNativeAd ad) {
        NativeAdPool pool = (NativeAdPool) this.target;
        Log.d("NativeAdsPoolFullNative", "push Native--".concat((String) pool.name));
        FullNativeAdPool fullPool = (FullNativeAdPool) pool;
        // Loading state and load time are updated before the ad is queued and the listener is
        // told.
        fullPool.loading = false;
        fullPool.lastLoadTime = System.currentTimeMillis();
        fullPool.pending = false;
        AdQueue queue = fullPool.adQueue;
        // Additions are synchronized on the queue itself.
        synchronized (queue) {
            queue.add(ad);
        }
        AdPoolListener listener = (AdPoolListener) pool.listener;
        if (listener != null) {
            ((FullNativeAdFragment) listener.fragment).populateAd();
        }
        // The ad's callback is attached only after the listener has been told.
        ad.setCallback(new DraftSaverMerged(2, pool, ad));
    }

    @Override
    public void handle(DeferredValue deferredValue) {
        AnalyticsProxy proxy = (AnalyticsProxy) this.target;
        CrashLogger logger = CrashLogger.DEFAULT;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsBridge bridge = (AnalyticsBridge) deferredValue.get();
        AnalyticsAction action = new AnalyticsAction(bridge, 2);
        TaskDispatcher3 taskDispatcher3 = new TaskDispatcher3(1, false);
        AnalyticsBridgeImpl bridgeImpl = (AnalyticsBridgeImpl) bridge;
        // Registration tries origin "clx" first, then falls back to "crash". If both return null,
        // setup stops and nothing below runs.
        ListenerHandle handle = bridgeImpl.registerListener("clx", taskDispatcher3);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = bridgeImpl.registerListener("crash", taskDispatcher3);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle == null) {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
            return;
        }
        logger.debug("Registered Firebase Analytics listener.");
        BreadcrumbReceiver receiver = new BreadcrumbReceiver(7, false);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        TimeUnit unit2 = TimeUnit.MILLISECONDS;
        BlockingEventLogger eventLogger = new BlockingEventLogger();
        eventLogger.lock = new Object();
        eventLogger.logger = action;
        // Under the proxy lock, handlers queued before the bridge arrived are moved into the new
        // receiver. The dispatcher and the proxy are then pointed at the new sinks together.
        synchronized (proxy) {
            ArrayList arrayList = proxy.pendingHandlers;
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i = i + 1;
                receiver.register((BreadcrumbHandler) obj);
            }
            taskDispatcher3.secondary = receiver;
            taskDispatcher3.primary = eventLogger;
            proxy.breadcrumbSource = receiver;
            proxy.eventLogger = eventLogger;
        }
    }

    @Override
    public void accept(Object o) {
        DispatchHolder holder = (DispatchHolderImpl) this.target;
        DispatchItem item = (DispatchItem) o;
        holder.dispatcher.dispatch(item);
    }

    // From TaskDispatcher4: kotlinx-coroutines' future adapter (its constructor became this one's).
   public MergedLibraryCallbacks(fp0 context, CoroutineDispatcherRef ref, SuspendFunction2 function)
   {
      this.target = context;
      this.secondary = ref;
      this.tertiary = (j35) function;
   }

   @Override
   public Object invoke(InvokeScope result)
   {
      fp0 context = (fp0) target;
      CoroutineDispatcherRef ref = (CoroutineDispatcherRef) secondary;
      j35 function = (j35) tertiary;

      ContextElement element = (ContextElement) context.get(ContextKey.KEY);
      ExceptionHandlerWrap handler = new ExceptionHandlerWrap(element, 2);
      CompletionHandle handle = result.completion;

      // The completion handle may be absent. In that case no exception listener is attached.
      if(handle != null)
         handle.addListener(handler, n41.INSTANCE);

      return Logger.start(CoroutineScopes.scopeOf(context), null, ref, new SuspendTask((SuspendFunction2) function, result, null), 1);
   }

    // From MailCallbackAdapter: the app-events model's rule files.
    /**
     * Parses the tensor file and renames tensors through PredictionModel.keyMapping into a model.
     * Each task then gets its rule file, downloaded first when needed. Any parse or mapping
     * failure means no task is processed.
     */
    @Override
    public void loadRules(final File file) {
        final ArrayList tasks = (ArrayList) this.target;
        Intrinsics.checkNotNullParameter(file, "file");
        final HashMap keyMapping = PredictionModel.keyMapping;
        // When CrashGuard has flagged ModelFiles, parsing is skipped and tensors end up null.
        final boolean crashing = CrashGuard.isCrashing(ModelFiles.class);
        int i = 0;
        HashMap tensors;
        // File layout: little-endian int JSON length, JSON of name -> shape, then the float data of each tensor
        parsed: {
            failed: {
                if (!crashing) {
                    try {
                        final InputStream stream = new FileInputStream(file);
                        // available() is taken as the file size, and the whole file is read into
                        // memory.
                        final int available = stream.available();
                        final DataInputStream dataStream = new DataInputStream(stream);
                        final byte[] bytes = new byte[available];
                        try {
                            dataStream.readFully(bytes);
                        } finally {
                            dataStream.close();
                        }
                        // Fewer than 4 bytes, or a JSON length past the end of the file, leaves
                        // tensors null.
                        if (available >= 4) {
                            final ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                            header.order(ByteOrder.LITTLE_ENDIAN);
                            final int jsonLength = header.getInt();
                            // Tensor data starts right after the JSON. For example, a jsonLength
                            // of 20 puts the first float at byte 24.
                            int offset = jsonLength + 4;
                            if (available >= offset) {
                                final String json = new String(bytes, 4, jsonLength, CharsetsHolder.DEFAULT_CHARSET);
                                final JSONObject object = new JSONObject(json);
                                final JSONArray names = object.names();
                                final int length = names.length();
                                final String[] keys = new String[length];
                                for (int k = 0; k < length; k++) {
                                    keys[k] = names.getString(k);
                                }
                                // Tensors are read in sorted-name order, so the float data in the
                                // file must follow that order.
                                if (length > 1) {
                                    Arrays.sort(keys);
                                }
                                tensors = new HashMap<>();
                                int k = 0;
                                while (k < length) {
                                    final String key = keys[k];
                                    if (key != null) {
                                        final JSONArray shapeArray = object.getJSONArray(key);
                                        final int rank = shapeArray.length();
                                        final int[] shape = new int[rank];
                                        // count is the product of the shape. For example, [2, 3]
                                        // gives 6 floats and byteCount 24.
                                        int count = 1;
                                        for (; i < rank; i++) {
                                            count *= shape[i] = shapeArray.getInt(i);
                                        }
                                        final int byteCount = count * 4;
                                        final int end = offset + byteCount;
                                        // A tensor running past the end of the file discards every
                                        // tensor, not just this one.
                                        if (end > available) {
                                            break failed;
                                        }
                                        final ByteBuffer body = ByteBuffer.wrap(bytes, offset, byteCount);
                                        body.order(ByteOrder.LITTLE_ENDIAN);
                                        final Tensor tensor = new Tensor(shape);
                                        body.asFloatBuffer().get(tensor.data, 0, count);
                                        tensors.put(key, tensor);
                                        offset = end;
                                    }
                                    k++;
                                    // The shape loop shares i across keys, so it is reset before
                                    // the next tensor.
                                    i = 0;
                                }
                                // Only a full pass over all keys keeps the parsed map.
                                break parsed;
                            }
                        }
                    } catch (final Exception e) {
                        // an unreadable model file yields no tensors
                    } catch (final Throwable e) {
                        // Any other Throwable is reported to CrashGuard, and tensors become null.
                        CrashGuard.handleThrowable(ModelFiles.class, e);
                    }
                }
            }
            // Reached on every failure path above.
            tensors = null;
        }
        HashMap renamed;
        mapped: {
            unmapped: {
                if (tensors != null) {
                    renamed = new HashMap<>();
                    Map mapping;
                    if (!CrashGuard.isCrashing(PredictionModel.class)) {
                        try {
                            mapping = PredictionModel.keyMapping;
                        } catch (final Throwable e) {
                            CrashGuard.handleThrowable(PredictionModel.class, e);
                            mapping = null;
                        }
                    } else {
                        mapping = null;
                    }
                    if (mapping == null) {
                        break unmapped;
                    }
                    for (final Map.Entry entry : (Set<Map.Entry>) tensors.entrySet()) {
                        String key = (String) entry.getKey();
                        // Keys absent from the mapping keep their name. A key mapped to null
                        // discards the whole renamed map.
                        if (mapping.containsKey(entry.getKey())) {
                            key = (String) mapping.get(entry.getKey());
                            if (key == null) {
                                break unmapped;
                            }
                        }
                        renamed.put(key, entry.getValue());
                    }
                    break mapped;
                }
            }
            renamed = null;
        }
        PredictionModel model;
        if (renamed != null) {
            try {
                // If the model constructor throws, there is no model and no task is run.
                model = new PredictionModel(renamed);
            } catch (final Exception e) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            final int size = tasks.size();
            int index = 0;
            while (index < size) {
                final Object o = tasks.get(index);
                index++;
                final ModelTask task = (ModelTask) o;
                // The rule file name starts with the use case and '_', then combines version with
                // "_rule".
                final StringBuilder builder = new StringBuilder().append(task.useCase).append('_');
                final String ruleName = TextUtil.appendAndBuild(task.version, "_rule", builder);
                final String ruleUrl = task.ruleUrl;
                final RuleFileHandler handler = new RuleFileHandler(task, model);
                final File ruleFile = new File(ModelFiles.getModelDir(), ruleName);
                // A download starts only when a URL is given and the file is missing. Otherwise
                // the handler gets the file directly, whether or not it exists.
                if (ruleUrl != null && !ruleFile.exists()) {
                    // The handler goes to the download task instead of being called here.
                    new RuleDownloadTask(ruleUrl, ruleFile, handler).execute(new String[0]);
                    continue;
                }
                handler.onRuleFile(ruleFile);
            }
        }
    }
}
