package unnamed;

import com.quaridor.calendar.ics.InviteCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Told by the mail host whether the reply mail went out. */
public final class ReplyResultCallback implements Function1<Boolean, Unit> {
    public final InviteCardView view;
    public final ReplyCompletion completion;
    public final InviteEvent event;
    public final String reply;

    public ReplyResultCallback(InviteCardView view, ReplyCompletion completion, InviteEvent event, String reply) {
        this.view = view;
        this.completion = completion;
        this.event = event;
        this.reply = reply;
    }

    @Override
    public Unit invoke(Boolean sent) {
        InviteCardView.onReplyResult(view, completion, event, reply, sent);
        return Unit.INSTANCE;
    }
}
