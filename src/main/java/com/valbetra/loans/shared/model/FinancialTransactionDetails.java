/*
 * Lets code fill any financial transaction with its account key, amount and date. It also reads or
 * replaces the TransactionDetails, which say whether the transaction is an internal transfer.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;

/**
 * The details of a financial transaction on an account
 */
public interface FinancialTransactionDetails {

	TransactionDetails getTransactionDetails();

	void setTransactionDetails(TransactionDetails transactionDetails);

	void setAccountKey(String accountKey);

	void setTransactionAmount(Money amount);

	void setTransactionDate(DateDTO dateDTO);
}
