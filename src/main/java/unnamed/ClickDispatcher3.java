/*
 * One click listener type serves several screens. The kind passed at construction picks a fixed
 * action, and the stored target is cast to the type that action needs. Actions include exporting
 * an agenda card, cancelling a dialog, handling a click or detail action, finishing, pressing back
 * on the settings screen, and starting the sign-in screen again from the main screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quaridor.calendar.AgendaCardView;
import com.quaridor.calendar.home.EventDetailActivity;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.ui.setting.SettingActivity;
import com.obmevik.emailavn.ui.signin.SignInActivity;
import com.bytedance.sdk.openadsdk.common.tpx;

/** Shared click listener; {@code kind} selects what is done with {@code target}. */
public final class ClickDispatcher3 implements View.OnClickListener {
    public final int kind;


    public final Object target;
    public ClickDispatcher3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        // The target must match the type its kind expects, or the cast throws ClassCastException
        // at click time; every kind above 6 takes the default branch.
        switch (i) {
            case 0:
                ((AgendaCardView) obj).onExportToDevice("empty", false);
                return;
            case 1:
                ((AlertDialog) obj).cancel();
                return;
            case 2:
                ((Runnable1) obj).handleClick();
                return;
            case 3:
                ((EventDetailActivity) obj).handleAction(1);
                return;
            case 4:
                Context context = (MainActivity)(obj);
                Intent intent = new Intent(context, SignInActivity.class);
                // This boolean extra marks the launch as a repeat sign-in.
                intent.putExtra("EXTRA_RESIGN_IN", true);
                context.startActivity(intent);

                return;
            case 5:
                ((Finishable) obj).finish();
                throw null;
            case 6:
                ((SettingActivity) obj).getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                tpx.a((tpx) obj, view);
                return;
        }
    }
}
