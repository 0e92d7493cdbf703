/*
 * Checks two helpers that prepare outgoing data. The activation factory's prefilled message must
 * write exactly size() bytes and read back with its defaults, and its date helper splits an
 * instant into calendar fields. The prompt buffer converter turns a map of prompt inputs into
 * name/value rows and into one XML text.
 */
package com.norvoria.protocol;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.norvoria.protocol.factory.AktxFactory;
import com.norvoria.protocol.factory.PromptBufferConverter;
import com.norvoria.protocol.generated.Aktx;
import com.norvoria.protocol.generated.AktxLdatumStr;

/**
 * Prefilled activation messages and prompt buffers.
 */
class FactoryTest {

	@Test
	void aktxFromTheFactoryIsWritableAndReadsBack() {
		Aktx aktx = AktxFactory.createAktx();
		// The buffer holds exactly size() bytes, and the position after write is compared with
		// size(), so any difference between size() and what write() emits fails here.
		MessageBuffer out = new MessageBuffer(ByteBuffer.allocate(aktx.size()));
		aktx.write(out);
		assertEquals(aktx.size(), out.position());
		Aktx back = new Aktx();
		back.read(aktx.version(), new MessageBuffer(ByteBuffer.wrap(out.backingBuffer().array())));
		assertEquals("J", back.getIntern().getIflag());
		assertEquals("Y", back.getIntern().getApiWithPrompt());
		assertEquals("", back.getExtrn().getOhName());

		AktxLdatumStr date = AktxFactory.createAktxLdatum(Instant.parse("2024-03-05T23:59:58Z"));
		assertEquals(Arrays.asList(2024, 3, 5, 23, 59, 58), Arrays.asList((int) date.getLdJJJJ(), (int) date.getLdMO(),
				(int) date.getLdTT(), (int) date.getLdHh(), (int) date.getLdMi(), (int) date.getLdSs()));
	}

	@Test
	void promptInputsBecomeRowsAndXml() {
		// LinkedHashMap keeps insertion order, and both the expected rows and the expected XML
		// depend on that order.
		Map<String, Object> inputs = new LinkedHashMap<String, Object>();
		inputs.put("&NAME#", "line1\nline2");
		inputs.put("HOSTS", Arrays.asList("h1", null));
		inputs.put("EMPTY", null);
		inputs.put("COUNT", 5);
		PromptBufferConverter converter = new PromptBufferConverter();

		List<String> rows = converter.convert(inputs).stream().map(e -> e.getName() + "=" + e.getValue())
				.collect(Collectors.toList());
		// A leading ampersand is dropped, each list element becomes its own row named with "[]", a
		// null alone or in a list becomes an empty value, and a number becomes its decimal text.
		assertEquals(Arrays.asList("NAME#=line1\nline2", "HOSTS[]=h1", "HOSTS[]=", "EMPTY=", "COUNT=5"), rows);

		String xml = converter.convertToXml(inputs);
		assertEquals("<promptBuffer><row name=\"NAME#\" value=\"line1&#10;line2\"/><row name=\"HOSTS[]\" value=\"h1\"/>"
				+ "<row name=\"HOSTS[]\" value=\"\"/><row name=\"EMPTY\" value=\"\"/><row name=\"COUNT\" value=\"5\"/>"
				+ "</promptBuffer>\0", xml);
		// An empty map gives an empty string, with no wrapper and no trailing NUL, and a null map
		// gives no rows.
		assertEquals("", converter.convertToXml(Collections.<String, Object>emptyMap()));
		assertEquals(0, converter.convert(null).size());
	}
}
