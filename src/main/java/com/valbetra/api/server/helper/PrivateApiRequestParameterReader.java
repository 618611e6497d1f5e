package com.valbetra.api.server.helper;

import com.google.inject.Singleton;
import com.valbetra.api.server.model.HttpServletRequestParametersHolder;

/**
 * Reads parameter values from the requests of the private API.
 */
@Singleton
public class PrivateApiRequestParameterReader {

    /**
     * @return the parameter's first value, or null when the request does not carry it
     */
    public String getParameterValue(final HttpServletRequestParametersHolder parametersHolder, final String name) {
        final String[] values = parametersHolder.getParameters().get(name);
        return values == null || values.length == 0 ? null : values[0];
    }
}
