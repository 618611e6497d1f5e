package com.valbetra.loans.shared.rpc.validator;

/**
 * Something that belongs to an account, known by the account's key
 */
public interface HasAccountKey {

	String getAccountKey();
}
