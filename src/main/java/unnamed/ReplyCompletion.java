package unnamed;

import com.quaridor.calendar.ics.InviteCardView;
import kotlin.jvm.functions.Function0;

/** What is done once a reply went out (or needs no mail): stored, written to the calendar, told. */
public final class ReplyCompletion implements Function0 {
    public final InviteCardView view;
    public final InviteEvent event;
    public final String reply;
    public final String organizerEmail;

    public ReplyCompletion(InviteCardView view, InviteEvent event, String reply, String organizerEmail) {
        this.view = view;
        this.event = event;
        this.reply = reply;
        this.organizerEmail = organizerEmail;
    }

    @Override
    public Object invoke() {
        InviteCardView.onReplySent(view, event, reply, organizerEmail);
        return kotlin.Unit.INSTANCE;
    }
}
