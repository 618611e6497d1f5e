package com.valbetra.api.server.exception;

import com.valbetra.core.shared.exception.ValbetraException;

/**
 * Thrown when a release-update request carries an invalid parameter.
 */
public class ReleaseUpdateException extends ValbetraException {

    private static final long serialVersionUID = 1L;

    public ReleaseUpdateException(final String message) {
        super(message);
    }
}
