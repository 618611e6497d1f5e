package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * Details of how a transaction is made
 */
public class TransactionDetails implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Whether the transaction is a transfer between accounts of the platform
	 */
	private boolean internalTransfer;

	public boolean isInternalTransfer() {
		return internalTransfer;
	}

	public void setInternalTransfer(boolean internalTransfer) {
		this.internalTransfer = internalTransfer;
	}
}
