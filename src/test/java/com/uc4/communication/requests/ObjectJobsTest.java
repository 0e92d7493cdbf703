/*
 * Exercises the object requests through an admin connection against the server's Repository, Tasks
 * and Users state: create, search, delete, delete links, duplicate, rename with reference
 * replacement, reset flags, check authorizations and add a workflow task. Helpers build folder
 * items from search results, since requests take FolderListItem chains whose parent is the folder
 * above. Some tests change the repository directly, e.g. a script or flag, before searching for
 * the effect. Tests create objects with distinct names, but replacesReferences renames DEMO.JOB.1,
 * which later searches by that name would not find.
 */
package com.uc4.communication.requests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.uc4.api.DateTime;
import com.uc4.api.FolderListItem;
import com.uc4.api.SearchResultItem;
import com.uc4.api.Template;
import com.uc4.api.UC4Alias;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.JobPlanTask;
import com.uc4.api.objects.UserRight;
import com.uc4.api.systemoverview.UserListItem;
import com.uc4.communication.Connection;
import com.uc4.communication.ProcessFlowSettings.ElseAction;
import com.uc4.communication.StandInTest;
import com.uc4.communication.requests.CheckAuthorizations.Candidate;
import com.uc4.util.SecureXmlParser;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import standin.Repository;
import standin.Tasks;
import standin.Users;

/**
 * Object jobs 11-19 through {@link Connection} against the server stand-in: create (a folder too),
 * search, delete, delete links, duplicate, rename and replace references, reset flags, check
 * authorizations, add a workflow task; and the checks these requests make.
 */
class ObjectJobsTest extends StandInTest {

	/**
	 * One admin session shared by all tests; the operator sessions are opened and closed inside
	 * the tests that need them.
	 */
	private static Connection admin;

	@BeforeAll
	static void start() throws Exception {
		admin = login(100, "ADMIN", "IT", "secret100");
	}

	@AfterAll
	static void stop() throws IOException {
		admin.close();
	}

	/** Searches all types by name below a folder path, links included. */
	private static List<SearchResultItem> search(String name, String location) throws IOException {
		// Searches links as well, so an object linked into several folders appears once per
		// folder.
		SearchObject search = new SearchObject();
		search.selectAllObjectTypes();
		search.setName(name);
		search.setIncludeLinks(true);
		search.setSearchLocation(location, true);
		return send(search);
	}

	/**
	 * Sends the search on the admin connection and copies its result iterator into a list.
	 */
	private static List<SearchResultItem> send(SearchObject search) throws IOException {
		admin.sendRequestAndWait(search);
		List<SearchResultItem> list = new ArrayList<>();
		search.resultIterator().forEachRemaining(list::add);
		return list;
	}

	private static List<String> names(List<SearchResultItem> items) {
		List<String> names = new ArrayList<>();
		items.forEach(item -> names.add(item.getName()));
		return names;
	}

	/** The folder DEMO below the root folder, as the search reports it. */
	private static FolderListItem demo() throws IOException {
		// The first hit for DEMO below the root is taken as the folder; the root item is built
		// with a null parent and an empty name from the hit's folder ID.
		SearchResultItem demo = search("DEMO", "/").get(0);
		FolderListItem root = new FolderListItem(null, demo.getFolderID(), "", "FOLD", false);
		return new FolderListItem(root, demo.getId(), demo.getName(), demo.getObjectType(), false);
	}

	/**
	 * Creates an object and fails the test on any message box, for setups that need the object to
	 * exist.
	 */
	private static void create(String name, Template template, FolderListItem folder) throws IOException {
		CreateObject create = new CreateObject(new UC4ObjectName(name), template, folder);
		admin.sendRequestAndWait(create);
		assertNull(create.getMessageBox());
	}

