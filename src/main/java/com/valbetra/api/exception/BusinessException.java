package com.valbetra.api.exception;

import com.valbetra.api.server.model.ReturnCode;

/**
 * Thrown when an API call breaks a business rule; carries the code returned to the caller.
 */
public class BusinessException extends Exception {

  private static final long serialVersionUID = 1L;

  private final ReturnCode returnCode;

  public BusinessException(ReturnCode returnCode, String message) {
    super(message);
    this.returnCode = returnCode;
  }

  public ReturnCode getReturnCode() {
    return returnCode;
  }
}
