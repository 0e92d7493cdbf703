/*
 * Starts one StandInServer for each test class that extends it and stops it after that class, and
 * gives subclasses helpers that connect to its port with its certificate folder.
 */
package com.uc4.communication;

import java.io.IOException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import standin.StandInServer;

/**
 * Starts the server stand-in for the test classes that extend it and opens connections to it.
 */
public abstract class StandInTest {

	protected static StandInServer server;

	@BeforeAll
	static void startStandIn() throws Exception {
		server = StandInServer.start();
	}

	@AfterAll
	static void stopStandIn() {
		server.stop();
	}

	protected static Connection open() throws IOException {
		// No options and no trace listener; every helper connection gets a 20-second timeout.
		Connection connection = Connection.open("localhost", server.getPort(), null, null, server.getCertFolder());
		connection.setTimeout(20000);
		return connection;
	}

	protected static Connection login(int client, String user, String department, String password) throws IOException {
		Connection connection = open();
		// The login result is not checked, so callers that need a session must check it
		// themselves.
		connection.login(client, user, department, password, 'E');
		return connection;
	}
}
