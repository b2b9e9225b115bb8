/*
 * Finds the Activity that hosts a View, and collects the views of a given class from an Activity's
 * view hierarchy. Collection starts at an optional view id and then falls back to the tree above
 * android.R.id.content. The recursive walk in collectViews uses the filters in matches. Results go
 * into a list that the caller passes in, and with firstOnly the walk stops as soon as that list
 * gains an entry.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public abstract class ActivityResolver {

	public static final Rect RECT;

	static {
		StringFog.decrypt("", "");
		RECT = new Rect();
	}

	/**
	 * Returns null for a null view. Otherwise it climbs to the content root, unwraps that view's
	 * context, and returns the first Activity found in the ContextWrapper chain. If the chain
	 * holds no Activity, it returns the Activity context of a content view found inside the
	 * original view's subtree, or null.
	 */
	public static Activity findActivity(View view) {

		Activity activity = null;

		if (view != null) {

			View root = view;
			// Stops at the view whose id is android.R.id.content, or at the topmost ancestor when
			// no content view is on the path.
			while (root.getId() != android.R.id.content && root.getParent() instanceof View) {
				View parent = (View)root.getParent();
				root = parent;
			}

			Context context = root.getContext();

			// Unwraps each base context in turn, so an Activity wrapped in one or more
			// ContextWrappers is still found.
			while (context instanceof ContextWrapper) {
				boolean isActivity = context instanceof Activity;

				Activity contextActivity;
				if (isActivity) {
					contextActivity = (Activity)context;
					return contextActivity;
				}

				context = ((ContextWrapper) context).getBaseContext();
			}

			int contentId = android.R.id.content;
			// findViewById searches only the original view and its descendants, so this fallback
			// works only when the view contains the content frame.
			View content = view.findViewById(contentId);

			boolean isActivity2 = false;
			if (content != null) {
				isActivity2 = content.getContext() instanceof Activity;
			}
			if (isActivity2) {
				Context context2 = content.getContext();
				activity = (Activity)context2;
			}

			return activity;

		} else {
			return null;
		}
	}

	/**
	 * When viewId is not -1, this searches the view with that id first: the view itself, then its
	 * descendants. If firstOnly is set and something was found, it stops there. Otherwise it
	 * searches the whole tree above the content view. A missing view id gives a null view, which
	 * is neither an instance of clazz nor a ViewGroup, so that step adds nothing.
	 */
	public static void collectFromActivity(Activity activity, Class clazz, int viewId, String namespace, boolean firstOnly, boolean includeChildren, ArrayList idWhitelist, List typeBlocklist, ArrayList result) {

		int sdkNumberId = android.R.id.content;

		if (viewId != -1) {
			View primaryView = activity.findViewById(viewId);

			if (clazz.isInstance(primaryView)) {
				result.add(primaryView);
				if (firstOnly) {
					return;
				}
			}

			collectViews(primaryView, clazz, namespace, firstOnly, includeChildren, idWhitelist, typeBlocklist, result);

			if (result.size() > 0 && firstOnly) {
				return;
			}
		}

		View fallbackView = activity.findViewById(sdkNumberId);
		if (fallbackView != null) {
			collectFromParent(fallbackView, clazz, namespace, firstOnly, includeChildren, idWhitelist, typeBlocklist, result);
		}
	}

	/**
	 * Climbs through ViewGroup parents to the topmost one and starts collectViews there. The start
	 * view itself is never tested, only the descendants of that top ancestor.
	 */
	public static void collectFromParent(View startView, Class clazz, String namespace, boolean firstOnly, boolean includeChildren, List idWhitelist, List typeBlocklist, ArrayList result) {

		if (startView.getParent() != null && startView.getParent() instanceof ViewGroup) {
			View parentView = (View)startView.getParent();
			collectFromParent(parentView, clazz, namespace, firstOnly, includeChildren, idWhitelist, typeBlocklist, result);
			return;
		}
		collectViews(startView, clazz, namespace, firstOnly, includeChildren, idWhitelist, typeBlocklist, result);
	}

	/**
	 * Walks the tree depth first. The root is never tested, only its descendants. A matching child
	 * is added, and its own subtree is searched only when includeChildren is true. A non-matching
	 * child's subtree is always searched. With firstOnly, each level returns as soon as result is
	 * non-empty, so that check also stops early if result already held items when the call began.
	 */
	public static void collectViews(View rootView, Class clazz, String namespace, boolean firstOnly, boolean includeChildren, List idWhitelist, List typeBlocklist, ArrayList result) {

		if (rootView instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) rootView;

			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				View child = viewGroup.getChildAt(i);

				if (matches(child, clazz, namespace, idWhitelist, typeBlocklist)) {
					result.add(child);
					if (firstOnly) {
						return;
					}

					if (includeChildren) {
						collectViews(child, clazz, namespace, firstOnly, includeChildren, idWhitelist, typeBlocklist, result);
					}
				} else {
					collectViews(child, clazz, namespace, firstOnly, includeChildren, idWhitelist, typeBlocklist, result);

					if (result != null && result.size() > 0 && firstOnly) {
						return;
					}
				}
			}
		}
	}

	/**
	 * A view matches only if all four tests pass: it is an instance of filterClass; its id is in
	 * idWhitelist, or that list is null or empty; its class name is not in typeBlocklist; and its
	 * class name starts with namespace, when a namespace is given. For example, namespace
	 * "android.widget" accepts android.widget.TextView.
	 */
	public static boolean matches(View view, Class filterClass, String namespace, List idWhitelist, List typeBlocklist) {
		return filterClass.isInstance(view)
			&& (idWhitelist == null || idWhitelist.isEmpty() || idWhitelist.contains(view.getId()))
			&& (typeBlocklist == null || !typeBlocklist.contains(view.getClass().getName()))
			&& (namespace == null || view.getClass().getName().startsWith(namespace));
	}
}
