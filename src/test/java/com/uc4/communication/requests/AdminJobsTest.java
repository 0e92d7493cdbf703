/*
 * Tests the system overview and administration requests through Connection against the
 * StandInServer. Some run as ADMIN/ADMIN in client 0 and some as ADMIN/IT in client 100. Each test
 * sends requests with sendRequestAndWait and checks the parsed result or the server's state
 * afterwards through server.getState(). Input items such as client, assignment and user list items
 * are built from hand-made row elements that carry the server's own IDNRs, so the server finds the
 * objects they name. The last two tests cover refusals by the requests' own checks and by the
 * server.
 */
package com.uc4.communication.requests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.uc4.api.ServiceLevelObjectiveListItem;
import com.uc4.api.TaskFilter;
import com.uc4.api.UC4HostName;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.CustomAttributeFilter;
import com.uc4.api.servicefulfillment.ServiceFulfillmentItem;
import com.uc4.api.servicefulfillment.ServiceFulfillmentStatus;
import com.uc4.api.systemoverview.AgentAssignmentListItem;
import com.uc4.api.systemoverview.AgentListItem;
import com.uc4.api.systemoverview.ClientListItem;
import com.uc4.api.systemoverview.ILMPartitionItem;
import com.uc4.api.systemoverview.LicenseListItem;
import com.uc4.api.systemoverview.ServerListItem;
import com.uc4.api.systemoverview.UserListItem;
import com.uc4.api.systemoverview.WPTraceOptions;
import com.uc4.communication.Connection;
import com.uc4.communication.StandInTest;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import standin.SystemOverview;
import standin.Users;

/**
 * The system overview and administration jobs (33-39) through {@link Connection} against the server
 * stand-in, and the checks they make on the session.
 */
class AdminJobsTest extends StandInTest {

	/**
	 * A client 0 session, used by the tests whose requests are limited to client zero.
	 */
	private static Connection client0() throws IOException {
		return login(0, "ADMIN", "ADMIN", "system0");
	}

	private static Connection client100() throws IOException {
		return login(100, "ADMIN", "IT", "secret100");
	}

	/** A list row as a system overview sends it: the id attribute and the columns v0, v1, ... */
	private static Element row(String id, String... columns) throws ParserConfigurationException {
		// Each row comes from a fresh document and is never attached. The columns are numbered by
		// position: row("7", "A", "B") sets id=7, v0=A and v1=B.
		Element row = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("row");
		row.setAttribute("id", id);
		for (int i = 0; i < columns.length; i++) {
			row.setAttribute("v" + i, columns[i]);
		}
		return row;
	}

	/** A client row: v0 the client, the numeric columns 0 and the client active. */
	private static ClientListItem client(int number) throws ParserConfigurationException {
		// Client 0 uses the IDNR "1"; other clients take theirs from the server's Users. The row
		// has 13 columns, with v0 the client number and v12 "go".
		String idnr = number == 0 ? "1" : server.getState().get(Users.class).clientIdnr(number);
		return new ClientListItem(row(idnr, Integer.toString(number), "", "", "", "0", "0", "0", "", "", "0", "0", "", "go"));
	}

	private static AgentAssignmentListItem assignment(String name) throws ParserConfigurationException {
		// The assignment must still exist on the server when this is called, because its IDNR is
		// read from there.
		return new AgentAssignmentListItem(row(server.getState().get(SystemOverview.class).assignment(name).idnr, name));
	}

	/**
	 * The name filter takes wildcards such as "WIN*" and "*01", as the tests below use it.
	 */
	private static AgentList agents(Connection connection, String nameFilter) throws IOException {
		AgentList.Filter filter = new AgentList.Filter();
		filter.setNameFilter(nameFilter);
		AgentList list = new AgentList(filter);
		connection.sendRequestAndWait(list);
		return list;
	}

	/**
	 * Export keys are Base64 of UTF-8 text, and decoding lets the test look for the "agent=NAME"
	 * part.
	 */
	private static String decode(String keyPackage) {
		return new String(Base64.getDecoder().decode(keyPackage), StandardCharsets.UTF_8);
	}

