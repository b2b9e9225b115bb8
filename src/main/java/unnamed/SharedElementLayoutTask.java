/*
 * Gathers views of the owner's target class and delivers them as a list. Each run clears the
 * owner's previous matches and then searches either the given shared view or the whole activity,
 * using the owner's recursive, include and exclude options. The root view itself is added when it
 * matches. A copy of the matches is passed on, either posted to the main thread or delivered
 * straight away, depending on the owner's options.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

public final class SharedElementLayoutTask extends Task{
    public final CacheEntry owner;
    public final Activity activity;
    public final View sharedView;

    public SharedElementLayoutTask(CacheEntry cache, Activity activity, View sharedView) {
        this.owner = cache;
        this.activity = activity;
        this.sharedView = sharedView;
    }

    @Override
    public final void execute(){
        owner.matchedViews.clear();
        // A non-null shared view limits the search to that subtree; otherwise the activity is
        // searched with -1 passed as the third argument.
        if(sharedView != null){
            ActivityResolver.collectFromView(sharedView, owner.targetClass, null, false, owner.options.recursive, owner.options.includeIds, owner.options.excludeIds, owner.matchedViews);
        }else{
            ActivityResolver.collectFromActivity(activity, owner.targetClass, -1, null, false, owner.options.recursive, owner.options.includeIds, owner.options.excludeIds, owner.matchedViews);
        }

        if (ActivityResolver.matchesView(sharedView, owner.targetClass, null, owner.options.includeIds, owner.options.excludeIds)) {
            owner.matchedViews.add(sharedView);
        }

        // Delivers a copy, so the next execute clearing matchedViews does not change the list a
        // receiver is still holding.
        ArrayList<View> elements = new ArrayList<>(owner.matchedViews);
        if(owner.options.postToMainThread){
            MainThreadPoster.post(new ResultDeliveryRunnable(this, elements));
        }else{
            CacheEntry.deliver(owner, elements);
        }
    }
}
