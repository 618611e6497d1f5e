package com.valbetra.loans.shared.model;

/**
 * The kinds of loan account
 */
public enum LoanType {
	LOAN,
	GROUP_LOAN
}
