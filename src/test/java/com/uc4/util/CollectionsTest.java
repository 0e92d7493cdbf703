/*
 * Checks that ArrayListDecorator calls its listener once per successful change made after the
 * listener is set. Also checks that ConnectionPool hands a connection out once, closes all
 * remaining ones, and closes expired ones on its own.
 */
package com.uc4.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class CollectionsTest
{
	@Test
	void arrayListDecoratorNotifiesOnAddAndRemove()
	{
		ArrayListDecorator<String> list = new ArrayListDecorator<>();
		// Added before the listener is set, so it is not counted.
		list.add("unseen");
		AtomicInteger updates = new AtomicInteger();
		list.setListener(updates::incrementAndGet);

		list.add("a");
		list.add(0, "b");
		list.addAll(Arrays.asList("c", "d"));
		list.remove("c");
		list.remove(0);
		// add, add at index, addAll (counted once for two elements), remove by value and remove at
		// index 0 (which removes "b") make five calls.
		assertEquals(5, updates.get());
		assertEquals(Arrays.asList("unseen", "a", "d"), list);

		// A remove that finds nothing does not notify.
		assertFalse(list.remove("missing"));
		assertEquals(5, updates.get());
	}

	@Test
	void connectionPoolHandsBackAndExpiresConnections() throws Exception
	{
		List<String> closed = new CopyOnWriteArrayList<>();
		ConnectionPool<String, String> pool = new ConnectionPool<>(closed::add);

		pool.addConnection("host1", "con1");
		assertEquals(1, pool.size());
		assertNull(pool.getConnection("host2", 0));
		assertEquals("con1", pool.getConnection("host1", 0));
		// The first getConnection took con1 out, so the pool for host1 is now empty.
		assertNull(pool.getConnection("host1", 10));
		assertEquals(0, pool.size());

		pool.addConnection("host1", "con2");
		// closeAll returns true only when it closed something; the closer received con2.
		assertTrue(pool.closeAll());
		assertFalse(pool.closeAll());
		assertEquals(Collections.singletonList("con2"), closed);

		// With timeout 0, the pool closes con3 by itself; the loop polls for up to 50 × 100 ms = 5
		// s.
		pool.setTimeout(0);
		pool.addConnection("host1", "con3");
		for (int i = 0; i < 50 && closed.size() < 2; i++)
			Thread.sleep(100);
		assertEquals(Arrays.asList("con2", "con3"), closed);
		assertEquals(0, pool.size());
	}
}
