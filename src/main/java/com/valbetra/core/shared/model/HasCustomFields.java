package com.valbetra.core.shared.model;

import java.util.List;

/**
 * Something that carries custom field values
 */
public interface HasCustomFields {

	List<CustomFieldValue> getCustomFieldValues();

	void setCustomFieldValues(List<CustomFieldValue> customFieldValues);
}
