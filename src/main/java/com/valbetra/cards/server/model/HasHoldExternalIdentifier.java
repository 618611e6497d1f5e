package com.valbetra.cards.server.model;

/**
 * A card record that names the external reference of its authorization hold.
 */
public interface HasHoldExternalIdentifier {

  String getExternalAuthorizationReferenceId();
}
