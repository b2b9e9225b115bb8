/*
 * Callback contract that reports registration info, an integer error code, or a parcelable request
 * result.
 */
package unnamed;

import android.os.IInterface;

public interface AdCallback extends IInterface {

  void onRegistered(RegistrationInfo registrationInfo);

  void onError(int paramInt);

  void onResult(ParcelableRequest parcelableRequest);
}
