// Stand-in for YubiKit's security-key prompt (MSAL's smart-card sign-in): no security key can be used here.
package com.yubico.yubikit.android.ui;

import android.app.Activity;

public class YubiKeyPromptActivity extends Activity {
}
