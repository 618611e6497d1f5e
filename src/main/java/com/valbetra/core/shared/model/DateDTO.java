package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * A date as it travels between client and server
 */
public class DateDTO implements Serializable {
	private static final long serialVersionUID = 1L;
}
