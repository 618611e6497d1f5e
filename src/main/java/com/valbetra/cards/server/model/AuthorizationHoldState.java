package com.valbetra.cards.server.model;

/**
 * The states of an authorization hold.
 */
public enum AuthorizationHoldState {
  PENDING,
  REVERSED,
  SETTLED,
  EXPIRED
}
