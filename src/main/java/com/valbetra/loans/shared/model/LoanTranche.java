/*
 * Persistable tranche of a loan, holding an amount, the expected disbursement date and a position
 * index. The amount is stored as a BigDecimal and converted to and from Money on each access. A
 * null amount therefore passes through both ways as null.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.PersistenceCapable;

/**
 * A tranche of a loan disbursed in several parts
 */
@PersistenceCapable(detachable = "true")
public class LoanTranche implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The index of a tranche that has none set
	 */
	public static final Integer DEFAULT_INDEX = -1;

	private BigDecimal amount;

	private Date expectedDisbursementDate;

	/**
	 * Starts at DEFAULT_INDEX, unboxed to -1, which means no index has been set.
	 */
	private int index = DEFAULT_INDEX;

	public Money getAmount() {
		return Money.from(amount);
	}

	public void setAmount(Money amount) {
		this.amount = Money.toBigDecimal(amount);
	}

	public Date getExpectedDisbursementDate() {
		return expectedDisbursementDate;
	}

	public void setExpectedDisbursementDate(Date expectedDisbursementDate) {
		this.expectedDisbursementDate = expectedDisbursementDate;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
