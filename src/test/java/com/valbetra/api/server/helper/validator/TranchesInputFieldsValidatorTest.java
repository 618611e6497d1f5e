/*
 * Pins the tranche field validator's rules. Tranches with an amount and a date pass, and so do
 * null tranche and extra-field lists. A tranche without a date fails with INVALID_PARAMETERS and
 * message "missing expectedDisbursementDate". A tranche with an index set fails with
 * FIELD_NOT_ALLOWED and message "index", unless "index" is listed as an allowed extra field.
 */
package com.valbetra.api.server.helper.validator;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanTranche;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class TranchesInputFieldsValidatorTest {

  /**
   * Builds a tranche from amount text and a date. Its index stays at the -1 default.
   */
  private static LoanTranche tranche(String amount, Date expectedDisbursementDate) {
    LoanTranche tranche = new LoanTranche();
    tranche.setAmount(Money.from(new BigDecimal(amount)));
    tranche.setExpectedDisbursementDate(expectedDisbursementDate);
    return tranche;
  }

  @Test
  void tranchesWithAmountAndDatePass() {
    List<LoanTranche> tranches = List.of(tranche("100", new Date()), tranche("200", new Date()));
    assertDoesNotThrow(() -> new TranchesInputFieldsValidator(tranches, List.of()).validate());
    // Null lists mean there is nothing to check, so no error is raised.
    assertDoesNotThrow(() -> new TranchesInputFieldsValidator(null, null).validate());
  }

  @Test
  void missingDateIsReported() {
    BusinessException error = assertThrows(BusinessException.class,
        () -> new TranchesInputFieldsValidator(List.of(tranche("100", null)), List.of()).validate());
    assertEquals(ReturnCode.INVALID_PARAMETERS, error.getReturnCode());
    assertEquals("missing expectedDisbursementDate", error.getMessage());
  }

  @Test
  void indexIsAllowedOnlyWhenListedAsExtra() {
    LoanTranche tranche = tranche("100", new Date());
    // Moves the index off the -1 default, so the tranche now carries an index.
    tranche.setIndex(2);
    BusinessException error = assertThrows(BusinessException.class,
        () -> new TranchesInputFieldsValidator(List.of(tranche), List.of()).validate());
    assertEquals(ReturnCode.FIELD_NOT_ALLOWED, error.getReturnCode());
    assertEquals("index", error.getMessage());
    // Listing "index" as an extra field lets the same tranche pass.
    assertDoesNotThrow(() -> new TranchesInputFieldsValidator(List.of(tranche), List.of("index")).validate());
  }
}
