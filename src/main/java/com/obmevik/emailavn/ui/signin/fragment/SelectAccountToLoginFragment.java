/*
 * Shows the sign-in flow's account-provider picker and routes each choice. onCreateView inflates
 * the layout and fills the binding. onViewCreated then uses the binding to set up the native-ad
 * slot and to register this fragment as the click listener of the four provider cards. onClick
 * dispatches on the clicked view's id: the Yahoo, iCloud and other-account cards navigate to their
 * own destinations, while the Microsoft card goes through the host activity that onAttach stored
 * as loginListener. Fragment calls onCreateView before onViewCreated and onClick, so the binding
 * is set by the time they read it.
 */
package com.obmevik.emailavn.ui.signin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.obmevik.emailavn.ui.signin.SignInActivity;
import com.obmevik.emailavn.ui.signin.state.Status;
import com.core.adslib.sdk.NetworkUtil;
import com.core.adslib.sdk.important.CustomNativeAdsManager;
import com.core.adslib.sdk.viewcustom.NativeAdsCustomContainer;
import com.core.support.baselib.LoggerSync;
import com.emailonline.officemail.amoemail.R;
import com.google.android.material.card.MaterialCardView;


import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.AppPrefs;
import unnamed.CharUtils;
import unnamed.LoginEvent;
import unnamed.LoginListener;
import unnamed.LoginViewModel;
import unnamed.NavigationHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SelectAccountBinding;
import unnamed.SignInTask;
import kotlin.Lazy;

public final class SelectAccountToLoginFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds the view references found in onCreateView; reading it before it is set throws through
     * Intrinsics.throwUninitializedPropertyAccessException, which is what the repeated null checks
     * below do.
     */
    public SelectAccountBinding binding;
    /**
     * Holds the host activity when it implements LoginListener; if it stays null, a tap on the
     * Microsoft card does nothing.
     */
    public LoginListener loginListener;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that implements the interface is kept; any other context leaves loginListener as
        // it was.
        if (context instanceof LoginListener) {
            this.loginListener = (LoginListener)context;
        }

    }

    @Override
    public final void onClick(View view) {
        // A null view leaves viewId null, every branch below then skips, and the click is ignored.
        Integer viewId = null;
        if (view != null) {
            viewId = view.getId();
        }

        // Every id other than the Microsoft card's lands in this branch; an id that matches none
        // of the four cards falls through without navigating.
        if (viewId == null || viewId != R.id.btn_login_microsoft) {
            if (viewId != null && viewId == R.id.btn_login_yahoo) {
                // For example, a Yahoo tap passes this fragment's NavController and
                // action_sign_in_yahoo to CharUtils.navigateSafely.
                CharUtils.navigateSafely(NavigationHelper.findNavController(this), R.id.action_sign_in_yahoo);
            } else if (viewId != null && viewId == R.id.btn_login_icloud) {
                CharUtils.navigateSafely(NavigationHelper.findNavController(this), R.id.action_sign_in_icloud);
            } else if (viewId != null && viewId == R.id.btn_login_other_account) {
                CharUtils.navigateSafely(NavigationHelper.findNavController(this), R.id.action_sign_in_other_email);
            }
        } else {
            LoginListener listener = this.loginListener;
            if (listener != null) {
                // The listener is cast to SignInActivity because the Microsoft flow uses that
                // activity's view model and lifecycle.
                SignInActivity activity = (SignInActivity)listener;
                // The START_LOGIN event is posted before the task is launched; postValue may be
                // called from any thread and delivers the value to observers on the main thread.
                LoginEvent event = new LoginEvent(1, Status.START_LOGIN, null, 28);
                ((LoginViewModel)((Lazy)activity.stateHolder).getValue()).loginStatus.postValue(event);
                // The task belongs to the activity's lifecycle scope, so it is cancelled when the
                // activity is destroyed, not when this fragment is.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // SignInTask runs on the IO dispatcher, off the main thread, and
                // CoroutineStart.DEFAULT schedules it at once.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new SignInTask(activity, "", null, 1));
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_selected_account, container, false);
        // missingId always holds the id being looked up, so when a lookup returns null the
        // exception after the chain names exactly that view.
        int missingId = R.id.btn_login_icloud;
        MaterialCardView btnLoginIcloud;
        if ((btnLoginIcloud = (MaterialCardView)AppPrefs.findChildViewById(missingId, view)) != null) {
            missingId = R.id.btn_login_microsoft;
            MaterialCardView btnLoginMicrosoft;
            if ((btnLoginMicrosoft = (MaterialCardView)AppPrefs.findChildViewById(missingId, view)) != null) {
                missingId = R.id.btn_login_other_account;
                MaterialCardView btnLoginOtherAccount;
                if ((btnLoginOtherAccount = (MaterialCardView)AppPrefs.findChildViewById(missingId, view)) != null) {
                    missingId = R.id.btn_login_yahoo;
                    MaterialCardView btnLoginYahoo;
                    if ((btnLoginYahoo = (MaterialCardView)AppPrefs.findChildViewById(missingId, view)) != null) {
                        missingId = R.id.layout_login_1;
                        LinearLayout layoutLogin;
                        // layout_login_1 must exist for inflation to succeed, even though the
                        // binding does not keep it.
                        if ((layoutLogin = (LinearLayout)AppPrefs.findChildViewById(missingId, view)) != null) {
                            missingId = R.id.native_ads;
                            NativeAdsCustomContainer nativeAds;
                            if ((nativeAds = (NativeAdsCustomContainer)AppPrefs.findChildViewById(missingId, view)) != null) {
                                // The root of fragment_selected_account must be a
                                // ConstraintLayout, or this cast throws ClassCastException.
                                ConstraintLayout root = (ConstraintLayout)view;
                                this.binding = new SelectAccountBinding(root, btnLoginIcloud, btnLoginMicrosoft, btnLoginOtherAccount, btnLoginYahoo, nativeAds);
                                return root;
                            }
                        }
                    }
                }
            }
        }

        // getResourceName returns the full "package:id/name" form; for example, a missing Yahoo
        // card gives a message ending in ":id/btn_login_yahoo".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity activity = this.requireActivity();
        // Purchasers never trigger an ad request, and the empty container, GONE, takes no space.
        if (LoggerSync.getInAppPurchase(activity)) {
            SelectAccountBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            NativeAdsCustomContainer nativeAds = (NativeAdsCustomContainer)binding.nativeAds;
            nativeAds.setVisibility(View.GONE);
        } else {
            FragmentActivity adActivity = this.requireActivity();
            SelectAccountBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            NativeAdsCustomContainer nativeAds = (NativeAdsCustomContainer)binding.nativeAds;
            // The manager receives both the activity and the ad container, but it is asked to load
            // only when the device is online.
            CustomNativeAdsManager adHolder = new CustomNativeAdsManager(adActivity, nativeAds);
            // When offline, the container is hidden instead, so no empty ad frame is shown.
            if (!NetworkUtil.isConnectInternet(adActivity)) {
                nativeAds.setVisibility(View.GONE);
            } else {
                // The sign-in screen's ad: a native ad, or a banner when the preference
                // KEY_LOAD_BANNER_BEFORE_NATIVE is set or no native ad comes.
                adHolder.initNativeAds();
            }
        }

        // All four cards share this fragment as their listener, and onClick tells them apart by
        // view id.
        SelectAccountBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((MaterialCardView)binding.btnLoginMicrosoft).setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((MaterialCardView)binding.btnLoginIcloud).setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((MaterialCardView)binding.btnLoginOtherAccount).setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((MaterialCardView)binding.btnLoginYahoo).setOnClickListener(this);
    }
}
