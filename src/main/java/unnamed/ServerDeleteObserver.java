package unnamed;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Result of a server delete (moved out of ResourceHolder, its type 0): tells the caller's callback
 * the mails are gone or why not; the request is kept with the session's other requests.
 */
public final class ServerDeleteObserver implements Observer<Object> {
    public final int type;

    public Object holder;

    public Object attributes;

    public Object target;

    public ServerDeleteObserver(int type, Object target, Object holder, Object attributes) {
        this.type = type;
        this.target = target;
        this.holder = holder;
        this.attributes = attributes;
    }

    @Override
    public void onSubscribe(Disposable observable) {
        ((ImapSession) target).disposables.add(observable);
    }

    @Override
    public void onNext(Object a){
        // The result value is not used; the callback receives the attribute list regardless.
        Boolean result = (Boolean) a;
        if(holder != null) {
            ((RequestCallback)this.holder).onDeleted((ArrayList) this.attributes);
        }
    }

    @Override
    public void onError(Throwable error) {
        if(holder != null) {
            ((RequestCallback) this.holder).onDeleteFailed((ArrayList) this.attributes, "Error when delete message :" + error.getMessage());
        }
        // The error is logged even when no callback is set.
        Logger.error(new Object[]{error.getMessage()});
    }

    @Override
    public void onComplete() {
    }
}
