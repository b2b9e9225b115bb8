/*
 * Packs several small one-argument callbacks into one Function1. The constructor stores a target
 * object and a kind number, and invoke switches on that kind to decide how to cast the target and
 * the argument and what to do with them. The branches delete an Email row through a SQLite
 * connection, choose an event title, update a toolbar's last sync text, unlock a mutex, answer a
 * back press and complete a job. Each instance is fixed to one kind when it is built, so the same
 * object always runs the same branch.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;

import com.quaridor.calendar.ics.InviteCardView;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.ui.push.PushLinkActivity;
import com.emailonline.officemail.amoemail.R;
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;

import androidx.activity.OnBackPressedCallback;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.sync.Mutex;

public final class ActionHandler implements Function1 {
   public final int kind;
   public final Object target;

   /**
    * Always kind 5, so invoke will unlock this mutex; the second argument is not kept.
    */
   public ActionHandler(Mutex target, Object owner) {
      this.kind = 5;
      this.target = target;
   }

   public ActionHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg1) {
      try {
         int kind = this.kind;
         String text = null;
         Unit unit = Unit.INSTANCE;
         Object target = this.target;
         switch(kind) {
         case 0:
            String emailId = (String)target;
            SQLiteConnection database = (SQLiteConnection)arg1;
            // Deletes rows whose emailId equals the target string. The result is the connection's
            // changed-row count after the step, for example 1 when one email matched.
            SQLiteStatement statement = database.prepare("DELETE FROM Email WHERE emailId = ?");

            try {
               if (emailId == null) {
                  statement.bindNull(1);
               } else {
                  statement.bindText(1, emailId);
               }

               statement.step();
               return SQLiteConnectionUtil.getTotalChangedRows(database);
            } finally {
               // Runs even when step throws, so the prepared statement is released on every path.
               statement.close();
            }
         case 1:
            EntryStore store = (EntryStore)target;
            StoreEntry entry = (StoreEntry)arg1;
            Intrinsics.checkNotNullParameter(entry, "entry");
            return new EntryHandle(store, entry);
         case 2:
            Resources resources = (Resources)target;
            CalendarEvent event = (CalendarEvent)arg1;
            int cardFlag = InviteCardView.NONE;
            Intrinsics.checkNotNullParameter(event, "it");
            String title = event.title;
            if (title != null) {
               // Blank titles such as "   " fall through to the localized no-title label, so the
               // caller always gets a non-null string.
               if (StringUtils.isBlank(title) ^ true) {
                  text = title;
               }

               if (text != null) {
                  return text;
               }
            }

            text = resources.getString(R.string.no_title_label);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            return text;
         case 3:
            MainActivity mainActivity = (MainActivity)target;
            String lastSync = (String)arg1;
            int mainFlag = MainActivity.DEFAULT_FLAG;
            mainActivity.getMainToolbar().setLastSync(lastSync);
            return unit;
         case 4:
            return MaxAdRevenueListener.a((Bundle)target, (String)arg1);
         case 5:
            Mutex mutex = (Mutex)target;
            Throwable error = (Throwable)arg1;
            // The throwable argument is ignored; each call releases the mutex without an owner
            // token.
            mutex.unlock(null);
            return unit;
         case 6:
            PushLinkActivity pushActivity = (PushLinkActivity)target;
            OnBackPressedCallback callback = (OnBackPressedCallback)arg1;
            int pushFlag = PushLinkActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
            // Maps the phase to ordinal + 1 so that a null phase gives -1 and lands in the default
            // branch. For example, ordinal 3 gives 4 and finishes with result -1 and "linked".
            VerificationState state = (VerificationState)pushActivity.getViewModel().phase.getValue();
            if (state == null) {
               kind = -1;
            } else {
               kind = state.ordinal() + 1;
            }

            switch(kind) {
            case 3:
               pushActivity.getViewModel().fail(PushLinkError.CONSENT_DENIED);
               break;
            case 4:
               pushActivity.finishWithResult(-1, "linked");
               break;
            case 5:
               PushLinkError lastError = pushActivity.getViewModel().getError();
               if (lastError != null) {
                  text = lastError.name();
               }

               if (text == null) {
                  text = "UNKNOWN_ERROR";
               }

               // Falls back to UNKNOWN_ERROR when no error is recorded, so the reason reads like
               // "failed_CONSENT_DENIED" or "failed_UNKNOWN_ERROR".
               pushActivity.finishWithResult(0, "failed_" + text);
               break;
            default:
               pushActivity.finishWithResult(0, "skipped");
            }

            return unit;
         default:
            // Any kind other than 0 to 6 lands here and completes the controller's job; the
            // throwable argument is not used.
            SplashAdController controller = (SplashAdController)target;
            Throwable cause = (Throwable)arg1;
            ((CompletableJob) controller.job).complete();
            return unit;
         }
      } catch (Throwable thrown) {
         // Every exception from any branch, checked ones included, leaves invoke as it was thrown
         // rather than wrapped.
         throw rethrow(thrown);
      }
   }

   // rethrows any throwable, checked ones included, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
