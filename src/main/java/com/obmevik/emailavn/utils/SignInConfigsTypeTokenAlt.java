/*
 * Package-private Gson TypeToken for SignInConfigs, declared the same way as
 * SignInConfigsTypeToken.
 */
package com.obmevik.emailavn.utils;

import com.obmevik.emailavn.data.entity.SignInConfigs;
import com.google.gson.reflect.TypeToken;

class SignInConfigsTypeTokenAlt extends TypeToken<SignInConfigs> {}