	/** Jobs 11, 12, 13 and 15: a folder and an object in it; find, duplicate, delete. */
	@Test
	void createsFindsDuplicatesAndDeletes() throws IOException {
		FolderListItem demo = demo();
		// FOLD creation goes through the connection's folder path; the title set here is read back
		// by the search below.
		CreateObject folderRequest = new CreateObject(new UC4ObjectName("OBJ.FOLDER"), Template.FOLD, demo);
		folderRequest.setTitle("Object jobs");
		admin.sendRequestAndWait(folderRequest);
		assertNull(folderRequest.getMessageBox());
		SearchResultItem newFolder = search("OBJ.FOLDER", "/DEMO").get(0);
		assertEquals("Object jobs", newFolder.getTitle());
		// A folder item whose parent is DEMO, so its string form is the path /DEMO/OBJ.FOLDER used
		// as a search location.
		FolderListItem folder = new FolderListItem(demo, newFolder.getId(), "OBJ.FOLDER", "FOLD", false);
		CreateObject job = new CreateObject(new UC4ObjectName("OBJ.JOB.1"), new Template("JOBS"), folder);
		job.setTitle("First job");
		admin.sendRequestAndWait(job);
		assertNull(job.getMessageBox());

		SearchObject search = new SearchObject();
		// The lowercase pattern still finds OBJ.JOB.1, and the search is limited to JOBS in that
		// one folder without subfolders.
		search.setName("obj.*");
		search.setTypeJOBS(true);
		search.setSearchLocation(folder.toString(), false);
		SearchResultItem found = send(search).get(0);
		assertEquals(Arrays.asList("OBJ.JOB.1", "JOBS", "/DEMO/OBJ.FOLDER", "First job", "RW"),
				Arrays.asList(found.getName(), found.getObjectType(), found.getFolder(), found.getTitle(), found.getUse()));
		assertEquals(newFolder.getId(), found.getFolderID());
		// Matches the name or the title; FIRST* hits the title "First job".
		search.setNameAndTitle("FIRST*");
		search.setSearchLocation("/", true);
		assertEquals(Arrays.asList("OBJ.JOB.1"), names(send(search)));
		search.setName("OBJ.*");
		// Created from yesterday with an empty end finds the new job; ending yesterday with an
		// empty start finds nothing.
		search.setDateSelectionCreated(new DateTime(LocalDate.now().minusDays(1).toString()), new DateTime(""));
		assertEquals(1, send(search).size());
		search.setDateSelectionCreated(new DateTime(""), new DateTime(LocalDate.now().minusDays(1).toString()));
		assertEquals(0, send(search).size());
		// A script is put on the object directly so the text search below has something to find.
		server.getState().get(Repository.class).find(100, "OBJ.JOB.1").attributes.put("script", ":SET &X# = 1\ncall loader.sh");
		search.setNoDateSelection();
		// *LOADER* hits "loader.sh" with this set of flags; the second set of flags finds nothing.
		search.setTextSearch("*LOADER*", true, false, false, false);
		assertEquals(Arrays.asList("OBJ.JOB.1"), names(send(search)));
		search.setTextSearch("*LOADER*", false, true, false, true);
		assertEquals(0, send(search).size());
		search.disableTextSearch();
		// Used since yesterday finds nothing until the job is executed once.
		search.setDateSelectionUsed(new DateTime(LocalDate.now().minusDays(1).toString()), new DateTime(""));
		assertEquals(0, send(search).size());
		admin.sendRequestAndWait(new ExecuteObject(new UC4ObjectName("OBJ.JOB.1")));
		assertEquals(Arrays.asList("OBJ.JOB.1"), names(send(search)));

		// The copy goes into the same folder and keeps the title "First job".
		DuplicateObject duplicate = new DuplicateObject(new UC4ObjectName("OBJ.JOB.1"), new UC4ObjectName("OBJ.JOB.2"), folder);
		admin.sendRequestAndWait(duplicate);
		assertNotNull(duplicate.getID());
		assertEquals(Arrays.asList("OBJ.JOB.1", "OBJ.JOB.2"), names(search("OBJ.JOB.*", folder.toString())));
		assertEquals("First job", search("OBJ.JOB.2", "/").get(0).getTitle());

		// Both jobs in one request, then the folder itself by its folder item.
		DeleteObject delete = new DeleteObject(new UC4ObjectName[] { new UC4ObjectName("OBJ.JOB.1"), new UC4ObjectName("OBJ.JOB.2") });
		admin.sendRequestAndWait(delete);
		assertNull(delete.getMessageBox());
		assertEquals(0, search("OBJ.JOB.*", "/").size());
		admin.sendRequestAndWait(new DeleteObject(folder));
		assertEquals(0, search("OBJ.*", "/").size());
	}

