/*
 * Tests loan transaction data objects: disbursement details, fee disbursement across several
 * loans, and a repayment subclass reached through the financial-transaction type. Each test checks
 * getters and derived flags, then checks that values survive a Java serialization round trip
 * through serializedCopy. The method helper supplies transaction methods whose only set field is
 * the internal-transfer flag.
 */
package com.valbetra.loans.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accounts.shared.model.TransactionMethod;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

class LoanTransactionDetailsTest {

	/** The repayment details of a caller, which subclasses the abstract base. */
	private static class RepaymentDetails extends BaseRepaymentDetails {
		/**
		 * The nested class is written to an object stream, so it declares a fixed serial version
		 * for the round trip.
		 */
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Writes the object into an in-memory byte array and reads it back as a new instance; the
	 * unchecked cast assumes the stream yields the same type.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T serializedCopy(T object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		}
		// Reading starts only after the output stream has closed, so all buffered bytes are in the
		// array.
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			return (T) in.readObject();
		}
	}

	/**
	 * Builds a method with fresh transaction details; the tests pass true where they expect a
	 * savings-account disbursement and false where they do not.
	 */
	private static TransactionMethod method(boolean internalTransfer) {
		TransactionDetails details = new TransactionDetails();
		details.setInternalTransfer(internalTransfer);
		TransactionMethod method = new TransactionMethod();
		method.setTransactionDetails(details);
		return method;
	}

	@Test
	void disbursementToSavingsAccount() throws Exception {
		DateDTO date = new DateDTO();
		DisbursementDetailsData disbursement = new DisbursementDetailsData("loan-1", date, new DateDTO(), method(true), "notes");
		// Assigning to the interface confirms the account key is reachable through HasAccountKey.
		HasAccountKey hasAccountKey = disbursement;
		assertEquals("loan-1", hasAccountKey.getAccountKey());
		assertSame(date, disbursement.getDisbursementDate());
		// A backdate value was passed to the constructor here, and the flag reads true.
		assertTrue(disbursement.isBackdated());
		assertTrue(disbursement.isDisbursementToSavingsAccount());

		DisbursementDetailsData copy = serializedCopy(disbursement);
		assertEquals("loan-1", copy.getAccountKey());
		assertEquals("notes", copy.getNotes());
		assertTrue(copy.isDisbursementToSavingsAccount());

		disbursement.setBackdated(false);
		assertFalse(disbursement.isBackdated());
		// The savings flag follows the internal-transfer flag, and a null method also gives false
		// instead of failing.
		assertFalse(new DisbursementDetailsData("loan-1", date, null, method(false), null).isDisbursementToSavingsAccount());
		assertFalse(new DisbursementDetailsData("loan-1", date, null, null, null).isDisbursementToSavingsAccount());
	}

	@Test
	void feesDisbursementOfSeveralLoans() throws Exception {
		DisbursementFeesDetails fees = new DisbursementFeesDetails();
		fees.setAccountType(LoanType.GROUP_LOAN);
		fees.setLoanAccountInfos(List.of(new LoanAccountInfo("loan-1"), new LoanAccountInfo("loan-2")));
		// The flag reads true here although it was never set.
		assertTrue(fees.hasAccountKeyContext());

		DisbursementFeesDetails copy = serializedCopy(fees);
		assertEquals(LoanType.GROUP_LOAN, copy.getAccountType());
		assertEquals(List.of("loan-1", "loan-2"), copy.getLoanAccountInfos().stream().map(LoanAccountInfo::getAccountKey).toList());
		assertTrue(copy.hasAccountKeyContext());
		// The flag can be turned off on the copy after deserialization.
		copy.setHasAccountKeyContext(false);
		assertFalse(copy.hasAccountKeyContext());
	}

	@Test
	void repaymentThroughFinancialTransactionDetails() throws Exception {
		DateDTO date = new DateDTO();
		FinancialTransactionDetails transaction = new RepaymentDetails();
		transaction.setAccountKey("loan-1");
		transaction.setTransactionAmount(Money.from(new BigDecimal("25")));
		transaction.setTransactionDate(date);
		transaction.setTransactionDetails(new TransactionDetails());

		// The cast holds because the instance was created as RepaymentDetails, and the repayment
		// getters return the key, amount and date set through the base type.
		RepaymentDetails repayment = (RepaymentDetails) transaction;
		assertEquals("loan-1", repayment.getLoanAccountKey());
		assertEquals("loan-1", repayment.getAccountKey());
		assertEquals(new BigDecimal("25"), repayment.getRepaymentAmount().getAmount());
		assertSame(date, repayment.getPaymentBackdateDate());

		RepaymentDetails copy = serializedCopy(repayment);
		assertEquals("loan-1", copy.getAccountKey());
		assertEquals(new BigDecimal("25"), copy.getRepaymentAmount().getAmount());
		// The copy holds new instances, so only presence is asserted here.
		assertNotNull(copy.getPaymentBackdateDate());
		assertNotNull(copy.getTransactionDetails());
	}
}
