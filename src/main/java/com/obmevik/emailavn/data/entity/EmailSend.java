package com.obmevik.emailavn.data.entity;

/**
 * The event posted when sending a mail has finished, with its outcome.
 */
public class EmailSend {
    public boolean isSuccess;
}
