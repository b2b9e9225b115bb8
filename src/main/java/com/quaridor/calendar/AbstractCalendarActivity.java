/*
 * Abstract activity base that prepares the base context before the framework attaches it. It calls
 * BaseSized.init first, then passes the context through StringUtils2.wrapContext to the
 * superclass.
 */
package com.quaridor.calendar;

import android.content.Context;

import com.quaridor.calendar.host.CalendarBaseActivity;

import kotlin.jvm.internal.Intrinsics;
import unnamed.MailSender;
import unnamed.StringUtils2;
import unnamed.BaseSized;

public abstract class AbstractCalendarActivity extends CalendarBaseActivity {
    public MailSender hostDelegate;

    @Override
    public final void attachBaseContext(Context base) {
        BaseSized.init();
        // A null base makes this check throw before the context is wrapped.
        Intrinsics.checkNotNullParameter(base, "base");
        super.attachBaseContext(StringUtils2.wrapContext(base));
    }
}
