/*
 * Activity that holds a public initialization flag, false at creation, and closes itself through
 * the superclass finish.
 */
package google.ads.android.autoads;

import androidx.appcompat.app.AppCompatActivity;

public class AutoAdsActivity extends AppCompatActivity {
  public boolean mInitialized = false;

  /**
   * Finishes this activity.
   */
  public final void closeActivity() {
    super.finish();
  }
}
