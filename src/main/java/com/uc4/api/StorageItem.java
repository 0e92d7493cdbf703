/*
 * Turns one storage element from the server into a set of values read only through getters. The
 * constructor reads each attribute once: type, length and replaceVar become numbers, filetype and
 * usage become enums, and modified becomes a DateTime in the session's time zone. It then builds
 * itemId from the name, host type, software type and hardware.
 */
package com.uc4.api;

import com.uc4.communication.ConnectionAttributes;
import com.uc4.communication.requests.UploadBinary;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class StorageItem
{

	public enum UsageType
	{
		TASK_SPECIFIC("T"), //
		CLIENT_WIDE("C");

		private String identifier;

		private UsageType(String identifier)
		{
			this.identifier = identifier;
		}

		private String getIdentifier()
		{
			return identifier;
		}

		/**
		 * Scans the values in order and returns null when no identifier matches, e.g. "X". A null
		 * identifier throws NullPointerException at the equals call.
		 */
		public static UsageType parse(String identifier)
		{
			for(UsageType type : UsageType.values())
			{
				if(identifier.equals(type.getIdentifier()))
				{
					return type;
				}
			}
			return null;
		}
	}

	private static final String FILE_NAME = "fileName";

	private String storageId;
	private String itemId;
	private UC4ObjectName name;
	private int resourceType;
	private UploadBinary.ContentType fileType;
	private UsageType usageType;
	private long size;
	private String fileName;
	private String checksum;
	private String version;
	private String hostType;
	private String softwareType;
	private String hardware;

	private DateTime modifiedDate;

	private boolean replaceVariable;

	public StorageItem(ConnectionAttributes session, Element e)
	{
		storageId = e.getAttribute("id");
		name = new UC4ObjectName(e.getAttribute("name"));
		// Integer.parseInt throws NumberFormatException on an empty or non-numeric value, so
		// "type", "length" and "replaceVar" must be present and numeric, or construction fails.
		resourceType = Integer.parseInt(e.getAttribute("type"));
		// An empty or absent filetype attribute skips parsing and defaults to TEXT.
		if (!"".equals(e.getAttribute("filetype")))		
		{
			fileType = UploadBinary.ContentType.parse(e.getAttribute("filetype"));
		}
		else 
		{
			fileType = UploadBinary.ContentType.TEXT;
		}
		// Stays null for any usage other than "T" or "C".
		usageType = UsageType.parse(e.getAttribute("usage"));
		size = Long.parseLong(e.getAttribute("length"));
		fileName = e.getAttribute(FILE_NAME);
		checksum = e.getAttribute("checksum");
		version = e.getAttribute("version");
		hostType = e.getAttribute("hostAttribute");
		softwareType = e.getAttribute("software");
		hardware = e.getAttribute("hardware");
		modifiedDate = new DateTime(e.getAttribute("modified"), session.getSessionTimeZone());
		// Only the value 1 means true; 0 or 2 give false.
		replaceVariable = Integer.parseInt(e.getAttribute("replaceVar")) == 1;
		// Example: name JOB1, host "*", software UNIX, hardware "*" gives "JOB1-ALL-UNIX-ALL".
		itemId = createItemId(Arrays.asList(name.toString(), hostType, softwareType, hardware));
	}

	private String createItemId(List<String> itemIdParts)
	{
		return itemIdParts.stream() // 
				.map(item -> {
					// Only a part that is exactly "*" is replaced; "A*" is kept as it is.
					if(item.equals("*"))
					{
						return "ALL";
					}
					else
					{
						return item;
					}
				}) //
				.collect(Collectors.joining("-"));
	}

	public String getStorageId()
	{
		return storageId;
	}

	public String getItemId()
	{
		return itemId;
	}

	public long getSize()
	{
		return size;
	}

	public UsageType getUsageType()
	{
		return usageType;
	}

	public UC4ObjectName getName()
	{
		return name;
	}

	public String getFileName()
	{
		return fileName;
	}

	public DateTime getModifiedDate()
	{
		return modifiedDate;
	}

	public int getResourceType()
	{
		return resourceType;
	}

	public UploadBinary.ContentType getFileType()
	{
		return fileType;
	}

	public String getChecksum()
	{
		return checksum;
	}

	public String getVersion()
	{
		return version;
	}

	public String getHostType()
	{
		return hostType;
	}

	public String getSoftwareType()
	{
		return softwareType;
	}

	public boolean isReplaceVariable()
	{
		return replaceVariable;
	}

	public String getHardware()
	{
		return hardware;
	}

	@Override
	public String toString()
	{
		return "StorageRessource [ name=" + name + " resourceType=" + resourceType + " size=" + size + "]";
	}
}
