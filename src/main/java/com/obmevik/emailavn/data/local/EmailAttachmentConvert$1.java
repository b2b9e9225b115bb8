package com.obmevik.emailavn.data.local;

import com.google.gson.reflect.TypeToken;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;

import java.util.ArrayList;

/**
 * Captures ArrayList<EmailAttachmentFile>, so Gson can read a stored list of attachments with typed elements.
 */
public final class EmailAttachmentConvert$1 extends TypeToken<ArrayList<EmailAttachmentFile>> {}
