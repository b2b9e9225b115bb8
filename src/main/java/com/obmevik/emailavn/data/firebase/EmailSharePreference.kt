/*
 * Stores one Email to send and one draft Email as Gson JSON strings in a shared preferences store,
 * each under its own fixed key. Every save overwrites the earlier value for that key, and each
 * load parses the stored text back. A load before any save finds the empty default and returns
 * null.
 */
package com.obmevik.emailavn.data.firebase

import com.obmevik.emailavn.data.entity.Email
import com.core.adslib.sdk.important.SharedPreference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object EmailSharePreference {
    fun saveToSend(emailObject: Email?) {
        val valueJson = Gson().toJson(emailObject)
        val sharePreference = SharedPreference.getSharePreference().edit()
        sharePreference.putString("KEY_EMAIL_TO_SEND", valueJson)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load right after a save already sees the new JSON.
        sharePreference.apply()
    }

    fun loadToSend(): Email? {
        val valueJson = SharedPreference.getSharePreference().getString("KEY_EMAIL_TO_SEND", "")
        // The empty default means nothing was saved yet. A saved null becomes the text null, which
        // Gson parses back to null.
        if (!valueJson.isNullOrEmpty()) {
            // The anonymous TypeToken subclass gives Gson the Email type to build.
            return Gson().fromJson(valueJson, object : TypeToken<Email>() {}.type)
        } else return null
    }

    fun saveDraft(emailObject: Email?) {
        val valueJson = Gson().toJson(emailObject)
        val sharePreference = SharedPreference.getSharePreference().edit()
        sharePreference.putString("KEY_EMAIL_TO_DRAFT", valueJson)
        sharePreference.apply()
    }

    fun loadDraft(): Email? {
        val valueJson = SharedPreference.getSharePreference().getString(
            "KEY_EMAIL_TO_DRAFT", ""
        )
        if (!valueJson.isNullOrEmpty()) {
            return Gson().fromJson(valueJson, object : TypeToken<Email>() {}.type)
        } else return null
    }
}
