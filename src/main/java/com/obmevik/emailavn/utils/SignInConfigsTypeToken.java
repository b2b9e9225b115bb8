/*
 * Package-private Gson TypeToken subclass; extending it records SignInConfigs as the superclass
 * type argument for lookup at runtime.
 */
package com.obmevik.emailavn.utils;

import com.obmevik.emailavn.data.entity.SignInConfigs;
import com.google.gson.reflect.TypeToken;

class SignInConfigsTypeToken extends TypeToken<SignInConfigs> {}
