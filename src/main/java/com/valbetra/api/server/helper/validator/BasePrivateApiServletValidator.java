/*
 * Gives every private API validator a shared parameter reader and the tenant check. Subclasses
 * receive both through this constructor. Here, validateParameters runs only the tenant check, so a
 * subclass that overrides it must call it to keep that check.
 */
package com.valbetra.api.server.helper.validator;

import com.valbetra.api.server.helper.PrivateApiRequestParameterReader;
import com.valbetra.api.server.model.HttpServletRequestParametersHolder;
import com.valbetra.core.shared.exception.ValbetraException;

/**
 * Base of the private API validators: runs the checks common to every private API request.
 */
public abstract class BasePrivateApiServletValidator {

    /**
     * Protected so that subclasses read their own parameters the same way the tenant check does.
     */
    protected final PrivateApiRequestParameterReader privateApiRequestParameterReader;

    private final MultiTenantServletValidator multiTenantServletValidator;

    protected BasePrivateApiServletValidator(final PrivateApiRequestParameterReader privateApiRequestParameterReader, final MultiTenantServletValidator multiTenantServletValidator)
    {
        this.privateApiRequestParameterReader = privateApiRequestParameterReader;
        this.multiTenantServletValidator = multiTenantServletValidator;
    }

    public void validateParameters(final HttpServletRequestParametersHolder parametersHolder) throws ValbetraException {
        multiTenantServletValidator.validateParameters(parametersHolder);
    }
}
