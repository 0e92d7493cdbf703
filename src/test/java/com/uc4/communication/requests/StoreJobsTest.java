/*
 * Drives the STORE requests end to end over one logged-in Connection. Each test builds
 * UploadBinary, DownloadBinary, ImportObject or DeleteStorageEntry requests and sends them with
 * sendRequestAndWait. It then reads the answer from the request object (message box, content,
 * import messages) or from the server's Repository and StoreEntries state. The connection is
 * opened once before all tests and closed after them, so every test shares it and the server
 * state; each test therefore uses its own entry or object names in DEMO.STORE. An import only
 * creates objects: the STORE entries arrive only when the caller sends the UploadBinary requests
 * that getResourceList yields.
 */
package com.uc4.communication.requests;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.uc4.api.PlatformSwHwType;
import com.uc4.api.StorageItem;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.IFolder;
import com.uc4.api.objects.ResourceItem;
import com.uc4.communication.Connection;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.communication.StandInTest;
import com.uc4.util.SecureXmlParser;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

import standin.Repository;
import standin.StoreEntries;

/**
 * Jobs 20-22 (import with STORE resources, upload and download of STORE entries, deletion of an
 * entry) through {@link Connection} against the server stand-in, and the checks these requests
 * make.
 */
class StoreJobsTest extends StandInTest {

	/**
	 * The STORE object that the upload and download tests write into; the delete test looks it up
	 * in client 100 of the repository.
	 */
	private static final UC4ObjectName STORE = new UC4ObjectName("DEMO.STORE");
	/**
	 * Every platform, software and hardware: an entry stored with this type also serves a concrete
	 * type such as UNIX/LINUX/X64 or WINDOWS, as the import test and the StorageItem delete test
	 * show.
	 */
	private static final PlatformSwHwType ALL = PlatformSwHwType.parse("*", "*", "*");
	/**
	 * Software is empty and hardware null; the StorageItem delete test removes an entry uploaded
	 * with this type through the key OTHER-WINDOWS-ALL-ALL, so the missing parts count as all.
	 */
	private static final PlatformSwHwType WINDOWS = PlatformSwHwType.parse("WINDOWS", "", null);

	/**
	 * Shared by all tests; it is set in startAndLogIn and usable only between that and stop.
	 */
	private static Connection connection;

	@TempDir
	static Path temp;

	@BeforeAll
	static void startAndLogIn() throws Exception {
		// Logs in to client 100, the client whose repository the helpers below search.
		connection = login(100, "ADMIN", "IT", "secret100");
	}

	@AfterAll
	static void stop() throws IOException {
		connection.close();
	}

	/**
	 * Reads the server's Repository directly, so tests can check what a request changed without
	 * sending another request.
	 */
	private static Repository repository() {
		return server.getState().get(Repository.class);
	}

	/**
	 * Wraps a repository folder of client 100 as an IFolder whose id is the folder's idnr;
	 * ImportObject is given only this id here, and the parent is left null.
	 */
	private static IFolder folder(String name) {
		final Repository.Entry entry = repository().find(100, name);
		return new IFolder() {
			@Override
			public String getId() {
				return Integer.toString(entry.idnr);
			}

			@Override
			public IFolder getParent() {
				return null;
			}
		};
	}

	/**
	 * Returns the request so the caller can read its message box, because a refusal is reported
	 * there rather than thrown.
	 */
	private static UploadBinary upload(UC4ObjectName store, String entry, PlatformSwHwType type, boolean overwrite, byte[] content) throws IOException {
		UploadBinary request = new UploadBinary(store, entry, type, overwrite, ByteBuffer.wrap(content));
		connection.sendRequestAndWait(request);
		return request;
	}

	/**
	 * ISO-8859-1 maps each char up to U+00FF to exactly one byte, so the expected arrays match the
	 * strings byte for byte.
	 */
	private static byte[] latin1(String text) {
		return text.getBytes(StandardCharsets.ISO_8859_1);
	}

