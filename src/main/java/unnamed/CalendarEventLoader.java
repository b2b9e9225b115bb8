/*
 * Runs as a coroutine body that loads the invite card model for the request's uid and account.
 * Unless the request skips the overlap check or the card view reports cancellation, it then
 * collects calendar instances that overlap the invite's start and end. invoke builds a fresh
 * loader through create and runs invokeSuspend directly, which has no suspension points and
 * returns a Pair2 of the model and the instance list. Ids of events that match the invite's uid
 * are gathered first and used at the end to drop matching instances. Query failures are swallowed,
 * leaving whatever was collected before the failure.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.quaridor.calendar.ics.InviteCardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/** Loads the invite card and the calendar instances that overlap the invite's time range. */
public final class CalendarEventLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public CalendarEventLoader(Continuation completion, InviteEvent request, Context context, InviteCardView cardView) {
      super(2, completion);
      this.request = request;
      this.context = context;
      this.cardView = cardView;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the value this body was resumed with carries a failure; otherwise the value is
      // ignored.
      ResultKt.throwOnFailure(result);
      Context context = this.context;
      Intrinsics.checkNotNull(context);
      InviteEvent request = this.request;
      InviteCardModel model = InviteCardModel.load(context, request.uid, this.cardView.accountEmail);
      // Stays empty when the check is skipped, the card is cancelled or calendar permission is
      // missing, so the result then holds only the model.
      Iterable events = Collections.emptyList();
      if (!request.skipOverlapCheck && !this.cardView.isCancelled()) {
         long st = request.startMillis;
         long ed = request.endMillis;
         String uid = request.uid;
         Set existing;
         // A null or blank uid gives an empty id set, so no instance is dropped later.
         if (uid != null && !StringUtils.isBlank(uid)) {
            HashSet ids = new HashSet<>();
            existing = ids;
            try {
               // Matches the uid against either of two event columns, so an event stored under
               // either one counts as already belonging to the invite.
               Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                     new String[]{"_id"}, "uid2445=? OR sync_data1=?", new String[]{uid, uid}, null);
               if (cursor != null) {
                  try {
                     while (cursor.moveToNext()) {
                        ids.add(cursor.getLong(0));
                     }
                  } catch (Throwable t) {
                     // Closes the cursor while keeping the original throwable, then rethrows it
                     // into the outer catch, which swallows it; ids read before the failure stay
                     // in the set.
                     CloseableKt.closeFinally(cursor, t);
                     throw t;
                  }
                  cursor.close();
               }
            } catch (Throwable e) {
               // Query failures are recorded and otherwise ignored.
               ResultKt.createFailure(e);
            }
         } else {
            existing = Collections.emptySet();
         }

         if (com.obmevik.emailavn.ui.calendar.CalendarAccess.hasCalendarPermission(context, false)) {
            Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
            // Widens the queried range by 86,400,000 ms (one day) on each side, and the test below
            // narrows results back to the exact range; for example, st at 10:00 gives a query
            // start of 10:00 the day before.
            ContentUris.appendId(builder, st - (long)(1000 * 60 * 60 * 24));
            ContentUris.appendId(builder, ed + (long)(1000 * 60 * 60 * 24));
            Uri instancesUri = builder.build();
            ArrayList instances = new ArrayList<>();
            events = instances;
            try {
               Cursor cursor = context.getContentResolver().query(instancesUri, EventInstance.PROJECTION, "visible=1", null, "begin ASC");
               if (cursor != null) {
                  try {
                     // Collect visible instances overlapping the invite's time range.
                     while (cursor.moveToNext()) {
                        // Rows whose column 7 holds 2 are skipped outright.
                        if (cursor.getInt(7) != 2) {
                           boolean isAllDay = cursor.getInt(5) != 0;
                           // All-day instances are skipped here, so only timed instances reach the
                           // overlap test.
                           if (isAllDay) {
                              continue;
                           }
                           long begin = cursor.getLong(3);
                           long end = cursor.getLong(4);
                           if (isAllDay) {
                              begin -= (long) TimeZone.getDefault().getOffset(begin);
                              end -= (long) TimeZone.getDefault().getOffset(end);
                           }

                           // The overlap test is strict: with st at 10:00 and ed at 11:00, an
                           // instance from 09:00 to 10:00 fails because its end equals st, while
                           // one from 10:30 to 11:30 passes.
                           if (end > st && begin < ed) {
                              instances.add(new EventInstance(cursor.getLong(0), cursor.getString(1),
                                    cursor.getString(2), begin, end, isAllDay, cursor.getInt(6)));
                           }
                        }
                     }
                  } catch (Throwable t) {
                     CloseableKt.closeFinally(cursor, t);
                     throw t;
                  }
                  cursor.close();
               }
            } catch (Throwable e) {
               // Query failures are recorded and otherwise ignored.
               ResultKt.createFailure(e);
            }
         }

         // Drop instances that already belong to this invite.
         ArrayList filtered = new ArrayList<>();
         // Keeps an instance only when its id is absent from the ids found by uid, so an empty set
         // keeps every instance.
         for (Object item : events) {
            if (!existing.contains(((EventInstance) item).id)) {
               filtered.add(item);
            }
         }
         events = filtered;
      }

      return new Pair2(model, events);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      InviteEvent request = this.request;
      InviteCardView cardView = this.cardView;
      return new CalendarEventLoader(completion, request, this.context, cardView);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((CalendarEventLoader) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public final InviteEvent request;
   public final Context context;
   public final InviteCardView cardView;
}
