package com.obmevik.emailavn.common;

public enum ActionEvent {
    READ, FLAGGED, SPAM, MOVE, DELETE, MORE
}
