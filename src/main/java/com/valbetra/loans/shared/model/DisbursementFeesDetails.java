package com.valbetra.loans.shared.model;

import java.util.List;

/**
 * This contains the disbursement fees of a loan/group loan if multiple
 * disbursement is enabled. That means that loan account keys parameter is
 * needed.
 * 
 */
public class DisbursementFeesDetails extends BaseDisbursementDetails {
	/**
	 * Unlike DisbursementDetailsData, this class does not implement HasAccountKey. The keys of the
	 * affected loans come from loanAccountInfos.
	 */
	private static final long serialVersionUID = -3536637790269897183L;
	
	private LoanType accountType;

	/**
	 * The type of the loan account we are disbursing
	 */
	public LoanType getAccountType() {
        return accountType;
    }
	
	/**
	 * The type of the loan account we are disbursing
	 * @param accountType
	 */
    public void setAccountType(LoanType accountType) {
        this.accountType = accountType;
    }

	/**
	 * The list of loan account infos, to get the loan account keys for each
	 * loan impacted by this transaction
	 */
	private List<LoanAccountInfo> loanAccountInfos;
	
	/**
	 * This starts true, so instances report an account key context until
	 * setHasAccountKeyContext(false) is called.
	 */
	private boolean hasAccountKeyContext = true;
	
	
	/**
	 * @return the loanAccountInfos
	 */
	public List<LoanAccountInfo> getLoanAccountInfos() {
		// This is null until set. The stored list itself is returned, so the caller and this
		// object share it.
		return loanAccountInfos;
	}

	/**
	 * @param loanAccountInfos the loanAccountInfos to set
	 */
	public void setLoanAccountInfos(List<LoanAccountInfo> loanAccountInfos) {
		this.loanAccountInfos = loanAccountInfos;
	}


	/**
	 * @return the hasAccountKeyContext
	 */
	public boolean hasAccountKeyContext() {
		return hasAccountKeyContext;
	}

	/**
	 * @param hasAccountKeyContext the hasAccountKeyContext to set
	 */
	public void setHasAccountKeyContext(boolean hasAccountKeyContext) {
		this.hasAccountKeyContext = hasAccountKeyContext;
	}
}
