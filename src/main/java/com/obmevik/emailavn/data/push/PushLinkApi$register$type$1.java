/*
 * Captures the generic type PushEnvelope<PushRegisterData> for Gson parsing.
 */
package com.obmevik.emailavn.data.push;

import com.google.gson.reflect.TypeToken;

public final class PushLinkApi$register$type$1 extends TypeToken<PushEnvelope<PushRegisterData>> {}
