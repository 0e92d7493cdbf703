/*
 * Checks ObjectTypeFilter's type sets through an empty anonymous subclass. The default selection
 * has 19 types, with USER set and CBCK not. Names are matched ignoring case, and HOSTG sets the
 * C_HOSTG flag. An unknown or null name throws.
 */
package com.uc4.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ObjectTypeFilterTest
{
	@Test
	void selectsTypeSets()
	{
		ObjectTypeFilter filter = new ObjectTypeFilter()
		{
		};
		assertEquals(19, filter.getOtypes().size());
		assertTrue(filter.isTypeUSER());
		assertFalse(filter.isTypeCBCK());

		// The task-related set replaces the current selection rather than adding to it, so USER is
		// cleared.
		filter.selectTaskRelatedObjectTypes();
		assertEquals(17, filter.getOtypes().size());
		assertFalse(filter.isTypeUSER());
		assertTrue(filter.isTypeCBCK());
		assertTrue(filter.isTypePostEVNT());

		filter.unselectAllObjects();
		assertTrue(filter.getOtypes().isEmpty());
	}

	@Test
	void selectsTypeByName()
	{
		ObjectTypeFilter filter = new ObjectTypeFilter()
		{
		};
		filter.setObjectType("JOBP", false);
		filter.setObjectType("HOSTG", false);
		filter.setObjectType("PostEvnt", true);
		assertFalse(filter.isTypeJOBP());
		assertFalse(filter.isTypeC_HOSTG());
		assertTrue(filter.isTypePostEVNT());

		assertThrows(IllegalArgumentException.class, () -> filter.setObjectType("!EVNT", true));
		assertThrows(IllegalArgumentException.class, () -> filter.setObjectType(null, true));
	}
}
