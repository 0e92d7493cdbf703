// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import com.norvoria.protocol.generated.BinData;
import com.norvoria.protocol.generated.BinGet;
import com.norvoria.protocol.generated.BinPut;
import com.norvoria.protocol.generated.Quitt;
import com.norvoria.protocol.generated.Timestamp;
import com.uc4.translate.Message;
import com.uc4.translate.MessageFactory;
import com.uc4.util.XMLDocument;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the server: the import and STORE area. Import of an export document into a folder
 * ({@code importobject}, as ImportObject writes and reads it), upload and download of STORE entries
 * (native {@code BIN_PUT} answered with {@code QUITT}, {@code BIN_GET} answered with
 * {@code BIN_DATA}) and deletion of an entry ({@code deleteStoreItem}), computed from
 * {@link Repository} and {@link StoreEntries}.
 */
final class StoreArea {

	/** Import line: imported. Inserts: name, type, folder path. */
	static final int MSG_IMPORTED = 45300;
	/** Import line: not imported, the object exists. Insert: name. */
	static final int MSG_EXISTS = 45301;
	/** Import line: overwritten, links kept. Inserts: name, type, folder path, number of links. */
	static final int MSG_OVERWRITTEN_LINKS_KEPT = 45302;
	/** Import line: overwritten, links removed. Inserts: name, type, folder path, number of links. */
	static final int MSG_OVERWRITTEN_LINKS_REMOVED = 45303;
	/** Message: the folder does not exist. Insert: folder idnr. */
	static final int MSG_NO_FOLDER = 45304;
	/** Message: the STORE object does not exist. Insert: name or idnr. */
	static final int MSG_NO_STORE = 45305;
	/** Message: the entry exists and is not overwritten. Inserts: entry, platform, sw, hw, STORE. */
	static final int MSG_ENTRY_EXISTS = 45306;
	/** Message: no such entry. Inserts: entry, platform, sw, hw, STORE. */
	static final int MSG_NO_ENTRY = 45307;
	/** Message: no entry of that idnr or key. Inserts: idnr or key, STORE. */
	static final int MSG_NO_ENTRY_ID = 45308;

	private StoreArea() {
	}

	static void register(StandInServer server) {
		server.on("importobject", StoreArea::importObject);
		server.on("deleteStoreItem", StoreArea::deleteEntry);
		server.onNative(BinPut.NAME, StoreArea::upload);
		server.onNative(BinGet.NAME, StoreArea::download);
	}

	/**
	 * The request holds the export's root element, or for an uc-env document an uc-export element
	 * wrapping one object; the children of an uc-export element are the objects.
	 */
	private static void importObject(Exchange exchange) throws Exception {
		Element request = exchange.getRequest();
		Repository repository = exchange.state(Repository.class);
		int client = exchange.getSession().getClient();
		Repository.Entry folder = repository.get(Integer.parseInt(request.getAttribute("contentid")));
		if (folder == null || folder.client != client || !"FOLD".equals(folder.type)) {
			exchange.replyMessageBox(MSG_NO_FOLDER, request.getAttribute("contentid"));
			return;
		}
		boolean overwrite = "1".equals(request.getAttribute("overwriteObject"));
		boolean keepLinks = "1".equals(request.getAttribute("overwriteLinks"));
		Message texts = MessageFactory.newMessage(exchange.getSession().getLanguage());
		String above = repository.path(folder);
		String path = folder.folder == 0 ? "/" : (above.equals("/") ? "" : above) + "/" + folder.name;
		XMLDocument out = exchange.out();
		Element log = out.createElement("importobject");
		for (Element object : objects(request)) {
			String name = object.getAttribute("name");
			String type = object.getNodeName().split("_")[0];
			NodeList titles = object.getElementsByTagName("Title");
			String title = titles.getLength() == 0 ? "" : titles.item(0).getTextContent();
			Repository.Entry existing = repository.find(client, name);
			int nr;
			String insert = name + "|" + type + "|" + path;
			if (existing == null) {
				repository.create(client, name, type, folder.idnr, title);
				nr = MSG_IMPORTED;
			} else if (!overwrite) {
				nr = MSG_EXISTS;
				insert = name;
			} else {
				existing.type = type;
				existing.title = title;
				existing.folder = folder.idnr;
				existing.modified = System.currentTimeMillis();
				exchange.state(StoreEntries.class).clear(existing.idnr);
				List<Repository.Entry> links = new ArrayList<>();
				for (Repository.Entry entry : repository.all(client)) {
					if (entry.linkTarget == existing.idnr) {
						links.add(entry);
					}
				}
				if (!keepLinks) {
					for (Repository.Entry link : links) {
						repository.remove(link.idnr);
					}
				}
				nr = keepLinks ? MSG_OVERWRITTEN_LINKS_KEPT : MSG_OVERWRITTEN_LINKS_REMOVED;
				insert += "|" + links.size();
			}
			Element row = out.createElement("row");
			row.setAttribute("v0", texts.messageWithoutType(nr, insert));
			log.appendChild(row);
		}
		exchange.reply(log);
	}

