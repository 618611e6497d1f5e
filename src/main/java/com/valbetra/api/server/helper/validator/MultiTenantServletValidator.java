/*
 * Rejects a request whose tenantId parameter is present but holds any character other than a
 * letter, digit, underscore or hyphen. A missing or empty tenantId passes. The value comes from
 * the shared reader, which returns only the parameter's first value.
 */
package com.valbetra.api.server.helper.validator;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.server.helper.PrivateApiRequestParameterReader;
import com.valbetra.api.server.model.HttpServletRequestParametersHolder;
import com.valbetra.core.shared.exception.ValbetraException;
import com.valbetra.core.shared.helper.StringUtils;

import java.util.regex.Pattern;

/**
 * Checks the tenant a private API request names, if any.
 */
@Singleton
public class MultiTenantServletValidator {

    /**
     * matches() below must cover the whole value. So "acme" passes, and "no such tenant!" fails on
     * its spaces and its exclamation mark.
     */
    private static final Pattern TENANT_ID_PATTERN = Pattern.compile("[A-Za-z0-9_-]+");

    private final PrivateApiRequestParameterReader privateApiRequestParameterReader;

    @Inject
    public MultiTenantServletValidator(final PrivateApiRequestParameterReader privateApiRequestParameterReader) {
        this.privateApiRequestParameterReader = privateApiRequestParameterReader;
    }

    public void validateParameters(final HttpServletRequestParametersHolder parametersHolder) throws ValbetraException {
        final String tenantId = privateApiRequestParameterReader.getParameterValue(parametersHolder, "tenantId");
        if (!StringUtils.isEmpty(tenantId) && !TENANT_ID_PATTERN.matcher(tenantId).matches()) {
            throw new ValbetraException("Invalid tenantId: " + tenantId);
        }
    }
}
