package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Model which holds information about the custom payment type, the amount of money that is applied on this type and
 * taxes on amount
 */
@PersistenceCapable(detachable = "true")
public class CustomPaymentAmount implements Serializable {
	private static final long serialVersionUID = -864393161205855511L;
	
	/**
	 * UUIDHEX generates a 32-character hex string, which fits the VARCHAR column length of 32.
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;
	@Persistent
	private CustomPaymentAmountType customPaymentAmountType;
	/**
	 * This defaults to zero, so an object built with the no-argument constructor holds a zero
	 * amount rather than null.
	 */
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal amount = BigDecimal.ZERO;
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal taxOnAmount = BigDecimal.ZERO;
	
	/**
	 * Default constructor needed by JDO
	 */
	public CustomPaymentAmount() {}
	
	/**
	 * The tax is not set here and stays at zero until setTaxOnAmount is called.
	 */
	public CustomPaymentAmount(CustomPaymentAmountType customPaymentAmountType, Money amount) {
		this.setCustomPaymentAmountType(customPaymentAmountType);
		this.setAmount(amount);
	}
	
	public String getEncodedKey() {
    	return encodedKey;
    }
	
	public void setEncodedKey(String encodedKey) {
    	this.encodedKey = encodedKey;
    }
	
	public CustomPaymentAmountType getCustomPaymentAmountType() {
    	return customPaymentAmountType;
    }
	
	public void setCustomPaymentAmountType(CustomPaymentAmountType customPaymentAmountType) {
    	this.customPaymentAmountType = customPaymentAmountType;
    }
	
	public Money getAmount() {
    	// Money is converted from the stored BigDecimal on every call. setAmount converts back, so
    	// only BigDecimal is persisted.
    	return Money.from(amount);
    }
	
	/**
	 * Returns an amount with its taxes described using the AmountWithTaxes object
	 * @return
	 */
	public AmountWithTaxes getAmountWithTaxes() {
		// Both parts are read through the getters, so the result reflects the stored values at the
		// time of the call.
		return new AmountWithTaxes(getAmount(), getTaxOnAmount());
	}
	
	public void setAmount(Money amount) {
    	this.amount = Money.toBigDecimal(amount);
    }
	
	/**
	 * Getter for the tax amount that is applied on amount field
	 * @return
	 */
	public Money getTaxOnAmount() {
	    return Money.from(taxOnAmount);
	}
	
	/**
	 * Setter for the tax amount that is applied on the "amount" field
	 * @param taxOnAmount
	 */
	public void setTaxOnAmount(Money taxOnAmount) {
	    this.taxOnAmount = Money.toBigDecimal(taxOnAmount);
	}

}
