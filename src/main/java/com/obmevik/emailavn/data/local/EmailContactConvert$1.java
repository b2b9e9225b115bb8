package com.obmevik.emailavn.data.local;

import com.google.gson.reflect.TypeToken;
import com.obmevik.emailavn.data.entity.Contact;

import java.util.ArrayList;

/**
 * Captures ArrayList<Contact>, so Gson can read a stored list of addresses with typed elements.
 */
public final class EmailContactConvert$1 extends TypeToken<ArrayList<Contact>> {}
