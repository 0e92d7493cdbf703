package com.uc4.api.objects;

/**
 * A right of a user on objects of one type.
 */
public class UserRight {

	/**
	 * The object types rights are granted for; {@link #name()} is the type code the server uses.
	 */
	public enum Type {
		CALE, CALL, CITC, CLNT, CODE, CONN, CPIT, DASH, DOCU, EVNT, FILTER, FOLD, HOST, HOSTG, HSTA, JOBF, JOBG, JOBI, JOBP,
		JOBQ, JOBS, JSCH, LOGIN, PERIOD, PRPT, QUEUE, SCRI, SERV, SLO, STORE, SYNC, TZ, USER, USRG, VARA, XSL
	}
}
