// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import com.uc4.util.WildcardMatcher;
import com.uc4.util.XMLDocument;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the server: the object area. Creating folders ({@code createfolder},
 * {@code dcrename}, {@code deletefolder}) and objects ({@code createobject}), searching
 * ({@code setsearch}), deleting objects, folders and users ({@code deleteobject}) and folder links
 * ({@code removeobject}), duplicating ({@code dupliobject}, {@code saveas}), renaming
 * ({@code renameobject}), replacing references ({@code getreplace}, {@code replace}), resetting the
 * open flag and the last runtimes ({@code resetopenedflg}, {@code resetlastruns}), checking
 * authorizations ({@code checkauthorizations}), object properties ({@code getobjectproperties}) and
 * adding a task to a workflow ({@code setnewtask}), all computed from {@link Repository},
 * {@link Users} and {@link Tasks}.
 * <p>
 * Entry attributes used here: {@code tasks} (comma-separated names of the objects a workflow runs,
 * its references), {@code formername} (the name before the last rename), {@code open} and
 * {@code runtimes} (flags), {@code lastrun} (milliseconds of the last run's start), {@code platform},
 * {@code script}, {@code docu} and {@code archive_key} (the process, documentation and archive
 * keys a text search looks in, line by line).
 */
final class ObjectArea {

	/** Message: the object does not exist. Insert: name or idnr. */
	static final int MSG_NO_OBJECT = 45200;
	/** Message: an object of that name exists already. Insert: name. */
	static final int MSG_EXISTS = 45201;
	/** Message: the folder does not exist. Insert: idnr. */
	static final int MSG_NO_FOLDER = 45202;
	/** Message: entries could not be deleted. Insert: their names or idnrs. */
	static final int MSG_NOT_DELETED = 45203;
	/** Message: no new name to replace with. Insert: old name. */
	static final int MSG_NO_NEW_NAME = 45204;
	/** Message: the object cannot be a workflow task. Inserts: name, type. */
	static final int MSG_NO_TASK = 45205;
	/** Message: the name is not valid. Insert: name. */
	static final int MSG_BAD_NAME = 45206;

	static final String TASKS = "tasks", FORMER_NAME = "formername", OPEN = "open", RUNTIMES = "runtimes", LAST_RUN = "lastrun";

	/** The texts a text search looks in: the title and the attributes of these names in lower case. */
	private static final List<String> TEXT_SCOPES = Arrays.asList("OBJECT_TITLE", "SCRIPT", "DOCU", "ARCHIVE_KEY");
	private static final List<String> EXECUTABLE = Arrays.asList("CALL", "CPIT", "EVNT", "JOBF", "JOBG", "JOBP", "JOBQ", "JOBS", "JSCH", "SCRI");
	private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

	/** The line numbers handed out to the tasks added in each session's workflow. */
	static final class Workflows {
		final Map<String, Integer> lastLnr = new HashMap<>();
	}

	private ObjectArea() {
	}

	static void register(StandInServer server) {
		Repository repository = server.getState().get(Repository.class);
		repository.find(100, "DEMO.WORKFLOW").attributes.put(TASKS, "DEMO.JOB.1");
		Users users = server.getState().get(Users.class);
		for (Users.User user : new Users.User[] { users.find(0, "ADMIN", "ADMIN"), users.find(100, "ADMIN", "IT"), users.find(200, "DEPLOY", "IT") }) {
			users.grant(user.getIdnr(), "*", "*", "RWXDCSPML");
		}
		String operator = users.find(100, "OPERATOR", "OPS").getIdnr();
		users.grant(operator, "JOBS", "DEMO.*", "RX");
		users.grant(operator, "FOLD", "*", "R");

		server.on("createfolder", ObjectArea::createFolder);
		server.on("dcrename", ObjectArea::renameFolder);
		server.on("deletefolder", ObjectArea::deleteFolder);
		server.on("createobject", ObjectArea::createObject);
		server.on("setsearch", ObjectArea::search);
		server.on("deleteobject", ObjectArea::delete);
		server.on("removeobject", ObjectArea::deleteLinks);
		server.on("dupliobject", ObjectArea::duplicate);
		server.on("saveas", ObjectArea::duplicate);
		server.on("renameobject", ObjectArea::rename);
		server.on("getreplace", ObjectArea::replaceList);
		server.on("replace", ObjectArea::replace);
		server.on("resetopenedflg", exchange -> resetAttribute(exchange, OPEN));
		server.on("resetlastruns", exchange -> resetAttribute(exchange, RUNTIMES));
		server.on("checkauthorizations", ObjectArea::checkAuthorizations);
		server.on("getobjectproperties", ObjectArea::properties);
		server.on("setnewtask", ObjectArea::addTask);
	}

	/** Creates a folder with a free provisional name; dcrename gives it its name. */
	private static void createFolder(Exchange exchange) throws Exception {
		Repository repository = exchange.state(Repository.class);
		int client = exchange.getSession().getClient();
		Repository.Entry parent = folder(exchange, exchange.getRequest().getAttribute("folder"));
		if (parent == null) {
			exchange.replyMessageBox(MSG_NO_FOLDER, exchange.getRequest().getAttribute("folder"));
			return;
		}
		int n = 1;
		while (repository.find(client, "NEW.FOLDER." + n) != null) {
			n++;
		}
		quitt(exchange, repository.create(client, "NEW.FOLDER." + n, "FOLD", parent.idnr, ""));
	}

	private static void renameFolder(Exchange exchange) throws Exception {
		Element request = exchange.getRequest();
		Repository.Entry folder = entry(exchange, request.getAttribute("idnr"));
		String newName = request.getAttribute("newname").toUpperCase(Locale.ROOT);
		if (folder == null || !"FOLD".equals(folder.type) || !Integer.toString(folder.folder).equals(request.getAttribute("folder"))) {
			exchange.replyMessageBox(MSG_NO_FOLDER, request.getAttribute("idnr"));
		} else if (newName.isEmpty()) {
			exchange.replyMessageBox(MSG_BAD_NAME, newName);
		} else if (exists(exchange, newName, folder)) {
			exchange.replyMessageBox(MSG_EXISTS, newName);
		} else {
			folder.name = newName;
			folder.title = request.getAttribute("title");
			folder.modified = System.currentTimeMillis();
			quitt(exchange, folder);
		}
	}

	private static void deleteFolder(Exchange exchange) throws Exception {
		Element request = exchange.getRequest();
		Repository.Entry folder = entry(exchange, request.getAttribute("idnr"));
		if (folder == null || !"FOLD".equals(folder.type) || !Integer.toString(folder.folder).equals(request.getAttribute("folder"))) {
			exchange.replyMessageBox(MSG_NO_FOLDER, request.getAttribute("idnr"));
			return;
		}
		exchange.state(Repository.class).remove(folder.idnr);
		quitt(exchange, folder);
	}

	private static void createObject(Exchange exchange) throws Exception {
		Element request = exchange.getRequest();
		String name = request.getAttribute("object").toUpperCase(Locale.ROOT);
		Repository.Entry parent = folder(exchange, request.getAttribute("folder"));
		if (parent == null) {
			exchange.replyMessageBox(MSG_NO_FOLDER, request.getAttribute("folder"));
		} else if (name.isEmpty()) {
			exchange.replyMessageBox(MSG_BAD_NAME, name);
		} else if (exists(exchange, name, null)) {
			exchange.replyMessageBox(MSG_EXISTS, name);
		} else {
			quitt(exchange, exchange.state(Repository.class).create(exchange.getSession().getClient(), name, request.getAttribute("template"), parent.idnr,
					request.getAttribute("title")));
		}
	}

	/**
	 * Finds the objects by name or title, type, folder, date and title text; or, for a search for
	 * use, the objects that run an object of the name.
	 */
	private static void search(Exchange exchange) throws Exception {
		XMLDocument in = exchange.getDocument();
		Element search = (Element) exchange.getRequest().getElementsByTagName("SEARCH").item(0);
		Element options = (Element) search.getElementsByTagName("TAB_FURTHEROPTIONS").item(0);
		Element dates = (Element) search.getElementsByTagName("TAB_DATE").item(0);
		Repository repository = exchange.state(Repository.class);
		int client = exchange.getSession().getClient();
		ZoneId zone = ZoneId.of(exchange.state(Users.class).client(client).getTimeZone());

		String definition = in.getNodeValue(search, "SearchDef");
		boolean withTitle = definition.startsWith("OBJECTTITLE:");
		WildcardMatcher name = new WildcardMatcher(withTitle ? definition.substring("OBJECTTITLE:".length()) : definition);
		List<String> types = new ArrayList<>();
		for (Node n = search.getElementsByTagName("ChkLstObjSelection").item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
			if ("1".equals(n.getTextContent())) {
				types.add(n.getNodeName());
			}
		}
		boolean use = in.getNodeValue(search, "SearchType").equals("OBJECTS_APP");
		String location = in.getNodeValue(search, "UC4Path");
		String below = location.endsWith("/") ? location : location + "/";
		boolean subFolders = in.getBooleanValue(search, "IncludeSubFolder");
		boolean links = in.getBooleanValue(search, "IncludeLinks");
		String date = in.getBooleanValue(dates, "CrDate") ? "created" : in.getBooleanValue(dates, "ModDate") ? "modified" : in.getBooleanValue(dates, "LastDate") ? LAST_RUN : null;
		long from = millis(in.getNodeValue(dates, "FromDate"), in.getNodeValue(dates, "FromTime"), zone, Long.MIN_VALUE);
		long to = millis(in.getNodeValue(dates, "ToDate"), in.getNodeValue(dates, "ToTime"), zone, Long.MAX_VALUE);
		String text = in.getNodeValue(options, "ContainingText");
		List<String> scopes = new ArrayList<>();
		for (String scope : TEXT_SCOPES) {
			if (in.getBooleanValue(options, scope) && !text.equals("*")) {
				scopes.add(scope);
			}
		}
		WildcardMatcher containing = new WildcardMatcher(text);

		XMLDocument out = exchange.out();
		Element list = out.createElement("LIST_SEARCH");
		for (Repository.Entry entry : repository.all(client)) {
			String path = repository.path(entry);
			boolean found = use ? runsMatching(entry, name) : name.matches(entry.name) || withTitle && name.matches(entry.title);
			if (entry.folder == 0 || !found || !types.contains(entry.type) || entry.isLink() && !links
					|| !(path.equals(location) || subFolders && path.startsWith(below)) || !scopes.isEmpty() && !containsText(entry, scopes, containing)) {
				continue;
			}
			if (date != null) {
				long time = date.equals("created") ? entry.created : date.equals("modified") ? entry.modified : Long.parseLong(entry.attributes.getOrDefault(LAST_RUN, "-1"));
				if (time < 0 || time < from || time > to) {
					continue;
				}
			}
			Element row = out.createElement("row");
			row.setAttribute("id", Integer.toString(entry.idnr));
			row.setAttribute("contentid", Integer.toString(entry.folder));
			row.setAttribute("v0", entry.name);
			row.setAttribute("v1", entry.type);
			row.setAttribute("v2", path);
			row.setAttribute("v3", TIMESTAMP.format(Instant.ofEpochMilli(entry.modified).atZone(zone)));
			row.setAttribute("v4", entry.attributes.containsKey(OPEN) ? "O" : "");
			row.setAttribute("v5", entry.title);
			row.setAttribute("v8", exchange.state(Users.class).allows(exchange.getSession().getUserIdnr(), entry.type, entry.name, 'W') ? "RW" : "RO");
			row.setAttribute("v10", entry.isLink() ? "OLNK" : "");
			list.appendChild(row);
		}
		exchange.reply(list);
	}

	/** One of the lines of the entry's texts in the scopes (its title, or an attribute) matches. */
	private static boolean containsText(Repository.Entry entry, List<String> scopes, WildcardMatcher text) {
		for (String scope : scopes) {
			String own = scope.equals("OBJECT_TITLE") ? entry.title : entry.attributes.getOrDefault(scope.toLowerCase(Locale.ROOT), "");
			for (String line : own.split("\n")) {
				if (!line.isEmpty() && text.matches(line)) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean runsMatching(Repository.Entry entry, WildcardMatcher name) {
		for (String task : tasks(entry)) {
			if (name.matches(task)) {
				return true;
			}
		}
		return false;
	}

	private static long millis(String date, String time, ZoneId zone, long none) {
		if (date.isEmpty()) {
			return none;
		}
		LocalTime clock = time.isEmpty() ? LocalTime.MIDNIGHT : LocalTime.parse(time);
		return LocalDateTime.of(LocalDate.parse(date), clock).atZone(zone).toInstant().toEpochMilli();
	}

	/**
	 * Deletes every request of the envelope: a user (src "*", by idnr), an object (by name, in the
	 * folder contentid if given) or a folder (by idnr, in the folder contentid), with the links to it.
	 */
	private static void delete(Exchange exchange) throws Exception {
		// Agent assignments are objects of the system overview (AdminArea).
		if (exchange.state(SystemOverview.class).assignmentByIdnr(exchange.getRequest().getAttribute("idnr")) != null) {
			AdminArea.deleteAssignment(exchange);
			return;
		}
		Repository repository = exchange.state(Repository.class);
		int client = exchange.getSession().getClient();
		List<String> failed = new ArrayList<>();
		for (Element request : requests(exchange)) {
			String idnr = request.getAttribute("idnr");
			String name = request.getAttribute("objectName");
			String folder = request.getAttribute("contentid");
			if (request.getAttribute("src").equals("*")) {
				if (exchange.state(Users.class).remove(client, idnr) == null) {
					failed.add(idnr);
				}
				continue;
			}
			Repository.Entry entry = name.isEmpty() ? entry(exchange, idnr) : repository.find(client, name);
			if (entry == null || entry.isLink() || !folder.isEmpty() && !folder.equals(Integer.toString(entry.folder))) {
				failed.add(name.isEmpty() ? idnr : name);
				continue;
			}
			for (Repository.Entry other : repository.all(client)) {
				if (other.linkTarget == entry.idnr) {
					repository.remove(other.idnr);
				}
			}
			repository.remove(entry.idnr);
		}
		if (failed.isEmpty()) {
			exchange.reply(exchange.out().createElement("quitt"));
		} else {
			exchange.replyMessageBox(MSG_NOT_DELETED, String.join(", ", failed));
		}
	}

	/** Removes the folder links given by idnr, each in the folder contentid. */
	private static void deleteLinks(Exchange exchange) throws Exception {
		List<String> failed = new ArrayList<>();
		for (Element request : requests(exchange)) {
			Repository.Entry link = entry(exchange, request.getAttribute("idnr"));
			if (link == null || !link.isLink() || !request.getAttribute("contentid").equals(Integer.toString(link.folder))) {
				failed.add(request.getAttribute("idnr"));
			} else {
				exchange.state(Repository.class).remove(link.idnr);
			}
		}
		if (failed.isEmpty()) {
			exchange.reply(exchange.out().createElement("quitt"));
		} else {
			exchange.replyMessageBox(MSG_NOT_DELETED, String.join(", ", failed));
		}
	}

	/** Copies an object (by name for dupliobject, by idnr for saveas) into a folder under a new name. */
	private static void duplicate(Exchange exchange) throws Exception {
		Element request = exchange.getRequest();
		boolean byName = request.getAttribute("name").equals("dupliobject");
		String newName = request.getAttribute(byName ? "dupliName" : "newname").toUpperCase(Locale.ROOT);
		Repository.Entry source = byName ? exchange.state(Repository.class).find(exchange.getSession().getClient(), request.getAttribute("objectName"))
				: entry(exchange, request.getAttribute("idnr"));
		Repository.Entry folder = folder(exchange, request.getAttribute("contentid"));
		if (source == null) {
			exchange.replyMessageBox(MSG_NO_OBJECT, byName ? request.getAttribute("objectName") : request.getAttribute("idnr"));
		} else if (folder == null) {
			exchange.replyMessageBox(MSG_NO_FOLDER, request.getAttribute("contentid"));
		} else if (exists(exchange, newName, null)) {
			exchange.replyMessageBox(MSG_EXISTS, newName);
		} else {
			String title = request.getAttribute("title").isEmpty() ? source.title : request.getAttribute("title");
			Repository.Entry copy = exchange.state(Repository.class).create(source.client, newName, source.type, folder.idnr, title);
			copy.attributes.putAll(source.attributes);
			copy.attributes.remove(OPEN);
			copy.attributes.remove(FORMER_NAME);
			Element quitt = exchange.out().createElement("quitt");
			quitt.setAttribute("id", Integer.toString(copy.idnr));
			quitt.setAttribute("name", copy.name);
			quitt.setAttribute("modcnt", "1");
			exchange.reply(quitt);
		}
	}

	/**
	 * Renames an object; if workflows run it under its old name, the reply adds the replace request
	 * that lists them.
	 */
	private static void rename(Exchange exchange) throws Exception {
		Element request = exchange.getRequest();
		Repository repository = exchange.state(Repository.class);
		Repository.Entry entry = repository.find(exchange.getSession().getClient(), request.getAttribute("objectName"));
		String newName = request.getAttribute("newname").toUpperCase(Locale.ROOT);
		if (entry == null) {
			exchange.replyMessageBox(MSG_NO_OBJECT, request.getAttribute("objectName"));
			return;
		}
		if (exists(exchange, newName, entry)) {
			exchange.replyMessageBox(MSG_EXISTS, newName);
			return;
		}
		String oldName = entry.name;
		entry.attributes.put(FORMER_NAME, oldName);
		entry.name = newName;
		entry.modified = System.currentTimeMillis();
		XMLDocument out = exchange.out();
		Element quitt = out.createElement("quitt");
		quitt.setAttribute("idnr", Integer.toString(entry.idnr));
		if (references(exchange, oldName).isEmpty()) {
			exchange.reply(quitt);
			return;
		}
		Element replace = out.createElement("request");
		replace.setAttribute("name", "getreplace");
		replace.setAttribute("idnr", Integer.toString(entry.idnr));
		replace.setAttribute("contentid", Integer.toString(entry.folder));
		Element prepare = out.createElement("preprenameobject");
		prepare.setAttribute("oldname", oldName);
		prepare.setAttribute("newname", newName);
		replace.appendChild(prepare);
		exchange.reply(quitt, replace);
	}

	/**
	 * The references to replace: the workflows that run the object (given by name, or by idnr for a
	 * rename) under its former name, or under its name if it was not renamed. FieldName00 and
	 * FieldDef00 hold "PLATFORM|OLD" and "PLATFORM|NEW".
	 */
	private static void replaceList(Exchange exchange) throws Exception {
		Element request = exchange.getRequest();
		String objectName = request.getAttribute("objectName");
		Repository.Entry entry = objectName.isEmpty() ? entry(exchange, request.getAttribute("idnr"))
				: exchange.state(Repository.class).find(exchange.getSession().getClient(), objectName);
		if (entry == null) {
			exchange.replyMessageBox(MSG_NO_OBJECT, objectName.isEmpty() ? request.getAttribute("idnr") : objectName);
			return;
		}
		String oldName = entry.attributes.getOrDefault(FORMER_NAME, entry.name);
		String platform = entry.attributes.getOrDefault("platform", entry.type);
		List<Repository.Entry> references = references(exchange, oldName);
		XMLDocument out = exchange.out();
		Element replace = out.createElement("CALE".equals(entry.type) ? "REPLACE_CALE" : "REPLACE_OBJ");
		replace.setAttribute("idnr", Integer.toString(entry.idnr));
		replace.setAttribute("otype", entry.type);
		Element panel = child(out, replace, "PanelBase");
		Element split = child(out, panel, "split");
		Element box = child(out, child(out, split, "PanelDynControl"), "box_Obj");
		out.appendTextChild(box, "FieldName00", platform + "|" + oldName);
		out.appendTextChild(box, "FieldDef00", platform + "|" + entry.name);
		out.appendTextChild(box, "CountOfItems", references.size() + " object(s)").setAttribute("CountOfItems", Integer.toString(references.size()));
		Element list = child(out, child(out, split, "PanelResult"), "LIST_SEARCH");
		for (int i = 0; i < references.size(); i++) {
			Repository.Entry reference = references.get(i);
			Element row = child(out, list, "row");
			row.setAttribute("id", Integer.toString(reference.idnr));
			row.setAttribute("lnr", Integer.toString(i + 1));
			row.setAttribute("v0", reference.name);
			row.setAttribute("v1", reference.type);
			row.setAttribute("v2", exchange.state(Repository.class).path(reference));
			row.setAttribute("v3", "");
			row.setAttribute("v4", reference.attributes.containsKey(OPEN) ? "O" : "");
			row.setAttribute("v5", reference.title);
			row.setAttribute("v6", "1");
			row.setAttribute("v7", "");
			row.setAttribute("v8", "RW");
			row.setAttribute("v9", Integer.toString(reference.folder));
		}
		child(out, panel, "RenameSession");
		exchange.reply(replace);
	}

	/** In the rows marked v6="1", replaces the name in FieldName00 by the one in FieldDef00. */
	private static void replace(Exchange exchange) throws Exception {
		XMLDocument in = exchange.getDocument();
		Element request = exchange.getRequest();
		String oldName = afterBar(in.getNodeValue(request, "FieldName00"));
		String newName = afterBar(in.getNodeValue(request, "FieldDef00"));
		if (newName.isEmpty()) {
			exchange.replyMessageBox(MSG_NO_NEW_NAME, oldName);
			return;
		}
		int count = 0;
		for (Element row : elements(request, "row")) {
			Repository.Entry entry = entry(exchange, row.getAttribute("id"));
			if (entry == null || !row.getAttribute("v6").equals("1")) {
				continue;
			}
			List<String> tasks = tasks(entry);
			for (int i = 0; i < tasks.size(); i++) {
				if (tasks.get(i).equalsIgnoreCase(oldName)) {
					tasks.set(i, newName);
					count++;
				}
			}
			entry.attributes.put(TASKS, String.join(",", tasks));
		}
		Element quitt = exchange.out().createElement("quitt");
		quitt.setAttribute("count", Integer.toString(count));
		exchange.reply(quitt);
	}

	/** Removes a flag (open flag or last runtimes) of an object given by name or idnr. */
	private static void resetAttribute(Exchange exchange, String attribute) throws Exception {
		Element request = exchange.getRequest();
		String name = request.getAttribute("objectName");
		Repository.Entry entry = name.isEmpty() ? entry(exchange, request.getAttribute("idnr"))
				: exchange.state(Repository.class).find(exchange.getSession().getClient(), name);
		if (entry == null) {
			exchange.replyMessageBox(MSG_NO_OBJECT, name.isEmpty() ? request.getAttribute("idnr") : name);
			return;
		}
		entry.attributes.remove(attribute);
		quitt(exchange, entry);
	}

	/**
	 * Checks each candidate row against the rights of the session's user: an object (by idnr or
	 * name), a folder (by its path with '\'), or a run id; the row comes back with CheckResult.
	 */
	private static void checkAuthorizations(Exchange exchange) throws Exception {
		Users users = exchange.state(Users.class);
		Repository repository = exchange.state(Repository.class);
		SessionState session = exchange.getSession();
		XMLDocument out = exchange.out();
		Element check = out.createElement("CHECKAUTHORIZATIONS");
		Element candidates = child(out, check, "Candidates");
		List<Element> rows = elements(exchange.getRequest(), "row");
		candidates.setAttribute("rowCount", Integer.toString(rows.size()));
		for (Element row : rows) {
			char access = row.getAttribute("AccessCode").charAt(0);
			String objectName = row.getAttribute("ObjectName");
			String type = row.getAttribute("ObjectType");
			boolean allowed;
			if (!row.getAttribute("RunId").isEmpty()) {
				Tasks.Run run = exchange.state(Tasks.class).get(Integer.parseInt(row.getAttribute("RunId")));
				allowed = run != null && run.client == session.getClient() && users.allows(session.getUserIdnr(), run.type, run.name, access);
			} else if (objectName.startsWith("\\")) {
				String folderName = objectName.substring(objectName.lastIndexOf('\\') + 1);
				Repository.Entry folder = repository.find(session.getClient(), folderName);
				allowed = folder != null && "FOLD".equals(folder.type) && objectName.replace('\\', '/').equals(pathOf(repository, folder))
						&& users.allows(session.getUserIdnr(), type, folder.name, access);
			} else {
				Repository.Entry entry = row.getAttribute("idnr").isEmpty() ? repository.find(session.getClient(), objectName) : entry(exchange, row.getAttribute("idnr"));
				allowed = entry != null && users.allows(session.getUserIdnr(), type.isEmpty() ? entry.type : type, entry.name, access);
			}
			Element result = (Element) out.importNode(row, false);
			result.setAttribute("CheckResult", allowed ? "1" : "0");
			candidates.appendChild(result);
		}
		exchange.reply(check);
	}

	private static void properties(Exchange exchange) throws Exception {
		Element request = exchange.getRequest();
		Repository repository = exchange.state(Repository.class);
		Repository.Entry entry = repository.find(exchange.getSession().getClient(), request.getAttribute("objectName"));
		if (entry == null) {
			exchange.replyMessageBox(MSG_NO_OBJECT, request.getAttribute("objectName"));
			return;
		}
		Element properties = exchange.out().createElement("objectproperties");
		properties.setAttribute("idnr", Integer.toString(entry.idnr));
		properties.setAttribute("name", entry.name);
		properties.setAttribute("type", entry.type);
		properties.setAttribute("title", entry.title);
		properties.setAttribute("folder", repository.path(entry));
		exchange.reply(properties);
	}

	/**
	 * Adds a task for an executable object to the workflow the session edits; the task gets the
	 * session's next line number (1 is the workflow's START).
	 */
	private static void addTask(Exchange exchange) throws Exception {
		XMLDocument in = exchange.getDocument();
		Element newTask = (Element) exchange.getRequest().getElementsByTagName("newtask").item(0);
		String name = in.getNodeValue(newTask, "newTask");
		Repository.Entry entry = exchange.state(Repository.class).find(exchange.getSession().getClient(), name);
		if (entry == null) {
			exchange.replyMessageBox(MSG_NO_OBJECT, name);
			return;
		}
		if (!EXECUTABLE.contains(entry.type)) {
			exchange.replyMessageBox(MSG_NO_TASK, entry.name + "|" + entry.type);
			return;
		}
		Workflows workflows = exchange.state(Workflows.class);
		int lnr;
		synchronized (workflows) {
			lnr = workflows.lastLnr.merge(exchange.getSession().getSessionId(), 2, (last, one) -> last + 1);
		}
		Element task = exchange.out().createElement("task");
		task.setAttribute("Object", entry.name);
		task.setAttribute("OType", entry.type);
		task.setAttribute("Alias", in.getNodeValue(newTask, "Alias"));
		task.setAttribute("ParentAlias", in.getNodeValue(newTask, "ParentAlias"));
		task.setAttribute("Lnr", Integer.toString(lnr));
		task.setAttribute("Col", Integer.toString(lnr));
		task.setAttribute("Row", "1");
		task.setAttribute("Text3", entry.title);
		exchange.reply(task);
	}

	private static List<Element> requests(Exchange exchange) {
		List<Element> list = new ArrayList<>();
		for (Node n = exchange.getDocument().getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equals("request")) {
				list.add((Element) n);
			}
		}
		return list;
	}

	private static List<Element> elements(Element parent, String name) {
		List<Element> list = new ArrayList<>();
		for (int i = 0; i < parent.getElementsByTagName(name).getLength(); i++) {
			list.add((Element) parent.getElementsByTagName(name).item(i));
		}
		return list;
	}

	private static Element child(XMLDocument out, Element parent, String name) {
		Element child = out.createElement(name);
		parent.appendChild(child);
		return child;
	}

	/** @return the entry of the session's client with that idnr, or null */
	private static Repository.Entry entry(Exchange exchange, String idnr) {
		Repository.Entry entry;
		try {
			entry = exchange.state(Repository.class).get(Integer.parseInt(idnr.trim()));
		} catch (NumberFormatException e) {
			return null;
		}
		return entry != null && entry.client == exchange.getSession().getClient() ? entry : null;
	}

	/** @return the folder of the session's client with that idnr, or null */
	private static Repository.Entry folder(Exchange exchange, String idnr) {
		Repository.Entry folder = entry(exchange, idnr);
		return folder != null && "FOLD".equals(folder.type) && !folder.isLink() ? folder : null;
	}

	/** @return true if another object of the client has the name */
	private static boolean exists(Exchange exchange, String name, Repository.Entry self) {
		Repository.Entry other = exchange.state(Repository.class).find(exchange.getSession().getClient(), name);
		return other != null && other != self;
	}

	/** @return the objects that run an object of that name */
	private static List<Repository.Entry> references(Exchange exchange, String name) {
		List<Repository.Entry> list = new ArrayList<>();
		for (Repository.Entry entry : exchange.state(Repository.class).all(exchange.getSession().getClient())) {
			if (!entry.isLink() && tasks(entry).stream().anyMatch(name::equalsIgnoreCase)) {
				list.add(entry);
			}
		}
		return list;
	}

	private static List<String> tasks(Repository.Entry entry) {
		String tasks = entry.attributes.getOrDefault(TASKS, "");
		return tasks.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(tasks.split(",")));
	}

	/** @return the path of a folder itself, e.g. "/DEMO" */
	private static String pathOf(Repository repository, Repository.Entry folder) {
		String parent = repository.path(folder);
		return (parent.endsWith("/") ? parent : parent + "/") + folder.name;
	}

	private static String afterBar(String value) {
		return value.substring(value.lastIndexOf('|') + 1);
	}

	private static void quitt(Exchange exchange, Repository.Entry entry) throws Exception {
		Element quitt = exchange.out().createElement("quitt");
		quitt.setAttribute("idnr", Integer.toString(entry.idnr));
		exchange.reply(quitt);
	}
}
