package com.valbetra.loans.shared.model;

import java.io.Serializable;

/**
 * A predefined fee selected on disbursement
 */
public class PredefinedFeeInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
