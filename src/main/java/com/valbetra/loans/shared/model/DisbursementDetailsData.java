package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accounts.shared.model.TransactionMethod;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

/**
 * Details entered on disbursement of a loan
 */
public class DisbursementDetailsData extends BaseDisbursementDetails implements
		HasAccountKey {
	/**
	 * Changing this value makes instances serialized with the current value fail to deserialize.
	 */
	private static final long serialVersionUID = 4375676152328680849L;

	/**
	 * Date of first repayment
	 */
	private DateDTO firstRepaymentDate;

	/**
	 * Method entered on disbursement
	 */
	private TransactionMethod transactionMethod;

	/**
	 * Notes entered on disbursement
	 */
	private String notes;
	
	/**
	 * Whether the disbursement should be backdated or not.
	 */
	private boolean isBackdated = true;

	/**
	 * isBackdated keeps its initial value of true here. Call setBackdated(false) for a
	 * disbursement that is not backdated.
	 */
	public DisbursementDetailsData() {
		// empty object
	}

	/**
	 * All parameters constructor
	 * 
	 * @param accountKey
	 * @param disbursementDate
	 * @param firstRepaymentDate
	 * @param transactionMethod
	 * @param notes
	 */
	public DisbursementDetailsData(String accountKey,
			DateDTO disbursementDate, DateDTO firstRepaymentDate,
			TransactionMethod transactionMethod, String notes ) {
		// The account key and date are private in the base class, so they go through its setters.
		// The custom amount, fees and tranche details stay unset.
		setAccountKey(accountKey);
		setDisbursementDate(disbursementDate);
		this.firstRepaymentDate = firstRepaymentDate;
		this.transactionMethod = transactionMethod;
		this.notes = notes;
	}
	
	/**
	 * @return the firstRepaymentDate
	 */
	public DateDTO getFirstRepaymentDate() {
		return firstRepaymentDate;
	}

	/**
	 * @param firstRepaymentDate the firstRepaymentDate to set
	 */
	public void setFirstRepaymentDate(DateDTO firstRepaymentDate) {
		this.firstRepaymentDate = firstRepaymentDate;
	}

	/**
	 * @return the transactionMethod
	 */
	public TransactionMethod getTransactionMethod() {
		return transactionMethod;
	}

	/**
	 * @param transactionMethod the transactionMethod to set
	 */
	public void setTransactionMethod(TransactionMethod transactionMethod) {
		this.transactionMethod = transactionMethod;
	}

	/**
	 * @return the notes
	 */
	public String getNotes() {
		return notes;
	}

	/**
	 * @param notes the notes to set
	 */
	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
     * @return the isBackdated
     */
    public boolean isBackdated() {
    	return isBackdated;
    }

	/**
     * @param isBackdated the isBackdated to set
     */
    public void setBackdated(boolean isBackdated) {
    	this.isBackdated = isBackdated;
    }
    
    /**
     * Returns true if the entered disbursement method is internal transfer to a savings account
     * @return
     */
    public boolean isDisbursementToSavingsAccount() {
    	// A null method or null transaction details counts as false. Any internal transfer returns
    	// true, whatever its target.
    	if (transactionMethod != null) {
    		TransactionDetails transactionDetails = transactionMethod.getTransactionDetails();
    		if (transactionDetails != null && transactionDetails.isInternalTransfer()) {
    			return true;
    		}
    	}
    	return false;
    }
}
