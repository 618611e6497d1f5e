/*
 * Validates the parameters of a release update request, after the shared private-API checks of the
 * base class have passed. The versionNumber must exactly match one of the ReleaseVersion values.
 * The batchesNumThreads and batchSize parameters may be absent, but when present they must parse
 * as int. The numThreads parameter is required as an int only when no tenantId is sent. Each check
 * reports failure by throwing, so the first bad parameter stops all later checks.
 */
package com.valbetra.api.server.helper.validator;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.server.exception.InvalidReleaseVersionException;
import com.valbetra.api.server.exception.ReleaseUpdateException;
import com.valbetra.api.server.helper.PrivateApiRequestParameterReader;
import com.valbetra.api.server.model.HttpServletRequestParametersHolder;
import com.valbetra.api.server.model.ReleaseVersion;
import com.valbetra.core.shared.exception.ValbetraException;
import com.valbetra.core.shared.helper.StringUtils;

@Singleton
public class ReleaseUpdateServletValidator extends BasePrivateApiServletValidator {

    @Inject
    public ReleaseUpdateServletValidator(final PrivateApiRequestParameterReader privateApiRequestParameterReader, final MultiTenantServletValidator multiTenantServletValidator)
    {
        // The base class keeps privateApiRequestParameterReader, and every check below reads
        // parameters through it.
        super(privateApiRequestParameterReader, multiTenantServletValidator);
    }


    /**
     * @see com.valbetra.api.server.helper.validator.BasePrivateApiServletValidator#validateParameters(com.valbetra.api.server.model.HttpServletRequestParametersHolder)
     */
    @Override
    public void validateParameters(final HttpServletRequestParametersHolder parametersHolder) throws ValbetraException {
        // The base checks run first, so a request that fails them never reaches the
        // release-specific checks.
        super.validateParameters(parametersHolder);

        validateReleaseVersionParameter(parametersHolder);
        validateBatchSettings(parametersHolder);
        validateNumThreads(parametersHolder);
    }

    private void validateNumThreads(final HttpServletRequestParametersHolder parametersHolder) throws ReleaseUpdateException{
        final String tenantId = privateApiRequestParameterReader.getParameterValue(parametersHolder, "tenantId");
        // A request with a tenantId may omit numThreads entirely. Without one, numThreads must be
        // present and numeric.
        if (StringUtils.isEmpty(tenantId)) {
            validateRequiredIntegerParameter(parametersHolder, "numThreads");
        }
    }

    private void validateBatchSettings(final HttpServletRequestParametersHolder parametersHolder) throws ReleaseUpdateException {
        validateOptionalIntegerParameter(parametersHolder, "batchesNumThreads");
        validateOptionalIntegerParameter(parametersHolder, "batchSize");
    }

    private void validateRequiredIntegerParameter(final HttpServletRequestParametersHolder parametersHolder, final String paramName) throws ReleaseUpdateException {
        // An absent value also fails here, because Integer.parseInt(null) throws
        // NumberFormatException and the message then ends in "got: null".
        validateIntegerValue(paramName, privateApiRequestParameterReader.getParameterValue(parametersHolder, paramName));
    }

    private void validateOptionalIntegerParameter(final HttpServletRequestParametersHolder parametersHolder, final String paramName) throws ReleaseUpdateException {
        final String value = privateApiRequestParameterReader.getParameterValue(parametersHolder, paramName);
        // An empty or absent optional value is accepted without parsing.
        if (!StringUtils.isEmpty(value)) {
            validateIntegerValue(paramName, value);
        }
    }

    private static void validateIntegerValue(final String paramName, final String value) throws ReleaseUpdateException {
        try {
            // Only the format is checked and the parsed value is discarded. "0" and "-3" pass,
            // while "4.5" and "3000000000" (beyond int range) fail.
            Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ReleaseUpdateException("Parameter " + paramName + " must be an integer, got: " + value);
        }
    }

    private void validateReleaseVersionParameter(final HttpServletRequestParametersHolder parametersHolder)
            throws InvalidReleaseVersionException
    {
        final String versionNumber = privateApiRequestParameterReader.getParameterValue(parametersHolder, "versionNumber");
        for (ReleaseVersion releaseVersion : ReleaseVersion.values()) {
            // The match is an exact string comparison, so "7" or " 7.0" do not match "7.0". A null
            // versionNumber never matches and falls through to the exception.
            if (releaseVersion.getVersionNumber().equals(versionNumber)) {
                return;
            }
        }
        throw new InvalidReleaseVersionException("Invalid release version: " + versionNumber);
    }
}
