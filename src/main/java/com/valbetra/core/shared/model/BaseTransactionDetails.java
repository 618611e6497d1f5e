package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * Base of the details entered for a transaction
 */
public abstract class BaseTransactionDetails implements Serializable {
	private static final long serialVersionUID = 1L;
}