	/** A text entry and a binary entry go up over BIN_PUT and come back over BIN_GET/BIN_DATA. */
	@Test
	void uploadsAndDownloadsTextAndBinary() throws IOException {
		UploadBinary text = new UploadBinary(STORE, "notes", ALL, false, ByteBuffer.wrap(latin1("line 1\r\nline 2")));
		text.setContentType(UploadBinary.ContentType.TEXT);
		text.setFileName("notes.txt");
		text.setVersion("1.0");
		connection.sendRequestAndWait(text);
		// Holds 0x00, 0xFF, CR, LF and a byte above 0x7F, so any line-end or charset conversion of
		// a binary entry would change the array.
		byte[] bytes = { 0, 1, (byte) 0xFF, '\n', '\r', 0x7F, (byte) 0x80 };
		UploadBinary binary = upload(STORE, "tool.bin", WINDOWS, false, bytes);
		assertNull(text.getMessageBox());
		assertNull(binary.getMessageBox());

		// Asks for NOTES although the upload said notes: entry names are found regardless of case,
		// and the refusal text in the next test shows them stored in upper case.
		DownloadBinary textBack = new DownloadBinary(STORE, "NOTES", ALL);
		connection.sendRequestAndWait(textBack);
		assertNull(textBack.getMessageBox());
		assertTrue(textBack.isText());
		assertEquals("line 1\nline 2\n", textBack.getContentAsText("\n"));
		assertArrayEquals(latin1("line 1\r\nline 2"), textBack.getBinaryContent().array());

		// With a File, the download also writes the content to that file; isOutputFileOK reports
		// the write, and the file is then compared byte for byte.
		File file = temp.resolve("tool.bin").toFile();
		DownloadBinary binaryBack = new DownloadBinary(STORE, "tool.bin", WINDOWS, file);
		connection.sendRequestAndWait(binaryBack);
		assertTrue(binaryBack.isBinary());
		assertArrayEquals(bytes, binaryBack.getBinaryContent().array());
		// Asking for a binary entry as text is an IllegalArgumentException, not a conversion.
		assertThrows(IllegalArgumentException.class, () -> binaryBack.getContentAsText());
		assertTrue(binaryBack.isOutputFileOK());
		assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
	}

	/** An entry is replaced only when the upload says so; a refusal comes back as the message box. */
	@Test
	void uploadOverwritesOnlyWhenAsked() throws IOException {
		assertNull(upload(STORE, "config", ALL, false, latin1("first")).getMessageBox());

		UploadBinary refused = upload(STORE, "config", ALL, false, latin1("second"));
		assertEquals(45306, refused.getMessageBox().getNumber());
		assertEquals("Entry CONFIG (*/*/*) exists in STORE object DEMO.STORE already.", refused.getMessageBox().getText());
		// With overwrite true the entry is replaced, so the download below returns "third".
		assertNull(upload(STORE, "config", ALL, true, latin1("third")).getMessageBox());

		DownloadBinary back = new DownloadBinary(STORE, "config", ALL);
		connection.sendRequestAndWait(back);
		assertArrayEquals(latin1("third"), back.getBinaryContent().array());
		// A STORE object that does not exist is refused with 45305 rather than created.
		assertEquals(45305, upload(new UC4ObjectName("NO.SUCH.STORE"), "config", ALL, false, latin1("x")).getMessageBox().getNumber());
	}

	/** The content of a buffer upload is its remaining bytes; a file upload reads the file when sent. */
	@Test
	void uploadSendsRemainingBytesAndFileContent() throws IOException {
		// Position 4 leaves "KEEP" as the remaining bytes; only those are uploaded, and the
		// buffer's position is still 4 after sending.
		ByteBuffer buffer = ByteBuffer.wrap(latin1("skipKEEP"));
		buffer.position(4);
		connection.sendRequestAndWait(new UploadBinary(STORE, "part", ALL, false, buffer));
		assertEquals(4, buffer.position());
		File file = temp.resolve("script.sh").toFile();
		Files.write(file.toPath(), latin1("echo hi\n"));
		// Nothing is read at construction: the file is rewritten after this line, and the download
		// returns the new text.
		UploadBinary fromFile = new UploadBinary(STORE, "script", ALL, false, file);
		// parse("T") yields the text type; without it getContentAsText on the download would
		// throw.
		fromFile.setContentType(UploadBinary.ContentType.parse("T"));
		Files.write(file.toPath(), latin1("echo changed\n"));
		connection.sendRequestAndWait(fromFile);

		DownloadBinary part = new DownloadBinary(STORE, "part", ALL);
		DownloadBinary script = new DownloadBinary(STORE, "script", ALL);
		connection.sendRequestAndWait(part);
		connection.sendRequestAndWait(script);
		assertArrayEquals(latin1("KEEP"), part.getBinaryContent().array());
		assertEquals("echo changed\n", script.getContentAsText("\n"));

		// A file that does not exist fails only when the request is sent, as an
		// UncheckedIOException from sendRequestAndWait.
		UploadBinary missing = new UploadBinary(STORE, "gone", ALL, false, temp.resolve("missing").toFile());
		assertThrows(java.io.UncheckedIOException.class, () -> connection.sendRequestAndWait(missing));
		// The constructor accepts a null buffer; the send then fails with IllegalStateException.
		UploadBinary empty = new UploadBinary(STORE, "empty", ALL, false, (ByteBuffer) null);
		assertThrows(IllegalStateException.class, () -> connection.sendRequestAndWait(empty));
	}

