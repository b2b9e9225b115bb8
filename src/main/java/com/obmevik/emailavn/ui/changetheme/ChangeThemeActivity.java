/*
 * Lets the user pick a colour theme and stores the choice. onCreate binds views with ButterKnife,
 * reads the stored theme position from AppPrefs to show a preview image, and hands the theme list
 * to a ThemeColorAdapter that keeps a reference back to this activity. onViewClicked writes the
 * adapter's selection under "KEY_SELECTED_THEME_ID", reports RESULT_OK and finishes, and onDestroy
 * releases the bindings.
 */
package com.obmevik.emailavn.ui.changetheme;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obmevik.emailavn.common.BaseApplication;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ThemeColor;
import unnamed.ThemeColorAdapter;
import unnamed.ThemeProvider;

public final class ChangeThemeActivity extends BaseActivity {

    public Unbinder unbinder;
    public ThemeColorAdapter adapter;

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    @BindView(R.id.img_preview)
    public ImageView imgPreview;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_change_theme);
        // Binding must come before setSupportActionBar, because toolBar stays null until
        // ChangeThemeActivity_ViewBinding fills it.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        setSupportActionBar(toolBar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.str_change_theme);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolBar.setNavigationOnClickListener(new ClickDispatcher(this, 4));
        ArrayList themes = ThemeProvider.getThemes(this);
        SharedPreferences appPrefs = AppPrefs.preferences;
        // The result of getClass() is not used; the call throws NullPointerException here if
        // AppPrefs.preferences was never set.
        appPrefs.getClass();
        // The stored value is used directly as a list index, so it must lie between 0 and
        // themes.size() - 1. When nothing is stored, position 0 is previewed.
        loadPreview((ThemeColor) themes.get(appPrefs.getInt("KEY_SELECTED_THEME_ID", DEFAULT_THEME_POSITION)));
        ThemeColorAdapter themeColorAdapter = new ThemeColorAdapter(themes);
        adapter = themeColorAdapter;
        // The adapter keeps this activity reference alongside its own selectedThemeId, which
        // onViewClicked later reads.
        themeColorAdapter.activity = this;
        RecyclerView themeList = recyclerView;
        if (themeList != null) {
            themeList.setAdapter(themeColorAdapter);
        } else {
            // A null list here means the binding never ran. The Kotlin intrinsic always throws, so
            // the throw on the next line is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    public static final int DEFAULT_THEME_POSITION = 0;

    public final void loadPreview(ThemeColor themeColor) {
        String str = themeColor.drawableName;
        Context context = BaseApplication.instance.getAppContext();
        // The theme's drawableName is resolved to a drawable resource id in the app's own package;
        // getIdentifier returns 0 when no drawable has that name.
        int identifier = context.getResources().getIdentifier(str, "drawable", context.getPackageName());
        ImageView imageView = imgPreview;

        // Glide loads the resource asynchronously and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(identifier).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate reached the bind call.
        Unbinder currentUnbinder = unbinder;
        if (currentUnbinder != null) {
            currentUnbinder.unbind();
        }
    }

    @OnClick
    public final void onViewClicked() {
        ThemeColorAdapter themeAdapter = adapter;
        if (themeAdapter != null) {
            int selectedThemeId = themeAdapter.selectedThemeId;
            SharedPreferences appPrefs = AppPrefs.preferences;
            appPrefs.getClass();
            SharedPreferences.Editor edit = appPrefs.edit();
            // apply() writes to disk asynchronously, but the in-memory preferences already hold
            // the new value when setResult and finish run.
            edit.putInt("KEY_SELECTED_THEME_ID", selectedThemeId);
            edit.apply();
            // -1 is Activity.RESULT_OK, which tells the caller that a theme was saved.
            setResult(-1);
            finish();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
