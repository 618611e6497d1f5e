package com.valbetra.api.server.model;

/**
 * This enumeration contains the version numbers of releases.
 */
public enum ReleaseVersion {
    /**
     * Each constant carries the version string its name spells, e.g. V7_0 maps to "7.0".
     */
    V7_0("7.0");

    private String versionNumber;

    private ReleaseVersion(final String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getVersionNumber() {
        return versionNumber;
    }
}
