package com.uc4.communication.requests;

import com.uc4.api.systemoverview.ILMHistoryItem;
import com.uc4.api.systemoverview.ILMPartitionItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.NoRemoveIterator;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * returns lists of ILM history entries and partitions
 * <br/><br/>
 * Preconditions:
 * <ul>
 * <li>Client 0</li>
 * <li>Required privilege: system overview</li>
 * </ul>
 */
public class ILMList extends XMLRequest {

	private String statusText;
	private int onlinePartitions;
	/**
	 * Both lists are created here, so the size methods return 0 before any response. handleContent
	 * only appends to them and never clears them.
	 */
	private List<ILMHistoryItem> historyList = new ArrayList<ILMHistoryItem>();
	private List<ILMPartitionItem> partitionList = new ArrayList<ILMPartitionItem>();

	@Override
	protected String getSrc() {
		return "prm";
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
		// Both checks run before the request name is written.
		assertClientZero(sessionInfo);
		checkSystemOverviewPrivilege(sessionInfo);
		request.setAttribute("name", "getilm");

	}

	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session) {

		Element ilm = (Element)doc.getElementsByTagName("ilm").item(0);
		this.statusText = doc.getNodeValue(ilm, "ILM_Status");
		// Falls back to -1 instead of 0.
		this.onlinePartitions = doc.getNodeValueInt(ilm, "ILM_OnlinePartitions", -1);
		Element history;

		history = (Element)doc.getElementsByTagName("history").item(0);
		// The history and partitions sections are optional; when one is missing, its list simply
		// stays empty.
		if (history != null) {
			// Rows are searched only inside this section, so partition rows are not read as
			// history items.
			NodeList rowsHist = history.getElementsByTagName("row");
			int lenHist = rowsHist.getLength();
			for (int i = 0; i < lenHist; i++) {
				ILMHistoryItem x = new ILMHistoryItem(doc, (Element)rowsHist.item(i), session);
				this.historyList.add(x);
			}
		}

		Element part =(Element)doc.getElementsByTagName("partitions").item(0);
		if (part != null) {
			NodeList rowsPart = part.getElementsByTagName("row");
			int lenPart = rowsPart.getLength();
			for (int i = 0; i < lenPart; i++) {
				ILMPartitionItem x = new ILMPartitionItem(doc, (Element)rowsPart.item(i), session);
				this.partitionList.add(x);
			}
		}

	}


	@Override
	protected boolean isAllowedInClientZero() {
		return true;
	}

	/**
	 * Returns the status of the ILM functionality
	 * @return the status of the ILM functionality
	 */
	public String getStatusText() {
		return this.statusText;
	}

	/**
	 * Returns the Maximum number of online partitions
	 * @return the Maximum number of online partitions
	 */
	public int getOnlinePartitions() {
		return this.onlinePartitions;
	}

	/**
	 * Returns the number of {@link ILMHistoryItem} objects available in the list
	 * @return the number of {@link ILMHistoryItem} objects available in the list
	 */
	public int historySize() {
		return this.historyList.size();
	}

	/**
	 * Gets an iterator which returns the {@link ILMHistoryItem} objects available in the list
	 * @return subsequently the {@link ILMHistoryItem} objects available in the list
	 */
	public Iterator<ILMHistoryItem> history() {
		return new NoRemoveIterator<ILMHistoryItem>(this.historyList.iterator());
	}

	/**
	 * Returns the number of {@link ILMPartitionItem} objects available in the list
	 * @return the number of {@link ILMPartitionItem} objects available in the list
	 */
	public int partitionSize() {
		return this.partitionList.size();
	}

	/**
	 * Gets an iterator which returns the {@link ILMPartitionItem} objects available in the list
	 * @return subsequently the {@link ILMPartitionItem} objects available in the list
	 */
	public Iterator<ILMPartitionItem> partitions() {
		return new NoRemoveIterator<ILMPartitionItem>(this.partitionList.iterator());
	}

}
