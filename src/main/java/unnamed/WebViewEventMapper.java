/*
 * Converts a bridge call's argument list into a value, with the conversion chosen by kind: the
 * string tags of a diagnostic event, the game id, a web view event category, or a reward name.
 * Where a branch needs input, it reads only the first list element.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.core.properties.ClientProperties;
import com.unity3d.services.core.webview.WebViewEventCategory;

import quasavel.v1.DiagnosticEventRequestOuterClass;

import java.util.ArrayList;
import java.util.Map;

public final class WebViewEventMapper implements ArgumentConverter {
    public final int kind;

    public WebViewEventMapper(AbstractBridge abstractBridge, int mode) {
        this.kind = mode;
    }

    @Override
    public final Object convert(ArrayList arrayList, ExecutionContext executionContext) {
        switch (this.kind) {
            case 0:
                // An empty list makes get throw IndexOutOfBoundsException, and an element of
                // another type fails the cast; the same holds for the other branches that read
                // index 0.
                DiagnosticEventRequestOuterClass.DiagnosticEvent diagnosticEvent = (DiagnosticEventRequestOuterClass.DiagnosticEvent) arrayList.get(0);
                Map<String, String> stringTags = diagnosticEvent.getStringTagsMap();
                return stringTags;
            case 1:
                return ClientProperties.getGameId();
            case 2:
                String category = (String) arrayList.get(0);
                // The switch narrows by hashCode first and then confirms with equals, because
                // different strings can share a hash. A matching hash with unequal text breaks out
                // instead of returning.
                switch (category.hashCode()) {
                    case -1810696374:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.LIFECYCLE;
                        }
                        break;
                    case -1166291365:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.STORAGE;
                        }
                        break;
                    case -276710660:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.VIDEOPLAYER;
                        }
                        break;
                    case -54373961:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.CONNECTIVITY;
                        }
                        break;
                    case 63879010:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.CACHE;
                        }
                        break;
                    case 1167718561:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.BROADCAST;
                        }
                        break;
                    case 1813675631:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.REQUEST;
                        }
                        break;
                    case 1815350732:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.RESOLVE;
                        }
                        break;
                    case 1926303783:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.ADUNIT;
                        }
                        break;
                }
                // Any category that matches no case, including one with an unlisted hash, maps to
                // null rather than throwing.
                return null;
            default:
                // Every kind other than 0, 1 and 2 ends here, so the first element must be a
                // PAGRewardItem.
                PAGRewardItem rewardItem = (PAGRewardItem) arrayList.get(0);
                String rewardName = rewardItem.getRewardName();
                return rewardName;
        }
    }
}
