/*
 * Persists an authorization hold in the authorizationHold table. The table is keyed by a generated
 * hex string, and the hold carries the card token, external reference, amount, currency, state and
 * an expiration reference date. The amount is stored as a BigDecimal column but is exchanged as
 * Money. The expiration date is accepted as a Joda DateTime and stored as a java.util.Date. The
 * card acceptor sits outside the default fetch group and loads only through FULL_FETCH_GROUP.
 */
package com.valbetra.cards.server.model;

import com.valbetra.core.shared.model.CanBeTouchedInstant;
import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.joda.time.DateTime;

/**
 * Entity for storing authorization holds
 */
@PersistenceCapable(detachable = "true", table = "authorizationHold", cacheable = "false")
@FetchGroup(name = AuthorizationHold.FULL_FETCH_GROUP, members = @Persistent(name = "cardAcceptor"))
public class AuthorizationHold implements Serializable, HasEncodedKey,
  CanBeTouchedInstant, HasExternalIdentifierAndAmount {

  private static final long          serialVersionUID          = 6070979495976551923L;
  /**
   * Callers must request this fetch group to get cardAcceptor loaded, since that field is excluded
   * from the default fetch group.
   */
  public static final String         FULL_FETCH_GROUP          = "authorizationHoldFullFetchGroup";

  /**
   * JDO fills this key on persist with a 32-character hex UUID, which fits the VARCHAR(32) column.
   * The class has no setter for it.
   */
  @PrimaryKey
  @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
  @Column(jdbcType = "VARCHAR", length = 32)
  private String                     encodedKey;

  @Persistent
  @Extension(vendorName = "datanucleus", key = "is-second-class",
      value = "false")
  private Date                       lastModifiedDate;

  @Persistent
  @Extension(vendorName = "datanucleus", key = "is-second-class",
      value = "false")
  private Date                       creationDate;

  @Persistent
  @Column(jdbcType = "VARCHAR", length = 72)
  private String                     cardReferenceToken;

  @Persistent
  @Column(jdbcType = "VARCHAR", length = 256)
  private String                     externalReferenceId;

  /**
   * The column holds up to 50 digits with 10 after the point. A null value means no amount has
   * been set.
   */
  @Persistent
  @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
  private BigDecimal                 amount                    = null;

  /**
   * As a primitive, this field reads false until setAdvice(true) is called.
   */
  @Persistent
  private boolean                    isAdvice;

  @Persistent
  private String                     currencyCode;

  @Persistent
  private String                     userTransactionTime;

  /**
   * Deleting the hold also deletes its acceptor. dependent = "true" does this on the JDO side, and
   * the CASCADE foreign key from CARDACCEPTORKEY to CARDACCEPTOR.ENCODEDKEY does it in the
   * database.
   */
  @Persistent(defaultFetchGroup = "false", dependent = "true")
  @ForeignKey(name = "FK_AUTHORIZATIONHOLD_CARDACCEPTOR_CARDACCEPTORKEY",
      deleteAction = ForeignKeyAction.CASCADE, table = "CARDACCEPTOR",
      columns = @Column(name = "ENCODEDKEY"))
  @Column(jdbcType = "VARCHAR", length = 32, name = "CARDACCEPTORKEY")
  private CardAcceptor               cardAcceptor;

  @Persistent
  @Column(jdbcType = "VARCHAR", length = 256)
  private AuthorizationHoldState     state;

  @Persistent
  @Extension(vendorName = "datanucleus", key = "is-second-class",
      value = "false")
  private Date                       referenceDateForExpiration;

  @Override
  public String getEncodedKey() {
    return encodedKey;
  }

  /**
   * This is the only place lastModifiedDate is written. No method of this class sets creationDate.
   */
  @Override
  public void touch(Date timeInstant) {
    lastModifiedDate = timeInstant;
  }

  public Date getCreationDate() {
    return creationDate;
  }

  public Date getLastModifiedDate() {
    return lastModifiedDate;
  }

  @Override
  public Money getAmount() {
    // Money.from rebuilds a Money from the stored BigDecimal on every call.
    return Money.from(amount);
  }


  public void setAmount(Money amount) {
    // Passing null clears the column. Otherwise only the BigDecimal from getAmount() is kept, so a
    // Money of 12.50 stores 12.50.
    if (amount == null) {
      this.amount = null;
    } else {
      this.amount = amount.getAmount();
    }
  }

  public boolean getAdvice() {
    return isAdvice;
  }

  public void setAdvice(boolean advice) {
    isAdvice = advice;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  @Override
  public String getCardReferenceToken() {
    return cardReferenceToken;
  }

  public void setCardReferenceToken(String cardReferenceToken) {
    this.cardReferenceToken = cardReferenceToken;
  }

  @Override
  public String getExternalReferenceId() {
    return externalReferenceId;
  }

  public void setExternalReferenceId(String externalReferenceId) {
    this.externalReferenceId = externalReferenceId;
  }

  public String getUserTransactionTime() {
    return userTransactionTime;
  }

  public void setUserTransactionTime(String userTransactionTime) {
    this.userTransactionTime = userTransactionTime;
  }

  public CardAcceptor getCardAcceptor() {
    return cardAcceptor;
  }

  public void setCardAcceptor(CardAcceptor cardAcceptor) {
    this.cardAcceptor = cardAcceptor;
  }

  public AuthorizationHoldState getState() {
    return state;
  }

  public void setState(AuthorizationHoldState state) {
    this.state = state;
  }

  public Date getReferenceDateForExpiration() {
    return referenceDateForExpiration;
  }

  public void setReferenceDateForExpiration(DateTime referenceDateForExpiration) {
    // The Joda DateTime is converted with toDate() so that the persisted field stays a
    // java.util.Date, and null clears it. The getter therefore returns a Date, not a DateTime.
    this.referenceDateForExpiration = referenceDateForExpiration == null ? null
        : referenceDateForExpiration.toDate();
  }

}
