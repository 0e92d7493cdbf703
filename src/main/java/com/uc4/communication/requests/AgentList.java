/*
 * Requests the list of agents from the server and keeps each returned row as an AgentListItem that
 * callers can iterate, count or look up by name. The no-argument form sends a plain "prm" request.
 * The filtered form uses source "jwp", which adds a filter element carrying the chosen columns,
 * the generic-agents flag and the values of the nested Filter. handleContent replaces the list
 * with the rows of the response and takes the truncated flag from the executorlist element. Filter
 * values are copied only when store runs during createRequest, so changes must be made before the
 * request is sent.
 */
package com.uc4.communication.requests;

import com.uc4.api.UC4HostName;
import com.uc4.api.systemoverview.AgentListItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AgentList extends XMLRequest implements Iterable<AgentListItem>
{
	/**
	 * Starts empty so that iterator, size and getAgentByName work before any response and simply
	 * find nothing.
	 */
	private ArrayList<AgentListItem> list = new ArrayList<AgentListItem>(0);
	private boolean simpleList;
	/**
	 * Either "jwp" or "prm"; createRequest sends the filter element only for "jwp".
	 */
	private String src;
	private Filter agentListFilter;
	private String selectedCols;
	private boolean withGenericAgents = false;
	private boolean listTruncated = false;

	public AgentList(Filter filter, String... selectedColumns)
	{
		super();
		this.src = "jwp";
		this.agentListFilter = filter;
		// Arrays.toString wraps the names in brackets and joins them with ", ", and the substring
		// then strips the brackets. For example, columns "NAME" and "IP" give "[NAME, IP]" and
		// then "NAME, IP", while no columns give an empty string.
		this.selectedCols = Arrays.toString(selectedColumns);
		this.selectedCols = this.selectedCols.substring(1, this.selectedCols.length() - 1);
	}

	public AgentList()
	{
		super();
		// This form leaves the filter and the selected columns unset, and they are never read
		// because the source is not "jwp".
		src = "prm";
	}

	@Override
	protected String getSrc()
	{
		return src;
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo)
	{
		checkSystemOverviewPrivilege(sessionInfo);

		if (src.equals("jwp"))
		{
			createFilter(doc, request);
		}

		// The simple and full lists use different request names, and simpleList is only changed
		// through setSimpleList.
		if (simpleList)
			request.setAttribute("name", "getexecutorlistsimple");
		else
			request.setAttribute("name", "getexecutorlist");
	}

	private void createFilter(XMLDocument doc, Element request)
	{
		Element filter = doc.createElement("filter");
		request.appendChild(filter);
		filter.setAttribute("selectedColumns", selectedCols);
		// When generic agents are not wanted, the attribute is left out rather than sent as 0.
		if (withGenericAgents)
			filter.setAttribute("withGenericAgents", "1");
		if (agentListFilter != null)
		{
			agentListFilter.store(doc, filter);
		}
	}

	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session)
	{
		// Expects an executorlist element in the response, and only the attribute value "1" marks
		// the list as truncated.
		listTruncated = ((Element) doc.getElementsByTagName("executorlist").item(0)).getAttribute("truncated").equals("1");
		NodeList rows = doc.getElementsByTagName("row");
		// A fresh list replaces any earlier result, so handling a second response does not append
		// to the first.
		list = new ArrayList<AgentListItem>();
		int listLen = rows.getLength();
		for (int i = 0; i < listLen; i++)
		{
			Element row = (Element) rows.item(i);
			list.add(new AgentListItem(doc, row, 0,session));
		}
	}

	/**
	 * Linear search that returns the first item whose name equals the given one, or null when none
	 * matches or no response has been handled yet.
	 */
	public AgentListItem getAgentByName(UC4HostName name)
	{
		for (AgentListItem a : list)
		{
			if (a.getName().equals(name))
				return a;
		}
		return null;
	}

	@Override
	public Iterator<AgentListItem> iterator()
	{
		return list.iterator();
	}

	@Override
	protected boolean isAllowedInClientZero()
	{
		return true;
	}

	public int size()
	{
		return list.size();
	}

	public boolean isListTruncated()
	{
		return listTruncated;
	}

	public void withGenericAgents(boolean with)
	{
		withGenericAgents = with;
	}

	/**
	 * Turning the simple list on also forces the "prm" source, which drops the filter, and turning
	 * it off again does not bring back "jwp".
	 */
	@Deprecated
	public void setSimpleList(boolean simpleList)
	{
		this.simpleList = simpleList;
		if (simpleList)
			src = "prm";
	}

	/**
	 * The agent list filter.<br>
	 * All the filter values may be set, the provided values are used to select
	 * the affected agents from the agent list.
	 * 
	 * All the filter are optionals, nulls are accepted.
	 */
	public static class Filter
	{
		private String nameFilter;
		private String agentVersionFilter;
		private String jclVariantFilter;
		private String hardwareFilter;
		private String softwareFilter;
		private String softwareVersionFilter;
		private String tcpIPAddressFilter;
		@Deprecated
		private String licenseClassFilter;
		@Deprecated
		private String licenseCategoryFilter;
		private String rolesFilter;
		private Boolean authenticatedFilter;
		private Boolean linkedToServiceManagerFilter;
		private String netAreaFilter;
		private String mibFilter;
		private Boolean connectedFilter;
		private String zduVersionFilter;
		private String[] hostAttrTypes;
		private String raSolutionNameFilter;
		/**
		 * Stays zero until setMaxRows is called, and store sends it as MaxResults even then, as
		 * "0".
		 */
		private int maxRows;
		/**
		 * doc and filterElement are set by store so the addFilter overloads know where to append,
		 * and they keep the last document stored into.
		 */
		private XMLDocument doc;
		private Element filterElement;
		private Boolean tlsFilter;
		private String gatewayFilter;

		public void setConnectedFilter(Boolean connected)
		{
			connectedFilter = connected;
		}

		public String getNameFilter()
		{
			return nameFilter;
		}

		public String getAgentVersionFilter()
		{
			return agentVersionFilter;
		}

		public String getHardwareFilter()
		{
			return hardwareFilter;
		}

		public String getSoftwareFilter()
		{
			return softwareFilter;
		}

		public String getSoftwareVersionFilter()
		{
			return softwareVersionFilter;
		}

		public String getTcpIPAddressFilter()
		{
			return tcpIPAddressFilter;
		}

		@Deprecated
		public String getLicenseClassFilter()
		{
			return licenseClassFilter;
		}

		@Deprecated
		public String getLicenseCategoryFilter()
		{
			return licenseCategoryFilter;
		}

		public String getRolesFilter()
		{
			return rolesFilter;
		}

		public Boolean getAuthenticatedFilter()
		{
			return authenticatedFilter;
		}

		public Boolean getLinkedToServiceManagerFilter()
		{
			return linkedToServiceManagerFilter;
		}

		public String getNetAreaFilter()
		{
			return netAreaFilter;
		}

		public String getMibFilter()
		{
			return mibFilter;
		}

		public Boolean getConnectedFilter()
		{
			return connectedFilter;
		}

		public String zduVersionFilter()
		{
			return zduVersionFilter;
		}

		/**
		 * Limits the amount of rows returned by AgentList
		 * 
		 * @param maxRows must be between 1 and 20000, if there are more rows,
		 *           the rest will be truncated
		 */
		public void setMaxRows(int maxRows)
		{
			// Accepts 1 to 20000 inclusive: 20000 is kept, while 0 or 20001 throws and leaves the
			// earlier value in place.
			if (maxRows > 0 && maxRows <= 20000)
				this.maxRows = maxRows;
			else
				throw new IllegalArgumentException("Max rows limit out of range (1-20000):" + maxRows);
		}

		public void setNameFilter(String nameFilter)
		{
			this.nameFilter = nameFilter;
		}

		public void setAgentVersionFilter(String agentVersionFilter)
		{
			this.agentVersionFilter = agentVersionFilter;
		}

		/**
		 * @param platformFilter JclVariantFilter
		 */
		public void setPlatformFilter(String platformFilter)
		{
			this.jclVariantFilter = platformFilter;
		}

		/**
		 * @return jclVariantFilter
		 */
		public String getPlatformFilter()
		{
			return jclVariantFilter;
		}

		public void setHardwareFilter(String hardwareFilter)
		{
			this.hardwareFilter = hardwareFilter;
		}

		public void setSoftwareFilter(String softwareFilter)
		{
			this.softwareFilter = softwareFilter;
		}

		public void setSoftwareVersionFilter(String softwareVersionFilter)
		{
			this.softwareVersionFilter = softwareVersionFilter;
		}

		public void setTcpIPAddressFilter(String tcpIPAddressFilter)
		{
			this.tcpIPAddressFilter = tcpIPAddressFilter;
		}

		@Deprecated
		public void setLicenseClassFilter(String filter)
		{
			licenseClassFilter = filter;
		}

		@Deprecated
		public void setLicenseCategoryFilter(String licenseCategoryFilter)
		{
			this.licenseCategoryFilter = licenseCategoryFilter;
		}

		public void setRolesFilter(String roles)
		{
			rolesFilter = roles;
		}

		public void setAuthenticatedFilter(Boolean value)
		{
			authenticatedFilter = value;
		}

		public void setLinkedToServiceManagerFilter(Boolean value)
		{
			linkedToServiceManagerFilter = value;
		}

		public void setNetAreaFilter(String netarea)
		{
			netAreaFilter = netarea;
		}

		public void setMibFilter(String mib)
		{
			mibFilter = mib;
		}

		public void setzduVersionFilter(String zdu)
		{
			zduVersionFilter = zdu;
		}

		public String[] getAgentTypesFilter()
		{
			return hostAttrTypes;
		}

		/**
		 * If you filter by Agents Types with this argument, only Agents with the
		 * specified attribute will be selected even if other attributes are
		 * contemplated. The types are sent separated by comma.
		 * 
		 * @param types for example: "Database", "PDF", "Processor"
		 */
		public void setAgentTypesFilter(String... types)
		{
			// The array is kept as given, and store joins it with commas, so {"Database", "PDF"}
			// is sent as "Database,PDF".
			hostAttrTypes = types;
		}

		public String getRASolutionNameFilter()
		{
			return raSolutionNameFilter;
		}

		public void setRASolutionNameFilter(String raSolutionName)
		{
			this.raSolutionNameFilter = raSolutionName;
		}

		public void setTlsFilter(Boolean isTls)
		{
			this.tlsFilter = isTls;
		}

		public Boolean getTlsFilter()
		{
			return tlsFilter;
		}

		public void setGatewayFilter(String gateway)
		{
			gatewayFilter = gateway;
		}

		public String getGatewayFilter()
		{
			return gatewayFilter;
		}

		/**
		 * 
		 * @param document the document the filter belongs to
		 * @param filterElement the DOM element to add the filter
		 */
		void store(XMLDocument document, Element filterElement)
		{
			// The target is stored in fields first because every addFilter call below appends to
			// it.
			this.doc = document;
			this.filterElement = filterElement;
			// addFilter skips null values, so only the filters that were set appear, while
			// MaxResults and HostAttrTypes are always written.
			addFilter("MibFilter", mibFilter);
			addFilter("NetAreaFilter", netAreaFilter);
			addFilter("RolesFilter", rolesFilter);
			addFilter("LicenseCategoryFilter", licenseCategoryFilter);
			addFilter("LicenseClassFilter", licenseClassFilter);
			addFilter("TcpIPAddressFilter", tcpIPAddressFilter);
			addFilter("SoftwareVersionFilter", softwareVersionFilter);
			addFilter("SoftwareFilter", softwareFilter);
			addFilter("HardwareFilter", hardwareFilter);
			addFilter("JclVariantFilter", jclVariantFilter);
			addFilter("AgentVersionFilter", agentVersionFilter);
			addFilter("NameFilter", nameFilter);
			addFilter("LinkedToServiceManagerFilter", linkedToServiceManagerFilter);
			addFilter("AuthenticatedFilter", authenticatedFilter);
			addFilter("ConnectedFilter", connectedFilter);
			addFilter("ZDUVersionFilter", zduVersionFilter);
			addFilter("MaxResults", String.valueOf(maxRows));
			// Without types, an empty HostAttrTypes element is still sent.
			addFilter("HostAttrTypes", hostAttrTypes != null ? buildHostTypeFilterString(hostAttrTypes) : "");
			addFilter("RASolutionName", raSolutionNameFilter);
			addFilter("TlsFilter", tlsFilter);
			addFilter("GatewayFilter", gatewayFilter);
		}

		private static final String buildHostTypeFilterString(String[] hostAttrTypes)
		{
			StringBuffer sb = new StringBuffer();

			for (String s : hostAttrTypes)
			{
				sb.append(s);
				sb.append(",");
			}

			// An empty array leaves the buffer empty and returns ""; otherwise the trailing comma
			// left by the loop is cut off.
			if (sb.length() == 0)
				return "";
			return sb.substring(0, sb.length() - 1);
		}

		private void addFilter(String name, Boolean value)
		{
			if (value == null)
				return;
			// Booleans go through the boolean overload of appendTextChild, so their text form is
			// decided there.
			doc.appendTextChild(filterElement, name, value.booleanValue());
		}

		void addFilter(String name, String value)
		{
			if (value == null)
				return;
			doc.appendTextChild(filterElement, name, value);
		}

	}
}
