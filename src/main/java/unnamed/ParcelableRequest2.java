/*
 * A Parcelable request that carries several strings, an optional Intent, a callback, a flag and a
 * Bundle. writeToParcel writes each field under its own numbered id, from 2 to 12, inside a block
 * opened by beginHeader and closed by endHeader, and CREATOR rebuilds instances. The two shorter
 * constructors fill the unused fields with null, set the flag to false and pass an empty Bundle.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRequest2
        extends AbstractParcelable {

  public ParcelableRequest2(String title, String subject, String body, String sender, String recipient, String cc, String bcc, Intent intent, IBinder callback, boolean shortcut, Bundle extras) {
    this.title = title;
    this.subject = subject;
    this.body = body;
    this.sender = sender;
    this.recipient = recipient;
    this.cc = cc;
    this.bcc = bcc;
    this.intent = intent;

    // The main constructor takes a raw IBinder and turns it back into a ParcelCallback. That is
    // why the shorter constructors first wrap their callback in a BinderWrapper.
    this.callback = (ParcelCallback) BinderWrapper.asInterface(BinderWrapper.asBinder(callback));

    this.enabled = shortcut;
    this.extras = extras;
  }

  public ParcelableRequest2(Intent intent, ParcelCallback a) {
    // For intent-only requests, all seven string fields stay null.
    this(null, null, null, null, null, null, null, intent, new BinderWrapper(a), false, new Bundle());
  }

  public ParcelableRequest2(String title, String subject, String body, String sender, String recipient, String cc, String bcc, ParcelCallback callback) {
    this(title, subject, body, sender, recipient, cc, bcc, null, new BinderWrapper(callback), false, new Bundle());
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int startPos = CoroutineScopes.beginHeader(out, 20293);
    CoroutineScopes.writeString(out, 2, title);
    CoroutineScopes.writeString(out, 3, subject);
    CoroutineScopes.writeString(out, 4, body);
    CoroutineScopes.writeString(out, 5, sender);
    CoroutineScopes.writeString(out, 6, recipient);
    CoroutineScopes.writeString(out, 7, cc);
    CoroutineScopes.writeString(out, 8, bcc);
    CoroutineScopes.writeParcelable(out, 9, intent, flags);
    // The callback is wrapped in a fresh binder on every write.
    CoroutineScopes.writeBinder(out, 10, new BinderWrapper(callback));
    // The boolean has no dedicated writer. A header for id 11 with size 4 is written, followed by
    // an int of 1 or 0.
    CoroutineScopes.writeHeader(out, 11, 4);
    out.writeInt(enabled ? 1 : 0);
    CoroutineScopes.writeBundle(out, 12, extras);
    // Needs the start position that beginHeader returned so it can close the same block. Changing
    // any id changes the layout that CREATOR must read.
    CoroutineScopes.endHeader(out, startPos);
  }

  public static final Parcelable.Creator<ParcelableRequest2> CREATOR = new ParcelableCreator(5);

  public final String title;

  public final String subject;

  public final String body;

  public final String sender;

  public final String recipient;

  public final String cc;

  public final String bcc;

  public final Intent intent;

  public final ParcelCallback callback;

  public final boolean enabled;

  public final Bundle extras;
}