	/** The links of an object in two folders are deleted, the object stays. */
	@Test
	void deletesFolderLinks() throws IOException {
		Repository repository = server.getState().get(Repository.class);
		// DEMO.STORE gets two more links, to the root and to its own folder, so the search returns
		// three items.
		Repository.Entry store = repository.find(100, "DEMO.STORE");
		repository.link(store.idnr, repository.root(100).idnr);
		repository.link(store.idnr, store.folder);
		List<FolderListItem> links = new ArrayList<>();
		for (SearchResultItem item : search("DEMO.STORE", "/")) {
			FolderListItem folder = new FolderListItem(null, item.getFolderID(), "", "FOLD", false);
			links.add(new FolderListItem(folder, item.getId(), item.getName(), item.getObjectType(), item.isLink()));
		}
		assertEquals(3, links.size());
		// The first hit is the object itself, not a link; DeleteLink rejects it alone or within a
		// list.
		FolderListItem object = links.remove(0);
		assertThrows(IllegalArgumentException.class, () -> new DeleteLink(object));
		assertThrows(IllegalArgumentException.class, () -> new DeleteLink(Arrays.asList(links.get(0), object)));

		DeleteLink delete = new DeleteLink(links);
		admin.sendRequestAndWait(delete);

		assertNull(delete.getMessageBox());
		List<SearchResultItem> left = search("DEMO.STORE", "/");
		assertEquals(1, left.size());
		// Only the object stays once both links are removed.
		assertFalse(left.get(0).isLink());
	}

	/** A user deleted from the user list can no longer log in. */
	@Test
	void deletesUser() throws Exception {
		Users.User user = server.getState().get(Users.class).addUser(100, "TEMP", "OPS", "temp1", 0);
		// A user list row built by hand: id is the user's idnr, v0 the name with department; v12
		// is set to "0".
		Element row = SecureXmlParser.newBuilder().newDocument().createElement("row");
		row.setAttribute("id", user.getIdnr());
		row.setAttribute("v0", "TEMP/OPS");
		row.setAttribute("v12", "0");

		DeleteObject delete = new DeleteObject(new UserListItem(row, admin.getSessionInfo()));
		admin.sendRequestAndWait(delete);

		assertNull(delete.getMessageBox());
		// A fresh connection checks that the deleted user's login now fails.
		try (Connection connection = open()) {
			assertFalse(connection.login(100, "TEMP", "OPS", "temp1", 'E').isLoginSuccessful());
		}
	}

	/**
	 * A renamed job is still run under its former name by three workflows; the replace list
	 * of the rename replaces it in one selected workflow, the list by name in all others.
	 */
	@Test
	void replacesReferences() throws IOException {
		FolderListItem demo = demo();
		// The first copy's ID is kept to select that workflow in the replace list.
		DuplicateObject first = new DuplicateObject(new UC4ObjectName("DEMO.WORKFLOW"), new UC4ObjectName("RPL.WF.1"), demo);
		admin.sendRequestAndWait(first);
		admin.sendRequestAndWait(new DuplicateObject(new UC4ObjectName("DEMO.WORKFLOW"), new UC4ObjectName("RPL.WF.2"), demo));
		// DEMO.WORKFLOW and its two copies use DEMO.JOB.1, so the rename comes with a replace
		// request.
		RenameObject rename = new RenameObject(new UC4ObjectName("DEMO.JOB.1"), new UC4ObjectName("RPL.JOB.1"));
		admin.sendRequestAndWait(rename);
		assertNotNull(rename.getReplaceRequest());

		// Three workflows still refer to the old name.
		GetReplaceList list = new GetReplaceList(rename);
		admin.sendRequestAndWait(list);
		assertEquals(3, list.size());
		// Replaces the reference only in RPL.WF.1.
		ReplaceObject selected = new ReplaceObject(list, Collections.singletonList(first.getID()));
		admin.sendRequestAndWait(selected);
		assertNull(selected.getMessageBox());

		// Listing by the new name shows the two workflows not yet replaced.
		GetReplaceList byName = new GetReplaceList(new UC4ObjectName("RPL.JOB.1"));
		admin.sendRequestAndWait(byName);
		assertEquals(2, byName.size());
		assertEquals("JOBS", byName.getType());
		assertEquals("JOBS", byName.getPlatform());
		List<String> rows = new ArrayList<>();
		byName.getReplaceList().forEach(item -> rows.add(item.getName()));
		assertEquals(Arrays.asList("DEMO.WORKFLOW", "RPL.WF.2"), rows);
		// Without a selection every listed workflow is replaced.
		ReplaceObject all = new ReplaceObject(byName);
		admin.sendRequestAndWait(all);
		assertNull(all.getMessageBox());

		// After both replacements no workflow is listed for the new name.
		GetReplaceList none = new GetReplaceList(new UC4ObjectName("RPL.JOB.1"));
		admin.sendRequestAndWait(none);
		assertEquals(0, none.size());
		SearchObject use = new SearchObject();
		use.selectAllObjectTypes();
		use.setName("RPL.JOB.1");
		// A use search now finds all three workflows under RPL.JOB.1.
		use.setSearchUseOfObjects(true);
		assertEquals(Arrays.asList("DEMO.WORKFLOW", "RPL.WF.1", "RPL.WF.2"), names(send(use)));

		// Nothing refers to RPL.WF.2, so its rename has no replace request and a replace list
		// cannot be built from it.
		RenameObject unused = new RenameObject(new UC4ObjectName("RPL.WF.2"), new UC4ObjectName("RPL.WF.3"));
		admin.sendRequestAndWait(unused);
		assertNull(unused.getReplaceRequest());
		assertThrows(IllegalArgumentException.class, () -> new GetReplaceList(unused));
	}

