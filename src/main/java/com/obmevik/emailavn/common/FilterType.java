package com.obmevik.emailavn.common;

/**
 * Names the filters for an email list: all mail, unread, flagged, or with attachments.
 */
public enum FilterType {
    ALL,
    UN_READ,
    FLAGGED,
    WITH_ATTACHMENTS
    ;


}
