package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.BaseTransactionDetails;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is intended to hold all the entries needed in order to make/ record a repayment.
 */
public abstract class BaseRepaymentDetails extends BaseTransactionDetails implements HasCustomFields,
		HasAccountKey, FinancialTransactionDetails {
	private static final long serialVersionUID = -467469129610307804L;
	/**
	 * The loan account key which is repaid
	 */
	protected String loanAccountKey;

	/**
	 * The amount to apply the repayment for associated loan account
	 */
	protected Money repaymentAmount;
	
	/**
	 * Used when is needed to keep information concerning the transaction details used for payment. For example: The
	 * selected payment method (CHEQUE, BANK TRANSFER etc.) and the check number when the payment method is CHEQUE
	 * or bank account when the payment method is BANK TRANSFER
	 */
	protected TransactionDetails transactionDetails;

	/**
	 * Payment backdate date
	 */
    protected DateDTO paymentBackdateDate;

    /**
	 * The original currency code of repayment
	 */
	protected String originalCurrency;
	
	/**
	 * The custom field values added for this repayment
	 */
	private List<CustomFieldValue> customFieldValues = new ArrayList<CustomFieldValue>();

	/**
	 * Default constructor
	 */
	public BaseRepaymentDetails() {
	}
	
	/**
	 * Constructor for repayments details
	 * 
	 * @param repayment the amount to repay
	 * @param transactionDetails holding information about payment method e.g. used bank account, check number
	 */
	public BaseRepaymentDetails(String accountKey, Money repayment, TransactionDetails transactionDetails,
	    DateDTO paymentBackdateDate) {
		// The constructor leaves originalCurrency null and customFieldValues as an empty list.
		this.loanAccountKey = accountKey;
		this.repaymentAmount = repayment;
		this.transactionDetails = transactionDetails;
		this.paymentBackdateDate = paymentBackdateDate;
	}

	/**
	 * @return the accountKey
	 */
	@Override
	public String getAccountKey() {
		// Both getAccountKey and getLoanAccountKey read loanAccountKey, so the HasAccountKey view
		// and the loan view always agree.
		return loanAccountKey;
	}

	/**
	 * @return the loanAccountKey
	 */
	public String getLoanAccountKey() {
		return loanAccountKey;
	}

	/**
	 * @param loanAccountKey the loanAccountKey to set
	 */
	public void setLoanAccountKey(String loanAccountKey) {
		this.loanAccountKey = loanAccountKey;
	}

	/**
	 * @return the repaymentAmount
	 */
	public Money getRepaymentAmount() {
		return repaymentAmount;
	}

	/**
	 * @param repaymentAmount the repaymentAmount to set
	 */
	public void setRepaymentAmount(Money repaymentAmount) {
		this.repaymentAmount = repaymentAmount;
	}

    /**
     * @return the transactionDetails
     */
    @Override
    public TransactionDetails getTransactionDetails() {
	    return transactionDetails;
    }

    /**
     * @param transactionDetails the transactionDetails to set
     */
    @Override
    public void setTransactionDetails(TransactionDetails transactionDetails) {
	    this.transactionDetails = transactionDetails;
    }
	
    /**
     * @return the entered payments' back date 
     */
    public DateDTO getPaymentBackdateDate() {
    	return paymentBackdateDate;
    }
    
    /**
	 * @param paymentBackdateDate - the date sent on backdate repayment.
	 */
    public void setPaymentBackdateDate(DateDTO paymentBackdateDate) {
    	this.paymentBackdateDate = paymentBackdateDate;
    }

    /**
	 * @return the originalCurrency
	 */
	public String getOriginalCurrency() {
		return originalCurrency;
	}

	/**
	 * @param originalCurrency the originalCurrency to set
	 */
	public void setOriginalCurrency(String originalCurrency) {
		this.originalCurrency = originalCurrency;
	}

    /**
     * Sets the loan account key of the transaction.
     * 
     * @param loanAccountKey
     */
    @Override
    public void setAccountKey(String loanAccountKey) {
        // This goes through setLoanAccountKey rather than the field, so a subclass overriding
        // setLoanAccountKey also sees keys set here.
        setLoanAccountKey(loanAccountKey);

    }

    /**
     * Sets the transaction amount of the transaction, stored as the repayment amount.
     * 
     * @param amount
     */
    @Override
    public void setTransactionAmount(Money amount) {
        // No separate transaction amount is kept. Setting the transaction amount overwrites
        // repaymentAmount, and getRepaymentAmount returns it.
        setRepaymentAmount(amount);
    }
    
    /**
     * Sets the transaction date of the transaction, stored as the payment backdate date.
     * @param dateDTO
     */
    @Override
    public void setTransactionDate(DateDTO dateDTO) {
        // The transaction date shares the paymentBackdateDate field, so this overwrites any
        // backdate date passed to the constructor.
        setPaymentBackdateDate(dateDTO);
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        // This starts as an empty list, but the setter accepts null, so it can return null after
        // setCustomFieldValues(null).
        return customFieldValues;
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }
}
