/*
 * Persists a card transaction in the cardTransactionSource table, keyed by a generated hex string.
 * It records the card token, external reference, amount, currency, channel, and the external
 * reference of the authorization it settles. It also holds the savings transaction it produced,
 * stored as a key column. The amount is kept as a BigDecimal and exchanged as Money. The card
 * acceptor loads only through FULL_FETCH_GROUP.
 */
package com.valbetra.cards.server.model;

import com.valbetra.core.shared.model.CanBeTouchedInstant;
import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.core.shared.model.Money;
import com.valbetra.savings.shared.model.SavingsTransaction;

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

/**
 * Entity for storing card transactions, along with the associated savings transaction key
 */
@PersistenceCapable(detachable = "true", table = "cardTransactionSource", cacheable = "false")
@FetchGroup(name = CardTransactionSource.FULL_FETCH_GROUP,
    members = @Persistent(name = "cardAcceptor"))
public class CardTransactionSource implements Serializable, HasEncodedKey,
  CanBeTouchedInstant, HasExternalIdentifierAndAmount, HasHoldExternalIdentifier {

  private static final long          serialVersionUID          = 8880994691175608538L;

  /**
   * The card acceptor is excluded from the default fetch group, so callers must use this group
   * name to load it.
   */
  public static final String         FULL_FETCH_GROUP          = "cardTransactionSourceFullFetchGroup";

  /**
   * JDO assigns this hex UUID on persist, and the class has no setter for it.
   */
  @PrimaryKey
  @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
  @Column(jdbcType = "VARCHAR", length = 32)
  private String                     encodedKey;

  @Persistent
  @Extension(vendorName = "datanucleus", key = "is-second-class",
      value = "false")
  private Date                       creationDate;

  @Persistent
  @Extension(vendorName = "datanucleus", key = "is-second-class",
      value = "false")
  private Date                       lastModifiedDate;

  @Persistent
  @Column(jdbcType = "VARCHAR", length = 72)
  private String                     cardReferenceToken;

  @Persistent
  @Column(jdbcType = "VARCHAR", length = 256)
  private String                     externalReferenceId;


  /**
   * Unlike AuthorizationHold, this field has no explicit initializer, but a reference field still
   * starts as null until setAmount is called.
   */
  @Persistent
  @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
  private BigDecimal                 amount;


  /**
   * As a primitive, this field defaults to false when never set.
   */
  @Persistent
  private boolean                    isAdvice;


  @Persistent
  private String                     currencyCode;

  @Persistent
  private String                     userTransactionTime;


  /**
   * The acceptor is removed along with this transaction, through dependent = "true" in JDO and the
   * CASCADE foreign key in the database.
   */
  @Persistent(defaultFetchGroup = "false", dependent = "true")
  @ForeignKey(name = "FK_CARDTRANSACTIONSOURCE_CARDACCEPTOR_CARDACCEPTORKEY",
      deleteAction = ForeignKeyAction.CASCADE, table = "CARDACCEPTOR",
      columns = @Column(name = "ENCODEDKEY"))
  @Column(jdbcType = "VARCHAR", length = 32, name = "CARDACCEPTORKEY")
  private CardAcceptor               cardAcceptor;

  /**
   * This stores the external reference of the authorization this transaction relates to. It is
   * read through the interface method getExternalAuthorizationReferenceId.
   */
  @Persistent
  @Column(jdbcType = "VARCHAR", length = 256)
  private String                     externalAuthorizationReferenceId;


  @Persistent
  @Column(jdbcType = "VARCHAR", length = 32)
  private String                     transactionChannelId;

  /**
   * The savings transaction is persisted through a VARCHAR(32) column named savingsTransactionKey,
   * matching the width of the generated encoded keys.
   */
  @Persistent
  @Column(jdbcType = "VARCHAR", length = 32, name = "savingsTransactionKey")
  private SavingsTransaction         savingsTransaction;

  @Override
  public String getEncodedKey() {
    return encodedKey;
  }

  @Override
  public void touch(Date timeInstant) {
    // Touching this entity records the instant as its last modification.
    // creationDate is never set in this class.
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
    // Each call wraps the stored BigDecimal in a new Money through Money.from.
    return Money.from(amount);
  }

  public void setAmount(Money amount) {
    // Null clears the stored amount. Otherwise only the BigDecimal from getAmount() is kept, so a
    // Money of 99.99 stores 99.99.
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

  @Override
  public String getExternalAuthorizationReferenceId() {
    return externalAuthorizationReferenceId;
  }

  public void setExternalAuthorizationReferenceId(String externalAuthorizationReferenceId) {
    this.externalAuthorizationReferenceId = externalAuthorizationReferenceId;
  }

  public String getTransactionChannelId() {
    return transactionChannelId;
  }

  public void setTransactionChannelId(String transactionChannelId) {
    this.transactionChannelId = transactionChannelId;
  }


  public SavingsTransaction getSavingsTransaction() {
    return savingsTransaction;
  }

  public void setSavingsTransaction(SavingsTransaction savingsTransaction) {
    this.savingsTransaction = savingsTransaction;
  }
}
