/*
 * Argument converter that ignores its inputs and always returns the inneractive_webview_mraid view
 * id.
 */
package unnamed;

import com.fyber.inneractive.sdk.R$id;

import java.util.ArrayList;

public final class WebViewIdGetter implements ArgumentConverter {

  @Override
  public final Object convert(ArrayList arrayList, ExecutionContext context) {
    return R$id.inneractive_webview_mraid;
  }
}
