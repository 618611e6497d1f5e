/*
 * Wraps a TransactionDetails so callers can say how a transaction is made. The details stay null
 * until setTransactionDetails is called.
 */
package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * The method a transaction is made with
 */
public class TransactionMethod implements Serializable {
	private static final long serialVersionUID = 1L;

	private TransactionDetails transactionDetails;

	public TransactionDetails getTransactionDetails() {
		return transactionDetails;
	}

	public void setTransactionDetails(TransactionDetails transactionDetails) {
		this.transactionDetails = transactionDetails;
	}
}
