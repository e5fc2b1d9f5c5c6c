/*
 * Immutable holder for an error text, which may be null.
 */
package com.peltavan.pcg.bean;

public class ErrorBean {
    private final String message;

    public ErrorBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
