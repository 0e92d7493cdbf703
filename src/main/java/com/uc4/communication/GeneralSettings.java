/*
 * Holds the general client preferences read from the GENERAL element of an XMLDocument and writes
 * them back as a new GENERAL element. The package-private constructor parses one document, the
 * public setters change single values, and store appends the current state under a given parent
 * element. Each enum setting is carried as a group of boolean elements, one per constant: reading
 * keeps the last flag that is true, and writing emits true only for the current constant. The
 * maximum store size has no setter, so store always writes back the value read at construction.
 */
package com.uc4.communication;

import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

public class GeneralSettings
{

	public enum MagneticWindows
	{
		OFF, ON_DRAG, ON_DROP
	};

	public enum ToolbarLabel
	{
		NO, RIGHT, BELOW
	};

	private boolean desktopModeMulti;
	private MagneticWindows magneticWindows;
	private int magneticArea;
	private ToolbarLabel toolbarLabel;
	/**
	 * Final and without a setter, so it is fixed at construction; 99900000 is passed as the
	 * default argument of getNodeValueInt.
	 */
	private final int maxStoreImportSize;

	/**
	 * Written to MAX_IMPORT_SIZE by store but never read from the document.
	 */
	private final static int MAX_IMPORT_SIZE = 1024;

	GeneralSettings(XMLDocument doc)
	{
		// Only the first GENERAL element of the document is used.
		Element general = (Element) doc.getElementsByTagName("GENERAL")
				.item(0);

		// The three checks run in order and each true flag overwrites the one before, so with
		// MAGNETIC_E1 and MAGNETIC_E2 both true the result is ON_DROP. If none is true, the field
		// stays null.
		if (doc.getBooleanValue(general, "MAGNETIC_OFF")) {
			magneticWindows = MagneticWindows.OFF;
		}
		if (doc.getBooleanValue(general, "MAGNETIC_E1")) {
			magneticWindows = MagneticWindows.ON_DRAG;
		}
		if (doc.getBooleanValue(general, "MAGNETIC_E2")) {
			magneticWindows = MagneticWindows.ON_DROP;
		}
		// Taken as stored, without the 1-25 range check that setMagneticArea applies.
		magneticArea = doc.getNodeValueInt(general, "MAGNETIC_REG");
		desktopModeMulti = doc.getBooleanValue(general, "SEPARATE_DESKTOPS");

		// Same last-true-wins order as above: TLB_LABELS_BOTTOM beats RIGHT and OFF. With none of
		// them set, toolbarLabel stays null.
		if (doc.getBooleanValue(general, "TLB_LABELS_OFF")) {
			toolbarLabel = ToolbarLabel.NO;
		}
		if (doc.getBooleanValue(general, "TLB_LABELS_RIGHT")) {
			toolbarLabel = ToolbarLabel.RIGHT;
		}
		if (doc.getBooleanValue(general, "TLB_LABELS_BOTTOM")) {
			toolbarLabel = ToolbarLabel.BELOW;
		}

		maxStoreImportSize = doc.getNodeValueInt(general,
				"MAXIMUM_STORE_RESOURCE_SIZE", 99900000);
	}

	/**
	 * @return the desktopModeMulti
	 */
	public boolean isDesktopModeMulti()
	{
		return desktopModeMulti;
	}

	/**
	 * @param desktopModeMulti
	 *            the desktopModeMulti to set
	 */
	public void setDesktopModeMulti(boolean desktopModeMulti)
	{
		this.desktopModeMulti = desktopModeMulti;
	}

	/**
	 * @return the magneticWindows
	 */
	public MagneticWindows getMagneticWindows()
	{
		return magneticWindows;
	}

	/**
	 * @param magneticWindows
	 *            the magneticWindows to set
	 */
	public void setMagneticWindows(MagneticWindows magneticWindows)
	{
		if (magneticWindows == null) {
			throw new IllegalArgumentException(
					"Parameter magneticWindows must not be null");
		}
		this.magneticWindows = magneticWindows;
	}

	/**
	 * @return the magneticArea
	 */
	public int getMagneticArea()
	{
		return magneticArea;
	}

	/**
	 * @param magneticArea
	 *            the magneticArea to set containing the range 1-25
	 */
	public void setMagneticArea(int magneticArea)
	{
		// Bounds are inclusive: 1 and 25 are accepted, while 0 and 26 throw.
		if (magneticArea < 1 || magneticArea > 25) {
			throw new IllegalArgumentException(
					"Magnetic Area out of range (1-25):" + magneticArea);
		}
		this.magneticArea = magneticArea;
	}

	/**
	 * @return the toolbarLabel
	 */
	public ToolbarLabel getToolbarLabel()
	{
		return toolbarLabel;
	}

	/**
	 * @param toolbarLabel
	 *            the toolbarLabel to set
	 */
	public void setToolbarLabel(ToolbarLabel toolbarLabel)
	{
		if (toolbarLabel == null) {
			throw new IllegalArgumentException(
					"Parameter toolbarLabel must not be null");
		}
		this.toolbarLabel = toolbarLabel;
	}

	/**
	 * Appends a fresh GENERAL element to parent on each call, so calling it twice on the same
	 * parent yields two GENERAL children.
	 */
	void store(XMLDocument doc, Element parent)
	{
		Element general = doc.createElement("GENERAL");
		parent.appendChild(general);

		// A null magneticWindows, possible when no flag was set in the source document, writes all
		// three flags as false.
		doc.appendTextChild(general, "MAGNETIC_OFF",
				magneticWindows == MagneticWindows.OFF);
		doc.appendTextChild(general, "MAGNETIC_E1",
				magneticWindows == MagneticWindows.ON_DRAG);
		doc.appendTextChild(general, "MAGNETIC_E2",
				magneticWindows == MagneticWindows.ON_DROP);
		doc.appendTextChild(general, "MAGNETIC_REG", magneticArea);
		doc.appendTextChild(general, "SEPARATE_DESKTOPS", desktopModeMulti);
		// SHARED_DESKTOP is always the negation of SEPARATE_DESKTOPS, so exactly one of the two is
		// true; only SEPARATE_DESKTOPS is read back by the constructor.
		doc.appendTextChild(general, "SHARED_DESKTOP", !desktopModeMulti);
		doc.appendTextChild(general, "TLB_LABELS_OFF",
				toolbarLabel == ToolbarLabel.NO);
		doc.appendTextChild(general, "TLB_LABELS_RIGHT",
				toolbarLabel == ToolbarLabel.RIGHT);
		doc.appendTextChild(general, "TLB_LABELS_BOTTOM",
				toolbarLabel == ToolbarLabel.BELOW);
		doc.appendTextChild(general, "MAX_IMPORT_SIZE", MAX_IMPORT_SIZE);
		// Uses the home directory of the JVM user at the moment store runs; the constructor does
		// not read this value.
		doc.appendTextChild(general, "DEFAULT_IO_PATH",
				System.getProperty("user.home"));
		doc.appendTextChild(general, "MAXIMUM_STORE_RESOURCE_SIZE",
				maxStoreImportSize);
	}

	/**
	 * @return the maxStoreImportSize
	 */
	public int getMaxStoreImportSize()
	{
		return maxStoreImportSize;
	}
}
