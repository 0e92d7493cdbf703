/*
 * Loads object attributes from XML text, changes them through setters and stores them into a
 * second document. The tests check the range rules, what store writes, and that the stored XML
 * reads back. They cover queue attributes, including a queue named CLIENT_QUEUE that refuses
 * changes, queue manager attributes, prompt set definitions and copies made by
 * ObjectFactory.updateUC4Object. Each test parses its own documents, so the tests share only the
 * constant templates and the factory.
 */
package com.uc4.api.objects;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.uc4.api.UC4HostName;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.UC4TimezoneName;
import com.uc4.api.objects.PromptSetDefinition.PromptElementTable;
import com.uc4.util.SecureXmlParser;
import com.uc4.util.XMLDocument;

import java.io.StringReader;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

class ObjectDataTest
{
	/**
	 * An empty anonymous subclass is enough to call updateUC4Object.
	 */
	private static final ObjectFactory FACTORY = new ObjectFactory()
	{
	};

	/**
	 * %s takes the queue name, so one template serves both the ordinary queue and CLIENT_QUEUE.
	 */
	private static final String QUEUE = "<uc-export><QUEUE name=\"%s\"><QUEUE><MaxSlots>5</MaxSlots><Priority>3</Priority>"
			+ "<Exceptions><row From=\"08:00\" To=\"18:00\" MaxSlots=\"1\"/></Exceptions>"
			+ "<ConsiderErt>1</ConsiderErt><TZ>TZ.CET</TZ></QUEUE></QUEUE></uc-export>";

	/**
	 * USER is plain text, PWD is empty, and the element tagged s.01REGION is reported under the ID
	 * $REGION. Its value list carries ReadFromTable on the first value.
	 */
	private static final String PROMPT_BOX = "<PRPTBOX><USER altview=\"0\" haslist=\"0\">admin</USER>"
			+ "<s.01REGION altview=\"1\" haslist=\"1\"><values><value ReadFromTable=\"OPUD\">EU</value><value>US</value></values></s.01REGION>"
			+ "<PWD haslist=\"0\"/></PRPTBOX>";

	@Test
	void queueAttributesAreValidatedAndStored() throws Exception
	{
		QueueAttributes queue = new QueueAttributes(parse(String.format(QUEUE, "Q.BATCH")));
		XMLDocument out = parse("<QUEUE name=\"Q.BATCH\"/>");
		// Storing an object that has not been changed writes nothing into the target element.
		queue.store(out, out.getDocumentElement());
		assertEquals(0, out.countChildElements(out.getDocumentElement()));

		// Priority 256, 100001 slots and a null time zone are all refused, while -1 slots is
		// accepted below.
		assertThrows(IllegalArgumentException.class, () -> queue.setPriority(256));
		assertThrows(IllegalArgumentException.class, () -> queue.setMaxSlots(100001));
		assertThrows(IllegalArgumentException.class, () -> queue.setTimezone(null));
		queue.setMaxSlots(-1);
		queue.setPriority(7);
		queue.setConsiderERT(false);
		queue.setTimezone(new UC4TimezoneName("TZ.UTC"));
		queue.store(out, out.getDocumentElement());

		// getElementsByTagName also matches the target QUEUE element itself, so the stored block
		// is the second match. It holds every field, including the exception row copied from the
		// source.
		Element stored = (Element) out.getElementsByTagName("QUEUE").item(1);
		assertEquals("-1", out.getNodeValue(stored, "MaxSlots"));
		assertEquals("7", out.getNodeValue(stored, "Priority"));
		assertEquals("0", out.getNodeValue(stored, "ConsiderErt"));
		assertEquals("TZ.UTC", out.getNodeValue(stored, "TZ"));
		Element row = (Element) out.getElementsByTagName("row").item(0);
		assertEquals("Exceptions", row.getParentNode().getNodeName());
		assertEquals("18:00", row.getAttribute("To"));

		QueueAttributes reread = new QueueAttributes(out);
		assertEquals(-1, reread.getMaxSlots());
		assertEquals(7, reread.getPriority());
		assertFalse(reread.isConsiderERT());
		assertEquals(1, reread.getExceptionCount());
	}

	@Test
	void clientQueueRefusesChangesAndConditionsMove() throws Exception
	{
		QueueAttributes client = new QueueAttributes(parse(String.format(QUEUE, "CLIENT_QUEUE")));
		QueueAttributes batch = new QueueAttributes(parse(String.format(QUEUE, "Q.BATCH")));
		QueueExceptionCondition condition = batch.exceptionIterator().next();
		// Every change to CLIENT_QUEUE throws, so its single exception row stays in place.
		assertThrows(IllegalArgumentException.class, () -> client.setMaxSlots(2));
		assertThrows(IllegalArgumentException.class, () -> client.setConsiderERT(false));
		assertThrows(IllegalArgumentException.class, () -> client.setTimezone(new UC4TimezoneName("TZ.UTC")));
		assertThrows(IllegalArgumentException.class, () -> client.addExceptionCondition(condition));
		assertEquals(1, client.getExceptionCount());

		// The condition taken from batch is added to batch again, giving two rows. The client's
		// rows are cleared even though its other setters refuse changes. Client is stored first,
		// so its empty Exceptions element is item 0.
		batch.addExceptionCondition(condition);
		client.clearExceptionConditons();
		XMLDocument out = parse("<QUEUE name=\"CLIENT_QUEUE\"/>");
		client.store(out, out.getDocumentElement());
		batch.store(out, out.getDocumentElement());
		assertEquals(0, out.countChildElements((Element) out.getElementsByTagName("Exceptions").item(0)));
		assertEquals(2, out.countChildElements((Element) out.getElementsByTagName("Exceptions").item(1)));
	}