	/** The agent list with a server-side filter and a row limit, and an agent by name. */
	@Test
	void listsAgentsWithFilter() throws IOException {
		try (Connection connection = client100()) {
			AgentList.Filter filter = new AgentList.Filter();
			filter.setPlatformFilter("unix");
			AgentList list = new AgentList(filter);
			connection.sendRequestAndWait(list);

			// The platform filter "unix" leaves two agents, UNIX01 and UNIX02.
			assertEquals(2, list.size());
			assertFalse(list.isListTruncated());
			AgentListItem agent = list.getAgentByName(new UC4HostName("UNIX01"));
			assertNotNull(agent);
			assertTrue(agent.isActive());
			assertEquals(2302, agent.getPort());
			assertEquals("PROD", agent.getRoles());
			assertFalse(agent.getLastCheck().isEmpty());
			assertFalse(list.getAgentByName(new UC4HostName("UNIX02")).isActive());
			// getAgentByName looks only in this filtered list, so WIN01, which other tests use, is
			// not found here.
			assertNull(list.getAgentByName(new UC4HostName("WIN01")));

			// The same filter object is changed and a new AgentList built from it; one row is
			// returned out of the two, and the list reports the cut.
			filter.setMaxRows(1);
			list = new AgentList(filter);
			connection.sendRequestAndWait(list);
			assertEquals(1, list.size());
			assertTrue(list.isListTruncated());
		}
	}

	/** The server list, filtered on the client, and the licences with their usage. */
	@Test
	void listsServersAndLicences() throws IOException {
		try (Connection connection = client0()) {
			ServerList all = new ServerList();
			connection.sendRequestAndWait(all);
			// Unfiltered, the list has four servers; with the name and status filters only one
			// active WP remains.
			assertEquals(4, all.size());

			ServerList.Filter filter = new ServerList.Filter();
			filter.setProcessName("WP");
			filter.setStatusFilter(true);
			ServerList active = new ServerList(filter);
			connection.sendRequestAndWait(active);
			assertEquals(1, active.size());
			ServerListItem wp = active.iterator().next();
			assertEquals("STANDIN#WP001", wp.getName());
			// getRoles returns an array, and PWP is the first role.
			assertEquals("PWP", wp.getRoles()[0]);
			assertEquals(12, wp.getB01());
			assertTrue(wp.isDedicated());

			LicenseList licences = new LicenseList();
			connection.sendRequestAndWait(licences);
			assertEquals(3, licences.size());
			// The first licence row is WINDOWS, and its usage comes as the text "2".
			LicenseListItem windows = licences.iterator().next();
			assertEquals("WINDOWS", windows.getPlatform());
			assertEquals('A', windows.getLicenseClass());
			assertEquals("2", windows.getUsage());
			assertEquals(2099, windows.getExpireDate().getYear());
		}
	}

	/** ILM state, history and partitions. */
	@Test
	void readsIlm() throws IOException {
		try (Connection connection = client0()) {
			ILMList ilm = new ILMList();
			connection.sendRequestAndWait(ilm);

			assertEquals("Active", ilm.getStatusText());
			assertEquals(3, ilm.getOnlinePartitions());
			assertEquals(4, ilm.historySize());
			// last walks each iterator to its end: the last history entry is a detach, and
			// partition 4, the last one, is current and has no end yet.
			assertEquals("detach", last(ilm.history()).getAction());
			assertEquals(4, ilm.partitionSize());
			ILMPartitionItem current = last(ilm.partitions());
			assertEquals(4, current.getPartition());
			assertEquals("current", current.getStatus());
			assertTrue(current.getEnd().isEmpty());
			assertFalse(current.getStart().isEmpty());
		}
	}

	/**
	 * Returns the last element of the iterator, or null when it is empty.
	 */
	private static <T> T last(Iterator<T> items) {
		T item = null;
		while (items.hasNext()) {
			item = items.next();
		}
		return item;
	}

	/** Trace flags and options of a work process by name, server details by list id. */
	@Test
	void readsWorkProcessProperties() throws IOException {
		try (Connection connection = client100()) {
			// Read by object name, the request returns 16 trace flags with "Database" at index 0
			// and value 2; index 16 is one past the end and throws below.
			GetWPProperties byName = new GetWPProperties(new UC4ObjectName("STANDIN#WP001"));
			connection.sendRequestAndWait(byName);
			assertTrue(byName.isServerAlive());
			assertEquals("Database", byName.getTraceFlagText(0));
			assertEquals(2, byName.getTraceFlag(0));
			assertEquals(100, byName.getMaxTraceSize());
			assertEquals(20480, byName.getScriptCache());
			WPTraceOptions options = byName.getWPTraceOptions();
			assertEquals(16, options.getTraceFlags().size());
			assertEquals(2, options.getTraceFlag("Database"));
			assertTrue(options.isTraceActive());
			assertEquals("Immediately", options.getTriggerText());

			ServerList servers = new ServerList();
			connection.sendRequestAndWait(servers);
			ServerListItem second = null;
			for (ServerListItem item : servers) {
				// Keeps the item named STANDIN#WP002, so second stays null if the list has none.
				second = item.getName().equals("STANDIN#WP002") ? item : second;
			}
			// Read by list ID, the details are name/value properties that getWPProperty looks up.
			GetWPProperties details = new GetWPProperties(second.getId());
			connection.sendRequestAndWait(details);
			assertFalse(details.isServerAlive());
			assertEquals("STANDIN#WP002", details.getWPProperty("Name"));
			assertEquals("24.00", details.getWPProperty("Version"));
			assertFalse(details.getWPTraceOptions().isTraceActive());
			assertThrows(IllegalArgumentException.class, () -> details.getTraceFlag(16));
		}
	}

