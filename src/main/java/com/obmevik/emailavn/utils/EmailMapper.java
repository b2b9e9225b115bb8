package com.obmevik.emailavn.utils;

import com.obmevik.emailavn.data.entity.Email;

import java.util.ArrayList;
import java.util.List;

/** Reads what a fetch emits (MailClient.loadEmailPage: a list of parsed emails) as a list of Email. */
public final class EmailMapper {
    private EmailMapper() {
    }

    public static List<Email> toEmailList(Object page) {
        ArrayList<Email> emails = new ArrayList<>();
        if (page instanceof List) {
            for (Object item : (List<?>) page) {
                if (item instanceof Email) {
                    emails.add((Email) item);
                }
            }
        }
        return emails;
    }
}
