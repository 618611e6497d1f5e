/*
 * Persists the link between a card reference token and the savings account it draws on, in the
 * cardReference table keyed by a generated hex string. getAccountKey exposes the same
 * savingsAccountKey under the HasAccountKey contract.
 */
package com.valbetra.cards.server.model;

import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Entity for storing card digital references, as well as Core secrets such as the savings account
 * key
 */
@PersistenceCapable(detachable = "true", table = "cardReference", cacheable = "false")
public class CardReference implements Serializable,
  HasEncodedKey, HasAccountKey {

  private static final long  serialVersionUID   = 8245036203086003854L;

  /**
   * JDO generates this 32-character hex key on persist, and the class offers no setter for it.
   */
  @PrimaryKey
  @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
  @Column(jdbcType = "VARCHAR", length = 32)
  private String             encodedKey;


  /**
   * The VARCHAR(32) width matches the generated encoded keys used as primary keys in these
   * entities.
   */
  @Persistent
  @Column(jdbcType = "VARCHAR", length = 32)
  private String             savingsAccountKey;

  @Persistent
  @Column(jdbcType = "VARCHAR", length = 72)
  private String             cardReferenceToken;



  @Override
  public String getEncodedKey() {
    return encodedKey;
  }


  public String getSavingsAccountKey() {
    return savingsAccountKey;
  }

  public void setSavingsAccountKey(String savingsAccountKey) {
    this.savingsAccountKey = savingsAccountKey;
  }

  public String getCardReferenceToken() {
    return cardReferenceToken;
  }

  public void setCardReferenceToken(String cardReferenceToken) {
    this.cardReferenceToken = cardReferenceToken;
  }

  /**
   * This returns savingsAccountKey unchanged, so setSavingsAccountKey also changes what
   * HasAccountKey callers see.
   */
  public String getAccountKey() {
    return savingsAccountKey;
  }
}