	/**
	 * From a buffer: the objects of the export land in the folder, and the STORE object's
	 * resource becomes an upload of the binary added under its resource name ('*' read as "ALL").
	 */
	@Test
	void importsBufferWithStoreResource() throws Exception {
		// The resource row's resname contains '*', its platform is '*' and software and hardware
		// are empty; a JOBS_UNIX object follows the STORE object.
		String export = "<uc-export clientvers=\"21.0\">"
				+ "<STORE name=\"IMP.STORE\"><XHEADER><Title>Imported store</Title></XHEADER><STORE><resourceList>"
				+ "<row name=\"settings\" resname=\"settings*.ini\" platform=\"*\" sw=\"\" hw=\"\" fileType=\"TEXT\" filename=\"settings.ini\" version=\"2\"/>"
				+ "</resourceList></STORE></STORE>"
				+ "<JOBS_UNIX name=\"IMP.JOB\"><XHEADER><Title>Imported job</Title></XHEADER></JOBS_UNIX></uc-export>";
		ImportObject request = new ImportObject(ByteBuffer.wrap(latin1(export)), folder("DEMO"), false, false);
		// The binary is registered under the resname with '*' replaced by ALL: settings*.ini
		// becomes settingsALL.ini.
		request.addImportedBinary("settingsALL.ini", ByteBuffer.wrap(latin1("a=1\nb=2\n")));
		connection.sendRequestAndWait(request);

		assertNull(request.getMessageBox());
		// There is one message per imported object, in export order, joined with \n; JOBS_UNIX is
		// reported as type JOBS.
		assertEquals("Object IMP.STORE (STORE) imported into folder /DEMO.\nObject IMP.JOB (JOBS) imported into folder /DEMO.", request.getImportMessages());
		Repository.Entry store = repository().find(100, "IMP.STORE");
		assertEquals("STORE", store.type);
		assertEquals("Imported store", store.title);
		// The STORE object lands in the folder passed to ImportObject, compared here by idnr.
		assertEquals(repository().find(100, "DEMO").idnr, store.folder);
		assertEquals("JOBS", repository().find(100, "IMP.JOB").type);

		// There is one UploadBinary per resource row, and the iterator is read-only; the entry
		// exists only after this upload is sent.
		Iterator<UploadBinary> resources = request.getResourceList();
		UploadBinary resource = resources.next();
		assertFalse(resources.hasNext());
		assertThrows(UnsupportedOperationException.class, resources::remove);
		connection.sendRequestAndWait(resource);
		assertNull(resource.getMessageBox());
		// A concrete UNIX/LINUX/X64 type finds the entry imported for all platforms, and fileType
		// TEXT makes it a text entry.
		DownloadBinary back = new DownloadBinary(new UC4ObjectName("IMP.STORE"), "settings", PlatformSwHwType.parse("UNIX", "LINUX", "X64"));
		connection.sendRequestAndWait(back);
		assertTrue(back.isText());
		assertEquals("a=1\nb=2\n", back.getContentAsText("\n"));
	}

