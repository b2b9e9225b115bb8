/*
 * Implements several unrelated callback interfaces in one class; the int type given at
 * construction selects a branch only in construct and create. It parses a JSON thread entry,
 * reports a device type from system features, encodes messages to bytes, and runs a contacts
 * database task on connection. It also forwards points to a view and activates a feature when f
 * receives true. The other methods ignore type.
 */
package unnamed;

import android.content.Context;
import android.util.JsonReader;

import com.obmevik.emailavn.data.local.EmailDatabase;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public final class MultiPurposeFactory
        implements
        ElementParser,
        ObjectConstructor,
        ValueTransformer,
        Provider2,
        Hook,
        ConsumerTask,
        ComponentFactory,
        PointHandler,
        com.facebook.internal.v {

    /**
     * construct branches on 0 and create branches on 4; any other value takes the default branch
     * in each.
     */
    public final int type;

    public MultiPurposeFactory(int type) {
        this.type = type;
    }

    @Override
    public void f(boolean z) {
        if (z) {
            // Only true triggers activation; false does nothing.
            FeatureActivator.activate();
        }
    }

    @Override
    public void onConnection(DatabaseConnection connection) {
        EmailDatabase database = (EmailDatabase) DatabaseHolder.getInstance().database;
        ContactDao contactDao = database.contactDao();
        // Takes the database from DatabaseHolder, not from the connection, and runs IndexedTask(0)
        // through BundleUtils.performBlocking against the contact DAO's database.
        IndexedTask task = new IndexedTask(0);
        BundleUtils.performBlocking(
                (DaoLock) contactDao.database,
                false,
                true,
                task);
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        reader.beginObject();
        int importance = 0;
        String name = null;
        // Bit 0 records that importance was read, because an int defaulting to 0 cannot tell an
        // absent value from a zero.
        byte bitField0_ = (byte) 0;
        List frames = null;
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            switch (nextName) {
                case "frames":
                    // Each frame is parsed with IndexedParser(2); a repeated key overwrites the
                    // earlier value.
                    frames = JsonParsing.parseList(reader, new IndexedParser(2));
                    if (frames == null) {
                        throw new NullPointerException("Null frames");
                    }
                    break;
                case "name":
                    name = reader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "importance":
                    importance = reader.nextInt();
                    bitField0_ = (byte) (bitField0_ | 1);
                    break;
                default:
                    // Unknown keys are skipped, so extra fields do not break parsing.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        if (bitField0_ == 1 && name != null && frames != null) {
            return new ThreadEntry(importance, frames, name);
        }
        // Adds the name of each missing field to the exception message, in the order name,
        // importance, frames.
        StringBuilder sb = new StringBuilder();
        if (name == null) {
            sb.append(" name");
        }
        if ((bitField0_ & 1) == 0) {
            sb.append(" importance");
        }
        if (frames == null) {
            sb.append(" frames");
        }
        throw new IllegalStateException(StringUtils3.withPrefix(sb, "Missing required properties:"));
    }

    @Override
    public Object construct() {
        switch (this.type) {
            case 0:
                return new ct2(true);
            default:
                return ConstructorConstructor.b();
        }
    }

    @Override
    public String getDeviceType(Context context) {
        // Features are checked in a fixed order, so a device reporting several gets the first
        // match; a device with none gets an empty string.
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        } else {
            return "";
        }
    }

    @Override
    public Object create(ComponentLookup lookup) {
        switch (this.type) {
            case 4:
                return FirebaseSessionsRegistrar.a(lookup);
            default:
                return TransportRegistrar.c(lookup);
        }
    }

    @Override
    public Object apply(Object obj) {
        EncodableMessage message = (EncodableMessage) obj;
        StreamEncoder encoder = Encoders.DEFAULT;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // An IOException from the encoder is swallowed, and whatever bytes were written before
            // it are returned.
            encoder.encode(message, byteArrayOutputStream);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public void dispatch(PointTarget view, PointValue point, boolean z) {
        // The boolean argument is ignored; the point is always passed to the view.
        view.accept(point);
    }
}