	@Test
	void queueManagerAttributesAreValidatedAndStored() throws Exception
	{
		String xml = "<JOBQ><ATTR_JOBQ><Queue>CLIENT_QUEUE</Queue>"
				+ "<HostDst>WINDOWS|WIN01</HostDst><HostAttrType>WINDOWS</HostAttrType><IntAccount>ACC</IntAccount>"
				+ "<UC4Priority>10</UC4Priority><ActAtRun>0</ActAtRun><MaxParallel>2</MaxParallel><TZ>TZ.CET</TZ>"
				+ "<StartJobs>1</StartJobs><AutoTerm>0</AutoTerm><ReplChildren0>1</ReplChildren0><Output>1</Output>"
				+ "<Consumption>5</Consumption><ExtRepVariables>1</ExtRepVariables><ExtRepPrompts>0</ExtRepPrompts>"
				+ "<RExecute>JOBS.ELSE</RExecute><RMaxOK>0</RMaxOK></ATTR_JOBQ></JOBQ>";
		QueueManagerAttributes manager = new QueueManagerAttributes(parse(xml));
		// HostDst holds the type and the name joined by "|", and getHost gives the part after the
		// bar.
		assertEquals("WIN01", manager.getHost().getName());
		assertEquals("JOBS.ELSE", manager.getElseExecute().getName());
		XMLDocument out = parse("<JOBQ/>");
		manager.store(out, out.getDocumentElement());
		assertEquals(0, out.countChildElements(out.getDocumentElement()));

		// Refused values: a ten-digit return code, a consumption of 100001, an account of 17
		// characters, an empty host name and null extended reports.
		assertThrows(IllegalArgumentException.class, () -> manager.setReturnCode(10000000000L));
		assertThrows(IllegalArgumentException.class, () -> manager.setConsumption(100001));
		assertThrows(IllegalArgumentException.class, () -> manager.setIntAccount("ACCOUNT_TOO_LONG_"));
		assertThrows(IllegalArgumentException.class, () -> manager.setHost(new UC4HostName("")));
		assertThrows(IllegalArgumentException.class, () -> manager.setExtendedReports(null));
		manager.setReturnCode(4);
		manager.setFlatFiltering(false);
		manager.setHost(new UC4HostName("UNIX01"));
		manager.setElseExecute(new UC4ObjectName("JOBS.OTHER"));
		manager.store(out, out.getDocumentElement());

		// HostDst is stored as the name alone, without the type. After setFlatFiltering(false),
		// ReplChildren0 is "0" and ReplChildren2 is "1", and ExtRepPrompts is the last child
		// element.
		Element attr = (Element) out.getElementsByTagName("ATTR_JOBQ").item(0);
		assertEquals("UNIX01", out.getNodeValue(attr, "HostDst"));
		assertEquals("4", out.getNodeValue(attr, "RMaxOK"));
		assertEquals("0", out.getNodeValue(attr, "ReplChildren0"));
		assertEquals("1", out.getNodeValue(attr, "ReplChildren2"));
		assertEquals("JOBS.OTHER", out.getNodeValue(attr, "RExecute"));
		assertEquals("1", out.getNodeValue(attr, "ExtRepVariables"));
		assertEquals("ExtRepPrompts", attr.getLastChild().getNodeName());
		assertEquals("0", attr.getLastChild().getTextContent());

		// A null else-object is stored as an empty RExecute. Each store appends another ATTR_JOBQ
		// block, so the checks below use items 1 and 2.
		manager.setElseExecute(null);
		manager.store(out, out.getDocumentElement());
		assertEquals("", out.getNodeValue((Element) out.getElementsByTagName("ATTR_JOBQ").item(1), "RExecute"));

		// A type with an empty name after the bar is stored as an empty HostDst. The return code
		// is changed first because an unchanged object stores nothing.
		QueueManagerAttributes noHost = new QueueManagerAttributes(parse(xml.replace("WINDOWS|WIN01", "WINDOWS|")));
		noHost.setReturnCode(4);
		noHost.store(out, out.getDocumentElement());
		assertEquals("", out.getNodeValue((Element) out.getElementsByTagName("ATTR_JOBQ").item(2), "HostDst"));
	}

