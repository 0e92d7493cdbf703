package com.uc4.communication.requests;

import com.uc4.api.ServiceLevelObjectiveListItem;
import com.uc4.api.objects.CustomAttributeFilter;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.NoRemoveIterator;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class provides a list of all service level objectives.
 * With an optional parameter it is possible to transfer a filter which is applied to the server.
 * It is possible to define more than one filter at the same time.
 * If no filter condition is defined or no filter is passed,
 * the result matched all service level objectives.
 */
public class ServiceLevelObjectiveList extends XMLRequest implements Iterable<ServiceLevelObjectiveListItem> {

    /**
     * Empty until a response is handled. handleContent replaces it on each response.
     */
    private ArrayList<ServiceLevelObjectiveListItem> list = new ArrayList<ServiceLevelObjectiveListItem>();
    private Filter filter;

    /**
     * Constructs an empty list.
     */
    public ServiceLevelObjectiveList() {
    }

    /**
     * Constructs a list based on the filter options.
     *
     * @param filter A custom filter, {@link Filter} for details.
     */
    public ServiceLevelObjectiveList(Filter filter) {
        this.filter = filter;
    }

    @Override
    protected String getSrc() {
        return "jwp";
    }

    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
        request.setAttribute("name", "getservicelevelobjectivelist");

