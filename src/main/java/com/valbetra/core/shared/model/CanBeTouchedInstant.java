package com.valbetra.core.shared.model;

import java.util.Date;

/**
 * An entity that records the instant it was last touched.
 */
public interface CanBeTouchedInstant {

    void touch(Date timeInstant);
}
