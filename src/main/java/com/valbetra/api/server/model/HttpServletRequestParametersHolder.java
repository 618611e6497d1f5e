package com.valbetra.api.server.model;

import java.util.Map;

/**
 * Holds a request's parameters as the servlet API hands them: each name with its values.
 */
public class HttpServletRequestParametersHolder {

    private final Map<String, String[]> parameters;

    public HttpServletRequestParametersHolder(final Map<String, String[]> parameters) {
        this.parameters = parameters;
    }

    public Map<String, String[]> getParameters() {
        return parameters;
    }
}
