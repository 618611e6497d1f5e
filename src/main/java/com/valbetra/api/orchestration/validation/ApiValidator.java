package com.valbetra.api.orchestration.validation;

import com.valbetra.api.exception.BusinessException;

/**
 * A validation of the input of an API call.
 */
public interface ApiValidator {

  void validate() throws BusinessException;
}
