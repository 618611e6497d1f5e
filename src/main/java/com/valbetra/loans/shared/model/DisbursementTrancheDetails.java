package com.valbetra.loans.shared.model;

import java.io.Serializable;

/**
 * The tranche disbursed when multiple disbursement is enabled
 */
public class DisbursementTrancheDetails implements Serializable {
	private static final long serialVersionUID = 1L;
}
