/*
 * Collects unrelated static helpers: an attestation entry point that looks up a named mechanism
 * and starts a session, a runner that executes a suspending block inside a database transaction,
 * and key event dispatch fallbacks for Android before API 28. It also has file helpers that read
 * or write whole files and close their streams on both success and failure, big-integer and zigzag
 * encoding helpers, and a walker over the leading atoms of a size-and-type framed media stream
 * that judges its file type and whether it is fragmented. The only fields the methods write are
 * the two reflection handles and their resolved flags, which dispatchKeyEventCompat fills on first
 * use and then reuses.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;

import sg.bigo.ads.R;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declared abstract and made of static members only, so it acts as a holder of functions rather
 * than something to instantiate.
 */
public abstract class EmailAppUtils {
    /**
     * Becomes true after the first lookup attempt whether or not it succeeded, so onMenuKeyEvent
     * is never looked up again and actionBarMenuKeyMethod stays null if it was absent.
     */
    public static boolean actionBarMenuResolved;
    public static Method actionBarMenuKeyMethod;
    /**
     * Same once-only rule for the Dialog listener field: after the first attempt,
     * dialogKeyListenerField is either the accessible field or null for good.
     */
    public static boolean dialogKeyListenerResolved;
    public static Field dialogKeyListenerField;
    /**
     * Shared instances built once at class load; none of the methods in this class read them.
     */
    public static final FallbackCache fallbackCache = new FallbackCache(0);
    public static final PendingSignalQueue pendingSignals = new PendingSignalQueue(15);
    public static final SignatureCache ioScheduler = new SignatureCache(13);
    public static final MailboxTracker sessionCache = new MailboxTracker(6);
    public static final ProcessHelper dispatchLock = new ProcessHelper(13);
    /**
     * Brand codes accepted by parseAtomTree, checked against both the major brand and the
     * compatible brands. The matching loops there stop at a hard-coded 29, which equals this
     * array's current length, so any edit here must update those bounds as well.
     */
    public static final int[] COMPATIBLE_BRANDS = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789,
            1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938,
            862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144,
            1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};
    public static final RecordReader recordReader = new RecordReader(4);

    /**
     * Returns without calling the callback when the context or name is missing or the name is
     * blank, when no supported mechanism is registered under the name, or when no session can be
     * created; the callback is reached only through AttestationSession.attest. Any exception along
     * the way is caught and ends the call, so the caller cannot tell these outcomes apart.
     */
    public static void attestWithMechanism(Context context, String mechanismName, AttestationCallback callback) {
        try {
            if (context == null || mechanismName == null || mechanismName.trim().isEmpty()) {
                return;
            }
            // The manager instance is obtained before the static mechanisms map is read; the
            // instance itself is not kept.
            AttestationManager.getInstance(context).getClass();
            // A name with no registered entry gives null and is handled like an unsupported
            // mechanism.
            AttestationMechanism mechanism = (AttestationMechanism) AttestationManager.mechanisms.get(mechanismName);
            if (mechanism == null || !mechanism.isSupported()) {
                "Mechanism not supported on this device: ".concat(mechanismName);
                return;
            }
            // A null session is the only failure signal from KeyTypeDispatcher here, and the
            // callback is then not invoked.
            AttestationSession attestationSessionCreateAttestation = KeyTypeDispatcher.createAttestation(context, mechanismName);
            if (attestationSessionCreateAttestation != null) {
                attestationSessionCreateAttestation.attest(callback);
            } else {
                "Failed to create mechanism: ".concat(mechanismName);
            }
        } catch (Exception e) {
            "Error during attestation with mechanism: ".concat(mechanismName);
        }
    }

    /**
     * Picks one of four paths for the block: run it directly when all three database checks pass,
     * run it directly when the context lacks the te4.a element, run it through Logger.withContext
     * on a dispatcher taken from the context, or hand it to the database's transaction executor.
     * The value returned is whatever the chosen path returns.
     */
    public static final Object runInTransaction(pe4 database, Function1 function1, lo0 continuation) {
        // When all three checks on the database return true, none of the wrapping below is needed
        // and the block is invoked as is.
        if (database.n() && database.q() && database.o()) {
            return function1.invoke(continuation);
        }
        // Without an element under te4.a in the coroutine context the block also runs directly,
        // before any wrapper or continuation is created.
        if (continuation.getContext().get(te4.a) == null) {
            return function1.invoke(continuation);
        }
        // The block is wrapped once here, and this wrapper is what both the dispatcher path and
        // the executor path run.
        v43 transactionBlock = new v43(function1, null);
        // The dispatcher comes from the context element under hf5.b, through its field a; if the
        // element or that field is null, the executor path is used.
        hf5 transactionElement = (hf5) continuation.getContext().get(hf5.b);
        oo0 dispatcher;
        if (transactionElement != null) {
            dispatcher = transactionElement.a;
        } else {
            dispatcher = null;
        }
        if (dispatcher != null) {
            return Logger.withContext(dispatcher, transactionBlock, continuation);
        }
        // From here the work goes to the transaction executor and the caller receives the value of
        // this new continuation's r().
        j80 cancellableContinuation = new j80(1, b53.h(continuation));
        cancellableContinuation.s();
        try {
            // database.c must be set before a transaction reaches this path; if not, Intrinsics
            // throws naming internalTransactionExecutor, and the throw null after it is never
            // reached.
            jf5 transactionExecutor = database.c;
            if (transactionExecutor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
                throw null;
            }
            transactionExecutor.execute(new l64(1, cancellableContinuation, database, transactionBlock));
        } catch (RejectedExecutionException e) {
            cancellableContinuation.d(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        Object result = cancellableContinuation.r();
        up0 coroutineSuspended = up0.COROUTINE_SUSPENDED;
        return result;
    }

    /**
     * Acts only below API 28; on 28 and later it returns false without touching the view. Per-view
     * bookkeeping lives in the br5 object stored under the tag tag_unhandled_key_event_manager,
     * created with empty fields on first use.
     */
    public static boolean handleUnhandledKeyEvent(View v, KeyEvent e) {
        WeakHashMap viewManagers = cr5.a;
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList trackedViews = br5.d;
            br5 keyEventTagState = (br5) v.getTag(R.id.tag_unhandled_key_event_manager);
            if (keyEventTagState == null) {
                keyEventTagState = new br5();
                keyEventTagState.a = null;
                keyEventTagState.b = null;
                keyEventTagState.c = null;
                v.setTag(R.id.tag_unhandled_key_event_manager, keyEventTagState);
            }
            Reference lastEvent = keyEventTagState.c;
            // The last event is compared by identity, so the same KeyEvent object arriving a
            // second time returns false instead of being processed twice.
            if (lastEvent != null && lastEvent.get() == e) {
                return false;
            }
            // The event is held weakly so this record never keeps a finished event alive.
            keyEventTagState.c = new WeakReference<>(e);
            if (keyEventTagState.b == null) {
                keyEventTagState.b = new SparseArray<>();
            }
            SparseArray sparseArray = keyEventTagState.b;
            WeakReference viewReference = null;
            // For action value 1 the entry for the key code is removed as it is read, so a later
            // event with that key code no longer finds it; for other actions the entry is only
            // looked up and stays.
            if (e.getAction() == 1) {
                int indexOfKey = sparseArray.indexOfKey(e.getKeyCode());
                if (indexOfKey >= 0) {
                    viewReference = (WeakReference) sparseArray.valueAt(indexOfKey);
                    sparseArray.removeAt(indexOfKey);
                }
            }
            if (viewReference == null) {
                viewReference = (WeakReference) sparseArray.get(e.getKeyCode());
            }
            // A key code with no recorded view returns false.
            if (viewReference == null) {
                return false;
            }
            View view = (View) viewReference.get();
            if (view != null && view.isAttachedToWindow()) {
                ArrayList listeners = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
                if (listeners != null) {
                    int lastIndex = listeners.size() - 1;
                    if (lastIndex >= 0) {
                        listeners.get(lastIndex).getClass();
                        throw new ClassCastException();
                    }
                }
            }
            // Reached with a record found, so true is returned even when the view was collected,
            // detached or has no listener list.
            return true;
        }
        return false;
    }

    /**
     * Returns false for a null keyEventCallback and hands the event straight to it from API 28 on.
     * Below that it dispatches by hand for an Activity or Dialog, trying handlers in a fixed order
     * and stopping at the first that reports handled; any other callback gets cr5.c on the given
     * view and then the keyEventCallback.
     */
    public static boolean dispatchKeyEventCompat(lo2 keyEventCallback, View view, Window.Callback callback, KeyEvent keyEvent) {
        if (keyEventCallback == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return keyEventCallback.superDispatchKeyEvent(keyEvent);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            // onUserInteraction runs for every event reaching this branch, before any handler and
            // whether or not one consumes it.
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // The action bar gets first chance only when window feature 8 is present, the key code
            // is 82 and the activity has an action bar.
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == 82 && actionBar != null) {
                    if (!actionBarMenuResolved) {
                        try {
                            // A missing method leaves actionBarMenuKeyMethod null; the flag is
                            // still set so the lookup is not repeated on later events.
                            actionBarMenuKeyMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException unused) {
                        }
                        actionBarMenuResolved = true;
                    }
                    boolean handled = false;
                    Method method = actionBarMenuKeyMethod;
                    if (method != null) {
                        try {
                            // A null return or a failed invocation counts as not handled, and
                            // dispatch continues to the window.
                            Object obj = method.invoke(actionBar, keyEvent);
                            if (obj != null) {
                                handled = (Boolean) obj;
                            }
                        } catch (IllegalAccessException | InvocationTargetException unused) {
                        }
                    }
                    if (handled) {
                        return true;
                    }
                }
            }
            // Next come the window, then cr5.c on the decor view, and last KeyEvent.dispatch with
            // the activity as receiver; the dispatcher state comes from the decor view, or is null
            // when there is none.
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (cr5.c(decorView, keyEvent)) {
                return true;
            }
            return keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        }
        if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            if (!dialogKeyListenerResolved) {
                try {
                    // If the field is missing or cannot be read later, the listener is treated as
                    // absent rather than failing the dispatch.
                    dialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    dialogKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException unused) {
                }
                dialogKeyListenerResolved = true;
            }
            Field field = dialogKeyListenerField;
            DialogInterface.OnKeyListener onKeyListener = null;
            if (field != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException unused) {
                }
            }
            // The dialog's key listener goes first, then the same window, decor view and
            // KeyEvent.dispatch sequence as the Activity branch, with the dialog as receiver.
            if (onKeyListener != null && onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                return true;
            }
            Window window2 = dialog.getWindow();
            if (window2.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window2.getDecorView();
            if (cr5.c(decorView, keyEvent)) {
                return true;
            }
            return keyEvent.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null, dialog);
        }
        // For callbacks that are neither Activity nor Dialog, a null view skips straight to the
        // keyEventCallback.
        if (view != null && cr5.c(view, keyEvent)) {
            return true;
        }
        return keyEventCallback.superDispatchKeyEvent(keyEvent);
    }

    /**
     * Follows the chain of om4 wrappers through their field a until it reaches an io0, which is
     * returned, or a value of any other type, which gives null. A null argument, including a null
     * field a partway down the chain, fails the not-null check; each wrapper level adds a stack
     * frame.
     */
    public static final pn2 unwrapEventSource(nm4 eventSource) {
        Intrinsics.checkNotNullParameter(eventSource, "<this>");
        if (eventSource instanceof io0) {
            io0 directEventSource = (io0) eventSource;
            return directEventSource;
        }
        if (!(eventSource instanceof om4)) {
            return null;
        }
        return unwrapEventSource(((om4) eventSource).a);
    }

    /**
     * Null and empty input count as blank; otherwise the result is true only if every char passes
     * Character.isWhitespace. For example "\t \n" is blank while " a" is not, and a no-break space
     * U+00A0 counts as content because isWhitespace rejects it.
     */
    public static boolean isBlank(CharSequence str) {
        int length = str == null ? 0 : str.length();
        if (length == 0) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Allocates an array of the length reported before reading and fills it in a loop, since one
     * read may return fewer bytes than asked. The result matches what was actually read: shorter
     * if the file shrank, longer if bytes remained past the reported length.
     */
    public static byte[] readFileBytes(File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        byte[] bytes;
        try {
            long length = file.length();
            // Lengths above Integer.MAX_VALUE cannot index a Java array, so they are refused
            // before any allocation.
            if (length > 2147483647L) {
                throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
            }
            int expectedSize = (int) length;
            bytes = new byte[expectedSize];
            int remaining = expectedSize;
            int offset = 0;
            while (remaining > 0) {
                int read = fileInputStream.read(bytes, offset, remaining);
                // End of stream before the array is full means the file shrank after its length
                // was read.
                if (read < 0) {
                    break;
                }
                remaining -= read;
                offset += read;
            }
            if (remaining > 0) {
                // The array is cut to the bytes read, so a file reported as 100 bytes that yields
                // only 60 gives a 60-byte result.
                bytes = Arrays.copyOf(bytes, offset);
                Intrinsics.checkNotNullExpressionValue(bytes, "copyOf(...)");
            } else {
                // The file may have grown since its length was read
                int nextByte = fileInputStream.read();
                // A read of -1 here confirms the length was exact, and the filled array is
                // returned as is.
                if (nextByte != -1) {
                    ol1 extraBytes = new ol1(8193);
                    extraBytes.write(nextByte);
                    b1a.c(fileInputStream, extraBytes);
                    // A sum that overflows int turns negative, which is how a combined size beyond
                    // the array limit is detected.
                    int totalSize = extraBytes.size() + expectedSize;
                    if (totalSize < 0) {
                        throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                    }
                    byte[] buffer = extraBytes.a();
                    // copyOf keeps the first expectedSize bytes and leaves room up to totalSize
                    // for the extra bytes.
                    bytes = Arrays.copyOf(bytes, totalSize);
                    Intrinsics.checkNotNullExpressionValue(bytes, "copyOf(...)");
                    xm.H(buffer, expectedSize, 0, bytes, extraBytes.size());
                }
            }
        } catch (Throwable e) {
            // On failure the stream is closed through CloseableKt.closeFinally with the failure passed along, then
            // the original throwable propagates. The close at the end runs only on success.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(fileInputStream, e);
            }
        }
        // This close runs only when no throwable escaped the try block above.
        fileInputStream.close();
        return bytes;
    }

    /**
     * Decodes the whole file with the charset held in ma0.a. Closing the InputStreamReader also
     * closes the FileInputStream it wraps, and the close-on-failure pattern of readFileBytes
     * applies; if opening the file fails, nothing exists yet that needs closing.
     */
    public static String readFileText(File file) throws IOException {
        String str;
        Charset charset = ma0.a;
        Intrinsics.checkNotNullParameter(charset, "charset");
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
        try {
            str = x15.n(inputStreamReader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(inputStreamReader, e);
            }
        }
        inputStreamReader.close();
        return str;
    }

    /**
     * Opening a FileOutputStream creates the file or truncates an existing one, so earlier
     * contents are lost even if encoding then fails. The text is encoded with the charset in ma0.a
     * through writeTextChunked, and the stream is closed on both paths as in readFileBytes.
     */
    public static void writeFileText(File file, String text) throws IOException {
        Charset charset = ma0.a;
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(charset, "charset");
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            writeTextChunked(fileOutputStream, text, charset);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(fileOutputStream, th);
            }
        }
        fileOutputStream.close();
    }

    /**
     * Writes str encoded with charset, replacing malformed or unmappable chars rather than
     * failing. Strings under 16384 chars are encoded in one step; longer ones pass through a fixed
     * 8192-char buffer, so the whole encoded form never sits in memory.
     */
    public static final void writeTextChunked(FileOutputStream fileOutputStream, String str, Charset charset) throws IOException {
        if (str.length() < 16384) {
            // String.getBytes also substitutes the charset's replacement bytes for chars it cannot
            // encode, so both paths follow the same rule.
            byte[] bytes = str.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            fileOutputStream.write(bytes);
            return;
        }
        CharsetEncoder charsetEncoderOnUnmappableCharacter = charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
        CharBuffer buffer = CharBuffer.allocate(8192);
        Intrinsics.checkNotNull(charsetEncoderOnUnmappableCharacter);
        // Sized as 8192 times the encoder's maximum bytes per char, rounded up, so one full char
        // buffer always fits; for UTF-8, whose maximum is 3.0, that is 24576 bytes.
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(8192 * ((int) Math.ceil(charsetEncoderOnUnmappableCharacter.maxBytesPerChar())));
        Intrinsics.checkNotNullExpressionValue(byteBufferAllocate, "allocate(...)");
        int start = 0;
        // Number of chars carried over at the start of the buffer from the previous chunk
        int carried = 0;
        while (true) {
            // Each chunk fills the space left after any carried char, taking at most what remains
            // of the string.
            int free = 8192 - carried;
            int length = str.length() - start;
            if (free < length) {
                length = free;
            }
            char[] array = buffer.array();
            Intrinsics.checkNotNullExpressionValue(array, "array(...)");
            int end = start + length;
            str.getChars(start, end, array, carried);
            ((Buffer) buffer).limit(carried + length);
            // endOfInput is true only for the last chunk; with an output buffer big enough for the
            // whole chunk the encoder must stop on underflow, and any other result throws.
            if (!charsetEncoderOnUnmappableCharacter.encode(buffer, byteBufferAllocate, end == str.length()).isUnderflow()) {
                throw new IllegalStateException("Check failed.".toString());
            }
            fileOutputStream.write(byteBufferAllocate.array(), 0, byteBufferAllocate.position());
            // If the encoder stopped short of the limit, the single char it left is moved to index
            // 0 and carried into the next chunk, holding a high surrogate until its low half
            // arrives. For a 20000-char string whose char 8191 is a high surrogate, the first pass
            // writes chars 0 to 8190, and the next puts that char at index 0 followed by chars
            // 8192 to 16382.
            carried = buffer.position();
            int leftover = 0;
            if (carried != buffer.limit()) {
                buffer.put(0, buffer.get());
                leftover = 1;
            }
            ((Buffer) buffer).clear();
            ((Buffer) byteBufferAllocate).clear();
            // The final chunk ends the loop right after its bytes are written.
            if (end == str.length()) {
                return;
            }
            carried = leftover;
            start = end;
        }
    }

    /**
     * Maps ordinal 0 to 5 onto the values 1 to 6, so 3 gives 4; any other ordinal, such as -1 or
     * 9, falls through to the default 1.
     */
    public static int lookupOneToSix(int ordinal) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int index = 0; index < 6; index++) {
            int value = values[index];
            int valueOrdinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (valueOrdinal == ordinal) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Queries only when the SDK level is above 30 or the codename is "S", and returns null
     * otherwise. The package name and list go to PackageSignatureLookup.lookupSignatures with a
     * callback wrapping a BlockingResultHolder, and the String read back from that holder is
     * returned.
     */
    public static String getPackageSignatureDigest(Context context, String str, ArrayList arrayList) throws PackageManager.NameNotFoundException, InterruptedException, CertificateEncodingException, ExecutionException {
        if (Build.VERSION.SDK_INT > 30 || Build.VERSION.CODENAME.equals("S")) {
            BlockingResultHolder blockingResultHolder = new BlockingResultHolder();
            PackageSignatureLookup.lookupSignatures(context.getPackageManager(), str, arrayList, new ResultHolderCallback(blockingResultHolder));
            return (String) blockingResultHolder.get();
        }
        return null;
    }

    /**
     * Rejects negative values and returns BigInteger's minimal big-endian two's-complement form,
     * so a value whose top bit is set gains a leading zero byte: 255 gives {0x00, 0xFF} and zero
     * gives {0x00}.
     */
    public static byte[] toUnsignedBytes(BigInteger n) {
        if (n.signum() == -1) {
            throw new IllegalArgumentException("n must not be negative");
        }
        return n.toByteArray();
    }

    /**
     * Reverses zigzag encoding: 0 gives 0, 1 gives -1, 2 gives 1, 3 gives -2. The unsigned shift
     * lets the full 32-bit range decode, so -1 with all bits set gives Integer.MIN_VALUE.
     */
    public static int zigzagDecode(int n) {
        return (n >>> 1) ^ (-(n & 1));
    }

    /**
     * Produces exactly length big-endian bytes from a non-negative value: one extra zero sign byte
     * from toByteArray is dropped, shorter encodings are left-padded with zeros, and anything
     * longer is rejected. With length 2, 255 encodes as {0x00, 0xFF} and is returned unchanged;
     * with length 1 it is stripped to {0xFF}, while 256 encodes as {0x01, 0x00} and is refused.
     */
    public static byte[] toFixedLengthBytes(int length, BigInteger integer) throws GeneralSecurityException {
        if (integer.signum() == -1) {
            throw new IllegalArgumentException("integer must be nonnegative");
        }
        byte[] encoded = integer.toByteArray();
        int encodedLength = encoded.length;
        if (encodedLength == length) {
            return encoded;
        }
        if (encodedLength > length + 1) {
            throw new GeneralSecurityException("integer too large");
        }
        // One byte over is accepted only when that extra byte is the zero sign byte.
        if (encodedLength == length + 1) {
            if (encoded[0] == 0) {
                return Arrays.copyOfRange(encoded, 1, encodedLength);
            }
            throw new GeneralSecurityException("integer too large");
        }
        byte[] padded = new byte[length];
        // The encoded bytes go to the end of the zero-filled array, so 255 with length 4 gives {0,
        // 0, 0, 0xFF}.
        System.arraycopy(encoded, 0, padded, length - encodedLength, encodedLength);
        return padded;
    }

    /**
     * Walks atom headers from the start of the input, each an 8-byte size and type or a 16-byte
     * header when the size field is 1, passing over bodies except the brand atom's and entering a
     * few container types. The window starts at 4096 bytes, or the input length when known and
     * smaller, and some containers widen it. It returns an em6 for an atom too small for its
     * header, an sy0 when the brand atom names no accepted brand, go5.e when nothing accepted was
     * seen, an an6 value when fragmentation differs from expectFragmented, and null otherwise.
     */
    public static fi6 parseAtomTree(eh6 input, boolean expectFragmented) throws IOException {
        long length = input.k0();
        // A length of -1 is treated as unknown: a 1000-byte input is searched to 1000, while an
        // unknown or 10000-byte input is searched to 4096.
        long searchLength = length != -1L && length <= 4096L ? length : 4096L;
        su8 scratch = new su8(64);
        int bytesToSearch = (int) searchLength;
        boolean isFragmented = false;
        int bytesSearched = 0;
        int foundGoodFileType = 0;
        while (true) {
            stopSearch:
            {
                if (bytesSearched < bytesToSearch) {
                    scratch.y(8);
                    if (!input.o0(scratch.a, 0, 8, true)) {
                        // A header that cannot be read ends the walk and goes to the final checks.
                        break;
                    }
                    long atomSize = scratch.P();
                    int atomType = scratch.b();
                    int headerSize;
                    // Size value 1 means the real size comes from the 8 bytes after the type,
                    // making the header 16 bytes long.
                    if (atomSize == 1L) {
                        input.q0(8, 8, scratch.a);
                        headerSize = 16;
                        scratch.C(16);
                        atomSize = scratch.d();
                    } else {
                        // Size value 0 is taken to run to the end of the input when its length is
                        // known; otherwise it stays 0 and is caught by the check below.
                        if (atomSize == 0L) {
                            long inputLength = input.k0();
                            if (inputLength != -1L) {
                                atomSize = inputLength - input.h0() + 8L;
                            }
                        }
                        headerSize = 8;
                    }
                    long headerSizeLong = headerSize;
                    sizeCheck:
                    {
                        // A size smaller than its own header ends the walk with an em6, except
                        // that type 1718773093 with an 8-byte header is accepted as an empty
                        // 8-byte atom.
                        if (atomSize < headerSizeLong) {
                            if (atomType == 1718773093) {
                                if (headerSize == 8) {
                                    atomType = 1718773093;
                                    atomSize = 8L;
                                    break sizeCheck;
                                }
                                atomType = 1718773093;
                            }
                            return new em6(atomType, headerSize, atomSize);
                        }
                    }
                    bytesSearched += headerSize;
                    containerCheck:
                    {
                        // For the container types 1836019574 and 1970628964 the window grows by
                        // the atom's size, never past a known input length, so their children get
                        // examined; only 1836019574 moves straight to its first child, while
                        // 1970628964 continues to the checks below.
                        if (atomType != 1836019574) {
                            if (atomType != 1970628964) {
                                break containerCheck;
                            }
                            atomType = 1970628964;
                        }
                        bytesToSearch += (int) atomSize;
                        if (length != -1L && bytesToSearch > length) {
                            bytesToSearch = (int) length;
                        }
                        if (atomType == 1836019574) {
                            isFragmented = false;
                            continue;
                        }
                    }
                    // These three types are entered rather than passed over, so the next header
                    // read is their first child.
                    if (atomType == 1953653099 || atomType == 1835297121 || atomType == 1835626086) {
                        isFragmented = false;
                        continue;
                    }
                    // Either of these two types marks the stream as fragmented, and the walk stops
                    // there.
                    if (atomType == 1836019558 || atomType == 1836475768) {
                        isFragmented = true;
                        break;
                    }
                    // The conditional yields 0 when the type equals 1835295092, and 0 ^ 1 sets the
                    // flag; a mismatch gives 1 ^ 1, which is 0 and leaves the flag unchanged.
                    foundGoodFileType |= (atomType == 1835295092 ? 0 : 1) ^ 1;
                    if (atomType == 1937007212) {
                        // A 1937007212 atom over 1,000,000 bytes ends the walk as not fragmented
                        // instead of being passed over.
                        if (atomSize > 1000000L) {
                            break stopSearch;
                        }
                        atomType = 1937007212;
                    }
                    // The body is handled only if it ends inside the window; an atom reaching past
                    // it stops the walk with fragmentation set to false.
                    if (bytesSearched + atomSize - headerSizeLong < bytesToSearch) {
                        int atomDataSize = (int) (atomSize - headerSizeLong);
                        bytesSearched += atomDataSize;
                        if (atomType == 1718909296) {
                            // A brand atom body shorter than 8 bytes is reported as an em6 with
                            // header size 8 and the body size.
                            if (atomDataSize < 8) {
                                return new em6(1718909296, 8, atomDataSize);
                            }
                            scratch.y(atomDataSize);
                            input.q0(0, atomDataSize, scratch.a);
                            int majorBrand = scratch.b();
                            int[] brands = COMPATIBLE_BRANDS;
                            int majorBrandSupported;
                            // Brands whose top three bytes are '3', 'g', 'p' are always accepted
                            brandCheck:
                            {
                                // Otherwise the major brand must equal one of the entries in
                                // COMPATIBLE_BRANDS.
                                if (majorBrand >>> 8 != 3368816) {
                                    int brandIndex = 0;
                                    while (true) {
                                        if (brandIndex >= 29) {
                                            majorBrandSupported = 0;
                                            break brandCheck;
                                        }
                                        if (brands[brandIndex] == majorBrand) {
                                            break;
                                        }
                                        brandIndex++;
                                    }
                                }
                                majorBrandSupported = 1;
                            }
                            foundGoodFileType = majorBrandSupported | foundGoodFileType;
                            scratch.G(4);
                            // compatibleBrandCount is a quarter of scratch.B() and matters only
                            // while no accepted brand has been seen.
                            int compatibleBrandCount = scratch.B() / 4;
                            int[] compatibleBrands;
                            // Compatible brands are read only while nothing has been accepted,
                            // stopping at the first accepted one, so the array holds the brands
                            // read so far with zeros after them; with brands {x, y} where only y
                            // is listed, both are stored, the flag is set and the loop ends.
                            if (foundGoodFileType == 0 && compatibleBrandCount > 0) {
                                compatibleBrands = new int[compatibleBrandCount];
                                int compatibleIndex = 0;
                                nextBrand:
                                while (compatibleIndex < compatibleBrandCount) {
                                    int brand = scratch.b();
                                    compatibleBrands[compatibleIndex] = brand;
                                    if (brand >>> 8 != 3368816) {
                                        int brandIndex = 0;
                                        while (true) {
                                            if (brandIndex >= 29) {
                                                compatibleIndex++;
                                                continue nextBrand;
                                            }
                                            if (brands[brandIndex] == brand) {
                                                break;
                                            }
                                            brandIndex++;
                                        }
                                    }
                                    foundGoodFileType = 1;
                                    break;
                                }
                            } else {
                                compatibleBrands = null;
                            }
                            // With neither the major brand nor any compatible brand accepted, an
                            // sy0 carries the major brand and the brands read, null when the count
                            // was 0 or nothing was read.
                            if (foundGoodFileType == 0) {
                                return new sy0(compatibleBrands, majorBrand);
                            }
                        } else if (atomDataSize != 0) {
                            // Any other atom with a nonzero body passes its size to input.m0
                            // before the next header is read.
                            input.m0(atomDataSize);
                        }
                        isFragmented = false;
                        continue;
                    }
                }
            }
            // Reached when the window is used up, an oversized 1937007212 atom is hit, or an atom
            // runs past the window.
            isFragmented = false;
            break;
        }
        // No accepted brand or type anywhere gives go5.e, which takes precedence over the
        // fragmentation check.
        if (foundGoodFileType == 0) {
            return go5.e;
        }
        // A fragmented stream that was not expected gives an6.c, an expected but unfragmented one
        // gives an6.d, and a match gives null.
        if (expectFragmented != isFragmented) {
            if (isFragmented) {
                return an6.c;
            }
            return an6.d;
        }
        return null;
    }
}