	/** The open flag and the last runtimes of an object are reset, by name and by idnr. */
	@Test
	void resetsOpenFlagAndLastRuntimes() throws IOException {
		create("FLAG.JOB", new Template("JOBS"), demo());
		Repository.Entry entry = server.getState().get(Repository.class).find(100, "FLAG.JOB");
		// Sets the open flag and runtimes directly; the search shows the flag as "O".
		entry.attributes.put("open", "1");
		entry.attributes.put("runtimes", "3");
		assertEquals("O", search("FLAG.JOB", "/").get(0).getOpen());

		// The flag is reset by name, the runtimes by the numeric idnr from the search.
		ResetOpenFlag open = new ResetOpenFlag(new UC4ObjectName("FLAG.JOB"));
		admin.sendRequestAndWait(open);
		ResetLastRuntimes runtimes = new ResetLastRuntimes(Integer.parseInt(search("FLAG.JOB", "/").get(0).getId()));
		admin.sendRequestAndWait(runtimes);

		assertNull(open.getMessageBox());
		assertNull(runtimes.getMessageBox());
		// After the reset the open column is empty and the runtimes attribute is removed.
		assertEquals("", search("FLAG.JOB", "/").get(0).getOpen());
		assertFalse(entry.attributes.containsKey("runtimes"));
		// An unknown name gives message 45200.
		ResetOpenFlag missing = new ResetOpenFlag(new UC4ObjectName("NO.SUCH.JOB"));
		admin.sendRequestAndWait(missing);
		assertEquals(45200, missing.getMessageBox().getNumber());
	}

	/**
	 * Five candidates in a fixed order: execute rights on the properties, write on DEMO.AUTH.JOB,
	 * read on DEMO.WORKFLOW, read on the folder, execute on the run.
	 */
	private static CheckAuthorizations check(Connection connection, GetObjectProperties properties, FolderListItem folder, int runId) throws IOException {
		CheckAuthorizations check = new CheckAuthorizations(new Candidate(properties, UserRight.Type.JOBS, 'X'),
				new Candidate(new UC4ObjectName("DEMO.AUTH.JOB"), UserRight.Type.JOBS, 'W'), new Candidate(new UC4ObjectName("DEMO.WORKFLOW"), 'R'),
				new Candidate(folder, UserRight.Type.FOLD, 'R'), new Candidate(runId, 'X'));
		connection.sendRequestAndWait(check);
		return check;
	}

	/**
	 * Results in candidate order, matching the order of the five candidates passed in check.
	 */
	private static List<Boolean> results(CheckAuthorizations check) {
		List<Boolean> results = new ArrayList<>();
		check.forEach(candidate -> results.add(candidate.getResult()));
		return results;
	}

