package com.obmevik.emailavn.data.local;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gson helpers for the JSON stored in database columns.
 */
public abstract class EmailJsonConverter {

    /**
     * Uses a new default Gson on each call.
     */
    public static String toJson(ArrayList list) {
        return new Gson().toJson(list);
    }

    public static ArrayList attachmentsFromJson(String string) {
        // getType supplies the full generic list type, so fromJson can build typed elements.
        Type type = new EmailAttachmentConvert$1().getType();
        // Attachments are read with a Gson that reads only the fields marked @Expose.
        GsonBuilder factory = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
        // Gson returns null for null input, so callers can receive null instead of an empty list.
        return (ArrayList) factory.create().fromJson(string, type);
    }

    public static ArrayList contactsFromJson(String string) {
        Type type = new EmailContactConvert$1().getType();
        return (ArrayList) new Gson().fromJson(string, type);
    }

    public static ArrayList foldersFromJson(String string) {
        Type type = new EmailFolderConvert$1().getType();
        return (ArrayList) new Gson().fromJson(string, type);
    }
}
