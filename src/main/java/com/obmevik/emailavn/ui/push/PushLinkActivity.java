package com.obmevik.emailavn.ui.push;

import com.obmevik.emailavn.ui.base.BaseActivity;

/**
 * Links an account to push notifications; sign-in, settings and the main screen's banner open it
 * with extra_entry_source. Only the screen that sign-in launches stands here yet: its linking
 * steps come with the push issue.
 */
public final class PushLinkActivity extends BaseActivity {
}