	/** A disconnected group's agents are inactive; an unknown group in a list changes nothing. */
	@Test
	void disconnectsAgentGroup() throws IOException {
		try (Connection connection = client100()) {
			// Disconnecting HOSTG.WINDOWS leaves both WIN agents inactive, each with a last-logoff
			// time.
			DisconnectAgentGroup disconnect = new DisconnectAgentGroup(new UC4ObjectName("HOSTG.WINDOWS"));
			connection.sendRequestAndWait(disconnect);
			assertNull(disconnect.getMessageBox());
			AgentList windows = agents(connection, "WIN*");
			assertEquals(2, windows.size());
			for (AgentListItem agent : windows) {
				assertFalse(agent.isActive(), agent.getName().getName());
				assertFalse(agent.getLastLogoff().isEmpty());
			}

			// One unknown group in the list gives message 45622, and UNIX01 of the known group in
			// the same list stays active.
			DisconnectAgentGroup unknown = new DisconnectAgentGroup(Arrays.asList(new UC4ObjectName("HOSTG.UNIX"), new UC4ObjectName("HOSTG.NONE")));
			connection.sendRequestAndWait(unknown);
			assertEquals(45622, unknown.getMessageBox().getNumber());
			assertTrue(agents(connection, "UNIX01").getAgentByName(new UC4HostName("UNIX01")).isActive());
			// An empty group list is refused by the constructor.
			assertThrows(IllegalArgumentException.class, () -> new DisconnectAgentGroup(new ArrayList<UC4ObjectName>()));
		}
	}

	/**
	 * An unused assignment goes at once; a used one is answered with a question first, then
	 * deleted with its references or without them (the objects keep using it).
	 */
	@Test
	void deletesAgentAssignments() throws Exception {
		SystemOverview overview = server.getState().get(SystemOverview.class);
		try (Connection connection = client0()) {
			// HSTA.SPARE is unused, so it is deleted on the first send without a message box.
			DeleteAgentAssignment spare = new DeleteAgentAssignment(assignment("HSTA.SPARE"));
			connection.sendRequestAndWait(spare);
			assertNull(spare.getMessageBox());
			assertNull(overview.assignment("HSTA.SPARE"));

			DeleteAgentAssignment night = new DeleteAgentAssignment(assignment("HSTA.NIGHT"));
			connection.sendRequestAndWait(night);
			// A used assignment is answered with 45623 naming the object that uses it, and nothing
			// is deleted; the same request is then sent again after deleteReferences.
			assertEquals(45623, night.getMessageBox().getNumber());
			assertTrue(night.getMessageBox().getText().contains("JOBP.NIGHTLY"), night.getMessageBox().getText());
			assertNotNull(overview.assignment("HSTA.NIGHT"));
			// With true, the use by JOBP.NIGHTLY is removed along with the assignment.
			night.deleteReferences(true);
			connection.sendRequestAndWait(night);
			assertNull(night.getMessageBox());
			assertNull(overview.assignment("HSTA.NIGHT"));
			assertFalse(overview.assignmentUses.containsKey("JOBP.NIGHTLY"));

			DeleteAgentAssignment weekend = new DeleteAgentAssignment(assignment("HSTA.WEEKEND"));
			connection.sendRequestAndWait(weekend);
			assertEquals(45623, weekend.getMessageBox().getNumber());
			// With false, JOBP.WEEKEND still names the deleted assignment.
			weekend.deleteReferences(false);
			connection.sendRequestAndWait(weekend);
			assertNull(weekend.getMessageBox());
			assertNull(overview.assignment("HSTA.WEEKEND"));
			assertEquals("HSTA.WEEKEND", overview.assignmentUses.get("JOBP.WEEKEND"));
		}
	}

