/*
 * Runs when an animation on the owner's action bar container ends. It resets translations, hides
 * the container and clears the animator reference. It then releases the held callback and asks the
 * overlay layout to reapply window insets.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionModeFinishCallback extends ActionModeCallback {

  public final ActionBarHost owner;

  public ActionModeFinishCallback(ActionBarHost owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationEnd() {
    CalendarPrefs prefs;
    ActionBarHost owner = this.owner;
    // Translation is reset only in split mode and only when a split view exists, so both views
    // start the next animation from zero.
    if (owner.isSplit) {
      View view = owner.splitView;
      if (view != null) {
        view.setTranslationY(0.0f);
        owner.actionBarContainer.setTranslationY(0.0f);
      }
    }
    owner.actionBarContainer.setVisibility(View.GONE);
    owner.actionBarContainer.setTransitioning(false);
    owner.currentAnimator = null;

    prefs = owner.prefs;
    if (prefs != null) {
      // Release runs before the fields are cleared, so it still receives the live callback
      // reference.
      prefs.release(owner.callbackRef);
      owner.callbackRef = null;
      owner.prefs = null;
    }
    ActionBarOverlayLayout actionBarOverlayLayout = owner.overlayLayout;
    if (actionBarOverlayLayout != null) {
      WeakHashMap weakHashMap = ViewSupport.ANIMATORS;
      ViewHelper.requestApplyInsets(actionBarOverlayLayout);
    }
  }
}
