package com.obmevik.emailavn.utils;

/**
 * The name some callers use for Utils (the current account, notification settings, formatting).
 */
public abstract class EmailUtils extends Utils {
}
