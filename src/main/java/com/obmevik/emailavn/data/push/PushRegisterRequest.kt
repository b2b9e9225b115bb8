package com.obmevik.emailavn.data.push

import com.google.gson.annotations.SerializedName

/** Body cho yêu cầu đăng ký push. */
data class PushRegisterRequest(
    @SerializedName("accountEmail") val accountEmail: String,
    @SerializedName("fcmToken") val fcmToken: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("provider") val provider: String
)
