/*
 * A single Function0 that runs one of several unrelated actions chosen by classId, casting its two
 * stored objects to the types that case expects. The cases cover an attribution call, attaching an
 * ad session to an activity, and marking navigation transitions complete. Others handle ad-viewer
 * invocations, notify an HTTP/2 listener of a new stream, build a map of alternative element
 * names, and, by default, run a service lookup. If the stored objects don't match the chosen id,
 * invoke throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.unity3d.ads.core.domain.attribution.AndroidAttribution;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchingCallable implements Function0 {
    public final int classId;
    public final Object first;
    public final Object second;

    /**
     * classId selects the branch in invoke; first and second must have the types that branch casts
     * to.
     */
    public DispatchingCallable(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Always selects case 2; navEntry and navOptions are not stored.
     */
    public DispatchingCallable(NavEntry navEntry, NavState navState, NavOptions navOptions, androidx.fragment.app.o fragment) {
        this.classId = 2;
        this.first = navState;
        this.second = fragment;
    }

    @Override
    public final Object invoke() {
        // Any id other than 0 to 5 goes to the default service lookup.
        switch (this.classId) {
            case 0:
                return AndroidAttribution.a((AndroidAttribution) this.first, (Context) this.second);
            case 1:
                ((AdSession2) this.first).attach((Activity) this.second);
                return Unit.INSTANCE;
            case 2:
                NavState navState = (NavState) this.first;
                androidx.fragment.app.o fragment = (androidx.fragment.app.o) this.second;
                // Marks each entry in the current transition state as complete, because this
                // fragment's view model is being cleared.
                for (NavEntry navEntry : (Iterable<NavEntry>) navState.transitions.state.getValue()) {
                    if (NavOptions.isLoggingEnabled()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + navEntry + " due to fragment " + fragment + " viewmodel being cleared");
                    }
                    navState.markTransitionComplete(navEntry);
                }
                return Unit.INSTANCE;
            case 3:
                HandleInvocationsFromAdViewer handleInvocationsFromAdViewer = (HandleInvocationsFromAdViewer) this.first;
                return HandleInvocationsFromAdViewer.O((AdObject) this.second, handleInvocationsFromAdViewer);
            case 4:
                Http2Session session = (Http2Session) this.first;
                Http2StreamHandle stream = (Http2StreamHandle) this.second;
                try {
                    // Lets the checked IOException be caught below.
                    if (false) {
                        throw (IOException) null;
                    }
                    // If the listener throws IOException, the failure is logged at level 4 and the
                    // stream is closed with PROTOCOL_ERROR. Any IOException from that close is
                    // swallowed.
                    session.listener.onStream(stream);
                } catch (IOException e) {
                    PlatformLog platformLog = PlatformLog.INSTANCE;
                    PlatformLog.INSTANCE.log(4, "Http2Connection.Listener failure for " + session.connectionName, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        stream.close(StreamErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return Unit.INSTANCE;
            case 5:
                EventSource eventSource = (EventSource) this.first;
                JsonContext jsonContext = (JsonContext) this.second;
                // A LinkedHashMap keeps names in element order; each value is the index of the
                // element that claimed the name.
                Map map = new LinkedHashMap<>();
                MiscHelpers.checkInlineKind(jsonContext, eventSource);
                int count = eventSource.elementCount();
                for (int i = 0; i < count; i++) {
                    Iterable annotations = eventSource.elementAnnotations(i);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : annotations) {
                        if (obj instanceof AlternativeNames) {
                            arrayList.add(obj);
                        }
                    }
                    // An AlternativeNames annotation is used only when exactly one is present on
                    // the element; zero or several are ignored.
                    AlternativeNames alternativeNames = (AlternativeNames) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (alternativeNames != null) {
                        String[] strArrNames = alternativeNames.names();
                        if (strArrNames != null) {
                            for (String str : strArrNames) {
                                // "enum value" for ENUM kinds and "property" otherwise; used only
                                // in the error message.
                                String napName = Intrinsics.areEqual(eventSource.getKind(), SerialKinds.ENUM) ? "enum value" : "property";
                                // A name already claimed by any element throws, naming both
                                // elements. For example, if element 0 lists "a" and element 2 also
                                // lists "a", the message cites elements 0 and 2.
                                if (map.containsKey(str)) {
                                    throw new DuplicateNameException("The suggested name '" + str + "' for " + napName + " " + eventSource.elementName(i) + " is already one of the names for " + napName + " " + eventSource.elementName(((Number) MapUtils.getValue(str, map)).intValue()) + "" + eventSource);
                                }
                                map.put(str, i);
                            }
                        }
                    }
                }
                // An empty result is replaced by the shared EmptyMaps.EMPTY.
                return map.isEmpty() ? EmptyMaps.EMPTY : map;
            default:
                return ServiceProvider.S((UnityAdsModule) this.first, (ServicesRegistry) this.second);
        }
    }
}
