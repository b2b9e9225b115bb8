package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.credentials.playservices.HiddenActivity;

import com.quaridor.calendar.home.CalendarHomeActivity;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.ui.compose.ComposeMailActivity;
import com.obmevik.emailavn.ui.detail.DetailMailItemFragment;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One adapter serves several callback interfaces. Each method casts target to the one type it
 * expects, so an instance works only for the callback matching its target; only onActivityResult
 * reads type.
 */
public final class MailCallbackAdapter implements WindowInsetsListener, CompletionHandler, ObjectConstructor, ActivityResultHandler, ItemConsumer, MailSubscriber, FailureListener {
    public final int type;
    public final Object target;

    /**
     * The session is not stored; this form always has type 5 and the account as target.
     */
    public MailCallbackAdapter(final ImapSession session, final Account account) {
        this.type = 5;
        this.target = account;
    }

    public MailCallbackAdapter(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public WindowInsetsHolder onApplyWindowInsets(final View view, final WindowInsetsHolder insets) {
        return AndroidWebViewContainer.b((AndroidWebViewContainer) this.target, view, insets);
    }

    /**
     * Parses the tensor file and renames tensors through PredictionModel.keyMapping into a model.
     * Each task then gets its rule file, downloaded first when needed. Any parse or mapping
     * failure means no task is processed.
     */
    @Override
    public void loadRules(final File file) {
        final ArrayList tasks = (ArrayList) this.target;
        Preconditions.checkNotNullParameter(file, "file");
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
                        dataStream.readFully(bytes);
                        dataStream.close();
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

    @Override
    public void accept(final Object o) {
        final ComposeMailActivity composeMailActivity = (ComposeMailActivity) target;
        final int default_INDEX = ComposeMailActivity.DEFAULT_INDEX;
        composeMailActivity.uploadEmail();
    }

    @Override
    public Object construct() {
        final String s = (String) target;
        return ConstructorConstructor.a(s);
    }

    /**
     * Acquires a token for the account email on the background dispatcher. The result goes to an
     * IndexedCallback holding the account and emitter. A null email fails the precondition before
     * launch.
     */
    @Override
    public void refreshAccount(final MailEmitter emitter) {
        final Account account = (Account) target;
        final Context context = AppContextHolder.instance.context;
        final MailAccountHelper helper = MailAccountHelper.defaultPool.getInstance(context);
        final String accountEmail = account.getAccountEmail();
        final IndexedCallback callback = new IndexedCallback(4, account, emitter);
        Preconditions.checkNotNullParameter(accountEmail, "accountEmail");
        final CoroutineDispatcher2 defaultLevel = LogDefaults.defaultLevel;
        Logger.launch(CoroutineScopes.create(DispatcherHolder.background), null, null, new AcquireTokenCoroutine2(helper, accountEmail, callback, null), 3);
    }

    @Override
    public void onActivityResult(final Object o) {
        // Type 3 targets a DetailMailItemFragment; every other type targets a MainActivity
        // permission result.
        switch (this.type) {
            case 3: {
                final DetailMailItemFragment detailMailItemFragment = (DetailMailItemFragment) target;
                final DeferredRunnable callbackHolder = detailMailItemFragment.callbackHolder;
                // The callback is cleared before it runs, so one stored callback runs at most
                // once.
                detailMailItemFragment.callbackHolder = null;
                if (callbackHolder != null) {
                    callbackHolder.run();
                    break;
                }
                break;
            }
            default: {
                MainActivity where = (MainActivity) target;
                Map map = (Map) o;
                final int default_FLAG = MainActivity.DEFAULT_FLAG;
                Preconditions.checkNotNullParameter(map, "it");
                // The flag is consumed here, so only the next result sees a request started from
                // the agenda card.
                final boolean startRequested = where.startRequested;
                where.startRequested = false;
                // Logs whether the request came from the agenda card or the toolbar, and whether
                // permission was granted.
                AppPrefs.logEvent(where, "calendar_permission", startRequested ? "agenda_card" : "toolbar", MailUtils.hasRequiredPermissions(where) ? "granted" : "denied", null, 16);
                if (MailUtils.hasRequiredPermissions(where)) {
                    // Agenda card requests only refresh the card. Toolbar requests open the
                    // calendar on grant or show the dialog on denial.
                    if (startRequested) {
                        where.refreshAgendaCard();
                        break;
                    }
                    final String source = where.source;
                    final Intent intent = new Intent(where, CalendarHomeActivity.class);
                    if (source != null) {
                        // source is forwarded only when set.
                        intent.putExtra("source", source);
                    }
                    where.startActivity(intent);
                    break;
                }
                else {
                    if (startRequested) {
                        where.refreshAgendaCard();
                        break;
                    }
                    MailUtils.showPermissionDialog(where, new TaskRunnable2(where, 4), null);
                    break;
                }
            }
        }
    }

    @Override
    public void onFailure(final Exception ex) {
        HiddenActivity.$r8$lambda$qMAU_l0G9_KRn_fItO3T9FPPDo4((HiddenActivity) target, ex);
    }
}
