package com.uc4.communication.requests;

import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.Objects;

import org.w3c.dom.Element;

/**
 * Get a report (i.e. Spool) from the server. The report is fetched page by page;
 * the page to fetch can be chosen with the navigation methods.
 * @see com.uc4.communication.requests.ReportTypeList
 */
public class Report extends XMLRequest {

    /**
     * These double as the names of the navigation element sent and as keys in
     * calculateTargetPageIndex. The reply is read from its REP_FIRST element.
     */
    private static final String FIRST_PAGE = "REP_FIRST";
    private static final String PREVIOUS_PAGE = "REP_PREVIOUS";
    private static final String NEXT_PAGE = "REP_NEXT";
    private static final String LAST_PAGE = "REP_LAST";
    
    private String idnr;
    private int currentPage;
    private int numberOfPages;

    private String fragment;
    
    private String content; 
    /**
     * Stays null until a navigation method is called; until then the request sends the fragment
     * instead of a navigation element.
     */
    private String navigateTo; // one of the above
    private String action;


    /**
     * @param runID the runID of the task
     * @param reportType The report Type, returned by {@link #getReportType()}
     */
    public Report(int runID, String reportType) {
        checkID(runID);
        idnr = Integer.toString(runID);
        fragment = reportType;
        navigateTo = null;
    }

    /**
     * Returns the report Type specific for this Report.
     * @return the report Type 
     */
    public String getReportType() {
        return fragment;
    }

    /**
     * Creates a report request which will be positioned at the first page.
     */
    public void firstPage() {
        navigateTo = FIRST_PAGE;
        action = "First";
        // First and last both use page 1 as the page to navigate from.
        currentPage = 1;
    }

    /**
     * Creates a report request which will be positioned at the next page.
     * @param page the page to navigate from
     */
    public void nextPage(int page) {
        navigateTo = NEXT_PAGE;
        action = "Next";
        currentPage = page;
    }

    /**
     * Creates a report request which will be positioned at the previous page.
     * @param page the page to navigate from
     */
    public void previousPage(int page) {
        navigateTo = PREVIOUS_PAGE;
        action = "Previous";
        currentPage = page;
    }

    /**
     * Creates a report request which will be positioned at the last page.
     */
    public void lastPage() {
        navigateTo = LAST_PAGE;
        action = "Last";
        currentPage = 1;
    }

    /**
     * @see com.uc4.communication.requests.XMLRequest#getSrc()
     */
    @Override
    protected String getSrc() {
        return "ah";
    }

    /**
     * @see com.uc4.communication.requests.XMLRequest#createRequest(com.uc4.util.XMLDocument, org.w3c.dom.Element, com.uc4.communication.ConnectionAttributes)
     */
    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
        request.setAttribute("name", "report");
        request.setAttribute("idnr", idnr);
    
        // Uses numberOfPages from the previous reply, which is 0 before any reply, so NEXT then
        // yields 0.
        request.setAttribute("pageIndex", Integer.toString(calculateTargetPageIndex()));
        if (navigateTo == null) {
            // send required fragment..
            request.setAttribute("fragment", fragment);
            
        } else {
            //Set internal report navigation to wish position
            Element nav = doc.createElement(navigateTo);
            request.appendChild(nav);
            nav.setAttribute("CurrPage", Integer.toString(currentPage));
            nav.setAttribute("RTSource", fragment);
            nav.setAttribute("RTAction", action);
        }
    }
    
    private int calculateTargetPageIndex() {
        if (Objects.equals(navigateTo, LAST_PAGE)) {
            return numberOfPages;
        }
        if (Objects.equals(navigateTo, FIRST_PAGE)) {
            return 1;
        }
        if (Objects.equals(navigateTo, NEXT_PAGE)) {
            // Clamped to the last page, e.g. with 5 pages nextPage(5) asks for 5, not 6.
            int index = currentPage + 1;
            if (index > numberOfPages) {
                index = numberOfPages;
            }
            return index;
        }
        if (Objects.equals(navigateTo, PREVIOUS_PAGE)) {
            int index = currentPage - 1;
            if (index < 1) {
                index = 1;
            }
            return index;
        }
        // The initial, non-navigating request always asks for page 1.
        return 1;
    }
    
    /**
     * @see com.uc4.communication.requests.XMLRequest#handleContent(com.uc4.util.XMLDocument, com.uc4.communication.ConnectionAttributes)
     */
    @Override
    protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
        Element first = (Element) doc.getElementsByTagName(FIRST_PAGE).item(0);
        // The page number is taken from the reply and replaces the page passed to the navigation
        // methods.
        currentPage = Integer.parseInt(first.getAttribute("CurrPage"));

        content = doc.getNodeValue(doc.getDocumentElement(), "txt_" + fragment);

        Element nav = (Element) doc.getElementsByTagName("PageNav").item(0);
        if (nav != null) {
            // maxIndex is preferred; -1 is passed as the default when it is missing.
            numberOfPages = doc.getIntAttributeValue(nav, "maxIndex", -1);
        } else {
            numberOfPages = parsePageCount(doc.getNodeValue(doc.getDocumentElement(), "lblPage_" + fragment));
        }
    }

    // reads the page count after the last '/' of the page label, -1 if there is none
    private static int parsePageCount(String nodeValue) {
        // "3/12" gives 12, but "3 / 12" gives -1 because " 12" does not parse.
        int slash = nodeValue.lastIndexOf('/');
        if (slash == -1) {
            return -1;
        }
        
        try {
            return Integer.parseInt(nodeValue.substring(slash + 1));
        }  catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Returns the numberOfPages that were available in the report.
     * @return the number of pages
     */
    public int getNumberOfPages() {
        return numberOfPages;
    }

    /**
     * Returns the currently fetched page.
     * @return the number of The current page.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns the content of the fetched report page.
     * @return The report content.
     */
    public String getReport() {
        return content;
    }

    /**
     * @see com.uc4.communication.requests.XMLRequest#isAllowedInClientZero()
     */
    @Override
    protected boolean isAllowedInClientZero() {
        return true;
    }
}
