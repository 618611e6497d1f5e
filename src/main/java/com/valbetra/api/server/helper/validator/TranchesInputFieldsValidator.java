package com.valbetra.api.server.helper.validator;

import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.orchestration.validation.ApiValidator;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.helper.BeanUtils;
import com.valbetra.loans.shared.model.LoanTranche;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Perform the validation of tranche fields according to:
 * 
 * 1. Mandatory fields 2. Allowed fields
 * 
 */
public class TranchesInputFieldsValidator implements ApiValidator {

  static final List<String> ALLOWED_TRANCHE_FIELDS = Arrays
      .asList("amount", "expectedDisbursementDate");
  /**
   * Mandatory and allowed fields are the same list, so every tranche must carry exactly amount and
   * expectedDisbursementDate, plus any extra allowed fields.
   */
  private static final List<String> MANDATORY_TRANCHE_FIELDS = ALLOWED_TRANCHE_FIELDS ;
  private static final String DATA_NUCLEUS_FIELD_PREFIX = "dn";
  private static final String SERIAL_VERSION_UID = "serialVersionUID";
  private static final String DEFAULT_INDEX_FIELD_NAME = "DEFAULT_INDEX";

  private List<LoanTranche> loanTranches;

  private List<String> extraAllowedTrancheFields;

  /**
   * Instantiates a validator for the fields of the loan tranches list and an extra list of fields
   * to be considered as allowed.
   * 
   * @param loanTranches list of {@link LoanTranche} entity to have its fields validated
   * @param extraAllowedTrancheFields list of fields that will be added to {@link #ALLOWED_TRANCHE_FIELDS}
   */
  public TranchesInputFieldsValidator(final List<LoanTranche> loanTranches,
      final List<String> extraAllowedTrancheFields) {
    this.loanTranches = loanTranches;
    this.extraAllowedTrancheFields = extraAllowedTrancheFields;
  }

  /**
   * @see com.valbetra.api.orchestration.validation.ApiValidator#validate()
   */
  @Override
  public void validate() throws BusinessException {
    // A null or empty tranche list passes without any check.
    if (loanTranches != null) {
      for (LoanTranche loanTranche : loanTranches) {
        validateFields(loanTranche);
      }
    }
  }

  private void validateFields(final LoanTranche loanTranche)
      throws BusinessException {
    // Missing fields are reported before disallowed ones. The first failure stops validation of
    // all remaining tranches.
    List<String> inputTrancheFields = getInputFields(loanTranche);

    /* check that none of the required fields is missing */
    for (String mandatoryField : MANDATORY_TRANCHE_FIELDS) {
      if (!inputTrancheFields.contains(mandatoryField)) {
        throw new BusinessException(ReturnCode.INVALID_PARAMETERS, "missing "
            + mandatoryField);
      }
    }

    /* check if all the input fields are allowed */
    for (String inputField : inputTrancheFields) {
      // The extra list is read only for fields outside the two allowed ones, so it may be null
      // only if no tranche carries such a field.
      if (!ALLOWED_TRANCHE_FIELDS.contains(inputField)
          && !extraAllowedTrancheFields.contains(inputField)) {
        throw new BusinessException(ReturnCode.FIELD_NOT_ALLOWED, inputField);
      }
    }
  }

  /**
   * Returns the input fields present in a loanTranche
   * 
   * @param loanTranche {@link LoanTranche} entity to retrieve the fields valued other than null
   * @return {@link List} of {@link String} with the names of the valued fields present on the
   *         given {@link LoanTranche} entity
   */
  private List<String> getInputFields(final LoanTranche loanTranche) {
    List<String> inputTrancheFields = new LinkedList<String>();

    /* skipping fields without value (null or default value considered null) */
    for (Field trancheField : loanTranche.getClass().getDeclaredFields()) {
      Object fieldValue = BeanUtils.getFieldValue(loanTranche, trancheField);
      if (fieldValue != null) {
        String name = trancheField.getName();
        if (!isIgnoredField(name)) {
          // we use DEFAULT_INDEX as null on a LoanTranche index field
          if (!name.equals("index") || !LoanTranche.DEFAULT_INDEX.equals(fieldValue)) {
            inputTrancheFields.add(name);
          }
        }
      }
    }
    return inputTrancheFields;
  }

  /**
   * Any field whose name starts with "dn" is skipped, including a real data field named that way.
   */
  private boolean isIgnoredField(String name) {
    return name.startsWith(DATA_NUCLEUS_FIELD_PREFIX)
        || name.equals(SERIAL_VERSION_UID)
        || name.equals(DEFAULT_INDEX_FIELD_NAME);
  }

}
