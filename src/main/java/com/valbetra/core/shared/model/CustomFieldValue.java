package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * The value of a custom field
 */
public class CustomFieldValue implements Serializable {
	private static final long serialVersionUID = 1L;
}