	/** The authentication package of one agent, and of several by host name. */
	@Test
	void exportsAuthenticationPackages() throws IOException {
		try (Connection connection = client0()) {
			AgentListItem sql = agents(connection, "SQL01").iterator().next();
			ExportAuthenticationPackage single = new ExportAuthenticationPackage(sql);
			connection.sendRequestAndWait(single);
			// For a single agent the key is in getKey, and getAgentKey returns null.
			assertTrue(decode(single.getKey()).contains("agent=SQL01"), decode(single.getKey()));
			assertNull(single.getAgentKey("SQL01"));

			List<AgentListItem> items = new ArrayList<>();
			agents(connection, "*01").forEach(items::add);
			assertEquals(3, items.size());
			ExportAuthenticationPackage several = new ExportAuthenticationPackage(items);
			connection.sendRequestAndWait(several);
			// For several agents getKey is empty and each key is in getAgentKey; SQL01's key
			// equals the one exported on its own, and UNIX02, not among the three "*01" agents,
			// has none.
			assertEquals("", several.getKey());
			assertEquals(single.getKey(), several.getAgentKey("SQL01"));
			assertTrue(decode(several.getAgentKey("UNIX01")).contains("agent=UNIX01"));
			assertNull(several.getAgentKey("UNIX02"));
		}
	}

	/** The own client, and from client 0 several clients, are stopped and started. */
	@Test
	void suspendsAndResumesClients() throws Exception {
		Users users = server.getState().get(Users.class);
		try (Connection connection = client100()) {
			// The forms without arguments act on the session's own client, 100.
			connection.sendRequestAndWait(new SuspendClient());
			assertTrue(users.client(100).isSuspended());
			connection.sendRequestAndWait(new ResumeClient());
			assertFalse(users.client(100).isSuspended());
		}
		try (Connection connection = client0()) {
			// From client 0, one request takes a list of several clients.
			List<ClientListItem> clients = Arrays.asList(client(100), client(200));
			connection.sendRequestAndWait(new SuspendClient(clients));
			assertTrue(users.client(100).isSuspended());
			assertTrue(users.client(200).isSuspended());
			connection.sendRequestAndWait(new ResumeClient(clients));
			assertFalse(users.client(100).isSuspended());
			assertFalse(users.client(200).isSuspended());
		}
	}

	/** LDAP connections of users end; a user without one is refused. */
	@Test
	void deactivatesLdapConnections() throws Exception {
		Users users = server.getState().get(Users.class);
		Users.User operator = users.find(100, "OPERATOR", "OPS");
		Users.User admin = users.find(100, "ADMIN", "IT");
		try (Connection connection = client100()) {
			// Each user row carries the server's IDNR for the user and its name with department in
			// v0; the session attributes are passed along with the row.
			UserListItem operatorItem = new UserListItem(row(operator.getIdnr(), "OPERATOR/OPS", "", "", "", "E", "", "", "", "", "", "", "", "0", "1"),
					connection.getSessionInfo());
			UserListItem adminItem = new UserListItem(row(admin.getIdnr(), "ADMIN/IT", "", "", "", "E", "", "", "", "", "", "", "", "0", "1"),
					connection.getSessionInfo());
			DeactivateLDAPConnection deactivate = new DeactivateLDAPConnection(Arrays.asList(operatorItem, adminItem));
			connection.sendRequestAndWait(deactivate);
			assertNull(deactivate.getMessageBox());
			assertFalse(operator.isLdap());
			assertFalse(admin.isLdap());

			// OPERATOR no longer has an LDAP connection, so a second deactivation is refused with
			// 45625.
			DeactivateLDAPConnection again = new DeactivateLDAPConnection(operatorItem);
			connection.sendRequestAndWait(again);
			assertEquals(45625, again.getMessageBox().getNumber());
		}
	}

