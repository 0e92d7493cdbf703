/*
 * Builds frames with Protocol and reads them back field by field. A native frame begins with an
 * eight-digit length, a fixed 16-character tag and an empty 24-character area, followed by the
 * header and the message. Server data and shutdown frames are created without a header and begin
 * with a type byte and a length. The last test covers the MessageBuffer read limit, names too long
 * for the header and a string with no terminator.
 */
package com.norvoria.protocol;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.norvoria.protocol.generated.MessageFactory;
import com.norvoria.protocol.generated.Quitt;

/**
 * Native frames built with Protocol and read back.
 */
class ProtocolFrameTest {

	private static MessageBuffer reread(MessageBuffer written) {
		// Wraps the whole backing array from position zero, so the frame is read from its first
		// byte, prefix included.
		return new MessageBuffer(ByteBuffer.wrap(written.backingBuffer().array()));
	}

	@Test
	void nativeFrameCarriesHeaderAndMessage() throws Exception {
		Quitt quitt = new Quitt();
		quitt.setQuitt(Quitt.OK);
		quitt.setMsg("MSGBOX");
		quitt.setMsgnr(3223);
		quitt.setMsgInsert("job done");
		quitt.setMsgLen(5);
		quitt.setMsgContent("hello".getBytes(StandardCharsets.ISO_8859_1));
		Headm header = new Headm(Quitt.NAME, (short) 100, 42);

		// The start offset is set to the header's position before writing, and the reader below
		// sets the same base, so offsets stored in the message are interpreted the same way on
		// both sides.
		MessageBuffer out = Protocol.createNativeMessage(header.size() + quitt.size());
		out.setStartOffset(out.position());
		header.write(out);
		quitt.write(out);
		// No bytes remain, so header and message filled exactly the size that was requested.
		assertFalse(out.hasRemaining());

		MessageBuffer in = reread(out);
		// The length is written as decimal text padded with zeros to eight digits.
		assertEquals(String.format("%08d", Protocol.HEADER_SIZE + 16 + quitt.size()), in.getString(8));
		assertEquals("UC4:global001NAT", in.getString(16));
		assertEquals("", in.getString(24));
		in.setStartOffset(Protocol.HEADER_SIZE);
		Headm readHeader = new Headm();
		readHeader.read(in);
		assertEquals(Quitt.NAME, readHeader.getMessage());
		// The three-argument header constructor takes no version, and 1 is what is read back.
		assertEquals(1, readHeader.getVersion());
		assertEquals(100, readHeader.getI2Mandant());
		assertEquals(42, readHeader.getI4UsrIdNr());
		// The name read from the header picks the class to instantiate, and the header's version
		// picks the layout that class reads.
		Quitt back = (Quitt) MessageFactory.getMessageObject(readHeader.getMessage());
		back.read(readHeader.getVersion(), in);
		assertEquals("MSGBOX", back.getMsg());
		assertEquals(3223, back.getMsgnr());
		assertEquals("job done", back.getMsgInsert());
		// The distance counts from the start of the header, not of the message.
		assertEquals(Headm.SIZE + 280, back.getMsgDist());
		assertEquals("hello", new String(back.getMsgContent(), StandardCharsets.ISO_8859_1));
	}

	@Test
	void serverDataAndShutdownReadBackWhatTheyWrite() {
		ServerData data = new ServerData();
		data.setServerName("SYSTEM1#WP001");
		data.setSystemName("SYSTEM1");
		data.setServerVersion("24.1");
		data.setServerType("WP");
		data.setCount(2);
		data.setKnownCPs(new String[] { "cp1:2217", "cp2:2218" });
		MessageBuffer out = Protocol.createWithoutHeader(data.size());
		data.write(out);
		MessageBuffer in = reread(out);
		// A single type byte comes first, then a seven-character decimal length that counts
		// everything after those eight bytes, that is size() - 8.
		assertEquals(Protocol.SERVER_DATA2, in.getUnsignedByte());
		assertEquals(data.size() - 8, Integer.parseInt(in.getString(7)));
		ServerData back = new ServerData();
		back.read(in);
		assertEquals("SYSTEM1#WP001", back.getServerName());
		assertEquals("SYSTEM1", back.getSystemName());
		assertEquals("24.1", back.getServerVersion());
		assertEquals(2, back.getCount());
		assertArrayEquals(new String[] { "cp1:2217", "cp2:2218" }, back.getKnownCPs());
		// A received buffer may be larger than the message it holds.
		ByteBuffer received = ByteBuffer.allocate(data.size() + 16);
		// flip sets the limit to the message size and leaves 16 spare bytes of capacity after it.
		// Position 8 skips the type byte and the length, matching where the read above started.
		received.put(out.backingBuffer().array(), 0, data.size()).flip().position(8);
		back.read(new MessageBuffer(received));
		assertArrayEquals(new String[] { "cp1:2217", "cp2:2218" }, back.getKnownCPs());

		SystemShutdown shutdown = new SystemShutdown();
		shutdown.setHost("host1");
		shutdown.setCloseAndReconnect(false);
		shutdown.setMessageNumber(1234);
		shutdown.setMessageInserts("going down");
		out = Protocol.createWithoutHeader(shutdown.size());
		shutdown.write(out);
		in = reread(out);
		assertEquals(Protocol.SYS_SHUTDOWN, in.getUnsignedByte());
		// The shutdown length is an unsigned short that counts the bytes after the type byte and
		// the two length bytes, hence size() - 3.
		assertEquals(shutdown.size() - 3, in.getUnsignedShort());
		SystemShutdown readShutdown = new SystemShutdown();
		readShutdown.read(in);
		assertEquals("host1", readShutdown.getHost());
		assertFalse(readShutdown.isCloseAndReconnect());
		assertEquals(1234, readShutdown.getMessageNumber());
		assertEquals("going down", readShutdown.getMessageInserts());
	}

	@Test
	void overlongTextsAreCutAndReadsStopAtTheLimit() {
		// The 18-character name is too long for the header's name field and reads back as
		// "QUITT..." instead, five characters followed by three dots.
		Headm header = new Headm("QUITT2_REST_FILLER", (short) 1, 1);
		MessageBuffer out = Protocol.createWithoutHeader(Headm.SIZE + 4);
		header.write(out);
		out.putInt(77);
		MessageBuffer in = reread(out);
		// A read limit at Headm.SIZE hides the int written after the header.
		in.setReadLimit(Headm.SIZE);
		Headm back = new Headm();
		back.read(in);
		assertEquals("QUITT...", back.getMessage());
		// At the limit every read gives its default and the position stays put.
		assertEquals(0, in.getInt());
		assertEquals("", in.getString(4));
		assertArrayEquals(new byte[4], in.getBinary(0, 4));
		assertEquals(Headm.SIZE, in.position());
		// Setting the limit to 0 lifts it, and the hidden int 77 becomes readable from the
		// position where reading stopped.
		in.setReadLimit(0);
		assertEquals(77, in.getInt());

		MessageBuffer unterminated = new MessageBuffer(ByteBuffer.wrap("abc".getBytes(StandardCharsets.ISO_8859_1)));
		// getNTString reads up to a NUL byte. With no NUL in the buffer it throws
		// IllegalStateException instead of returning the rest.
		assertThrows(IllegalStateException.class, unterminated::getNTString);
	}
}
