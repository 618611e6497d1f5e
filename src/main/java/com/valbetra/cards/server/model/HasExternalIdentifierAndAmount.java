package com.valbetra.cards.server.model;

import com.valbetra.core.shared.model.Money;

/**
 * A card record known by an external reference, with its card and amount.
 */
public interface HasExternalIdentifierAndAmount {

  Money getAmount();

  String getCardReferenceToken();

  String getExternalReferenceId();
}
