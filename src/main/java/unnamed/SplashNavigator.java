package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.ui.signin.SignInActivity;
import com.obmevik.emailavn.ui.splash.SplashActivity;
import kotlin.jvm.functions.Function1;

/**
 * Where the splash goes once it ends (once merged into ActionHandler2 as its default kind): the
 * main screen with a signed-in account, else sign-in; either replaces the task.
 */
public final class SplashNavigator implements Function1 {
    public final Object owner;

    public SplashNavigator(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object arg) {
        Activity activity = (SplashActivity) owner;
        Object[] logArgs = new Object[2];
        logArgs[0] = "SplashActivity";
        SplashResult result = (SplashResult) arg;
        int screenId = SplashActivity.INITIAL_STATE;
        logArgs[1] = StringUtils3.concat("Type direction:", result.direction.name());
        Logger.log(logArgs);
        Intent var55;
        if (result.loggedIn) {
            var55 = new Intent(activity, MainActivity.class);
            var55.setFlags(268468224);
            var55.setAction("action_main");
            activity.startActivity(var55);
        } else {
            var55 = new Intent(activity, SignInActivity.class);
            var55.setFlags(268468224);
            var55.setAction("sign_in");
            activity.startActivity(var55);
        }

        return kotlin.Unit.INSTANCE;
    }
}
