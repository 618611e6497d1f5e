package com.valbetra.api.server.exception;

/**
 * Thrown when a release-update request names no known release version.
 */
public class InvalidReleaseVersionException extends ReleaseUpdateException {

    private static final long serialVersionUID = 1L;

    public InvalidReleaseVersionException(final String message) {
        super(message);
    }
}
