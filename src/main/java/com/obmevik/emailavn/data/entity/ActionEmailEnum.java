package com.obmevik.emailavn.data.entity;

/**
 * The kinds of queued EmailAction: MASK sets the read and flag state, MOVE moves to another folder.
 */
public enum ActionEmailEnum {
    MASK(1),
    MOVE(2);

    private final int action;

    ActionEmailEnum(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
