/*
 * Bundles many unrelated callback implementations into one class: the int kind, fixed at
 * construction, decides what target holds and how shared callbacks such as consume cast and use
 * it. Most interface methods assume one specific target type and cast to it directly, so calling a
 * method on a holder built for another kind fails with a ClassCastException. The type-specific
 * constructors set kind themselves: 1 for status bytes, 7 for a handler executor, 14, 15, 16, 22
 * and 26. The two-argument constructor takes both the kind and the target from the caller. The
 * code covers migration bookkeeping, database-name checks, JSON routing, RecyclerView edge
 * metrics, window insets, frame-layout delegation, response delivery, crash handling and a large
 * bit-mixing round over shared state.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevik.emailavn.common.BaseApplication;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.service.EmailService;
import com.obmevik.emailavn.ui.customview.CustomRecyclerView;
import com.obmevik.emailavn.ui.main.MailFragment;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.utils.EmailUtils;
import com.bytedance.sdk.openadsdk.api.init.PAGBidCallback;
import com.bytedance.sdk.openadsdk.api.init.PAGBidError;
import com.emailonline.officemail.amoemail.R;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * Implements fourteen interfaces at once. Only those whose casts match the current target work for
 * a given instance; the others throw on their first cast.
 */
public final class ObfuscatedHolder implements AdComponentViewParentApi, j73, qn3, dn3,
        PAGBidCallback, kq5, eg4, qv, m07, v7b, j69, ia8, vu9, sn8 {
    // Selects which of the wrapped behaviours the shared callbacks run.
    public final int kind;
    /**
     * Holds the object the current kind works on, such as a map, list, view, layout manager, byte
     * array, executor or helper. It is public and not final, so it can be replaced after
     * construction, and every cast below relies on it still matching kind.
     */
    public Object target;

    /**
     * Kind 13 gets an insertion-ordered map, which addMigration fills. Kind 20 gets the shared
     * immutable empty list, and every other value gets a fresh wu5(4).
     */
    public ObfuscatedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 13:
                this.target = new LinkedHashMap();
                return;
            case 20:
                this.target = Collections.EMPTY_LIST;
                return;
            default:
                this.target = new wu5(4);
                return;
        }
    }

    /**
     * Walks the entries in input.b.c and routes each one by its name. A name registered in
     * registry.b receives the JSONObject itself; otherwise a name in registry.c receives a copy
     * flattened to string values. For example {"count":3,"ok":true} becomes count to "3" and ok to
     * "true", because optString returns each value as text. The input is returned unchanged, so
     * calls can chain.
     */
    @Override
    public Object a(Object obj) {
        k48 batch = (k48) this.target;
        n49 input = (n49) obj;
        ni registry = batch.d;
        ArrayList arrayList = (ArrayList) input.b.c;
        int size = arrayList.size();
        int i = 0;
        // The size is read once before the loop, so entries appended to the list while it runs are
        // not visited.
        while (i < size) {
            Object obj2 = arrayList.get(i);
            i++;
            m49 entry = (m49) obj2;
            Map listeners = (Map) registry.b;
            String name = entry.a;
            JSONObject json = entry.b;
            // Entries with null JSON, or whose name is in neither map, are skipped without error.
            if (listeners.containsKey(name) && json != null) {
                ((hz7) listeners.get(name)).c(json);
                // The continue gives registry.b priority, so a name present in both maps never
                // reaches the registry.c callback.
                continue;
            }
            Map callbacks = (Map) registry.c;
            if (callbacks.containsKey(name) && json != null) {
                gz7 callback = (gz7) callbacks.get(name);
                HashMap hashMap = new HashMap();
                // Builds a fresh HashMap per entry, so each callback owns its own map and later
                // entries cannot change it.
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    String optString = json.optString(next);
                    if (optString != null) {
                        hashMap.put(next, optString);
                    }
                }
                callback.a(hashMap);
            }
        }
        return input;
    }

    /**
     * Each ViewGroup-style call is forwarded to the matching static access helper on the target
     * AdComponentFrameLayout, with the layout first and the remaining arguments in the same order.
     * The overloads differ only in which helper they reach, so editing one must keep that helper's
     * argument order.
     */
    @Override
    public void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) this.target, view, i, layoutParams);
    }

    @Override
    public void addView(View view) {
        AdComponentFrameLayout.access$901((AdComponentFrameLayout) this.target, view);
    }

    @Override
    public void addView(View view, int i) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) this.target, view, i);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) this.target, view, layoutParams);
    }

    /**
     * Generic constructor in which the caller supplies both kind and target. The target must have
     * the type that kind's methods cast to, for example a RecyclerView.LayoutManager for the edge
     * metrics or a kn8 for h.
     */
    public ObfuscatedHolder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void addView(View view, int i, int i2) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) this.target, view, i, i2);
    }

    /**
     * Kind 22 assembles an ho8 from six pieces of the graph, wrapping graph.Z in an h68 with
     * argument 1 first. Three of the arguments share the type zia, so swapping them still compiles
     * but changes behaviour.
     */
    public ObfuscatedHolder(yx7 graph) {
        this.kind = 22;
        wx7 provider = graph.Z;
        h68 adapter = new h68(provider, 1);
        zw7 source = graph.g;
        kx7 factory = graph.Y;
        zia firstProvider = graph.a0;
        zia secondProvider = graph.x;
        zia thirdProvider = graph.w;
        this.target = new ho8(source, factory, adapter, firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Kind 26 keeps only the map, which i later sends as the payload of sendMessageToNativeJs.
     */
    public ObfuscatedHolder(wg8 owner, Map map) {
        this.kind = 26;
        this.target = map;
    }

    /**
     * Kind 7 wraps the handler in a pk1, which deliverResponse then uses as its executor.
     */
    public ObfuscatedHolder(Handler handler) {
        this.kind = 7;
        this.target = new pk1(handler);
    }

    /**
     * Kind 1 holds response bytes. At least two are required because getStatusWord reads the final
     * two, and the array is copied so that later edits to the caller's array leave the stored
     * response intact.
     */
    public ObfuscatedHolder(byte[] bArr) {
        this.kind = 1;
        if (bArr.length < 2) {
            throw new IllegalArgumentException("Invalid APDU response data");
        }
        this.target = Arrays.copyOf(bArr, bArr.length);
    }

    @Override
    public void consume(Object obj) {
        // Kind 24 reports the target's error message to a show callback, and kind 25 hands the
        // target to obj's l1. Any other kind treats the target as an n69 pair and passes its b
        // field to obj's t.
        switch (this.kind) {
            case 24:
                y78 showCallback = (y78) obj;
                String message = ((jc8) this.target).getMessage();
                if (message == null) {
                    // A null message falls back to fixed text, so the callback always receives a
                    // non-null description, wrapped by at4.x with code 12.
                    message = "Internal show error.";
                }
                showCallback.a(at4.x(12, message, null));
                return;
            case 25:
                ((bg7) obj).l1((so7) this.target);
                return;
            default:
                r69 result = (r69) obj;
                n69 pair = (n69) this.target;
                o69 first = (o69) pair.a;
                result.t(pair.b);
                return;
        }
    }

    /**
     * Kind 16 keeps the open helper that m checks requested names against and opens.
     */
    public ObfuscatedHolder(a35 openHelper) {
        this.kind = 16;
        this.target = openHelper;
    }

    public ObfuscatedHolder(View view) {
        this.kind = 15;
        // API level 30 and above gets a pv4 whose e field is also set to the view; older levels
        // get a v22. Both are created with the argument 8.
        if (Build.VERSION.SDK_INT >= 30) {
            pv4 controller = new pv4(view, 8);
            controller.e = view;
            this.target = controller;
            return;
        }
        this.target = new v22(view, 8);
    }

    public ObfuscatedHolder(ok2 source) {
        this.kind = 14;
        mk2 firstDefault = mk2.a;
        nk2 secondDefault = nk2.a;
        this.target = source;
    }

    /**
     * Applies new window insets to the target CoordinatorLayout only when they differ from the
     * stored ones, so repeated identical dispatches skip the update and the layout request.
     */
    @Override
    public ax5 A(View view, ax5 insets) {
        xw5 impl = insets.a;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.n, insets)) {
            coordinatorLayout.n = insets;
            // The layout counts as having something to draw when insets.d() is positive.
            // setWillNotDraw(true) is passed only when that is false and there is no background:
            // d() of 0 with a null background gives true, and a positive d() gives false.
            coordinatorLayout.o = insets.d() > 0;
            coordinatorLayout.setWillNotDraw(!coordinatorLayout.o && coordinatorLayout.getBackground() == null);
            if (!impl.m()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewMap = cr5.a;
                    if (childAt.getFitsSystemWindows() && ((vo0) childAt.getLayoutParams()).a != null && impl.m()) {
                        break;
                    }
                }
            }
            // requestLayout runs on every change of insets, so the children are laid out again
            // with the new values.
            coordinatorLayout.requestLayout();
        }
        // The insets are returned as given rather than consumed, so dispatch to children is not
        // cut short here.
        return insets;
    }

    @Override
    public View B(int i) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(i);
    }

    /**
     * Gives the bottom edge of a child including its bottom margin. A decorated bottom of 500 with
     * bottomMargin 16 gives 516.
     */
    @Override
    public int C(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (a84) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.target).getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    /**
     * Forwards the menu to the target's s method.
     */
    @Override
    public void b(p63 menu, boolean z) {
        ((fi) this.target).s(menu);
    }

    @Override
    public void bringChildToFront(View view) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) this.target, view);
    }

    /**
     * Builds a new nw7 around the Application in the target's a field on every call, so callers do
     * not share one instance.
     */
    @Override
    public Object d() {
        Application application = (Application) ((wxa) this.target).a;
        return new nw7(application);
    }

    /**
     * Indexes migrations by start version, then by end version in a TreeMap, so the end versions
     * for one start stay sorted ascending. Adding a second migration with the same start and end
     * replaces the first and logs a warning; adding 1 to 2 twice keeps the later object.
     */
    public void addMigration(y83 migration) {
        int i = migration.a;
        int i2 = migration.b;
        LinkedHashMap map = (LinkedHashMap) this.target;
        Integer startVersion = i;
        Object existing = map.get(startVersion);
        // The inner map is created the first time a given start version appears.
        if (existing == null) {
            existing = new TreeMap();
            map.put(startVersion, existing);
        }
        TreeMap treeMap = (TreeMap) existing;
        if (treeMap.containsKey(Integer.valueOf(i2))) {
            Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(i2)) + " with " + migration);
        }
        treeMap.put(Integer.valueOf(i2), migration);
    }

    // Bit-sliced mixing round over the state words; the byte arrays are not used here.
    @Override
    public void g(byte[] input, byte[] output) {
        // Each state word is copied into a local, and new values are written back to the fields as
        // the round proceeds. Several fields, including T, N, z, p, H, G, h, y2, R0 and k, are
        // read before they are overwritten in the same call. Moving a write above its read
        // therefore changes the result.
        n07 state = (n07) this.target;
        int v0 = state.v0;
        int t0 = state.M0;
        int t1 = v0 & t0 ^ state.e1;
        int t2 = state.Q0;
        int k = state.k;
        int t3 = (t1 & t2 | k) ^ state.l2;
        int t4 = state.R0;
        int t5 = state.Y1 ^ t4 | t2;
        int t6 = state.h2 ^ t4;
        int t7 = state.S1 ^ t6;
        int t8 = ~k;
        int t9 = ~t2 & t4;
        int t10 = state.O0;
        int e0 = state.e0;
        int t11 = t10 | e0;
        int t12 = state.N1 ^ t11;
        int t13 = ~t11 & v0;
        // Each such line keeps the bits set in one word but clear in another. With O0 = 0b1100 and
        // e0 = 0b1010, t14 is 0b0010.
        int t14 = ~t10 & e0;
        int t15 = ~t14;
        int t16 = v0 & t15;
        int t17 = t16 ^ state.B1;
        int t18 = state.D;
        int t19 = v0 & t14;
        int t20 = t19 ^ state.L0;
        int t21 = state.R;
        int t22 = t11 ^ t19 ^ t2 ^ (t5 ^ t6) & t8 ^ ~(t17 ^ t7 & t8) & t18 ^ t21;
        // S1 is overwritten here, after its old value already fed t7 above.
        state.S1 = t22;
        int r21 = state.r2;
        int t23 = t22 | r21;
        int t24 = t18 & ~(t12 ^ (t0 ^ t16) & t2) ^ t3 ^ state.T;
        state.T = t24;
        int t25 = state.H1;
        int t26 = t25 & t24;
        int t27 = t25 | t24;
        int t28 = ~t25;
        int t29 = ~t24;
        int t30 = t25 & t29;
        int t31 = t25 ^ t24;
        int t32 = t18 & (t10 ^ (t2 | t14 ^ t13) ^ t20 & t8);
        int t33 = t18 & (state.x0 ^ (v0 ^ (t4 ^ t19 | t2)));
        int t34 = t10 ^ e0;
        int t35 = t34 ^ v0;
        int t36 = t33 ^ ((t2 | e0 & t15 ^ t19) & t8 ^ (t35 ^ t9)) ^ state.N;
        state.N = t36;
        int t37 = t36 & t25;
        int t38 = ~t37;
        int t39 = t25 & t38;
        int t40 = t36 ^ t25;
        int t41 = t25 | t36;
        int t42 = ~t36;
        int t43 = t25 & t42;
        int z = state.z;
        int t45 = t41 & t28;
        int t46 = t36 & t28;
        int t47 = t35 ^ t2 ^ (k | v0 ^ t2 & ~(v0 & ~t34 ^ t11)) ^ t32 ^ z;
        state.z = t47;
        int j = state.j;
        int t48 = ~t47;
        int t49 = j & t48;
        int b1 = state.b;
        int t50 = t47 | t49;
        int t51 = b1 & t50;
        int t52 = t47 | j;
        int t53 = j & t47;
        int t54 = ~j;
        int t55 = j ^ t47;
        int t56 = ~b1;
        int t57 = state.g0 & e0;
        int t58 = state.O | t57;
        int t59 = state.f1 ^ t58;
        int t60 = t57 ^ state.a1;
        int t61 = state.G;
        int t62 = b1 & ~t55;
        int t63 = state.p ^ (t59 ^ t60 & ~t61);
        state.p = t63;
        int t64 = ~t39 & t63;
        int t65 = t39 ^ t64;
        int t66 = t63 & t38;
        int t67 = t63 & t37;
        int t68 = t40 ^ t67;
        int t69 = t63 & t42;
        int t70 = t63 & t28;
        int t71 = t36 ^ t70;
        int t72 = state.F;
        int t73 = t72 | t45 ^ t70;
        int t74 = t63 & t25;
        int t75 = t64 ^ t40;
        int t76 = t25 ^ t74;
        int t77 = t41 ^ t74;
        int t78 = t39 ^ t63 & t46;
        int t79 = t36 ^ t67;
        int t80 = t36 ^ t63 & t36;
        int t81 = t63 & t43;
        int t82 = t36 ^ t81;
        int t83 = ~t40;
        int t84 = state.d1 | t21;
        int t85 = ~(state.o2 ^ t84) & state.j1;
        int t86 = state.F1 | t21;
        int t87 = state.o1 ^ t86 ^ t85 ^ state.g;
        int t88 = state.B0;
        int c1 = state.c1;
        int t89 = c1 ^ (t87 | t88);
        int t90 = state.T1;
        int t91 = state.M;
        int t92 = t91 & (t90 ^ t87 & t90);
        int t93 = state.e2 ^ t87;
        int v1 = state.v1;
        int t94 = ~t87;
        int t95 = t91 & ~(state.h0 ^ v1 & t94);
        int t96 = t87 | t90;
        int t97 = state.n1 & t94;
        int t98 = state.U0;
        int t99 = c1 ^ (state.J0 | t87);
        int t100 = state.Z1 & t94;
        int t101 = t91 & (state.k1 ^ t100);
        int o1 = state.o;
        int t102 = t47 & t54;
        int t103 = state.d2 ^ t87;
        int t104 = t87 & ~state.C1;
        int t105 = state.Q ^ t104 ^ state.d;
        int t106 = t103 ^ t91 & ~(state.T0 & t94) ^ (o1 | t98 ^ t97 ^ t91 & (t98 & t94)) ^ state.H;
        state.H = t106;
        int u0 = state.u0;
        int t107 = u0 & t106;
        int f0 = state.f0;
        int t108 = ~f0;
        int t109 = state.u2 ^ t106;
        int t110 = ~t106;
        int t111 = u0 & t110;
        int t112 = t111 ^ state.V1;
        int t113 = f0 | t111;
        int t114 = u0 ^ t113;
        int t115 = t111 ^ f0;
        int t116 = t107 ^ f0;
        int t117 = t106 & ~u0;
        int t118 = t106 & ~t117;
        int t119 = f0 | t118;
        int t120 = t118 ^ state.A;
        int t121 = u0 ^ t106;
        int t122 = f0 | t121;
        int t123 = t87 & state.h;
        int t124 = state.y2 ^ t123 ^ state.r;
        int t125 = t53 ^ t124;
        int t126 = t124 & t49;
        int t127 = t124 & t48;
        int t128 = t55 ^ t127;
        int t129 = t124 & ~t52;
        int t130 = t102 ^ t129;
        // Output words such as a2, h, y2, R0 and Y0 are derived from this round's new z, H and
        // t124. The h and y2 fields were read into t123 and t124 before these writes.
        state.a2 = t128 ^ b1 & ~(t47 ^ t124 & j) ^ (t130 ^ (t128 | b1)) & t110;
        int t131 = t124 & t47;
        state.h = t49 ^ t131 ^ (b1 | t125) ^ (t106 | t52 ^ t126 ^ t125 & t56);
        state.y2 = t125 ^ t51 ^ (t106 | b1 & ~(t102 ^ t127));
        int t132 = t27 & t29;
        int t133 = t24 & t28;
        int t134 = t24 & ~t26;
        state.R0 = (j ^ t129 ^ (b1 | t124)) & t110;
        state.Y0 = t47 ^ t124 ^ (j ^ t124) & t56 ^ (j ^ t128 & t56) & t110;
        int t135 = (t50 ^ t131) & t56;
        state.s2 = t130 ^ t62 ^ (t106 | t102 ^ t126 ^ t135);
        state.z0 = t53 ^ t124 & t53 ^ t53 & t56 ^ (t106 | j ^ t135);
        int t136 = t88 & t94;
        int t137 = t89 ^ t91 & (state.Q1 ^ t136);
        int t138 = ~o1;
        int t139 = t93 ^ t95 ^ (t87 & ~state.E ^ t92 | o1) ^ state.g2;
        state.g2 = t139;
        int t140 = ~t139;
        int t141 = t133 & t140;
        int t142 = t31 ^ t141;
        int t143 = state.I1;
        int t144 = t143 | t139;
        int t145 = t26 & t140;
        int t146 = state.L;
        int t147 = ~(t27 ^ t145) & t146;
        state.A2 = t27 ^ t147;
        int v = state.v;
        int t148 = ~v;
        state.L0 = t26 ^ t146 & t140;
        int t149 = t27 ^ (t139 | t31);
        state.l2 = t27 ^ (t139 | t26) ^ t146;
        int t150 = t139 | t25;
        int t151 = t26 ^ t150;
        state.C1 = t151 ^ (t146 | t149);
        state.Q1 = t151 ^ t147;
        int t152 = t139 | t134;
        int t153 = ~(t27 ^ t152) & t146;
        state.c = t146 | t150;
        int t154 = t25 & t140;
        int t155 = t154 & t146;
        state.B2 = t149 ^ t155;
        state.I0 = t30 ^ t27 & t140 ^ t151 & t146;
        state.X0 = t142 ^ ~(t30 ^ t152) & t146;
        state.n2 = t139 | t132;
        state.F1 = (t26 ^ t145) & t146;
        state.r1 = t133 ^ t141 ^ t146;
        // Several words, for example s0, W, Z0, Y, y, a0, k0, c0 and U, are xored with their
        // previous contents instead of replaced, so their values accumulate across rounds.
        state.s0 = t27 ^ t141 ^ state.s0;
        int t156 = t30 ^ t154;
        state.F0 = t156 ^ t155;
        state.e2 = t156 ^ t153;
        state.S0 = t26 ^ t30 & t140 & t146;
        int i0 = state.i0;
        int q0 = state.q0;
        int t157 = t139 & t148;
        int t158 = (t96 ^ t91 & ~(q0 ^ (t87 | i0))) & t138;
        int t159 = t87 & ~state.t2;
        int t160 = state.K0 ^ t159 ^ state.f;
        int t161 = t160 ^ t139;
        int t162 = v | t160 ^ (t143 | t161);
        int t163 = ~t143;
        int t164 = t160 & t140;
        int t165 = t143 | t164;
        int t166 = t139 | t164;
        int t167 = (t160 ^ t144) & t148;
        int t168 = t143 | t160;
        int t169 = ~t160;
        int t170 = t139 & t169;
        int t171 = state.T1 = t160 ^ t165 ^ (v | t170) ^ (t146 | t139 ^ t166 & t163 ^ (t170 ^ t161 & t163) & t148);
        int t172 = t139 & ~t170;
        int t173 = t143 | t172;
        int t174 = ~t146;
        // Chained assignments store several fields at once: M0 receives t160 ^ t173, and i1
        // receives that value xored with t157.
        int t175 = state.i1 = (state.M0 = t160 ^ t173) ^ t157;
        int t176 = (state.t2 = t139 ^ t173) ^ (v | t166 ^ t144) ^ (t172 ^ t143 ^ (t164 ^ t168) & t148) & t174;
        int t177 = (state.v1 = t171 ^ r21 & t176) ^ state.a0;
        state.a0 = t177;
        int t178 = state.k0 = (state.x2 = t171 ^ (t176 | r21)) ^ state.k0;
        int t179 = (t146 | t168 ^ (t170 ^ t160 & t163) & t148) ^ (t161 ^ t165 ^ t162);
        int t180 = state.m1 = t143 | (t160 | t139);
        int t181 = state.W;
        int t182 = t175 ^ (t180 ^ t167) & t174;
        state.W = t182 ^ (t179 | r21) ^ t181;
        int t183 = t182 ^ r21 & t179 ^ t10;
        state.O0 = t183;
        int t184 = t99 ^ t91 & ~(q0 ^ t87 & ~state.P);
        int t185 = state.Z;
        int t186 = t137 & t138;
        int t187 = t46 ^ t63 & t83;
        int t188 = state.Z = t184 ^ t158 ^ t185;
        int t189 = t87 & state.b2;
        int t190 = state.F2 ^ t189 ^ state.x;
        int t191 = ~t43 & t190;
        int t192 = t190 & t43;
        int t193 = ~t72;
        int j0 = state.j0;
        int t194 = state.C;
        int t195 = t77 ^ t191 ^ t73 ^ j0 & ~(t81 ^ t192 ^ (t82 ^ t190 & t36) & t193) ^ t194;
        state.s = t195;
        int t196 = ~t177;
        // The compound xor folds the new term into the old c0 rather than replacing it.
        state.c0 ^= (t66 ^ ~t69 & t190) & t193 ^ (t75 ^ ~t79 & t190) ^ j0 & ~(t43 ^ t190 & t80 ^ (t78 ^ t191 | t72));
        state.P1 = (state.Y = j0 & ~((t187 ^ ~t45 & t190) & t193 ^ (t68 ^ t190 & t41))
                ^ (t66 ^ t25 & ~t190 ^ (~t41 & t190 ^ t69 | t72)) ^ state.Y) & t183;
        int t197 = state.G = ((t76 | t190) ^ (t65 ^ t192 | t72)) & j0 ^ (t71 ^ ~t76 & t190 ^ (t72 | t190)) ^ t61;
        int t198 = state.D0 ^ t136 ^ t101 ^ t186 ^ state.d0;
        state.d0 = t198;
        int t199 = t198 | b1;
        int c2 = state.c2;
        int t200 = ~t199 & c2;
        int t201 = c2 & t198;
        int t202 = state.D0 = t198 ^ t201;
        int t203 = t198 & t56;
        int t204 = (state.M1 = t203 | b1) & c2;
        int t205 = t203 ^ state.o0;
        int t206 = t203 ^ c2;
        int t207 = state.k2 = t203 ^ c2 & t203;
        int t208 = b1 & ~t198;
        int t209 = state.g0 = t208 ^ ~t203 & c2;
        int t210 = c2 & t208;
        int t211 = state.e1 = b1 ^ t210;
        int t212 = state.A1 ^ t208;
        int t213 = ~(b1 & ~t208) & c2;
        int t214 = t199 ^ t213;
        int t215 = t198 ^ t213;
        int t216 = b1 ^ t213;
        int t217 = state.Z1 = t208 ^ t200;
        int t218 = t208 ^ state.G1;
        int t219 = state.z2 = t198 ^ b1;
        int t220 = t219 ^ c2;
        int t221 = b1 & t198;
        state.G0 = b1 ^ c2 & t221;
        int t222 = t221 ^ state.O1;
        int t223 = t203 ^ t201;
        int t224 = ~t21 & state.V0 ^ state.H0 ^ state.E0 ^ state.u;
        int t225 = ~t194;
        int e = state.e;
        int t226 = t224 & t225;
        int t227 = e ^ t226;
        int t228 = ~t224 & e;
        int t229 = ~t228 & e;
        int t230 = state.K;
        int t231 = t230 & ~t229;
        int t232 = t194 | t229;
        int t233 = t228 ^ t194;
        int t234 = t224 & ~e;
        int t235 = t234 | e;
        int t236 = e & t224;
        int t237 = t236 & t225;
        int t238 = state.q0 = t229 ^ (t194 | t224) ^ t230 & ~t237;
        int t239 = t224 | e;
        int t240 = state.d1 = t239 ^ t226;
        int t241 = t224 ^ e;
        int t242 = t241 & t225;
        int m = state.m;
        int t243 = t194 | t241;
        int t244 = state.K1;
        int t245 = t239 ^ t194 ^ t230 & (t236 ^ t237) ^ (t234 ^ t243 ^ t230 & t235) & ~m;
        int t246 = ~t245 & t244;
        state.P = t245 & ~t244;
        int t247 = t224 ^ t232 ^ t230 & ~(t241 ^ (t194 | t239)) ^ (e ^ t243 ^ t231 | m);
        int t248 = t230 & (t235 ^ t242);
        int t249 = state.X;
        int t250 = t233 ^ t248 ^ (m | t227 ^ t230 & t242);
        int t251 = t111 & t108;
        int t252 = t121 ^ t251;
        int t253 = (t106 | t111) ^ t122;
        int t254 = t247 | t244;
        int t255 = t250 ^ t244 & t247 ^ t249;
        state.X = t255;
        int t256 = ~t255;
        int t257 = ~t105;
        int t258 = t111 ^ t121 & t108 ^ t255 & ~t115;
        int t259 = t252 ^ t115 & t256 ^ (t105 | t258) ^ (t47 | t251 ^ t258 & t257) ^ o1;
        state.o = t259;
        int t260 = t255 & ~t112;
        int t261 = t255 & t120;
        int t262 = t109 ^ t255 ^ (t111 ^ t113 ^ t255 & ~(t106 ^ t106 & t108)) & t257
                ^ (t120 ^ (t120 | t255) ^ (t105 | t117 ^ t261)) & t48 ^ state.a;
        state.a = t262;
        state.D = t120 ^ t112 & t256 ^ (t105 | t251 ^ t260)
                ^ (t47 | t117 ^ t107 & t108 ^ t260 ^ (t106 ^ t255 & ~t253 | t105)) ^ t18;
        int t263 = t252 ^ t255 & ~t116 ^ (t114 ^ t261 | t105) ^ (t119 ^ t255 & t107 ^ (t105 | t251 ^ t255 & t108)) & t48
                ^ t230;
        state.B1 = t263;
        int t264 = t263 & t177;
        int t265 = t263 & t195;
        int t266 = t195 ^ t265;
        int t267 = t177 | t266;
        int t268 = t266 & t196;
        int t269 = t250 ^ t254 ^ state.J;
        state.J = t269;
        int t270 = t269 & r21;
        state.K0 = t270;
        int t271 = r21 & ~t270;
        int t272 = state.B;
        int t273 = t272 | t271;
        int t274 = ~r21;
        int t275 = ~t272;
        int t276 = t269 & t274 & t275;
        int t277 = t22 & (t270 ^ t276);
        int t = state.t;
        int t278 = ~t269;
        int t279 = t & t278;
        int t280 = t272 | t269;
        int t281 = r21 & t278;
        int t282 = t22 & t281;
        int t283 = t & t269;
        int t284 = f0 & t278;
        int t285 = ~t22;
        int l = state.l;
        int t286 = t272 & t284;
        int t287 = t269 ^ r21;
        int t288 = t272 | t287;
        int t289 = t287 & t275;
        int t290 = t160 | t281 & t275 ^ (t281 ^ t276) & t285 ^ t188 & (t271 ^ t273 ^ t289 & t285);
        int t291 = ~(t272 & (t284 ^ t & t284)) & l;
        int t292 = t188 & ~(t289 ^ (t22 | t287));
        int t293 = state.V0 = state.p0 ^ t288 & t285;
        int t294 = f0 ^ t283 ^ t272;
        int t295 = t160 | t269 ^ (r21 ^ t288) & t285 ^ t188 & ~(t269 ^ (t269 ^ state.I2 | t22));
        int t296 = f0 ^ t269;
        int t297 = t296 ^ state.t0;
        int t298 = t272 & t296;
        int t299 = t269 & t108;
        int t300 = t & t299;
        int t301 = (t299 ^ t300) & t272;
        int t302 = t272 & (t284 ^ t300);
        int t303 = t22 & ~(r21 ^ t280);
        int t304 = t287 ^ t280;
        state.u = t293 ^ t188 & (t304 ^ t303) ^ t295 ^ t224;
        int t305 = t269 | r21;
        int t306 = t274 & t305;
        int t307 = state.H0 = t306 ^ t289;
        int t308 = t305 ^ (t272 | t306);
        state.o1 = t308;
        int t309 = state.c1 = t308 ^ t277 ^ t188 & ~(t308 ^ t304 & t285);
        int t310 = t305 & t275;
        int t311 = t22 | t310;
        int t312 = ((state.n1 = t307 ^ t311) ^ t292) & t169 ^ t309 ^ t87;
        state.g = t312;
        state.e0 = t270 ^ t311 ^ t305 & t188 ^ t290 ^ e0;
        int t313 = state.U ^= t304 ^ t22 & ~(r21 ^ (t272 | t305)) ^ t188 & ~(t305 ^ t273 ^ t23)
                ^ (t160 | t310 ^ t282 ^ (t310 ^ t303) & t188);
        int t314 = t269 & f0;
        int t315 = ~t314;
        int t316 = t & t315;
        int n = state.n;
        int t317 = t195 & t196;
        int t318 = t & t314;
        int t319 = (n ^ t314 & t275) & l;
        int t320 = t269 & t315;
        int t321 = t296 ^ (t272 | t320);
        int t322 = (t314 ^ t318) & t272;
        int t323 = t314 ^ t279;
        int t324 = f0 | t269;
        int t325 = l & (state.g1 ^ t324);
        state.t0 = ~t197 & (state.y = t294 ^ (t323 ^ t272 & ~(t324 ^ t318)) & l
                ^ (t314 ^ t316 ^ t301 ^ l & ~(t323 ^ t298)) & t257 ^ state.y);
        state.Z0 = t323 ^ t272 & ~t316 ^ t325 ^ (t105 | t269 ^ t283 ^ l & ~(t & ~t324 ^ t286)) ^ state.Z0;
        int t326 = t324 ^ t ^ t302 ^ l & ~t321 ^ (t105 | t272 & ~(t324 & t278 ^ t316) ^ (t314 ^ t & ~t320) ^ t321 & l)
                ^ state.S;
        state.S = t326;
        int t327 = t326 ^ t265;
        int t328 = t327 & t196;
        int t329 = ~t312;
        int t330 = t263 & t326;
        int t331 = ~t326;
        int t332 = t195 & t331;
        int t333 = t332 ^ t330;
        int t334 = t326 ^ t195;
        int t335 = t334 ^ t263 ^ t268;
        int t336 = t326 & t195;
        int t337 = t263 & t336;
        int t338 = state.A = t336 ^ t263 ^ t177 ^ (t312 | t333 ^ t264);
        int t339 = t195 ^ t337;
        int t340 = t326 | t195;
        int t341 = t263 & t340;
        int t342 = t312 | t326 ^ t341 ^ t336 & t196;
        int t343 = t265 ^ (t177 | t340 ^ t263);
        int t344 = t312 | t343;
        int t345 = ~t195;
        int t346 = t340 & t345;
        int t347 = t267 ^ (t346 ^ t337 ^ (t177 | t326)) & t329;
        int t348 = t326 & t345;
        int t349 = state.V1 = t333 ^ (t348 ^ t263 & ~t346) & t196 ^ (t312 | (t348 ^ t263 & t348) & t177);
        int t350 = t219 ^ t213;
        int t351 = t312 | t339 ^ (t332 ^ t263 & ~t340) & t196;
        int t352 = state.f2 = t326 ^ t263 & t331 ^ (t177 | t195 ^ t330) ^ (t339 ^ (t195 ^ t341) & t196) & t329;
        int t353 = t297 ^ t291 ^ (t105 | t & t324 ^ t322 ^ t319) ^ t91;
        state.M = t353;
        state.h0 = t262 ^ t353;
        state.X1 = ~t262 & t353;
        int t354 = t313 & ~(state.T0 = ~(state.E0 = t262 & t353) & t353);
        int t355 = t353 | t262;
        state.n = t355;
        state.k1 = ~t178 & (t354 ^ t355);
        int t356 = ~t353;
        state.u2 = t355 & t356;
        state.x1 = t262 & t356;
        int t357 = t353 ^ t312;
        state.U0 = t357;
        state.J0 = t357 ^ t259;
        int t358 = t353 | t312;
        int t359 = t358 & t329;
        int t360 = t353 & t312;
        int t361 = t353 & t329;
        int t362 = ~t360;
        int t363 = t312 & t362;
        int t364 = t259 | t353;
        // The new C and R are computed in one chained expression, and A0 accumulates R through the
        // xor.
        int t365 = (state.R = (state.C = t238 ^ (t240 ^ t248 | m)) ^ t246) ^ state.A0;
        state.A0 = t365;
        state.o0 = (state.b2 = t219 ^ t365 & t206) ^ t36 & (c2 ^ ~t205 & t365);
        int t366 = ~t365;
        int t367 = state.m2 = t207 ^ t365 & ~t214;
        int t368 = t36 & (t216 ^ t218 & t366);
        int t369 = state.l1 = t219 ^ (t223 | t365);
        int t370 = state.y1 = (state.x0 = t350 ^ t365) ^ t36 & (t216 ^ ~t220 & t365);
        state.K1 = t209 ^ t365 & t198 ^ t36 & ~(t217 ^ state.J2 & t366) ^ (t36 & ~(t207 ^ t222 & t366) ^ t367) & t193 ^ t244;
        int t371 = t335 ^ t351;
        int t372 = t346 ^ (t327 ^ t328) & t329;
        int t373 = t343 ^ t344;
        int t374 = t199 ^ t200;
        int t375 = (t72 | t36 & (c2 ^ t208 & t366) ^ (t204 ^ t210 & t366)) ^ (t369 ^ t36 & ~(t209 ^ t212 & t366)) ^ i0;
        state.i0 = t375;
        int t376 = t375 & t358 ^ t358;
        int t377 = ~t259;
        int t378 = t334 ^ t337 ^ t317 ^ t342;
        state.A1 = t375 ^ t376 & t377;
        state.j1 = t376 ^ t364;
        int t379 = state.I = t360 ^ ~t363 & t375;
        int t380 = ~t358 & t375;
        int t381 = t359 ^ t380;
        state.f1 = t360 ^ (t381 | t259);
        int t382 = t375 & t353;
        state.F2 = t360 ^ t259 & (t360 ^ t382);
        state.a1 = t380;
        state.O1 = t358 ^ t380;
        state.o2 = t357 ^ t375 ^ t381 & t259;
        state.p0 = ~(t375 & t361) & t259 ^ (t361 ^ t375);
        state.J2 = t312 ^ t375 & t362;
        state.h2 = ~(t312 ^ t375 & t357) & t259 ^ (state.W0 = t360 ^ ~t357 & t375);
        state.x = (state.d2 = (t375 | t373) ^ t338) ^ t190;
        state.f = (t375 | t372) ^ t349 ^ t160;
        state.N1 = t379 ^ (t357 ^ t382) & t377;
        state.d = (t347 | t375) ^ t371 ^ t105;
        state.I2 = t375 & t329 & t259 ^ t375;
        state.Y1 = t375 & t360 & t377;
        state.g1 = t353 ^ t382;
        state.r = (state.Q = t352 ^ (t378 | t375)) ^ t124;
        state.t1 = t211 ^ (t215 | t365);
        // G1 uses the newly written B0 and k and is masked with the complement of the new O0, so
        // it must stay after all three writes.
        state.G1 = (state.k = ((state.B0 = t202 ^ (t374 | t365)) ^ t368) & t193 ^ t370 ^ k) & ~t183;
    }

    /**
     * Starts the operation at most once. Only states 1 and 2 are accepted, and once c is set,
     * later calls get the same future back instead of starting again. The first call moves the
     * state to 2, records the request, calls f.m() and registers a c7 callback on the future
     * through or7.h before returning it. Any other state yields a future failed with qn8(2), built
     * while holding the lock and returned after it.
     */
    @Override
    public au2 h(fo7 request) {
        kn8 holder = (kn8) this.target;
        yu9 failed;
        synchronized (holder.b) {
            int i = holder.h;
            if (i == 1 || i == 2) {
                if (holder.c) {
                    return holder.a;
                }
                holder.h = 2;
                holder.c = true;
                holder.e = request;
                holder.f.m();
                qr7 future = holder.a;
                c7 callback = new c7(holder, 13);
                nr7 executor = or7.h;
                future.a.c(callback, executor);
                return future;
            }
            failed = ed3.s(new qn8(2));
        }
        return failed;
    }

    /**
     * Sends the stored map to obj under the message name sendMessageToNativeJs.
     */
    @Override
    public void i(Object obj) {
        ((wu7) obj).c("sendMessageToNativeJs", (Map) this.target);
    }

    /**
     * Gives the top edge including the top margin, which is subtracted because it lies above the
     * decorated top. A decorated top of 100 with topMargin 8 gives 92.
     */
    @Override
    public int k(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (a84) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.target).getDecoratedTop(view) - layoutParams.topMargin;
    }

    /**
     * The usable area starts at the top padding.
     */
    @Override
    public int l() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingTop();
    }

    /**
     * Opens the helper's database only when the requested name matches the configured one. The
     * names match when they are equal outright or when both give equal results from l05.k0 with
     * '/'; anything else throws. A helper with a null database name counts as in-memory and
     * accepts only the conventional ':memory:' name. On success the result of openHelper.P() is
     * wrapped in a w25.
     */
    @Override
    public dg4 m(String fileName) {
        a35 openHelper = (a35) this.target;
        String databaseName = openHelper.getDatabaseName();
        if (databaseName != null) {
            if (!databaseName.equals(fileName) && !l05.k0('/', databaseName, databaseName).equals(l05.k0('/', fileName, fileName))) {
                throw new IllegalArgumentException(("This driver is configured to open a database named '" + openHelper.getDatabaseName() + "' but '" + fileName + "' was requested.").toString());
            }
        } else if (!fileName.equals(":memory:")) {
            throw new IllegalArgumentException(ApplicationModule.concat("This driver is configured to open an in-memory database but a file-based named '", fileName, "' was requested.").toString());
        }
        return new w25(openHelper.P());
    }

    /**
     * Reports the menu opening to the window callback when one is set, and returns true whether or
     * not one exists.
     */
    @Override
    public boolean n(p63 menu) {
        Window.Callback callback = ((fi) this.target).l.getCallback();
        if (callback != null) {
            // 108 is the support action bar feature id.
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public boolean o() {
        return true;
    }

    /**
     * View lifecycle, measuring and focus calls are relayed like addView, each to its own access
     * helper on the target frame layout.
     */
    @Override
    public void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) this.target);
    }

    @Override
    public void onBiddingTokenCollected(String str) {
        ((eh3) (zs4) this.target).y(str);
    }

    /**
     * Converts the bid error into a jj8 carrying its code, message and a fixed ad-source string,
     * and passes it through the callback's b field. A RemoteException from that call is logged
     * with an empty message instead of propagating.
     */
    @Override
    public void onBiddingTokenFailed(PAGBidError pAGBidError) {
        zs4 callback = (zs4) this.target;
        int code = pAGBidError.getCode();
        String message = pAGBidError.getMessage();
        eh3 adapterCallback = (eh3) callback;
        try {
            ((lk7) adapterCallback.b).a(new jj8(code, message, "com.pangle.ads", null, null));
        } catch (RemoteException e) {
            lj8.g("", e);
        }
    }

    /**
     * Connection events go straight to the target f32, as u does below.
     */
    @Override
    public void onConnected() {
        ((f32) this.target).onConnected();
    }

    @Override
    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) this.target);
    }

    @Override
    public void onMeasure(int i, int i2) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) this.target, i, i2);
    }

    @Override
    public void onVisibilityChanged(View view, int i) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) this.target, view, i);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) this.target, z);
    }

    /**
     * Reads an object of class cls from an already parsed tree, and a null tree returns null
     * before any reader is built. The reader's object, name and index stacks start with 32 slots
     * each. k0 pushes the tree as the first element, and then the target adapter's c field reads
     * it with the type token.
     */
    public Object fromJson(nl2 json, Class cls) {
        com.google.gson.a gson = ((TreeTypeAdapter) this.target).c;
        TypeToken typeToken = TypeToken.get((Type) cls);
        if (json == null) {
            return null;
        }
        bn2 reader = new bn2(bn2.e);
        reader.a = new Object[32];
        reader.b = 0;
        reader.c = new String[32];
        reader.d = new int[32];
        reader.k0(json);
        return gson.b(reader, typeToken);
    }

    /**
     * Combines the last two bytes big-endian, with the second-to-last as the high byte. Masking
     * with 255 stops sign extension of each byte. Bytes 0x90 0x00 give 0x9000, which becomes
     * -28672 once cast to short, so comparisons against an int literal must account for the sign.
     */
    public short getStatusWord() {
        byte[] bArr = (byte[]) this.target;
        return (short) (((bArr[bArr.length - 1] & 255) | ((bArr[bArr.length - 2] & 255) << 8)));
    }

    /**
     * Runs under the controller's lock, so uncaught exceptions from several threads are handled
     * one after another. The message is logged only when debug logging, level 3, is enabled for
     * the tag.
     */
    public void handleUncaughtException(jp4 settingsProvider, Thread thread, Throwable th) {
        oq0 controller = (oq0) this.target;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            wz6.h();
            long currentTimeMillis = System.currentTimeMillis();
            gs0 worker = (gs0) controller.e.b;
            mq0 task = new mq0(controller, currentTimeMillis, th, thread, settingsProvider);
            z9b pending;
            // The result of f on the current worker.d, given the executor and the wrapped task,
            // replaces worker.d while worker.c is held. Concurrent callers therefore cannot
            // overwrite each other's update.
            synchronized (worker.c) {
                pending = ((z9b) worker.d).f((ExecutorService) worker.b, new r2(task, 3));
                worker.d = pending;
            }
            // Any exception from ho5.a(pending) is logged instead of thrown, and a timeout gets
            // its own message about fetching settings.
            try {
                ho5.a(pending);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e2) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2);
            }
        }
    }

    /**
     * Marks the request as delivered under its own lock before posting, records a post-response
     * marker, then hands a qk1 holding the request, response and runnable to the pk1 executor.
     * That executor wraps the handler passed to the kind-7 constructor.
     */
    public void deliverResponse(db4 request, xc4 response, x6 runnable) {
        synchronized (request.d) {
            request.i = true;
        }
        request.a("post-response");
        ((pk1) this.target).execute(new qk1(0, request, response, runnable));
    }

    /**
     * Layout-parameter and measured-size calls are forwarded to the target's access helpers like
     * the other frame-layout overrides.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) this.target, layoutParams);
    }

    @Override
    public void setMeasuredDimension(int i, int i2) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) this.target, i, i2);
    }

    @Override
    public void u(int i) {
        ((f32) this.target).u(i);
    }

    /**
     * The usable area ends at the height minus the bottom padding: a layout 1000 pixels tall with
     * 40 bottom padding gives 960.
     */
    @Override
    public int v() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    /**
     * Throwables passed here are dropped without logging.
     */
    @Override
    public void w(Throwable th) {
    }
}
