/*
 * Names a loan account by its key alone. It exposes that key through HasAccountKey, so it can be
 * handled like any other keyed account record.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

import java.io.Serializable;

/**
 * A loan account impacted by a transaction
 */
public class LoanAccountInfo implements Serializable, HasAccountKey {
	private static final long serialVersionUID = 1L;

	private final String loanAccountKey;

	public LoanAccountInfo(String loanAccountKey) {
		this.loanAccountKey = loanAccountKey;
	}

	@Override
	public String getAccountKey() {
		return loanAccountKey;
	}
}
