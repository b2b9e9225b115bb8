/*
 * Shows one full-screen native ad taken from the first slot of the shared NativeAdsPoolFullNative
 * pool. onCreateView inflates the layout, checks every required view and stores them in binding,
 * and onViewCreated wires the close button. While the fragment is resumed, adCallback is
 * registered as the pool's refresh listener and populateAd fills the ad views. onPause removes
 * that listener only if it is still this fragment's. The host context must implement DetailRef,
 * which is kept in navigationListener between attach and detach.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.emailonline.officemail.amoemail.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.core.adslib.sdk.important.NativeAdsPoolFullNative;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Full-screen native ad. The host must implement DetailRef, and the ad shown is the first one held
 * by the full-screen ad pool (NativeAdsPoolFullNative).
 */
public final class FullNativeAdFragment extends Fragment
{
    /**
     * Created once per fragment and reused, so the identity check in onPause can recognise it; it
     * is built with this fragment and 8.
     */
    public final AdCallbackAction adCallback;
    /**
     * Set only by onCreateView: first is the close button, second the NativeAdBinding of the ad
     * views, third the shimmer placeholder. Every read checks it and throws an
     * uninitialized-property exception while it is still null.
     */
    public ClientConfig binding;
    /**
     * Holds the host between onAttach and onDetach and is null outside that window.
     */
    public DetailRef navigationListener;
    
    public FullNativeAdFragment() {
        super();
        this.adCallback = new AdCallbackAction(this, 8);
    }
    
