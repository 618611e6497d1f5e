package com.valbetra.core.shared.exception;

/**
 * Base checked exception of the platform.
 */
public class ValbetraException extends Exception {

    private static final long serialVersionUID = 1L;

    public ValbetraException(final String message) {
        super(message);
    }
}
