/*
 * Pins the rules of the release-update validator as they appear through request parameters.
 * versionNumber must name a known version: 7.0 passes, while 6.9 or a missing version fails with
 * InvalidReleaseVersionException. numThreads is required only when no tenantId is given.
 * batchSize, when present, must be an integer. An invalid tenantId fails with the base exception
 * before the version is looked at.
 */
package com.valbetra.api.server.helper.validator;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Guice;
import com.valbetra.api.server.exception.InvalidReleaseVersionException;
import com.valbetra.api.server.exception.ReleaseUpdateException;
import com.valbetra.api.server.model.HttpServletRequestParametersHolder;
import com.valbetra.core.shared.exception.ValbetraException;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ReleaseUpdateServletValidatorTest {

    /**
     * A field initialiser, so each test method's fresh instance gets its own validator from an
     * injector without modules.
     */
    private final ReleaseUpdateServletValidator validator = Guice.createInjector().getInstance(ReleaseUpdateServletValidator.class);

    /** Builds a request from name and value pairs. */
    private static HttpServletRequestParametersHolder request(final String... namesAndValues) {
        final Map<String, String[]> parameters = new HashMap<>();
        // Steps by two: even positions are names and odd ones their values. Each value goes into a
        // one-element array, as the servlet API delivers parameters.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            parameters.put(namesAndValues[i], new String[] { namesAndValues[i + 1] });
        }
        return new HttpServletRequestParametersHolder(parameters);
    }

    @Test
    void validRequestPasses() {
        assertDoesNotThrow(() -> validator.validateParameters(request("versionNumber", "7.0", "numThreads", "4")));
    }

    @Test
    void numThreadsIsRequiredOnlyWithoutTenant() {
        // With a tenantId given, numThreads may be left out.
        assertDoesNotThrow(() -> validator.validateParameters(request("versionNumber", "7.0", "tenantId", "acme")));
        final ReleaseUpdateException error = assertThrows(ReleaseUpdateException.class,
            () -> validator.validateParameters(request("versionNumber", "7.0")));
        assertTrue(error.getMessage().contains("numThreads"), error.getMessage());
    }

    @Test
    void unknownOrMissingVersionIsRejected() {
        // numThreads is present here, so only the unknown version can cause the failure.
        assertThrows(InvalidReleaseVersionException.class,
            () -> validator.validateParameters(request("versionNumber", "6.9", "numThreads", "4")));
        assertThrows(InvalidReleaseVersionException.class, () -> validator.validateParameters(request("numThreads", "4")));
    }

    @Test
    void optionalBatchSizeMustBeAnInteger() {
        final ReleaseUpdateException error = assertThrows(ReleaseUpdateException.class,
            () -> validator.validateParameters(request("versionNumber", "7.0", "numThreads", "4", "batchSize", "ten")));
        assertTrue(error.getMessage().contains("batchSize"), error.getMessage());
    }

    @Test
    void invalidTenantIsReportedBeforeTheVersion() {
        final ValbetraException error = assertThrows(ValbetraException.class,
            () -> validator.validateParameters(request("tenantId", "no such tenant!", "versionNumber", "6.9")));
        // Checks the exact class. The error must be the base ValbetraException from the tenant
        // check, not the InvalidReleaseVersionException subclass that 6.9 would cause.
        assertEquals(ValbetraException.class, error.getClass());
        assertTrue(error.getMessage().contains("tenantId"), error.getMessage());
    }
}
