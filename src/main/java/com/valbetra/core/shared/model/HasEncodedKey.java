package com.valbetra.core.shared.model;

/**
 * An entity identified by an encoded key.
 */
public interface HasEncodedKey {

    String getEncodedKey();
}
