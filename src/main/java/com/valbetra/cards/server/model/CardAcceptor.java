/*
 * JDO entity for the acceptor of a card authorization or transaction, stored uncached in table
 * CARDACCEPTOR. Its only field is its key, which the persistence layer generates when the object
 * is made persistent.
 */
package com.valbetra.cards.server.model;

import com.valbetra.core.shared.model.HasEncodedKey;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Entity for storing the acceptor (merchant) of a card authorization or transaction
 */
@PersistenceCapable(detachable = "true", table = "CARDACCEPTOR", cacheable = "false")
public class CardAcceptor implements Serializable, HasEncodedKey {

  private static final long serialVersionUID = 1L;

  /**
   * Null until the object is persisted. UUIDHEX yields a 32-character hex key, which exactly fills
   * the VARCHAR(32) column.
   */
  @PrimaryKey
  @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
  @Column(jdbcType = "VARCHAR", length = 32, name = "ENCODEDKEY")
  private String            encodedKey;

  @Override
  public String getEncodedKey() {
    return encodedKey;
  }
}
