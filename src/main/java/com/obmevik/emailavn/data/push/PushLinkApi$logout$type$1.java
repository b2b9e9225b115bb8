/*
 * Captures the generic type PushEnvelope<PushLogoutData> for Gson parsing.
 */
package com.obmevik.emailavn.data.push;

import com.google.gson.reflect.TypeToken;

public final class PushLinkApi$logout$type$1 extends TypeToken<PushEnvelope<PushLogoutData>> {}