	/**
	 * From a file: a pretty-printed uc-env document; its resource is the file beside it.
	 * Importing it again is refused unless overwriting, which empties the STORE object.
	 */
	@Test
	void importsFileWithOverwriteOption() throws Exception {
		Path dir = Files.createDirectories(temp.resolve("export"));
		// Starts with 0x89 and contains zero bytes, so it must come back unchanged as a binary
		// entry.
		byte[] logo = { (byte) 0x89, 'P', 'N', 'G', 0, 0 };
		Files.write(dir.resolve("logo.png"), logo);
		File file = dir.resolve("store.xml").toFile();
		// Indentation and newlines between the elements must not disturb the import, and a uc-env
		// root is read like uc-export.
		Files.write(file.toPath(), latin1("<uc-env>\n  <STORE name=\"FILE.STORE\">\n    <STORE>\n      <resourceList>\n"
				+ "        <row name=\"logo\" resname=\"logo.png\" platform=\"WINDOWS\" sw=\"*\" hw=\"*\" fileType=\"BINARY\" filename=\"logo.png\" version=\"\"/>\n"
				+ "      </resourceList>\n    </STORE>\n  </STORE>\n</uc-env>\n"));
		// An import into <No Folder> is reported as folder /.
		IFolder root = folder("<No Folder>");

		ImportObject first = new ImportObject(file, root, false, false);
		// A file import takes its binaries from the files beside the export file, so adding one by
		// hand is refused with IllegalStateException.
		assertThrows(IllegalStateException.class, () -> first.addImportedBinary("logo.png", ByteBuffer.allocate(1)));
		connection.sendRequestAndWait(first);
		assertEquals("Object FILE.STORE (STORE) imported into folder /.", first.getImportMessages());
		// This upload reads logo.png, named by resname, from the export file's directory.
		UploadBinary resource = first.getResourceList().next();
		connection.sendRequestAndWait(resource);
		assertNull(resource.getMessageBox());

		// The same file without overwriting: nothing is imported, and the message says so.
		ImportObject again = new ImportObject(file, root, false, false);
		connection.sendRequestAndWait(again);
		assertEquals("Object FILE.STORE exists already and was not imported.", again.getImportMessages());
		// With both flags true the object is overwritten and its STORE emptied, so the re-upload
		// of logo below is not refused as an existing entry.
		ImportObject overwrite = new ImportObject(file, root, true, true);
		connection.sendRequestAndWait(overwrite);
		assertEquals("Object FILE.STORE (STORE) overwritten in folder /; its 0 folder link(s) kept.", overwrite.getImportMessages());
		UploadBinary reupload = overwrite.getResourceList().next();
		connection.sendRequestAndWait(reupload);
		assertNull(reupload.getMessageBox());

		DownloadBinary back = new DownloadBinary(new UC4ObjectName("FILE.STORE"), "logo", WINDOWS);
		connection.sendRequestAndWait(back);
		assertTrue(back.isBinary());
		assertArrayEquals(logo, back.getBinaryContent().array());
	}

	/** A resource name may not lead out of the directory of the export file. */
	@Test
	void importRejectsResourceOutsideItsDirectory() throws Exception {
		Path dir = Files.createDirectories(temp.resolve("escape"));
		File file = dir.resolve("store.xml").toFile();
		// The resname ../secret climbs out of the export file's directory.
		Files.write(file.toPath(), latin1("<uc-export><STORE name=\"ESCAPE.STORE\"><STORE><resourceList>"
				+ "<row name=\"x\" resname=\"../secret\" fileType=\"TEXT\"/></resourceList></STORE></STORE></uc-export>"));
		ImportObject request = new ImportObject(file, folder("DEMO"), false, false);
		// The import is refused when sent, with an IllegalArgumentException naming the offending
		// resname.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> connection.sendRequestAndWait(request));
		assertEquals("Resource is outside of the import directory: ../secret", e.getMessage());
	}

	/** With a ResourceItem: after the delete the entry cannot be downloaded. */
	@Test
	void deletesEntryByResourceItem() throws IOException {
		upload(STORE, "old", ALL, false, latin1("old"));
		int storeIdnr = repository().find(100, "DEMO.STORE").idnr;
		StoreEntries.Entry entry = server.getState().get(StoreEntries.class).find(storeIdnr, "OLD", "*", "*", "*");

		// ResourceItem takes the entry's idnr first and the STORE object's idnr second.
		DeleteStorageEntry delete = new DeleteStorageEntry(new ResourceItem(Integer.toString(entry.idnr), Integer.toString(storeIdnr)));
		connection.sendRequestAndWait(delete);
		assertNull(delete.getMessageBox());

		DownloadBinary back = new DownloadBinary(STORE, "old", ALL);
		connection.sendRequestAndWait(back);
		// After the delete, a download answers 45307, and a second delete of the same idnr answers
		// 45308.
		assertEquals(45307, back.getMessageBox().getNumber());
		DeleteStorageEntry twice = new DeleteStorageEntry(new ResourceItem(Integer.toString(entry.idnr), Integer.toString(storeIdnr)));
		connection.sendRequestAndWait(twice);
		assertEquals(45308, twice.getMessageBox().getNumber());
	}

