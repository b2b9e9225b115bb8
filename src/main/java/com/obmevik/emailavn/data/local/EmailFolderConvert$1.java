package com.obmevik.emailavn.data.local;

import com.google.gson.reflect.TypeToken;
import com.obmevik.emailavn.data.entity.EmailFolder;

import java.util.ArrayList;

/**
 * Captures ArrayList<EmailFolder>, so Gson can read a stored list of folders with typed elements.
 */
public final class EmailFolderConvert$1 extends TypeToken<ArrayList<EmailFolder>> {}
