/*
 * Lists three states in fixed order: START, SUCCESS and ERROR.
 */
package com.obmevik.emailavn.ui.main.viewmodel

enum class State {
    START,
    SUCCESS,
    ERROR
}