        // Without a filter no filter element is sent at all, so every service level objective is
        // listed.
        if (filter != null) {
            Element filterElem = doc.createElement("filter");
            request.appendChild(filterElem);
            filter.store(doc, filterElem);
        }
    }

    @Override
    protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
        // Every row element anywhere in the response becomes an item, in document order. The list
        // is presized to that count.
        NodeList rows = doc.getElementsByTagName("row");
        int listLen = rows.getLength();
        list = new ArrayList<ServiceLevelObjectiveListItem>(listLen);

        for (int i = 0; i < listLen; i++) {
            Element row = (Element) rows.item(i);
            list.add(new ServiceLevelObjectiveListItem(row));
        }
    }

    /**
     * Returns the iterator of this ServiceLevelObjectiveList object. This iterator iterates over all ServiceLevelObjectiveListItem items of the object.
     */
    @Override
    public Iterator<ServiceLevelObjectiveListItem> iterator() {
        return list.iterator();
    }

    /**
     * Returns the number of items in this ServiceLevelObjectiveList object.
     */
    public int size() {
        return list.size();
    }

    /**
     * This request may be sent in client 0.
     */
    @Override
    protected boolean isAllowedInClientZero() {
        return true;
    }

    /**
     * With this filter you define which service level objectives should be displayed in the list.
     * If a filter condition is not explicitly specified by default.
     */
    public static class Filter {

        private String serviceLevelObjectiveFilter;
        private String titleFilter;
        private boolean excludeServiceLevelObjectiveFilter = false;
        private boolean excludeTitleFilter = false;
        /**
         * Tri-state: null leaves the condition out, true sends "1", and false sends "0".
         */
        private Boolean activeFilter = null;
        private List<CustomAttributeFilter> customAttrFilters = new ArrayList<CustomAttributeFilter>();

        /**
         * Set by store() and read by the addFilter helpers, so those helpers rely on store()
         * having run first.
         */
        private XMLDocument doc;
        private Element sloFilterElement;


        /**
         * With this filter condition you define which service level objective should be displayed in the list.
         */
        public void setServiceLevelObjectiveFilter(String serviceLevelObjectiveFilter) {
            this.serviceLevelObjectiveFilter = serviceLevelObjectiveFilter;
        }

        /**
         * If set to true a filter for all services which are not matching the serviceLevelObjectiveFilter are applied.
         */
        public void setExcludeServiceLevelObjective(boolean exclude) {
            excludeServiceLevelObjectiveFilter = exclude;
        }

        /**
         * With this filter condition you define which title should be displayed in the list.
         */
        public void setTitleFilter(String titleFilter) {
            this.titleFilter = titleFilter;
        }

        /**
         * If set to true a filter for all services which are not matching the titleFilter are applied.
         */
        public void setExcludeTitle(boolean exclude) {
            excludeTitleFilter = exclude;
        }

        /**
         * With this filter condition you define whether active or inactive service level objectives
         * should be displayed in the list. If set to null, this condition is not applied.
         */
        public void setActiveFilter(Boolean value) {
            activeFilter = value;
        }

        /**
         * With this filter condition you define which custom attributes filters should be displayed in the list.
         * All filters will be AND combined.
         * If this filter condition is not explicitly specified by default.
         */
        public void addCustomAttributeFilter(CustomAttributeFilter customAttrFilter) {
            customAttrFilters.add(customAttrFilter);
        }

        /**
         * Reset current custom attribute filter conditions.
         */
        public void removeAllCustomAttributeFilter() {
            customAttrFilters.clear();
        }

        /**
         * Removes the passed custom attribute filter condition.
         */
        public void removeCustomAttributeFilter(CustomAttributeFilter customAttrFilter) {
            customAttrFilters.remove(customAttrFilter);
        }

        /**
         * Provides an Iterator to iterate over the defined custom attribute filters. The iterator is fail-fast
         * but does not support remove operation ({@link UnsupportedOperationException} will be thrown).
         *
         * @return the Iterator on the <code>customAttributeFilter</code> for the filter criteria
         * @throws ConcurrentModificationException if the list of filters was changed
         */
        public Iterator<CustomAttributeFilter> customAttributeFilterIterator() {
            return new NoRemoveIterator<>(customAttrFilters.iterator());
        }

        /**
         * Writes only the conditions that are set; null strings and a null activeFilter add no
         * element. Exclude flags travel as an "exclude" attribute of "1" or "0" on the matching
         * element.
         */
        void store(XMLDocument document, Element filterElement) {
            doc = document;
            sloFilterElement = filterElement;
            addFilter("ServiceLevelObjectiveFilter", serviceLevelObjectiveFilter, excludeServiceLevelObjectiveFilter);
            addFilter("TitleFilter", titleFilter, excludeTitleFilter);
            addFilter("ActiveFilter", activeFilter);

            // One row per custom attribute filter. Each row carries the attribute name, the
            // "|"-joined selected values, the filter text and the exclude flag as "1" or "0". The
            // whole element is left out when no custom attribute filter was added.
            if (!customAttrFilters.isEmpty()) {
                Element serviceFulfillmentStatusElem = doc.createElement("CustomAttributesFilter");
                for (CustomAttributeFilter caf : customAttrFilters) {
                    Element row = doc.createElement("row");
                    row.setAttribute("name", caf.getCustomAttribute().getName());
                    row.setAttribute("values", createSelectedValuesString(caf));
                    row.setAttribute("filter", caf.getFilter());
                    row.setAttribute("exclude", caf.isExclude() ? "1" : "0");
                    serviceFulfillmentStatusElem.appendChild(row);
                }
                sloFilterElement.appendChild(serviceFulfillmentStatusElem);
            }
        }

        void addFilter(String name, String value) {
            if (value == null) {
                return;
            }
            doc.appendTextChild(sloFilterElement, name, value);
        }

        void addFilter(String name, String value, boolean excluded) {
            if (value == null) {
                return;
            }
            doc.appendTextChild(sloFilterElement, name, value).setAttribute("exclude", excluded ? "1" : "0");
        }

        private void addFilter(String name, Boolean value) {
            if (value == null) {
                return;
            }
            doc.appendTextChild(sloFilterElement, name, value ? "1" : "0");
        }

        /**
         * Values are joined with "|", so x and y give "x|y". A filter with no values, or a null
         * filter, gives an empty string.
         */
        private static String createSelectedValuesString(CustomAttributeFilter custAttrFilter) {
            if (custAttrFilter == null) {
                return "";
            }
            StringBuilder st = new StringBuilder();
            Iterator<String> values = custAttrFilter.selectedValuesIterator();
            while (values.hasNext()) {
                st.append(values.next());
                if (values.hasNext()) {
                    st.append("|");
                }
            }
            return st.toString();
        }
    }
}
