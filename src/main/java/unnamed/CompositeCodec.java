/*
 * Implements many small interfaces in one class, with some behavior chosen by the type code passed
 * to the constructor. The shared static instances each carry a fixed code. encodeToFile and
 * getSettingValue branch on that code. The other methods ignore it and do one fixed job each, such
 * as stream handling, socket inspection, JSON session-config reading and writing, stack trimming
 * and crash-report upload.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Path;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

import org.json.JSONArray;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class CompositeCodec implements Hook, InstanceFactory, ConnectionSpecProvider, ByteSlicer, ValueSupplier, DataSerializer, FileLoader, TraceTrimmer, Sizer, DataEncoder, Handler2, ActivityAttachable, Primitive {

    public static final CompositeCodec BYTE_BUFFER_TYPE = new CompositeCodec(0);
    public static final CompositeCodec GIF_TYPE = new CompositeCodec(1);
    public static final CompositeCodec FILE_TYPE = new CompositeCodec(2);
    /**
     * A SessionConfigs whose five fields are all null, returned by getDefaultValue when there is
     * nothing stored.
     */
    public static final SessionConfigs DEFAULT_CONFIG = new SessionConfigs(null, null, null, null, null);
    public static final CompositeCodec STRING_TYPE = new CompositeCodec(3);
    public static final CompositeCodec LONG_TYPE = new CompositeCodec(4);
    public static final CompositeCodec INT_TYPE = new CompositeCodec(5);
    public static final CompositeCodec BOOLEAN_TYPE = new CompositeCodec(6);
    public static final CompositeCodec PREFERENCE_BOOLEAN = new CompositeCodec(26);
    public static final CompositeCodec PREFERENCE_STRING = new CompositeCodec(27);
    public static final CompositeCodec PREFERENCE_LONG = new CompositeCodec(28);
    public static final CompositeCodec PREFERENCE_INT = new CompositeCodec(29);
    /**
     * In encodeToFile, code 8 writes a ByteBuffer and any other code writes GIF data. In
     * getSettingValue, 26 gives a boolean, 27 a string, 28 a long and any other code an int.
     */
    public final int type;

    public CompositeCodec(int type) {
        this.type = type;
    }

    /**
     * Builds a Path that holds a single straight segment from the start point to the end point.
     */
    public static Path createLine(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

   public static void uploadCrashReports() {
      // When this check returns true, nothing is listed, loaded or sent.
      if (com.facebook.internal.u0.y()) {
         return;
      }
      var dir = Preconditions.getReportDir();
      File[] files = null;
      // A missing directory and a failed listing (null) both become an empty array, so the later
      // steps still run and an empty JSONArray is sent.
      if (dir != null) {
         files = dir.listFiles(new ReportFileFilter(2));
         if (files == null) {
            files = new File[0];
         }
      } else {
         files = new File[0];
      }
      ArrayList arrayList = new ArrayList(files.length);
      for (File file : files) {
         arrayList.add(StringHelper.loadReport(file));
      }
      ArrayList arrayList2 = new ArrayList();
      Iterator it = arrayList.iterator();
      while (it.hasNext()) {
         CrashReport report = (CrashReport)it.next();
         if (report.isValid()) {
            arrayList2.add(report);
         }
      }
      // The sort order decides which reports are sent. With 8 valid reports, only the first five
      // in this order are sent.
      List sortedWith = CollectionUtils.sortedWith(arrayList2, new ReportComparator(0));
      JSONArray jSONArray = new JSONArray();
      // at most the first five reports are sent
      Iterator it2 = RangeUtils.until(0, Math.min(sortedWith.size(), 5)).iterator();
      while (((IntRangeIterator)it2).hasNext) {
         Object next = sortedWith.get(((IntSequenceIterator)it2).nextInt());
      	jSONArray.put(next);
      }
      // The callback receives the whole sorted list, including any reports beyond the five that
      // were sent.
      Preconditions.sendReports("crash_reports", jSONArray, new ReportUploadCallback(sortedWith, 0));
   }

   public static final boolean isMainThread() {
      // Returns false on any thread whose looper is not the main looper, including threads that
      // have no looper.
      return Looper.myLooper() == Looper.getMainLooper();
   }

   @Override
   public boolean isConscryptSocket(SSLSocket sSLSocket) {
      // Recognizes sockets by their class name starting with the Play services Conscrypt package
      // prefix.
      return StringExtensionsKt.startsWith(sSLSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
   }

   @Override
   public Class getJavaType() {
      return InputStream.class;
   }

   @Override
   public void attach(FragmentActivity fragmentActivity) {
      //nothing
   }

   @Override
   public void close2(Object o) throws IOException {
      ((InputStream)o).close();
   }

   /**
    * Looks up the Executor registered under the BackgroundMarker qualifier.
    * checkNotNullExpressionValue throws NullPointerException if the lookup returned null.
    */
   @Override
   public Object create(ComponentScope scope) {
      Object obj = scope.get(new TypeKey(BackgroundMarker.class, Executor.class));
      Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
      return RequestCallback.fromExecutor((Executor)obj);
   }

   @Override
   public TlsSocketAdapter wrapSocket(SSLSocket sslSocket) throws NoSuchMethodException  {
      // Walks up from the socket's own class through its superclasses until one has the simple
      // name OpenSSLSocketImpl. If the chain ends without a match, an AssertionError names the
      // socket's original class.
      Class superclass = sslSocket.getClass();
      Class klass = superclass;
      while (!klass.getSimpleName().equals("OpenSSLSocketImpl")) {
      	klass = klass.getSuperclass();
      	if (klass == null) {
      	   throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + superclass);
      	}
      }
     return new ReflectiveSocketAdapter(klass);
   }

    @Override
    public byte[] copyRange(int startOffset, int endOffset, byte[] bytes) {
        // The second argument acts as a length, not an end index. With startOffset 2 and endOffset
        // 3, bytes 2, 3 and 4 are copied.
        return Arrays.copyOfRange(bytes, startOffset, endOffset + startOffset);
    }

    @Override
    public Object get() {
        return DefaultInstance.INSTANCE;
    }

    @Override
    public Object getDefaultValue() {
        return DEFAULT_CONFIG;
    }

    @Override
    public Object openStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package is not installed.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public boolean encodeToFile(Object data, File file, EncoderOptions options) {
        boolean result;
        switch (this.type) {
            case 8:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                try {
                    FileMapUtils.writeToFile(byteBuffer, file);
                    result = true;
                } catch (IOException e) {
                    if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                    }
                    result = false;
                }
                break;
            default:
                // Expects a SizedReference wrapping a GifImageDrawable. The decoder's raw bytes
                // are written through a read-only view, so writing never moves the original
                // buffer's position.
                GifImageDrawable drawable = (GifImageDrawable) ((SizedReference) data).get();
                try {
                    FileMapUtils.writeToFile(((GifFrames) drawable.state.frameLoader).decoder.rawData.asReadOnlyBuffer(), file);
                    result = true;
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", Log.WARN)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                    result = false;
                }
                break;
        }
        return result;
    }

    @Override
    public int count(EncoderOptions options) {
        return 1;
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] trace) {
        StackTraceElement[] resolvedTrace;
        // With 3000 frames, frames 0 to 511 and 2488 to 2999 are kept, giving exactly 1024.
        if (trace.length <= 1024) {
            resolvedTrace = trace;
        } else {
            // keep the first and the last 512 frames
            resolvedTrace = new StackTraceElement[1024];
            System.arraycopy(trace, 0, resolvedTrace, 0, 512);
            System.arraycopy(trace, trace.length - 512, resolvedTrace, 512, 512);
        }
        return resolvedTrace;
    }

    @Override
    public Object readFrom(InputStream input, SuspendContinuation continuation) throws CorruptDataException {
        try {
            JsonContext json = JsonContext.DEFAULT;
            var byteArr = MiscUtils.readAllBytes(input);
            String str = new String(byteArr, CharsetsHolder.CHARSET);
            var serializer = SessionConfigs.Companion.serializer();
            Object objInfo = json.decodeFromString(serializer, str);
            return (SessionConfigs) objInfo;
        } catch (Exception e) {
            throw new CorruptDataException("Cannot parse session configs", e);
        }
    }

    @Override
    public DataModelLoader getModelLoader(LoaderFactory multiFactory) {
        return new StreamModelLoader(multiFactory.build(Uri.class, InputStream.class), 1);
    }

   @Override
   public Object writeTo(Object o, OutputStream outputStream, SuspendContinuation continuation) throws IOException {
      JsonContext json = JsonContext.DEFAULT;
      var serializer = SessionConfigs.Companion.serializer();
      var configsInfo = (SessionConfigs)o;
      String stringInfo = json.encodeToString(serializer, configsInfo);
      byte[] byteArray = stringInfo.getBytes(CharsetsHolder.CHARSET);
      Intrinsics.checkNotNullExpressionValue(byteArray, "getBytes(...)");
      outputStream.write(byteArray);
      return Unit.INSTANCE;
   }
   
   @Override
   public Object getSettingValue() {
       switch (type) {
           case 26: {
               FeatureFlags flags = (FeatureFlags) FeatureFlagSupplier.INSTANCE.holder.value;
               return Boolean.valueOf(((Boolean) FeatureFlagValues.enabledFlag.read()).booleanValue());
           }
           case 27: {
               List list = FlagGroups.groups;
               SingletonProvider.INSTANCE.get();
               return (String) FlagValues2.stringSetting.read();
           }
           case 28: {
               List list2 = FlagGroups.groups;
               SingletonProvider.INSTANCE.get();
               return (Long) FlagValues2.longSetting.read();
           }
           default: {
               List list3 = FlagGroups.groups;
               SingletonProvider.INSTANCE.get();
               // The stored long is narrowed to int, so values outside the int range wrap. For
               // example, 4294967297 becomes 1.
               return Integer.valueOf((int) ((Long) FlagValues2.intSetting.read()).longValue());
           }
       }
   }
}
