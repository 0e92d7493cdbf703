/*
 * Round-trips messages obtained by name from MessageFactory. Each message is written into a buffer
 * of exactly size() bytes, then a fresh instance of the same name reads it back using the writer's
 * version, and the fields are compared. The tests cover unknown names, arrays of nested records in
 * which one element has a zero count or length, a wrapper message and the order of its dump, and
 * reads made without a version. The private Recorder collects the dumped field names for the dump
 * check.
 */
package com.norvoria.protocol;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.norvoria.protocol.generated.EvRevnt;
import com.norvoria.protocol.generated.ExdbCell;
import com.norvoria.protocol.generated.ExresTl;
import com.norvoria.protocol.generated.Exresdbt;
import com.norvoria.protocol.generated.Ftxquit;
import com.norvoria.protocol.generated.FtxquitRecord;
import com.norvoria.protocol.generated.Ftxwrite;
import com.norvoria.protocol.generated.FtxwriteRecord;
import com.norvoria.protocol.generated.MessageFactory;
import com.norvoria.protocol.generated.PromptValueTab;
import com.norvoria.protocol.generated.Sgnchal;

/**
 * Messages created by name through MessageFactory, written and read back.
 */
class GeneratedMessageTest {

	/** Writes the message and returns a buffer over the bytes, checking that size() was exact. */
	private static MessageBuffer written(Message msg) {
		// Because the buffer has exactly size() bytes, a write that emits more than size()
		// overflows it. The position check catches a write that emits less, and the message name
		// labels the failure.
		MessageBuffer out = new MessageBuffer(ByteBuffer.allocate(msg.size()));
		msg.write(out);
		assertEquals(msg.size(), out.position(), msg.getMessageName());
		// The new buffer wraps the whole backing array from position zero, so reading starts at
		// the first written byte.
		return new MessageBuffer(ByteBuffer.wrap(out.backingBuffer().array()));
	}

	private static Message roundTrip(String name, Message msg) throws Exception {
		MessageBuffer in = written(msg);
		// A separate instance is made by name, so the values checked later can only have come from
		// the bytes.
		Message back = MessageFactory.getMessageObject(name);
		back.read(msg.version(), in);
		return back;
	}

	@Test
	void unknownNameIsRejected() {
		ClassNotFoundException e = assertThrows(ClassNotFoundException.class,
				() -> MessageFactory.getMessageObject("NO_SUCH_MSG"));
		assertTrue(e.getMessage().contains("NO_SUCH_MSG"));
	}

	@Test
	void dbResultKeepsRowsAfterARowWithoutCells() throws Exception {
		ExresTl empty = new ExresTl();
		ExresTl full = new ExresTl();
		full.setColumnEntries(2);
		full.setColumns(new ExdbCell[] { new ExdbCell(), new ExdbCell() });
		// The type is created from a lower-case name and read back under the upper-case one, so
		// both spellings must give the same class for the cast below.
		Exresdbt result = (Exresdbt) MessageFactory.getMessageObject("exresdbt");
		result.setId(7);
		result.setRuntime(9);
		result.setTableEntries(3);
		// The middle row has no cells. The checks on the third row show that reading resumes at
		// the right place after that row and does not shift.
		result.setTable(new ExresTl[] { full, empty, full });

		Exresdbt back = (Exresdbt) roundTrip("EXRESDBT", result);
		assertEquals(7, back.getId());
		assertEquals(9, back.getRuntime());
		assertEquals(3, back.getTable().length);
		assertEquals(2, back.getTable()[0].getColumnEntries());
		assertEquals(0, back.getTable()[1].getColumnEntries());
		assertEquals(2, back.getTable()[2].getColumnEntries());
	}

	@Test
	void wrapperCarriesItsBodyAndDumpsIt() throws Exception {
		EvRevnt event = (EvRevnt) MessageFactory.getMessageObject("ev_revnt");
		// getEvRevnt() gives the body held by the wrapper, so these setters fill the body, which
		// the round trip must carry.
		event.getEvRevnt().setAhIdnr(1001);
		event.getEvRevnt().setMsgInsert("raised");
		PromptValueTab value = new PromptValueTab();
		value.setName("&VAR");
		value.setValue("42");
		event.getEvRevnt().setPromptvaluetabEntries(1);
		event.getEvRevnt().setPromptvaluetab(new PromptValueTab[] { value });

		EvRevnt back = (EvRevnt) roundTrip("ev_revnt", event);
		assertEquals(1001, back.getEvRevnt().getAhIdnr());
		assertEquals("raised", back.getEvRevnt().getMsgInsert());
		assertEquals("42", back.getEvRevnt().getPromptvaluetab()[0].getValue());

		List<String> names = new ArrayList<String>();
		back.dump(new Recorder(names));
		// Only the first five and the last three names are fixed. Nested names appear because
		// Recorder descends into nested messages.
		assertEquals(Arrays.asList("evRevnt", "ahIdnr", "count", "ts", "jjjj"), names.subList(0, 5));
		assertEquals(Arrays.asList("promptvaluetab", "name", "value"), names.subList(names.size() - 3, names.size()));
	}