	/** Service fulfillments filtered by state, then also by detection time. */
	@Test
	void listsServiceFulfillments() throws IOException {
		try (Connection connection = client100()) {
			ServiceFulfillmentList all = new ServiceFulfillmentList();
			connection.sendRequestAndWait(all);
			assertEquals(3, all.size());

			ServiceFulfillmentList.Filter filter = new ServiceFulfillmentList.Filter();
			// Both states are added, so fulfillments in either one match: 2 of the 3.
			filter.addServiceFulfillmentStatusFilter(ServiceFulfillmentStatus.VIOLATED);
			filter.addServiceFulfillmentStatusFilter(ServiceFulfillmentStatus.ENDANGERED);
			ServiceFulfillmentList missed = new ServiceFulfillmentList(filter);
			connection.sendRequestAndWait(missed);
			assertEquals(2, missed.size());
			ServiceFulfillmentItem late = missed.iterator().next();
			assertEquals("DEMO.WORKFLOW", late.getServiceName());
			assertEquals(ServiceFulfillmentStatus.VIOLATED, late.getStatus());
			assertEquals("SLO.NIGHTLY", late.getServiceLevelObjective());
			assertEquals("The service ended 15 minutes after its latest end time.", late.getReason());
			assertFalse(late.getDetectionTime().isEmpty());

			// The time filter is added to the same filter object, on top of the state filter, and
			// one fulfillment is left.
			filter.setDetectionTimeSelectionLast(2, TaskFilter.TimeUnit.HOURS);
			ServiceFulfillmentList recent = new ServiceFulfillmentList(filter);
			connection.sendRequestAndWait(recent);
			assertEquals(1, recent.size());
			assertEquals("DEMO.WORKFLOW", recent.iterator().next().getServiceName());
		}
	}

	/** Service level objectives, all of them and filtered by state and custom attribute. */
	@Test
	void listsServiceLevelObjectives() throws IOException {
		try (Connection connection = client100()) {
			ServiceLevelObjectiveList all = new ServiceLevelObjectiveList();
			connection.sendRequestAndWait(all);
			assertEquals(3, all.size());

			ServiceLevelObjectiveList.Filter filter = new ServiceLevelObjectiveList.Filter();
			filter.setActiveFilter(true);
			// Only active objectives whose CA.OWNER attribute is OPS match.
			CustomAttributeFilter owner = new CustomAttributeFilter(new UC4ObjectName("CA.OWNER"));
			owner.addSelectedValue("OPS");
			filter.addCustomAttributeFilter(owner);
			ServiceLevelObjectiveList ops = new ServiceLevelObjectiveList(filter);
			connection.sendRequestAndWait(ops);
			assertEquals(1, ops.size());
			ServiceLevelObjectiveListItem nightly = ops.iterator().next();
			assertEquals("SLO.NIGHTLY", nightly.getName());
			assertEquals("Nightly batch", nightly.getTitle());
			assertTrue(nightly.isActive());
		}
	}

	/** Requests for client 0 only, and cross-client client changes, are refused before sending. */
	@Test
	void refusesOutsideClientZero() throws Exception {
		try (Connection connection = client100()) {
			// ILMList in client 100 throws IllegalStateException with this exact text.
			IllegalStateException refused = assertThrows(IllegalStateException.class, () -> connection.sendRequestAndWait(new ILMList()));
			assertEquals("Request can only be executed in client zero", refused.getMessage());
			// From client 100, naming another client, alone or in a list with the own client,
			// throws IllegalArgumentException.
			assertThrows(IllegalArgumentException.class, () -> connection.sendRequestAndWait(new SuspendClient(client(200))));
			assertThrows(IllegalArgumentException.class, () -> connection.sendRequestAndWait(new ResumeClient(Arrays.asList(client(100), client(200)))));
		}
		try (Connection connection = client0()) {
			// In client 0 the form without arguments, which names client 0 itself, is refused;
			// ResumeClient for client 0 already throws when it is built.
			assertThrows(IllegalArgumentException.class, () -> connection.sendRequestAndWait(new SuspendClient()));
			assertThrows(IllegalArgumentException.class, () -> new ResumeClient(client(0)));
		}
		// None of the refused requests suspended client 200.
		assertFalse(server.getState().get(Users.class).client(200).isSuspended());
	}

	/** A user without the system overview privilege is refused by the requests' own checks. */
	@Test
	void refusesWithoutSystemOverviewPrivilege() throws Exception {
		try (Connection connection = login(100, "OPERATOR", "OPS", "operator1")) {
			assertFalse(connection.getSessionInfo().hasSystemOverviewPrivilege());
			// AgentList checks the privilege itself and throws IllegalStateException with this
			// text.
			IllegalStateException refused = assertThrows(IllegalStateException.class, () -> connection.sendRequestAndWait(new AgentList()));
			assertEquals("The user has no system overview privilege", refused.getMessage());
			// The own client is named by the user, so the server checks the privilege.
			ResumeClient own = new ResumeClient();
			connection.sendRequestAndWait(own);
			// The server refuses this request and answers with message 45620.
			assertEquals(45620, own.getMessageBox().getNumber());
		}
	}
}
