/*
 * Declares three hooks: onStart, onResult receiving a CallbackResult, and onFinish.
 */
package unnamed;

public interface Callback3 {
  void onStart();

  void onResult(CallbackResult result);

  void onFinish();
}