	/**
	 * Each length field is set to the length of the text or bytes it describes. A file size of 1L
	 * << 33 (8589934592) lies above the int range, so the size must be carried as a 64-bit value.
	 */
	private static FtxquitRecord record(int id, String msl, String file, String restart) {
		FtxquitRecord r = new FtxquitRecord();
		r.setFileId(id);
		r.setStatusFlag(FtxquitRecord.STATUS_COMPLETED);
		r.setFilesize(1L << 33);
		r.setMslLen(msl.length());
		r.setMslInsert(msl);
		r.setDstnameLen(file.length());
		r.setFileName(file);
		r.setResLen(restart.length());
		r.setRestartInfo(restart.getBytes(StandardCharsets.ISO_8859_1));
		return r;
	}

	@Test
	void ftxquitReadsEveryRecordAlsoAfterOneWithoutRestartInfo() throws Exception {
		Ftxquit quit = (Ftxquit) MessageFactory.getMessageObject("ftxquit");
		quit.setAhIdnr(5);
		quit.setFlag(Ftxquit.LAST_QUIT);
		quit.setCount(3);
		// The second record has empty restart info (length 0). The checks on the third record show
		// that every field after it is still read in line.
		quit.setRecords(new FtxquitRecord[] { record(1, "sent", "/tmp/a.txt", "r1"), record(2, "inserts", "/tmp/b.txt", ""),
				record(3, "", "/tmp/c.txt", "offset=9") });

		Ftxquit back = (Ftxquit) roundTrip("ftxquit", quit);
		assertEquals(3, back.getRecords().length);
		FtxquitRecord second = back.getRecords()[1];
		assertEquals("inserts", second.getMslInsert());
		assertEquals("/tmp/b.txt", second.getFileName());
		assertEquals(0, second.getRestartInfo().length);
		FtxquitRecord third = back.getRecords()[2];
		assertEquals(3, third.getFileId());
		assertEquals("C", third.getStatusFlag());
		assertEquals(1L << 33, third.getFilesize());
		assertEquals("/tmp/c.txt", third.getFileName());
		assertArrayEquals("offset=9".getBytes(StandardCharsets.ISO_8859_1), third.getRestartInfo());
	}

	@Test
	void readAndSizeFollowWhatWriteEmits() throws Exception {
		Sgnchal challenge = (Sgnchal) MessageFactory.getMessageObject("sgnchal");
		challenge.setAlgorithm("SHA256");
		challenge.setGtwName("gateway1");
		challenge.setChallLen(3);
		challenge.setChall(new byte[] { 1, 2, 3 });
		Sgnchal back = new Sgnchal();
		// This read takes no version argument, unlike the round trips above, and must still follow
		// the layout that write produced.
		back.read(written(challenge));
		assertEquals("gateway1", back.getGtwName());
		assertArrayEquals(new byte[] { 1, 2, 3 }, back.getChall());

		FtxwriteRecord record = new FtxwriteRecord();
		record.setMslLen(4);
		record.setText("done");
		Ftxwrite write = (Ftxwrite) MessageFactory.getMessageObject("ftxwrite");
		// The same record object appears twice, and only the write is checked, through the
		// exact-size check in written().
		write.setRecords(new FtxwriteRecord[] { record, record });
		written(write);

		// Each name is written with its default field values and read back with the version-less
		// read.
		for (String name : new String[] { "FH_EVENT", "FT_END", "FT_SENDU", "FT_STA", "PINFO2WP", "SVC_FND", "EX_UPD_V2" }) {
			Message msg = MessageFactory.getMessageObject(name);
			MessageBuffer in = written(msg);
			MessageFactory.getMessageObject(name).read(in);
			// The reader's position must equal size(), so read consumes exactly the bytes that
			// write emitted.
			assertEquals(msg.size(), in.position(), name);
		}
	}

	/** Records the dumped field names, descending into nested messages. */
	private static final class Recorder implements MessageDumper {
		private final List<String> names;

		Recorder(List<String> names) {
			this.names = names;
		}

		public void dump(String name, String value) {
			names.add(name);
		}

		public void dump(String name, int value) {
			names.add(name);
		}

		public void dump(String name, short value) {
			names.add(name);
		}

		public void dump(String name, long value) {
			names.add(name);
		}

		public void dump(String name, byte[] value) {
			names.add(name);
		}

		public void dump(String name, Byte value) {
			names.add(name);
		}

		/**
		 * Records the name, then lets the nested message dump into this recorder, so names come
		 * out depth first. A null message adds only its name.
		 */
		public void dump(String name, Message value) {
			names.add(name);
			if (value != null) {
				value.dump(this);
			}
		}

		/**
		 * Records the array name once, then the fields of every element in turn. A null array is
		 * treated as empty.
		 */
		public void dump(String name, Message[] value) {
			names.add(name);
			for (Message m : value == null ? new Message[0] : value) {
				m.dump(this);
			}
		}
	}
}
