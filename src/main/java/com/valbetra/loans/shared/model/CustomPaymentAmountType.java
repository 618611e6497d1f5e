package com.valbetra.loans.shared.model;

/**
 * The parts of a loan that a custom payment amount is applied on
 */
public enum CustomPaymentAmountType {
	PRINCIPAL,
	INTEREST,
	FEE,
	PENALTY
}
