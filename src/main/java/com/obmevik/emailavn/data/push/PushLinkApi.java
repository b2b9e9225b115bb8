package com.obmevik.emailavn.data.push;

import android.content.Context;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.Logger;
import unnamed.ProcessHelper;
import unnamed.PushApiClient;
import unnamed.PushLinkResponse;

/**
 * The push backend's account calls besides registering (PushLinkRegisterSuspend's register): logging
 * a mailbox of this device out of push.
 */
public final class PushLinkApi {
    private PushLinkApi() {
    }

    /**
     * Unlinks the mailbox from this device at the backend ("accounts/logout") and forgets its link
     * here. A mailbox that is not linked needs no call. Blocks: call off the main thread. True when
     * the backend confirmed.
     */
    public static boolean logout(Context context, String accountEmail) {
        if (accountEmail == null || !ProcessHelper.isLinked(context, accountEmail)) {
            return false;
        }
        Map<String, String> body = new HashMap<>();
        body.put("accountEmail", accountEmail);
        body.put("deviceId", ProcessHelper.getDeviceId(context));
        PushLinkResponse response;
        try {
            String json = PushApiClient.gsonLazy.getValue().toJson(body);
            response = PushApiClient.postJson("accounts/logout", json, Collections.emptyMap(),
                    new PushLinkApi$logout$type$1().getType());
        } catch (IOException e) {
            Logger.log("PushLinkRepository", "logout loi mang:", e.getClass().getSimpleName());
            return false;
        }
        PushEnvelope<?> envelope = response.getEnvelope();
        boolean success = response.getCode() == 200 && envelope != null && envelope.getSuccess();
        Logger.log("PushLinkRepository", "logout http=" + response.getCode(), "success=" + success);
        ProcessHelper.remove(context, accountEmail);
        return success;
    }
}