	/** With a StorageItem: it names the entry by the key built from name and platform. */
	@Test
	void deletesEntryByStorageItem() throws IOException {
		// Two entries share the name other: one for WINDOWS and one for all platforms.
		upload(STORE, "other", WINDOWS, false, latin1("win"));
		upload(STORE, "other", ALL, false, latin1("all"));
		// A bare DOM row carrying the attributes of a storage list row, so a StorageItem can be
		// made without asking the server for a list.
		Element row = SecureXmlParser.newBuilder().newDocument().createElement("row");
		String[][] attributes = { { "id", Integer.toString(repository().find(100, "DEMO.STORE").idnr) }, { "name", "OTHER" }, { "type", "0" },
				{ "filetype", "B" }, { "usage", "C" }, { "length", "3" }, { "modified", "2024-05-01 10:00:00" }, { "replaceVar", "0" },
				{ "hostAttribute", "WINDOWS" }, { "software", "*" }, { "hardware", "*" } };
		for (String[] attribute : attributes) {
			row.setAttribute(attribute[0], attribute[1]);
		}
		// The item id is name-hostAttribute-software-hardware with '*' written as ALL: OTHER,
		// WINDOWS, *, * gives OTHER-WINDOWS-ALL-ALL.
		StorageItem item = new StorageItem(connection.getSessionInfo(), row);
		assertEquals("OTHER-WINDOWS-ALL-ALL", item.getItemId());

		DeleteStorageEntry delete = new DeleteStorageEntry(item);
		connection.sendRequestAndWait(delete);
		assertNull(delete.getMessageBox());

		// Only the WINDOWS entry is gone; the one for all platforms now serves WINDOWS.
		DownloadBinary back = new DownloadBinary(STORE, "other", WINDOWS);
		connection.sendRequestAndWait(back);
		assertArrayEquals(latin1("all"), back.getBinaryContent().array());
	}

	/** The checks of the requests: STORE name, entry name, file, server version, state. */
	@Test
	void checksArgumentsAndServerVersion() {
		UC4ObjectName none = new UC4ObjectName("");
		// Builds 201 characters of E, since a new char array holds '\0' and replace turns each
		// into E; the 200-character substring passes below, so 200 is the longest entry name
		// accepted.
		String longName = new String(new char[201]).replace('\0', 'E');
		// An empty STORE name is rejected at construction by each constructor.
		assertThrows(IllegalArgumentException.class, () -> new DownloadBinary(none, "E", ALL));
		assertThrows(IllegalArgumentException.class, () -> new DownloadBinary(none, "E", ALL, "res"));
		assertThrows(IllegalArgumentException.class, () -> new UploadBinary(none, "E", ALL, false, ByteBuffer.allocate(1)));
		assertThrows(IllegalArgumentException.class, () -> new DownloadBinary(STORE, longName, ALL));
		assertThrows(IllegalArgumentException.class, () -> new DownloadBinary(STORE, longName, ALL, "res"));
		assertThrows(IllegalArgumentException.class, () -> new UploadBinary(STORE, longName, ALL, false, ByteBuffer.allocate(1)));
		assertThrows(IllegalArgumentException.class, () -> new DownloadBinary(STORE, null, ALL));
		assertDoesNotThrow(() -> new DownloadBinary(STORE, longName.substring(1), ALL));
		// A null output or input File is rejected at construction.
		assertThrows(IllegalArgumentException.class, () -> new DownloadBinary(STORE, "E", ALL, (File) null));
		assertThrows(IllegalArgumentException.class, () -> new UploadBinary(STORE, "E", ALL, false, (File) null));
		// Calling isText before the request has been answered is an IllegalStateException.
		assertThrows(IllegalStateException.class, () -> new DownloadBinary(STORE, "E", ALL).isText());
		// A buffer one byte above 30000 * 1024 = 30,720,000 bytes is rejected when the
		// ImportObject is constructed.
		assertThrows(IllegalArgumentException.class, () -> new ImportObject(ByteBuffer.allocate(30000 * 1024 + 1), folder("DEMO"), false, false));

		// Attributes of a server at version 10.00, set in an instance initializer; both requests
		// refuse to build their NAT request for it with UnsupportedOperationException.
		ConnectionAttributes version10 = new ConnectionAttributes() {
			{
				setServerVersion("10.00");
			}
		};
		assertThrows(UnsupportedOperationException.class, () -> new DownloadBinary(STORE, "E", ALL).createNATRequest(version10));
		assertThrows(UnsupportedOperationException.class, () -> new UploadBinary(STORE, "E", ALL, false, ByteBuffer.allocate(1)).createNATRequest(version10));
	}
}
