package com.uc4.api.objects;

import com.uc4.api.UC4ObjectName;
import com.uc4.util.NoRemoveIterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Iterator;

/**
 * Filter on one custom attribute of a list request (activity window, service fulfillments, service
 * level objectives): the attribute, a free-text filter, the selected values and whether matching
 * entries are excluded.
 */
public class CustomAttributeFilter {
	private final UC4ObjectName	customAttribute;
	private String				filter			= "";
	private boolean				exclude;
	private final List<String>	selectedValues	= new ArrayList<String>();

	/**
	 * Filter on the given custom attribute.
	 * 
	 * @param customAttribute name of the custom attribute
	 */
	public CustomAttributeFilter(UC4ObjectName customAttribute) {
		this.customAttribute = customAttribute;
	}

	/**
	 * @return name of the custom attribute
	 */
	public UC4ObjectName getCustomAttribute() {
		return customAttribute;
	}

	/**
	 * @return the free-text filter, empty if none
	 */
	public String getFilter() {
		return filter;
	}

	/**
	 * @param filter free-text filter, null for none
	 */
	public void setFilter(String filter) {
		this.filter = filter == null ? "" : filter;
	}

	/**
	 * @return true if entries that match are excluded
	 */
	public boolean isExclude() {
		return exclude;
	}

	/**
	 * @param exclude true to exclude entries that match
	 */
	public void setExclude(boolean exclude) {
		this.exclude = exclude;
	}

	/**
	 * Selects one value of the custom attribute.
	 * 
	 * @param value the value
	 */
	public void addSelectedValue(String value) {
		selectedValues.add(value);
	}

	/**
	 * @return the selected values, in the order they were added
	 */
	public Iterator<String> selectedValuesIterator() {
		return new NoRemoveIterator<String>(selectedValues.iterator());
	}
}
