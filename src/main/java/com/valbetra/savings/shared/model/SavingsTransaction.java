/*
 * JDO entity for a savings account transaction, stored uncached. Its only field is its key, which
 * the persistence layer generates when the object is made persistent.
 */
package com.valbetra.savings.shared.model;

import com.valbetra.core.shared.model.HasEncodedKey;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Entity for storing a transaction of a savings account
 */
@PersistenceCapable(detachable = "true", cacheable = "false")
public class SavingsTransaction implements Serializable, HasEncodedKey {

  private static final long serialVersionUID = 1L;

  /**
   * Null until the object is persisted. UUIDHEX gives a 32-character hex key that fits the
   * VARCHAR(32) column.
   */
  @PrimaryKey
  @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
  @Column(jdbcType = "VARCHAR", length = 32)
  private String            encodedKey;

  @Override
  public String getEncodedKey() {
    return encodedKey;
  }
}