	@Test
	void promptSetDefinitionIsChangedAndWrittenBack() throws Exception
	{
		XMLDocument doc = parse("<JOBS name=\"JOBS.LOGIN\"><PROMPTSET name=\"PRPT.LOGIN\" idnr=\"1234\">" + PROMPT_BOX
				+ "</PROMPTSET></JOBS>");
		PromptSetDefinition set = new PromptSetDefinition(doc.getDocumentElement());
		// IDs come back as $REGION, PWD, USER, not in the order of the document, which has USER
		// first.
		assertArrayEquals(new String[] { "$REGION", "PWD", "USER" }, set.getElementIDs());
		assertArrayEquals(new String[] { "EU", "US" }, set.getValues("$REGION"));
		assertEquals(PromptElementTable.OPUD, set.getReadFromTable("$REGION"));
		assertNull(set.getReadFromTable("USER"));

		assertThrows(IllegalArgumentException.class, () -> set.setValue("NOPE", "x"));
		set.setValue("USER", "bob");
		set.setPasswordValue("PWD", "secret");
		set.setValues("$REGION", new String[] { "ASIA" });
		set.setReadFromTable("USER", PromptElementTable.OPSEA);
		// The copy is equal to the original and keeps the dirty mark set on USER.
		PromptSetDefinition copy = new PromptSetDefinition(set);
		assertEquals(set, copy);
		assertTrue(copy.isDirty("USER"));
		XMLDocument out = parse("<tree/>");
		set.store(out, out.getDocumentElement());

		// store writes a node element whose id is the prompt set name and whose type is PROMPTSET.
		// $REGION is marked dirty="1", and it keeps OPUD because only its values changed.
		Element node = (Element) out.getElementsByTagName("node").item(0);
		assertEquals("PRPT.LOGIN", node.getAttribute("id"));
		assertEquals("PROMPTSET", node.getAttribute("type"));
		Element region = (Element) out.getElementsByTagName("s.01REGION").item(0);
		assertEquals("1", region.getAttribute("dirty"));
		assertEquals("OPUD", region.getAttribute("ReadFromTable"));
		assertEquals("ASIA", out.getNodeValue(region, "value"));

		// Reading the stored tree back gives the id from idnr, the password as a plain value and
		// OPSEA as USER's table.
		PromptSetDefinition reread = new PromptSetDefinition(out.getDocumentElement());
		assertEquals("1234", reread.getId());
		assertEquals("bob", reread.getValue("USER"));
		assertEquals("secret", reread.getValue("PWD"));
		assertEquals(PromptElementTable.OPSEA, reread.getReadFromTable("USER"));
		assertArrayEquals(new String[] { "ASIA" }, reread.getValues("$REGION"));
	}

	@Test
	void objectsAreCopiedThroughTheirContent() throws Exception
	{
		RASolution solution = new RASolution();
		solution.loadContent(parse("<uc-export><RASOL name=\"RA.SOLUTION\"><HEADER state=\"1\"><Title>Solution</Title>"
				+ "</HEADER></RASOL></uc-export>"), null);
		// The copy carries the new id, name and modification count, and its header is a different
		// object from the source's. The header's content still stores the same state and Title.
		RASolution copy = (RASolution) FACTORY.updateUC4Object(solution, "3001", "RA.COPY", "2");
		assertEquals("3001", copy.getIdnr());
		assertEquals("RA.COPY", copy.getName().getName());
		assertEquals("2", copy.getModCnt());
		assertNotSame(solution.header(), copy.header());
		XMLDocument out = parse("<RASOL/>");
		copy.storeContent(out, out.getDocumentElement(), null);
		Element header = (Element) out.getElementsByTagName("HEADER").item(0);
		assertEquals("1", header.getAttribute("state"));
		assertEquals("Solution", out.getNodeValue(header, "Title"));

		PromptSet prompts = new PromptSet();
		prompts.loadContent(parse("<PRPT>" + PROMPT_BOX + "</PRPT>"), null);
		// The copied prompt set is wrapped in a definition that reports the new name and id with
		// the values and the alternative view of the source.
		PromptSetDefinition definition = new PromptSetDefinition((PromptSet) FACTORY.updateUC4Object(prompts, "2001", "PRPT.COPY", "1"));
		assertEquals("PRPT.COPY", definition.getName().getName());
		assertEquals("2001", definition.getId());
		assertEquals("admin", definition.getValue("USER"));
		assertArrayEquals(new String[] { "EU", "US" }, definition.getValues("$REGION"));
		assertEquals(PromptElementTable.OPSE, definition.getReadFromTable("$REGION"));
		assertTrue(definition.hasAlternativeView("$REGION"));
	}

	private static XMLDocument parse(String xml) throws Exception
	{
		// Each call takes a new builder from SecureXmlParser, which hands out one per call.
		return new XMLDocument(SecureXmlParser.newBuilder().parse(new InputSource(new StringReader(xml))));
	}
}
