package com.uc4.communication.requests;

import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Retrieve the list of report types available for a specific task, given by its runID.
 * The list implements {@link Iterable}, and contains the report types as {@link String}.
 * 
 * @see com.uc4.communication.requests.Report
 */
public class ReportTypeList extends XMLRequest implements Iterable<String> {

    /**
     * Kept in server order. Captions are keyed by the same id, so a repeated id appears twice here
     * but keeps only the last caption.
     */
    private ArrayList<String> reports = new ArrayList<>();
    private String id;
    private Map<String, ReportTypeInfo> infoMap = new HashMap<>();
    
    private static class ReportTypeInfo {
        String caption;
    }

    /**
     * Create a request to get the list of visible reports for the given runID.
     * @param runID runID of a previously retrieved task
     */
    public ReportTypeList(int runID) {
        checkID(runID);
        // For example, runID 1234 is sent as "REPORT_1234".
        id = "REPORT_" + runID;
    }
    
    /**
     * @see com.uc4.communication.requests.XMLRequest#getSrc()
     */
    @Override
    protected String getSrc() {
        return "gui";
    }

    /**
     * @see com.uc4.communication.requests.XMLRequest#createRequest(com.uc4.util.XMLDocument, org.w3c.dom.Element, com.uc4.communication.ConnectionAttributes)
     */
    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
        request.setAttribute("id", id);
        request.setAttribute("name", "guidescription");
    }

    /**
     * @see com.uc4.communication.requests.XMLRequest#handleContent(com.uc4.util.XMLDocument, com.uc4.communication.ConnectionAttributes)
     */
    @Override
    protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
        NodeList tabs = doc.getElementsByTagName("tab");
        int tabsLen = tabs.getLength();
        
        for (int i = 0; i < tabsLen; i++) {
            Element tab = (Element) tabs.item(i);
            
            String rId = tab.getAttribute("id");
            // DOM getAttribute returns an empty string, not null, for a missing id, so equals
            // cannot throw here.
            if (!rId.equals("OUTPUTDIR")) {
                // OUTPUTDIR is not a report type
                reports.add(rId);
                ReportTypeInfo additionalReportInfo = new ReportTypeInfo();
                additionalReportInfo.caption = tab.getAttribute("text");
                infoMap.put(rId, additionalReportInfo);
            }
        }

    }

    /**
     * Get the {@link Iterator} over all returned report types.
     * @return the Iterator
     */
    @Override
    public Iterator<String> iterator() {
        return reports.iterator();
    }
    
    /**
     * Returns the caption of the given report type.
     * 
     * @param reportType the report type e.g. as retrieved from iterator().next().
     * @return the report caption, or an empty String if the report type is unknown.
     */
    public String getCaption(String reportType) {
        ReportTypeInfo info = infoMap.get(reportType);
        if (info != null) {
            return info.caption;
        }
        // Unknown types give an empty caption rather than null.
        return ""; // don't return null
    }
    

    /**
     * Retrieve the size of the report type list.
     * 
     * @return the size of the list
     */
    public int size() {
        return reports.size();
    }
    
    /**
     * @see com.uc4.communication.requests.XMLRequest#isAllowedInClientZero()
     */
    @Override
    protected boolean isAllowedInClientZero() {
        return true;
    }
}