	private static List<Element> objects(Element request) {
		List<Element> objects = new ArrayList<>();
		for (Node node = request.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (!(node instanceof Element)) {
				continue;
			}
			if (!"uc-export".equals(node.getNodeName())) {
				objects.add((Element) node);
				continue;
			}
			for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
				if (child instanceof Element && ((Element) child).hasAttribute("name")) {
					objects.add((Element) child);
				}
			}
		}
		return objects;
	}

	private static Repository.Entry store(Exchange exchange, String name) {
		Repository.Entry store = exchange.state(Repository.class).find(exchange.getSession().getClient(), name);
		return store != null && "STORE".equals(store.type) ? store : null;
	}

	/**
	 * Stores the entry; answers QUITT "OK", or "NK" with a message when the STORE object is missing
	 * or the entry exists and is not to be overwritten.
	 */
	private static void upload(Exchange exchange) throws Exception {
		BinPut put = (BinPut) exchange.getNativeMessage();
		Repository.Entry store = store(exchange, put.getName());
		StoreEntries entries = exchange.state(StoreEntries.class);
		Quitt quitt = new Quitt();
		quitt.setQuitt(Quitt.NOK);
		if (store == null) {
			quitt.setMsgnr(MSG_NO_STORE);
			quitt.setMsgInsert(put.getName());
		} else if (entries.find(store.idnr, put.getSubname(), put.getHostattrtype(), put.getSw(), put.getHw()) != null
				&& !BinPut.OVERWRITE_YES.equals(put.getOverwrite())) {
			quitt.setMsgnr(MSG_ENTRY_EXISTS);
			quitt.setMsgInsert(String.join("|", put.getSubname(), put.getHostattrtype(), put.getSw(), put.getHw(), store.name));
		} else {
			StoreEntries.Entry entry = entries.put(store.idnr, put.getSubname(), put.getHostattrtype(), put.getSw(), put.getHw());
			entry.fileType = put.getFileType();
			entry.fileName = put.getFileName();
			entry.version = put.getVersion();
			entry.cacheType = put.getCacheType();
			entry.replaceVar = put.getReplaceVar() == null ? 0 : put.getReplaceVar();
			entry.content = put.getContent();
			quitt.setQuitt(Quitt.OK);
		}
		exchange.replyNative(quitt);
	}

	/**
	 * Answers BIN_DATA with the entry that serves the asked platform; a message box if there is none.
	 */
	private static void download(Exchange exchange) throws Exception {
		BinGet get = (BinGet) exchange.getNativeMessage();
		Repository.Entry store = store(exchange, get.getName());
		if (store == null) {
			exchange.replyMessageBox(MSG_NO_STORE, get.getName());
			return;
		}
		StoreEntries.Entry entry = exchange.state(StoreEntries.class).resolve(store.idnr, get.getSubname(), get.getHostattrtype(), get.getSw(), get.getHw());
		if (entry == null) {
			exchange.replyMessageBox(MSG_NO_ENTRY, String.join("|", get.getSubname(), get.getHostattrtype(), get.getSw(), get.getHw(), store.name));
			return;
		}
		BinData data = new BinData();
		data.setType(entry.fileType);
		data.setName(entry.name);
		data.setTimestamp(timestamp(entry.modified));
		data.setObjectName(store.name);
		data.setFileType(entry.fileType);
		data.setContent(entry.content);
		data.setContentLen(entry.content.length);
		exchange.replyNative(data);
	}

	private static Timestamp timestamp(long millis) {
		LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC);
		Timestamp stamp = new Timestamp();
		stamp.setJjjj((short) time.getYear());
		stamp.setMo((short) time.getMonthValue());
		stamp.setTt((short) time.getDayOfMonth());
		stamp.setHh((short) time.getHour());
		stamp.setMi((short) time.getMinute());
		stamp.setSs((short) time.getSecond());
		stamp.setNs(time.getNano());
		return stamp;
	}

	/**
	 * Deletes the entry named by {@code idnr} (its idnr, or the key a client builds) from the STORE
	 * object {@code parentIdnr}.
	 */
	private static void deleteEntry(Exchange exchange) throws Exception {
		Element request = exchange.getRequest();
		String parent = request.getAttribute("parentIdnr");
		Repository.Entry store = exchange.state(Repository.class).get(Integer.parseInt(parent));
		if (store == null || store.client != exchange.getSession().getClient() || !"STORE".equals(store.type)) {
			exchange.replyMessageBox(MSG_NO_STORE, parent);
			return;
		}
		StoreEntries.Entry entry = exchange.state(StoreEntries.class).remove(store.idnr, request.getAttribute("idnr"));
		if (entry == null) {
			exchange.replyMessageBox(MSG_NO_ENTRY_ID, request.getAttribute("idnr") + "|" + store.name);
			return;
		}
		Element deleted = exchange.out().createElement("deleteStoreItem");
		deleted.setAttribute("idnr", Integer.toString(entry.idnr));
		deleted.setAttribute("parentIdnr", parent);
		exchange.reply(deleted);
	}
}
