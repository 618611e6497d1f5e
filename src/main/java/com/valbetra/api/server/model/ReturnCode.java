package com.valbetra.api.server.model;

/**
 * The codes an API call returns on failure.
 */
public enum ReturnCode {
    INVALID_PARAMETERS,
    FIELD_NOT_ALLOWED
}
