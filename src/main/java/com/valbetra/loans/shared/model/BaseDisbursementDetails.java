package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.BaseTransactionDetails;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds common disbursement details for disbursement of a loan
 */
public abstract class BaseDisbursementDetails extends BaseTransactionDetails implements HasCustomFields,
		Serializable {
	/**
	 * Changing this value makes instances serialized with the current value fail to deserialize.
	 */
	private static final long serialVersionUID = -6586410102589854683L;

	/**
	 * The loan account key which is disbursed
	 */
	private String accountKey;

	/**
	 * Disbursement date
	 */
	private DateDTO disbursementDate;

	/**
	 * Fees selected on disbursement with custom amount
	 */
	private List<PredefinedFeeInfo> selectedFeesInfo;

	/**
	 * The custom amount for disbursement being chosen by the user. This is
	 * optional and if it's missing then it means that no custom amount is
	 * chosen by the user.
	 */
	private Money customDisbursementAmount;

	/**
	 * The object holding the information about the tranche if multiple
	 * disbursement option is enabled
	 */
	private DisbursementTrancheDetails disbursementTrancheDetails;

	/**
	 * The custom field values added for this disbursement details
	 */
	private List<CustomFieldValue> customFieldValues = new ArrayList<CustomFieldValue>();

	/**
	 * @return the disbursementDate
	 */
	public DateDTO getDisbursementDate() {
		return disbursementDate;
	}

	/**
	 * @param disbursementDate the disbursementDate to set
	 */
	public void setDisbursementDate(DateDTO disbursementDate) {
		this.disbursementDate = disbursementDate;
	}

	/**
	 * @return the selectedFeesInfo
	 */
	public List<PredefinedFeeInfo> getFeesSelectedOnDisbursement() {
		// This list has no initialiser, so it is null until the setter is called. The stored list
		// itself is returned, so changes made by the caller change this object.
		return selectedFeesInfo;
	}

	/**
	 * @param selectedFeesInfo the selectedFees to set
	 */
	public void setFeesSelectedOnDisbursment(List<PredefinedFeeInfo> selectedFeesInfo) {
		// The given list reference is stored as is, and null is accepted.
		this.selectedFeesInfo = selectedFeesInfo;
	}

	/**
	 * @return the accountKey
	 */
	public String getAccountKey() {
		return accountKey;
	}

	/**
	 * @param accountKey the accountKey to set
	 */
	public void setAccountKey(String accountKey) {
		this.accountKey = accountKey;
	}

	/**
	 * @return the disbursementTranche holding disbursement tranche details if
	 * multiple disbursement is enabled, null otherwise
	 */
	public DisbursementTrancheDetails getDisbursementTrancheDetails() {
		return disbursementTrancheDetails;
	}

	/**
	 * @param disbursementTrancheDetails the disbursementTranche to set
	 */
	public void setDisbursementTrancheDetails(DisbursementTrancheDetails disbursementTrancheDetails) {
		this.disbursementTrancheDetails = disbursementTrancheDetails;
	}

	/**
	 * @return the custom amount for disbursement entered by the user or null
	 * if no amount chosen by user for disbursement
	 */
	public Money getCustomDisbursementAmount() {
		return customDisbursementAmount;
	}

	/**
	 * Sets the custom amount for disbursement entered by the user
	 * 
	 * @param customDisbursementAmount
	 */
	public void setCustomDisbursementAmount(Money customDisbursementAmount) {
		this.customDisbursementAmount = customDisbursementAmount;
	}

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        // This starts as an empty list, but the setter accepts null, so it can return null after
        // setCustomFieldValues(null).
        return customFieldValues;
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }
}
