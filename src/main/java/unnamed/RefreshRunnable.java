package unnamed;

import android.content.Context;
import android.content.Intent;

import com.obmevik.emailavn.service.EmailService;
import com.emailonline.officemail.amoemail.R;

/** Starts the new-mail service in the foreground, as the main screen's sync start does. */
public final class RefreshRunnable implements Runnable {
    @Override
    public void run() {
        Context context = AppContextHolder.instance.context;
        Intent intent = new Intent(context, EmailService.class);
        intent.putExtra("key_content", context.getString(R.string.str_sync_data));
        context.startForegroundService(intent);
    }
}