    @Override
    public final void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement DetailRef fails at once with a RuntimeException; the
        // message names OnAdsNavigationListener, not DetailRef.
        if (context instanceof DetailRef) {
            this.navigationListener = (DetailRef)context;
            return;
        }
        throw new RuntimeException(context + " must implement OnAdsNavigationListener");
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // framework adds the returned view itself.
        final View inflate = layoutInflater.inflate(R.layout.fragment_full_native_ads, viewGroup, false);
        // id always holds the ID of the root-level view being looked up, so a failed lookup at the
        // root reports the right resource name.
        int id = R.id.btn_close;
        final ImageView imageView = (ImageView)AppPrefs.findChildViewById(R.id.btn_close, inflate);
        // Leaving this block reports the missing view of the root layout.
        missingView: {
            if (imageView != null) {
                id = R.id.innerLayout;
                final View innerLayout = AppPrefs.findChildViewById(R.id.innerLayout, inflate);
                if (innerLayout != null) {
                    // innerId does the same for views inside innerLayout; a miss there is reported
                    // through innerLayout's resources instead of the root's.
                    int innerId = R.id.ad_app_icon;
                    final ImageView iconView = (ImageView)AppPrefs.findChildViewById(R.id.ad_app_icon, innerLayout);
                    if (iconView != null) {
                        innerId = R.id.ad_body;
                        final TextView bodyView = (TextView)AppPrefs.findChildViewById(R.id.ad_body, innerLayout);
                        if (bodyView != null) {
                            innerId = R.id.ad_call_to_action;
                            final TextView callToActionView = (TextView)AppPrefs.findChildViewById(R.id.ad_call_to_action, innerLayout);
                            if (callToActionView != null) {
                                innerId = R.id.ad_headline;
                                final TextView headlineView = (TextView)AppPrefs.findChildViewById(R.id.ad_headline, innerLayout);
                                if (headlineView != null) {
                                    innerId = R.id.ad_media;
                                    final MediaView mediaView = (MediaView)AppPrefs.findChildViewById(R.id.ad_media, innerLayout);
                                    if (mediaView != null) {
                                        innerId = R.id.cv_image;
                                        // cv_image and ll_bottom must exist but are not kept in
                                        // any binding.
                                        if ((MaterialCardView)AppPrefs.findChildViewById(R.id.cv_image, innerLayout) != null) {
                                            innerId = R.id.ll_bottom;
                                            if ((RelativeLayout)AppPrefs.findChildViewById(R.id.ll_bottom, innerLayout) != null) {
                                                // innerLayout is used as the NativeAdView itself, so
                                                // the layout must declare that element as a
                                                // NativeAdView or this cast throws
                                                // ClassCastException.
                                                final NativeAdView nativeAdView = (NativeAdView)innerLayout;
                                                final NativeAdBinding adBinding = new NativeAdBinding(iconView, bodyView, callToActionView, headlineView, mediaView, nativeAdView);
                                                id = R.id.shimmer_layout;
                                                final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout)AppPrefs.findChildViewById(R.id.shimmer_layout, inflate);
                                                if (shimmerFrameLayout != null) {
                                                    id = R.id.tv_ad;
                                                    // tv_ad, like cv_image, is only checked for
                                                    // presence.
                                                    if ((TextView)AppPrefs.findChildViewById(R.id.tv_ad, inflate) != null) {
                                                        // The layout root must be a RelativeLayout for this
                                                        // cast to succeed.
                                                        final RelativeLayout relativeLayout = (RelativeLayout)inflate;
                                                        final ClientConfig binding = new ClientConfig();
                                                        binding.first = imageView;
                                                        binding.second = adBinding;
                                                        binding.third = shimmerFrameLayout;
                                                        this.binding = binding;
                                                        return relativeLayout;
                                                    }
                                                }
                                                // Example: if shimmer_layout is absent, id is
                                                // shimmer_layout here, this break skips the inner
                                                // throw and the outer message names shimmer_layout.
                                                break missingView;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when a view inside innerLayout is missing; for example a missing
                    // ad_media leaves innerId at ad_media.
                    final String message = "Missing required view with ID: ".concat(innerLayout.getResources().getResourceName(innerId));
                    throw new NullPointerException(message);
                }
            }
        }
        // Reached when btn_close, innerLayout, shimmer_layout or tv_ad is missing, with id naming
        // whichever lookup failed.
        final String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
    
    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropping the reference lets the host be collected after detach, and any later read sees
        // null.
        this.navigationListener = null;
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        final NativeAdsPoolFullNative adManager = NativeAdsPoolFullNative.Companion.getInstance(this.requireActivity());
        // Clearing only when the pool's listener is still this fragment's callback avoids
        // unhooking a listener that other code registered after this one.
        if (adManager.getOnPoolRefreshedListener() == this.adCallback) {
            adManager.setOnPoolRefreshedListener(null);
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        (NativeAdsPoolFullNative.Companion.getInstance(this.requireActivity())).setOnPoolRefreshedListener(this.adCallback);
        this.populateAd();
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        final ClientConfig binding = this.binding;
        if (binding != null) {
            ((ImageView)binding.first).setOnClickListener(new ClickDispatcher(this, 5));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
    
    /**
     * Fills the ad views from the pool's first ad. It returns without changes when the fragment is
     * not added, its activity is destroyed, or slot 0 is empty, so the shimmer keeps running until
     * an ad is available. It runs on each resume, and each call rebinds whatever ad slot 0
     * currently holds.
     */
    public final void populateAd() {
        if (!this.isAdded()) {
            return;
        }
        if (this.requireActivity().isDestroyed()) {
            return;
        }
        final NativeAdsPoolFullNative adManager = NativeAdsPoolFullNative.Companion.getInstance(this.requireActivity());
        final NativeAd nativeAd = adManager.get(0);
        if (nativeAd == null) {
            return;
        }
        final ClientConfig binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ShimmerFrameLayout)binding.third).stopShimmer();
        final ClientConfig binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ShimmerFrameLayout)binding2.third).setVisibility(View.GONE);
        final ClientConfig binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((NativeAdView)((NativeAdBinding)binding3.second).root).setVisibility(View.VISIBLE);
        final ClientConfig binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final NativeAdBinding adBinding = (NativeAdBinding)binding4.second;
        final NativeAdView nativeAdView = (NativeAdView)adBinding.root;
        // Each asset view is registered with the NativeAdView before setNativeAd is called further
        // down.
        nativeAdView.setMediaView((MediaView)adBinding.media);
        final ClientConfig binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nativeAdView.setHeadlineView((TextView)((NativeAdBinding)binding6.second).headline);
        final ClientConfig binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nativeAdView.setBodyView((TextView)((NativeAdBinding)binding7.second).body);
        final ClientConfig binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nativeAdView.setCallToActionView((TextView)((NativeAdBinding)binding8.second).callToAction);
        final ClientConfig binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final View iconView = (ImageView)((NativeAdBinding)binding9.second).icon;
        // Clipping to the outline lets the icon take the shape of its background, such as rounded
        // corners, when the layout gives it one.
        iconView.setClipToOutline(true);
        nativeAdView.setIconView(iconView);
        final ClientConfig binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView)((NativeAdBinding)binding10.second).headline).setText(nativeAd.getHeadline());
        final ClientConfig binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MediaView)((NativeAdBinding)binding11.second).media).setMediaContent(nativeAd.getMediaContent());
        // A missing body is hidden with INVISIBLE, which keeps its space in the layout, and
        // cleared so no text from an earlier ad remains when populateAd rebinds.
        if (nativeAd.getBody() == null) {
            final ClientConfig binding12 = this.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView)((NativeAdBinding)binding12.second).body).setVisibility(View.INVISIBLE);
            final ClientConfig binding13 = this.binding;
            if (binding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView)((NativeAdBinding)binding13.second).body).setText("");
        }
        else {
            final ClientConfig binding14 = this.binding;
            if (binding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView)((NativeAdBinding)binding14.second).body).setVisibility(View.VISIBLE);
            final ClientConfig binding15 = this.binding;
            if (binding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView)((NativeAdBinding)binding15.second).body).setText(nativeAd.getBody());
        }
        // The call-to-action follows the same rule: invisible and empty when absent, visible with
        // the ad's text otherwise.
        if (nativeAd.getCallToAction() == null) {
            final ClientConfig binding16 = this.binding;
            if (binding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView)((NativeAdBinding)binding16.second).callToAction).setVisibility(View.INVISIBLE);
            final ClientConfig binding17 = this.binding;
            if (binding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView)((NativeAdBinding)binding17.second).callToAction).setText("");
        }
        else {
            final ClientConfig binding18 = this.binding;
            if (binding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView)((NativeAdBinding)binding18.second).callToAction).setVisibility(View.VISIBLE);
            final ClientConfig binding19 = this.binding;
            if (binding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView)((NativeAdBinding)binding19.second).callToAction).setText(nativeAd.getCallToAction());
        }
        // A missing icon uses GONE instead, so the icon collapses and takes no space.
        if (nativeAd.getIcon() == null) {
            final ClientConfig binding20 = this.binding;
            if (binding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView)((NativeAdBinding)binding20.second).icon).setVisibility(View.GONE);
        }
        else {
            final ClientConfig binding21 = this.binding;
            if (binding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView)((NativeAdBinding)binding21.second).icon).setVisibility(View.VISIBLE);
            final ClientConfig binding22 = this.binding;
            if (binding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final ImageView imageView = (ImageView)((NativeAdBinding)binding22.second).icon;
            // getIcon() is read again here, so its result is null-checked once more before the
            // drawable is taken.
            final NativeAd.Image icon = nativeAd.getIcon();
            Drawable drawable;
            if (icon != null) {
                drawable = icon.getDrawable();
            }
            else {
                drawable = null;
            }
            imageView.setImageDrawable(drawable);
        }
        // Binding the ad last lets the NativeAdView use all the asset views set above.
        nativeAdView.setNativeAd(nativeAd);
        final MediaContent mediaContent = nativeAd.getMediaContent();
        // Video lifecycle callbacks are attached only when the media has a video controller with
        // video content; image ads skip this.
        if (mediaContent != null) {
            final VideoController controller = mediaContent.getVideoController();
            if (controller != null && controller.hasVideoContent()) {
                controller.setVideoLifecycleCallbacks(new AdVideoCallbacks());
            }
        }
        // adDisplayed is set only if slot 0 still holds the same ad instance; if the pool replaced
        // it meanwhile, the new ad is not marked as shown.
        if (nativeAd == adManager.get(0)) {
            adManager.adDisplayed = true;
        }
    }
}
