/*
 * Pairs an amount with the tax applied to it. Both are set once in the constructor and cannot
 * change after that. Either may be null, since nothing here checks them.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * An amount together with the tax applied on it
 */
public class AmountWithTaxes implements Serializable {
	private static final long serialVersionUID = 1L;

	private final Money amount;

	private final Money taxOnAmount;

	public AmountWithTaxes(Money amount, Money taxOnAmount) {
		this.amount = amount;
		this.taxOnAmount = taxOnAmount;
	}

	public Money getAmount() {
		return amount;
	}

	public Money getTaxOnAmount() {
		return taxOnAmount;
	}
}
