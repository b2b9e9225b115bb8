package com.obmevik.emailavn.data.push

import unnamed.AlternateName

/** Body cho yêu cầu đăng ký push. */
data class PushRegisterRequest(
    @AlternateName("accountEmail") val accountEmail: String,
    @AlternateName("fcmToken") val fcmToken: String,
    @AlternateName("deviceId") val deviceId: String,
    @AlternateName("platform") val platform: String,
    @AlternateName("provider") val provider: String
)