	/** An object, its properties, a folder and a run id, for the administrator and an operator. */
	@Test
	void checksAuthorizationsOfTwoUsers() throws IOException {
		FolderListItem demo = demo();
		create("DEMO.AUTH.JOB", new Template("JOBS"), demo);
		GetObjectProperties properties = new GetObjectProperties(new UC4ObjectName("DEMO.AUTH.JOB"));
		admin.sendRequestAndWait(properties);
		assertNotNull(properties.getID());
		// A run of the new object is added directly so its run ID can be a candidate.
		int runId = server.getState().get(Tasks.class).create(100, "DEMO.AUTH.JOB", "JOBS", Integer.parseInt(properties.getID()), 0).runId;

		assertEquals(Arrays.asList(true, true, true, true, true), results(check(admin, properties, demo, runId)));
		try (Connection operator = login(100, "OPERATOR", "OPS", "operator1")) {
			// The operator is refused only write on DEMO.AUTH.JOB and read on DEMO.WORKFLOW.
			assertEquals(Arrays.asList(true, false, false, true, true), results(check(operator, properties, demo, runId)));
		}
		// A request without candidates is refused.
		assertThrows(IllegalArgumentException.class, () -> new CheckAuthorizations());
	}

	/** Tasks added to the edited workflow take the next line and the session's else action. */
	@Test
	void addsTaskToWorkflow() throws IOException {
		// The first task gets the alias FIRST; the second, added without an alias, is expected to
		// take the next line number.
		AddJobPlanTask add = new AddJobPlanTask(new UC4ObjectName("DEMO.WORKFLOW"), new UC4Alias("FIRST"));
		admin.sendRequestAndWait(add);
		AddJobPlanTask next = new AddJobPlanTask(new UC4ObjectName("DEMO.WORKFLOW"));
		admin.sendRequestAndWait(next);

		JobPlanTask task = add.getJobPlanTask();
		assertEquals(Arrays.asList("DEMO.WORKFLOW", "JOBP", "FIRST"), Arrays.asList(task.getName(), task.getObjectType(), task.getAlias()));
		// The stand-in's default else action of the user is "block" (WElseH).
		assertEquals(ElseAction.BLOCK, task.dependencies().getElseAction());
		assertEquals(task.getLnr() + 1, next.getJobPlanTask().getLnr());
		// DEMO.STORE cannot be added to the workflow: message 45205 and no task.
		AddJobPlanTask store = new AddJobPlanTask(new UC4ObjectName("DEMO.STORE"));
		admin.sendRequestAndWait(store);
		assertEquals(45205, store.getMessageBox().getNumber());
		assertNull(store.getJobPlanTask());
	}

	/** The checks of the requests and of the FOLD path of the connection. */
	@Test
	void refusesBadInputAndUndoesFailedFolderCreation() throws IOException {
		// An empty array or an empty name is refused before sending.
		assertThrows(IllegalArgumentException.class, () -> new DeleteObject(new UC4ObjectName[0]));
		assertThrows(IllegalArgumentException.class, () -> new DeleteObject(new UC4ObjectName[] { new UC4ObjectName("") }));
		FolderListItem demo = demo();
		CreateObject async = new CreateObject(new UC4ObjectName("ASYNC.FOLDER"), Template.FOLD, demo);
		// A FOLD creation cannot be sent asynchronously with a null callback.
		assertThrows(IllegalArgumentException.class, () -> admin.sendRequest(async, null));

		// The name is taken: the new folder cannot be renamed and is deleted again.
		CreateObject taken = new CreateObject(new UC4ObjectName("DEMO.STORE"), Template.FOLD, demo);
		admin.sendRequestAndWait(taken);
		assertEquals(45201, taken.getMessageBox().getNumber());
		assertTrue(search("NEW.FOLDER.*", "/").isEmpty());
		assertTrue(search("ASYNC.FOLDER", "/").isEmpty());

		// An empty name is sent and the server answers 45206.
		CreateObject nameless = new CreateObject(new UC4ObjectName(""), new Template("JOBS"), demo);
		admin.sendRequestAndWait(nameless);
		assertEquals(45206, nameless.getMessageBox().getNumber());
	}
}
